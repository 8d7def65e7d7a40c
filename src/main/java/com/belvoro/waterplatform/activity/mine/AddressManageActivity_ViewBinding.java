/*
 * Connects AddressManageActivity's annotated view fields to views found under a root view and
 * routes clicks on addAddressBtn to onViewClicked. The one-argument constructor uses the window's
 * decor view as that root; each required lookup throws if its id is missing or has the wrong type.
 * unbind clears the fields and the click listener and may run only once.
 */
package com.belvoro.waterplatform.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.belvoro.waterplatform.R;

public class AddressManageActivity_ViewBinding implements Unbinder {
  private AddressManageActivity target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View viewAddAddressBtn;

  @UiThread
  public AddressManageActivity_ViewBinding(AddressManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressManageActivity_ViewBinding(final AddressManageActivity target, View source) {
    this.target = target;

    View view;
    target.mEmptyDataIv = Utils.findRequiredViewAsType(source, R.id.emptyDataIv, "field 'mEmptyDataIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.addAddressBtn, "field 'mAddAddressBtn' and method 'onViewClicked'");
    target.mAddAddressBtn = Utils.castView(view, R.id.addAddressBtn, "field 'mAddAddressBtn'", TextView.class);
    viewAddAddressBtn = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap opens the add
    // screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mAddressListRv = Utils.findRequiredViewAsType(source, R.id.addressListRv, "field 'mAddressListRv'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", TwinklingRefreshLayout.class);
    target.mAddressManageLl = Utils.findRequiredViewAsType(source, R.id.address_manage_ll, "field 'mAddressManageLl'", LinearLayout.class);
    target.mActivityAddressManage = Utils.findRequiredViewAsType(source, R.id.activity_address_manage, "field 'mActivityAddressManage'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressManageActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later unbind fails at the check above.
    this.target = null;

    target.mEmptyDataIv = null;
    target.mAddAddressBtn = null;
    target.mAddressListRv = null;
    target.mRefresh = null;
    target.mAddressManageLl = null;
    target.mActivityAddressManage = null;

    // Removing the listener drops its reference to the activity held by the button.
    viewAddAddressBtn.setOnClickListener(null);
    viewAddAddressBtn = null;
  }
}
