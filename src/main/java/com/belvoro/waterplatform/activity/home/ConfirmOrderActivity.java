/*
 * Shows a one-item order summary built from intent extras, loads the user's default delivery
 * address and the delivery-area text, and submits the order. onCreate runs initView for the
 * prices, then starts two requests: initAds for the default address and initServerArea for the
 * area text. The address can be swapped through ChoiceAddressActivity with request code 1.
 * Confirming needs adsId and sendTime to be non-empty. It then either places a card order through
 * useCard after a confirm dialog, when the "from" extra is 1, or calls commite and moves on to
 * PayActivity. adsId, sendTime and payMoney are the fields these steps share.
 */
package com.belvoro.waterplatform.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.activity.BaseActivity;
import com.belvoro.waterplatform.activity.OrderListsActivity;
import com.belvoro.waterplatform.activity.PayActivity;
import com.belvoro.waterplatform.bean.AdsBean;
import com.belvoro.waterplatform.bean.RootBean;
import com.belvoro.waterplatform.bean.ServerAreaBean;
import com.belvoro.waterplatform.event.MineEvent;
import com.belvoro.waterplatform.event.RefreshOrderEvent;
import com.belvoro.waterplatform.popupwindow.Dialog;
import com.belvoro.waterplatform.popupwindow.SyncDialog;
import com.belvoro.waterplatform.utils.Glide.GlideUtil;
import com.belvoro.waterplatform.utils.MyUrl;
import com.belvoro.waterplatform.utils.SharedPreferenceUtil;
import com.belvoro.waterplatform.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 确认订单
 */

public class ConfirmOrderActivity extends BaseActivity {

    @BindView(R.id.tv_confirmOrder_name)
    TextView tvConfirmOrderName;
    @BindView(R.id.tv_confirmOrder_ads)
    TextView tvConfirmOrderAds;
    @BindView(R.id.llayout_confirmOrder_adsInfo)
    LinearLayout llayoutConfirmOrderAdsInfo;
    @BindView(R.id.tv_confirmOrder_payPrice)
    TextView tvConfirmOrderPayPrice;
    @BindView(R.id.tv_confirmOrder_confirm)
    TextView tvConfirmOrderConfirm;
    @BindView(R.id.iv_confirmOrder_goodsPic)
    ImageView ivConfirmOrderGoodsPic;
    @BindView(R.id.tv_confirmOrder_goodsName)
    TextView tvConfirmOrderGoodsName;
    @BindView(R.id.tv_confirmOrder_goodsGuiGe)
    TextView tvConfirmOrderGoodsGuiGe;
    @BindView(R.id.tv_confirmOrder_goodsNum)
    TextView tvConfirmOrderGoodsNum;
    @BindView(R.id.tv_confirmOrder_goodsPrice)
    TextView tvConfirmOrderGoodsPrice;
    @BindView(R.id.tv_confirmOrder_goodsfreightPrice)
    TextView tvConfirmOrderGoodsfreightPrice;
    @BindView(R.id.et_confirmOrder_remarks)
    EditText etConfirmOrderRemarks;
    @BindView(R.id.activity_confirm_order)
    LinearLayout activityConfirmOrder;
    @BindView(R.id.tv_confirmOrder_goodsTotalPrice)
    TextView tvConfirmOrderGoodsTotalPrice;
    @BindView(R.id.tv_check_ads_confirm_order)
    TextView tvCheckAdsConfirmOrder;
    @BindView(R.id.lv_check_ads_confirm_order)
    LinearLayout lvCheckAdsConfirmOrder;

