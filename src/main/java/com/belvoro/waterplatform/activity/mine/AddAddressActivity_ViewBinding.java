/*
 * Connects AddAddressActivity to its form. Two EditTexts, two TextViews and the root LinearLayout
 * are stored in the activity's fields. Three views get debounced listeners that call onViewClicked
 * with the tapped view. The iv_dingwei view is found only to attach a listener, so it has no
 * activity field, and unbind() reaches it only through the private reference kept here. unbind()
 * runs once per binding.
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

/**
 * Binds AddAddressActivity's form views; the region, locate and commit clicks go to onViewClicked.
 */
public class AddAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and nulled at the start of unbind().
   */
  private AddAddressActivity target;

  /**
   * Private copies of the three clickable views, needed because the activity's fields are cleared
   * before the listeners are removed, and one of these views has no activity field at all.
   */
  private View viewAddAddressProvince;
  private View viewCommitDataBtn;
  private View viewIvDingwei;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has a different type.
    target.mAddAddressUsername = Utils.findRequiredViewAsType(source, R.id.add_address_username, "field 'mAddAddressUsername'", EditText.class);
    target.mAddAddressPhone = Utils.findRequiredViewAsType(source, R.id.add_address_phone, "field 'mAddAddressPhone'", EditText.class);
    // Clickable views are fetched as a plain View first, so one reference serves both the listener
    // and the typed cast.
    view = Utils.findRequiredView(source, R.id.add_address_province, "field 'mAddAddressProvince' and method 'onViewClicked'");
    target.mAddAddressProvince = Utils.castView(view, R.id.add_address_province, "field 'mAddAddressProvince'", TextView.class);
    viewAddAddressProvince = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The detail and root views get no listener, so they need no private reference for unbind().
    target.mAddAddressDetail = Utils.findRequiredViewAsType(source, R.id.add_address_detail, "field 'mAddAddressDetail'", TextView.class);
    target.mActivityAddAddress = Utils.findRequiredViewAsType(source, R.id.activity_add_address, "field 'mActivityAddAddress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.commitDataBtn, "field 'mCommitDataBtn' and method 'onViewClicked'");
    target.mCommitDataBtn = Utils.castView(view, R.id.commitDataBtn, "field 'mCommitDataBtn'", TextView.class);
    viewCommitDataBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the method, so a missing view reports that onViewClicked could
    // not be bound; no cast is done because the activity stores no field for this view.
    view = Utils.findRequiredView(source, R.id.iv_dingwei, "method 'onViewClicked'");
    viewIvDingwei = view;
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
    AddAddressActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the six fields set on the activity are cleared here; iv_dingwei is handled solely
    // through its private reference below.
    target.mAddAddressUsername = null;
    target.mAddAddressPhone = null;
    target.mAddAddressProvince = null;
    target.mAddAddressDetail = null;
    target.mActivityAddAddress = null;
    target.mCommitDataBtn = null;

    // Removing the listeners drops their reference to the target.
    viewAddAddressProvince.setOnClickListener(null);
    viewAddAddressProvince = null;
    viewCommitDataBtn.setOnClickListener(null);
    viewCommitDataBtn = null;
    viewIvDingwei.setOnClickListener(null);
    viewIvDingwei = null;
  }
}
