/*
 * Generated ButterKnife binding for MyAccountDetailAdapter.ViewHolder. The constructor looks up
 * the title, time and amount TextViews in the item view and stores them on the holder, and unbind
 * sets them back to null.
 */
package com.belvoro.waterplatform.adapter.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.waterplatform.R;

public class MyAccountDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyAccountDetailAdapter.ViewHolder target;

  @UiThread
  public MyAccountDetailAdapter$ViewHolder_ViewBinding(MyAccountDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if source lacks the id or the view there is
    // not a TextView.
    target.itemMyAccountDetailTitle = Utils.findRequiredViewAsType(source, R.id.item_my_account_detail_title, "field 'itemMyAccountDetailTitle'", TextView.class);
    target.itemMyAccountDetailTime = Utils.findRequiredViewAsType(source, R.id.item_my_account_detail_time, "field 'itemMyAccountDetailTime'", TextView.class);
    target.itemMyAccountDetailNum = Utils.findRequiredViewAsType(source, R.id.item_my_account_detail_num, "field 'itemMyAccountDetailNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAccountDetailAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemMyAccountDetailTitle = null;
    target.itemMyAccountDetailTime = null;
    target.itemMyAccountDetailNum = null;
  }
}
