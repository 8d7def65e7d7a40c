/*
 * Connects WithdrawBankActivity's view fields to the views in its layout and routes clicks on the
 * two selector rows and the submit button to onViewClicked. The constructor looks up each id under
 * the source view and fails at once if a view is missing or has the wrong type. unbind undoes this
 * by nulling every field and removing the three click listeners, and may be called only once.
 */
package com.belvoro.waterplatform.activity.mine;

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

public class WithdrawBankActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null; that null is how a second unbind is detected.
   */
  private WithdrawBankActivity target;

  /**
   * The three clickable views are kept here so unbind can still reach them to remove their
   * listeners after the activity's fields are nulled.
   */
  private View btnLlOneView;
  private View btnLlTwoView;
  private View getCashSubmitView;

  @UiThread
  public WithdrawBankActivity_ViewBinding(WithdrawBankActivity target) {
    // Uses the window's decor view as the lookup root, so any id in the whole window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawBankActivity_ViewBinding(final WithdrawBankActivity target, View source) {
    this.target = target;

    View view;
    target.mIvOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'mIvOne'", ImageView.class);
    // The description names both the field and the method, so the error raised for a missing view
    // points to both places that depend on it.
    view = Utils.findRequiredView(source, R.id.btn_ll_one, "field 'mBtnLlOne' and method 'onViewClicked'");
    target.mBtnLlOne = Utils.castView(view, R.id.btn_ll_one, "field 'mBtnLlOne'", LinearLayout.class);
    btnLlOneView = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted by the accepted click
    // has run on the main thread, so a quick double tap on submit opens only one password dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'mIvTwo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_ll_two, "field 'mBtnLlTwo' and method 'onViewClicked'");
    target.mBtnLlTwo = Utils.castView(view, R.id.btn_ll_two, "field 'mBtnLlTwo'", LinearLayout.class);
    btnLlTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPersonName = Utils.findRequiredViewAsType(source, R.id.person_name, "field 'mPersonName'", EditText.class);
    target.mEtBankNum = Utils.findRequiredViewAsType(source, R.id.et_bank_num, "field 'mEtBankNum'", EditText.class);
    target.mEtBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'mEtBankName'", EditText.class);
    target.mLlOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'mLlOne'", LinearLayout.class);
    target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'mCompanyName'", EditText.class);
    target.mEtBankNum2 = Utils.findRequiredViewAsType(source, R.id.et_bank_num2, "field 'mEtBankNum2'", EditText.class);
    target.mEtBankName2 = Utils.findRequiredViewAsType(source, R.id.et_bank_name2, "field 'mEtBankName2'", EditText.class);
    target.mLlTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'mLlTwo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.get_cash_submit, "field 'mGetCashSubmit' and method 'onViewClicked'");
    target.mGetCashSubmit = Utils.castView(view, R.id.get_cash_submit, "field 'mGetCashSubmit'", TextView.class);
    getCashSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mActivityWithdrawBank = Utils.findRequiredViewAsType(source, R.id.activity_withdraw_bank, "field 'mActivityWithdrawBank'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawBankActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvOne = null;
    target.mBtnLlOne = null;
    target.mIvTwo = null;
    target.mBtnLlTwo = null;
    target.mPersonName = null;
    target.mEtBankNum = null;
    target.mEtBankName = null;
    target.mLlOne = null;
    target.mCompanyName = null;
    target.mEtBankNum2 = null;
    target.mEtBankName2 = null;
    target.mLlTwo = null;
    target.mGetCashSubmit = null;
    target.mActivityWithdrawBank = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the activity.
    btnLlOneView.setOnClickListener(null);
    btnLlOneView = null;
    btnLlTwoView.setOnClickListener(null);
    btnLlTwoView = null;
    getCashSubmitView.setOnClickListener(null);
    getCashSubmitView = null;
  }
}
