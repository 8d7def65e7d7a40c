/*
 * Fills a MyTicketAdapter.ViewHolder's money, title, use-button and description fields from views
 * under the row's root, and unbind sets them back to null. The target is kept only until unbind,
 * and a second unbind throws.
 */
package com.belvoro.waterplatform.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.view.VerticalTextView;

public class MyTicketAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyTicketAdapter.ViewHolder target;

  @UiThread
  public MyTicketAdapter$ViewHolder_ViewBinding(MyTicketAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each id must exist under the row view with the stated type. Otherwise the lookup fails and
    // names the field in its message.
    target.mItemTicketMoney = Utils.findRequiredViewAsType(source, R.id.item_ticket_money, "field 'mItemTicketMoney'", TextView.class);
    target.mItemTicketTitle = Utils.findRequiredViewAsType(source, R.id.item_ticket_title, "field 'mItemTicketTitle'", TextView.class);
    // The use button is bound as a VerticalTextView, so the layout must declare that type for this
    // id.
    target.mItemTicketUseBtn = Utils.findRequiredViewAsType(source, R.id.item_ticket_use_btn, "field 'mItemTicketUseBtn'", VerticalTextView.class);
    target.mItemTicketDes = Utils.findRequiredViewAsType(source, R.id.item_ticket_des, "field 'mItemTicketDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTicketAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are cleared, the holder no longer refers to its row views.
    target.mItemTicketMoney = null;
    target.mItemTicketTitle = null;
    target.mItemTicketUseBtn = null;
    target.mItemTicketDes = null;
  }
}
