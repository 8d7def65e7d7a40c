/*
 * Binds GoodOrderFragment's RecyclerView and refresh-layout fields from its inflated view, and
 * nulls them again when unbind is called.
 */
package com.belvoro.waterplatform.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.belvoro.waterplatform.R;

public class GoodOrderFragment_ViewBinding implements Unbinder {
  private GoodOrderFragment target;

  @UiThread
  public GoodOrderFragment_ViewBinding(GoodOrderFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from the view or points to a view of the wrong type.
    target.goodsOrdersRv = Utils.findRequiredViewAsType(source, R.id.goods_orders_rv, "field 'goodsOrdersRv'", RecyclerView.class);
    target.gooosOrderRefresh = Utils.findRequiredViewAsType(source, R.id.gooos_order_refresh, "field 'gooosOrderRefresh'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodOrderFragment target = this.target;
    // A second unbind throws because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsOrdersRv = null;
    target.gooosOrderRefresh = null;
  }
}
