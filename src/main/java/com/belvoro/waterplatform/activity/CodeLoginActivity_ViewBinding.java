/*
 * Wires CodeLoginActivity's views. The constructor fills six fields: the phone and code inputs,
 * the get-code and confirm buttons, and the WeChat and QQ icons. It gives five views a debouncing
 * listener that passes the clicked view to onViewClicked, where the target tells them apart by id.
 * The account-login button gets a listener but no field. unbind() clears the six fields, then
 * detaches and drops the five listened views.
 */
package com.belvoro.waterplatform.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.waterplatform.R;

/**
 * Binds CodeLoginActivity's code-login views; its five clicks go to onViewClicked.
 */
public class CodeLoginActivity_ViewBinding implements Unbinder {
  private CodeLoginActivity target;

  /**
   * Kept only so unbind() can detach their listeners.
   */
  private View viewForgetPwdGetCodeBtn;
  private View viewForgetPwdSureBtn;
  private View viewLoginWx;
  private View viewLoginQq;
  private View viewAccountLoginBtn;

  @UiThread
  public CodeLoginActivity_ViewBinding(CodeLoginActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodeLoginActivity_ViewBinding(final CodeLoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout lacks this id or the view is not an EditText.
    target.mForgetPwdPhoneEt = Utils.findRequiredViewAsType(source, R.id.forget_pwd_phone_et, "field 'mForgetPwdPhoneEt'", EditText.class);
    // One lookup serves both as the field and as the click source; the description string appears
    // in the exception if the id is missing.
    view = Utils.findRequiredView(source, R.id.forget_pwd_get_code_btn, "field 'mForgetPwdGetCodeBtn' and method 'onViewClicked'");
    // castView checks that the found view is a TextView and throws, naming the field, if it is
    // not.
    target.mForgetPwdGetCodeBtn = Utils.castView(view, R.id.forget_pwd_get_code_btn, "field 'mForgetPwdGetCodeBtn'", TextView.class);
    viewForgetPwdGetCodeBtn = view;
    // The debouncing listener ignores a click that comes before the previous one has been handled,
    // so one tap on get-code reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mForgetPwdCodeEt = Utils.findRequiredViewAsType(source, R.id.forget_pwd_code_et, "field 'mForgetPwdCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_pwd_sure_btn, "field 'mForgetPwdSureBtn' and method 'onViewClicked'");
    target.mForgetPwdSureBtn = Utils.castView(view, R.id.forget_pwd_sure_btn, "field 'mForgetPwdSureBtn'", TextView.class);
    viewForgetPwdSureBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_wx, "field 'mLoginWx' and method 'onViewClicked'");
    target.mLoginWx = Utils.castView(view, R.id.login_wx, "field 'mLoginWx'", ImageView.class);
    viewLoginWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_qq, "field 'mLoginQq' and method 'onViewClicked'");
    target.mLoginQq = Utils.castView(view, R.id.login_qq, "field 'mLoginQq'", ImageView.class);
    viewLoginQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Listened to but not stored on the target, so unbind() has no field to clear for it.
    view = Utils.findRequiredView(source, R.id.account_login_btn, "method 'onViewClicked'");
    viewAccountLoginBtn = view;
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
    CodeLoginActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so a repeat call hits the check above.
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind.
    target.mForgetPwdPhoneEt = null;
    target.mForgetPwdGetCodeBtn = null;
    target.mForgetPwdCodeEt = null;
    target.mForgetPwdSureBtn = null;
    target.mLoginWx = null;
    target.mLoginQq = null;

    // Removing the listeners drops their reference to the target.
    viewForgetPwdGetCodeBtn.setOnClickListener(null);
    viewForgetPwdGetCodeBtn = null;
    viewForgetPwdSureBtn.setOnClickListener(null);
    viewForgetPwdSureBtn = null;
    viewLoginWx.setOnClickListener(null);
    viewLoginWx = null;
    viewLoginQq.setOnClickListener(null);
    viewLoginQq = null;
    viewAccountLoginBtn.setOnClickListener(null);
    viewAccountLoginBtn = null;
  }
}
