/*
 * Binds GetCashActivity's view fields to views found under a root view and sends clicks on four of
 * them (the WeChat, Alipay and yinlian selection rows and the submit text) to the activity's
 * single onViewClicked method. The constructor does every lookup and listener setup in one pass.
 * unbind undoes it once: it nulls the activity's fields, then detaches the listeners through the
 * four View references this class keeps. Each lookup fails at bind time if its id is missing or
 * its view has the wrong class.
 */
package com.belvoro.waterplatform.activity.mine;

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

/**
 * Holds the bound activity and the four clickable views, so that unbind can reach them after the
 * activity's own fields are cleared.
 */
public class GetCashActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value means the binding is already
   * cleared, and a second unbind throws.
   */
  private GetCashActivity target;

  /**
   * Kept only so unbind can remove the click listener from this exact view instance.
   */
  private View getCashWechatSelectllView;
  private View getCashAlipaySelectllView;
  private View getCashSubmitView;
  private View mGetCashYinlianSelectllView;

  @UiThread
  public GetCashActivity_ViewBinding(GetCashActivity target) {
    // Searches the window's decor view, so every id is looked up across the whole activity layout.
    // It must run after setContentView, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetCashActivity_ViewBinding(final GetCashActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class. The quoted text names the field in that error.
    target.getCashMoney = Utils.findRequiredViewAsType(source, R.id.get_cash_money, "field 'getCashMoney'", EditText.class);
    target.getCashWechatSelectImg = Utils.findRequiredViewAsType(source, R.id.get_cash_wechat_select_img, "field 'getCashWechatSelectImg'", ImageView.class);
    // A clickable view is found once as a plain View, cast for the field, and then kept in a
    // local. The listener therefore goes on the same instance that unbind later clears.
    view = Utils.findRequiredView(source, R.id.get_cash_wechat_selectll, "field 'getCashWechatSelectll' and method 'onViewClicked'");
    target.getCashWechatSelectll = Utils.castView(view, R.id.get_cash_wechat_selectll, "field 'getCashWechatSelectll'", LinearLayout.class);
    getCashWechatSelectllView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has run once
    // after the first. A quick double tap on a row or on submit therefore reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same handler with the clicked view, so onViewClicked has to
        // tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.getCashAlipaySelectImg = Utils.findRequiredViewAsType(source, R.id.get_cash_alipay_select_img, "field 'getCashAlipaySelectImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.get_cash_alipay_selectll, "field 'getCashAlipaySelectll' and method 'onViewClicked'");
    target.getCashAlipaySelectll = Utils.castView(view, R.id.get_cash_alipay_selectll, "field 'getCashAlipaySelectll'", LinearLayout.class);
    getCashAlipaySelectllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.getCashAlipayNumber = Utils.findRequiredViewAsType(source, R.id.get_cash_alipay_number, "field 'getCashAlipayNumber'", EditText.class);
    target.getCashAlipayName = Utils.findRequiredViewAsType(source, R.id.get_cash_alipay_name, "field 'getCashAlipayName'", EditText.class);
    target.getCashAlipayll = Utils.findRequiredViewAsType(source, R.id.get_cash_alipayll, "field 'getCashAlipayll'", LinearLayout.class);
    target.getCashWechatNumber = Utils.findRequiredViewAsType(source, R.id.get_cash_wechat_number, "field 'getCashWechatNumber'", EditText.class);
    target.getCashWechatName = Utils.findRequiredViewAsType(source, R.id.get_cash_wechat_name, "field 'getCashWechatName'", EditText.class);
    target.getCashWechatll = Utils.findRequiredViewAsType(source, R.id.get_cash_wechatll, "field 'getCashWechatll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.get_cash_submit, "field 'getCashSubmit' and method 'onViewClicked'");
    target.getCashSubmit = Utils.castView(view, R.id.get_cash_submit, "field 'getCashSubmit'", TextView.class);
    getCashSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDownMoneyTip = Utils.findRequiredViewAsType(source, R.id.down_money_tip, "field 'mDownMoneyTip'", TextView.class);
    target.mGetCashYinlianSelectImg = Utils.findRequiredViewAsType(source, R.id.get_cash_yinlian_select_img, "field 'mGetCashYinlianSelectImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.get_cash_yinlian_selectll, "field 'mGetCashYinlianSelectll' and method 'onViewClicked'");
    target.mGetCashYinlianSelectll = Utils.castView(view, R.id.get_cash_yinlian_selectll, "field 'mGetCashYinlianSelectll'", LinearLayout.class);
    mGetCashYinlianSelectllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mActivityGetCash = Utils.findRequiredViewAsType(source, R.id.activity_get_cash, "field 'mActivityGetCash'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetCashActivity target = this.target;
    // Fails fast on a repeated unbind rather than calling methods on view references that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's view references here lets the views be released along with the
    // binding.
    target.getCashMoney = null;
    target.getCashWechatSelectImg = null;
    target.getCashWechatSelectll = null;
    target.getCashAlipaySelectImg = null;
    target.getCashAlipaySelectll = null;
    target.getCashAlipayNumber = null;
    target.getCashAlipayName = null;
    target.getCashAlipayll = null;
    target.getCashWechatNumber = null;
    target.getCashWechatName = null;
    target.getCashWechatll = null;
    target.getCashSubmit = null;
    target.mDownMoneyTip = null;
    target.mGetCashYinlianSelectImg = null;
    target.mGetCashYinlianSelectll = null;
    target.mActivityGetCash = null;

    // Listeners are removed through the views stored in this class, because the activity's fields
    // were nulled just above.
    getCashWechatSelectllView.setOnClickListener(null);
    getCashWechatSelectllView = null;
    getCashAlipaySelectllView.setOnClickListener(null);
    getCashAlipaySelectllView = null;
    getCashSubmitView.setOnClickListener(null);
    getCashSubmitView = null;
    mGetCashYinlianSelectllView.setOnClickListener(null);
    mGetCashYinlianSelectllView = null;
  }
}
