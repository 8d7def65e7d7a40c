/*
 * Binds UploadFileActivity's layout with ButterKnife. Three TextViews are looked up, stored on the
 * activity and wired to its onViewClicked handler, and two container layouts are stored without
 * listeners. The binding keeps its own references to the three clickable views so that unbind can
 * detach their listeners after nulling the activity's fields; unbind may run only once.
 */
package com.belvoro.waterplatform.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.waterplatform.R;

public class UploadFileActivity_ViewBinding implements Unbinder {
  private UploadFileActivity target;

  /**
   * Holds the view bound to mPwDialogMoreMoneyEt; together with cancelView and sureView it lets
   * unbind reach each clickable view.
   */
  private View fileNameView;

  private View cancelView;

  private View sureView;

  @UiThread
  public UploadFileActivity_ViewBinding(UploadFileActivity target) {
    // Uses the decor view as the search root, so the layout must be set on the window before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadFileActivity_ViewBinding(final UploadFileActivity target, View source) {
    this.target = target;

    View view;
    // All three clickable views call the same onViewClicked, which receives the tapped view and
    // has to tell them apart from it.
    view = Utils.findRequiredView(source, R.id.pw_dialog_more_money_et, "field 'mPwDialogMoreMoneyEt' and method 'onViewClicked'");
    target.mPwDialogMoreMoneyEt = Utils.castView(view, R.id.pw_dialog_more_money_et, "field 'mPwDialogMoreMoneyEt'", TextView.class);
    fileNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pw_dialog_more_money_cancel_btn, "field 'mPwDialogMoreMoneyCancelBtn' and method 'onViewClicked'");
    target.mPwDialogMoreMoneyCancelBtn = Utils.castView(view, R.id.pw_dialog_more_money_cancel_btn, "field 'mPwDialogMoreMoneyCancelBtn'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pw_dialog_more_money_sure_btn, "field 'mPwDialogMoreMoneySureBtn' and method 'onViewClicked'");
    target.mPwDialogMoreMoneySureBtn = Utils.castView(view, R.id.pw_dialog_more_money_sure_btn, "field 'mPwDialogMoreMoneySureBtn'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two layouts are only stored, with no listener attached, so unbind just nulls them.
    target.mPwDialogMoreMoneyLl = Utils.findRequiredViewAsType(source, R.id.pw_dialog_more_money_ll, "field 'mPwDialogMoreMoneyLl'", LinearLayout.class);
    target.mPwDialogSelectSexLl = Utils.findRequiredViewAsType(source, R.id.pw_dialog_select_sex_ll, "field 'mPwDialogSelectSexLl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadFileActivity target = this.target;
    // A null target means unbind has already run, and the exception stops a second release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPwDialogMoreMoneyEt = null;
    target.mPwDialogMoreMoneyCancelBtn = null;
    target.mPwDialogMoreMoneySureBtn = null;
    target.mPwDialogMoreMoneyLl = null;
    target.mPwDialogSelectSexLl = null;

    // Removing each listener drops its captured reference to the activity.
    fileNameView.setOnClickListener(null);
    fileNameView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
