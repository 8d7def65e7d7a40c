/*
 * Generated ButterKnife binding that attaches the picture, selection-marker and caption views of
 * MyQrcodePicAdapter.ViewHolder and clears them on unbind.
 */
package com.belvoro.waterplatform.adapter.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.view.RoundImageView;

public class MyQrcodePicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyQrcodePicAdapter.ViewHolder target;

  @UiThread
  public MyQrcodePicAdapter$ViewHolder_ViewBinding(MyQrcodePicAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The picture is cast to RoundImageView, so the view with this id must be of that class;
    // otherwise the lookup throws, naming the field.
    target.mIvItemQrCodePic = Utils.findRequiredViewAsType(source, R.id.iv_item_qr_code_pic, "field 'mIvItemQrCodePic'", RoundImageView.class);
    target.mIvItemQrCodeSelector = Utils.findRequiredViewAsType(source, R.id.iv_item_qr_code_selector, "field 'mIvItemQrCodeSelector'", ImageView.class);
    target.mTvItemQrCodePic = Utils.findRequiredViewAsType(source, R.id.tv_item_qr_code_pic, "field 'mTvItemQrCodePic'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQrcodePicAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a second unbind hits the guard above and throws.
    this.target = null;

    target.mIvItemQrCodePic = null;
    target.mIvItemQrCodeSelector = null;
    target.mTvItemQrCodePic = null;
  }
}