    /**
     * Sent as addressId. It is filled by initAds from the default address or by onActivityResult,
     * and an empty value stops confirmation with a toast.
     */
    String adsId = "";
    @BindView(R.id.tv_confirm_order_send_area)
    TextView mTvConfirmOrderSendArea;
    @BindView(R.id.btn_confirm_order_time)
    LinearLayout mBtnConfirmOrderTime;
    @BindView(R.id.tv_confirm_order_time)
    TextView mTvConfirmOrderTime;
    /**
     * These defaults are overwritten in initView by intent extras, which are null when an extra
     * is absent.
     */
    String num = "1";
    String money = "0.00";
    String fregiht = "0.00";
    /**
     * Delivery time text picked in SyncDialog. It is sent as shangwuxiawu and must be non-empty
     * before confirming.
     */
    private String sendTime = "";
    /**
     * Unit price times quantity, without freight.
     */
    double totleMoney = 0.00;
    /**
     * Formatted goods total plus freight. It is shown as the amount to pay and is the money passed
     * to PayActivity.
     */
    String payMoney = "0.00";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With ADJUST_PAN the window pans instead of resizing when the keyboard opens for the
        // remarks field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ButterKnife.bind(this);
        // initView only reads extras and needs no network. The two calls after it are asynchronous
        // and fill their views whenever their responses arrive.
        initView();
        initAds();
        initServerArea();
    }

    private void initServerArea() {
        HashMap<String , String> params = new HashMap<>();
        params.put("","");
        OkHttpUtils .post().url(MyUrl.SERVER_AREA).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.showNetError(mContext);
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response) {
                UtilBox.dismissDialog();
                Log.e("配送范围", "onResponse: "+response );
                ServerAreaBean bean=  JSON.parseObject(response,ServerAreaBean.class);
                // Only result code 0 fills the area label; otherwise it keeps its layout text.
                if (bean.getResultCode() == 0){
                    mTvConfirmOrderSendArea.setText(bean.getData().getContent());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initAds() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        // Same endpoint as ChoiceAddressActivity, but with no page or rows parameters.
        OkHttpUtils.post().url(MyUrl.adsManager)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                        UtilBox.showNetError(ConfirmOrderActivity.this);
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.Log("收货地址" + response);
                        AdsBean bean = new Gson().fromJson(response, AdsBean.class);
                        if (bean.getResultCode() == 0) {
                            // The loop keeps the last entry whose isDefult is "1". Example: flags
                            // "0","1","1" give pos 2, and flags that are all "0" leave pos at -1.
                            int pos = -1;
                            for (int i = 0; i < bean.getData().getAsdList().size(); i++) {
                                if ("1".equals(bean.getData().getAsdList().get(i).getIsDefult())) {
                                    pos = i;
                                }
                            }
                            // With no default address the prompt is shown and the address block
                            // hidden, and adsId keeps its earlier value.
                            if (pos == -1) {
                                tvCheckAdsConfirmOrder.setVisibility(View.VISIBLE);
                                lvCheckAdsConfirmOrder.setVisibility(View.GONE);
                            } else {
                                lvCheckAdsConfirmOrder.setVisibility(View.VISIBLE);
                                tvCheckAdsConfirmOrder.setVisibility(View.GONE);
                                // Name and phone are joined with four spaces, the same format
                                // onActivityResult uses.
                                tvConfirmOrderName.setText(bean.getData().getAsdList().get(pos).getName() + "    " + bean.getData().getAsdList().get(pos).getPhone());
                                tvConfirmOrderAds.setText(bean.getData().getAsdList().get(pos).getAdsDetails());
                                adsId = bean.getData().getAsdList().get(pos).getAdsId();
                            }
                        }


                    }
                });
    }


    private void initView() {
        // These three extras replace the field defaults. num and money must hold numeric text for
        // the total computed below.
        num = getIntent().getStringExtra("num");
        money = getIntent().getStringExtra("money");
        fregiht = getIntent().getStringExtra("freight");

        tvConfirmOrderGoodsPrice.setText(money);
        tvConfirmOrderGoodsName.setText(getIntent().getStringExtra("title"));
        tvConfirmOrderGoodsNum.setText("x" + num);
        tvConfirmOrderGoodsfreightPrice.setText(UtilBox.formatMoney(fregiht));
        GlideUtil.ShowImage(this, MyUrl.imgUrl + getIntent().getStringExtra("goodsImg"), ivConfirmOrderGoodsPic);
        if (!TextUtils.isEmpty(getIntent().getStringExtra("money"))
                && !TextUtils.isEmpty(num)) {
            // Example: num "3" and money "12.50" give totleMoney 37.5. num is parsed with
            // Integer.valueOf, so it must be integer text.
            totleMoney = Integer.valueOf(num) * Double.valueOf(money);
            tvConfirmOrderGoodsTotalPrice.setText(UtilBox.formatMoney(totleMoney + ""));
        }
        // This check reads the label text set just above. Example: 37.5 plus freight "5.00" gives
        // 42.5, which is passed to formatMoney and stored in payMoney.
        if (!TextUtils.isEmpty(tvConfirmOrderGoodsTotalPrice.getText().toString())
                && !TextUtils.isEmpty(tvConfirmOrderGoodsfreightPrice.getText().toString())) {
            payMoney = UtilBox.formatMoney((totleMoney + Double.valueOf(fregiht)) + "");
            tvConfirmOrderPayPrice.setText(payMoney);
        }

        // The spec line is hidden when the goodsInfo extra is empty or absent.
        if (TextUtils.isEmpty(getIntent().getStringExtra("goodsInfo"))) {
            tvConfirmOrderGoodsGuiGe.setVisibility(View.GONE);
        } else {
            tvConfirmOrderGoodsGuiGe.setVisibility(View.VISIBLE);
            tvConfirmOrderGoodsGuiGe.setText(getIntent().getStringExtra("goodsInfo"));
        }

    }

    @Override
    public int setBaseView() {
        return R.layout.activity_confirm_order;
    }

    @Override
    public String setTitleText() {
        return "确认订单";
    }

    @OnClick({R.id.llayout_confirmOrder_adsInfo, R.id.tv_confirmOrder_confirm, R.id.btn_confirm_order_time})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.llayout_confirmOrder_adsInfo:
                // Request code 1 is the only code onActivityResult acts on.
                startActivityForResult(new Intent(mContext, ChoiceAddressActivity.class), 1);
                break;
            case R.id.btn_confirm_order_time:  // 配送时间
                // The dialog is given the current sendTime, and its callback stores the chosen
                // text both in the label and in the field that confirmation checks.
                new SyncDialog(mContext, sendTime, new SyncDialog.dialogListener() {
                    @Override
                    public void dialogListener(String title) {
                        mTvConfirmOrderTime.setText(title);
                        sendTime = title;
                    }
                });
                break;
            case R.id.tv_confirmOrder_confirm:

                // The address is checked before the time, and each failing check shows a toast and
                // returns without any request.
                if (TextUtils.isEmpty(adsId)) {
                    Toast.makeText(this, "请选择收货地址", Toast.LENGTH_SHORT).show();

                    return;
                }

                if (TextUtils.isEmpty(sendTime)) {
                    Toast.makeText(this, "请选择配送时间", Toast.LENGTH_SHORT).show();

                    return;
                }

                // 用水卡下单
                if (getIntent().getIntExtra("from", 0) == 1) {
                    new Dialog(mContext, "确定", "确认下单？", new Dialog.setOnDialogClickListener() {
                        @Override
                        public void onClick(View v) {
                            useCard();
                        }
                    });
                } else {
                    commite();
                }
                break;

        }
    }

    /**
     * Places the order by card, using the _shui parameter names. The delivery time is sent as
     * shangwuxiawu, as commite sends it.
     */
    private void useCard() {
        // Quantity and goods id come from the same sources as in commite, but under the parameter
        // names num_shui and goodsId_shui.
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        map.put("goodsId_shui", getIntent().getStringExtra("goodsId"));   // 商品id
        map.put("addressId", adsId);
        map.put("remark", etConfirmOrderRemarks.getText().toString());
        map.put("num_shui", num);   //购买数量
        map.put("shangwuxiawu", sendTime);

        OkHttpUtils.post().url(MyUrl.USE_CARD)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                        UtilBox.showNetError(ConfirmOrderActivity.this);
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.Log("下单" + response);
                        RootBean bean = new Gson().fromJson(response, RootBean.class);
                        // The server message is shown whether the order succeeds or fails, whereas
                        // commite shows it only on failure.
                        Toast.makeText(ConfirmOrderActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        if (bean.getResultCode() == 0) {
                            // On success the order list opens with index 2, then three events are
                            // posted so other screens can refresh, and this screen closes.
                            startActivity(new Intent(mContext, OrderListsActivity.class)
                                    .putExtra("index", 2));
                            EventBus.getDefault().post(new RefreshOrderEvent());
                            EventBus.getDefault().post(new MineEvent());
                            // 用水卡预约
                            EventBus.getDefault().post("cardPayOk");
                            finish();
                        }


                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful pick from ChoiceAddressActivity with data changes the address; backing
        // out leaves adsId and the shown address as they were.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            lvCheckAdsConfirmOrder.setVisibility(View.VISIBLE);
            tvCheckAdsConfirmOrder.setVisibility(View.GONE);
            // The address line is made visible in case the layout had it hidden.
            tvConfirmOrderAds.setVisibility(View.VISIBLE);

            tvConfirmOrderName.setText(data.getStringExtra("name") + "    " + data.getStringExtra("tel"));
            tvConfirmOrderAds.setText(data.getStringExtra("address"));
            adsId = data.getStringExtra("adsId");
        }

    }

    private void commite() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        map.put("goodsId", getIntent().getStringExtra("goodsId"));   // 商品id
        map.put("addressId", adsId);
        map.put("remark", etConfirmOrderRemarks.getText().toString());
        map.put("num", num);   //购买数量
        map.put("shangwuxiawu", sendTime);
        // goodsInfo is the spec extra, the unit money and the pic extra joined with "-".
        map.put("goodsInfo", getIntent().getStringExtra("goodsInfo") + "-" + money + "-" +getIntent().getStringExtra("pic"));

        OkHttpUtils.post().url(MyUrl.subOrder)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                        UtilBox.showNetError(ConfirmOrderActivity.this);
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.Log("下单" + response);
                        RootBean bean = new Gson().fromJson(response, RootBean.class);
                        if (bean.getResultCode() == 0) {
                            // The amount handed to PayActivity is payMoney computed locally in
                            // initView; only the order code comes from the response.
                            startActivity(new Intent(ConfirmOrderActivity.this, PayActivity.class)
                                    .putExtra("money", payMoney)
                                    .putExtra("orderId", bean.getData().getOrderCode()));
                            finish();
                        } else {
                            Toast.makeText(ConfirmOrderActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }


                    }
                });
    }

}
