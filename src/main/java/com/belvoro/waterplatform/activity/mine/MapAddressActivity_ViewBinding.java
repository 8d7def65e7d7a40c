package com.belvoro.waterplatform.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.belvoro.waterplatform.R;

/**
 * Binds MapAddressActivity's map view.
 */
public class MapAddressActivity_ViewBinding implements Unbinder {
  private MapAddressActivity target;

  @UiThread
  public MapAddressActivity_ViewBinding(MapAddressActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapAddressActivity_ViewBinding(MapAddressActivity target, View source) {
    this.target = target;

    target.addressAmap = Utils.findRequiredViewAsType(source, R.id.addressAmap, "field 'addressAmap'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapAddressActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressAmap = null;
  }
}
