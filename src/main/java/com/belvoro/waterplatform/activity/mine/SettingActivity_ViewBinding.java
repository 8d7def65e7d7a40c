/*
 * Connects SettingActivity's views to its fields once the layout exists, and disconnects them on
 * unbind. The constructor looks up seven views by id and casts each to its field's declared type.
 * Six of them (the person info, account safe, area manage, about us and beta up rows, plus the
 * logout button) get a debounced click listener that passes the tapped view to
 * target.onViewClicked. mSettingVison is only looked up. The six clickable views are also kept in
 * private fields, so that unbind can remove their listeners after it has nulled the target's
 * fields.
 */
package com.belvoro.waterplatform.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.waterplatform.R;

/**
 * Binds SettingActivity's rows and logout button; their clicks go to onViewClicked.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind. The null check in unbind reads this
   * field.
   */
  private SettingActivity target;

  /**
   * These six fields keep their own reference to each clickable view. unbind can therefore still
   * reach the views after it has nulled the matching fields on the target.
   */
  private View viewSettingPersonInfoLl;
  private View viewSettingAccountSafeLl;
  private View viewSettingAreaManageLl;
  private View viewSettingAboutUs;
  private View viewSettingBetaUp;
  private View viewSettingLogout;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws if an id is missing from the source tree, and castView throws if the
   * found view has a different type. A layout edit that drops or retypes one of these views
   * therefore fails here, when the activity binds.
   */
  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is looked up once as a plain View and then cast for the field. That same
    // View object receives the listener and is saved for unbind.
    view = Utils.findRequiredView(source, R.id.setting_person_info_ll, "field 'mSettingPersonInfoLl' and method 'onViewClicked'");
    target.mSettingPersonInfoLl = Utils.castView(view, R.id.setting_person_info_ll, "field 'mSettingPersonInfoLl'", TextView.class);
    viewSettingPersonInfoLl = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable has run on the
    // main thread, so a fast double tap reaches onViewClicked once. The listener captures the
    // final target, so it holds the activity until unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method with the tapped view, so onViewClicked has to
        // tell the rows apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_account_safe_ll, "field 'mSettingAccountSafeLl' and method 'onViewClicked'");
    target.mSettingAccountSafeLl = Utils.castView(view, R.id.setting_account_safe_ll, "field 'mSettingAccountSafeLl'", TextView.class);
    viewSettingAccountSafeLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_area_manage_ll, "field 'mSettingAreaManageLl' and method 'onViewClicked'");
    target.mSettingAreaManageLl = Utils.castView(view, R.id.setting_area_manage_ll, "field 'mSettingAreaManageLl'", TextView.class);
    viewSettingAreaManageLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_about_us, "field 'mSettingAboutUs' and method 'onViewClicked'");
    target.mSettingAboutUs = Utils.castView(view, R.id.setting_about_us, "field 'mSettingAboutUs'", TextView.class);
    viewSettingAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_beta_up, "field 'mSettingBetaUp' and method 'onViewClicked'");
    // Unlike the other rows, setting_beta_up is cast to LinearLayout. castView throws if the
    // layout declares a different type for it.
    target.mSettingBetaUp = Utils.castView(view, R.id.setting_beta_up, "field 'mSettingBetaUp'", LinearLayout.class);
    viewSettingBetaUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mSettingVison gets no listener and no saved view field, so unbind only nulls it.
    target.mSettingVison = Utils.findRequiredViewAsType(source, R.id.dangqianbanben, "field 'mSettingVison'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_logout, "field 'mSettingLogout' and method 'onViewClicked'");
    target.mSettingLogout = Utils.castView(view, R.id.setting_logout, "field 'mSettingLogout'", Button.class);
    viewSettingLogout = view;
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
    SettingActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The target's fields are nulled first. The listeners are then cleared through the saved View
    // references, which are separate fields and are still set at this point.
    target.mSettingPersonInfoLl = null;
    target.mSettingAccountSafeLl = null;
    target.mSettingAreaManageLl = null;
    target.mSettingAboutUs = null;
    target.mSettingBetaUp = null;
    target.mSettingVison = null;
    target.mSettingLogout = null;

    // Removing the listeners drops their reference to the target.
    viewSettingPersonInfoLl.setOnClickListener(null);
    viewSettingPersonInfoLl = null;
    viewSettingAccountSafeLl.setOnClickListener(null);
    viewSettingAccountSafeLl = null;
    viewSettingAreaManageLl.setOnClickListener(null);
    viewSettingAreaManageLl = null;
    viewSettingAboutUs.setOnClickListener(null);
    viewSettingAboutUs = null;
    viewSettingBetaUp.setOnClickListener(null);
    viewSettingBetaUp = null;
    viewSettingLogout.setOnClickListener(null);
    viewSettingLogout = null;
  }
}
