// Stand-in for the appkefu customer-service SDK (com.appkefu.lib, not served by any registry; the chat is not
// rebuilt): the chat screen's callbacks.
package com.appkefu.lib.interfaces;

public interface KFCallBack {
    Boolean useTopRightBtnDefaultAction();

    void OnChatActivityTopRightButtonClicked();

    void OnECGoodsImageViewClicked(String imageViewURL);

    void OnECGoodsTitleDetailClicked(String titleDetailString);

    void OnECGoodsPriceClicked(String priceString);

    void OnEcGoodsInfoClicked(String callbackId);

    Boolean userSelfFaqAction();

    void OnFaqButtonClicked();
}
