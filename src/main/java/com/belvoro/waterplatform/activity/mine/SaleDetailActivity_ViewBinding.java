/*
 * Binds the RecyclerView of a SaleDetailActivity layout to its mRvSaleDetailLl field and clears
 * that field in unbind(); it adds no click handlers. The one-argument constructor searches the
 * activity's window decor view, and a second unbind() call throws IllegalStateException.
 */
package com.belvoro.waterplatform.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.waterplatform.R;

public class SaleDetailActivity_ViewBinding implements Unbinder {
  private SaleDetailActivity target;

  @UiThread
  public SaleDetailActivity_ViewBinding(SaleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleDetailActivity_ViewBinding(SaleDetailActivity target, View source) {
    this.target = target;

    target.mRvSaleDetailLl = Utils.findRequiredViewAsType(source, R.id.rv_sale_detail_ll, "field 'mRvSaleDetailLl'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSaleDetailLl = null;
  }
}
