/*
 * Connects a MyAccountActivity's five view fields to the views in its layout, and later clears
 * them. The constructor looks each view up by id under a root view and stores it in the activity's
 * field. unbind then drops the activity reference and nulls the same five fields.
 */
package com.belvoro.waterplatform.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.belvoro.waterplatform.R;

public class MyAccountActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private MyAccountActivity target;

  @UiThread
  public MyAccountActivity_ViewBinding(MyAccountActivity target) {
    // With no root given, the search starts at the activity window's decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAccountActivity_ViewBinding(MyAccountActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent or the view has
    // another type. A layout lacking any of these ids cannot be bound.
    target.mMyAccountMoney = Utils.findRequiredViewAsType(source, R.id.my_account_money, "field 'mMyAccountMoney'", TextView.class);
    target.mMyAccountMoneyDetailsRv = Utils.findRequiredViewAsType(source, R.id.my_account_money_details_rv, "field 'mMyAccountMoneyDetailsRv'", RecyclerView.class);
    target.mMyAccountMoneyDetailsRefresh = Utils.findRequiredViewAsType(source, R.id.my_account_money_details_refresh, "field 'mMyAccountMoneyDetailsRefresh'", TwinklingRefreshLayout.class);
    target.mMyAccountMoneyDetailsNoDataImg = Utils.findRequiredViewAsType(source, R.id.my_account_money_details_no_data_img, "field 'mMyAccountMoneyDetailsNoDataImg'", ImageView.class);
    target.mActivityMyAccount = Utils.findRequiredViewAsType(source, R.id.activity_my_account, "field 'mActivityMyAccount'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the check above.
    this.target = null;

    target.mMyAccountMoney = null;
    target.mMyAccountMoneyDetailsRv = null;
    target.mMyAccountMoneyDetailsRefresh = null;
    target.mMyAccountMoneyDetailsNoDataImg = null;
    target.mActivityMyAccount = null;
  }
}
