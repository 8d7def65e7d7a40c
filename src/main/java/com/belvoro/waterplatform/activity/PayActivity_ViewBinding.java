/*
 * Connects PayActivity to its layout in one pass. Four ImageViews, moneyTv and confirmOrderButtom
 * are only looked up and stored. Four LinearLayout rows and the goPay TextView also get debounced
 * listeners that forward the tapped view to onViewClicked. Each clickable view is kept in a
 * private field as well, so unbind() can still detach its listener after the activity's own field
 * has been nulled; unbind() may run once.
 */
package com.belvoro.waterplatform.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.waterplatform.R;

/**
 * Binds PayActivity's pay-method rows and pay button; the clicks go to onViewClicked.
 */
public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which nulls it before clearing anything else.
   */
  private PayActivity target;

  /**
   * One entry per view that has a listener; views without one are not tracked here because
   * unbind() has nothing to detach from them.
   */
  private View viewLlayoutPayYearCard;
  private View viewLlayoutPayYue;
  private View viewLlayoutPayAlipay;
  private View viewLlayoutPayWeChat;
  private View viewGoPay;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // Plain lookups: findRequiredViewAsType throws IllegalStateException naming the field if the
    // id is missing or the view has another type.
    target.ivYearCard = Utils.findRequiredViewAsType(source, R.id.iv_year_card, "field 'ivYearCard'", ImageView.class);
    target.ivPayYue = Utils.findRequiredViewAsType(source, R.id.iv_pay_yue, "field 'ivPayYue'", ImageView.class);
    target.ivPayAlipay = Utils.findRequiredViewAsType(source, R.id.iv_pay_alipay, "field 'ivPayAlipay'", ImageView.class);
    target.ivPayWeChat = Utils.findRequiredViewAsType(source, R.id.iv_pay_weChat, "field 'ivPayWeChat'", ImageView.class);
    // Clickable views are found first as a plain View, so the same reference can be stored and
    // given a listener, and then cast for the activity's typed field.
    view = Utils.findRequiredView(source, R.id.llayout_pay_year_card, "field 'llayoutPayYearCard' and method 'onViewClicked'");
    target.llayoutPayYearCard = Utils.castView(view, R.id.llayout_pay_year_card, "field 'llayoutPayYearCard'", LinearLayout.class);
    viewLlayoutPayYearCard = view;
    // Debounced listeners share one enabled flag, so a tap that arrives while an earlier debounced
    // click is still pending is dropped; a double tap on a row or the pay button reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llayout_pay_yue, "field 'llayoutPayYue' and method 'onViewClicked'");
    target.llayoutPayYue = Utils.castView(view, R.id.llayout_pay_yue, "field 'llayoutPayYue'", LinearLayout.class);
    viewLlayoutPayYue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llayout_pay_alipay, "field 'llayoutPayAlipay' and method 'onViewClicked'");
    target.llayoutPayAlipay = Utils.castView(view, R.id.llayout_pay_alipay, "field 'llayoutPayAlipay'", LinearLayout.class);
    viewLlayoutPayAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llayout_pay_weChat, "field 'llayoutPayWeChat' and method 'onViewClicked'");
    target.llayoutPayWeChat = Utils.castView(view, R.id.llayout_pay_weChat, "field 'llayoutPayWeChat'", LinearLayout.class);
    viewLlayoutPayWeChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // moneyTv sits between the clickable views but gets no listener; its lookup only makes a
    // missing or mistyped view fail construction.
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money, "field 'moneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_pay, "field 'goPay' and method 'onViewClicked'");
    target.goPay = Utils.castView(view, R.id.go_pay, "field 'goPay'", TextView.class);
    viewGoPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up without a listener, so unbind() clears it with no matching private field to
    // detach.
    target.confirmOrderButtom = Utils.findRequiredViewAsType(source, R.id.confirm_order_buttom, "field 'confirmOrderButtom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all eleven fields set in the constructor, clickable or not, so the activity holds no
    // view after unbinding.
    target.ivYearCard = null;
    target.ivPayYue = null;
    target.ivPayAlipay = null;
    target.ivPayWeChat = null;
    target.llayoutPayYearCard = null;
    target.llayoutPayYue = null;
    target.llayoutPayAlipay = null;
    target.llayoutPayWeChat = null;
    target.moneyTv = null;
    target.goPay = null;
    target.confirmOrderButtom = null;

    // Removing the listeners drops their reference to the target.
    viewLlayoutPayYearCard.setOnClickListener(null);
    // Nulled right after detaching, so the binding itself keeps no view alive either.
    viewLlayoutPayYearCard = null;
    viewLlayoutPayYue.setOnClickListener(null);
    viewLlayoutPayYue = null;
    viewLlayoutPayAlipay.setOnClickListener(null);
    viewLlayoutPayAlipay = null;
    viewLlayoutPayWeChat.setOnClickListener(null);
    viewLlayoutPayWeChat = null;
    viewGoPay.setOnClickListener(null);
    viewGoPay = null;
  }
}
