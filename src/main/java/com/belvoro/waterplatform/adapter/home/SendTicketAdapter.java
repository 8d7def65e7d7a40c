/*
 * Lists tickets for selection, using the same bean list as MyTicketAdapter. Each row shows the
 * price, name and content, and a selector image whose selected state mirrors the bean's select
 * flag. A tap on the row container passes the position to the listener. The adapter never changes
 * the select flag itself, so the listener has to update the beans and notify the adapter for the
 * selector to change.
 */
package com.belvoro.waterplatform.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.bean.MyTicketBean;
import com.belvoro.waterplatform.utils.OnItemClickListener;

import java.util.List;

public class SendTicketAdapter extends RecyclerView.Adapter<SendTicketAdapter.ViewHolder> {
    private Context context;
    private List<MyTicketBean.DataBeanX.DataBean> list;
    //条目点击事件
    private OnItemClickListener listener;

    /**
     * The caller's list is stored by reference and never copied.
     */
    public SendTicketAdapter(Context context, List<MyTicketBean.DataBeanX.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_send_ticket, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The bean at this position supplies all of the row's values.
        MyTicketBean.DataBeanX.DataBean dataBean = list.get(position);
        //赋值
        holder.mItemTicketMoney.setText("¥" + dataBean.getMoney());
        // The content goes into the second title view and the name into the first.
        holder.mItemTicketTitle1.setText(dataBean.getContent());
        holder.mItemTicketTitle.setText(dataBean.getName());
        //设置选中
        if (dataBean.isSelect()) {
            holder.mItemSendTicketSelector.setSelected(true);
        } else {
            holder.mItemSendTicketSelector.setSelected(false);
        }
        //设置点击事件
        holder.mItemSendTicketLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The size is read from the shared list on every call.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_send_ticket_selector)
        ImageView mItemSendTicketSelector;
        @BindView(R.id.item_ticket_money)
        TextView mItemTicketMoney;
        @BindView(R.id.item_ticket_title)
        TextView mItemTicketTitle;
        @BindView(R.id.item_ticket_title1)
        TextView mItemTicketTitle1;
        @BindView(R.id.item_send_ticket_ll)
        LinearLayout mItemSendTicketLl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //设置条目点击事件
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
