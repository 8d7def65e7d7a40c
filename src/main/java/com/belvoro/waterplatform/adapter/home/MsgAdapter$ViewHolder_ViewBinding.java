/*
 * Fills a MsgAdapter row holder's title, time and content text views from that row's view, and
 * nulls all three fields on unbind. Each lookup throws if its id is missing or the view is not a
 * TextView. A second unbind throws because the first one cleared target.
 */
package com.belvoro.waterplatform.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.waterplatform.R;

public class MsgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MsgAdapter.ViewHolder target;

  /**
   * The holder passes its own item view as source, so the ids are looked up only inside that row.
   */
  @UiThread
  public MsgAdapter$ViewHolder_ViewBinding(MsgAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mItemMsgTitle = Utils.findRequiredViewAsType(source, R.id.item_msg_title, "field 'mItemMsgTitle'", TextView.class);
    target.mItemMsgTime = Utils.findRequiredViewAsType(source, R.id.item_msg_time, "field 'mItemMsgTime'", TextView.class);
    target.mItemMsgContent = Utils.findRequiredViewAsType(source, R.id.item_msg_content, "field 'mItemMsgContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemMsgTitle = null;
    target.mItemMsgTime = null;
    target.mItemMsgContent = null;
  }
}
