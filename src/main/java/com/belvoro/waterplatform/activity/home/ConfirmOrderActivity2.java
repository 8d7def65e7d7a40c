/*
 * Confirms an order placed with a trial ticket. On creation it starts loading the user's address
 * list and the delivery-area text, and fills two goods rows from shared preferences and intent
 * extras. The user can replace the address through ChoiceAddressActivity (request code 1, handled
 * in onActivityResult) and pick a delivery time in SyncDialog. Both choices land in the shared
 * fields adsId and sendTime, which the confirm click checks before useTicket posts the order. On a
 * resultCode of 0 the request callback opens the order list at tab index 2, posts refresh events
 * and finishes the screen.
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
import com.belvoro.waterplatform.event.MyTicketEvent;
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
 * 使用体验卷确认订单
 */
public class ConfirmOrderActivity2 extends BaseActivity {

    /**
     * The view fields below are assigned by ButterKnife.bind(this) in onCreate, so they are null
     * until that call and again after the binding's unbind clears them.
     */
    @BindView(R.id.tv_check_ads_confirm_order)
    TextView mTvCheckAdsConfirmOrder;
    @BindView(R.id.tv_confirmOrder_name)
    TextView mTvConfirmOrderName;
    @BindView(R.id.tv_confirmOrder_ads)
    TextView mTvConfirmOrderAds;
    @BindView(R.id.lv_check_ads_confirm_order)
    LinearLayout mLvCheckAdsConfirmOrder;
    @BindView(R.id.llayout_confirmOrder_adsInfo)
    LinearLayout mLlayoutConfirmOrderAdsInfo;
    @BindView(R.id.iv_confirmOrder_goodsPic)
    ImageView mIvConfirmOrderGoodsPic;
    @BindView(R.id.tv_confirmOrder_goodsName)
    TextView mTvConfirmOrderGoodsName;
    @BindView(R.id.tv_confirmOrder_goodsGuiGe)
    TextView mTvConfirmOrderGoodsGuiGe;
    @BindView(R.id.tv_confirmOrder_goodsNum)
    TextView mTvConfirmOrderGoodsNum;
    @BindView(R.id.iv_confirmOrder_goodsPic2)
    ImageView mIvConfirmOrderGoodsPic2;
    @BindView(R.id.tv_confirmOrder_goodsName2)
    TextView mTvConfirmOrderGoodsName2;
    @BindView(R.id.tv_confirmOrder_goodsGuiGe2)
    TextView mTvConfirmOrderGoodsGuiGe2;
    @BindView(R.id.tv_confirmOrder_goodsNum2)
    TextView mTvConfirmOrderGoodsNum2;
    @BindView(R.id.et_confirmOrder_remarks)
    EditText mEtConfirmOrderRemarks;
    @BindView(R.id.tv_confirmOrder_confirm)
    TextView mTvConfirmOrderConfirm;
    @BindView(R.id.activity_confirm_order)
    LinearLayout mActivityConfirmOrder;
    @BindView(R.id.tv_confirm_order_send_area)
    TextView mTvConfirmOrderSendArea;
    @BindView(R.id.tv_confirm_order_time)
    TextView mTvConfirmOrderTime;
    @BindView(R.id.btn_confirm_order_time)
    LinearLayout mBtnConfirmOrderTime;


    /**
     * Id of the delivery address sent with each request. It stays empty until initAds finds a
     * default entry or onActivityResult delivers a pick, and the confirm click will not go on
     * while it is empty.
     */
    String adsId = "";
    /**
     * Quantity sent by useCard and commite. It stays "1" unless initView replaces it with the num
     * extra.
     */
    String num = "1";
    /**
     * commite appends this after a hyphen to the goodsInfo extra; a goodsInfo of "A-B" is sent as
     * "A-B-0.00".
     */
    String money = "0.00";
    /**
     * initView overwrites this with the "freight" intent extra.
     */
    String fregiht = "0.00";
    double totleMoney = 0.00;
    /**
     * Delivery-time label picked in SyncDialog. It is handed back to the dialog as the current
     * choice, sent as the shangwuxiawu parameter, and must be non-empty before confirming.
     */
    private String sendTime = "";
    /**
     * commite passes this to PayActivity as the "money" extra.
     */
    String payMoney = "0.00";

    @Override
    public int setBaseView() {
        return R.layout.activity_confirm_order2;
    }

