/*
 * Generated ButterKnife binding that fills the four view fields of BuyRecordAdapter.ViewHolder
 * from an item view and clears them again on unbind.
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

public class BuyRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BuyRecordAdapter.ViewHolder target;

  @UiThread
  public BuyRecordAdapter$ViewHolder_ViewBinding(BuyRecordAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the view by id in source and casts it to the given class. ButterKnife
    // throws if a required id is absent or has another type, naming the field from the description
    // string.
    target.itemTvBuyRecordType = Utils.findRequiredViewAsType(source, R.id.item_tv_buyRecord_type, "field 'itemTvBuyRecordType'", TextView.class);
    target.itemTvBuyRecordNum = Utils.findRequiredViewAsType(source, R.id.item_tv_buyRecord_num, "field 'itemTvBuyRecordNum'", TextView.class);
    target.itemTvBuyRecordTime = Utils.findRequiredViewAsType(source, R.id.item_tv_buyRecord_time, "field 'itemTvBuyRecordTime'", TextView.class);
    target.itemLlayoutBuyRecord = Utils.findRequiredViewAsType(source, R.id.item_llayout_buyRecord, "field 'itemLlayoutBuyRecord'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyRecordAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of passing silently, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTvBuyRecordType = null;
    target.itemTvBuyRecordNum = null;
    target.itemTvBuyRecordTime = null;
    target.itemLlayoutBuyRecord = null;
  }
}
