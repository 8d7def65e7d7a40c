// Stand-in for the QQ connect SDK (com.tencent.connect, not served by any registry; QQ sign-in is not rebuilt): the
// user-info request reports through IUiListener.onError that QQ is not available here.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        listener.onError(new UiError(Tencent.ERROR_QQ_NOT_AVAILABLE, Tencent.QQ_NOT_AVAILABLE,
                "QQ user info is not available here"));
    }
}
