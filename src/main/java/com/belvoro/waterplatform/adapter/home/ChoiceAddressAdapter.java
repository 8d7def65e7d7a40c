/*
 * Lists address entries from AdsBean.DataBean.AsdListBean, showing name, phone and address
 * details. The details of any entry whose isDefult value is not "0" get a colored tag in front.
 * Rows are inflated from item_choice_address and bound through ButterKnife in ViewHolder. A tap on
 * a row's layout is passed, with its position, to the listener set by setOnItemClickListener.
 */
package com.belvoro.waterplatform.adapter.home;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.bean.AdsBean;
import com.belvoro.waterplatform.utils.OnItemClickListener;

import java.util.List;

public class ChoiceAddressAdapter extends RecyclerView.Adapter<ChoiceAddressAdapter.ViewHolder> {
    private Context mContext;
    private List<AdsBean.DataBean.AsdListBean> list;
    OnItemClickListener itemClickListener;

    public ChoiceAddressAdapter(Context context, List<AdsBean.DataBean.AsdListBean> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_choice_address, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        AdsBean.DataBean.AsdListBean bean = list.get(position);
        holder.itemTvChoiceAddressName.setText(bean.getName());
        holder.itemTvChoiceAddressTel.setText(bean.getPhone());
        // Only the exact string "0" counts as not default; null or any other value takes the
        // tagged branch. The comparison starts from the literal, so a null isDefult does not
        // throw.
        if ("0".equals(bean.getIsDefult())) {
            holder.itemTvChoiceAddressAddress.setText(bean.getAdsDetails());
        } else {
            SpannableString spannableString = new SpannableString("[默认地址]" + bean.getAdsDetails());
            // The tag "[默认地址]" is six characters long, so the span 0..6 colors exactly the tag.
            // For details "A Road 5", the text is the tag followed by those details, and only
            // indices 0 to 5 get the color parsed from "#dcb66b". EXCLUSIVE_EXCLUSIVE keeps the
            // span from growing if text is inserted at its edges.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#dcb66b")), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.itemTvChoiceAddressAddress.setText(spannableString);
        }
        holder.itemLlayoutChoiceAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnItemClickListener must have been called before the first tap; the position
                // is the one captured at bind time.
                itemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tv_choiceAddress_name)
        TextView itemTvChoiceAddressName;
        @BindView(R.id.item_tv_choiceAddress_tel)
        TextView itemTvChoiceAddressTel;
        @BindView(R.id.item_tv_choiceAddress_address)
        TextView itemTvChoiceAddressAddress;
        @BindView(R.id.item_llayout_choiceAddress)
        LinearLayout itemLlayoutChoiceAddress;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
