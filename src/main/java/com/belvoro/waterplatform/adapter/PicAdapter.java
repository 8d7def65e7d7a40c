/*
 * Drives a RecyclerView of pictures. Each row shows the image at MyUrl.imgUrl plus the path at its
 * position, loaded through GlideUtil. A tap on that image goes to the registered
 * OnItemClickListener together with the row's position. The list is read on every bind and every
 * count, so the owner edits it and then calls a notify method.
 */
package com.belvoro.waterplatform.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.utils.Glide.GlideUtil;
import com.belvoro.waterplatform.utils.MyUrl;
import com.belvoro.waterplatform.utils.OnItemClickListener;

import java.util.List;

/**
 * 评论图片: one cell per picture path (relative to MyUrl.imgUrl). The caller's list is kept by
 * reference, so changes to it show after a notify call.
 */
public class PicAdapter extends RecyclerView.Adapter<PicAdapter.ViewHolder> {
    private Context context;
    private List<String> list;
    //条目点击事件
    private OnItemClickListener listener;

    public PicAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pic, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        GlideUtil.ShowImage(context, MyUrl.imgUrl + list.get(position), holder.mItemPicIv);
        // A fresh listener replaces the previous one on every bind. The position it reports is the
        // one captured at this bind.
        holder.mItemPicIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setOnItemClickListener must have been called before the first tap.
                listener.onItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero for an empty list, which means no rows and no image loads.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_pic_iv)
        ImageView mItemPicIv;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills mItemPicIv through PicAdapter$ViewHolder_ViewBinding. This must happen before
            // onBindViewHolder touches the field.
            ButterKnife.bind(this, itemView);
        }
    }

    //设置条目点击事件
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
