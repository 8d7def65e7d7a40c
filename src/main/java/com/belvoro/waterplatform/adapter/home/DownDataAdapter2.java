/*
 * Shows RecordBean2 order entries in the same item_down_data row layout that DownDataAdapter uses,
 * reading a numeric card type, a pay time and getTongshu. onBindViewHolder maps types 1 to 4 to a
 * title, formats the pay time through UtilBox.dateformat3, and appends a unit to the count.
 * ViewHolder binds its three text views through ButterKnife, and setOnItemClickListener stores a
 * listener in the listener field.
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
import com.belvoro.waterplatform.bean.RecordBean2;
import com.belvoro.waterplatform.utils.OnItemClickListener;
import com.belvoro.waterplatform.utils.UtilBox;

import java.util.List;

public class DownDataAdapter2 extends RecyclerView.Adapter<DownDataAdapter2.ViewHolder> {
    private Context context;
    private List<RecordBean2.DataBean.OListBean> list;
    private OnItemClickListener listener;//item点击事件

    public DownDataAdapter2(Context context, List<RecordBean2.DataBean.OListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public DownDataAdapter2.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_down_data, parent, false));
    }

    @Override
    public void onBindViewHolder(DownDataAdapter2.ViewHolder holder, int position) {
        RecordBean2.DataBean.OListBean data = list.get(position);
        // Types outside 1 to 4 set no title, so a reused holder still shows the title of the row
        // it last displayed.
        switch (data.getCardType()) {
            case 1:
                holder.mItemDownDataTitle.setText("900元套餐");
                break;
            case 2:
                holder.mItemDownDataTitle.setText("1800元套餐");
                break;
            case 3:
                holder.mItemDownDataTitle.setText("3600元套餐");
                break;
            case 4:
                // Type 4 gets a shorter title here than the type 4 title in DownDataAdapter.
                holder.mItemDownDataTitle.setText("体验券");
                break;
        }
        // The pay time goes through Long.valueOf before UtilBox.dateformat3 formats it.
        holder.mItemDownDataTime.setText(UtilBox.dateformat3.format(Long.valueOf(data.getPayTime())));
        // For a getTongshu value of 5, the text reads "5桶".
        holder.mItemDownDataMoneyTv.setText(data.getTongshu() + "桶");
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
