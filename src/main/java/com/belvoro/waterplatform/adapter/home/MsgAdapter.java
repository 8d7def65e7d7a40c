/*
 * Drives a RecyclerView of messages. onCreateViewHolder inflates item_msg for each row.
 * onBindViewHolder reads the MessageBean at that position and writes its title, formatted time and
 * content into the holder's three text views. Rows have no click handling. The list is read on
 * every call, so the owner refreshes the screen by changing that list and notifying.
 */
package com.belvoro.waterplatform.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.bean.MsgListBean;
import com.belvoro.waterplatform.utils.UtilBox;

import java.util.List;

/**
 * 消息列表: title, time and content of each message. Holds the list MsgActivity fills, by reference.
 */
public class MsgAdapter extends RecyclerView.Adapter<MsgAdapter.ViewHolder> {
    private Context context;
    private List<MsgListBean.DataBean.MessageBean> list;

    public MsgAdapter(Context context, List<MsgListBean.DataBean.MessageBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_msg, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The bean is fetched once and its three values are written in turn. A row reused for
        // another position is therefore fully overwritten.
        MsgListBean.DataBean.MessageBean bean = list.get(position);
        holder.mItemMsgTitle.setText(bean.getTitle());
        // The time is a millisecond timestamp, shown to the minute.
        holder.mItemMsgTime.setText(UtilBox.getDataStr(bean.getTime(), "yyyy-MM-dd HH:mm"));
        holder.mItemMsgContent.setText(bean.getContent());
    }

    @Override
    public int getItemCount() {
        // Counted live from the shared list. Changes to that list must be followed by a notify
        // call before RecyclerView lays out again.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_msg_title)
        TextView mItemMsgTitle;
        @BindView(R.id.item_msg_time)
        TextView mItemMsgTime;
        @BindView(R.id.item_msg_content)
        TextView mItemMsgContent;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the three text view fields through MsgAdapter$ViewHolder_ViewBinding, before
            // any bind uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
