/*
 * Shows one goods order per RecyclerView row from a caller-supplied list, and reports taps on the
 * row body and its two action buttons to a single registered listener. onCreateViewHolder inflates
 * item_goods_order, and the ViewHolder binds its views through ButterKnife. onBindViewHolder fills
 * them from the list entry at that position, and the order state picks the status label and which
 * buttons show. The list is held by reference, so getItemCount and every bind read whatever it
 * holds at that moment, and setOnItemClickListener must be called before any tap.
 */
package com.belvoro.waterplatform.adapter;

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
import com.belvoro.waterplatform.bean.GoodOrderListBean;
import com.belvoro.waterplatform.utils.Glide.GlideUtil;
import com.belvoro.waterplatform.utils.MyUrl;
import com.belvoro.waterplatform.utils.OnItemClickListener;

import java.util.List;

public class GoodsOrdersdapter extends RecyclerView.Adapter<GoodsOrdersdapter.ViewHolder> {
    private Context context;
    /**
     * Same list instance the caller passed in, not copied, so changes to it appear once the
     * adapter is notified.
     */
    private List<GoodOrderListBean.DataBean.OrderListBean> list;

    public GoodsOrdersdapter(Context context, List<GoodOrderListBean.DataBean.OrderListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the parent only supplies layout params, and RecyclerView
        // attaches the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_goods_order, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.itemGoodsOrderCode.setText("订单号：" + list.get(position).getOrderCode());
        GlideUtil.ShowImage(context,
                MyUrl.baseImg + list.get(position).getGoodImgUrl(),
                holder.itemGoodImg);
        holder.itemGoodName.setText(list.get(position).getGoodName());
        // A null specification is shown as an empty string.
        holder.itemGoodType.setText(list.get(position).getSpecifications() == null ? "" : list.get(position).getSpecifications());
        holder.itemGoodPrice.setText(list.get(position).getGoodPrice());
        holder.itemGoodNumber.setText("x" + list.get(position).getGoodNumber());
        // Appending an empty string turns the total into text, so setText shows its string form
        // instead of treating a number as a resource id.
        holder.itemGoodAllPrice.setText(list.get(position).getTotalMoney() + "");
        // The order state picks the status label and button set. songshuistate matters only in
        // state 3.
        int orderstate = list.get(position).getOrderStates();
        int songshuistate = list.get(position).getSongshuistate();
        // State 1 shows both buttons, labelled 取消 and 付款. Every branch sets visibility for both
        // buttons because holders are recycled from rows in other states.
        if (orderstate == 1) {
            holder.itemGoodsOrderStatus.setText("待付款");
            holder.itemGoodsOrderLiftBtn.setVisibility(View.VISIBLE);
            holder.itemGoodsOrderRightBtn.setVisibility(View.VISIBLE);
            holder.itemGoodsOrderLiftBtn.setText("取消");
            holder.itemGoodsOrderRightBtn.setText("付款");
        } else if (orderstate == 2) {
            holder.itemGoodsOrderStatus.setText("待发货");
            // In state 2 the left button is hidden when getPayType is 4 or 5, and shows 取消
            // otherwise. The right button is always hidden here.
            if (list.get(position).getPayType() == 4 || list.get(position).getPayType() == 5) {
                holder.itemGoodsOrderLiftBtn.setVisibility(View.GONE);
            } else {
                holder.itemGoodsOrderLiftBtn.setVisibility(View.VISIBLE);
            }
            holder.itemGoodsOrderLiftBtn.setText("取消");
            holder.itemGoodsOrderRightBtn.setVisibility(View.GONE);
        } else if (orderstate == 3) {
            holder.itemGoodsOrderStatus.setText("待收货");
            holder.itemGoodsOrderLiftBtn.setVisibility(View.GONE);
            // Example: state 3 with songshuistate 2 shows only the right button, as 确认收货. Any
            // other songshuistate leaves both buttons hidden.
            if (songshuistate == 2) {
                holder.itemGoodsOrderRightBtn.setVisibility(View.VISIBLE);
                holder.itemGoodsOrderRightBtn.setText("确认收货");
            } else {
                holder.itemGoodsOrderRightBtn.setVisibility(View.GONE);
            }
        } else if (orderstate == 4) {
            // States 4 and 5 show only the right button, labelled 评价 or 删除. A state outside 1 to 5
            // matches no branch and leaves the status and button views as the holder last had
            // them.
            holder.itemGoodsOrderStatus.setText("待评价");
            holder.itemGoodsOrderLiftBtn.setVisibility(View.GONE);
            holder.itemGoodsOrderRightBtn.setVisibility(View.VISIBLE);
            holder.itemGoodsOrderRightBtn.setText("评价");
        } else if (orderstate == 5) {
            holder.itemGoodsOrderStatus.setText("已完成");
            holder.itemGoodsOrderLiftBtn.setVisibility(View.GONE);
            holder.itemGoodsOrderRightBtn.setVisibility(View.VISIBLE);
            holder.itemGoodsOrderRightBtn.setText("删除");
        }
        // All three click targets report the same bound position to one listener. The View passed
        // in is the only thing that tells them apart.
        holder.itemGoodLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(view, position);
            }
        });
        holder.itemGoodsOrderLiftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });
        holder.itemGoodsOrderRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Field names must match the ViewBinding class, which writes them directly. ButterKnife.bind
     * in the constructor fills them before any onBindViewHolder runs.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_goods_order_code)
        TextView itemGoodsOrderCode;
        @BindView(R.id.item_goods_order_status)
        TextView itemGoodsOrderStatus;
        @BindView(R.id.item_good_img)
        ImageView itemGoodImg;
        @BindView(R.id.item_good_name)
        TextView itemGoodName;
        @BindView(R.id.item_good_type)
        TextView itemGoodType;
        @BindView(R.id.item_good_price)
        TextView itemGoodPrice;
        @BindView(R.id.item_good_number)
        TextView itemGoodNumber;
        @BindView(R.id.item_good_all_price)
        TextView itemGoodAllPrice;
        @BindView(R.id.item_goods_order_lift_btn)
        TextView itemGoodsOrderLiftBtn;
        @BindView(R.id.item_goods_order_right_btn)
        TextView itemGoodsOrderRightBtn;
        @BindView(R.id.item_good_ll)
        LinearLayout itemGoodLl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Package-private and unset until setOnItemClickListener is called. Each click handler calls
     * it directly.
     */
    OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }
}
