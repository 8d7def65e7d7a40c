/*
 * Binds the list, refresh layout, empty-state image and commit button of a SendTicketActivity
 * layout to its fields. A click on the commit button goes to onViewClicked(), which takes no
 * arguments. The one-argument constructor searches the activity's window decor view. unbind()
 * nulls the four fields, removes the button listener and clears its own reference; a second call
 * throws IllegalStateException.
 */
package com.belvoro.waterplatform.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.belvoro.waterplatform.R;

public class SendTicketActivity_ViewBinding implements Unbinder {
  private SendTicketActivity target;

  /**
   * Kept so unbind() can detach the listener after the activity's field has been nulled.
   */
  private View viewSendTicketCommit;

  @UiThread
  public SendTicketActivity_ViewBinding(SendTicketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendTicketActivity_ViewBinding(final SendTicketActivity target, View source) {
    this.target = target;

    View view;
    target.mSendTicketListRv = Utils.findRequiredViewAsType(source, R.id.send_ticket_list_rv, "field 'mSendTicketListRv'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", TwinklingRefreshLayout.class);
    target.mEmptyDataIv = Utils.findRequiredViewAsType(source, R.id.emptyDataIv, "field 'mEmptyDataIv'", ImageView.class);
    // The view is looked up as a plain View first, because the listener is set on it while the
    // field needs it cast to TextView.
    view = Utils.findRequiredView(source, R.id.sendTicketCommit, "field 'mSendTicketCommit' and method 'onViewClicked'");
    target.mSendTicketCommit = Utils.castView(view, R.id.sendTicketCommit, "field 'mSendTicketCommit'", TextView.class);
    viewSendTicketCommit = view;
    // Debounced, so rapid repeated taps on the commit button call onViewClicked() once per
    // main-thread cycle.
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
    SendTicketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSendTicketListRv = null;
    target.mRefresh = null;
    target.mEmptyDataIv = null;
    target.mSendTicketCommit = null;

    viewSendTicketCommit.setOnClickListener(null);
    viewSendTicketCommit = null;
  }
}
