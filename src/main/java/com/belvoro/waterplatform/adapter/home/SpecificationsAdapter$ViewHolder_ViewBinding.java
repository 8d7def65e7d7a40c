/*
 * Fills a SpecificationsAdapter.ViewHolder's title text view and flow tag layout from the row
 * view, and unbind clears both. Each lookup fails if its id is missing or has the wrong type, and
 * a repeated unbind throws.
 */
package com.belvoro.waterplatform.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.view.flowlayout.FlowTagLayout;

public class SpecificationsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpecificationsAdapter.ViewHolder target;

  @UiThread
  public SpecificationsAdapter$ViewHolder_ViewBinding(SpecificationsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // ivItemBuyinfo is bound as a TextView and receives the group title text.
    target.ivItemBuyinfo = Utils.findRequiredViewAsType(source, R.id.iv_item_buyinfo, "field 'ivItemBuyinfo'", TextView.class);
    // The FlowTagLayout holds the tag options of one group.
    target.item_buyInfo = Utils.findRequiredViewAsType(source, R.id.item_buyInfo, "field 'item_buyInfo'", FlowTagLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecificationsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemBuyinfo = null;
    target.item_buyInfo = null;
  }
}
