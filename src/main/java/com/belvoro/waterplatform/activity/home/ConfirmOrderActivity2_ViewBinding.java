/*
 * Binds ConfirmOrderActivity2's views and click handlers in the form ButterKnife generates. The
 * constructor looks up each required view by id under the source view and stores it in the
 * activity's field. It gives the address block, confirm button and time button debouncing
 * listeners that forward to target.OnClick. unbind undoes all of this once: it nulls the fields
 * and removes the three listeners.
 */
package com.belvoro.waterplatform.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.waterplatform.R;

public class ConfirmOrderActivity2_ViewBinding implements Unbinder {
  private ConfirmOrderActivity2 target;

  /**
   * The three clickable views are kept so that unbind can detach their listeners after the
   * target's fields are cleared.
   */
  private View confirmTimeView;

  private View adsInfoView;

  private View confirmView;

  @UiThread
  public ConfirmOrderActivity2_ViewBinding(ConfirmOrderActivity2 target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity2_ViewBinding(final ConfirmOrderActivity2 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.mTvCheckAdsConfirmOrder = Utils.findRequiredViewAsType(source, R.id.tv_check_ads_confirm_order, "field 'mTvCheckAdsConfirmOrder'", TextView.class);
    target.mTvConfirmOrderName = Utils.findRequiredViewAsType(source, R.id.tv_confirmOrder_name, "field 'mTvConfirmOrderName'", TextView.class);
    target.mTvConfirmOrderAds = Utils.findRequiredViewAsType(source, R.id.tv_confirmOrder_ads, "field 'mTvConfirmOrderAds'", TextView.class);
    target.mLvCheckAdsConfirmOrder = Utils.findRequiredViewAsType(source, R.id.lv_check_ads_confirm_order, "field 'mLvCheckAdsConfirmOrder'", LinearLayout.class);
    // Views that also have a click handler are fetched untyped first, so the same View can be cast
    // into the field and also get a listener.
    view = Utils.findRequiredView(source, R.id.llayout_confirmOrder_adsInfo, "field 'mLlayoutConfirmOrderAdsInfo' and method 'OnClick'");
    target.mLlayoutConfirmOrderAdsInfo = Utils.castView(view, R.id.llayout_confirmOrder_adsInfo, "field 'mLlayoutConfirmOrderAdsInfo'", LinearLayout.class);
    adsInfoView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, which keeps a double tap from opening
    // two dialogs or pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mIvConfirmOrderGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_confirmOrder_goodsPic, "field 'mIvConfirmOrderGoodsPic'", ImageView.class);
    target.mTvConfirmOrderGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_confirmOrder_goodsName, "field 'mTvConfirmOrderGoodsName'", TextView.class);
    target.mTvConfirmOrderGoodsGuiGe = Utils.findRequiredViewAsType(source, R.id.tv_confirmOrder_goodsGuiGe, "field 'mTvConfirmOrderGoodsGuiGe'", TextView.class);
    target.mTvConfirmOrderGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_confirmOrder_goodsNum, "field 'mTvConfirmOrderGoodsNum'", TextView.class);
    target.mIvConfirmOrderGoodsPic2 = Utils.findRequiredViewAsType(source, R.id.iv_confirmOrder_goodsPic2, "field 'mIvConfirmOrderGoodsPic2'", ImageView.class);
    target.mTvConfirmOrderGoodsName2 = Utils.findRequiredViewAsType(source, R.id.tv_confirmOrder_goodsName2, "field 'mTvConfirmOrderGoodsName2'", TextView.class);
    target.mTvConfirmOrderGoodsGuiGe2 = Utils.findRequiredViewAsType(source, R.id.tv_confirmOrder_goodsGuiGe2, "field 'mTvConfirmOrderGoodsGuiGe2'", TextView.class);
    target.mTvConfirmOrderGoodsNum2 = Utils.findRequiredViewAsType(source, R.id.tv_confirmOrder_goodsNum2, "field 'mTvConfirmOrderGoodsNum2'", TextView.class);
    target.mEtConfirmOrderRemarks = Utils.findRequiredViewAsType(source, R.id.et_confirmOrder_remarks, "field 'mEtConfirmOrderRemarks'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirmOrder_confirm, "field 'mTvConfirmOrderConfirm' and method 'OnClick'");
    target.mTvConfirmOrderConfirm = Utils.castView(view, R.id.tv_confirmOrder_confirm, "field 'mTvConfirmOrderConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mActivityConfirmOrder = Utils.findRequiredViewAsType(source, R.id.activity_confirm_order, "field 'mActivityConfirmOrder'", LinearLayout.class);
    target.mTvConfirmOrderSendArea = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_send_area, "field 'mTvConfirmOrderSendArea'", TextView.class);
    target.mTvConfirmOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_time, "field 'mTvConfirmOrderTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm_order_time, "field 'mBtnConfirmOrderTime' and method 'OnClick'");
    target.mBtnConfirmOrderTime = Utils.castView(view, R.id.btn_confirm_order_time, "field 'mBtnConfirmOrderTime'", LinearLayout.class);
    confirmTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderActivity2 target = this.target;
    // A second unbind call throws here, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other step, so a failure later in this method still leaves the
    // binder marked as used.
    this.target = null;

    target.mTvCheckAdsConfirmOrder = null;
    target.mTvConfirmOrderName = null;
    target.mTvConfirmOrderAds = null;
    target.mLvCheckAdsConfirmOrder = null;
    target.mLlayoutConfirmOrderAdsInfo = null;
    target.mIvConfirmOrderGoodsPic = null;
    target.mTvConfirmOrderGoodsName = null;
    target.mTvConfirmOrderGoodsGuiGe = null;
    target.mTvConfirmOrderGoodsNum = null;
    target.mIvConfirmOrderGoodsPic2 = null;
    target.mTvConfirmOrderGoodsName2 = null;
    target.mTvConfirmOrderGoodsGuiGe2 = null;
    target.mTvConfirmOrderGoodsNum2 = null;
    target.mEtConfirmOrderRemarks = null;
    target.mTvConfirmOrderConfirm = null;
    target.mActivityConfirmOrder = null;
    target.mTvConfirmOrderSendArea = null;
    target.mTvConfirmOrderTime = null;
    target.mBtnConfirmOrderTime = null;

    // Removing the listeners drops the anonymous instances that capture the activity, so the views
    // no longer refer to it.
    adsInfoView.setOnClickListener(null);
    adsInfoView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    confirmTimeView.setOnClickListener(null);
    confirmTimeView = null;
  }
}
