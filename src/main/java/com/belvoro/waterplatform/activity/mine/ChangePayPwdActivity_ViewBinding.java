/*
 * Connects ChangePayPwdActivity's annotated fields to views found in a layout, and routes clicks
 * on the two buttons to its onViewClicked; unbind undoes both. The one-argument constructor
 * searches the activity's window decor view, so the content view must already be set when it runs.
 * The two button views are also kept in their own fields. This lets unbind remove their click
 * listeners after the target's fields have been cleared.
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

public class ChangePayPwdActivity_ViewBinding implements Unbinder {
  private ChangePayPwdActivity target;

  private View viewForgetPwdGetCodeBtn;
  private View viewForgetPwdSureBtn;

  @UiThread
  public ChangePayPwdActivity_ViewBinding(ChangePayPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePayPwdActivity_ViewBinding(final ChangePayPwdActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if the id is absent or the view has another type, and
    // the quoted text names the field in that message.
    target.mForgetPwdPhoneEt = Utils.findRequiredViewAsType(source, R.id.forget_pwd_phone_et, "field 'mForgetPwdPhoneEt'", TextView.class);
    target.mForgetPwdCodeEt = Utils.findRequiredViewAsType(source, R.id.forget_pwd_code_et, "field 'mForgetPwdCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_pwd_get_code_btn, "field 'mForgetPwdGetCodeBtn' and method 'onViewClicked'");
    target.mForgetPwdGetCodeBtn = Utils.castView(view, R.id.forget_pwd_get_code_btn, "field 'mForgetPwdGetCodeBtn'", TextView.class);
    viewForgetPwdGetCodeBtn = view;
    // DebouncingOnClickListener filters rapid repeated taps, so a quick double tap normally
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mForgetPwdPwdEt = Utils.findRequiredViewAsType(source, R.id.forget_pwd_pwd_et, "field 'mForgetPwdPwdEt'", EditText.class);
    target.mForgetPwdAgainEt = Utils.findRequiredViewAsType(source, R.id.forget_pwd_again_et, "field 'mForgetPwdAgainEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_pwd_sure_btn, "field 'mForgetPwdSureBtn' and method 'onViewClicked'");
    target.mForgetPwdSureBtn = Utils.castView(view, R.id.forget_pwd_sure_btn, "field 'mForgetPwdSureBtn'", TextView.class);
    viewForgetPwdSureBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mActivityChangePayPwd = Utils.findRequiredViewAsType(source, R.id.activity_change_pay_pwd, "field 'mActivityChangePayPwd'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePayPwdActivity target = this.target;
    // A second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mForgetPwdPhoneEt = null;
    target.mForgetPwdCodeEt = null;
    target.mForgetPwdGetCodeBtn = null;
    target.mForgetPwdPwdEt = null;
    target.mForgetPwdAgainEt = null;
    target.mForgetPwdSureBtn = null;
    target.mActivityChangePayPwd = null;

    // Clearing the listeners drops the button views' references to the activity held through
    // onViewClicked.
    viewForgetPwdGetCodeBtn.setOnClickListener(null);
    viewForgetPwdGetCodeBtn = null;
    viewForgetPwdSureBtn.setOnClickListener(null);
    viewForgetPwdSureBtn = null;
  }
}
