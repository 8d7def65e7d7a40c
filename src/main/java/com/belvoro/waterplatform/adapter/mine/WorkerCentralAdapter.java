/*
 * Renders delivery-worker orders as rows showing order number, product image, optional
 * specification, name, unit price, quantity and total. Each row also has a state label and an
 * action button chosen by the order's delivery state. Every value is read from the list item at
 * bind time, and holders are reused, so each bind resets every view it may change. Taps on the
 * whole row and on the action button both reach the same OnItemClickListener with the row
 * position, and the caller tells them apart by the view it receives.
 */
package com.belvoro.waterplatform.adapter.mine;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.bean.WorkerCentralBean;
import com.belvoro.waterplatform.utils.Glide.GlideUtil;
import com.belvoro.waterplatform.utils.MyUrl;
import com.belvoro.waterplatform.utils.OnItemClickListener;
import com.belvoro.waterplatform.utils.UtilBox;

import java.util.List;

public class WorkerCentralAdapter extends RecyclerView.Adapter<WorkerCentralAdapter.ViewHolder> {

    private Context mContext;
    private List<WorkerCentralBean.DataBean.OrderListBean> list;
    OnItemClickListener itemClickListener;

    public WorkerCentralAdapter(Context context, List<WorkerCentralBean.DataBean.OrderListBean> list) {
        mContext = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(
                mContext).inflate(R.layout.item_worker_central, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        WorkerCentralBean.DataBean.OrderListBean bean = list.get(position);
        // The label means "Order number" and is placed before the order code.
        holder.itemTvWorkerCentralOrderNum.setText("订单号 : " + bean.getOrderCode());
        // The image address is the shared base MyUrl.imgUrl with the item's image path appended,
        // handed to GlideUtil.ShowImage with the target ImageView.
        GlideUtil.ShowImage(mContext, MyUrl.imgUrl + bean.getGoodImgUrl(), holder.itemIvWorkerCentralPic);
        // TextUtils.isEmpty treats null and "" alike, so in both cases the label is removed with
        // GONE; the else branch restores VISIBLE for recycled holders.
        if (TextUtils.isEmpty(bean.getSpecifications())) {
            holder.tvGuigeWorkerCentralName.setVisibility(View.GONE);
        } else {
            holder.tvGuigeWorkerCentralName.setVisibility(View.VISIBLE);
            holder.tvGuigeWorkerCentralName.setText(bean.getSpecifications());
        }
        holder.itemTvWorkerCentralName.setText(bean.getGoodName());
        // Unit price and total both pass through UtilBox.formatMoney, so they share one money
        // format.
        holder.itemTvWorkerCentralPrice.setText(UtilBox.formatMoney(bean.getGoodPrice()));
        // The quantity gets an X prefix: 3 items show as X3.
        holder.itemTvWorkerCentralNum.setText("X" + bean.getGoodNumber());
        holder.itemTvWorkerCentralTotalPrice.setText(UtilBox.formatMoney(bean.getTotalMoney()));

        //按送水状态显示订单状态和按钮
        holder.itemTvWorkerCentralButtom.setVisibility(View.VISIBLE);
        // The button is made VISIBLE just above because state 2 hides it, and a reused holder
        // would otherwise stay hidden. Literals on the left of equals keep a null state from
        // throwing, and only "0" to "3" are matched.
        if ("0".equals(bean.getSongshuistate())) {
            // State 0: the label reads awaiting service and the button reads grab order.
            holder.itemTvWorkerCentralOrderState.setText("待服务");
            holder.itemTvWorkerCentralButtom.setText("抢单");
        } else if ("1".equals(bean.getSongshuistate())) {
            // State 1: the label reads in progress and the button reads delivered.
            holder.itemTvWorkerCentralOrderState.setText("进行中");
            holder.itemTvWorkerCentralButtom.setText("送达");
        } else if ("2".equals(bean.getSongshuistate())) {
            holder.itemTvWorkerCentralOrderState.setText("待确认");
            // State 2: the label reads awaiting confirmation, and INVISIBLE hides the button while
            // keeping its space in the layout.
            holder.itemTvWorkerCentralButtom.setVisibility(View.INVISIBLE);
        } else if ("3".equals(bean.getSongshuistate())) {
            holder.itemTvWorkerCentralOrderState.setText("已完成");
            // State 3: the label reads completed and the button reads delete.
            holder.itemTvWorkerCentralButtom.setText("删除");
        }

        //条目点击监听
        holder.itemLlayoutWorkerCentral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the final parameter captured at bind time; row taps and button taps
                // pass the same value and differ only in the view.
                itemClickListener.onItemClick(view, position);
            }
        });
        //按钮点击监听
        holder.itemTvWorkerCentralButtom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(view, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The list is read live, so changes show up once the caller notifies the adapter.
        return list.size();
    }

    /**
     * Must be set before the first tap, since both click handlers call it directly.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tv_workerCentral_orderNum)
        TextView itemTvWorkerCentralOrderNum;
        @BindView(R.id.item_tv_workerCentral_orderState)
        TextView itemTvWorkerCentralOrderState;
        @BindView(R.id.item_iv_workerCentral_pic)
        ImageView itemIvWorkerCentralPic;
        @BindView(R.id.item_tv_workerCentral_name)
        TextView itemTvWorkerCentralName;
        @BindView(R.id.item_tv_workerCentral_price)
        TextView itemTvWorkerCentralPrice;
        @BindView(R.id.item_tv_workerCentral_num)
        TextView itemTvWorkerCentralNum;
        @BindView(R.id.item_tv_workerCentral_totalPrice)
        TextView itemTvWorkerCentralTotalPrice;
        @BindView(R.id.item_tv_workerCentral_buttom)
        TextView itemTvWorkerCentralButtom;
        @BindView(R.id.item_llayout_workerCentral)
        LinearLayout itemLlayoutWorkerCentral;
        @BindView(R.id.tv_guige_workerCentral_name)
        TextView tvGuigeWorkerCentralName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
