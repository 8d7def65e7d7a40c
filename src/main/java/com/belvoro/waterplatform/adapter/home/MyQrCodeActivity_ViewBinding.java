/*
 * Attaches MyQrCodeActivity's four views to its fields by id and nulls them on unbind. Each lookup
 * throws if the id is missing or the view has a different type. A layout edit that drops or
 * retypes iv_my_qr_code_bg, iv_my_qr_code, tv_my_qr_code_code or rv_my_qr_code_pic therefore fails
 * as soon as the activity binds. No listeners are set here; clicks on the thumbnails go through
 * the adapter.
 */
package com.belvoro.waterplatform.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.waterplatform.R;

/**
 * Binds MyQrCodeActivity's background, QR code, invitation code and background list views.
 */
public class MyQrCodeActivity_ViewBinding implements Unbinder {
  private MyQrCodeActivity target;

  @UiThread
  public MyQrCodeActivity_ViewBinding(MyQrCodeActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Reached from ButterKnife.bind(this) in onCreate, by way of the one-argument constructor. All
   * four fields are therefore set before the list is configured and the requests start.
   */
  @UiThread
  public MyQrCodeActivity_ViewBinding(MyQrCodeActivity target, View source) {
    this.target = target;

    target.mIvMyQrCodeBg = Utils.findRequiredViewAsType(source, R.id.iv_my_qr_code_bg, "field 'mIvMyQrCodeBg'", ImageView.class);
    target.mIvMyQrCode = Utils.findRequiredViewAsType(source, R.id.iv_my_qr_code, "field 'mIvMyQrCode'", ImageView.class);
    target.mTvMyQrCodeCode = Utils.findRequiredViewAsType(source, R.id.tv_my_qr_code_code, "field 'mTvMyQrCodeCode'", TextView.class);
    target.mRvMyQrCodePic = Utils.findRequiredViewAsType(source, R.id.rv_my_qr_code_pic, "field 'mRvMyQrCodePic'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQrCodeActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the activity no longer holds the views through its fields.
    target.mIvMyQrCodeBg = null;
    target.mIvMyQrCode = null;
    target.mTvMyQrCodeCode = null;
    target.mRvMyQrCodePic = null;
  }
}
