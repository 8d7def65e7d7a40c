/*
 * Runs the identity-upgrade purchase. onViewClicked keeps the two channel icons mutually selected.
 * On confirm it either creates the application order through apply() or, once orderId is set, goes
 * straight to pay(). apply() stores the returned order code in orderId before calling pay(). pay()
 * posts orderId and the channel, checks the common resultCode, then reads the same reply as the
 * Alipay or WeChat shape to start the matching payment. The icons' selected state is the only
 * record of the chosen channel, and the EventBus registration lasts from onCreate to onDestroy.
 */
package com.belvoro.waterplatform.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.alipay.AlipayUtils;
import com.belvoro.waterplatform.bean.BaseBean;
import com.belvoro.waterplatform.bean.CardAlipayBean;
import com.belvoro.waterplatform.bean.CardWXPayBean;
import com.belvoro.waterplatform.bean.RootBean;
import com.belvoro.waterplatform.event.ConfirmEvent;
import com.belvoro.waterplatform.utils.MyUrl;
import com.belvoro.waterplatform.utils.SharedPreferenceUtil;
import com.belvoro.waterplatform.utils.ToastUtils;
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

/**
 * Applies for an identity upgrade and pays for it through WeChat Pay or Alipay. The int extra
 * "type" from FourFragment is 1 for 合伙人 (identity 4) or 2 for 创客 (identity 5). Closes when a
 * payment posts ConfirmEvent("finish").
 */
public class ApplyTypeActivity extends BaseActivity {

    @BindView(R.id.iv_applyType_weChat)
    ImageView ivApplyTypeWeChat;
    @BindView(R.id.iv_applyType_alipay)
    ImageView ivApplyTypeAlipay;

    /**
     * The order made by APPLY_TYPE. Paying again, for example with the other channel after a
     * failed payment, reuses it instead of applying twice.
     */
    String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for ConfirmEvent until onDestroy; EventBus throws if the same object
        // registers twice, so this must stay the only registration.
        EventBus.getDefault().register(this);
        // Bound after super.onCreate, which has already inflated activity_apply_type into the base
        // layout; binding earlier would find no views.
        ButterKnife.bind(this);
        // WeChat is the default channel, as in CardBuyActivity.
        ivApplyTypeWeChat.setSelected(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(ConfirmEvent event) {
        // Calling equals on the constant keeps a null event type from throwing.
        if ("finish".equals(event.getType())) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.llayout_applyType_weChat, R.id.llayout_applyType_alipay, R.id.tv_applyType_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llayout_applyType_weChat:
                ivApplyTypeWeChat.setSelected(true);
                ivApplyTypeAlipay.setSelected(false);
                break;
            case R.id.llayout_applyType_alipay:
                ivApplyTypeWeChat.setSelected(false);
                ivApplyTypeAlipay.setSelected(true);
                break;
            case R.id.tv_applyType_confirm:
                // 1 = Alipay, 2 = WeChat, the pay-type values of CardBuyActivity
                String payType = ivApplyTypeWeChat.isSelected() ? "2" : "1";
                // A null orderId means no application has been made yet; after a successful apply
                // it stays set for the life of the screen.
                if (orderId == null) {
                    apply(payType);
                } else {
                    pay(payType);
                }
                break;
        }
    }

    /**
     * Sends the application (userId, type) and pays the order it returns in data.orderCode. A
     * non-zero resultCode shows the server's msg.
     */
    private void apply(final String payType) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        // A missing extra falls back to 1; the int goes out as text, so type 2 is sent as "2".
        map.put("type", getIntent().getIntExtra("type", 1) + "");
        OkHttpUtils.post().url(MyUrl.APPLY_TYPE).params(map).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.showNetError(ApplyTypeActivity.this);
            }

            @Override
            public void onResponse(String response) {
                UtilBox.Log("申请身份" + response);
                RootBean bean = new Gson().fromJson(response, RootBean.class);
                // resultCode 0 is the only success; any other code leaves orderId null, so the
                // next confirm applies again.
                if (bean.getResultCode() == 0) {
                    orderId = bean.getData().getOrderCode();
                    // pay() reads the orderId field rather than a parameter, so the field must be
                    // set before this call.
                    pay(payType);
                } else {
                    ToastUtils.showToast(mContext, bean.getMsg());
                }
            }
        });
    }

    /**
     * Pays the application order (orderId, type) through the chosen channel; the reply is read as
     * CardBuyActivity reads its own.
     */
    private void pay(final String payType) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("type", payType);
        OkHttpUtils.post().url(MyUrl.APPLY_PAY).params(map).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.showNetError(ApplyTypeActivity.this);
            }

            @Override
            public void onResponse(String response) {
                UtilBox.Log("申请支付" + response);
                // Read first as BaseBean only to check resultCode, since a failed reply need not
                // carry either channel's data.
                BaseBean base = new Gson().fromJson(response, BaseBean.class);
                if (base.getResultCode() != 0) {
                    ToastUtils.showToast(mContext, base.getMsg());
                    return;
                }
                // "1" is Alipay; any other value, here always "2", takes the WeChat branch.
                if ("1".equals(payType)) {
                    CardAlipayBean bean = new Gson().fromJson(response, CardAlipayBean.class);
                    new AlipayUtils(mContext).pay(bean.getData().getOrderinfo());
                } else {
                    CardWXPayBean bean = new Gson().fromJson(response, CardWXPayBean.class);
                    IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext, null);
                    // The app id comes from the server reply and is registered with the WeChat API
                    // before the request is sent.
                    msgApi.registerApp(bean.getData().getOrderinfo().getAppid());
                    PayReq request = new PayReq();
                    request.appId = bean.getData().getOrderinfo().getAppid();
                    request.partnerId = bean.getData().getOrderinfo().getPartnerid();
                    request.prepayId = bean.getData().getOrderinfo().getPrepay_id();
                    // Fixed package value that WeChat Pay's app payment expects; it is not taken
                    // from the reply.
                    request.packageValue = "Sign=WXPay";
                    request.nonceStr = bean.getData().getOrderinfo().getNonce_str();
                    request.timeStamp = bean.getData().getOrderinfo().getTimestamp();
                    request.sign = bean.getData().getOrderinfo().getSign();
                    // Hands the signed request to the WeChat app; its outcome does not come back
                    // through this callback.
                    msgApi.sendReq(request);
                }
            }
        });
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_apply_type;
    }

    @Override
    public String setTitleText() {
        // Called from BaseActivity.onCreate, so it can only use the intent; type 1 or a missing
        // extra gives 申请合伙人, any other value gives 申请创客.
        return getIntent().getIntExtra("type", 1) == 1 ? "申请合伙人" : "申请创客";
    }
}
