/*
 * Withdraws the amount from the starting intent to a WeChat ("type" 1) or Alipay ("type" 2)
 * account. Submit checks the two fields of the visible form, then opens a pay password dialog. For
 * Alipay the entered password goes straight into goGetCash. For WeChat, checkPassWord first
 * verifies it with the server, keeps it in verifiedPassword and starts WeChat authorization. The
 * withdrawal is only sent when reFash later receives an "updateGetCashActivity" event that carries
 * the openid. On success, goGetCash posts refresh and close events and finishes the screen.
 */
package com.belvoro.waterplatform.activity.mine;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.activity.BaseActivity;
import com.belvoro.waterplatform.bean.CheckPassWordBean;
import com.belvoro.waterplatform.bean.EventMessageBean;
import com.belvoro.waterplatform.bean.GetCashActivityBean;
import com.belvoro.waterplatform.bean.MessageEventBean;
import com.belvoro.waterplatform.popupwindow.PayPswDialog;
import com.belvoro.waterplatform.utils.Loggers;
import com.belvoro.waterplatform.utils.MyUrl;
import com.belvoro.waterplatform.utils.SharedPreferenceUtil;
import com.belvoro.waterplatform.utils.ToastUtils;
import com.belvoro.waterplatform.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WithdrawActivity extends BaseActivity {
    @BindView(R.id.get_cash_wechat_number)
    EditText mGetCashWechatNumber;
    @BindView(R.id.get_cash_wechat_name)
    EditText mGetCashWechatName;
    @BindView(R.id.get_cash_wechatll)
    LinearLayout mGetCashWechatll;
    @BindView(R.id.get_cash_submit)
    TextView mGetCashSubmit;
    @BindView(R.id.activity_withdraw)
    LinearLayout mActivityWithdraw;
    @BindView(R.id.get_cash_alipay_number)
    EditText mGetCashAlipayNumber;
    @BindView(R.id.get_cash_alipay_name)
    EditText mGetCashAlipayName;
    @BindView(R.id.get_cash_alipayll)
    LinearLayout mGetCashAlipayll;
    /**
     * WeChat API handle built in onCreate and used by wxLogin to send the authorization request.
     */
    private IWXAPI mWXAPI;
    /**
     * Pay password that passed checkPassWord, kept because the WeChat withdrawal is sent later
     * from reFash.
     */
    private String verifiedPassword;
    /**
     * Intent extra "type": "1" shows the WeChat form and "2" the Alipay form. With any other
     * value, neither branch changes visibility.
     */
    private String type;
    /**
     * WeChat account and name are read at submit time and reused by reFash when the openid
     * arrives.
     */
    private String wechatNum;
    private String wechatName;
    /**
     * Amount from the intent extra "money", sent unchanged as the request's money field.
     */
    private String money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        money = getIntent().getStringExtra("money");
        if ("1".equals(type)) {
            mGetCashAlipayll.setVisibility(View.GONE);
            mGetCashWechatll.setVisibility(View.VISIBLE);
        } else if ("2".equals(type)) {
            mGetCashAlipayll.setVisibility(View.VISIBLE);
            mGetCashWechatll.setVisibility(View.GONE);
            // Only the Alipay branch changes the title; otherwise the title stays at
            // setTitleText's WeChat text.
            setTitle("提现至支付宝");
        }
        mWXAPI = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", false);
        // Registration happens here once, before any wxLogin call can send a request through
        // mWXAPI.
        mWXAPI.registerApp("YOUR_WECHAT_APP_ID");
        // Paired with unregister in onDestroy; reFash only receives events while the activity is
        // registered.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Last step of the WeChat flow. The account, name and verifiedPassword were saved earlier
     * because this event arrives asynchronously, after authorization. Its getContext value is sent
     * as openid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reFash(MessageEventBean messageEventBean) {
        if ("updateGetCashActivity".equals(messageEventBean.getType())) {
            String openid = messageEventBean.getContext();
            goGetCash(money, wechatNum, wechatName, "0", verifiedPassword, openid);
        }
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_withdraw;
    }

    @Override
    public String setTitleText() {
        return "提现至微信";
    }

    @OnClick(R.id.get_cash_submit)
    public void onViewClicked() {
        if (type.equals("1")) {
            wechatNum = mGetCashWechatNumber.getText().toString();
            wechatName = mGetCashWechatName.getText().toString();
            if (TextUtils.isEmpty(wechatNum)) {
                Toast.makeText(mContext, "请输入微信账号", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(wechatName)) {
                Toast.makeText(mContext, "请输入微信名称", Toast.LENGTH_SHORT).show();
            } else {
                // The keyboard is closed before the password dialog is shown centred over the
                // submit button.
                UtilBox.hintKeyboard(this);
                PayPswDialog payPswDialog = new PayPswDialog(mContext, new PayPswDialog.setOnDialogClickListener() {
                    @Override
                    public void onClick(View v, String msg) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                        // The WeChat path does not withdraw here; the password is first verified
                        // with the server.
                        checkPassWord(msg);
                    }
                });
                payPswDialog.showAtLocation(mGetCashSubmit, Gravity.CENTER, 0, 0);
            }
        } else if (type.equals("2")) {
            String aliPayNum = mGetCashAlipayNumber.getText().toString();
            String aliPayName = mGetCashAlipayName.getText().toString();
            if (TextUtils.isEmpty(aliPayNum)) {
                Toast.makeText(mContext, "请输入支付宝账号", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(aliPayName)) {
                Toast.makeText(mContext, "请输入支付宝名称", Toast.LENGTH_SHORT).show();
            } else {
                PayPswDialog payPswDialog = new PayPswDialog(mContext, new PayPswDialog.setOnDialogClickListener() {
                    @Override
                    public void onClick(View v, String msg) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                        // The Alipay path sends at once with request type "1", the entered
                        // password unverified, and an empty openid.
                        goGetCash(money, aliPayNum, aliPayName, "1", msg, "");

                    }
                });
                payPswDialog.showAtLocation(mGetCashSubmit, Gravity.CENTER, 0, 0);
            }
        }
    }

    /**
     * 发送提现的请求
     */
    private void goGetCash(String money, String accountNum, String accountName, String type, String password, String openid) {
        // Request fields are userId from preferences, the amount, the request type ("0" WeChat,
        // "1" Alipay), the account name and number, and the password.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("userId", SharedPreferenceUtil.getStringData("userId"));
        hashMap.put("money", money);
        hashMap.put("type", type);
        hashMap.put("name", accountName);
        hashMap.put("code", accountNum);
        hashMap.put("password", password);
        // openid is added only when non-empty, so the Alipay call, which passes "", sends no
        // openid key at all.
        if (!TextUtils.isEmpty(openid)) {
            hashMap.put("openid", openid);
        }
        OkHttpUtils.post()
                .url(MyUrl.withdrawal)
                .params(hashMap)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    // A failure shows the network message, and the screen stays open.
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.showNetError(mContext);
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.hintKeyboard(WithdrawActivity.this);
                        Loggers.s("提现", response);
                        GetCashActivityBean getCashActivityBean = new Gson().fromJson(response, GetCashActivityBean.class);
                        // On resultCode 0 the account screen is told to refresh,
                        // "closeGetCashActivity" is posted and this screen finishes. In every case
                        // the server's msg is then toasted.
                        if (getCashActivityBean.getResultCode() == 0) {
                            EventBus.getDefault().post(new EventMessageBean("refalshMyAccountActivity"));
                            EventBus.getDefault().post(new MessageEventBean("closeGetCashActivity"));
                            finish();
                        }
                        ToastUtils.showToast(WithdrawActivity.this, getCashActivityBean.getMsg());
                    }
                });
    }

    /**
     * Verifies the pay password at MyUrl.walletPassword. Only the key set of the map is logged,
     * not the password. On a network error only a log line is written.
     */
    private void checkPassWord(String password) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        map.put("password", password);
        Loggers.s("map", map.keySet().toString());
        OkHttpUtils.post()
                .url(MyUrl.walletPassword)
                .params(map)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Loggers.s("Exception", e.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.hintKeyboard(WithdrawActivity.this);
                        Loggers.s("验证支付密码", response);

                        CheckPassWordBean checkPassWordBean = new Gson().fromJson(response, CheckPassWordBean.class);
//          checkPassWordBean 返回实体
                        UtilBox.hintKeyboard(WithdrawActivity.this);
                        if (checkPassWordBean.getResultCode() == 0) {
                            // Stored before wxLogin because the withdrawal that needs it is sent
                            // later, from reFash.
                            verifiedPassword = password;
                            wxLogin();
                            // A sticky post, so a subscriber that registers after this moment
                            // still receives "tixianGetCashActivity".
                            EventBus.getDefault().postSticky(new MessageEventBean("tixianGetCashActivity"));
                        } else {
                            ToastUtils.showToast(WithdrawActivity.this, checkPassWordBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends a SendAuth request with scope "snsapi_userinfo". No result comes back here; this class
     * waits for the "updateGetCashActivity" event in reFash.
     */
    private void wxLogin() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        mWXAPI.sendReq(req);
    }
}
