/*
 * Resolves AccountSafeActivity's view fields by id under a root view and attaches click listeners
 * to two rows that forward to onViewClicked. unbind reverses this. The one-argument constructor
 * uses the window's decor view as the root, so lookups search the whole activity window. Each
 * lookup is required, and a missing or wrongly typed view fails with the quoted description naming
 * the field. unbind may run only once per binding.
 */
package com.belvoro.waterplatform.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.waterplatform.R;

public class AccountSafeActivity_ViewBinding implements Unbinder {
    private AccountSafeActivity target;

    /**
     * These are kept separately from the target's fields so unbind can still detach the listeners
     * after it has nulled those fields.
     */
    private View viewChangeLoginPwdLl;
    private View viewSetPayPwdLl;

    @UiThread
    public AccountSafeActivity_ViewBinding(AccountSafeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountSafeActivity_ViewBinding(final AccountSafeActivity target, View source) {
        this.target = target;

        View view;
        // Throws when the id is absent; the description string becomes part of the error message.
        view = Utils.findRequiredView(source, R.id.change_login_pwd_ll, "field 'mChangeLoginPwdLl' and method 'onViewClicked'");
        target.mChangeLoginPwdLl = Utils.castView(view, R.id.change_login_pwd_ll, "field 'mChangeLoginPwdLl'", LinearLayout.class);
        viewChangeLoginPwdLl = view;
        // The debouncing listener drops a second click arriving before its reset runs on the main
        // thread, so a quick double tap opens one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.set_pay_pwd_ll, "field 'mSetPayPwdLl' and method 'onViewClicked'");
        target.mSetPayPwdLl = Utils.castView(view, R.id.set_pay_pwd_ll, "field 'mSetPayPwdLl'", LinearLayout.class);
        viewSetPayPwdLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These lookups fetch and cast in one call and attach no listener, matching the rows that
        // onViewClicked does not handle.
        target.mNoPayPwdLl = Utils.findRequiredViewAsType(source, R.id.no_pay_pwd_ll, "field 'mNoPayPwdLl'", LinearLayout.class);
        target.mChangePayPwdLl = Utils.findRequiredViewAsType(source, R.id.change_pay_pwd_ll, "field 'mChangePayPwdLl'", LinearLayout.class);
        target.mGetPayPwdLl = Utils.findRequiredViewAsType(source, R.id.get_pay_pwd_ll, "field 'mGetPayPwdLl'", LinearLayout.class);
        target.mHasPayPwdLl = Utils.findRequiredViewAsType(source, R.id.has_pay_pwd_ll, "field 'mHasPayPwdLl'", LinearLayout.class);
        target.mActivityAccountSafe = Utils.findRequiredViewAsType(source, R.id.activity_account_safe, "field 'mActivityAccountSafe'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountSafeActivity target = this.target;
        // A second unbind throws, because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mChangeLoginPwdLl = null;
        target.mSetPayPwdLl = null;
        target.mNoPayPwdLl = null;
        target.mChangePayPwdLl = null;
        target.mGetPayPwdLl = null;
        target.mHasPayPwdLl = null;
        target.mActivityAccountSafe = null;

        // The anonymous listeners capture target. Clearing them stops the views from keeping the
        // activity reachable after unbinding.
        viewChangeLoginPwdLl.setOnClickListener(null);
        viewChangeLoginPwdLl = null;
        viewSetPayPwdLl.setOnClickListener(null);
        viewSetPayPwdLl = null;
    }
}
