/*
 * Wires ApplyTypeActivity's views. The constructor fills the activity's two image fields and gives
 * three rows a debouncing listener that forwards the clicked view to onViewClicked; unbind()
 * reverses all of it. The clicked views are kept in fields only so unbind() can detach their
 * listeners.
 */
package com.belvoro.waterplatform.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.waterplatform.R;

/**
 * Binds ApplyTypeActivity's pay-channel rows and confirm button; the clicks go to onViewClicked.
 */
public class ApplyTypeActivity_ViewBinding implements Unbinder {
  private ApplyTypeActivity target;

  /**
   * Kept only so unbind() can remove their listeners; the activity has no fields for these views.
   */
  private View viewLlayoutApplyTypeWeChat;
  private View viewLlayoutApplyTypeAlipay;
  private View viewTvApplyTypeConfirm;

  @UiThread
  public ApplyTypeActivity_ViewBinding(ApplyTypeActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyTypeActivity_ViewBinding(final ApplyTypeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not an
    // ImageView, so a layout change fails at bind time.
    target.ivApplyTypeWeChat = Utils.findRequiredViewAsType(source, R.id.iv_applyType_weChat, "field 'ivApplyTypeWeChat'", ImageView.class);
    target.ivApplyTypeAlipay = Utils.findRequiredViewAsType(source, R.id.iv_applyType_alipay, "field 'ivApplyTypeAlipay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llayout_applyType_weChat, "method 'onViewClicked'");
    viewLlayoutApplyTypeWeChat = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has finished
    // being handled on the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llayout_applyType_alipay, "method 'onViewClicked'");
    viewLlayoutApplyTypeAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_applyType_confirm, "method 'onViewClicked'");
    viewTvApplyTypeConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyTypeActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the null check above catches any later call.
    this.target = null;

    target.ivApplyTypeWeChat = null;
    target.ivApplyTypeAlipay = null;

    // Removing the listeners drops their reference to the target.
    viewLlayoutApplyTypeWeChat.setOnClickListener(null);
    viewLlayoutApplyTypeWeChat = null;
    viewLlayoutApplyTypeAlipay.setOnClickListener(null);
    viewLlayoutApplyTypeAlipay = null;
    viewTvApplyTypeConfirm.setOnClickListener(null);
    viewTvApplyTypeConfirm = null;
  }
}
