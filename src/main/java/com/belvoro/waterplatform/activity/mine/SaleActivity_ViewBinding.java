/*
 * Binds four clickable LinearLayout rows and four TextViews of a SaleActivity layout to the
 * activity's fields. A click on any of the four rows goes to the activity's single
 * onViewClicked(View) handler, which can tell the rows apart by the view's id. The one-argument
 * constructor looks views up under the activity's window decor view, so it needs the content view
 * to be set first. unbind() undoes all of this once: it nulls the activity fields, detaches the
 * row listeners and drops its own view references.
 */
package com.belvoro.waterplatform.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.waterplatform.R;

public class SaleActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); null afterwards, which is how a second unbind() call is detected.
   */
  private SaleActivity target;

  /**
   * The row views are kept here as well as in the activity, so unbind() can still remove their
   * listeners after it has nulled the activity's fields.
   */
  private View viewBtnSaleAddType1;
  private View viewBtnSaleAddType2;
  private View viewBtnSaleAddType3;
  private View viewBtnSaleAddType4;

  @UiThread
  public SaleActivity_ViewBinding(SaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleActivity_ViewBinding(final SaleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The description string names
    // the field and method so that error points at what failed to bind.
    view = Utils.findRequiredView(source, R.id.btn_sale_add_type1, "field 'mBtnSaleAddType1' and method 'onViewClicked'");
    target.mBtnSaleAddType1 = Utils.castView(view, R.id.btn_sale_add_type1, "field 'mBtnSaleAddType1'", LinearLayout.class);
    viewBtnSaleAddType1 = view;
    // The debouncing listener ignores further clicks until the main thread runs its next posted
    // task, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sale_add_type2, "field 'mBtnSaleAddType2' and method 'onViewClicked'");
    target.mBtnSaleAddType2 = Utils.castView(view, R.id.btn_sale_add_type2, "field 'mBtnSaleAddType2'", LinearLayout.class);
    viewBtnSaleAddType2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sale_add_type3, "field 'mBtnSaleAddType3' and method 'onViewClicked'");
    target.mBtnSaleAddType3 = Utils.castView(view, R.id.btn_sale_add_type3, "field 'mBtnSaleAddType3'", LinearLayout.class);
    viewBtnSaleAddType3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sale_add_type4, "field 'mBtnSaleAddType4' and method 'onViewClicked'");
    target.mBtnSaleAddType4 = Utils.castView(view, R.id.btn_sale_add_type4, "field 'mBtnSaleAddType4'", LinearLayout.class);
    viewBtnSaleAddType4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text views get no listener, so findRequiredViewAsType finds and casts them in one step.
    target.mTvSaleAddType1 = Utils.findRequiredViewAsType(source, R.id.tv_sale_add_type1, "field 'mTvSaleAddType1'", TextView.class);
    target.mTvSaleAddType2 = Utils.findRequiredViewAsType(source, R.id.tv_sale_add_type2, "field 'mTvSaleAddType2'", TextView.class);
    target.mTvSaleAddType3 = Utils.findRequiredViewAsType(source, R.id.tv_sale_add_type3, "field 'mTvSaleAddType3'", TextView.class);
    target.mTvSaleAddType4 = Utils.findRequiredViewAsType(source, R.id.tv_sale_add_type4, "field 'mTvSaleAddType4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleActivity target = this.target;
    // A second unbind() fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnSaleAddType1 = null;
    target.mBtnSaleAddType2 = null;
    target.mBtnSaleAddType3 = null;
    target.mBtnSaleAddType4 = null;
    target.mTvSaleAddType1 = null;
    target.mTvSaleAddType2 = null;
    target.mTvSaleAddType3 = null;
    target.mTvSaleAddType4 = null;

    // Detaching the listeners stops the views from keeping the anonymous listeners, and with them
    // the activity, reachable.
    viewBtnSaleAddType1.setOnClickListener(null);
    viewBtnSaleAddType1 = null;
    viewBtnSaleAddType2.setOnClickListener(null);
    viewBtnSaleAddType2 = null;
    viewBtnSaleAddType3.setOnClickListener(null);
    viewBtnSaleAddType3 = null;
    viewBtnSaleAddType4.setOnClickListener(null);
    viewBtnSaleAddType4 = null;
  }
}
