/*
 * Shows QR-code pictures in a RecyclerView. Each ListBean's content is appended to MyUrl.baseImg
 * and handed to GlideUtil with a round image view. A marker shows whether that entry is selected,
 * and a tap on the picture reports its position to the listener set through
 * setOnItemClickListenter.
 */
package com.belvoro.waterplatform.adapter.mine;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.bean.MyQrcodePicBean;
import com.belvoro.waterplatform.utils.Glide.GlideUtil;
import com.belvoro.waterplatform.utils.MyUrl;
import com.belvoro.waterplatform.utils.OnItemClickListener;
import com.belvoro.waterplatform.view.RoundImageView;

import java.util.List;

public class MyQrcodePicAdapter extends RecyclerView.Adapter<MyQrcodePicAdapter.ViewHolder> {

    private Context mContext;
    private List<MyQrcodePicBean.DataBean.ListBean> list;
    private OnItemClickListener listener;

    public MyQrcodePicAdapter(Context context, List<MyQrcodePicBean.DataBean.ListBean> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public MyQrcodePicAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        return new MyQrcodePicAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_qr_code_pic, parent, false));

    }

    @Override
    public void onBindViewHolder(MyQrcodePicAdapter.ViewHolder holder, final int position) {

        // The URL is plain concatenation: a content of "a.png" becomes baseImg followed directly
        // by "a.png". Any separator must therefore already be in one of the two parts.
        GlideUtil.ShowImage(mContext, MyUrl.baseImg + list.get(position).getContent(), holder.mIvItemQrCodePic);

        // The marker uses GONE rather than INVISIBLE, so unselected entries give up its space.
        // Both branches set visibility, so recycled holders never keep an old state.
        if (list.get(position).isSelect()) {
            holder.mIvItemQrCodeSelector.setVisibility(View.VISIBLE);
        } else {
            holder.mIvItemQrCodeSelector.setVisibility(View.GONE);
        }

        // A listener is installed on every bind with this bind's position. setOnItemClickListenter
        // must run first; otherwise listener is null and a tap throws.
        holder.mIvItemQrCodePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public void setOnItemClickListenter(OnItemClickListener listener) {
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.iv_item_qr_code_pic)
        RoundImageView mIvItemQrCodePic;
        @BindView(R.id.iv_item_qr_code_selector)
        ImageView mIvItemQrCodeSelector;
        @BindView(R.id.tv_item_qr_code_pic)
        TextView mTvItemQrCodePic;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
