/*
 * Shows a list of saved addresses in a RecyclerView, one row per entry, with its name, phone,
 * details and a default-address marker. Each row has set-default, modify and delete controls, and
 * all three report to the one OnItemClickListener with the clicked view and the row's position.
 * The caller tells the actions apart by the view's id. Rows are bound through ButterKnife, which
 * fills the holder fields by id.
 */
package com.belvoro.waterplatform.adapter;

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
import com.belvoro.waterplatform.bean.AdsBean;
import com.belvoro.waterplatform.utils.OnItemClickListener;

import java.util.List;

public class AddressManageAdapter extends RecyclerView.Adapter<AddressManageAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Kept by reference, so the caller must notify the adapter after changing it for the rows to
     * match.
     */
    private List<AdsBean.DataBean.AsdListBean> list;
    /**
     * Must be set through setOnItemClickListenter before any row is clicked; every click handler
     * calls it directly.
     */
    private OnItemClickListener listener;

    public AddressManageAdapter(Context context, List<AdsBean.DataBean.AsdListBean> list) {
        mContext = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the row's layout params resolve.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_address_manage, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.mItemAddressManageName.setText(list.get(position).getName());
        holder.mItemAddressManagePhone.setText(list.get(position).getPhone());
        holder.mItemAddressManageDetail.setText(list.get(position).getAdsDetails());

        // Only the exact string "1" counts as default; null or any other value takes the else
        // branch, and equals on the literal keeps a null field from throwing.
        if ("1".equals(list.get(position).getIsDefult())) {//1代表是默认地址
            holder.mMorenIv.setSelected(true);
            holder.mMorenTv.setText("默认地址");
            // Both branches set the selected state, text and colour, so a recycled row never keeps
            // the previous entry's default styling.
            holder.mMorenTv.setTextColor(mContext.getResources().getColor(R.color.textColor6E));
        } else {
            holder.mMorenIv.setSelected(false);
            holder.mMorenTv.setText("设为默认");
            holder.mMorenTv.setTextColor(mContext.getResources().getColor(R.color.textColor88));
        }

        // position is captured at bind time, so the listener reports that index until the row is
        // rebound after a list change.
        holder.mItemAddressManageSetDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });

        holder.mItemAddressManageModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });

        holder.mItemAddressManageDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows; a null list would throw here.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.moren_iv)
        ImageView mMorenIv;
        @BindView(R.id.moren_tv)
        TextView mMorenTv;
        @BindView(R.id.item_address_manage_name)
        TextView mItemAddressManageName;
        @BindView(R.id.item_address_manage_phone)
        TextView mItemAddressManagePhone;
        @BindView(R.id.item_address_manage_detail)
        TextView mItemAddressManageDetail;
        @BindView(R.id.item_address_manage_set_default)
        LinearLayout mItemAddressManageSetDefault;
        @BindView(R.id.item_address_manage_modify)
        TextView mItemAddressManageModify;
        @BindView(R.id.item_address_manage_delete)
        TextView mItemAddressManageDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView through the ViewHolder binding, which
            // throws if any id is missing from the row layout.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces any earlier listener; only one receives all three row actions.
     */
    public void setOnItemClickListenter(OnItemClickListener listener) {
        this.listener = listener;
    }
}
