/*
 * Looks up ten views of a worker order row by id and stores them on the row's holder. They are the
 * order number and state, the product picture, name, price, quantity and total, the action button,
 * the whole-row layout and the specification label. unbind clears the same ten fields.
 */
package com.belvoro.waterplatform.adapter.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.waterplatform.R;

public class WorkerCentralAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WorkerCentralAdapter.ViewHolder target;

  @UiThread
  public WorkerCentralAdapter$ViewHolder_ViewBinding(WorkerCentralAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field when the id is absent or
    // holds another view class, so the layout and the holder must keep to the same ids and types.
    target.itemTvWorkerCentralOrderNum = Utils.findRequiredViewAsType(source, R.id.item_tv_workerCentral_orderNum, "field 'itemTvWorkerCentralOrderNum'", TextView.class);
    target.itemTvWorkerCentralOrderState = Utils.findRequiredViewAsType(source, R.id.item_tv_workerCentral_orderState, "field 'itemTvWorkerCentralOrderState'", TextView.class);
    target.itemIvWorkerCentralPic = Utils.findRequiredViewAsType(source, R.id.item_iv_workerCentral_pic, "field 'itemIvWorkerCentralPic'", ImageView.class);
    target.itemTvWorkerCentralName = Utils.findRequiredViewAsType(source, R.id.item_tv_workerCentral_name, "field 'itemTvWorkerCentralName'", TextView.class);
    target.itemTvWorkerCentralPrice = Utils.findRequiredViewAsType(source, R.id.item_tv_workerCentral_price, "field 'itemTvWorkerCentralPrice'", TextView.class);
    target.itemTvWorkerCentralNum = Utils.findRequiredViewAsType(source, R.id.item_tv_workerCentral_num, "field 'itemTvWorkerCentralNum'", TextView.class);
    target.itemTvWorkerCentralTotalPrice = Utils.findRequiredViewAsType(source, R.id.item_tv_workerCentral_totalPrice, "field 'itemTvWorkerCentralTotalPrice'", TextView.class);
    // The action button is a plain TextView; the adapter changes its text and visibility by
    // delivery state.
    target.itemTvWorkerCentralButtom = Utils.findRequiredViewAsType(source, R.id.item_tv_workerCentral_buttom, "field 'itemTvWorkerCentralButtom'", TextView.class);
    target.itemLlayoutWorkerCentral = Utils.findRequiredViewAsType(source, R.id.item_llayout_workerCentral, "field 'itemLlayoutWorkerCentral'", LinearLayout.class);
    // The specification label is bound like the rest even though the adapter may hide it with
    // GONE.
    target.tvGuigeWorkerCentralName = Utils.findRequiredViewAsType(source, R.id.tv_guige_workerCentral_name, "field 'tvGuigeWorkerCentralName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkerCentralAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target before the fields makes a second unbind an error instead of a silent repeat.
    this.target = null;

    target.itemTvWorkerCentralOrderNum = null;
    target.itemTvWorkerCentralOrderState = null;
    target.itemIvWorkerCentralPic = null;
    target.itemTvWorkerCentralName = null;
    target.itemTvWorkerCentralPrice = null;
    target.itemTvWorkerCentralNum = null;
    target.itemTvWorkerCentralTotalPrice = null;
    target.itemTvWorkerCentralButtom = null;
    target.itemLlayoutWorkerCentral = null;
    target.tvGuigeWorkerCentralName = null;
  }
}
