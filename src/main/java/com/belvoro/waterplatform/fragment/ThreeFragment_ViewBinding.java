/*
 * Looks up the fragment's recycler list, refresh layout and empty-state image in the inflated view
 * and stores them on the fragment's fields. unbind later clears those fields and drops the held
 * fragment, so the constructor must run once for each inflated view before unbind is called.
 */
package com.belvoro.waterplatform.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.belvoro.waterplatform.R;

/**
 * Binds ThreeFragment's recruit list, refresh layout and empty image.
 */
public class ThreeFragment_ViewBinding implements Unbinder {
  private ThreeFragment target;

  @UiThread
  public ThreeFragment_ViewBinding(ThreeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or holds a view of another type, and the
    // description string names the field in that error.
    target.mRecruitListRv = Utils.findRequiredViewAsType(source, R.id.recruitListRv, "field 'mRecruitListRv'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", TwinklingRefreshLayout.class);
    target.emptyDataIv = Utils.findRequiredViewAsType(source, R.id.emptyDataIv, "field 'emptyDataIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThreeFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the fragment's views, so the null check above catches any later
    // call.
    this.target = null;

    target.mRecruitListRv = null;
    target.mRefresh = null;
    target.emptyDataIv = null;
  }
}
