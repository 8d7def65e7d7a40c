/*
 * Fills the seven view fields of a RecruitListAdapter.ViewHolder from a recruit row's source view,
 * and clears them on unbind, per ButterKnife's Unbinder contract. The constructor resolves every
 * field at once. unbind drops the holder reference and nulls the same fields.
 */
package com.belvoro.waterplatform.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.waterplatform.R;

public class RecruitListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind, and null afterwards.
   */
  private RecruitListAdapter.ViewHolder target;

  @UiThread
  public RecruitListAdapter$ViewHolder_ViewBinding(RecruitListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is missing from source or the view has another class. The string
    // names the field in that failure.
    target.mItemRecruitTitle = Utils.findRequiredViewAsType(source, R.id.item_recruit_title, "field 'mItemRecruitTitle'", TextView.class);
    target.mItemRecruitTime = Utils.findRequiredViewAsType(source, R.id.item_recruit_time, "field 'mItemRecruitTime'", TextView.class);
    target.mItemRecruitJoinBtn = Utils.findRequiredViewAsType(source, R.id.item_recruit_join_btn, "field 'mItemRecruitJoinBtn'", TextView.class);
    target.mItemRecruitContent = Utils.findRequiredViewAsType(source, R.id.item_recruit_content, "field 'mItemRecruitContent'", TextView.class);
    target.mItemRecruitLl = Utils.findRequiredViewAsType(source, R.id.item_recruit_ll, "field 'mItemRecruitLl'", LinearLayout.class);
    target.mItemRecruitSendBtn = Utils.findRequiredViewAsType(source, R.id.item_recruit_send_btn, "field 'mItemRecruitSendBtn'", TextView.class);
    // line_ll is looked up as a LinearLayout, matching its declared type on the holder.
    target.line_ll = Utils.findRequiredViewAsType(source, R.id.line_ll, "field 'line_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitListAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws here, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemRecruitTitle = null;
    target.mItemRecruitTime = null;
    target.mItemRecruitJoinBtn = null;
    target.mItemRecruitContent = null;
    target.mItemRecruitLl = null;
    target.mItemRecruitSendBtn = null;
    target.line_ll = null;
  }
}
