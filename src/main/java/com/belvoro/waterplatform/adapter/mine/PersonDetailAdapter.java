/*
 * Shows a list of people as RecyclerView rows of name and phone number. The constructor keeps the
 * caller's list reference, so the row count and contents follow that list, and the caller must
 * notify the adapter after changing it. Each new holder fills its annotated views through
 * ButterKnife as soon as it is created, so onBindViewHolder can set text on them directly.
 */
package com.belvoro.waterplatform.adapter.mine;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.bean.SaleDownDetailBean;
import com.belvoro.waterplatform.utils.OnItemClickListener2;

import java.util.List;

public class PersonDetailAdapter extends RecyclerView.Adapter<PersonDetailAdapter.ViewHolder> {

    private Context mContext;
    private List<SaleDownDetailBean.DataBean.ListBean> list;

    private OnItemClickListener2 listener;

    public PersonDetailAdapter(Context context, List<SaleDownDetailBean.DataBean.ListBean> list) {
        mContext = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, the parent's layout params still apply, while the RecyclerView
        // itself decides when to add the row.
        return new ViewHolder(LayoutInflater.from(
                mContext).inflate(R.layout.item_person_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Both texts come from the item at the current position, so a reused holder is overwritten
        // completely on every bind.
        holder.mTvItemPersonDetailName.setText(list.get(position).getName());
        holder.mTvItemPersonDetailPhone.setText(list.get(position).getPhone());
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; an empty list gives zero rows.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_person_detail_name)
        TextView mTvItemPersonDetailName;
        @BindView(R.id.tv_item_person_detail_phone)
        TextView mTvItemPersonDetailPhone;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds the matching ViewHolder_ViewBinding class by name and fills
            // both fields from itemView.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListenter(OnItemClickListener2 listener) {
        this.listener = listener;
    }
}
