/*
 * Connects AttendanceActivity's fields to the views of its layout using ButterKnife lookups, and
 * sends clicks on two image views to the activity's OnClick. unbind undoes all of this. The
 * constructors fill the fields from a given root view. unbind clears those fields and detaches
 * both click listeners, and it may run only once per binding.
 */
package com.belvoro.waterplatform.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.belvoro.waterplatform.R;

public class AttendanceActivity_ViewBinding implements Unbinder {
    private AttendanceActivity target;

    /**
     * These views are kept here, apart from the activity's own fields, so unbind can still remove
     * their click listeners after it has nulled the activity's fields.
     */
    private View ivAttendanceView;
    private View ivAttendanceTimeView;

    //获取控件
    @UiThread
    public AttendanceActivity_ViewBinding(AttendanceActivity target) {
        // The one-argument form searches from the window's decor view, so the activity's layout
        // must already be in the window or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AttendanceActivity_ViewBinding(final AttendanceActivity target, View source) {
        this.target = target;

        /*
         **  获取控件
         */

        View view = Utils.findRequiredView(source, R.id.iv_attendance, "field 'ivAttendance' and method 'OnClick'");
        // findRequiredView throws if the id is absent, and castView then checks the type. The
        // description text names the field and method so any error points at them.
        target.ivAttendance = Utils.castView(view, R.id.iv_attendance, "field 'ivAttendance'", ImageView.class);
        ivAttendanceView = view;
        // Both image views feed the same OnClick, so that method has to tell them apart by view
        // id. The debouncing listener drops repeat taps that come in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
               target.OnClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_attendance_time, "field 'ivAttendanceTime' and method 'OnClick'");
        target.ivAttendanceTime = Utils.castView(view, R.id.iv_attendance_time, "field 'ivAttendanceTime'", ImageView.class);
        ivAttendanceTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.rvAttendance = Utils.findRequiredViewAsType(source, R.id.rv_attendance, "field 'rvAttendance'", RecyclerView.class);
        target.ivAttendanceNoData = Utils.findRequiredViewAsType(source, R.id.iv_attendance_noData, "field 'ivAttendanceNoData'", ImageView.class);
        target.activityAttendance = Utils.findRequiredViewAsType(source, R.id.activity_attendance, "field 'activityAttendance'", LinearLayout.class);
        target.refreshAttendance = Utils.findRequiredViewAsType(source, R.id.refresh_attendance, "field 'refreshAttendance'", TwinklingRefreshLayout.class);
    }

    //解绑
    @CallSuper
    @Override
    public void unbind() {
        AttendanceActivity target = this.target;
        // target also serves as the bound flag: null means unbind already ran, so a second call
        // fails here instead of touching the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        //把控件置为空
        target.ivAttendance = null;
        target.ivAttendanceTime = null;
        target.rvAttendance = null;
        target.ivAttendanceNoData = null;
        target.activityAttendance = null;
        target.refreshAttendance = null;

        //把监听置为空
        ivAttendanceView.setOnClickListener(null);
        // The listener was removed just above, before the stored reference is dropped, so the view
        // no longer holds the activity through the anonymous listener.
        ivAttendanceView = null;
        ivAttendanceTimeView.setOnClickListener(null);
        ivAttendanceTimeView = null;
    }
}
