/*
 * Renders account balance history in a RecyclerView. Each MoneyListBean row gets a formatted time,
 * an amount signed and colored by its state, and a title. The title is picked from the row's
 * change type and, for withdrawals, from its mwtype. Titles and signs depend only on the string
 * codes checked below, and the caller's list is read by reference.
 */
package com.belvoro.waterplatform.adapter.mine;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.bean.MyAccountBean;
import com.belvoro.waterplatform.utils.OnItemClickListener;
import com.belvoro.waterplatform.utils.UtilBox;

import java.util.List;

public class MyAccountDetailAdapter extends RecyclerView.Adapter<MyAccountDetailAdapter.ViewHolder> {

    private List<MyAccountBean.DataBean.MoneyListBean> list;
    private Context context;
    OnItemClickListener itemClickListener;

    public MyAccountDetailAdapter(Context context, List<MyAccountBean.DataBean.MoneyListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyAccountDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_account_detail, parent, false));


    }

    @Override
    public void onBindViewHolder(MyAccountDetailAdapter.ViewHolder holder, int position) {
        // The time goes to UtilBox.getDataStr with a pattern that stops at minutes.
        holder.itemMyAccountDetailTime.setText(UtilBox.getDataStr(list.get(position).getTime(), "yyyy-MM-dd HH:mm"));
        String state = list.get(position).getState();
        // Only state "0" shows a minus sign in the down_type3 color. Any other value, null
        // included, shows a plus in textPrice. For example, price 20 with state "0" shows "-20".
        if ("0".equals(state)) {
//            减小
            holder.itemMyAccountDetailNum.setText("-" + list.get(position).getPrice());
            holder.itemMyAccountDetailNum.setTextColor(context.getResources().getColor(R.color.down_type3));
        } else {
            holder.itemMyAccountDetailNum.setText("+" + list.get(position).getPrice());
            holder.itemMyAccountDetailNum.setTextColor(context.getResources().getColor(R.color.textPrice));
        }
        String changeType = list.get(position).getType();
        // The title starts empty, so an unmatched or null change type shows a blank title. The
        // equals calls are written constant-first, so a null type never throws.
        String title = "";

        if ("1".equals(changeType)) {

            // Type "1" first takes the generic withdrawal title, and mwtype then refines it: "0"
            // and "2" both give the application title, "1" gives the success title, and any other
            // value keeps the generic one. A null mwtype throws on the switch.
            title = "提现";
            switch (list.get(position).getMwtype()) {
                case "0":
                    title = "申请提现";
                    break;
                case "1":
                    title = "提现成功";
                    break;
                case "2":
                    title = "申请提现";
                    break;

            }
        } else if ("2".equals(changeType)) {

            title = "购买商品";

        } else if ("3".equals(changeType)) {

            title = "提成下级购买桶装水";

        } else if ("4".equals(changeType)) {

            title = "提成下级购买饮水机";

        } else if ("5".equals(changeType)) {

            title = "提成下级购买套餐";

        } else if ("6".equals(changeType)) {

            title = "配送商品桶装水";

        } else if ("7".equals(changeType)) {

            title = "配送饮水机";

        } else if ("8".equals(changeType)) {

            title = "提现失败";

        } else if ("9".equals(changeType)) {

            title = "取消订单退款";

        }

        // The title is always set, even to the empty string, so a recycled holder never shows the
        // previous row's title.
        holder.itemMyAccountDetailTitle.setText(title);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_my_account_detail_title)
        TextView itemMyAccountDetailTitle;
        @BindView(R.id.item_my_account_detail_time)
        TextView itemMyAccountDetailTime;
        @BindView(R.id.item_my_account_detail_num)
        TextView itemMyAccountDetailNum;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
