/*
 * Renders ticket rows in a RecyclerView from a list that the caller passes in and keeps. The
 * caller mutates that list and notifies the adapter. Each row shows the price, name and content of
 * one ticket. A click on the row's use button reports the row position to the listener stored by
 * setOnItemClickListener.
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
import com.belvoro.waterplatform.bean.MyTicketBean;
import com.belvoro.waterplatform.utils.OnItemClickListener;
import com.belvoro.waterplatform.view.VerticalTextView;

import java.util.List;

public class MyTicketAdapter extends RecyclerView.Adapter<MyTicketAdapter.ViewHolder> {
    private Context context;
    private List<MyTicketBean.DataBeanX.DataBean> list;
    //条目点击事件
    private OnItemClickListener listener;

    /**
     * Only the reference is stored, so any change the caller makes to the list appears at the next
     * notify.
     */
    public MyTicketAdapter(Context context, List<MyTicketBean.DataBeanX.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with the parent for layout params but is not attached, because
        // RecyclerView adds item views itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_ticket, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        MyTicketBean.DataBeanX.DataBean dataBean = list.get(position);//获取当前对象
        //赋值
        holder.mItemTicketMoney.setText("¥" + dataBean.getMoney());
        holder.mItemTicketDes.setText(dataBean.getContent());
        holder.mItemTicketTitle.setText(dataBean.getName());
        //点击事件
        holder.mItemTicketUseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured when the row was bound.
                listener.onItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list, so it is zero until the caller fills it.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_ticket_money)
        TextView mItemTicketMoney;
        @BindView(R.id.item_ticket_title)
        TextView mItemTicketTitle;
        @BindView(R.id.item_ticket_use_btn)
        VerticalTextView mItemTicketUseBtn;
        @BindView(R.id.item_ticket_des)
        TextView mItemTicketDes;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the holder's constructor means each inflated row looks up its views only
            // once.
            ButterKnife.bind(this, itemView);
        }
    }

    //设置条目点击事件
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
