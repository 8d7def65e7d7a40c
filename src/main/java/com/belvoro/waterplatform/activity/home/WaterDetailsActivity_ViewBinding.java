/*
 * Wires the views of a WaterDetailsActivity layout into that activity's fields and sends clicks on
 * six of them to the activity's OnClick, then undoes all of it in unbind. The constructor finds
 * each view by resource id under a source view, checks and casts it to the expected type, and
 * stores it on the target. For the clickable views it also keeps its own reference, so that unbind
 * can remove their listeners after the activity's fields have been cleared. unbind may run only
 * once per instance, because the second call finds target already null and throws.
 */
package com.belvoro.waterplatform.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.belvoro.waterplatform.R;

public class WaterDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It is set to null by unbind, which is how a repeated
   * unbind call is detected.
   */
  private WaterDetailsActivity target;

  /**
   * Clickable views are held here as well as on the target. unbind nulls the target's fields
   * before it detaches the listeners, so it needs these references to reach the views.
   */
  private View tvWaterDetailsReduceView;
  private View tvWaterDetailsAddView;
  private View tvWaterDetailsEvaluateMoreView;
  private View tvWaterDetailsBuyView;
  private View ivWaterDetailsBackView;
  private View llayoutWaterDetailsSpecificationsView;

  @UiThread
  public WaterDetailsActivity_ViewBinding(WaterDetailsActivity target) {
    // The window's decor view is the root of the lookup, so the activity's content view must
    // already be set when this runs. Otherwise every required lookup fails and throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaterDetailsActivity_ViewBinding(final WaterDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. The view is found once as a plain View, then cast for the
    // typed field and also kept raw for unbind.
    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class. The quoted text names the field in that error message.
    target.bannerWaterDetailsHome = Utils.findRequiredViewAsType(source, R.id.banner_waterDetails_home, "field 'bannerWaterDetailsHome'", ConvenientBanner.class);
    target.ivWaterDetailsBannerIndex = Utils.findRequiredViewAsType(source, R.id.iv_waterDetails_bannerIndex, "field 'ivWaterDetailsBannerIndex'", TextView.class);
    target.tvWaterDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_waterDetails_name, "field 'tvWaterDetailsName'", TextView.class);
    target.tvWaterDetailsPrice = Utils.findRequiredViewAsType(source, R.id.tv_waterDetails_price, "field 'tvWaterDetailsPrice'", TextView.class);
    target.tvWaterDetailsFreight = Utils.findRequiredViewAsType(source, R.id.tv_waterDetails_freight, "field 'tvWaterDetailsFreight'", TextView.class);
    target.tvWaterDetailsSalesVolume = Utils.findRequiredViewAsType(source, R.id.tv_waterDetails_salesVolume, "field 'tvWaterDetailsSalesVolume'", TextView.class);
    // The description names both the field and the click method, so a missing view reports that
    // both bindings could not be made.
    view = Utils.findRequiredView(source, R.id.tv_waterDetails_reduce, "field 'tvWaterDetailsReduce' and method 'OnClick'");
    target.tvWaterDetailsReduce = Utils.castView(view, R.id.tv_waterDetails_reduce, "field 'tvWaterDetailsReduce'", TextView.class);
    tvWaterDetailsReduceView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable has run on the main
    // thread, so a fast double tap produces one OnClick call. All six clickable views call the
    // same target.OnClick, which must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvWaterDetailsNum = Utils.findRequiredViewAsType(source, R.id.tv_waterDetails_num, "field 'tvWaterDetailsNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_waterDetails_add, "field 'tvWaterDetailsAdd' and method 'OnClick'");
    target.tvWaterDetailsAdd = Utils.castView(view, R.id.tv_waterDetails_add, "field 'tvWaterDetailsAdd'", TextView.class);
    tvWaterDetailsAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvWaterDetailsEvaluateNum = Utils.findRequiredViewAsType(source, R.id.tv_waterDetails_evaluateNum, "field 'tvWaterDetailsEvaluateNum'", TextView.class);
    target.ivWaterDetailsEvaluateHead = Utils.findRequiredViewAsType(source, R.id.iv_waterDetails_evaluateHead, "field 'ivWaterDetailsEvaluateHead'", ImageView.class);
    target.tvWaterDetailsEvaluateName = Utils.findRequiredViewAsType(source, R.id.tv_waterDetails_evaluateName, "field 'tvWaterDetailsEvaluateName'", TextView.class);
    target.tvWaterDetailsEvaluateTime = Utils.findRequiredViewAsType(source, R.id.tv_waterDetails_evaluateTime, "field 'tvWaterDetailsEvaluateTime'", TextView.class);
    target.tvWaterDetailsEvaluateMsg = Utils.findRequiredViewAsType(source, R.id.tv_waterDetails_evaluateMsg, "field 'tvWaterDetailsEvaluateMsg'", TextView.class);
    target.rvWaterDetailsEvaluatePic = Utils.findRequiredViewAsType(source, R.id.rv_waterDetails_evaluatePic, "field 'rvWaterDetailsEvaluatePic'", RecyclerView.class);
    // Follows the same pattern as the reduce and add buttons: a required lookup, a typed cast, a
    // saved raw reference and a debounced forward to OnClick.
    view = Utils.findRequiredView(source, R.id.tv_waterDetails_evaluateMore, "field 'tvWaterDetailsEvaluateMore' and method 'OnClick'");
    target.tvWaterDetailsEvaluateMore = Utils.castView(view, R.id.tv_waterDetails_evaluateMore, "field 'tvWaterDetailsEvaluateMore'", TextView.class);
    tvWaterDetailsEvaluateMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.llayoutWaterDetailsEvaluate = Utils.findRequiredViewAsType(source, R.id.llayout_waterDetails_evaluate, "field 'llayoutWaterDetailsEvaluate'", LinearLayout.class);
    target.svWaterDetails = Utils.findRequiredViewAsType(source, R.id.sv_waterDetails, "field 'svWaterDetails'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_waterDetails_buy, "field 'tvWaterDetailsBuy' and method 'OnClick'");
    target.tvWaterDetailsBuy = Utils.castView(view, R.id.tv_waterDetails_buy, "field 'tvWaterDetailsBuy'", TextView.class);
    tvWaterDetailsBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // castView throws if this id resolves to something that is not an ImageView, unlike the
    // TextView casts above.
    view = Utils.findRequiredView(source, R.id.iv_waterDetails_back, "field 'ivWaterDetailsBack' and method 'OnClick'");
    target.ivWaterDetailsBack = Utils.castView(view, R.id.iv_waterDetails_back, "field 'ivWaterDetailsBack'", ImageView.class);
    ivWaterDetailsBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.activityWaterDetails = Utils.findRequiredViewAsType(source, R.id.activity_water_details, "field 'activityWaterDetails'", RelativeLayout.class);
    target.wvWaterDetailsGoodsInfo = Utils.findRequiredViewAsType(source, R.id.wv_waterDetails_goodsInfo, "field 'wvWaterDetailsGoodsInfo'", WebView.class);
    target.llayoutWaterDetailsNum = Utils.findRequiredViewAsType(source, R.id.llayout_waterDetails_num, "field 'llayoutWaterDetailsNum'", LinearLayout.class);
    target.tvWaterDetailsSpecifications = Utils.findRequiredViewAsType(source, R.id.tv_waterDetails_Specifications, "field 'tvWaterDetailsSpecifications'", TextView.class);
    // The click listener goes on the LinearLayout container, so a tap anywhere in that row
    // triggers OnClick.
    view = Utils.findRequiredView(source, R.id.llayout_waterDetails_Specifications, "field 'llayoutWaterDetailsSpecifications' and method 'OnClick'");
    target.llayoutWaterDetailsSpecifications = Utils.castView(view, R.id.llayout_waterDetails_Specifications, "field 'llayoutWaterDetailsSpecifications'", LinearLayout.class);
    llayoutWaterDetailsSpecificationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The field name does not have to match the id; only the id passed here decides which view is
    // bound.
    target.mTvWaterDetailsLabel = Utils.findRequiredViewAsType(source, R.id.tv_waterDetails_label, "field 'mTvWaterDetailsLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaterDetailsActivity target = this.target;
    // A second call throws instead of passing silently, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so every later unbind call hits the guard above
    // even if this one fails partway.
    this.target = null;

    // Nulling the activity's view fields stops the activity object from keeping the whole view
    // tree reachable after unbinding.
    target.bannerWaterDetailsHome = null;
    target.ivWaterDetailsBannerIndex = null;
    target.tvWaterDetailsName = null;
    target.tvWaterDetailsPrice = null;
    target.tvWaterDetailsFreight = null;
    target.tvWaterDetailsSalesVolume = null;
    target.tvWaterDetailsReduce = null;
    target.tvWaterDetailsNum = null;
    target.tvWaterDetailsAdd = null;
    target.tvWaterDetailsEvaluateNum = null;
    target.ivWaterDetailsEvaluateHead = null;
    target.tvWaterDetailsEvaluateName = null;
    target.tvWaterDetailsEvaluateTime = null;
    target.tvWaterDetailsEvaluateMsg = null;
    target.rvWaterDetailsEvaluatePic = null;
    target.tvWaterDetailsEvaluateMore = null;
    target.llayoutWaterDetailsEvaluate = null;
    target.svWaterDetails = null;
    target.tvWaterDetailsBuy = null;
    target.ivWaterDetailsBack = null;
    target.activityWaterDetails = null;
    target.wvWaterDetailsGoodsInfo = null;
    target.llayoutWaterDetailsNum = null;
    target.tvWaterDetailsSpecifications = null;
    target.llayoutWaterDetailsSpecifications = null;
    target.mTvWaterDetailsLabel = null;

    // Each anonymous listener captures the final target parameter. Detaching them breaks the link
    // from the views back to the activity.
    tvWaterDetailsReduceView.setOnClickListener(null);
    tvWaterDetailsReduceView = null;
    tvWaterDetailsAddView.setOnClickListener(null);
    tvWaterDetailsAddView = null;
    tvWaterDetailsEvaluateMoreView.setOnClickListener(null);
    tvWaterDetailsEvaluateMoreView = null;
    tvWaterDetailsBuyView.setOnClickListener(null);
    tvWaterDetailsBuyView = null;
    ivWaterDetailsBackView.setOnClickListener(null);
    ivWaterDetailsBackView = null;
    llayoutWaterDetailsSpecificationsView.setOnClickListener(null);
    llayoutWaterDetailsSpecificationsView = null;
  }
}
