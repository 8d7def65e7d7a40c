/*
 * Connects ChoiceAddressActivity's four view fields to views looked up by id under a root view,
 * and clears them again on unbind. The one-argument constructor uses the activity window's decor
 * view as that root. Each lookup goes through Utils.findRequiredViewAsType, passing the quoted
 * field name as the text used when the view is not found.
 */
package com.belvoro.waterplatform.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.belvoro.waterplatform.R;

public class ChoiceAddressActivity_ViewBinding implements Unbinder {
  private ChoiceAddressActivity target;

  @UiThread
  public ChoiceAddressActivity_ViewBinding(ChoiceAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceAddressActivity_ViewBinding(ChoiceAddressActivity target, View source) {
    this.target = target;

    target.rvChoiceAddress = Utils.findRequiredViewAsType(source, R.id.rv_choiceAddress, "field 'rvChoiceAddress'", RecyclerView.class);
    target.refreshChoiceAddress = Utils.findRequiredViewAsType(source, R.id.refresh_choiceAddress, "field 'refreshChoiceAddress'", TwinklingRefreshLayout.class);
    target.ivChoiceAddressNoData = Utils.findRequiredViewAsType(source, R.id.iv_choiceAddress_noData, "field 'ivChoiceAddressNoData'", ImageView.class);
    target.activityChoiceAddress = Utils.findRequiredViewAsType(source, R.id.activity_choice_address, "field 'activityChoiceAddress'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceAddressActivity target = this.target;
    // unbind can run once only. target is set to null before the fields are cleared, so a second
    // call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvChoiceAddress = null;
    target.refreshChoiceAddress = null;
    target.ivChoiceAddressNoData = null;
    target.activityChoiceAddress = null;
  }
}
