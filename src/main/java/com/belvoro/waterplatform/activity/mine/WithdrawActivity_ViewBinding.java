/*
 * Connects WithdrawActivity's bound fields and its submit click to the views of its layout. The
 * one-argument constructor uses the window's decor view as root. The two-argument constructor
 * looks up each id, failing if a required view is missing or has the wrong type, and attaches a
 * debouncing listener that calls onViewClicked. unbind clears every field and the listener, and
 * may only run once.
 */
package com.belvoro.waterplatform.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.waterplatform.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  /**
   * The submit view is kept so unbind can remove its click listener.
   */
  private View viewGetCashSubmit;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    target.mGetCashWechatNumber = Utils.findRequiredViewAsType(source, R.id.get_cash_wechat_number, "field 'mGetCashWechatNumber'", EditText.class);
    target.mGetCashWechatName = Utils.findRequiredViewAsType(source, R.id.get_cash_wechat_name, "field 'mGetCashWechatName'", EditText.class);
    target.mGetCashWechatll = Utils.findRequiredViewAsType(source, R.id.get_cash_wechatll, "field 'mGetCashWechatll'", LinearLayout.class);
    // One lookup serves both the field and the click listener, so its error description names
    // both.
    view = Utils.findRequiredView(source, R.id.get_cash_submit, "field 'mGetCashSubmit' and method 'onViewClicked'");
    target.mGetCashSubmit = Utils.castView(view, R.id.get_cash_submit, "field 'mGetCashSubmit'", TextView.class);
    viewGetCashSubmit = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mActivityWithdraw = Utils.findRequiredViewAsType(source, R.id.activity_withdraw, "field 'mActivityWithdraw'", LinearLayout.class);
    target.mGetCashAlipayNumber = Utils.findRequiredViewAsType(source, R.id.get_cash_alipay_number, "field 'mGetCashAlipayNumber'", EditText.class);
    target.mGetCashAlipayName = Utils.findRequiredViewAsType(source, R.id.get_cash_alipay_name, "field 'mGetCashAlipayName'", EditText.class);
    target.mGetCashAlipayll = Utils.findRequiredViewAsType(source, R.id.get_cash_alipayll, "field 'mGetCashAlipayll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawActivity target = this.target;
    // A second call throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGetCashWechatNumber = null;
    target.mGetCashWechatName = null;
    target.mGetCashWechatll = null;
    target.mGetCashSubmit = null;
    target.mActivityWithdraw = null;
    target.mGetCashAlipayNumber = null;
    target.mGetCashAlipayName = null;
    target.mGetCashAlipayll = null;

    // Removing the listener drops its reference to the activity through target.
    viewGetCashSubmit.setOnClickListener(null);
    viewGetCashSubmit = null;
  }
}
