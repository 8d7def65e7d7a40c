/*
 * Shows one water-delivery order to a worker and lets them act on it. On creation it posts the
 * intent's "orderId" and the stored "userId" with type "1" to the order-details endpoint, parses
 * the reply into WorkerDetailsBean and fills the bound views. The delivery state from that reply
 * is kept in sendWaterSatte, which the bottom-button handler reads to choose a confirmation dialog
 * and an operation code. operateOrder posts that code with the same ids to the operation endpoint;
 * on success it posts two EventBus events and closes the page.
 */
package com.belvoro.waterplatform.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.activity.BaseActivity;
import com.belvoro.waterplatform.bean.RootBean;
import com.belvoro.waterplatform.bean.WorkerDetailsBean;
import com.belvoro.waterplatform.event.MineEvent;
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
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WorkerCentralDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_workerCentralDetails_goodsName)
    TextView tvWorkerCentralDetailsGoodsName;
    @BindView(R.id.iv_workerCentralDetails_pic)
    ImageView ivWorkerCentralDetailsPic;
    @BindView(R.id.tv_workerCentralDetails_price)
    TextView tvWorkerCentralDetailsPrice;
    @BindView(R.id.tv_workerCentralDetails_num)
    TextView tvWorkerCentralDetailsNum;
    @BindView(R.id.tv_workerCentralDetails_guige)
    TextView tvWorkerCentralDetailsGuige;
    @BindView(R.id.tv_workerCentralDetails_totalPrice)
    TextView tvWorkerCentralDetailsTotalPrice;
    @BindView(R.id.tv_workerCentralDetails_freightPrice)
    TextView tvWorkerCentralDetailsFreightPrice;
    @BindView(R.id.tv_workerCentralDetails_allPrice)
    TextView tvWorkerCentralDetailsAllPrice;
    @BindView(R.id.tv_workerCentralDetails_orderNum)
    TextView tvWorkerCentralDetailsOrderNum;
    @BindView(R.id.tv_workerCentralDetails_createTime)
    TextView tvWorkerCentralDetailsCreateTime;
    @BindView(R.id.tv_workerCentralDetails_payTime)
    TextView tvWorkerCentralDetailsPayTime;
    @BindView(R.id.tv_workerCentralDetails_sendTime)
    TextView tvWorkerCentralDetailsSendTime;
    @BindView(R.id.activity_worker_central_details)
    LinearLayout activityWorkerCentralDetails;
    @BindView(R.id.tv_workerCentralDetails_state)
    TextView tvWorkerCentralDetailsState;
    @BindView(R.id.tv_workerCentralDetails_name)
    TextView tvWorkerCentralDetailsName;
    @BindView(R.id.tv_workerCentralDetails_address)
    TextView tvWorkerCentralDetailsAddress;
    @BindView(R.id.tv_workerCentralDetails_payWay)
    TextView tvWorkerCentralDetailsPayWay;
    @BindView(R.id.iv_workerCentralDetails_state)
    ImageView ivWorkerCentralDetailsState;
    @BindView(R.id.tv_workerCentralDetails_remarksMsg)
    TextView tvWorkerCentralDetailsRemarksMsg;
    @BindView(R.id.lv_remake_workerCentralDetails)
    LinearLayout lvRemakeWorkerCentralDetails;
    @BindView(R.id.view_line_workerCentralDetails)
    View viewLineWorkerCentralDetails;
    @BindView(R.id.tv_workerCentralDetails_remarks)
    TextView tvWorkerCentralDetailsRemarks;
    @BindView(R.id.line_workerCentralDetails)
    View lineWorkerCentralDetails;
    @BindView(R.id.tv_workerCentralDetails_buttom)
    TextView tvWorkerCentralDetailsButtom;
    @BindView(R.id.llayout_workerCentralDetails_buttom)
    LinearLayout llayoutWorkerCentralDetailsButtom;
    /**
     * Holds the delivery state from the last successful details response, and starts as "0". A tap
     * on the bottom button before that response arrives is therefore handled like the waiting
     * state and offers the grab-order dialog, which sends "3".
     */
    String sendWaterSatte ="0";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs before initData, so every @BindView field is set before the asynchronous
        // response callback writes to it.
        ButterKnife.bind(this);
        initData();
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_worker_central_details;
    }

    @Override
    public String setTitleText() {
        return "订单详情";
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The details request and operateOrder build the same orderId and userId pair; only the
        // "type" value differs, fixed here and passed in there.
        Map<String, String> map = new HashMap<>();
        map.put("orderId",getIntent().getStringExtra("orderId"));
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        map.put("type","1");
        OkHttpUtils.post()
                .url(MyUrl.orderDetails)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On a network failure only UtilBox.showNetError is called, and the page keeps its
                        // inflated defaults.
                        UtilBox.showNetError(mContext);
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.Log("送水订单详情"+response);
                        // Gson maps the whole reply onto WorkerDetailsBean; the resultCode test
                        // below gates every view update.
                        WorkerDetailsBean workerDetailsBean = new Gson().fromJson(response, WorkerDetailsBean.class);
                        // Any resultCode other than 0 leaves all views and sendWaterSatte
                        // unchanged, with no message shown.
                        if (workerDetailsBean.getResultCode()==0){
                             sendWaterSatte = workerDetailsBean.getData().getSongshuistate();
                            // The four known states each set the status label, the matching state
                            // icon and, except for "2", the bottom button text; any other state
                            // value leaves those views as inflated.
                            if ("0".equals(sendWaterSatte)){
                                tvWorkerCentralDetailsState.setText("待服务");
                                tvWorkerCentralDetailsButtom.setText("抢单");
                                ivWorkerCentralDetailsState.setImageResource(R.mipmap.icon_daifuwu);
                            }else if ("1".equals(sendWaterSatte)){
                                tvWorkerCentralDetailsState.setText("进行中");
                                tvWorkerCentralDetailsButtom.setText("送达");
                                ivWorkerCentralDetailsState.setImageResource(R.mipmap.icon_jinxingzhong);
                            }else if("2".equals(sendWaterSatte)){
                                tvWorkerCentralDetailsState.setText("待确认");
                                lineWorkerCentralDetails.setVisibility(View.GONE);
                                llayoutWorkerCentralDetailsButtom.setVisibility(View.GONE);
                                ivWorkerCentralDetailsState.setImageResource(R.mipmap.icon_daiqueren);
                            }else if ("3".equals(sendWaterSatte)){
                                tvWorkerCentralDetailsState.setText("已完成");
                                tvWorkerCentralDetailsButtom.setText("删除");
                                ivWorkerCentralDetailsState.setImageResource(R.mipmap.icon_yiwanchengdingdan);
                            }
                            // Name and phone share one view, joined by five spaces, e.g. name "Li"
                            // and phone "138" give "Li     138".
                            tvWorkerCentralDetailsName.setText(workerDetailsBean.getData().getAdsName()+"     "+workerDetailsBean.getData().getAdsPhone());
                            tvWorkerCentralDetailsAddress.setText(workerDetailsBean.getData().getAdsDetails());
                            // Specification text is shown only when non-empty; both branches set
                            // visibility explicitly, so the view reflects the current data either
                            // way.
                            if (TextUtils.isEmpty(workerDetailsBean.getData().getSpecifications())){
                                tvWorkerCentralDetailsGuige.setVisibility(View.GONE);
                            }else {
                                tvWorkerCentralDetailsGuige.setVisibility(View.VISIBLE);
                                tvWorkerCentralDetailsGuige.setText(workerDetailsBean.getData().getSpecifications());
                            }
                            // The remark block and its divider line are hidden together when the
                            // remark is empty and shown together otherwise.
                            if (TextUtils.isEmpty(workerDetailsBean.getData().getRemake())){
                                lvRemakeWorkerCentralDetails.setVisibility(View.GONE);
                                viewLineWorkerCentralDetails.setVisibility(View.GONE);
                            }else {
                                lvRemakeWorkerCentralDetails.setVisibility(View.VISIBLE);
                                viewLineWorkerCentralDetails.setVisibility(View.VISIBLE);
                                tvWorkerCentralDetailsRemarksMsg.setText(workerDetailsBean.getData().getRemake());
                            }
                            //商品
                            tvWorkerCentralDetailsGoodsName.setText(workerDetailsBean.getData().getGoodName());
                            // The image path from the response is relative and is prefixed with
                            // MyUrl.imgUrl before GlideUtil loads it into the product picture.
                            GlideUtil.ShowImage(WorkerCentralDetailsActivity.this,MyUrl.imgUrl+workerDetailsBean.getData().getGoodImgUrl(),ivWorkerCentralDetailsPic);
                            // The unit price is formatted without the "¥" sign, while the three
                            // totals below add it, e.g. goodTotal formatted as "20.00" shows as
                            // "¥20.00".
                            tvWorkerCentralDetailsPrice.setText(UtilBox.formatMoney(workerDetailsBean.getData().getGoodPrice()));
                            // The quantity is shown with an "X" prefix, so a count of 3 reads
                            // "X3".
                            tvWorkerCentralDetailsNum.setText("X"+workerDetailsBean.getData().getGoodNumber());
                            tvWorkerCentralDetailsTotalPrice.setText("¥"+UtilBox.formatMoney(workerDetailsBean.getData().getGoodTotal()));
                            tvWorkerCentralDetailsFreightPrice.setText("¥"+UtilBox.formatMoney(workerDetailsBean.getData().getFreightPrice()));
                            tvWorkerCentralDetailsAllPrice.setText("¥"+UtilBox.formatMoney(workerDetailsBean.getData().getOrderTotal()));
                            // The order-number view is only hidden on empty; the else branch only
                            // sets text, so the view keeps its layout visibility.
                            if (TextUtils.isEmpty(workerDetailsBean.getData().getOrderCode())){
                                tvWorkerCentralDetailsOrderNum.setVisibility(View.GONE);
                            }else {
                                tvWorkerCentralDetailsOrderNum.setText("订单编号:"+workerDetailsBean.getData().getOrderCode());
                            }
                            // A timestamp of 0L is treated as absent and hides that line; non-zero
                            // values are formatted with the pattern "yyyy-MM-dd HH:mm". The same
                            // rule applies to the payment and delivery times below.
                            if (workerDetailsBean.getData().getOrderTime()==0L){
                                tvWorkerCentralDetailsCreateTime.setVisibility(View.GONE);
                            }else {
                                tvWorkerCentralDetailsCreateTime.setText("下单时间:" + UtilBox.getDataStr(workerDetailsBean.getData().getOrderTime(), "yyyy-MM-dd HH:mm"));
                            }
                            if (workerDetailsBean.getData().getPaymenyTime()==0L){
                                tvWorkerCentralDetailsPayTime.setVisibility(View.GONE);
                            }else {
                                tvWorkerCentralDetailsPayTime.setText("付款时间:" + UtilBox.getDataStr(workerDetailsBean.getData().getPaymenyTime(), "yyyy-MM-dd HH:mm"));
                            }
                            if (workerDetailsBean.getData().getSongdatime()==0L){
                                tvWorkerCentralDetailsSendTime.setVisibility(View.GONE);
                            }else {
                                tvWorkerCentralDetailsSendTime.setText("送达时间:" + UtilBox.getDataStr(workerDetailsBean.getData().getSongdatime(), "yyyy-MM-dd HH:mm"));
                            }
                            // An empty payment type hides the line; codes "1" to "4" each set
                            // their own label, and any other non-empty code leaves the view
                            // visible with its layout text.
                            if (TextUtils.isEmpty(workerDetailsBean.getData().getPaymenyType())){
                                tvWorkerCentralDetailsPayWay.setVisibility(View.GONE);
                            }else {
                                if ("1".equals(workerDetailsBean.getData().getPaymenyType())){
                                    tvWorkerCentralDetailsPayWay.setText("付款方式:微信");
                                }else if ("2".equals(workerDetailsBean.getData().getPaymenyType())){
                                    tvWorkerCentralDetailsPayWay.setText("付款方式:支付宝");
                                }else if ("3".equals(workerDetailsBean.getData().getPaymenyType())){
                                    tvWorkerCentralDetailsPayWay.setText("付款方式:余额");
                                }else if ("4".equals(workerDetailsBean.getData().getPaymenyType())){
                                    tvWorkerCentralDetailsPayWay.setText("付款方式:年卡");
                                }
                            }


                        }
                    }
                });
    }

    /**
     * ButterKnife routes taps on the bottom button here; the action depends only on sendWaterSatte
     * at the moment of the tap.
     */
    @OnClick({R.id.tv_workerCentralDetails_buttom})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.tv_workerCentralDetails_buttom:
                // Each state maps to its own operation code for operateOrder: "0" sends "3", "1" sends
                // "4", and "3" sends "5".
                if ("0".equals(sendWaterSatte)){
                    // operateOrder runs only inside the listener's onClick, so the request waits
                    // for the confirming tap in the dialog.
                    new Dialog(mContext, "确定", "是否确认抢单?", new Dialog.setOnDialogClickListener() {
                        @Override
                        public void onClick(View view) {
                            operateOrder("3");
                        }
                    });
                } if ("1".equals(sendWaterSatte)){
                    new Dialog(mContext, "确定", "确认已送达商品?", new Dialog.setOnDialogClickListener() {
                        @Override
                        public void onClick(View view) {
                            operateOrder("4");
                        }
                    });
                }else  if ("3".equals(sendWaterSatte)){
                    new Dialog(mContext, "确定", "确认删除订单?", new Dialog.setOnDialogClickListener() {
                        @Override
                        public void onClick(View view) {
                            operateOrder("5");
                        }
                    });
                }
                break;
        }
    }

    /**
     * Sends the chosen operation code for this order and, on success, notifies listeners and
     * closes the page. It reads the order id from the intent again, so it depends on the same
     * "orderId" extra as initData.
     */
    private void operateOrder(String type) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId",getIntent().getStringExtra("orderId"));
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        // The type value comes from OnClick: "3", "4" or "5", depending on the state.
        map.put("type",type);
        OkHttpUtils.post()
                .url(MyUrl.orderOperation)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // A network failure only reports the error; the page stays open and
                        // sendWaterSatte is unchanged, so the worker can tap again.
                        UtilBox.showNetError(mContext);
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.Log("订单操作"+response);
                        // The operation reply is parsed into RootBean, which supplies the message
                        // and result code used below.
                        RootBean rootBean = new Gson().fromJson(response, RootBean.class);
                        // The server message is shown as a toast before the result is checked, so
                        // failures are reported through the same toast.
                        ToastUtils.showToast(mContext,rootBean.getMsg());
                        // Only resultCode 0 counts as success; otherwise the page stays open with
                        // its current state.
                        if (rootBean.getResultCode()==0){
                            // Two events go to the default EventBus, the string
                            // "wokerCentralRefresh" and a MineEvent, so subscribers to either can
                            // refresh before this page finishes.
                            EventBus.getDefault().post("wokerCentralRefresh");
                            EventBus.getDefault().post(new MineEvent());
                            finish();
                        }
                    }
                });
    }
}
