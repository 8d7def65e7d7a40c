/*
 * Connects QrActivity2's fields to views found by id under a source view. The back icon and the
 * "more" text each get a debouncing click listener that forwards to the activity's onViewClicked.
 * `unbind` reverses this: it nulls every bound field, removes both listeners and rejects a second
 * call.
 */
package com.belvoro.waterplatform.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.belvoro.waterplatform.R;

public class QrActivity2_ViewBinding implements Unbinder {
  private QrActivity2 target;

  private View viewBaseActivityBack;

  private View viewBaseActivityMoretext;

  @UiThread
  public QrActivity2_ViewBinding(QrActivity2 target) {
    // The single-argument form searches the window's decor view, so the activity's content must
    // already be set when it is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrActivity2_ViewBinding(final QrActivity2 target, View source) {
    this.target = target;

    // `findRequiredView` and `castView` throw, naming the field, if an id is absent or the view
    // has the wrong type. Every binding here is therefore mandatory.
    target.mDbvCustom = Utils.findRequiredViewAsType(source, R.id.dbv_custom, "field 'mDbvCustom'", DecoratedBarcodeView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.base_activity_back, "field 'mBaseActivityBack' and method 'onViewClicked'");
    target.mBaseActivityBack = Utils.castView(view, R.id.base_activity_back, "field 'mBaseActivityBack'", ImageView.class);
    // The view is kept in a field so that `unbind` can detach its listener later.
    viewBaseActivityBack = view;
    // The debouncing listener ignores rapid repeated taps, so `onViewClicked` runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBaseActivityTitleText = Utils.findRequiredViewAsType(source, R.id.base_activity_title_text, "field 'mBaseActivityTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.base_activity_moretext, "field 'mBaseActivityMoretext' and method 'onViewClicked'");
    target.mBaseActivityMoretext = Utils.castView(view, R.id.base_activity_moretext, "field 'mBaseActivityMoretext'", TextView.class);
    viewBaseActivityMoretext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBaseActivityMore = Utils.findRequiredViewAsType(source, R.id.base_activity_more, "field 'mBaseActivityMore'", ImageView.class);
    target.mBaseActivityTitle = Utils.findRequiredViewAsType(source, R.id.base_activity_title, "field 'mBaseActivityTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QrActivity2 target = this.target;
    // Clearing `target` first makes any later call fail with IllegalStateException instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDbvCustom = null;
    target.mBaseActivityBack = null;
    target.mBaseActivityTitleText = null;
    target.mBaseActivityMoretext = null;
    target.mBaseActivityMore = null;
    target.mBaseActivityTitle = null;

    // The listeners are removed because they hold the activity, which keeps it reachable from the
    // views until they are cleared.
    viewBaseActivityBack.setOnClickListener(null);
    viewBaseActivityBack = null;
    viewBaseActivityMoretext.setOnClickListener(null);
    viewBaseActivityMoretext = null;
  }
}
