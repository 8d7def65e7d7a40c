/*
 * Links a SendTicketAdapter.ViewHolder's selector image, money, title, second-title and container
 * fields to views under the row root, and unbind clears them. The target reference is dropped on
 * unbind, so a second call throws IllegalStateException.
 */
package com.belvoro.waterplatform.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.waterplatform.R;

public class SendTicketAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SendTicketAdapter.ViewHolder target;

  @UiThread
  public SendTicketAdapter$ViewHolder_ViewBinding(SendTicketAdapter.ViewHolder target, View source) {
    this.target = target;

    // The selector image's selected state shows whether a ticket is chosen in the row.
    target.mItemSendTicketSelector = Utils.findRequiredViewAsType(source, R.id.item_send_ticket_selector, "field 'mItemSendTicketSelector'", ImageView.class);
    target.mItemTicketMoney = Utils.findRequiredViewAsType(source, R.id.item_ticket_money, "field 'mItemTicketMoney'", TextView.class);
    target.mItemTicketTitle = Utils.findRequiredViewAsType(source, R.id.item_ticket_title, "field 'mItemTicketTitle'", TextView.class);
    target.mItemTicketTitle1 = Utils.findRequiredViewAsType(source, R.id.item_ticket_title1, "field 'mItemTicketTitle1'", TextView.class);
    // The container LinearLayout is the row's click target in the adapter.
    target.mItemSendTicketLl = Utils.findRequiredViewAsType(source, R.id.item_send_ticket_ll, "field 'mItemSendTicketLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendTicketAdapter.ViewHolder target = this.target;
    // The null target marks bindings that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All five fields are nulled so the holder releases its row views.
    target.mItemSendTicketSelector = null;
    target.mItemTicketMoney = null;
    target.mItemTicketTitle = null;
    target.mItemTicketTitle1 = null;
    target.mItemSendTicketLl = null;
  }
}
