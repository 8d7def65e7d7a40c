/*
 * Connects the widgets of a bind-phone screen to the matching fields of a BindPhoneActivity and
 * sends their clicks to its single onViewClicked method. The constructor looks up each view by
 * resource id under a root view and stores it in the activity's field. For clickable views it also
 * keeps its own reference and attaches a debouncing listener that forwards the click. unbind() is
 * meant to be called once: it clears every activity field, removes every listener this class
 * attached, and drops its references. A second call throws.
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

public class BindPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), and that null is how a repeated unbind is detected. Until then it
     * holds the activity whose fields were filled.
     */
    private BindPhoneActivity target;

    /**
     * Kept so unbind() can detach the listeners even after the activity's own fields have been
     * nulled.
     */
    private View viewBindPhoneTv;
    private View viewBindAccountTv;

    /**
     * This is the only reference held to the registerTipBtn view, because the activity has no
     * field for it and the view is bound only for its click.
     */
    private View viewRegisterTipBtn;
    private View viewRegisterSelectorLl1;
    private View viewRegisterSelectorLl2;
    private View viewRegisterSelectorLl3;
    private View viewForgetPwdGetCodeBtn;
    private View viewRegisterCityTv;
    private View viewForgetPwdSureBtn;
    private View viewRegisterAgreeBtn;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set; otherwise the required lookups fail.
     */
    @UiThread
    public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any view of the target can be passed as the root, as long as every id looked up below lies
     * somewhere under it.
     */
    @UiThread
    public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not under source, and the description string is
        // used in that error. Binding stops at the first missing view, which leaves the fields
        // after it unset.
        view = Utils.findRequiredView(source, R.id.bindPhoneTv, "field 'mBindPhoneTv' and method 'onViewClicked'");
        // castView checks that the found view is a TextView and fails with the same kind of
        // descriptive error if it is not.
        target.mBindPhoneTv = Utils.castView(view, R.id.bindPhoneTv, "field 'mBindPhoneTv'", TextView.class);
        viewBindPhoneTv = view;
        // Every clickable view gets a DebouncingOnClickListener that ends in the same
        // target.onViewClicked. The activity therefore tells the buttons apart by the id of the
        // view it is given.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bindAccountTv, "field 'mBindAccountTv' and method 'onViewClicked'");
        target.mBindAccountTv = Utils.castView(view, R.id.bindAccountTv, "field 'mBindAccountTv'", TextView.class);
        viewBindAccountTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // For views the activity only reads or changes, lookup and cast are done in one call, and
        // no listener or extra reference is kept.
        target.mBindPhonePhoneEt = Utils.findRequiredViewAsType(source, R.id.bind_phone_phone_et, "field 'mBindPhonePhoneEt'", EditText.class);
        target.mForgetPwdCodeEt = Utils.findRequiredViewAsType(source, R.id.forget_pwd_code_et, "field 'mForgetPwdCodeEt'", EditText.class);

        view = Utils.findRequiredView(source, R.id.forget_pwd_get_code_btn, "field 'mForgetPwdGetCodeBtn' and method 'onViewClicked'");
        target.mForgetPwdGetCodeBtn = Utils.castView(view, R.id.forget_pwd_get_code_btn, "field 'mForgetPwdGetCodeBtn'", TextView.class);
        viewForgetPwdGetCodeBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mForgetPwdPwdEt = Utils.findRequiredViewAsType(source, R.id.forget_pwd_pwd_et, "field 'mForgetPwdPwdEt'", EditText.class);
        target.mForgetPwdAgainEt = Utils.findRequiredViewAsType(source, R.id.forget_pwd_again_et, "field 'mForgetPwdAgainEt'", EditText.class);
        target.mBindAccountPhoneEt = Utils.findRequiredViewAsType(source, R.id.bind_account_phone_et, "field 'mBindAccountPhoneEt'", EditText.class);
        target.mBindAccountPasswordEt = Utils.findRequiredViewAsType(source, R.id.bind_account_password_et, "field 'mBindAccountPasswordEt'", EditText.class);
        target.mBindAccountLl = Utils.findRequiredViewAsType(source, R.id.bind_account_ll, "field 'mBindAccountLl'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.forget_pwd_sure_btn, "field 'mForgetPwdSureBtn' and method 'onViewClicked'");
        target.mForgetPwdSureBtn = Utils.castView(view, R.id.forget_pwd_sure_btn, "field 'mForgetPwdSureBtn'", TextView.class);
        viewForgetPwdSureBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views are looked up in declaration order, not layout order. A reorder changes only which
        // missing view is reported first.
        target.mBindPhoneLl = Utils.findRequiredViewAsType(source, R.id.bind_phone_ll, "field 'mBindPhoneLl'", LinearLayout.class);
        target.mRegisterSelectorIv1 = Utils.findRequiredViewAsType(source, R.id.register_selector_iv1, "field 'mRegisterSelectorIv1'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.register_selector_ll1, "field 'mRegisterSelectorLl1' and method 'onViewClicked'");
        target.mRegisterSelectorLl1 = Utils.castView(view, R.id.register_selector_ll1, "field 'mRegisterSelectorLl1'", LinearLayout.class);
        viewRegisterSelectorLl1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRegisterSelectorIv2 = Utils.findRequiredViewAsType(source, R.id.register_selector_iv2, "field 'mRegisterSelectorIv2'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.register_selector_ll2, "field 'mRegisterSelectorLl2' and method 'onViewClicked'");
        target.mRegisterSelectorLl2 = Utils.castView(view, R.id.register_selector_ll2, "field 'mRegisterSelectorLl2'", LinearLayout.class);
        viewRegisterSelectorLl2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.mRegisterSelectorIv3 = Utils.findRequiredViewAsType(source, R.id.register_selector_iv3, "field 'mRegisterSelectorIv3'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.register_selector_ll3, "field 'mRegisterSelectorLl3' and method 'onViewClicked'");
        target.mRegisterSelectorLl3 = Utils.castView(view, R.id.register_selector_ll3, "field 'mRegisterSelectorLl3'", LinearLayout.class);
        viewRegisterSelectorLl3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mBindPhoneTypeLl = Utils.findRequiredViewAsType(source, R.id.bind_phone_type_ll, "field 'mBindPhoneTypeLl'", LinearLayout.class);

        // The activity field has the snake-case name register_city_tv, unlike the m-prefixed
        // fields around it. The description string repeats that name so errors point at it.
        view = Utils.findRequiredView(source, R.id.register_city_tv, "field 'register_city_tv' and method 'onViewClicked'");
        target.register_city_tv = Utils.castView(view, R.id.register_city_tv, "field 'register_city_tv'", TextView.class);
        viewRegisterCityTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Bound as an ImageView, unlike the other clickable views, which are TextView or
        // LinearLayout. A layout change to another widget type fails at the cast.
        view = Utils.findRequiredView(source, R.id.registerAgreeBtn, "field 'mRegisterAgreeBtn' and method 'onViewClicked'");
        target.mRegisterAgreeBtn = Utils.castView(view, R.id.registerAgreeBtn, "field 'mRegisterAgreeBtn'", ImageView.class);
        viewRegisterAgreeBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only a click handler is bound here, and no activity field is assigned.
        view = Utils.findRequiredView(source, R.id.registerTipBtn, "method 'onViewClicked'");
        viewRegisterTipBtn = view;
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
        BindPhoneActivity target = this.target;
        if (target == null) {
            // A second unbind, or unbind after a failed construction left target null, ends here
            // rather than setting fields again.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the field writes, so the guard above rejects any later call even if
        // something below throws.
        this.target = null;

        // Every field the constructor assigned is reset here. registerTipBtn has no field and so
        // appears only in the listener section.
        target.mBindPhoneTv = null;
        target.mBindAccountTv = null;
        target.mBindPhonePhoneEt = null;
        target.mForgetPwdCodeEt = null;
        target.mForgetPwdGetCodeBtn = null;
        target.mForgetPwdPwdEt = null;
        target.mForgetPwdAgainEt = null;
        target.mBindAccountPhoneEt = null;
        target.mBindAccountPasswordEt = null;
        target.mBindAccountLl = null;
        target.mForgetPwdSureBtn = null;
        target.mBindPhoneLl = null;
        target.mRegisterSelectorIv1 = null;
        target.mRegisterSelectorLl1 = null;
        target.mRegisterSelectorIv2 = null;
        target.mRegisterSelectorLl2 = null;
        target.mRegisterSelectorIv3 = null;
        target.mRegisterSelectorLl3 = null;
        target.mBindPhoneTypeLl = null;
        target.register_city_tv = null;
        target.mRegisterAgreeBtn = null;
        // Each anonymous listener captures target. Removing it stops a view that outlives the
        // activity from keeping the activity reachable, and the saved reference is then dropped
        // too.
        viewBindPhoneTv.setOnClickListener(null);
        viewBindPhoneTv = null;
        viewBindAccountTv.setOnClickListener(null);
        viewBindAccountTv = null;
        viewForgetPwdGetCodeBtn.setOnClickListener(null);
        viewForgetPwdGetCodeBtn = null;
        viewForgetPwdSureBtn.setOnClickListener(null);
        viewForgetPwdSureBtn = null;
        viewRegisterSelectorLl1.setOnClickListener(null);
        viewRegisterSelectorLl1 = null;
        viewRegisterSelectorLl2.setOnClickListener(null);
        viewRegisterSelectorLl2 = null;
        viewRegisterSelectorLl3.setOnClickListener(null);
        viewRegisterSelectorLl3 = null;
        viewRegisterCityTv.setOnClickListener(null);
        viewRegisterCityTv = null;
        viewRegisterAgreeBtn.setOnClickListener(null);
        viewRegisterAgreeBtn = null;
        viewRegisterTipBtn.setOnClickListener(null);
        viewRegisterTipBtn = null;
    }
}
