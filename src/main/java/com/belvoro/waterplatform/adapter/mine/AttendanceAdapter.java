/*
 * Drives a RecyclerView of attendance punches. Each row inflates item_attendance. Binding loads
 * the record's photo through GlideUtil and prints its time including seconds. Rows have no click
 * handling. The list belongs to the owner and is read on every bind and every count, so the owner
 * adds records to it and then notifies.
 */
package com.belvoro.waterplatform.adapter.mine;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.bean.AttendanceBean;
import com.belvoro.waterplatform.utils.Glide.GlideUtil;
import com.belvoro.waterplatform.utils.MyUrl;
import com.belvoro.waterplatform.utils.UtilBox;

import java.util.List;

/**
 * 考勤记录: the punch photo and the punch time of each record. Holds AttendanceActivity's list by
 * reference.
 */
public class AttendanceAdapter extends RecyclerView.Adapter<AttendanceAdapter.ViewHolder> {
    private Context context;
    private List<AttendanceBean.DataBean.RecordListBean> list;

    public AttendanceAdapter(Context context, List<AttendanceBean.DataBean.RecordListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_attendance, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AttendanceBean.DataBean.RecordListBean bean = list.get(position);
        // imgUrl is the path uploadFile returned, relative to MyUrl.imgUrl.
        GlideUtil.ShowImage(context, MyUrl.imgUrl + bean.getImgUrl(), holder.mItemAttendancePic);
        // Uses the same UtilBox.getDataStr call as MsgAdapter, but this pattern keeps the seconds.
        holder.mItemAttendanceTime.setText(UtilBox.getDataStr(bean.getTime(), "yyyy-MM-dd HH:mm:ss"));
    }

    @Override
    public int getItemCount() {
        // Zero when the record list is empty, which leaves the list on screen blank.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_attendance_pic)
        ImageView mItemAttendancePic;
        @BindView(R.id.item_attendance_time)
        TextView mItemAttendanceTime;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills both view fields through AttendanceAdapter$ViewHolder_ViewBinding before
            // onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
