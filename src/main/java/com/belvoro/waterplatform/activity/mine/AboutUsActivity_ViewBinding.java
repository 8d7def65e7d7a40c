package com.belvoro.waterplatform.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.waterplatform.R;

/**
 * Binds AboutUsActivity's web view and root layout.
 */
public class AboutUsActivity_ViewBinding implements Unbinder {
  private AboutUsActivity target;

  @UiThread
  public AboutUsActivity_ViewBinding(AboutUsActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
    this.target = target;

    target.mAboutUsWeb = Utils.findRequiredViewAsType(source, R.id.aboutUsWeb, "field 'mAboutUsWeb'", WebView.class);
    target.mActivityAboutUs = Utils.findRequiredViewAsType(source, R.id.activity_about_us, "field 'mActivityAboutUs'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutUsActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAboutUsWeb = null;
    target.mActivityAboutUs = null;
  }
}
