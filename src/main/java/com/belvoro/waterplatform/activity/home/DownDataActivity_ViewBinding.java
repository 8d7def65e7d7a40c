/*
 * Fills DownDataActivity's tab strip and pager fields by id from a view tree and clears them again
 * in unbind. Either lookup throws if its id is absent from the layout.
 */
package com.belvoro.waterplatform.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.waterplatform.R;

public class DownDataActivity_ViewBinding implements Unbinder {
  private DownDataActivity target;

  @UiThread
  public DownDataActivity_ViewBinding(DownDataActivity target) {
    // Searches from the decor view, so the content view must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownDataActivity_ViewBinding(DownDataActivity target, View source) {
    this.target = target;

    target.tabWorkerCenter = Utils.findRequiredViewAsType(source, R.id.tab_workerCenter, "field 'tabWorkerCenter'", TabLayout.class);
    target.vpWorkerCenter = Utils.findRequiredViewAsType(source, R.id.vp_workerCenter, "field 'vpWorkerCenter'", ViewPager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    DownDataActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabWorkerCenter = null;
    target.vpWorkerCenter = null;
  }
}
