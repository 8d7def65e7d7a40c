/*
 * Shows RecordBean card records as rows of package title, formatted time and count.
 * onCreateViewHolder inflates item_down_data, and ViewHolder binds its three text views through
 * ButterKnife. onBindViewHolder maps the card type string to a title, formats the card time
 * through UtilBox.dateformat3, and appends a unit to the card number. setOnItemClickListener
 * stores a listener in the listener field.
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
import com.belvoro.waterplatform.bean.RecordBean;
import com.belvoro.waterplatform.utils.OnItemClickListener;
import com.belvoro.waterplatform.utils.UtilBox;

import java.util.List;

public class DownDataAdapter extends RecyclerView.Adapter<DownDataAdapter.ViewHolder> {
    private Context context;
    private List<RecordBean.DataBean.CardListBean> list;
    private OnItemClickListener listener;//item点击事件

    public DownDataAdapter(Context context, List<RecordBean.DataBean.CardListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public DownDataAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_down_data, parent, false));
    }

    @Override
    public void onBindViewHolder(DownDataAdapter.ViewHolder holder, int position) {
        RecordBean.DataBean.CardListBean data = list.get(position);
        // The switch matches only the strings "1" to "4". Any other value sets no title, so a
        // recycled holder keeps the title of its earlier row, and a null card type throws at the
        // switch.
        switch (data.getCardType()) {
            case "1":
                holder.mItemDownDataTitle.setText("900元套餐");
                break;
            case "2":
                holder.mItemDownDataTitle.setText("1800元套餐");
                break;
            case "3":
                holder.mItemDownDataTitle.setText("3600元套餐");
                break;
            case "4":
                holder.mItemDownDataTitle.setText("购买体验券");
                break;
        }
        // The card time goes through Long.valueOf before UtilBox.dateformat3 formats it.
        holder.mItemDownDataTime.setText(UtilBox.dateformat3.format(Long.valueOf(data.getCardTime())));
        // For a card number of 3, the text reads "3张".
        holder.mItemDownDataMoneyTv.setText(data.getCardNumber() + "张");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_down_data_title)
        TextView mItemDownDataTitle;
        @BindView(R.id.item_down_data_time)
        TextView mItemDownDataTime;
        @BindView(R.id.item_down_data_money_tv)
        TextView mItemDownDataMoneyTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
