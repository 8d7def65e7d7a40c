/*
 * Assigns ChangeLoginPwdActivity's three EditText fields, submit button and root layout from the
 * source view. Submit clicks go through a DebouncingOnClickListener to onViewClicked. unbind nulls
 * those fields, detaches the listener from the saved button view and clears target, so it may be
 * called only once.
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

public class ChangeLoginPwdActivity_ViewBinding implements Unbinder {
  private ChangeLoginPwdActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's button field has been
   * cleared.
   */
  private View viewCommitDataBtn;

  @UiThread
  public ChangeLoginPwdActivity_ViewBinding(ChangeLoginPwdActivity target) {
    // Searches the whole window by using its decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeLoginPwdActivity_ViewBinding(final ChangeLoginPwdActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view has another type, naming the field
    // in the message.
    target.mChangePayPwdOldEt = Utils.findRequiredViewAsType(source, R.id.change_pay_pwd_old_et, "field 'mChangePayPwdOldEt'", EditText.class);
    target.mChangePayPwdNewEt = Utils.findRequiredViewAsType(source, R.id.change_pay_pwd_new_et, "field 'mChangePayPwdNewEt'", EditText.class);
    target.mSetPayPwdAgainEt = Utils.findRequiredViewAsType(source, R.id.set_pay_pwd_again_et, "field 'mSetPayPwdAgainEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commitDataBtn, "field 'mCommitDataBtn' and method 'onViewClicked'");
    target.mCommitDataBtn = Utils.castView(view, R.id.commitDataBtn, "field 'mCommitDataBtn'", TextView.class);
    viewCommitDataBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument, so the clicked view is not forwarded.
        target.onViewClicked();
      }
    });
    target.mActivityChangeLoginPwd = Utils.findRequiredViewAsType(source, R.id.activity_change_login_pwd, "field 'mActivityChangeLoginPwd'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeLoginPwdActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChangePayPwdOldEt = null;
    target.mChangePayPwdNewEt = null;
    target.mSetPayPwdAgainEt = null;
    target.mCommitDataBtn = null;
    target.mActivityChangeLoginPwd = null;

    viewCommitDataBtn.setOnClickListener(null);
    viewCommitDataBtn = null;
  }
}
