/*
 * Lists the inner entries of one sale row, each showing a name and a count, and reports a tap on
 * an entry to its OnItemClickListener with that entry's position. SaleDetailAdapter creates one of
 * these for every outer row it binds. It passes in that row's down list and wraps this listener so
 * the outer position is added.
 */
package com.belvoro.waterplatform.adapter.mine;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.bean.SaleDownBean;
import com.belvoro.waterplatform.utils.OnItemClickListener;

import java.util.List;

public class SaleDetailSecondAdapter extends RecyclerView.Adapter<SaleDetailSecondAdapter.ViewHolder> {

    private Context mContext;
    private List<SaleDownBean.DataBean.ListBean> list;

    private OnItemClickListener listener;

    public SaleDetailSecondAdapter(Context context, List<SaleDownBean.DataBean.ListBean> list) {
        mContext = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(
                mContext).inflate(R.layout.item_sale_detail_second, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.mTvItemSaleDetailSecondName.setText(list.get(position).getName());
        // Concatenation yields a String, so setText shows the count as text rather than looking it
        // up as a resource id.
        holder.mTvItemSaleDetailNum.setText(list.get(position).getCount() + "");

        // A fresh listener replaces the old one on each bind, so the position it reports matches
        // the item now shown in the reused holder.
        holder.mBtnItemSaleDetailLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the index captured when this cell was bound; the outer adapter's
                // wrapper adds its own row index.
                listener.onItemClick(view, position);
            }
        });


    }

    @Override
    public int getItemCount() {
        // The down list must be non-null; an empty one leaves the grid empty.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_sale_detail_second_name)
        TextView mTvItemSaleDetailSecondName;
        @BindView(R.id.tv_item_sale_detail_num)
        TextView mTvItemSaleDetailNum;
        @BindView(R.id.btn_item_sale_detail_second_ll)
        LinearLayout mBtnItemSaleDetailLl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Must be set before the first tap; SaleDetailAdapter sets it right after creating this
     * adapter.
     */
    public void setOnItemClickListenter(OnItemClickListener listener) {
        this.listener = listener;
    }
}
