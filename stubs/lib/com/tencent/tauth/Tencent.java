// Stand-in for the QQ connect SDK (com.tencent.tauth, not served by any registry; QQ sign-in is not rebuilt): login
// reports through IUiListener.onError that QQ is not available here; the token setters keep what they are given.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.connect.auth.QQToken;

public class Tencent {
    public static final int ERROR_QQ_NOT_AVAILABLE = -6;
    public static final String QQ_NOT_AVAILABLE = "QQ不可用";

    private final QQToken qqToken;

    private Tencent(String appId) {
        qqToken = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        listener.onError(new UiError(ERROR_QQ_NOT_AVAILABLE, QQ_NOT_AVAILABLE, "QQ sign-in is not available here"));
        return ERROR_QQ_NOT_AVAILABLE;
    }

    public void setOpenId(String openId) {
        qqToken.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        qqToken.setAccessToken(accessToken, expiresIn);
    }

    public QQToken getQQToken() {
        return qqToken;
    }

    /** No QQ screen is ever started, so no result here is QQ's. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public static boolean handleResultData(Intent data, IUiListener listener) {
        return false;
    }
}
