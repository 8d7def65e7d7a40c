/*
 * Fills the name, count and clickable-layout fields of a second-level sale cell from its inflated
 * view, and clears them in unbind.
 */
package com.belvoro.waterplatform.adapter.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.waterplatform.R;

public class SaleDetailSecondAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SaleDetailSecondAdapter.ViewHolder target;

  @UiThread
  public SaleDetailSecondAdapter$ViewHolder_ViewBinding(SaleDetailSecondAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvItemSaleDetailSecondName = Utils.findRequiredViewAsType(source, R.id.tv_item_sale_detail_second_name, "field 'mTvItemSaleDetailSecondName'", TextView.class);
    // This id matches the one the outer sale row binds, but the lookup runs only inside this
    // cell's view, so it finds the cell's own count.
    target.mTvItemSaleDetailNum = Utils.findRequiredViewAsType(source, R.id.tv_item_sale_detail_num, "field 'mTvItemSaleDetailNum'", TextView.class);
    // The clickable area is read from btn_item_sale_detail_second_ll into a field named like the
    // outer row's button.
    target.mBtnItemSaleDetailLl = Utils.findRequiredViewAsType(source, R.id.btn_item_sale_detail_second_ll, "field 'mBtnItemSaleDetailLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleDetailSecondAdapter.ViewHolder target = this.target;
    // Throwing on a null target lets unbind succeed only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvItemSaleDetailSecondName = null;
    target.mTvItemSaleDetailNum = null;
    target.mBtnItemSaleDetailLl = null;
  }
}
