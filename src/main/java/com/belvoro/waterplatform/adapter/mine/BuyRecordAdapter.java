/*
 * Lists purchase records in a RecyclerView. Each CardListBean in the caller's list becomes one row
 * showing a card-type label, the card number and a formatted time, with alternating row
 * backgrounds. The adapter keeps the caller's list reference rather than a copy, so the rows
 * follow that list whenever the adapter is notified.
 */
package com.belvoro.waterplatform.adapter.mine;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.bean.RecordBean;
import com.belvoro.waterplatform.utils.OnItemClickListener;
import com.belvoro.waterplatform.utils.UtilBox;

import java.util.List;

public class BuyRecordAdapter extends RecyclerView.Adapter<BuyRecordAdapter.ViewHolder> {

    private Context mContext;
    OnItemClickListener itemClickListener;
    private List<RecordBean.DataBean.CardListBean> list;

    public BuyRecordAdapter(Context context, List<RecordBean.DataBean.CardListBean> list) {
        mContext = context;
        this.list = list;
    }

    @Override
    public BuyRecordAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BuyRecordAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_buy_record, parent, false));
    }

    @Override
    public void onBindViewHolder(BuyRecordAdapter.ViewHolder holder, int position) {

        RecordBean.DataBean.CardListBean cardListBean = list.get(position);

        // Only types "1" to "5" set a label. Any other value leaves whatever text the recycled
        // holder last showed, and a null type throws on the String switch.
        switch (cardListBean.getCardType()) {
            case "1":
                holder.itemTvBuyRecordType.setText("900元年卡");
                break;
            case "2":
                holder.itemTvBuyRecordType.setText("1800元年卡");
                break;
            case "3":
                holder.itemTvBuyRecordType.setText("3600元年卡");
                break;
            case "4":
                holder.itemTvBuyRecordType.setText("购买体验券");
                break;
            case "5":
                holder.itemTvBuyRecordType.setText("3600元年卡(加热水机)");
                break;
        }

        holder.itemTvBuyRecordNum.setText(cardListBean.getCardNumber());
        // getCardTime is parsed as a long, so a non-numeric or empty string throws
        // NumberFormatException. The parsed value is then passed to UtilBox.getDataStr with a
        // seconds-precision pattern.
        Long time = Long.valueOf(cardListBean.getCardTime());
        holder.itemTvBuyRecordTime.setText(UtilBox.getDataStr(time, "yyyy-MM-dd HH:mm:ss"));
        // Even positions get #f8f8f8 and odd ones #ffffff; for example, rows 0 and 2 share one
        // color and row 1 gets the other. Both branches set a color, so a recycled row never keeps
        // a stale background.
        if (position % 2 == 0) {
            holder.itemLlayoutBuyRecord.setBackgroundColor(Color.parseColor("#f8f8f8"));
        } else {
            holder.itemLlayoutBuyRecord.setBackgroundColor(Color.parseColor("#ffffff"));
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

        @BindView(R.id.item_tv_buyRecord_type)
        TextView itemTvBuyRecordType;
        @BindView(R.id.item_tv_buyRecord_num)
        TextView itemTvBuyRecordNum;
        @BindView(R.id.item_tv_buyRecord_time)
        TextView itemTvBuyRecordTime;
        @BindView(R.id.item_llayout_buyRecord)
        LinearLayout itemLlayoutBuyRecord;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated
            // BuyRecordAdapter$ViewHolder_ViewBinding, which throws if any id is missing from the
            // item view.
            ButterKnife.bind(this, itemView);
        }
    }
}
