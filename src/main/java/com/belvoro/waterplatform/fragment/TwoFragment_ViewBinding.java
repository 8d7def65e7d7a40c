/*
 * Connects a TwoFragment to its inflated layout. The constructor finds each required view by id,
 * casts it and stores it in the fragment's field, and routes clicks on sale_detail_btn to
 * onViewClicked. unbind reverses this by nulling every field and detaching the click listener, and
 * a second call throws because target is already cleared.
 */
package com.belvoro.waterplatform.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.belvoro.waterplatform.R;

public class TwoFragment_ViewBinding implements Unbinder {
  private TwoFragment target;

  private View saleDetailBtnView;

  @UiThread
  public TwoFragment_ViewBinding(final TwoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name in its message when the id is
    // missing or the view has another type.
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'mHeadIv'", ImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'mUserName'", TextView.class);
    target.mSaleYearCardTotalNumTv = Utils.findRequiredViewAsType(source, R.id.saleYearCardTotalNumTv, "field 'mSaleYearCardTotalNumTv'", TextView.class);
    target.mDownTotalTv = Utils.findRequiredViewAsType(source, R.id.downTotalTv, "field 'mDownTotalTv'", TextView.class);
    target.mMyDownListRv = Utils.findRequiredViewAsType(source, R.id.myDownListRv, "field 'mMyDownListRv'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", TwinklingRefreshLayout.class);
    target.emptyDataIv = Utils.findRequiredViewAsType(source, R.id.emptyDataIv, "field 'emptyDataIv'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.sale_detail_btn, "field 'mSaleDetailBtn' and method 'onViewClicked'");
    target.mSaleDetailBtn = Utils.castView(view, R.id.sale_detail_btn, "field 'mSaleDetailBtn'", LinearLayout.class);
    // Kept so that unbind can clear the listener even after the fragment's field has been nulled.
    saleDetailBtnView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap starts one request and opens
    // one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    target.mHeadIv = null;
    target.mUserName = null;
    target.mSaleYearCardTotalNumTv = null;
    target.mDownTotalTv = null;
    target.mMyDownListRv = null;
    target.mRefresh = null;
    target.emptyDataIv = null;
    target.mSaleDetailBtn = null;

    saleDetailBtnView.setOnClickListener(null);
    saleDetailBtnView = null;
  }
}
