// Stand-in for the QQ connect SDK (com.tencent.tauth, not served by any registry; QQ sign-in is not rebuilt): the
// listener a QQ call reports to.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
