/*
 * Wires ForgetPasswordActivity's views. It binds four EditText fields (phone, code, password and
 * repeated password) and two TextView buttons, get-code and confirm. The buttons' debouncing
 * listeners pass the clicked view to onViewClicked. unbind() clears all six fields and detaches
 * both listeners.
 */
package com.belvoro.waterplatform.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.waterplatform.R;

/**
 * Binds ForgetPasswordActivity's reset-password views; both buttons go to onViewClicked.
 */
public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * Kept only so unbind() can detach their listeners.
   */
  private View viewForgetPwdGetCodeBtn;
  private View viewForgetPwdSureBtn;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // The get-code button is found once and used both as a field and as a click source; a missing
    // id throws with this description.
    view = Utils.findRequiredView(source, R.id.forget_pwd_get_code_btn, "field 'mForgetPwdGetCodeBtn' and method 'onViewClicked'");
    target.mForgetPwdGetCodeBtn = Utils.castView(view, R.id.forget_pwd_get_code_btn, "field 'mForgetPwdGetCodeBtn'", TextView.class);
    viewForgetPwdGetCodeBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each input is required: a missing id or a view that is not an EditText throws when the
    // screen binds.
    target.mForgetPwdPhoneEt = Utils.findRequiredViewAsType(source, R.id.forget_pwd_phone_et, "field 'mForgetPwdPhoneEt'", EditText.class);
    target.mForgetPwdCodeEt = Utils.findRequiredViewAsType(source, R.id.forget_pwd_code_et, "field 'mForgetPwdCodeEt'", EditText.class);
    // Password and repeated password are separate fields, each bound on its own id.
    target.mForgetPwdPwdEt = Utils.findRequiredViewAsType(source, R.id.forget_pwd_pwd_et, "field 'mForgetPwdPwdEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_pwd_sure_btn, "field 'mForgetPwdSureBtn' and method 'onViewClicked'");
    target.mForgetPwdSureBtn = Utils.castView(view, R.id.forget_pwd_sure_btn, "field 'mForgetPwdSureBtn'", TextView.class);
    viewForgetPwdSureBtn = view;
    // Debouncing drops a tap that arrives before the previous one has been handled, so one press
    // of confirm is delivered once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mForgetPwdAgainEt = Utils.findRequiredViewAsType(source, R.id.forget_pwd_again_et, "field 'mForgetPwdAgainEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeat call fails at the check above.
    this.target = null;

    // Nulling the fields stops the activity from holding the views after unbind.
    target.mForgetPwdGetCodeBtn = null;
    target.mForgetPwdPhoneEt = null;
    target.mForgetPwdCodeEt = null;
    target.mForgetPwdPwdEt = null;
    target.mForgetPwdSureBtn = null;
    target.mForgetPwdAgainEt = null;

    // Removing the listeners drops their reference to the target.
    viewForgetPwdGetCodeBtn.setOnClickListener(null);
    viewForgetPwdGetCodeBtn = null;
    viewForgetPwdSureBtn.setOnClickListener(null);
    viewForgetPwdSureBtn = null;
  }
}
