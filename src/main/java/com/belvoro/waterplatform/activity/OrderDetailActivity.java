/*
 * Shows one order fetched by its id and offers the actions its current state allows. onCreate
 * reads the orderId extra and calls initData. initData posts to the order-details endpoint and, on
 * result code 0, fills every view and picks the status banner and the two bottom buttons from the
 * order state. Taps on those buttons are routed by each button's current text, so the labels
 * written in initData are also the keys compared in onViewClicked. The actions call modifyOrder or
 * cancelOrder, which broadcast refresh events over EventBus on success; this activity subscribes
 * to RefreshOrderEvent itself, so a success that does not finish it reloads the page through
 * initData.
 */
package com.belvoro.waterplatform.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.bean.BaseBean;
import com.belvoro.waterplatform.bean.OrderDetailBean;
import com.belvoro.waterplatform.event.MineEvent;
import com.belvoro.waterplatform.event.RefreshOrderEvent;
import com.belvoro.waterplatform.popupwindow.Dialog;
import com.belvoro.waterplatform.utils.Glide.GlideUtil;
import com.belvoro.waterplatform.utils.MyUrl;
import com.belvoro.waterplatform.utils.SharedPreferenceUtil;
import com.belvoro.waterplatform.utils.ToastUtils;
import com.belvoro.waterplatform.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述：订单详情
 */

