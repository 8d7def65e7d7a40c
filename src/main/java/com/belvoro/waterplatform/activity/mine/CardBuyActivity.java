/*
 * Sells a quantity of cards and hands the payment to Alipay or WeChat Pay. initView reads the unit
 * price, the card type and an optional "from" code from the launching intent, then shows the unit
 * price and the total. OnClick lets the user change the count and choose a channel. The confirm
 * button either creates a new card order (pay) or pays the existing "orderId" (registerPay). In
 * both cases the server response becomes an Alipay call or a WeChat PayReq. The fields num and
 * money feed every total shown, and the screen closes only when a "cardPayOk" string arrives on
 * the EventBus.
 */
package com.belvoro.waterplatform.activity.mine;

import android.os.Bundle;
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
import com.belvoro.waterplatform.alipay.AlipayUtils;
import com.belvoro.waterplatform.bean.CardAlipayBean;
import com.belvoro.waterplatform.bean.CardWXPayBean;
import com.belvoro.waterplatform.utils.MyUrl;
import com.belvoro.waterplatform.utils.SharedPreferenceUtil;
import com.belvoro.waterplatform.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CardBuyActivity extends BaseActivity {

    @BindView(R.id.tv_cardBuy_price)
    TextView tvCardBuyPrice;
    @BindView(R.id.tv_cardBuy_reduce)
    TextView tvCardBuyReduce;
    @BindView(R.id.tv_cardBuy_num)
    TextView tvCardBuyNum;
    @BindView(R.id.tv_cardBuy_add)
    TextView tvCardBuyAdd;
    @BindView(R.id.iv_cardBuy_weChat)
    ImageView ivCardBuyWeChat;
    @BindView(R.id.llayout_cardBuy_weChat)
    LinearLayout llayoutCardBuyWeChat;
    @BindView(R.id.iv_cardBuy_alipay)
    ImageView ivCardBuyAlipay;
    @BindView(R.id.llayout_cardBuy_alipay)
    LinearLayout llayoutCardBuyAlipay;
    @BindView(R.id.tv_cardBuy_confirm)
    TextView tvCardBuyConfirm;
    @BindView(R.id.activity_card_buy)
    LinearLayout activityCardBuy;

    /**
     * Number of cards being bought. It starts at 1, and initView forces it to 1000 or 50 when
     * "from" is 4 or 5. The stepper changes it only when "from" is 0: reduce stops at 1 and add
     * has no upper bound.
     */
    int num = 1;
    /**
     * Card type from the "cardType" extra, sent unchanged as the "state" parameter of pay.
     */
    String cardType = "";
    /**
     * Unit price from the "money" extra, 0 when the extra is absent; every total displayed is
     * money * num.
     */
    double money = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so refreshEventBus receives events for
        // exactly the activity's lifetime. Without the unregister, the bus would keep a reference
        // to the destroyed activity.
        EventBus.getDefault().register(this);
        // Fills the @BindView fields and wires the click handlers; it has to run before initView,
        // which dereferences those fields.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Closes the screen when the "cardPayOk" string is posted and ignores any other string event.
     * MAIN delivery means finish() runs on the UI thread whichever thread posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(String CallBack) {
        switch (CallBack) {
            case "cardPayOk":
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        // WeChat is the default channel, so confirming without touching either option pays with
        // type "2".
        ivCardBuyWeChat.setSelected(true);
        cardType = getIntent().getStringExtra("cardType");
        money = getIntent().getDoubleExtra("money", 0);
        // Amounts are passed to formatMoney as the text of a double, so money 12.5 with num 3
        // gives formatMoney("37.5").
        tvCardBuyPrice.setText("¥" + UtilBox.formatMoney(money + ""));
        tvCardBuyConfirm.setText("支付( ¥ " + UtilBox.formatMoney(money * num + "") + ")");
        // When "from" is 4 the count becomes 1000 and the total is recomputed; money 2.5 gives
        // 2500.0. Since the stepper only works for "from" 0, this count cannot be changed
        // afterwards.
        if (getIntent().getIntExtra("from", 0) == 4) {
            tvCardBuyNum.setText("1000");
            num = 1000;
            tvCardBuyConfirm.setText("支付( ¥ " + UtilBox.formatMoney(money * num + "") + " )");
        }
        // Same as the branch above for "from" 5 with a fixed count of 50; money 2.5 gives a total
        // of 125.0.
        if (getIntent().getIntExtra("from", 0) == 5) {
            tvCardBuyNum.setText("50");
            num = 50;
            tvCardBuyConfirm.setText("支付( ¥ " + UtilBox.formatMoney(money * num + "") + " )");
        }

    }

    /**
     * Single handler for the stepper, the two channel rows and the confirm button, dispatched on
     * the clicked view's id.
     */
    @OnClick({R.id.tv_cardBuy_reduce, R.id.tv_cardBuy_add, R.id.llayout_cardBuy_weChat, R.id.llayout_cardBuy_alipay, R.id.tv_cardBuy_confirm})
    public void OnClick(final View v) {
        switch (v.getId()) {
            case R.id.tv_cardBuy_reduce:
                // The count is editable only when the screen was opened without a "from" code
                // (default 0); for any other code both stepper buttons do nothing.
                if (getIntent().getIntExtra("from", 0) == 0) {
                    // Keeps the count at least 1: at num 1 a tap leaves num at 1 and only
                    // refreshes the labels.
                    if (num > 1) {
                        num--;
                    }
                    tvCardBuyNum.setText("" + num);
                    tvCardBuyConfirm.setText("支付( ¥ " + UtilBox.formatMoney(money * num + "") + " )");
                }
                break;
            case R.id.tv_cardBuy_add:
                if (getIntent().getIntExtra("from", 0) == 0) {
                    // Each tap adds one and re-renders the total; money 2.5 at num 4 shows
                    // formatMoney("10.0").
                    num++;
                    tvCardBuyNum.setText("" + num);
                    tvCardBuyConfirm.setText("支付( ¥ " + UtilBox.formatMoney(money * num + "") + " )");
                }
                break;
            case R.id.llayout_cardBuy_weChat:
                // The two rows set the selected states in opposite directions, so exactly one icon
                // is selected, which the confirm branch relies on.
                ivCardBuyWeChat.setSelected(true);
                ivCardBuyAlipay.setSelected(false);
                break;
            case R.id.llayout_cardBuy_alipay:
                ivCardBuyWeChat.setSelected(false);
                ivCardBuyAlipay.setSelected(true);
                break;
            case R.id.tv_cardBuy_confirm:
                // a non-zero "from" pays the existing order given by "orderId"
                if (ivCardBuyWeChat.isSelected()) {
                    if (getIntent().getIntExtra("from", 0) == 0) {
                        pay("2");
                    } else {
                        registerPay("2");
                    }
                } else {
                    if (getIntent().getIntExtra("from", 0) == 0) {
                        pay("1");
                    } else {
                        registerPay("1");
                    }
                }
                break;
        }
    }

    /**
     * Creates a new card order on the server for num cards of cardType under the stored user id,
     * then launches the chosen payment app with the returned order data. Type "1" expects an
     * Alipay-shaped response and "2" a WeChat-shaped one.
     */
    private void pay(final String type) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        map.put("type", type);
        map.put("state", cardType);
        map.put("cardNum", num + "");
        // The request runs asynchronously; onError only shows the network-error message and leaves
        // the screen open for another try.
        OkHttpUtils.post().url(MyUrl.yearsCardPay).params(map).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.showNetError(CardBuyActivity.this);
            }

            @Override
            public void onResponse(String response) {
                UtilBox.Log("年卡支付" + response);
                if ("1".equals(type)) {
                    CardAlipayBean bean = new Gson().fromJson(response, CardAlipayBean.class);
                    // Payment starts only on result code 0; any other code ends the callback
                    // without launching a payment app or showing a message.
                    if (bean.getResultCode() == 0) {
                        new AlipayUtils(mContext).pay(bean.getData().getOrderinfo());
                    }
                } else if ("2".equals(type)) {
                    CardWXPayBean bean = new Gson().fromJson(response, CardWXPayBean.class);
                    if (bean.getResultCode() == 0) {
                        // The WeChat API is registered with the app id from the response before
                        // sendReq, and every PayReq field is copied from that same orderinfo
                        // object.
                        IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext, null);
                        msgApi.registerApp(bean.getData().getOrderinfo().getAppid());
                        PayReq request = new PayReq();
                        request.appId = bean.getData().getOrderinfo().getAppid();
                        request.partnerId = bean.getData().getOrderinfo().getPartnerid();
                        request.prepayId = bean.getData().getOrderinfo().getPrepay_id();
                        // Fixed package value used by WeChat's app payment request; the other
                        // fields come from the server.
                        request.packageValue = "Sign=WXPay";
                        request.nonceStr = bean.getData().getOrderinfo().getNonce_str();
                        request.timeStamp = bean.getData().getOrderinfo().getTimestamp();
                        request.sign = bean.getData().getOrderinfo().getSign();
                        msgApi.sendReq(request);
                    }
                }
            }
        });
    }

    /**
     * Pays an order that already exists, identified by the "orderId" extra, instead of creating
     * one. It sends only the order id and the channel type, and handles the response the same way
     * pay does.
     */
    private void registerPay(final String type) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", getIntent().getStringExtra("orderId"));
        map.put("type", type);
        OkHttpUtils.post().url(MyUrl.REGISTER_PAY).params(map).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.showNetError(CardBuyActivity.this);
            }

            @Override
            public void onResponse(String response) {
                UtilBox.Log("年卡支付" + response);
                if ("1".equals(type)) {
                    CardAlipayBean bean = new Gson().fromJson(response, CardAlipayBean.class);
                    if (bean.getResultCode() == 0) {
                        new AlipayUtils(mContext).pay(bean.getData().getOrderinfo());
                    }
                } else if ("2".equals(type)) {
                    CardWXPayBean bean = new Gson().fromJson(response, CardWXPayBean.class);
                    if (bean.getResultCode() == 0) {
                        IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext, null);
                        msgApi.registerApp(bean.getData().getOrderinfo().getAppid());
                        PayReq request = new PayReq();
                        request.appId = bean.getData().getOrderinfo().getAppid();
                        request.partnerId = bean.getData().getOrderinfo().getPartnerid();
                        request.prepayId = bean.getData().getOrderinfo().getPrepay_id();
                        request.packageValue = "Sign=WXPay";
                        request.nonceStr = bean.getData().getOrderinfo().getNonce_str();
                        request.timeStamp = bean.getData().getOrderinfo().getTimestamp();
                        request.sign = bean.getData().getOrderinfo().getSign();
                        msgApi.sendReq(request);
                    }
                }
            }
        });
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_card_buy;
    }

    @Override
    public String setTitleText() {
        return "支付";
    }
}
