/*
 * Lists comments from EvaluateBean.DataBean.EvaluateListBean with avatar, nickname, time, text and
 * an optional grid of pictures. Each bind loads the avatar as a circle through GlideUtil from
 * MyUrl.imgUrl plus the bean's head path, then formats the time. When a picture string is present,
 * the bind splits it on commas into a list for a new PicAdapter shown in a three-column grid. A
 * tap on a picture goes to the OnItemClickListener2 set by setOnItemClickListener2, with both the
 * comment's position and the picture's position.
 */
package com.belvoro.waterplatform.adapter.home;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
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
import com.belvoro.waterplatform.adapter.PicAdapter;
import com.belvoro.waterplatform.bean.EvaluateBean;
import com.belvoro.waterplatform.utils.Glide.GlideUtil;
import com.belvoro.waterplatform.utils.MyUrl;
import com.belvoro.waterplatform.utils.OnItemClickListener;
import com.belvoro.waterplatform.utils.OnItemClickListener2;
import com.belvoro.waterplatform.utils.UtilBox;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:水厂-评论
 */
public class EvaluateAdapter extends RecyclerView.Adapter<EvaluateAdapter.ViewHolder> {
    private Context mContext;
    private List<EvaluateBean.DataBean.EvaluateListBean> list;
    /**
     * Receives (view, comment position, picture position) from the picture grid, and must be set
     * before any picture is tapped.
     */
    OnItemClickListener2 itemClickListener2;

    public EvaluateAdapter(Context context, List<EvaluateBean.DataBean.EvaluateListBean> list) {
        this.mContext = context;
        this.list = list;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_evaluate, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        EvaluateBean.DataBean.EvaluateListBean bean = list.get(position);
        GlideUtil.ShowCircleImg(mContext,MyUrl.imgUrl + bean.getHeadUrl(), holder.itemIvWaterDetailsEvaluateHead, R.mipmap.icon_head_nor);
        holder.itemTvWaterDetailsEvaluateName.setText(bean.getNickname());
        holder.itemTvWaterDetailsEvaluateTime.setText(UtilBox.getDataStr(bean.getEvaluateTime(), "yyyy-MM-dd HH:mm"));
        holder.itemTvWaterDetailsEvaluateMsg.setText(bean.getEvaluateContent());
        // Visibility is set in both branches because holders are reused; otherwise a row without
        // pictures would keep showing the grid of an earlier comment.
        if (!TextUtils.isEmpty(bean.getEvaluatePic())) {
            holder.itemRvWaterDetailsEvaluatePic.setVisibility(View.VISIBLE);
            // For "a.jpg,b.jpg,c.jpg,d.jpg" this gives four names, filling one full row of three
            // and one more cell. String.split drops trailing empty strings, so "a.jpg," yields
            // only "a.jpg".
            String[] pic = bean.getEvaluatePic().split(",");
            List<String> listPic=new ArrayList<>();
            for(int i=0;i<pic.length;i++){
                listPic.add(pic[i]);
            }
            // A new PicAdapter and GridLayoutManager are built on every bind, so the grid always
            // reflects the current bean rather than the one the holder showed before.
            PicAdapter picAdapter = new PicAdapter(mContext, listPic);
            holder.itemRvWaterDetailsEvaluatePic.setLayoutManager(new GridLayoutManager(mContext, 3));
            holder.itemRvWaterDetailsEvaluatePic.setAdapter(picAdapter);
            picAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View v, int picPosition) {
                    // position is the comment row captured at bind time, and picPosition is the
                    // index inside listPic.
                    itemClickListener2.onItemClick(v, position, picPosition);
                }
            });
        } else {
            holder.itemRvWaterDetailsEvaluatePic.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener2(OnItemClickListener2 onItemClickListener2) {
        this.itemClickListener2 = onItemClickListener2;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_iv_waterDetails_evaluateHead)
        ImageView itemIvWaterDetailsEvaluateHead;
        @BindView(R.id.item_tv_waterDetails_evaluateName)
        TextView itemTvWaterDetailsEvaluateName;
        @BindView(R.id.item_tv_waterDetails_evaluateTime)
        TextView itemTvWaterDetailsEvaluateTime;
        @BindView(R.id.item_tv_waterDetails_evaluateMsg)
        TextView itemTvWaterDetailsEvaluateMsg;
        @BindView(R.id.item_rv_waterDetails_evaluatePic)
        RecyclerView itemRvWaterDetailsEvaluatePic;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
