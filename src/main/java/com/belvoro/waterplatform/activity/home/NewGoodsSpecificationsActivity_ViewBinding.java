/*
 * Binds the views of NewGoodsSpecificationsActivity's layout into the activity's fields with
 * ButterKnife, and routes taps on the close, subtract, add and confirm views to the activity's
 * OnClick method. The constructor looks up each view once under a root view and keeps the four
 * clickable ones in its own fields. unbind then nulls every bound field on the activity and
 * detaches those four listeners. Construction must follow setting the layout, and unbind may run
 * only once per instance.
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

public class NewGoodsSpecificationsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null and relies on that to reject a second call.
   */
  private NewGoodsSpecificationsActivity target;

  /**
   * With subtractView, addView and confirmView, this holds a clickable view so unbind can still
   * reach it to remove the listener after the activity's own field has been nulled.
   */
  private View closeView;

  private View subtractView;

  private View addView;

  private View confirmView;

  /**
   * Searches from the window's decor view, so any id in the whole window is reachable; the content
   * view must already be set or the required lookups fail.
   */
  @UiThread
  public NewGoodsSpecificationsActivity_ViewBinding(NewGoodsSpecificationsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewGoodsSpecificationsActivity_ViewBinding(final NewGoodsSpecificationsActivity target,
      View source) {
    this.target = target;

    // Reused scratch reference: each clickable view is found once, cast into the activity field,
    // saved in this binding and given a listener, in that order.
    View view;
    target.tvGoodsSpecificationsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goodsSpecifications_price, "field 'tvGoodsSpecificationsPrice'", TextView.class);
    target.ivGoodsSpecificationsPic = Utils.findRequiredViewAsType(source, R.id.iv_goodsSpecifications_pic, "field 'ivGoodsSpecificationsPic'", RoundImageView.class);
    // The description names both the field and the method, so the error raised for a missing id
    // says what needed the view.
    view = Utils.findRequiredView(source, R.id.iv_goodsSpecifications_close, "field 'ivGoodsSpecificationsClose' and method 'OnClick'");
    target.ivGoodsSpecificationsClose = Utils.castView(view, R.id.iv_goodsSpecifications_close, "field 'ivGoodsSpecificationsClose'", ImageView.class);
    closeView = view;
    // The anonymous listener captures target, so it keeps the activity reachable from this view
    // until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Plain lookups like this one get no listener, so unbind only nulls them.
    target.rvGoodsSpecifications = Utils.findRequiredViewAsType(source, R.id.rv_goodsSpecifications, "field 'rvGoodsSpecifications'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_goodsSpecifications_subtract, "field 'tvGoodsSpecificationsSubtract' and method 'OnClick'");
    target.tvGoodsSpecificationsSubtract = Utils.castView(view, R.id.tv_goodsSpecifications_subtract, "field 'tvGoodsSpecificationsSubtract'", TextView.class);
    subtractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvGoodsSpecificationsNum = Utils.findRequiredViewAsType(source, R.id.tv_goodsSpecifications_num, "field 'tvGoodsSpecificationsNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_goodsSpecifications_add, "field 'tvGoodsSpecificationsAdd' and method 'OnClick'");
    target.tvGoodsSpecificationsAdd = Utils.castView(view, R.id.tv_goodsSpecifications_add, "field 'tvGoodsSpecificationsAdd'", TextView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.llayoutGoodsSpecificationsGoodsInfo = Utils.findRequiredViewAsType(source, R.id.llayout_goodsSpecifications_goodsInfo, "field 'llayoutGoodsSpecificationsGoodsInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_goodsSpecifications_confirm, "field 'tvGoodsSpecificationsConfirm' and method 'OnClick'");
    target.tvGoodsSpecificationsConfirm = Utils.castView(view, R.id.tv_goodsSpecifications_confirm, "field 'tvGoodsSpecificationsConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.activityGoodsSpecifications = Utils.findRequiredViewAsType(source, R.id.activity_goods_specifications, "field 'activityGoodsSpecifications'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewGoodsSpecificationsActivity target = this.target;
    // Nulling this.target before any other step makes a repeated unbind fail here instead of
    // calling setOnClickListener on views that are already null.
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

    // Each listener holds the activity, so removing them stops a view that is still referenced
    // elsewhere from keeping the activity alive.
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