public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.goods_orders_detail_username)
    TextView goodsOrdersDetailUsername;
    @BindView(R.id.goods_orders_detail_phone)
    TextView goodsOrdersDetailPhone;
    @BindView(R.id.goods_orders_detail_addressDetail)
    TextView goodsOrdersDetailAddressDetail;
    @BindView(R.id.goods_orders_detail_good_img)
    ImageView goodsOrdersDetailGoodImg;
    @BindView(R.id.goods_orders_detail_good_name)
    TextView goodsOrdersDetailGoodName;
    @BindView(R.id.goods_orders_detail_good_price)
    TextView goodsOrdersDetailGoodPrice;
    @BindView(R.id.goods_orders_detail_good_number)
    TextView goodsOrdersDetailGoodNumber;
    @BindView(R.id.activity_order_detail)
    RelativeLayout mActivityOrderDetail;
    /**
     * Order data from the last successful load. onViewClicked reads its order state to decide
     * which cancel request the left button sends, so it stays null until initData first succeeds.
     */
    private OrderDetailBean.DataBean mData;
    @BindView(R.id.goods_orders_detail_msgdetail)
    TextView goodsOrdersDetailMsgdetail;
    @BindView(R.id.ll_goods_orders_detail_msg)
    LinearLayout llGoodsOrdersDetailMsg;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.goods_orders_detail_goods_button_left)
    TextView goodsOrdersDetailGoodsButtonLeft;
    @BindView(R.id.goods_orders_detail_goods_button_right)
    TextView goodsOrdersDetailGoodsButtonRight;
    @BindView(R.id.ll_goods_orders_detail_buttons)
    LinearLayout llGoodsOrdersDetailButtons;
    @BindView(R.id.goods_detail_top_type_img)
    ImageView goodsDetailTopTypeImg;
    @BindView(R.id.goods_detail_top_type_tv)
    TextView goodsDetailTopTypeTv;
    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.goods_orders_detail_good_type)
    TextView goodsOrdersDetailGoodsType;
    @BindView(R.id.tv_order_detail_time)
    TextView mTvOrderDetailTime;
    @BindView(R.id.goods_detail_order_good_all_price)
    TextView goodsDetailOrderGoodAllPrice;
    @BindView(R.id.goods_detail_order_express)
    TextView goodsDetailOrderExpress;
    @BindView(R.id.goods_detail_order_sub_price)
    TextView goodsDetailOrderSubPrice;
    @BindView(R.id.goods_detail_order_code)
    TextView goodsDetailOrderCode;
    @BindView(R.id.goods_detail_order_times)
    TextView goodsDetailOrderTimes;
    @BindView(R.id.goods_detail_order_pay_time_ll)
    LinearLayout goodsDetailOrderPayTimeLl;
    @BindView(R.id.goods_detail_order_pay_time)
    TextView goodsDetailOrderPayTime;
    @BindView(R.id.goods_detail_order_pay_type_ll)
    LinearLayout goodsDetailOrderPayTypeLl;
    @BindView(R.id.goods_detail_order_pay_type)
    TextView goodsDetailOrderPayType;
    /**
     * Id of the order shown, taken from the "orderId" intent extra. It is sent with every request
     * here and passed on to the evaluation and payment screens.
     */
    String orderId = "";
    /**
     * Relative goods image path from the last load, handed on to EvaluationPushActivity. Only the
     * on-screen image load adds the MyUrl.baseImg prefix.
     */
    String goodsurl = "";
    /**
     * Order total as text from the last load. The pay action is skipped while it is empty, as it
     * is before the first successful response.
     */
    String money="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before initData so the @BindView fields exist when the response
        // callback writes to them.
        ButterKnife.bind(this);
        // Registering here lets refreshEventBus receive RefreshOrderEvent, including the events
        // this activity posts itself after a successful action.
        EventBus.getDefault().register(this);
        orderId = getIntent().getStringExtra("orderId");
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(RefreshOrderEvent event) {
        // Runs the full load again, so the banner, buttons and texts are rebuilt from the server's
        // current state rather than patched locally.
        initData();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Pairs with the register in onCreate, so a destroyed activity is no longer held by
        // EventBus or sent refresh events.
        EventBus.getDefault().unregister(this);

    }

    private void initData() {
        // The request body is the stored user id, this order's id and a fixed type of "0".
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        map.put("orderId", orderId);
        map.put("type", "0");
        Log.e("订单详情", "map  " + map.toString());
        OkHttpUtils.post().url(MyUrl.orderDetails)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // A failed load only logs. The page keeps whatever it showed before, and
                        // the root layout keeps its previous visibility.
                        Log.e("订单详情", "onError  ");
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e("订单详情", ": " + response);
                        OrderDetailBean orderDetailBean = new Gson().fromJson(response, OrderDetailBean.class);
                        // Only result code 0 updates the screen; any other code leaves every view
                        // unchanged.
                        if (orderDetailBean.getResultCode() == 0) {
                            // The root layout is made visible only here, after a successful
                            // response.
                            mActivityOrderDetail.setVisibility(View.VISIBLE);
                            mData = orderDetailBean.getData();
                            money = orderDetailBean.getData().getOrderTotal();
                            goodsOrdersDetailUsername.setText(orderDetailBean.getData().getAdsName());
                            goodsOrdersDetailPhone.setText(orderDetailBean.getData().getAdsPhone());
                            goodsurl = orderDetailBean.getData().getGoodImgUrl();
                            // An empty remark hides both the message row and its divider line; a
                            // non-empty one shows both and fills the text. Because both branches
                            // set visibility, a reload switches the row correctly in either
                            // direction.
                            if (TextUtils.isEmpty(orderDetailBean.getData().getRemake())) {
                                llGoodsOrdersDetailMsg.setVisibility(View.GONE);
                                viewLine.setVisibility(View.GONE);
                            } else {
                                llGoodsOrdersDetailMsg.setVisibility(View.VISIBLE);
                                viewLine.setVisibility(View.VISIBLE);
                                goodsOrdersDetailMsgdetail.setText(orderDetailBean.getData().getRemake());
                            }
                            // A null specification is shown as an empty string instead of being
                            // passed straight to setText.
                            goodsOrdersDetailGoodsType.setText(orderDetailBean.getData().getSpecifications() == null ? "" : orderDetailBean.getData().getSpecifications());
                            goodsOrdersDetailAddressDetail.setText(orderDetailBean.getData().getAdsDetails());

                            GlideUtil.ShowImage(mContext, MyUrl.baseImg + orderDetailBean.getData().getGoodImgUrl(), goodsOrdersDetailGoodImg);
                            goodsOrdersDetailGoodName.setText(orderDetailBean.getData().getGoodName());
                            goodsOrdersDetailGoodPrice.setText(orderDetailBean.getData().getGoodPrice());
                            mTvOrderDetailTime.setText(orderDetailBean.getData().getShangwuxiawu());
                            // The quantity gets an "x" prefix; for example, a goodNumber of 3
                            // shows as "x3".
                            goodsOrdersDetailGoodNumber.setText("x" + orderDetailBean.getData().getGoodNumber());
                            //价格
                            goodsDetailOrderGoodAllPrice.setText("¥" + orderDetailBean.getData().getGoodTotal());
                            goodsDetailOrderExpress.setText("¥" + orderDetailBean.getData().getFreightPrice());
                            goodsDetailOrderSubPrice.setText("¥" + orderDetailBean.getData().getOrderTotal());

                            goodsDetailOrderCode.setText("订单编号：" + orderDetailBean.getData().getOrderCode());
                            // The order time is formatted through UtilBox.getDataStr with the
                            // pattern yyyy-MM-dd HH:mm, the same pattern used for the payment time
                            // below.
                            goodsDetailOrderTimes.setText("下单时间：" + UtilBox.getDataStr(orderDetailBean.getData().getOrderTime(), "yyyy-MM-dd HH:mm"));
                            // Payment type codes 1 to 5 each map to one label. Any other code
                            // leaves payType empty, so the row shows only its prefix.
                            int paymentType = orderDetailBean.getData().getPaymenyType();
                            String payType = "";
                            if (paymentType == 1) {
                                payType = "支付宝";
                            } else if (paymentType == 2) {
                                payType = "微信";
                            } else if (paymentType == 3) {
                                payType = "余额";
                            } else if (paymentType == 4) {
                                payType = "套餐";
                            } else if (paymentType == 5) {
                                payType = "体验券";
                            }
                            goodsDetailOrderPayType.setText("付款方式：" + payType);
                            goodsDetailOrderPayTime.setText("付款时间：" + UtilBox.getDataStr(orderDetailBean.getData().getPaymenyTime(), "yyyy-MM-dd HH:mm"));

                            // orderstate selects the banner and buttons, while songshuistate is
                            // consulted only in state 3.
                            int orderstate = orderDetailBean.getData().getOrderStates();
                            int songshuistate = orderDetailBean.getData().getSongshuistate();
                            // State 1 shows both buttons, "取消" on the left and "付款" on the right,
                            // and hides the payment time and payment type rows. A state outside 1
                            // to 5 matches no branch, which leaves the banner and buttons as the
                            // layout or the previous load set them.
                            if (orderstate == 1) {//待付款

                                goodsDetailTopTypeImg.setImageResource(R.mipmap.icon_daifukuan_baise);
                                goodsDetailTopTypeTv.setText("待付款");

                                llGoodsOrdersDetailButtons.setVisibility(View.VISIBLE);
                                goodsOrdersDetailGoodsButtonLeft.setVisibility(View.VISIBLE);
                                goodsOrdersDetailGoodsButtonRight.setVisibility(View.VISIBLE);
                                goodsOrdersDetailGoodsButtonLeft.setText("取消");
                                goodsOrdersDetailGoodsButtonRight.setText("付款");
                                goodsDetailOrderPayTimeLl.setVisibility(View.GONE);
                                goodsDetailOrderPayTypeLl.setVisibility(View.GONE);
                            } else if (orderstate == 2) {//待发货

                                goodsDetailTopTypeImg.setImageResource(R.mipmap.icon_daifahuo_baise);
                                goodsDetailTopTypeTv.setText("待发货");
                                // For payment types 4 and 5 the whole button bar is hidden, so no
                                // cancel is offered. For other types only the left "取消" button
                                // shows.
                                if (paymentType == 4 || paymentType == 5) {//支付方式为套餐或体验券的情况下
                                    goodsOrdersDetailGoodsButtonLeft.setVisibility(View.GONE);
                                    llGoodsOrdersDetailButtons.setVisibility(View.GONE);
                                } else {
                                    goodsOrdersDetailGoodsButtonLeft.setVisibility(View.VISIBLE);
                                    llGoodsOrdersDetailButtons.setVisibility(View.VISIBLE);
                                }
                                // The right button is always hidden in state 2, so the bar holds
                                // at most the left button.
                                goodsOrdersDetailGoodsButtonRight.setVisibility(View.GONE);
                                goodsOrdersDetailGoodsButtonLeft.setText("取消");
                                goodsDetailOrderPayTimeLl.setVisibility(View.VISIBLE);
                                goodsDetailOrderPayTypeLl.setVisibility(View.VISIBLE);

                            } else if (orderstate == 3) {//待收货

                                goodsDetailTopTypeImg.setImageResource(R.mipmap.icon_daishouhuo);
                                goodsDetailTopTypeTv.setText("待收货");

                                llGoodsOrdersDetailButtons.setVisibility(View.VISIBLE);
                                goodsOrdersDetailGoodsButtonLeft.setVisibility(View.GONE);
                                goodsDetailOrderPayTimeLl.setVisibility(View.VISIBLE);
                                goodsDetailOrderPayTypeLl.setVisibility(View.VISIBLE);
                                // In state 3 the bar is first shown and then kept only when
                                // songshuistate is 2, holding the single "确认收货" button. Any other
                                // songshuistate hides the bar entirely.
                                if (songshuistate == 2) {
                                    goodsOrdersDetailGoodsButtonRight.setVisibility(View.VISIBLE);
                                    goodsOrdersDetailGoodsButtonRight.setText("确认收货");
                                    llGoodsOrdersDetailButtons.setVisibility(View.VISIBLE);
                                } else {
                                    goodsOrdersDetailGoodsButtonRight.setVisibility(View.GONE);
                                    llGoodsOrdersDetailButtons.setVisibility(View.GONE);
                                }
                            } else if (orderstate == 4) {//待评价

                                // State 4 shows only the right button, labelled "评价", which
                                // onViewClicked routes to EvaluationPushActivity.
                                goodsDetailTopTypeImg.setImageResource(R.mipmap.icon_daipingjia);
                                goodsDetailTopTypeTv.setText("待评价");

                                llGoodsOrdersDetailButtons.setVisibility(View.VISIBLE);
                                goodsOrdersDetailGoodsButtonLeft.setVisibility(View.GONE);
                                goodsOrdersDetailGoodsButtonRight.setVisibility(View.VISIBLE);
                                goodsOrdersDetailGoodsButtonRight.setText("评价");
                                goodsDetailOrderPayTimeLl.setVisibility(View.VISIBLE);
                                goodsDetailOrderPayTypeLl.setVisibility(View.VISIBLE);

                            } else if (orderstate == 5) {//已完成

                                // State 5 shows only the right button, labelled "删除", which
                                // onViewClicked routes to modifyOrder with type "2".
                                goodsDetailTopTypeImg.setImageResource(R.mipmap.icon_yiwancheng);
                                goodsDetailTopTypeTv.setText("已完成");

                                llGoodsOrdersDetailButtons.setVisibility(View.VISIBLE);
                                goodsOrdersDetailGoodsButtonLeft.setVisibility(View.GONE);
                                goodsOrdersDetailGoodsButtonRight.setVisibility(View.VISIBLE);
                                goodsOrdersDetailGoodsButtonRight.setText("删除");
                                goodsDetailOrderPayTimeLl.setVisibility(View.VISIBLE);
                                goodsDetailOrderPayTypeLl.setVisibility(View.VISIBLE);

                            }
                        }
                    }
                });
    }

    @Override
    public int setBaseView() {
        // BaseActivity inflates this layout, so the @BindView ids above must exist in it.
        return R.layout.activity_order_detail;
    }

    @Override
    public String setTitleText() {
        return "订单详情";
    }

    /**
     * Actions depend on the order state and on the buttons' current labels, both set by initData.
     * The left button reads mData, so it relies on a completed load.
     */
    @OnClick({R.id.goods_orders_detail_goods_button_left, R.id.goods_orders_detail_goods_button_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goods_orders_detail_goods_button_left:
                // States 1 and 2 both show "取消" on the left but use different endpoints. State 1
                // goes through modifyOrder with type "0" on MyUrl.orderOperation, and state 2 goes
                // through cancelOrder on MyUrl.CANCEL_ORDER.
                if (mData.getOrderStates() == 1) {//待付款订单,左键进行取消订单
                    String txt = goodsOrdersDetailGoodsButtonLeft.getText().toString();
                    if ("取消".equals(txt)) {
                        new Dialog(mContext, "确定", "确定要取消订单吗?", new Dialog.setOnDialogClickListener() {
                            @Override
                            public void onClick(View v) {
                                modifyOrder("0");
                            }
                        });
                    }

                } else if (mData.getOrderStates() == 2) {
                    String txt = goodsOrdersDetailGoodsButtonLeft.getText().toString();
                    if ("取消".equals(txt)) {
                        new Dialog(mContext, "确定", "确定要取消订单吗?", new Dialog.setOnDialogClickListener() {
                            @Override
                            public void onClick(View v) {
                                cancelOrder();
                            }
                        });
                    }

                }


                break;
            case R.id.goods_orders_detail_goods_button_right:
                // The right button's action follows its label. "评价" opens the evaluation screen,
                // "删除" and "确认收货" send modifyOrder types "2" and "1", and "付款" opens PayActivity
                // with the order total.
                String txts = goodsOrdersDetailGoodsButtonRight.getText().toString();
                if ("评价".equals(txts)) {
                    startActivity(new Intent(mContext, EvaluationPushActivity.class)
                            .putExtra("orderId", orderId)
                            .putExtra("goodsurl", goodsurl)
                    );
                } else if ("删除".equals(txts)) {
                    new Dialog(mContext, "确定", "确认删除该订单?", new Dialog.setOnDialogClickListener() {
                        @Override
                        public void onClick(View v) {
                            ToastUtils.showToast(mContext, "确认删除");
                            modifyOrder("2");
                        }
                    });
                } else if ("确认收货".equals(txts)) {
                    new Dialog(mContext, "确定", "是否确认收货?", new Dialog.setOnDialogClickListener() {
                        @Override
                        public void onClick(View v) {
                            modifyOrder("1");
                        }
                    });
                }else if("付款".equals(txts)){
                    // Payment opens only once a load has filled money with the order total.
                    if (!TextUtils.isEmpty(money)){
                        startActivity(new Intent(mContext, PayActivity.class)
                                .putExtra("money", money)
                                .putExtra("orderId", orderId));
                    }
                }

                break;
        }
    }

    /**
     * Cancels a state-2 order through MyUrl.CANCEL_ORDER using the order and user ids. On result
     * code 0 it posts RefreshOrderEvent, MineEvent and the string "payOk" so other subscribers can
     * refresh, then finishes. The server message is shown as a toast whatever the result code.
     */
    private void cancelOrder() {

        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        Log.e("取消订单", " " + orderId);
        OkHttpUtils.post().url(MyUrl.CANCEL_ORDER)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.dismissDialog();
                        // A network failure is reported to the user through UtilBox, whereas
                        // modifyOrder's failure path only dismisses the dialog.
                        UtilBox.showNetError(mContext);
                        Log.e("修改订单状态", "onError: " + e.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.dismissDialog();
                        Log.e("修改订单状态", "" + response);
                        BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                        if (baseBean.getResultCode() == 0) {
                            EventBus.getDefault().post(new RefreshOrderEvent());
                            EventBus.getDefault().post(new MineEvent());
                            EventBus.getDefault().post("payOk");
                            // The events are posted before finish, while this activity is still
                            // registered, so its own refreshEventBus also receives the
                            // RefreshOrderEvent.
                            finish();
                        }
                        ToastUtils.showToast(mContext, baseBean.getMsg());
                    }
                });
    }

    /**
     * type 0：取消订单   1：确认收货  2：删除
     * 修改订单状态
     *
     * @param type
     */
    private void modifyOrder(final String type) {
        // Besides the order and user ids, the request carries the caller's type code, and that
        // code also decides below whether the screen closes.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("orderId", orderId);
        params.put("userId", SharedPreferenceUtil.getStringData("userId"));
        params.put("type", type);
        Log.e("修改订单状态", "map   " + params.toString());
        OkHttpUtils.post().url(MyUrl.orderOperation)
                .params(params)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On network failure only the UtilBox dialog is dismissed; no message is
                        // shown and no event is posted.
                        UtilBox.dismissDialog();
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.dismissDialog();
                        Log.e("修改订单状态", "" + response);
                        BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                        // On success it posts the same three events as cancelOrder. The
                        // RefreshOrderEvent also reaches this activity's refreshEventBus, which
                        // reloads the page.
                        if (baseBean.getResultCode() == 0) {
                            EventBus.getDefault().post(new RefreshOrderEvent());
                            EventBus.getDefault().post(new MineEvent());
                            EventBus.getDefault().post("payOk");
                            // Types "0" and "2" close the screen, while type "1" keeps it open so
                            // the reload can show the new state. For example, confirming receipt
                            // on a state-3 order posts RefreshOrderEvent, initData runs again, and
                            // the buttons then follow whatever state the server returns.
                            if (type.equals("0") || type.equals("2")) {
                                finish();
                            }
                            // The server message is shown only on success; a non-zero result code
                            // produces no toast here, unlike in cancelOrder.
                            ToastUtils.showToast(mContext, baseBean.getMsg());
                        }
                    }
                });
    }
}