    @Override
    public String setTitleText() {
        return "确认订单";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN makes the window pan when the keyboard opens, so the focused remarks field
        // stays in view and the layout is not resized.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Must run before anything below touches a view field, including the network callbacks
        // that initAds and initServerArea start.
        ButterKnife.bind(this);
        // Asynchronous: the address views are filled later, when the response callback runs.
        initAds();
        // The first row's title and image come from the preference keys goodsTitle1 and
        // goodsImage1; the image URL is MyUrl.baseImg followed by the stored path.
        mTvConfirmOrderGoodsName.setText(SharedPreferenceUtil.getStringData("goodsTitle1"));
        GlideUtil.ShowImage(mContext,MyUrl.baseImg+SharedPreferenceUtil.getStringData("goodsImage1"),mIvConfirmOrderGoodsPic);
        // The second row works the same way, using the keys goodsTitle2 and goodsImage2.
        mTvConfirmOrderGoodsName2.setText(SharedPreferenceUtil.getStringData("goodsTitle2"));
        GlideUtil.ShowImage(mContext,MyUrl.baseImg+SharedPreferenceUtil.getStringData("goodsImage2"),mIvConfirmOrderGoodsPic2);
        // Quantities come from the goodsNum1 and goodsNum2 extras; string concatenation turns a
        // missing extra into "xnull".
        mTvConfirmOrderGoodsNum.setText("x"+getIntent().getStringExtra("goodsNum1"));
        mTvConfirmOrderGoodsNum2.setText("x"+getIntent().getStringExtra("goodsNum2"));
        initServerArea();
    }

    //配送范围
    private void initServerArea() {
        // Posts to MyUrl.SERVER_AREA. When resultCode is 0 it shows the returned content text in
        // the delivery-area view; any other code leaves that view as it was.
        HashMap<String, String> params = new HashMap<>();
        params.put("", "");
        OkHttpUtils.post().url(MyUrl.SERVER_AREA).params(params).build().execute
                (new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On failure it shows the network error and dismisses the UtilBox dialog,
                        // so the area view keeps its layout text.
                        UtilBox.showNetError(mContext);
                        UtilBox.dismissDialog();
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.dismissDialog();
                        Log.e("配送范围", "onResponse: " + response);
                        // This is parsed with fastjson, while initAds uses Gson; both map the
                        // response onto a bean that exposes getResultCode.
                        ServerAreaBean bean = JSON.parseObject(response, ServerAreaBean.class);
                        if (bean.getResultCode() == 0) {
                            mTvConfirmOrderSendArea.setText(bean.getData().getContent());

                        }
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Posts the user id to MyUrl.adsManager, then shows the default address. The loop scans every
     * entry and the last one whose isDefult is "1" wins: flags ["0","1","1"] give pos 2. When none
     * match, pos stays -1, the "choose address" prompt is shown, the address block is hidden and
     * adsId is left untouched.
     */
    private void initAds() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        OkHttpUtils.post().url(MyUrl.adsManager).params(map).tag(this).build().execute(new
                                                                                               StringCallback() {
                                                                                           @Override
                                                                                           public void
                                                                                           onError(Request request, Exception e) {
                                                                                               // Only an error notice is shown, so both address
                                                                                               // views keep whatever visibility the layout gave
                                                                                               // them.
                                                                                               UtilBox.showNetError
                                                                                                       (ConfirmOrderActivity2.this);
                                                                                           }

                                                                                           @Override
                                                                                           public void
                                                                                           onResponse(String response) {
                                                                                               UtilBox.Log
                                                                                                       ("收货地址" + response);
                                                                                               AdsBean bean = new Gson().fromJson(response, AdsBean
                                                                                                       .class);
                                                                                               if (bean
                                                                                                       .getResultCode() == 0) {
                                                                                                   // -1 marks "no default found" and is checked after
                                                                                                   // the loop.
                                                                                                   int pos = -1;
                                                                                                   for (int
                                                                                                        i = 0; i < bean.getData().getAsdList().size(); i++) {
                                                                                                       if ("1".equals(bean.getData().getAsdList().get(i)
                                                                                                                          .getIsDefult())) {
                                                                                                           pos = i;
                                                                                                       }
                                                                                                   }

                                                                                                   // Exactly one of the prompt and the address block is
                                                                                                   // visible afterwards, the same switch that
                                                                                                   // onActivityResult makes.
                                                                                                   if (pos == -1) {
                                                                                                       mTvCheckAdsConfirmOrder.setVisibility(View.VISIBLE);
                                                                                                       mLvCheckAdsConfirmOrder.setVisibility(View.GONE);
                                                                                                   } else {
                                                                                                       mLvCheckAdsConfirmOrder.setVisibility(View.VISIBLE);
                                                                                                       mTvCheckAdsConfirmOrder.setVisibility(View.GONE);
                                                                                                       // Name and phone share one line, separated by four
                                                                                                       // spaces, in the same format that onActivityResult
                                                                                                       // uses.
                                                                                                       mTvConfirmOrderName.setText(bean.getData().getAsdList()
                                                                                                                                       .get(pos).getName() + "    " + bean
                                                                                                                                       .getData().getAsdList()
                                                                                                                                       .get(pos).getPhone());
                                                                                                       mTvConfirmOrderAds.setText(bean.getData().getAsdList().get
                                                                                                               (pos).getAdsDetails());
                                                                                                       // Setting adsId here lets the confirm click pass its
                                                                                                       // address check without a manual pick.
                                                                                                       adsId = bean.getData().getAsdList().get
                                                                                                               (pos).getAdsId();
                                                                                                   }
                                                                                               }
                                                                                           }
                                                                                       });
    }


    /**
     * Fills the first row from the intent extras num, freight, title, goodsImg and goodsInfo. The
     * image URL here uses MyUrl.imgUrl, not MyUrl.baseImg, and the goodsInfo text goes to the
     * second row's spec view.
     */
    private void initView() {
        num = getIntent().getStringExtra("num");
        fregiht = getIntent().getStringExtra("freight");
        mTvConfirmOrderGoodsName.setText(getIntent().getStringExtra("title"));
        mTvConfirmOrderGoodsNum.setText("x" + num);
        GlideUtil.ShowImage(this, MyUrl.imgUrl + getIntent().getStringExtra
                ("goodsImg"), mIvConfirmOrderGoodsPic);
        mTvConfirmOrderGoodsGuiGe2.setText(getIntent().getStringExtra("goodsInfo"));
    }


    @OnClick({R.id.llayout_confirmOrder_adsInfo, R.id.tv_confirmOrder_confirm, R.id
            .btn_confirm_order_time})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.llayout_confirmOrder_adsInfo:
                // Request code 1 is the value onActivityResult matches to accept the returned
                // address.
                startActivityForResult(new Intent(mContext, ChoiceAddressActivity.class), 1);
                break;
            case R.id.btn_confirm_order_time:
                // The dialog gets the current sendTime as its preset. Its callback updates both
                // the label and sendTime, so the confirm check sees the new choice.
                new SyncDialog(mContext, sendTime, new SyncDialog.dialogListener() {
                    @Override
                    public void dialogListener(String title) {
                        mTvConfirmOrderTime.setText(title);
                        sendTime = title;
                    }
                });
                break;
            case R.id.tv_confirmOrder_confirm:
                // The address is checked before the time, so at most one toast appears per click,
                // and nothing is sent until both are set.
                if (TextUtils.isEmpty(adsId)) {
                    Toast.makeText(this, "请选择收货地址", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(sendTime)) {
                    Toast.makeText(this, "请选择配送时间", Toast.LENGTH_SHORT).show();
                } else {
                    // useTicket runs only from the dialog's confirm click; closing the dialog any
                    // other way sends nothing.
                    new Dialog(mContext, "确定", "确认下单？",new Dialog.setOnDialogClickListener() {
                        @Override
                        public void onClick(View v) {
                            useTicket();
                        }
                    });
                }
                break;
        }
    }

