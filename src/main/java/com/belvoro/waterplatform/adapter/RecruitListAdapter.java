/*
 * Shows recruit entries from a caller-supplied list as rows with a title, a formatted time and
 * content, and sends taps on the row body and its two buttons to one listener. onCreateViewHolder
 * inflates item_my_recruit. onBindViewHolder attaches the handlers, fills the text, and shows the
 * line_ll divider on every row except the last.
 */
package com.belvoro.waterplatform.adapter;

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
import com.belvoro.waterplatform.bean.RecruitBean;
import com.belvoro.waterplatform.utils.OnItemClickListener;
import com.belvoro.waterplatform.utils.UtilBox;

import java.util.Date;
import java.util.List;

public class RecruitListAdapter extends RecyclerView.Adapter<RecruitListAdapter.ViewHolder> {
    private Context context;
    private List<RecruitBean.DataBean.RecruitBeanData> list;

    public RecruitListAdapter(Context context, List<RecruitBean.DataBean.RecruitBeanData> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_recruit, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // All three handlers report the same position, and the listener tells them apart by the
        // clicked View. The listener must be set before any tap.
        holder.mItemRecruitJoinBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });
        holder.mItemRecruitLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });
        holder.mItemRecruitSendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });
        holder.mItemRecruitTitle.setText(list.get(position).getTitle());
        // The time goes through new Date and UtilBox.dateformat2, a different shared format from
        // the one MyDownAdapter uses.
        holder.mItemRecruitTime.setText(UtilBox.dateformat2.format(new Date(list.get(position).getTime())));
        holder.mItemRecruitContent.setText(list.get(position).getContent());
        // The last row hides line_ll, and every other row sets it visible again, since a holder
        // recycled from the last row would otherwise stay hidden. With 4 entries, only position 3
        // hides it. Adding or removing entries changes which row is last, so that row must be
        // rebound for its divider to update.
        if (position == list.size() - 1) {
            holder.line_ll.setVisibility(View.GONE);
        } else {
            holder.line_ll.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_recruit_title)
        TextView mItemRecruitTitle;
        @BindView(R.id.item_recruit_time)
        TextView mItemRecruitTime;
        @BindView(R.id.item_recruit_join_btn)
        TextView mItemRecruitJoinBtn;
        @BindView(R.id.item_recruit_content)
        TextView mItemRecruitContent;
        @BindView(R.id.item_recruit_ll)
        LinearLayout mItemRecruitLl;
        @BindView(R.id.item_recruit_send_btn)
        TextView mItemRecruitSendBtn;
        @BindView(R.id.line_ll)
        LinearLayout line_ll;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Unset until setOnItemClickListener is called. Every row's handlers call it directly.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
