/*
 * Looks up the confirm-order screen's views by id in a view tree and stores them in
 * ConfirmOrderActivity's fields. It also routes clicks on three of those views to the activity's
 * OnClick method, and unbind later reverses all of it. Each lookup is required, so a layout that
 * lacks any of these ids makes the constructor throw. The three clickable views are also kept in
 * this object's own fields because unbind still needs them after the activity's fields are nulled.
 * Unbind may run only once per instance.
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

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. Unbind sets it to null, which is how a second unbind call is detected.
     */
    private ConfirmOrderActivity target;
    /**
     * The clickable views are held here, apart from the activity's fields, so unbind can still
     * reach them to clear their listeners.
     */
    private View adsInfoView;
    private View confirmView;
    private View confirmTimeView;

    @UiThread
    public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
        this.target = target;

        target.tvConfirmOrderName = Utils.findRequiredViewAsType(source, R.id.tv_confirmOrder_name, "field 'tvConfirmOrderName'", TextView.class);
        target.tvConfirmOrderAds = Utils.findRequiredViewAsType(source, R.id.tv_confirmOrder_ads, "field 'tvConfirmOrderAds'", TextView.class);
        // The description string names both the field and the click method, and it only appears in
        // the exception message when the id is missing. The view is fetched untyped first because
        // it is both cast into a field and given a listener.
        View view = Utils.findRequiredView(source, R.id.llayout_confirmOrder_adsInfo, "field 'llayoutConfirmOrderAdsInfo' and method 'OnClick'");
       // castView throws if the view found is not a LinearLayout, and its message reports the
       // given field description.
       target.llayoutConfirmOrderAdsInfo = Utils.castView(view, R.id.llayout_confirmOrder_adsInfo, "field 'llayoutConfirmOrderAdsInfo'", LinearLayout.class);
        adsInfoView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a double tap does not call OnClick twice. All three clickable views share
        // the single OnClick method, which tells them apart by the View passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
               target.OnClick(p0);
            }
        });
        target.ivConfirmOrderGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_confirmOrder_goodsPic, "field 'ivConfirmOrderGoodsPic'", ImageView.class);
        target.tvConfirmOrderGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_confirmOrder_goodsName, "field 'tvConfirmOrderGoodsName'", TextView.class);
        target.tvConfirmOrderGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_confirmOrder_goodsPrice, "field 'tvConfirmOrderGoodsPrice'", TextView.class);
        target.tvConfirmOrderGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_confirmOrder_goodsNum, "field 'tvConfirmOrderGoodsNum'", TextView.class);
        target.tvConfirmOrderGoodsTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_confirmOrder_goodsTotalPrice, "field 'tvConfirmOrderGoodsTotalPrice'", TextView.class);
        target.tvConfirmOrderGoodsfreightPrice = Utils.findRequiredViewAsType(source, R.id.tv_confirmOrder_goodsfreightPrice, "field 'tvConfirmOrderGoodsfreightPrice'", TextView.class);
        target.etConfirmOrderRemarks = Utils.findRequiredViewAsType(source, R.id.et_confirmOrder_remarks, "field 'etConfirmOrderRemarks'", EditText.class);
        target.tvConfirmOrderPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_confirmOrder_payPrice, "field 'tvConfirmOrderPayPrice'", TextView.class);
        // The local view variable is reused for each clickable lookup; its previous value is
        // already saved in adsInfoView.
        view = Utils.findRequiredView(source, R.id.tv_confirmOrder_confirm, "field 'tvConfirmOrderConfirm' and method 'OnClick'");
        target.tvConfirmOrderConfirm = Utils.castView(view, R.id.tv_confirmOrder_confirm, "field 'tvConfirmOrderConfirm'", TextView.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.activityConfirmOrder = Utils.findRequiredViewAsType(source, R.id.activity_confirm_order, "field 'activityConfirmOrder'", LinearLayout.class);
        target.tvCheckAdsConfirmOrder = Utils.findRequiredViewAsType(source, R.id.tv_check_ads_confirm_order, "field 'tvCheckAdsConfirmOrder'", TextView.class);
        target.lvCheckAdsConfirmOrder = Utils.findRequiredViewAsType(source, R.id.lv_check_ads_confirm_order, "field 'lvCheckAdsConfirmOrder'", LinearLayout.class);
        target.tvConfirmOrderGoodsGuiGe = Utils.findRequiredViewAsType(source, R.id.tv_confirmOrder_goodsGuiGe, "field 'tvConfirmOrderGoodsGuiGe'", TextView.class);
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
        target.mTvConfirmOrderSendArea = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_send_area, "field 'mTvConfirmOrderSendArea'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ConfirmOrderActivity target = this.target;
        // Target is null only after a previous unbind cleared it, so a repeated call ends here
        // with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field stops the activity from holding views after unbinding.
        // Activity code that runs later must check these fields for null.
        target.tvConfirmOrderName = null;
        target.tvConfirmOrderAds = null;
        target.llayoutConfirmOrderAdsInfo = null;
        target.ivConfirmOrderGoodsPic = null;
        target.tvConfirmOrderGoodsName = null;
        target.tvConfirmOrderGoodsPrice = null;
        target.tvConfirmOrderGoodsNum = null;
        target.tvConfirmOrderGoodsTotalPrice = null;
        target.tvConfirmOrderGoodsfreightPrice = null;
        target.etConfirmOrderRemarks = null;
        target.tvConfirmOrderPayPrice = null;
        target.tvConfirmOrderConfirm = null;
        target.activityConfirmOrder = null;
        target.tvCheckAdsConfirmOrder = null;
        target.lvCheckAdsConfirmOrder = null;
        target.tvConfirmOrderGoodsGuiGe = null;
        target.mTvConfirmOrderTime = null;
        target.mBtnConfirmOrderTime = null;
        target.mTvConfirmOrderSendArea = null;

        // Removing the listeners drops the anonymous listeners, each of which holds the activity
        // through the captured target.
        adsInfoView.setOnClickListener(null);
        adsInfoView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        confirmTimeView.setOnClickListener(null);
        confirmTimeView = null;
    }
}
