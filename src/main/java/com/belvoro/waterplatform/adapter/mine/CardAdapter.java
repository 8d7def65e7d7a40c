/*
 * Shows selectable year-card options in a RecyclerView. Each YearsCardBean supplies a selected or
 * unselected marker and a picture chosen by its type. A tap on the card row reports the bound
 * position to the OnItemClickListener. The marker follows each bean's isCheck flag, so it changes
 * on screen only when the list is redrawn after that flag changes.
 */
package com.belvoro.waterplatform.adapter.mine;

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
import com.belvoro.waterplatform.bean.YearsCardBean;
import com.belvoro.waterplatform.utils.OnItemClickListener;

import java.util.List;

public class CardAdapter extends RecyclerView.Adapter<CardAdapter.ViewHolder> {

    private Context mContext;
    OnItemClickListener itemClickListener;
    private List<YearsCardBean> list;

    public CardAdapter(Context context, List<YearsCardBean> list) {
        mContext = context;
        this.list = list;
    }




    @Override
    public CardAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_card, parent, false));
    }

    @Override
    public void onBindViewHolder(CardAdapter.ViewHolder holder, final int position) {


        // A new listener is set on every bind and captures this bind's position.
        // setOnItemClickListener must be called before any tap; otherwise itemClickListener is
        // null and onClick throws.
        holder.llayoutCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });

        // The switch below calls list.get(position) again to read getType, and a null type throws
        // on that String switch.
        YearsCardBean yearsCardBean = list.get(position);
        // Both branches set an image, so a recycled holder never keeps the marker of an earlier
        // card.
        if (yearsCardBean.isCheck()) {
            holder.mIvselect.setImageResource(R.mipmap.xuanze_sel);
        } else {
            holder.mIvselect.setImageResource(R.mipmap.xuanze_nor);
        }



        // Only types "1" to "3", "5" and "11" set a picture. Other values clear mIvpic, so a
        // recycled holder shows no earlier card's picture.
        switch (list.get(position).getType()) {

            case "1":
                holder.mIvpic.setImageResource(R.mipmap.jiubaitc);
                break;
            case "2":
                holder.mIvpic.setImageResource(R.mipmap.yiqianbatc);
                break;
            case "3":
                holder.mIvpic.setImageResource(R.mipmap.sanqltc);
                break;
            case "5":
                holder.mIvpic.setImageResource(R.mipmap.sanliutc);
                break;
            case "11":
                holder.mIvpic.setImageResource(R.mipmap.icon_498);
                break;
            default:
                holder.mIvpic.setImageDrawable(null);
                break;

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.item_card_cardTitle)
        TextView itemCardCardTitle;
        @BindView(R.id.item_card_cardDiscount)
        TextView itemCardCardDiscount;


        @BindView(R.id.llayout_card)
        LinearLayout llayoutCard;
        @BindView(R.id.iv_selcet)
        ImageView mIvselect;
        @BindView(R.id.iv_pic)
        ImageView mIvpic;


        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the five @BindView fields here and throws if item_card lacks any
            // of their ids.
            ButterKnife.bind(this, itemView);
        }
    }

}
