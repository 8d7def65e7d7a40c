/*
 * Looks up each view of a goods-order row inside the given source view and stores it in the
 * matching field of a GoodsOrdersdapter.ViewHolder, then clears them again on unbind. The
 * constructor does every lookup in one pass. unbind, from ButterKnife's Unbinder contract, drops
 * the holder reference and nulls each field so the holder no longer points at the row's views.
 */
package com.belvoro.waterplatform.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.waterplatform.R;

public class GoodsOrdersdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. The constructor sets it and unbind nulls it, so null means the bindings
   * were already released.
   */
  private GoodsOrdersdapter.ViewHolder target;

  @UiThread
  public GoodsOrdersdapter$ViewHolder_ViewBinding(GoodsOrdersdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is missing from source or the view is not of the stated class.
    // The quoted string names the field in that failure.
    target.itemGoodsOrderCode = Utils.findRequiredViewAsType(source, R.id.item_goods_order_code, "field 'itemGoodsOrderCode'", TextView.class);
    target.itemGoodsOrderStatus = Utils.findRequiredViewAsType(source, R.id.item_goods_order_status, "field 'itemGoodsOrderStatus'", TextView.class);
    target.itemGoodImg = Utils.findRequiredViewAsType(source, R.id.item_good_img, "field 'itemGoodImg'", ImageView.class);
    target.itemGoodName = Utils.findRequiredViewAsType(source, R.id.item_good_name, "field 'itemGoodName'", TextView.class);
    target.itemGoodType = Utils.findRequiredViewAsType(source, R.id.item_good_type, "field 'itemGoodType'", TextView.class);
    target.itemGoodPrice = Utils.findRequiredViewAsType(source, R.id.item_good_price, "field 'itemGoodPrice'", TextView.class);
    target.itemGoodNumber = Utils.findRequiredViewAsType(source, R.id.item_good_number, "field 'itemGoodNumber'", TextView.class);
    target.itemGoodAllPrice = Utils.findRequiredViewAsType(source, R.id.item_good_all_price, "field 'itemGoodAllPrice'", TextView.class);
    target.itemGoodsOrderLiftBtn = Utils.findRequiredViewAsType(source, R.id.item_goods_order_lift_btn, "field 'itemGoodsOrderLiftBtn'", TextView.class);
    target.itemGoodsOrderRightBtn = Utils.findRequiredViewAsType(source, R.id.item_goods_order_right_btn, "field 'itemGoodsOrderRightBtn'", TextView.class);
    target.itemGoodLl = Utils.findRequiredViewAsType(source, R.id.item_good_ll, "field 'itemGoodLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsOrdersdapter.ViewHolder target = this.target;
    // A second unbind call reaches this check and throws, so a binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the row's views. The holder's fields must not be read after
    // this until a new binding fills them again.
    target.itemGoodsOrderCode = null;
    target.itemGoodsOrderStatus = null;
    target.itemGoodImg = null;
    target.itemGoodName = null;
    target.itemGoodType = null;
    target.itemGoodPrice = null;
    target.itemGoodNumber = null;
    target.itemGoodAllPrice = null;
    target.itemGoodsOrderLiftBtn = null;
    target.itemGoodsOrderRightBtn = null;
    target.itemGoodLl = null;
  }
}
