/*
 * Takes an order id and amount from the launching intent and lets the user pay that order by one
 * of four methods: Alipay, WeChat, or two card or balance methods that need a payment password. On
 * start it fires two independent server requests: one records whether a payment password exists
 * (`isSet`) and one records whether the user holds a year card (`isBuy`). Row clicks only store
 * the chosen code in `payType`. The pay button reads `payType` and `isSet` to decide whether to
 * ask for a password before `payment` posts the order. A successful server reply either hands off
 * to the Alipay or WeChat SDK or, for the card methods, broadcasts EventBus events and closes the
 * screen.
 */
package com.belvoro.waterplatform.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.activity.mine.ChangePayPwdActivity;
import com.belvoro.waterplatform.alipay.AlipayUtils;
import com.belvoro.waterplatform.bean.AlipayBean;
import com.belvoro.waterplatform.bean.BaseBean;
import com.belvoro.waterplatform.bean.CardBean;
import com.belvoro.waterplatform.bean.IsPayPassBean;
import com.belvoro.waterplatform.bean.WXPayBean;
import com.belvoro.waterplatform.event.ConfirmEvent;
import com.belvoro.waterplatform.event.MineEvent;
import com.belvoro.waterplatform.event.PayEvent;
import com.belvoro.waterplatform.event.RefreshOrderEvent;
import com.belvoro.waterplatform.popupwindow.Dialog;
import com.belvoro.waterplatform.popupwindow.PayPswDialog;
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

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayActivity extends BaseActivity {
    @BindView(R.id.iv_year_card)
    ImageView ivYearCard;
    @BindView(R.id.iv_pay_yue)
    ImageView ivPayYue;
    @BindView(R.id.iv_pay_alipay)
    ImageView ivPayAlipay;
    @BindView(R.id.iv_pay_weChat)
    ImageView ivPayWeChat;
    @BindView(R.id.llayout_pay_year_card)
    LinearLayout llayoutPayYearCard;
    @BindView(R.id.llayout_pay_yue)
    LinearLayout llayoutPayYue;
    @BindView(R.id.llayout_pay_alipay)
    LinearLayout llayoutPayAlipay;
    @BindView(R.id.llayout_pay_weChat)
    LinearLayout llayoutPayWeChat;
    @BindView(R.id.money)
    TextView moneyTv;
    @BindView(R.id.go_pay)
    TextView goPay;
    @BindView(R.id.confirm_order_buttom)
    LinearLayout confirmOrderButtom;
    //1-支付宝2-微信3-月卡支付4-年卡支付
    int payType = -1;
    //   0:	未设置 1:已设置
    int isSet = -1;
    /**
     * Filled from the "orderId" intent extra in onCreate and sent unchanged as the orderId
     * parameter of every payment request.
     */
    String orderId = "";
    String money = "";
    /**
     * Set from the year-card reply: false only when the returned type is "0", true for any other
     * value.
     */
    private boolean isBuy;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before the next lines, because `moneyTv` is a bound view and is null
        // until `bind` runs.
        ButterKnife.bind(this);
        // Registered so `reFash` receives PayEvent posts; the matching `unregister` is in
        // onDestroy.
        EventBus.getDefault().register(this);
        money = getIntent().getStringExtra("money");

        // `Double.valueOf` throws if the "money" extra is missing or not numeric. Example: "12.5"
        // is formatted as "¥12.50", and "0.5" as "¥0.50", because the pattern keeps one integer
        // digit and exactly two decimals.
        moneyTv.setText("¥" + new DecimalFormat("#####0.00").format(Double.valueOf(money)));
        orderId = getIntent().getStringExtra("orderId");
        // Both requests are asynchronous and not ordered relative to each other, so `isSet` and
        // `isBuy` keep their defaults until their replies arrive.
        getIsPass();
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reFash(PayEvent message) {
        if ("finish".equals(message.getType())) {
            finish();
        } else if ("refresh".equals(message.getType())) {
            getIsPass();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Asks the server whether the stored user has a payment password and copies its isSet value
     * into the field.
     */
    private void getIsPass() {

        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        OkHttpUtils.post().url(MyUrl.isSetPsw).params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                Log.e("支付", response);
                IsPayPassBean bean = new Gson().fromJson(response, IsPayPassBean.class);
                // On a nonzero result code or a network error, `isSet` keeps its previous value,
                // which starts as -1.
                if (bean.getResultCode() == 0) {
                    isSet = bean.getData().getIsSet();
                }

            }
        });
    }

    /**
     * Fetches the user's card record, tagged with this activity, and derives `isBuy` from its type
     * field. A network error only shows the shared error message.
     */
    private void initData() {

        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));

        OkHttpUtils.post().url(MyUrl.yearsCard).params(map).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.showNetError(PayActivity.this);
            }

            @Override
            public void onResponse(String response) {
                UtilBox.Log("我的年卡" + response);
                CardBean bean = new Gson().fromJson(response, CardBean.class);
                // Any nonzero result code leaves `isBuy` at its default of false.
                if (bean.getResultCode() == 0) {
                        /*type
                        String	是否年卡 0 否 1 是*/
                    if ("0".equals(bean.getData().getType())) {
                        isBuy = false;
                    } else {
                        isBuy = true;
                    }
                }
            }


        });
    }


    @Override
    public int setBaseView() {
        return R.layout.activity_pay;
    }


    @Override
    public String setTitleText() {
        return "支付";
    }

    /**
     * The four row cases each set `payType` and swap the icons so that only the tapped row shows
     * the selected image. The go_pay case acts on whatever code was stored last.
     */
    @OnClick({R.id.llayout_pay_yue, R.id.llayout_pay_alipay, R.id.llayout_pay_weChat, R.id.llayout_pay_year_card, R.id.go_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llayout_pay_year_card:
/**1-支付宝2-微信3-月卡支付4-年卡支付**/
                if (payType != 4) {
                    payType = 4;
                }
                ivPayWeChat.setImageResource(R.mipmap.btn_single_nor);
                ivPayAlipay.setImageResource(R.mipmap.btn_single_nor);
                ivPayYue.setImageResource(R.mipmap.btn_single_nor);
                ivYearCard.setImageResource(R.mipmap.xuanze_sel);
                break;
            case R.id.llayout_pay_yue:
/**1-支付宝2-微信3-月卡支付4-年卡支付**/
                if (payType != 3) {
                    payType = 3;
                }
                ivPayWeChat.setImageResource(R.mipmap.btn_single_nor);
                ivPayAlipay.setImageResource(R.mipmap.btn_single_nor);
                ivPayYue.setImageResource(R.mipmap.xuanze_sel);
                ivYearCard.setImageResource(R.mipmap.btn_single_nor);
                break;
            case R.id.llayout_pay_alipay:
  /**1-支付宝2-微信3-月卡支付4-年卡支付**/
                if (payType != 1) {
                    payType = 1;
                }
                ivPayWeChat.setImageResource(R.mipmap.btn_single_nor);
                ivPayAlipay.setImageResource(R.mipmap.xuanze_sel);
                ivPayYue.setImageResource(R.mipmap.btn_single_nor);
                ivYearCard.setImageResource(R.mipmap.btn_single_nor);
                break;
            case R.id.llayout_pay_weChat:
  /**1-支付宝2-微信**/
                if (payType != 2) {
                    payType = 2;
                }
                ivPayWeChat.setImageResource(R.mipmap.xuanze_sel);
                ivPayAlipay.setImageResource(R.mipmap.btn_single_nor);
                ivPayYue.setImageResource(R.mipmap.btn_single_nor);
                ivYearCard.setImageResource(R.mipmap.btn_single_nor);
                break;
            case R.id.go_pay:
                if (payType == -1) {
                    ToastUtils.showToast(mContext, "请选择支付方式");
                } else {
                    // Alipay and WeChat need no local password, so an empty string is sent as the
                    // password.
                    if (payType == 1 || payType == 2) {
                        payment(payType + "", "");
                    } else if (payType == 3 || payType == 4) {
                        // Only a loaded value of 1 opens the password pad. A value of 0, or -1
                        // when the check has not answered yet, sends the user to the set-password
                        // prompt instead.
                        if (isSet == 1) {
                            new PayPswDialog(mContext, new PayPswDialog.setOnDialogClickListener() {
                                @Override
                                public void onClick(View view, String psw) {
                                    // The keyboard is hidden before the request so it does not
                                    // stay over the screen while the payment runs.
                                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(PayActivity.this.getWindow().getDecorView().getWindowToken(), 0);
                                    payment(payType + "", psw);
                                }
                            }).showAtLocation(ivPayWeChat, Gravity.CENTER, 0, 0);
                        } else {
                            new Dialog(mContext, "去设置", "您还未设置支付密码", new Dialog.setOnDialogClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Opens the password screen with type "1". When it later posts
                                    // PayEvent "refresh", `isSet` is reloaded.
                                    startActivity(new Intent(mContext, ChangePayPwdActivity.class).putExtra("type", "1"));
                                }
                            });
                        }
                    }
                }
                break;

        }
    }

    /***
     * 支付
     */
    private void payment(final String payTypeCode, String pass) {
        // Posts the order id, password and method code. The same response string is parsed first
        // as BaseBean for the result code and message, then again as the method-specific bean.
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", orderId + "");
        map.put("password", pass + "");
        map.put("type", payTypeCode + "");
        Log.e("支付map", "orderId=" + orderId + ", type=" + payTypeCode);
        OkHttpUtils.post().url(MyUrl.pay).params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.showNetError(mContext);
                Log.e("支付onError", "");
            }

            @Override
            public void onResponse(String response) {
                Log.e("支付", response);
                BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                if (bean.getResultCode() ==0) {
                    // Matches on the string code built from `payType`. For example, `payType` 4
                    // arrives here as "4".
                    switch (payTypeCode) {
                        case "1":
                            AlipayBean alipayBean = new Gson().fromJson(response, AlipayBean.class);
                            new AlipayUtils(mContext).pay(alipayBean.getData().getOrderinfo());
                            // The Alipay and WeChat branches only start the external SDK and set
                            // the shared `isGoOrderList` flag. The activity stays open afterwards.
                            UtilBox.isGoOrderList = true;
                            break;
                        case "2":
                            WXPayBean wxPayBean = new Gson().fromJson(response, WXPayBean.class);
                            payWeChat(wxPayBean);
                            UtilBox.isGoOrderList = true;
                            break;
                        case "3":
                            // The card branches finish here. They open the order list with index
                            // 2, post refresh events for orders, the user area, the string "payOk"
                            // and ConfirmEvent "finish", show the server message and then close
                            // this screen. Cases "3" and "4" run identical steps.
                            startActivity(new Intent(mContext, OrderListsActivity.class).putExtra("index", 2));
                            EventBus.getDefault().post(new RefreshOrderEvent());
                            EventBus.getDefault().post(new MineEvent());
                            EventBus.getDefault().post("payOk");
                            EventBus.getDefault().post(new ConfirmEvent("finish"));
                            ToastUtils.showToast(mContext, bean.getMsg());
                            finish();
                            break;
                        case "4":
                            startActivity(new Intent(mContext, OrderListsActivity.class).putExtra("index", 2));
                            EventBus.getDefault().post(new RefreshOrderEvent());
                            EventBus.getDefault().post(new MineEvent());
                            EventBus.getDefault().post("payOk");
                            EventBus.getDefault().post(new ConfirmEvent("finish"));
                            ToastUtils.showToast(mContext, bean.getMsg());
                            finish();
                            break;
                    }
                } else {
                    // On a failed result, the keyboard left by the password pad is hidden and the
                    // server message is shown. The screen stays open so the user can retry.
                    UtilBox.hintKeyboard(PayActivity.this);
                    ToastUtils.showToast(mContext, bean.getMsg());
                }
            }
        });

    }

    /**
     * Copies the server-supplied order fields one to one into a WeChat PayReq and sends it through
     * an API registered with the same appId.
     */
    private void payWeChat(WXPayBean bean) {
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext, null);
        // 将该app注册到微信
        msgApi.registerApp(bean.getData().getOrderinfo().getAppid());
        PayReq request = new PayReq();
        request.appId = bean.getData().getOrderinfo().getAppid();

        request.partnerId = bean.getData().getOrderinfo().getPartnerid();
        request.prepayId = bean.getData().getOrderinfo().getPrepay_id();
        // "Sign=WXPay" is the fixed package value the WeChat app-pay request uses.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = bean.getData().getOrderinfo().getNonce_str();
        request.timeStamp = bean.getData().getOrderinfo().getTimestamp();
        request.sign = bean.getData().getOrderinfo().getSign();
        msgApi.sendReq(request);
    }

    /**
     * 支付返回
     */
    @Override
    public void backListener() {
        // The title-bar back action and the hardware back key both show the same confirmation.
        // Confirming posts ConfirmEvent "finish" before this screen closes.
        new Dialog(mContext, "确定", "确认要放弃付款?", new Dialog.setOnDialogClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new ConfirmEvent("finish"));
                UtilBox.hintKeyboard(PayActivity.this);
                PayActivity.this.finish();
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity closes only through the dialog.
        // All other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new Dialog(mContext, "确定", "确认要放弃付款?", new Dialog.setOnDialogClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new ConfirmEvent("finish"));
                    UtilBox.hintKeyboard(PayActivity.this);

                    PayActivity.this.finish();
                }
            });
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
