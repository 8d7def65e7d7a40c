/*
 * Finds the tab layout and the pager by id, under the decor view or under a given root, and stores
 * them in WorkerCentralActivity; unbind nulls both and throws if called twice.
 */
package com.belvoro.waterplatform.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.waterplatform.R;

public class WorkerCentralActivity_ViewBinding implements Unbinder {
  private WorkerCentralActivity target;

  @UiThread
  public WorkerCentralActivity_ViewBinding(WorkerCentralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkerCentralActivity_ViewBinding(WorkerCentralActivity target, View source) {
    this.target = target;

    // Throws right away if either id is missing or has the wrong type.
    target.tabWorkerCenter = Utils.findRequiredViewAsType(source, R.id.tab_workerCenter, "field 'tabWorkerCenter'", TabLayout.class);
    target.vpWorkerCenter = Utils.findRequiredViewAsType(source, R.id.vp_workerCenter, "field 'vpWorkerCenter'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkerCentralActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabWorkerCenter = null;
    target.vpWorkerCenter = null;
  }
}
