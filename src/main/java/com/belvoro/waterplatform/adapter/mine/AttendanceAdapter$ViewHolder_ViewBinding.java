/*
 * Fills an AttendanceAdapter row holder's photo ImageView and time TextView from that row's view,
 * and nulls both fields on unbind. Each lookup throws if its id is missing or has a different
 * type. The holder's constructor reaches this class through ButterKnife.bind, and a second unbind
 * throws because the first one cleared target.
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

public class AttendanceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AttendanceAdapter.ViewHolder target;

  @UiThread
  public AttendanceAdapter$ViewHolder_ViewBinding(AttendanceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mItemAttendancePic = Utils.findRequiredViewAsType(source, R.id.item_attendance_pic, "field 'mItemAttendancePic'", ImageView.class);
    target.mItemAttendanceTime = Utils.findRequiredViewAsType(source, R.id.item_attendance_time, "field 'mItemAttendanceTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemAttendancePic = null;
    target.mItemAttendanceTime = null;
  }
}
