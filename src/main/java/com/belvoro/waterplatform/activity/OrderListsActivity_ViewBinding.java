/*
 * Binds the tab bar and pager of OrderListsActivity by resource id and throws if either view is
 * missing or of another type. unbind clears both fields, and a second call throws.
 */
package com.belvoro.waterplatform.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.waterplatform.R;

public class OrderListsActivity_ViewBinding implements Unbinder {
  private OrderListsActivity target;

  @UiThread
  public OrderListsActivity_ViewBinding(OrderListsActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderListsActivity_ViewBinding(OrderListsActivity target, View source) {
    this.target = target;

    target.goodsOrdersTab = Utils.findRequiredViewAsType(source, R.id.goods_orders_tab, "field 'goodsOrdersTab'", TabLayout.class);
    target.goodsOrdersPager = Utils.findRequiredViewAsType(source, R.id.goods_orders_pager, "field 'goodsOrdersPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a repeated unbind fail the check above.
    this.target = null;

    target.goodsOrdersTab = null;
    target.goodsOrdersPager = null;
  }
}
