/*
 * Fills a PicAdapter row holder's image field from its row view and nulls that field on unbind.
 * The holder's constructor reaches this class through ButterKnife.bind.
 */
package com.belvoro.waterplatform.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.waterplatform.R;

public class PicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PicAdapter.ViewHolder target;

  @UiThread
  public PicAdapter$ViewHolder_ViewBinding(PicAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mItemPicIv = Utils.findRequiredViewAsType(source, R.id.item_pic_iv, "field 'mItemPicIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemPicIv = null;
  }
}