    /**
     * Posts a ticket redemption to MyUrl.USE_TICKET. The ticket id comes from the "ticketId" extra
     * and is sent as mtyid, together with the chosen address, the remark, sendTime and fixed goods
     * ids and goodsInfo.
     */
    private void useTicket() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", SharedPreferenceUtil.getStringData("userId"));
        params.put("mtyid", getIntent().getStringExtra("ticketId"));
        params.put("addressId", adsId);
        // The remark is optional, so an empty string is sent as is.
        params.put("remark", mEtConfirmOrderRemarks.getText().toString());
        params.put("shangwuxiawu", sendTime);
        params.put("goodsId_shui", "1");
        params.put("goodsId_ji", "2");
        params.put("goodsInfo", "常温机-台式-红色");
        OkHttpUtils.post().url(MyUrl.USE_TICKET).params(params).build().execute
                (new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.showNetError(mContext);
                        UtilBox.dismissDialog();
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.dismissDialog();
                        Log.e("体验券使用", "onResponse: " + response);
                        RootBean bean = JSON.parseObject(response, RootBean.class);
                        // The server message is toasted whatever the result code is.
                        Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        // On success it first opens the order list at index 2, then posts three
                        // events so subscribers can refresh their order, profile and ticket data,
                        // and only then finishes this screen.
                        if (bean.getResultCode() == 0) {
                            startActivity(new Intent(mContext, OrderListsActivity.class)
                                    .putExtra("index", 2));

                            EventBus.getDefault().post(new RefreshOrderEvent());
                            EventBus.getDefault().post(new MineEvent());
                            EventBus.getDefault().post(new MyTicketEvent());
                            finish();
                        }
                    }
                });
    }

    /**
     * Posts an order against a card to MyUrl.USE_CARD, sending the "goodsId" extra as goodsId_shui
     * and num as num_shui. On success it follows useTicket's steps but does not post
     * MyTicketEvent.
     */
    private void useCard() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        map.put("goodsId_shui", getIntent().getStringExtra("goodsId"));
        map.put("addressId", adsId);
        map.put("remark", mEtConfirmOrderRemarks.getText().toString());
        map.put("num_shui", num);
        map.put("shangwuxiawu", sendTime);
        OkHttpUtils.post().url(MyUrl.USE_CARD).params(map).tag(this).build().execute(new
                                                                                             StringCallback() {
                                                                                         @Override
                                                                                         public void onError(Request request, Exception e) {
                                                                                             UtilBox.showNetError(ConfirmOrderActivity2.this);
                                                                                         }

                                                                                         @Override
                                                                                         public void onResponse(String response) {
                                                                                             UtilBox.Log("下单" + response);
                                                                                             RootBean bean = new Gson().fromJson(response, RootBean.class);
                                                                                             // As in useTicket, the message is toasted before the
                                                                                             // result code is checked.
                                                                                             Toast.makeText(ConfirmOrderActivity2.this, bean.getMsg(), Toast
                                                                                                     .LENGTH_SHORT).show();
                                                                                             if (bean.getResultCode() == 0) {
                                                                                                 startActivity(new Intent(mContext, OrderListsActivity.class)
                                                                                                         .putExtra("index", 2));
                                                                                                 EventBus.getDefault().post(new RefreshOrderEvent());
                                                                                                 EventBus.getDefault().post(new MineEvent());
                                                                                                 finish();
                                                                                             }
                                                                                         }
                                                                                     });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return (RESULT_OK, non-null data) from request 1 is applied; if the
        // picker is cancelled, the earlier address and adsId stay.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            mLvCheckAdsConfirmOrder.setVisibility(View.VISIBLE);
            mTvCheckAdsConfirmOrder.setVisibility(View.GONE);

            // This makes sure the address line shows even if it was hidden before.
            mTvConfirmOrderAds.setVisibility(View.VISIBLE);
            mTvConfirmOrderName.setText(data.getStringExtra("name") + "    " + data
                    .getStringExtra("tel"));
            mTvConfirmOrderAds.setText(data.getStringExtra("address"));

            // A missing "adsId" extra sets this to null, and TextUtils.isEmpty treats null as
            // empty, so the confirm check still blocks it.
            adsId = data.getStringExtra("adsId");

        }
    }

    /**
     * Posts a normal paid order to MyUrl.subOrder with the "goodsId" extra, num, the address, the
     * remark and sendTime. On resultCode 0 it hands payMoney and the returned order code to
     * PayActivity and finishes; otherwise it toasts the server message and stays open.
     */
    private void commite() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        map.put("goodsId", getIntent().getStringExtra("goodsId"));
        map.put("addressId", adsId);
        map.put("remark", mEtConfirmOrderRemarks.getText().toString());
        map.put("num", num);
        map.put("shangwuxiawu", sendTime);
        // A goodsInfo extra of "X" with money "0.00" is sent as "X-0.00".
        map.put("goodsInfo", getIntent().getStringExtra("goodsInfo") + "-" + money);

        OkHttpUtils.post().url(MyUrl.subOrder).params(map).tag(this).build().execute(new
                                                                                             StringCallback() {
                                                                                         @Override
                                                                                         public void onError(Request request, Exception e) {
                                                                                             UtilBox.showNetError(ConfirmOrderActivity2.this);
                                                                                         }

                                                                                         @Override
                                                                                         public void onResponse(String response) {
                                                                                             UtilBox.Log("下单" + response);
                                                                                             RootBean bean = new Gson().fromJson(response, RootBean.class);
                                                                                             if (bean.getResultCode() == 0) {
                                                                                                 // The order code read from the response data becomes
                                                                                                 // PayActivity's "orderId" extra.
                                                                                                 startActivity(new Intent(ConfirmOrderActivity2.this, PayActivity
                                                                                                         .class).putExtra("money", payMoney)
                                                                                                                       .putExtra("orderId", bean.getData()
                                                                                                                                                .getOrderCode()));
                                                                                                 finish();
                                                                                             } else {
                                                                                                 Toast.makeText(ConfirmOrderActivity2.this, bean.getMsg(), Toast
                                                                                                         .LENGTH_SHORT).show();
                                                                                             }
                                                                                         }
                                                                                     });
    }
}
