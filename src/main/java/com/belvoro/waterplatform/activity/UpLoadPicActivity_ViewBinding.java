/*
 * Connects UpLoadPicActivity's three TextViews to its layout. Each view gets its own debounced
 * listener that forwards the tapped view to the activity's OnClick, which tells the three apart by
 * id. The views are also kept in private fields, so unbind() can still detach the listeners after
 * it has cleared the activity's fields. A binding can be unbound only once.
 */
package com.belvoro.waterplatform.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.waterplatform.R;

/**
 * Binds UpLoadPicActivity's camera, picture and cancel buttons; their clicks go to OnClick.
 */
public class UpLoadPicActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind().
   */
  private UpLoadPicActivity target;

  private View viewTvUploadPicCamera;
  private View viewTvUploadPicPicture;
  private View viewTvUploadPicCancel;

  @UiThread
  public UpLoadPicActivity_ViewBinding(UpLoadPicActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpLoadPicActivity_ViewBinding(final UpLoadPicActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming this field and OnClick when the id is missing; castView
    // does the same for a view that is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_uploadPic_camera, "field 'tvUploadPicCamera' and method 'OnClick'");
    target.tvUploadPicCamera = Utils.castView(view, R.id.tv_uploadPic_camera, "field 'tvUploadPicCamera'", TextView.class);
    viewTvUploadPicCamera = view;
    // The listener captures the final target parameter, so the activity stays reachable from its
    // views until unbind() detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_uploadPic_picture, "field 'tvUploadPicPicture' and method 'OnClick'");
    target.tvUploadPicPicture = Utils.castView(view, R.id.tv_uploadPic_picture, "field 'tvUploadPicPicture'", TextView.class);
    viewTvUploadPicPicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_uploadPic_cancel, "field 'tvUploadPicCancel' and method 'OnClick'");
    target.tvUploadPicCancel = Utils.castView(view, R.id.tv_uploadPic_cancel, "field 'tvUploadPicCancel'", TextView.class);
    viewTvUploadPicCancel = view;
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
    UpLoadPicActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before the listeners are removed; this works because the private copies
    // above still hold the views.
    target.tvUploadPicCamera = null;
    target.tvUploadPicPicture = null;
    target.tvUploadPicCancel = null;

    // Removing the listeners drops their reference to the target.
    viewTvUploadPicCamera.setOnClickListener(null);
    viewTvUploadPicCamera = null;
    viewTvUploadPicPicture.setOnClickListener(null);
    viewTvUploadPicPicture = null;
    viewTvUploadPicCancel.setOnClickListener(null);
    viewTvUploadPicCancel = null;
  }
}
