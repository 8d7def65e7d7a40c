/*
 * Wires RegisterActivity's views into its fields and sends clicks on nine of them to
 * target.onViewClicked, and unbind undoes both. The constructor looks up each id under a source
 * view, checks its type and stores it in the activity field. Views that also get a click listener
 * are kept in this object's own fields so that unbind can later remove their listeners.
 * Construction must happen after the activity's layout is in place, and unbind may run only once,
 * because the target field also marks whether the binding is live.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and a second call then throws.
   */
  private RegisterActivity target;

  /**
   * Only the nine views that got a click listener are kept here; views bound without a listener
   * need no cleanup beyond clearing the activity field.
   */
  private View forgetPwdGetCodeBtnView;
  private View registerTipBtnView;
  private View forgetPwdSureBtnView;
  private View registerAgreeBtnView;
  private View registerSelectorLl1View;
  private View registerSelectorLl2View;
  private View registerSelectorLl3View;
  private View registerCityTvView;
  private View registerSelectorLl4View;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window; the layout must already be set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted text names the field in that error message.
    target.mForgetPwdPhoneEt = Utils.findRequiredViewAsType(source, R.id.forget_pwd_phone_et, "field 'mForgetPwdPhoneEt'", EditText.class);
    target.mForgetPwdCodeEt = Utils.findRequiredViewAsType(source, R.id.forget_pwd_code_et, "field 'mForgetPwdCodeEt'", EditText.class);
    // Clickable views are found and cast in two steps so the same View can be kept for listener
    // removal; the description names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.forget_pwd_get_code_btn, "field 'mForgetPwdGetCodeBtn' and method 'onViewClicked'");
    target.mForgetPwdGetCodeBtn = Utils.castView(view, R.id.forget_pwd_get_code_btn, "field 'mForgetPwdGetCodeBtn'", TextView.class);
    forgetPwdGetCodeBtnView = view;
    // Each listener captures the final target and passes on the clicked view, so onViewClicked
    // must tell the nine sources apart by id. The debouncing base class ignores a click that
    // arrives before its posted re-enable has run, so a double tap gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mForgetPwdPwdEt = Utils.findRequiredViewAsType(source, R.id.forget_pwd_pwd_et, "field 'mForgetPwdPwdEt'", EditText.class);
    target.mForgetPwdAgainEt = Utils.findRequiredViewAsType(source, R.id.forget_pwd_again_et, "field 'mForgetPwdAgainEt'", EditText.class);
    target.mRegisterInviteCodeEt = Utils.findRequiredViewAsType(source, R.id.register_invite_code_et, "field 'mRegisterInviteCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.registerTipBtn, "field 'mRegisterTipBtn' and method 'onViewClicked'");
    target.mRegisterTipBtn = Utils.castView(view, R.id.registerTipBtn, "field 'mRegisterTipBtn'", TextView.class);
    registerTipBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_pwd_sure_btn, "field 'mForgetPwdSureBtn' and method 'onViewClicked'");
    target.mForgetPwdSureBtn = Utils.castView(view, R.id.forget_pwd_sure_btn, "field 'mForgetPwdSureBtn'", TextView.class);
    forgetPwdSureBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.registerAgreeBtn, "field 'mRegisterAgreeBtn' and method 'onViewClicked'");
    // This one is cast to ImageView, unlike the TextView buttons, so giving it any other view type
    // in the layout makes castView throw at bind time.
    target.mRegisterAgreeBtn = Utils.castView(view, R.id.registerAgreeBtn, "field 'mRegisterAgreeBtn'", ImageView.class);
    registerAgreeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRegisterSelectorIv1 = Utils.findRequiredViewAsType(source, R.id.register_selector_iv1, "field 'mRegisterSelectorIv1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.register_selector_ll1, "field 'mRegisterSelectorLl1' and method 'onViewClicked'");
    target.mRegisterSelectorLl1 = Utils.castView(view, R.id.register_selector_ll1, "field 'mRegisterSelectorLl1'", LinearLayout.class);
    registerSelectorLl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRegisterSelectorIv2 = Utils.findRequiredViewAsType(source, R.id.register_selector_iv2, "field 'mRegisterSelectorIv2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.register_selector_ll2, "field 'mRegisterSelectorLl2' and method 'onViewClicked'");
    target.mRegisterSelectorLl2 = Utils.castView(view, R.id.register_selector_ll2, "field 'mRegisterSelectorLl2'", LinearLayout.class);
    registerSelectorLl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRegisterSelectorIv3 = Utils.findRequiredViewAsType(source, R.id.register_selector_iv3, "field 'mRegisterSelectorIv3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.register_selector_ll3, "field 'mRegisterSelectorLl3' and method 'onViewClicked'");
    target.mRegisterSelectorLl3 = Utils.castView(view, R.id.register_selector_ll3, "field 'mRegisterSelectorLl3'", LinearLayout.class);
    registerSelectorLl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_city_tv, "field 'register_city_tv' and method 'onViewClicked'");
    target.register_city_tv = Utils.castView(view, R.id.register_city_tv, "field 'register_city_tv'", TextView.class);
    registerCityTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRegisterSelectorIv4 = Utils.findRequiredViewAsType(source, R.id.register_selector_iv4, "field 'mRegisterSelectorIv4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.register_selector_ll4, "field 'mRegisterSelectorLl4' and method 'onViewClicked'");
    target.mRegisterSelectorLl4 = Utils.castView(view, R.id.register_selector_ll4, "field 'mRegisterSelectorLl4'", LinearLayout.class);
    registerSelectorLl4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mForgetPwdRealNameEt = Utils.findRequiredViewAsType(source, R.id.forget_pwd_real_name_et, "field 'mForgetPwdRealNameEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Reads target into a local before clearing the field, so the writes below still reach the
    // activity while this binding already counts as unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nineteen bound fields are nulled, so the activity must not use them after unbind.
    target.mForgetPwdPhoneEt = null;
    target.mForgetPwdCodeEt = null;
    target.mForgetPwdGetCodeBtn = null;
    target.mForgetPwdPwdEt = null;
    target.mForgetPwdAgainEt = null;
    target.mRegisterInviteCodeEt = null;
    target.mRegisterTipBtn = null;
    target.mForgetPwdSureBtn = null;
    target.mRegisterAgreeBtn = null;
    target.mRegisterSelectorIv1 = null;
    target.mRegisterSelectorLl1 = null;
    target.mRegisterSelectorIv2 = null;
    target.mRegisterSelectorLl2 = null;
    target.mRegisterSelectorIv3 = null;
    target.mRegisterSelectorLl3 = null;
    target.register_city_tv = null;
    target.mRegisterSelectorIv4 = null;
    target.mRegisterSelectorLl4 = null;
    target.mForgetPwdRealNameEt = null;

    // Removing the listeners drops the views' references to the anonymous classes that capture the
    // activity; the view fields are then cleared too.
    forgetPwdGetCodeBtnView.setOnClickListener(null);
    forgetPwdGetCodeBtnView = null;
    registerTipBtnView.setOnClickListener(null);
    registerTipBtnView = null;
    forgetPwdSureBtnView.setOnClickListener(null);
    forgetPwdSureBtnView = null;
    registerAgreeBtnView.setOnClickListener(null);
    registerAgreeBtnView = null;
    registerSelectorLl1View.setOnClickListener(null);
    registerSelectorLl1View = null;
    registerSelectorLl2View.setOnClickListener(null);
    registerSelectorLl2View = null;
    registerSelectorLl3View.setOnClickListener(null);
    registerSelectorLl3View = null;
    registerCityTvView.setOnClickListener(null);
    registerCityTvView = null;
    registerSelectorLl4View.setOnClickListener(null);
    registerSelectorLl4View = null;
  }
}
