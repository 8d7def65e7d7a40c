/*
 * Connects MyTicketActivity's four view fields to views found by id, and unbind clears them again.
 * The one-argument constructor searches the activity's window decor view, and the two-argument
 * constructor searches the given root.
 */
package com.belvoro.waterplatform.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.belvoro.waterplatform.R;

public class MyTicketActivity_ViewBinding implements Unbinder {
  private MyTicketActivity target;

  @UiThread
  public MyTicketActivity_ViewBinding(MyTicketActivity target) {
    // The window's decor view is used as the root, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTicketActivity_ViewBinding(MyTicketActivity target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the given class. It fails if the view
    // is missing or has another type, and the quoted field name goes into that failure message.
    target.mMyTicketListRv = Utils.findRequiredViewAsType(source, R.id.myTicketListRv, "field 'mMyTicketListRv'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", TwinklingRefreshLayout.class);
    target.mEmptyDataIv = Utils.findRequiredViewAsType(source, R.id.emptyDataIv, "field 'mEmptyDataIv'", ImageView.class);
    target.ticketNumberTv = Utils.findRequiredViewAsType(source, R.id.ticketNumberTv, "field 'ticketNumberTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTicketActivity target = this.target;
    // A second unbind throws, because the target reference is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, so the activity no longer holds on to its old layout.
    target.mMyTicketListRv = null;
    target.mRefresh = null;
    target.mEmptyDataIv = null;
    target.ticketNumberTv = null;
  }
}
