/*
 * Shows a grid or list of picture entries, one row per string, where one marker string stands for
 * an add-picture slot and the other entries are image paths loaded with Glide. The add slot shows
 * only its default image, and picture entries show the loaded image plus a delete control. Taps on
 * either control go to one OnItemClickListener with the view and position, and the caller tells
 * them apart by view id.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.utils.OnItemClickListener;

import java.util.List;

public class EvaluationPushdapter extends RecyclerView.Adapter<EvaluationPushdapter.ViewHolder> {
    private Context mContext;
    /**
     * Entries are image paths or the marker String.valueOf(R.mipmap.pic_add); a null entry makes
     * the equals check throw.
     */
    private List<String> list;
    OnItemClickListener itemClickListener;

    public EvaluationPushdapter(Context context, List<String> list) {
        mContext = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_stop_pic2, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Matches only entries equal to the resource id written as a decimal string, which is how
        // the caller marks the add slot.
        if (list.get(position).equals(String.valueOf(R.mipmap.pic_add))) {

            // Every visibility is set in both branches, so a recycled row never keeps the other
            // kind's controls.
            holder.itemPic.setVisibility(View.GONE);
            holder.defaultPic.setVisibility(View.VISIBLE);
            holder.deletePic.setVisibility(View.GONE);
        } else {

            holder.itemPic.setVisibility(View.VISIBLE);
            holder.defaultPic.setVisibility(View.GONE);
            holder.deletePic.setVisibility(View.VISIBLE);

            // Entries containing "storage" and all others are loaded the same way: as a bitmap,
            // caching the transformed result on disk, with pic_add shown while loading and on
            // failure.
            if (list.get(position).contains("storage")) {

                Glide.with(mContext)
                        .load(list.get(position))
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .placeholder(R.mipmap.pic_add)
                        .error(R.mipmap.pic_add)
                        .into(holder.itemPic);
            } else {
                Glide.with(mContext)
                        .load(list.get(position))
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .placeholder(R.mipmap.pic_add)
                        .error(R.mipmap.pic_add)
                        .into(holder.itemPic);
            }
        }


        // Both listeners are set on every row, but a GONE view receives no taps, so only the
        // visible control of each kind reports.
        holder.defaultPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });

        // position is fixed at bind time; after removing an entry the caller must notify the
        // adapter, or later taps report stale indices.
        holder.deletePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The add marker counts as a row, so a list holding only the marker shows one row.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemPic)
        ImageView itemPic;
        @BindView(R.id.defaultPic)
        ImageView defaultPic;
        @BindView(R.id.deletePic)
        ImageView deletePic;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
