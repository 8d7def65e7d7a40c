/*
 * Binds GoodsSpecificationsActivity's fields to the views under a root and routes four buttons'
 * clicks to its OnClick. The constructor looks up each id, checks its type and assigns the field.
 * It also keeps the close, subtract, add and confirm views here so unbind can detach their
 * listeners. unbind clears the target reference, every bound field and those listeners, and may
 * run only once.
 */
package com.belvoro.waterplatform.activity.home;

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

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.view.RoundImageView;

public class GoodsSpecificationsActivity_ViewBinding implements Unbinder {
  private GoodsSpecificationsActivity target;

  /**
   * Kept only so unbind can remove the listeners it set, since unbind has already nulled the
   * matching activity fields by then.
   */
  private View closeView;
  private View subtractView;
  private View addView;
  private View confirmView;

  @UiThread
  public GoodsSpecificationsActivity_ViewBinding(GoodsSpecificationsActivity target) {
    // Without an explicit root, the activity's decor view is searched, so it must already hold the
    // content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsSpecificationsActivity_ViewBinding(final GoodsSpecificationsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field when the id is absent or
    // the view has another type, so a layout mismatch shows up at bind time.
    target.tvGoodsSpecificationsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goodsSpecifications_price, "field 'tvGoodsSpecificationsPrice'", TextView.class);
    target.ivGoodsSpecificationsPic = Utils.findRequiredViewAsType(source, R.id.iv_goodsSpecifications_pic, "field 'ivGoodsSpecificationsPic'", RoundImageView.class);
    // Each clickable view is fetched untyped, then cast for its field, then given a listener; the
    // description also names OnClick for the error message.
    view = Utils.findRequiredView(source, R.id.iv_goodsSpecifications_close, "field 'ivGoodsSpecificationsClose' and method 'OnClick'");
    target.ivGoodsSpecificationsClose = Utils.castView(view, R.id.iv_goodsSpecifications_close, "field 'ivGoodsSpecificationsClose'", ImageView.class);
    closeView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards to the
    // target's single OnClick, which dispatches by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.rvGoodsSpecifications = Utils.findRequiredViewAsType(source, R.id.rv_goodsSpecifications, "field 'rvGoodsSpecifications'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_goodsSpecifications_subtract, "field 'tvGoodsSpecificationsSubtract' and method 'OnClick'");
    target.tvGoodsSpecificationsSubtract = Utils.castView(view, R.id.tv_goodsSpecifications_subtract, "field 'tvGoodsSpecificationsSubtract'", TextView.class);
    subtractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.tvGoodsSpecificationsNum = Utils.findRequiredViewAsType(source, R.id.tv_goodsSpecifications_num, "field 'tvGoodsSpecificationsNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_goodsSpecifications_add, "field 'tvGoodsSpecificationsAdd' and method 'OnClick'");
    target.tvGoodsSpecificationsAdd = Utils.castView(view, R.id.tv_goodsSpecifications_add, "field 'tvGoodsSpecificationsAdd'", TextView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.llayoutGoodsSpecificationsGoodsInfo = Utils.findRequiredViewAsType(source, R.id.llayout_goodsSpecifications_goodsInfo, "field 'llayoutGoodsSpecificationsGoodsInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_goodsSpecifications_confirm, "field 'tvGoodsSpecificationsConfirm' and method 'OnClick'");
    target.tvGoodsSpecificationsConfirm = Utils.castView(view, R.id.tv_goodsSpecifications_confirm, "field 'tvGoodsSpecificationsConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.activityGoodsSpecifications = Utils.findRequiredViewAsType(source, R.id.activity_goods_specifications, "field 'activityGoodsSpecifications'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSpecificationsActivity target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodsSpecificationsPrice = null;
    target.ivGoodsSpecificationsPic = null;
    target.ivGoodsSpecificationsClose = null;
    target.rvGoodsSpecifications = null;
    target.tvGoodsSpecificationsSubtract = null;
    target.tvGoodsSpecificationsNum = null;
    target.tvGoodsSpecificationsAdd = null;
    target.llayoutGoodsSpecificationsGoodsInfo = null;
    target.tvGoodsSpecificationsConfirm = null;
    target.activityGoodsSpecifications = null;

    // Listeners are removed through the retained views because the matching target fields were
    // nulled above.
    closeView.setOnClickListener(null);
    closeView = null;
    subtractView.setOnClickListener(null);
    subtractView = null;
    addView.setOnClickListener(null);
    addView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
