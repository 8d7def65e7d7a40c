/*
 * Connects the tv_alipay view inside a FiveFragment root to FiveFragment.OnClick through a
 * debouncing listener, and unbind detaches that listener again.
 */
package com.belvoro.waterplatform.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.waterplatform.R;

public class FiveFragment_ViewBinding implements Unbinder {
  private FiveFragment target;

  private View viewTvAlipay;

  @UiThread
  public FiveFragment_ViewBinding(final FiveFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when tv_alipay is absent from source, and the string names the bound
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_alipay, "method 'OnClick'");
    viewTvAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind call throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewTvAlipay.setOnClickListener(null);
    viewTvAlipay = null;
  }
}
