/*
 * Binds the views of the order detail screen onto fields of an OrderDetailActivity and later
 * clears them. The constructor looks up each view by resource id under the source view, checks its
 * type and assigns it to the matching activity field. A missing or wrongly typed view throws at
 * once. The two button views send clicks through a debouncing listener to the activity's
 * onViewClicked. The binding keeps its own references to those two views so that unbind can detach
 * their listeners after clearing the activity's fields, and a second call to unbind throws.
 */
package com.belvoro.waterplatform.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.waterplatform.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound, held until unbind; null means the bindings were already cleared.
   */
  private OrderDetailActivity target;

  /**
   * Kept apart from the activity's field so unbind can still reach the view to remove its listener
   * after that field is nulled.
   */
  private View viewGoodsOrdersDetailGoodsButtonLeft;

  private View viewGoodsOrdersDetailGoodsButtonRight;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // The window's decor view is used as the search root, so every view in the activity's layout
    // can be found; the content view must already be set, or the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, with the quoted field name, when the id is absent
    // from the source or the view is not of the given class.
    target.goodsDetailTopTypeImg = Utils.findRequiredViewAsType(source, R.id.goods_detail_top_type_img, "field 'goodsDetailTopTypeImg'", ImageView.class);
    target.goodsDetailTopTypeTv = Utils.findRequiredViewAsType(source, R.id.goods_detail_top_type_tv, "field 'goodsDetailTopTypeTv'", TextView.class);
    target.goodsOrdersDetailUsername = Utils.findRequiredViewAsType(source, R.id.goods_orders_detail_username, "field 'goodsOrdersDetailUsername'", TextView.class);
    target.goodsOrdersDetailPhone = Utils.findRequiredViewAsType(source, R.id.goods_orders_detail_phone, "field 'goodsOrdersDetailPhone'", TextView.class);
    target.goodsOrdersDetailAddressDetail = Utils.findRequiredViewAsType(source, R.id.goods_orders_detail_addressDetail, "field 'goodsOrdersDetailAddressDetail'", TextView.class);
    target.goodsOrdersDetailMsgdetail = Utils.findRequiredViewAsType(source, R.id.goods_orders_detail_msgdetail, "field 'goodsOrdersDetailMsgdetail'", TextView.class);
    target.llGoodsOrdersDetailMsg = Utils.findRequiredViewAsType(source, R.id.ll_goods_orders_detail_msg, "field 'llGoodsOrdersDetailMsg'", LinearLayout.class);
    target.goodsOrdersDetailGoodImg = Utils.findRequiredViewAsType(source, R.id.goods_orders_detail_good_img, "field 'goodsOrdersDetailGoodImg'", ImageView.class);
    target.goodsOrdersDetailGoodName = Utils.findRequiredViewAsType(source, R.id.goods_orders_detail_good_name, "field 'goodsOrdersDetailGoodName'", TextView.class);
    target.goodsOrdersDetailGoodPrice = Utils.findRequiredViewAsType(source, R.id.goods_orders_detail_good_price, "field 'goodsOrdersDetailGoodPrice'", TextView.class);
    target.goodsOrdersDetailGoodNumber = Utils.findRequiredViewAsType(source, R.id.goods_orders_detail_good_number, "field 'goodsOrdersDetailGoodNumber'", TextView.class);
    target.goodsDetailOrderGoodAllPrice = Utils.findRequiredViewAsType(source, R.id.goods_detail_order_good_all_price, "field 'goodsDetailOrderGoodAllPrice'", TextView.class);
    target.goodsDetailOrderExpress = Utils.findRequiredViewAsType(source, R.id.goods_detail_order_express, "field 'goodsDetailOrderExpress'", TextView.class);
    target.goodsDetailOrderSubPrice = Utils.findRequiredViewAsType(source, R.id.goods_detail_order_sub_price, "field 'goodsDetailOrderSubPrice'", TextView.class);
    target.goodsDetailOrderCode = Utils.findRequiredViewAsType(source, R.id.goods_detail_order_code, "field 'goodsDetailOrderCode'", TextView.class);
    target.goodsDetailOrderTimes = Utils.findRequiredViewAsType(source, R.id.goods_detail_order_times, "field 'goodsDetailOrderTimes'", TextView.class);
    target.goodsDetailOrderPayTime = Utils.findRequiredViewAsType(source, R.id.goods_detail_order_pay_time, "field 'goodsDetailOrderPayTime'", TextView.class);
    target.goodsDetailOrderPayTimeLl = Utils.findRequiredViewAsType(source, R.id.goods_detail_order_pay_time_ll, "field 'goodsDetailOrderPayTimeLl'", LinearLayout.class);
    target.goodsDetailOrderPayType = Utils.findRequiredViewAsType(source, R.id.goods_detail_order_pay_type, "field 'goodsDetailOrderPayType'", TextView.class);
    target.goodsDetailOrderPayTypeLl = Utils.findRequiredViewAsType(source, R.id.goods_detail_order_pay_type_ll, "field 'goodsDetailOrderPayTypeLl'", LinearLayout.class);
    // The description names both the field and the click method, so a missing button's error
    // points at both bindings.
    view = Utils.findRequiredView(source, R.id.goods_orders_detail_goods_button_left, "field 'goodsOrdersDetailGoodsButtonLeft' and method 'onViewClicked'");
    target.goodsOrdersDetailGoodsButtonLeft = Utils.castView(view, R.id.goods_orders_detail_goods_button_left, "field 'goodsOrdersDetailGoodsButtonLeft'", TextView.class);
    viewGoodsOrdersDetailGoodsButtonLeft = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click's
    // re-enable post has run, so a double tap calls onViewClicked once; the flag is shared by all
    // such listeners, so a near-simultaneous tap on the other button is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons call the same handler with the clicked view, so the handler can tell them
        // apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_orders_detail_goods_button_right, "field 'goodsOrdersDetailGoodsButtonRight' and method 'onViewClicked'");
    target.goodsOrdersDetailGoodsButtonRight = Utils.castView(view, R.id.goods_orders_detail_goods_button_right, "field 'goodsOrdersDetailGoodsButtonRight'", TextView.class);
    viewGoodsOrdersDetailGoodsButtonRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodsOrdersDetailGoodsType = Utils.findRequiredViewAsType(source, R.id.goods_orders_detail_good_type, "field 'goodsOrdersDetailGoodsType'", TextView.class);
    // No type check here, so any View with this id is accepted.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.llGoodsOrdersDetailButtons = Utils.findRequiredViewAsType(source, R.id.ll_goods_orders_detail_buttons, "field 'llGoodsOrdersDetailButtons'", LinearLayout.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTextView'", TextView.class);
    target.mActivityOrderDetail = Utils.findRequiredViewAsType(source, R.id.activity_order_detail, "field 'mActivityOrderDetail'", RelativeLayout.class);
    target.mTvOrderDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_time, "field 'mTvOrderDetailTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled before any clearing, so a repeated call fails the
    // null check and throws instead of running twice.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer holds its views, and activity code that reads
    // these fields gets null.
    target.goodsDetailTopTypeImg = null;
    target.goodsDetailTopTypeTv = null;
    target.goodsOrdersDetailUsername = null;
    target.goodsOrdersDetailPhone = null;
    target.goodsOrdersDetailAddressDetail = null;
    target.goodsOrdersDetailMsgdetail = null;
    target.llGoodsOrdersDetailMsg = null;
    target.goodsOrdersDetailGoodImg = null;
    target.goodsOrdersDetailGoodName = null;
    target.goodsOrdersDetailGoodPrice = null;
    target.goodsOrdersDetailGoodNumber = null;
    target.goodsDetailOrderGoodAllPrice = null;
    target.goodsDetailOrderExpress = null;
    target.goodsDetailOrderSubPrice = null;
    target.goodsDetailOrderCode = null;
    target.goodsDetailOrderTimes = null;
    target.goodsDetailOrderPayTime = null;
    target.goodsDetailOrderPayTimeLl = null;
    target.goodsDetailOrderPayType = null;
    target.goodsDetailOrderPayTypeLl = null;
    target.goodsOrdersDetailGoodsButtonLeft = null;
    target.goodsOrdersDetailGoodsButtonRight = null;
    target.goodsOrdersDetailGoodsType = null;
    target.viewLine = null;
    target.llGoodsOrdersDetailButtons = null;
    target.mTextView = null;
    target.mActivityOrderDetail = null;
    target.mTvOrderDetailTime = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer hold a reference to it after unbind.
    viewGoodsOrdersDetailGoodsButtonLeft.setOnClickListener(null);
    viewGoodsOrdersDetailGoodsButtonLeft = null;
    viewGoodsOrdersDetailGoodsButtonRight.setOnClickListener(null);
    viewGoodsOrdersDetailGoodsButtonRight = null;
  }
}
