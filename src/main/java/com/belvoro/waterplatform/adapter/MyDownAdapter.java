/*
 * Lists members from a caller-supplied list, one row each, with an avatar, a display name, a
 * registration time and a type badge. Taps on four row controls go to one shared listener.
 * onCreateViewHolder inflates item_my_down_list. onBindViewHolder reads the entry at the position
 * to pick the name, colours and badge, and attaches the click handlers. The list is kept by
 * reference, not copied, and setOnItemClickListener has to be called before the first tap because
 * the handlers call the listener directly.
 */
package com.belvoro.waterplatform.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.bean.DownListBean;
import com.belvoro.waterplatform.utils.Glide.GlideUtil;
import com.belvoro.waterplatform.utils.MyUrl;
import com.belvoro.waterplatform.utils.OnItemClickListener;
import com.belvoro.waterplatform.utils.UtilBox;

import java.util.Date;
import java.util.List;

public class MyDownAdapter extends RecyclerView.Adapter<MyDownAdapter.ViewHolder> {
    private Context context;
    private List<DownListBean.DataBean.DownlistBean> list;

    public MyDownAdapter(Context context, List<DownListBean.DataBean.DownlistBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_down_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The avatar URL is MyUrl.baseImg with the entry's image path appended, loaded through
        // GlideUtil.ShowCircleImg.
        GlideUtil.ShowCircleImg(context,
                MyUrl.baseImg + list.get(position).getImage(),
                holder.mItemDownListIv);
        String nickName = list.get(position).getNickName();
        // A non-empty getBeizhu takes priority over the nickname. TextUtils.isEmpty treats null
        // and "" alike, so either one falls back to nickName.
        String name = "";
        if (TextUtils.isEmpty(list.get(position).getBeizhu())) {
            name = nickName;
        } else {
            name = list.get(position).getBeizhu();
        }
        // Names longer than five characters are cut, so "abcdefgh" becomes "abcde...", while
        // "abcde" shows unchanged.
        if (name.length() <= 5) {
            holder.mItemDownNameTv.setText(name);
        } else {
            holder.mItemDownNameTv.setText(name.substring(0, 5) + "...");
        }
        // The registration time goes through new Date and the shared UtilBox.dateformat, prefixed
        // with 注册时间：.
        holder.mItemDownRegisterTimeTv.setText("注册时间：" + UtilBox.dateformat.format(new Date(list.get(position).getRegisterTime())));
        // All four click handlers pass the same position. The clicked View is what tells the
        // listener which control was hit.
        holder.mItemDownTakeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });
        holder.mItemDownTakeDataBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });
        holder.mItemDownTakeDataSendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });

        // When getMessage5 equals "1", the send button is disabled and greyed with textColor66.
        // Any other value, null included, re-enables it with down_type4. Both branches set the
        // state so recycled rows do not keep an old setting.
        if ("1".equals(list.get(position).getMessage5())) {
            holder.mItemDownTakeDataSendBtn.setEnabled(false);
            holder.mItemDownTakeDataSendBtn.setTextColor(context.getResources().getColor(R.color.textColor66));
        } else {
            holder.mItemDownTakeDataSendBtn.setEnabled(true);
            holder.mItemDownTakeDataSendBtn.setTextColor(context.getResources().getColor(R.color.down_type4));
        }

        // When getIsuse is "1", the name is coloured down_type4, otherwise textColor66. Comparing
        // from the literal side means a null value simply takes the else branch.
        if ("1".equals(list.get(position).getIsuse())) {
            holder.mItemDownNameTv.setTextColor(context.getResources().getColor(R.color.down_type4));
        } else {
            holder.mItemDownNameTv.setTextColor(context.getResources().getColor(R.color.textColor66));
        }
        holder.item_down_remark_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });

        // Type 1 and unknown types share the yellow background. Types 4 and 6 share bg_down_type3
        // and differ only in text, and type 5 uses bg_down_type2.
        switch (list.get(position).getType()) {
            case 1:
                holder.mItemDownTypeTv.setText("普通用户");
                holder.mItemDownTypeTv.setBackgroundResource(R.drawable.bg_down_normal_yellow);
                break;
            case 6:
                holder.mItemDownTypeTv.setText("送水工");
                holder.mItemDownTypeTv.setBackgroundResource(R.drawable.bg_down_type3);
                break;
            case 4:
                holder.mItemDownTypeTv.setText("合伙人");
                holder.mItemDownTypeTv.setBackgroundResource(R.drawable.bg_down_type3);
                break;
            case 5:
                holder.mItemDownTypeTv.setText("创客");
                holder.mItemDownTypeTv.setBackgroundResource(R.drawable.bg_down_type2);
                break;
            default:
                holder.mItemDownTypeTv.setText("未知");
                holder.mItemDownTypeTv.setBackgroundResource(R.drawable.bg_down_normal_yellow);
                break;
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through the matching ViewBinding
     * class, which writes them by name.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_down_list_iv)
        ImageView mItemDownListIv;
        @BindView(R.id.item_down_name_tv)
        TextView mItemDownNameTv;
        @BindView(R.id.item_down_type_tv)
        TextView mItemDownTypeTv;
        @BindView(R.id.item_down_register_time_tv)
        TextView mItemDownRegisterTimeTv;
        @BindView(R.id.item_down_take_more)
        TextView mItemDownTakeMore;
        @BindView(R.id.item_down_take_data_btn)
        TextView mItemDownTakeDataBtn;
        @BindView(R.id.item_down_take_data_send_btn)
        TextView mItemDownTakeDataSendBtn;
        @BindView(R.id.item_down_remark_btn)
        TextView item_down_remark_btn;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Unset until setOnItemClickListener is called, and shared by every row.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
