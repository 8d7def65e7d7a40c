/*
 * Resolves the eight views of a down-list row from the source view into a
 * MyDownAdapter.ViewHolder, and clears them again on unbind, following ButterKnife's Unbinder
 * contract. The constructor fills every field at once. unbind drops the holder reference and nulls
 * the same fields.
 */
package com.belvoro.waterplatform.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.waterplatform.R;

public class MyDownAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null means the binding is already released.
   */
  private MyDownAdapter.ViewHolder target;

  @UiThread
  public MyDownAdapter$ViewHolder_ViewBinding(MyDownAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup fail at bind time. The failure
    // names the field given in the string.
    target.mItemDownListIv = Utils.findRequiredViewAsType(source, R.id.item_down_list_iv, "field 'mItemDownListIv'", ImageView.class);
    target.mItemDownNameTv = Utils.findRequiredViewAsType(source, R.id.item_down_name_tv, "field 'mItemDownNameTv'", TextView.class);
    target.mItemDownTypeTv = Utils.findRequiredViewAsType(source, R.id.item_down_type_tv, "field 'mItemDownTypeTv'", TextView.class);
    target.mItemDownRegisterTimeTv = Utils.findRequiredViewAsType(source, R.id.item_down_register_time_tv, "field 'mItemDownRegisterTimeTv'", TextView.class);
    target.mItemDownTakeMore = Utils.findRequiredViewAsType(source, R.id.item_down_take_more, "field 'mItemDownTakeMore'", TextView.class);
    target.mItemDownTakeDataBtn = Utils.findRequiredViewAsType(source, R.id.item_down_take_data_btn, "field 'mItemDownTakeDataBtn'", TextView.class);
    target.mItemDownTakeDataSendBtn = Utils.findRequiredViewAsType(source, R.id.item_down_take_data_send_btn, "field 'mItemDownTakeDataSendBtn'", TextView.class);
    // The name item_down_remark_btn is written here exactly as on the holder, so renaming one
    // requires renaming the other.
    target.item_down_remark_btn = Utils.findRequiredViewAsType(source, R.id.item_down_remark_btn, "field 'item_down_remark_btn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDownAdapter.ViewHolder target = this.target;
    // A repeated unbind throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemDownListIv = null;
    target.mItemDownNameTv = null;
    target.mItemDownTypeTv = null;
    target.mItemDownRegisterTimeTv = null;
    target.mItemDownTakeMore = null;
    target.mItemDownTakeDataBtn = null;
    target.mItemDownTakeDataSendBtn = null;
    target.item_down_remark_btn = null;
  }
}
