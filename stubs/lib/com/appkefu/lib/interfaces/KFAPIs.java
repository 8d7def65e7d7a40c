// Stand-in for the appkefu customer-service SDK (com.appkefu.lib, not served by any registry; the chat is not
// rebuilt): the calls exist and keep the nickname given; no chat or FAQ screen starts.
package com.appkefu.lib.interfaces;

import android.content.Context;
import android.util.Log;

public class KFAPIs {
    private static final String TAG = "KFAPIs";
    private static String tagNickname;

    public static void visitorLogin(Context context) {
        Log.i(TAG, "visitorLogin: the appkefu service is not available here");
    }

    public static void setTagNickname(String nickname, Context context) {
        tagNickname = nickname;
    }

    public static void startChat(Context context, String workgroupName, String chatTitle, String productInfo,
                                 boolean showVoice, int count, String agentAvatar, String userAvatar,
                                 boolean forceShowGoods, boolean hideInputBar, KFCallBack callBack) {
        Log.i(TAG, "startChat " + workgroupName + ": the appkefu chat is not available here");
    }

    public static void showFAQ(Context context, String workgroupName) {
        Log.i(TAG, "showFAQ " + workgroupName + ": the appkefu FAQ is not available here");
    }
}
