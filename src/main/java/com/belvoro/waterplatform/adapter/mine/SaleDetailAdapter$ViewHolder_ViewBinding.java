/*
 * Binds the four views of a sale-detail row onto the row's holder: the name text, the count text,
 * the clickable header layout and the nested list. unbind releases the same four fields.
 */
package com.belvoro.waterplatform.adapter.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.waterplatform.R;

public class SaleDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SaleDetailAdapter.ViewHolder target;

  @UiThread
  public SaleDetailAdapter$ViewHolder_ViewBinding(SaleDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvItemSaleDetailName = Utils.findRequiredViewAsType(source, R.id.tv_item_sale_detail_name, "field 'mTvItemSaleDetailName'", TextView.class);
    target.mTvItemSaleDetailNum = Utils.findRequiredViewAsType(source, R.id.tv_item_sale_detail_num, "field 'mTvItemSaleDetailNum'", TextView.class);
    // The header must be a LinearLayout in the layout, or the type check fails with this field
    // name in the message.
    target.mBtnItemSaleDetailLl = Utils.findRequiredViewAsType(source, R.id.btn_item_sale_detail_ll, "field 'mBtnItemSaleDetailLl'", LinearLayout.class);
    // The nested list is fetched as a RecyclerView so the adapter can give it its own layout
    // manager and adapter.
    target.mRvItemSaleDetail = Utils.findRequiredViewAsType(source, R.id.rv_item_sale_detail, "field 'mRvItemSaleDetail'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields turns a second unbind into an IllegalStateException.
    this.target = null;

    target.mTvItemSaleDetailName = null;
    target.mTvItemSaleDetailNum = null;
    target.mBtnItemSaleDetailLl = null;
    target.mRvItemSaleDetail = null;
  }
}
