/*
 * Displays a two-level sale list. Each outer row shows a name and a count, and can expand into its
 * down list, shown as a three-column grid served by a SaleDetailSecondAdapter. Whether a row is
 * expanded comes only from the item's isSelect flag, so the caller flips that flag and refreshes
 * the adapter. Taps on the header and on inner cells both go out through one OnItemClickListener2
 * as an outer position plus an inner index.
 */
package com.belvoro.waterplatform.adapter.mine;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.bean.SaleNumDetailBean;
import com.belvoro.waterplatform.utils.OnItemClickListener;
import com.belvoro.waterplatform.utils.OnItemClickListener2;

import java.util.List;

public class SaleDetailAdapter extends RecyclerView.Adapter<SaleDetailAdapter.ViewHolder> {

    private Context mContext;
    private List<SaleNumDetailBean.DataBean.ListBean> list;

    private OnItemClickListener2 listener;

    public SaleDetailAdapter(Context context, List<SaleNumDetailBean.DataBean.ListBean> list) {
        mContext = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(
                mContext).inflate(R.layout.item_sale_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.mTvItemSaleDetailName.setText(list.get(position).getName());
        // String concatenation turns the count into text, so the CharSequence overload of setText
        // is used.
        holder.mTvItemSaleDetailNum.setText(list.get(position).getCount() + "");

        // A new inner adapter is built on every bind because holders move between rows, and the
        // grid must show this row's own down list.
        final SaleDetailSecondAdapter adapter = new SaleDetailSecondAdapter(mContext, list.get(position).getDownList());
        // Three columns: for example, 7 inner entries lay out as rows of 3, 3 and 1.
        holder.mRvItemSaleDetail.setLayoutManager(new GridLayoutManager(mContext, 3));
        holder.mRvItemSaleDetail.setAdapter(adapter);
        adapter.setOnItemClickListenter(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int postion) {

                // Adds the outer position to the inner one. Tapping the third cell under outer row
                // 2 calls onItemClick(v, 2, 2).
                listener.onItemClick(v, position, postion);
            }
        });

        // Both branches set visibility because a recycled holder keeps whatever the previous row
        // left.
        if (list.get(position).isSelect()) {
            holder.mRvItemSaleDetail.setVisibility(View.VISIBLE);
        } else {
            holder.mRvItemSaleDetail.setVisibility(View.GONE);
        }


        holder.mBtnItemSaleDetailLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The header sends 0 as the inner index, the same value as the first grid cell, so
                // the caller tells them apart by the view it receives.
                listener.onItemClick(view, position, 0);
            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_sale_detail_name)
        TextView mTvItemSaleDetailName;
        @BindView(R.id.tv_item_sale_detail_num)
        TextView mTvItemSaleDetailNum;
        @BindView(R.id.rv_item_sale_detail)
        RecyclerView mRvItemSaleDetail;
        @BindView(R.id.btn_item_sale_detail_ll)
        LinearLayout mBtnItemSaleDetailLl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Must be set before any tap, since both the header and the inner-cell paths call it directly.
     */
    public void setOnItemClickListenter(OnItemClickListener2 listener) {
        this.listener = listener;
    }
}
