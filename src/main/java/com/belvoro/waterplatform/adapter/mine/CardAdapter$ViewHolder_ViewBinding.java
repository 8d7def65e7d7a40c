/*
 * Generated ButterKnife binding that fills the five view fields of CardAdapter.ViewHolder from an
 * item view. On unbind it nulls them, so the holder no longer refers to the views.
 */
package com.belvoro.waterplatform.adapter.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.waterplatform.R;

public class CardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CardAdapter.ViewHolder target;

  @UiThread
  public CardAdapter$ViewHolder_ViewBinding(CardAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup casts the view with that id to the given class. It throws, citing the
    // field description, when the id is missing or the type differs.
    target.itemCardCardTitle = Utils.findRequiredViewAsType(source, R.id.item_card_cardTitle, "field 'itemCardCardTitle'", TextView.class);
    target.itemCardCardDiscount = Utils.findRequiredViewAsType(source, R.id.item_card_cardDiscount, "field 'itemCardCardDiscount'", TextView.class);
    target.llayoutCard = Utils.findRequiredViewAsType(source, R.id.llayout_card, "field 'llayoutCard'", LinearLayout.class);
    target.mIvselect = Utils.findRequiredViewAsType(source, R.id.iv_selcet, "field 'mIvselect'", ImageView.class);
    target.mIvpic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvpic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardAdapter.ViewHolder target = this.target;
    // Only one unbind is allowed: the first call nulls target, so a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCardCardTitle = null;
    target.itemCardCardDiscount = null;
    target.llayoutCard = null;
    target.mIvselect = null;
    target.mIvpic = null;
  }
}
