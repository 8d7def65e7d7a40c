/*
 * Binds the three view fields of DowmDataFragment to the views with matching ids in its inflated
 * layout, and clears them again on unbind.
 */
package com.belvoro.waterplatform.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.belvoro.waterplatform.R;

public class DowmDataFragment_ViewBinding implements Unbinder {
  private DowmDataFragment target;

  @UiThread
  public DowmDataFragment_ViewBinding(DowmDataFragment target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts the view. If the view is missing or of
    // another type, it throws an exception that names the field.
    target.rvWorkerCentral = Utils.findRequiredViewAsType(source, R.id.rv_workerCentral, "field 'rvWorkerCentral'", RecyclerView.class);
    target.refreshWorkerCentral = Utils.findRequiredViewAsType(source, R.id.refresh_workerCentral, "field 'refreshWorkerCentral'", TwinklingRefreshLayout.class);
    target.ivWorkerCentralNoData = Utils.findRequiredViewAsType(source, R.id.iv_workerCentral_noData, "field 'ivWorkerCentralNoData'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DowmDataFragment target = this.target;
    // A second unbind throws, because the first one dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's callbacks check for these nulls once its view is gone.
    target.rvWorkerCentral = null;
    target.refreshWorkerCentral = null;
    target.ivWorkerCentralNoData = null;
  }
}
