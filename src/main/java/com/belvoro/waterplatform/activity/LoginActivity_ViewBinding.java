/*
 * Wires LoginActivity's views. It fills seven fields: the back icon, the phone and password
 * inputs, the forget-password, login and register buttons, and the root LinearLayout. It attaches
 * seven debouncing click listeners that pass the clicked view to onViewClicked, where the target
 * dispatches by id. The QQ, WeChat and code-login views are listened to but not stored in fields.
 * unbind() clears the seven fields, then detaches and drops the seven listened views.
 */
package com.belvoro.waterplatform.activity;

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
 * Binds LoginActivity's views; its seven clicks go to onViewClicked.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept only so unbind() can detach their listeners; each is set in the constructor.
   */
  private View viewLoginBackBtn;
  private View viewLoginForgetPwdBtn;
  private View viewLoginLoginBtn;
  private View viewLoginRegisterBtn;
  private View viewLoginQq;
  private View viewLoginWx;
  private View viewLoginCodeBtn;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // One lookup gives both the field and the click source; if the id is missing, the exception
    // quotes this description.
    view = Utils.findRequiredView(source, R.id.login_back_btn, "field 'mLoginBackBtn' and method 'onViewClicked'");
    // castView throws if the back view is not an ImageView.
    target.mLoginBackBtn = Utils.castView(view, R.id.login_back_btn, "field 'mLoginBackBtn'", ImageView.class);
    viewLoginBackBtn = view;
    // DebouncingOnClickListener drops a click arriving before the previous one has been handled,
    // so a double tap is delivered once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Required inputs: a missing id or a view that is not an EditText throws at bind time.
    target.mLoginPhoneEt = Utils.findRequiredViewAsType(source, R.id.login_phone_et, "field 'mLoginPhoneEt'", EditText.class);
    target.mLoginPasswordEt = Utils.findRequiredViewAsType(source, R.id.login_password_et, "field 'mLoginPasswordEt'", EditText.class);
    // castView checks that the forget-password view is a TextView and names the field in the error
    // otherwise.
    view = Utils.findRequiredView(source, R.id.login_forget_pwd_btn, "field 'mLoginForgetPwdBtn' and method 'onViewClicked'");
    target.mLoginForgetPwdBtn = Utils.castView(view, R.id.login_forget_pwd_btn, "field 'mLoginForgetPwdBtn'", TextView.class);
    viewLoginForgetPwdBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The login button is both a field and a click source, found with one lookup.
    view = Utils.findRequiredView(source, R.id.login_login_btn, "field 'mLoginLoginBtn' and method 'onViewClicked'");
    target.mLoginLoginBtn = Utils.castView(view, R.id.login_login_btn, "field 'mLoginLoginBtn'", TextView.class);
    viewLoginLoginBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_register_btn, "field 'mLoginRegisterBtn' and method 'onViewClicked'");
    target.mLoginRegisterBtn = Utils.castView(view, R.id.login_register_btn, "field 'mLoginRegisterBtn'", TextView.class);
    viewLoginRegisterBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The root layout is stored as a field but gets no listener.
    target.mLoginLl = Utils.findRequiredViewAsType(source, R.id.activity_login_ll, "field 'mLoginLl'", LinearLayout.class);
    // The QQ and WeChat icons and the code-login button are only click sources; onViewClicked
    // tells them apart by id.
    view = Utils.findRequiredView(source, R.id.login_qq, "method 'onViewClicked'");
    viewLoginQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_wx, "method 'onViewClicked'");
    viewLoginWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_code_btn, "method 'onViewClicked'");
    viewLoginCodeBtn = view;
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
    LoginActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so a second call fails at the check above.
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind; the click-only views
    // have no field to clear.
    target.mLoginBackBtn = null;
    target.mLoginPhoneEt = null;
    target.mLoginPasswordEt = null;
    target.mLoginForgetPwdBtn = null;
    target.mLoginLoginBtn = null;
    target.mLoginRegisterBtn = null;
    target.mLoginLl = null;

    // Removing the listeners drops their reference to the target.
    viewLoginBackBtn.setOnClickListener(null);
    viewLoginBackBtn = null;
    viewLoginForgetPwdBtn.setOnClickListener(null);
    viewLoginForgetPwdBtn = null;
    viewLoginLoginBtn.setOnClickListener(null);
    viewLoginLoginBtn = null;
    viewLoginRegisterBtn.setOnClickListener(null);
    viewLoginRegisterBtn = null;
    viewLoginQq.setOnClickListener(null);
    viewLoginQq = null;
    viewLoginWx.setOnClickListener(null);
    viewLoginWx = null;
    viewLoginCodeBtn.setOnClickListener(null);
    viewLoginCodeBtn = null;
  }
}
