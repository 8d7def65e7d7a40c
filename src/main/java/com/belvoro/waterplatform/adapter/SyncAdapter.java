/*
 * Shows a list of SubOrderTypeBean entries as a RecyclerView of single text rows, each one
 * highlighted when its bean reports isCheck. onCreateViewHolder inflates adapter_sync, and
 * ViewHolder binds its text view through ButterKnife. onBindViewHolder then sets the name, the
 * selected state and the color from the bean. Clicks go to the OnItemClickListener given to
 * setOnItemClickListener. The adapter never changes isCheck itself, so to move the highlight the
 * caller must change the beans and refresh the adapter.
 */
package com.belvoro.waterplatform.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.bean.SubOrderTypeBean;
import com.belvoro.waterplatform.utils.OnItemClickListener;

import java.util.List;

public class SyncAdapter extends RecyclerView.Adapter<SyncAdapter.ViewHolder> {
    Context context;
    /**
     * Held by reference, not copied; getItemCount and onBindViewHolder read it directly.
     */
    List<SubOrderTypeBean> list;
    OnItemClickListener onItemClickListener;

    public SyncAdapter(Context context, List<SubOrderTypeBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_sync, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        SubOrderTypeBean bean = list.get(position);
        holder.tvSyncAdapter.setText(bean.getName());
        // Both branches set selection and color because holders are recycled; otherwise a row
        // bound once as checked would keep the theme color when reused for an unchecked bean.
        if (bean.isCheck()) {
            holder.tvSyncAdapter.setSelected(true);
            holder.tvSyncAdapter.setTextColor(context.getResources().getColor(R.color.themeColor));
        } else {
            holder.tvSyncAdapter.setSelected(false);
            holder.tvSyncAdapter.setTextColor(context.getResources().getColor(R.color.color3));
        }
        holder.tvSyncAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Throws a NullPointerException if no listener was set; reports the position from
                // the last bind.
                onItemClickListener.onItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_sync_adapter)
        TextView tvSyncAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
