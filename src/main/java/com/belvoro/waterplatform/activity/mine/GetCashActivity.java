/*
 * Collects a withdrawal amount and a payout method, then opens the next screen for that method:
 * WithdrawActivity for type "1" or "2", and WithdrawBankActivity for "3". onCreate shows the
 * balance passed in the intent as a hint, limits input with MoneyInputFilter and registers with
 * EventBus; onDestroy unregisters. The chosen method lives in the type field, which the three
 * selector rows change. checkPassWord and goGetCash each post to the server. The first verifies
 * the wallet password and, if accepted, stores it and starts WeChat authorization. The second
 * sends a withdrawal with the given account details.
 */
package com.belvoro.waterplatform.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.belvoro.waterplatform.utils.Loggers;
import com.belvoro.waterplatform.utils.MoneyInputFilter;
import com.belvoro.waterplatform.utils.MyUrl;
import com.belvoro.waterplatform.utils.SharedPreferenceUtil;
import com.belvoro.waterplatform.utils.ToastUtils;
import com.belvoro.waterplatform.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GetCashActivity extends BaseActivity {


    @BindView(R.id.get_cash_money)
    EditText getCashMoney;
    @BindView(R.id.get_cash_wechat_name)
    EditText getCashWechatName;
    @BindView(R.id.get_cash_wechat_number)
    EditText getCashWechatNumber;
    @BindView(R.id.get_cash_wechat_select_img)
    ImageView getCashWechatSelectImg;
    @BindView(R.id.get_cash_wechat_selectll)
    LinearLayout getCashWechatSelectll;
    @BindView(R.id.get_cash_wechatll)
    LinearLayout getCashWechatll;
    @BindView(R.id.get_cash_alipay_name)
    EditText getCashAlipayName;
    @BindView(R.id.get_cash_alipay_number)
    EditText getCashAlipayNumber;
    @BindView(R.id.get_cash_alipay_select_img)
    ImageView getCashAlipaySelectImg;
    @BindView(R.id.get_cash_alipay_selectll)
    LinearLayout getCashAlipaySelectll;
    @BindView(R.id.get_cash_alipayll)
    LinearLayout getCashAlipayll;
    @BindView(R.id.get_cash_submit)
    TextView getCashSubmit;
    @BindView(R.id.activity_get_cash)
    LinearLayout mActivityGetCash;
    @BindView(R.id.down_money_tip)
    TextView mDownMoneyTip;
    @BindView(R.id.get_cash_yinlian_select_img)
    ImageView mGetCashYinlianSelectImg;
    @BindView(R.id.get_cash_yinlian_selectll)
    LinearLayout mGetCashYinlianSelectll;
    String wechatNum;
    String wechatName;
    private String money;
    private String verifiedPassword;
    /**
     * Defaults to "1", so submitting without tapping a selector row opens WithdrawActivity with
     * type "1".
     */
    private String type = "1";
    private IWXAPI mWXAPI;
    private String hintmoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        // The caller's balance is used only as hint text and is never compared with the amount
        // entered. When the extra is missing or empty the hint reads 可提现金额¥0.00.
        hintmoney = getIntent().getStringExtra("money");
        //如果没有获取到钱
        if (TextUtils.isEmpty(hintmoney)) {
            hintmoney = "0.00";
        }
        getCashMoney.setHint("可提现金额\u00a5" + hintmoney);
        InputFilter[] filters = {new MoneyInputFilter()};

        getCashMoney.setFilters(filters);
        // Registration comes after binding so the main-thread subscriber can use the views. It is
        // paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Only the closeGetCashActivity type closes the screen; any other MessageEventBean type is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reFash(MessageEventBean messageEventBean) {
        if ("closeGetCashActivity".equals(messageEventBean.getType())) {
            finish();
        }
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_get_cash;
    }

    @Override
    public String setTitleText() {
        return "提现";
    }


    @OnClick({R.id.get_cash_wechat_selectll, R.id.get_cash_alipay_selectll, R.id.get_cash_yinlian_selectll, R.id.get_cash_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each selector case marks its own image as selected and the other two as not
            // selected, so the images always match the value in type.
            case R.id.get_cash_wechat_selectll:
                getCashWechatSelectImg.setImageResource(R.mipmap.xuanze_sel);
                getCashAlipaySelectImg.setImageResource(R.mipmap.xuanze_nor);
                mGetCashYinlianSelectImg.setImageResource(R.mipmap.xuanze_nor);
                type = "1";
                break;
            case R.id.get_cash_alipay_selectll:
                type = "2";
                getCashWechatSelectImg.setImageResource(R.mipmap.xuanze_nor);
                getCashAlipaySelectImg.setImageResource(R.mipmap.xuanze_sel);
                mGetCashYinlianSelectImg.setImageResource(R.mipmap.xuanze_nor);
                break;
            case R.id.get_cash_yinlian_selectll:
                type = "3";
                getCashWechatSelectImg.setImageResource(R.mipmap.xuanze_nor);
                getCashAlipaySelectImg.setImageResource(R.mipmap.xuanze_nor);
                mGetCashYinlianSelectImg.setImageResource(R.mipmap.xuanze_sel);
                break;
            case R.id.get_cash_submit:
                // The raw, untrimmed field text is both checked and passed on.
                money = getCashMoney.getText().toString();
                if (TextUtils.isEmpty(money)) {
                    Toast.makeText(mContext, "请输入提现金额", Toast.LENGTH_SHORT).show();
                } else if (Double.parseDouble(money) <= 0) {
                    Toast.makeText(mContext, "提现金额应大于0", Toast.LENGTH_SHORT).show();
                } else if (type.equals("1")) {
                    // The amount is passed on as the entered text, for example "12.50", not as the
                    // parsed double.
                    startActivity(new Intent(mContext, WithdrawActivity.class).putExtra("type", "1").putExtra("money", money));
                } else if (type.equals("2")) {
                    startActivity(new Intent(mContext, WithdrawActivity.class).putExtra("type", "2").putExtra("money", money));
                } else if (type.equals("3")) {
                    startActivity(new Intent(mContext, WithdrawBankActivity.class).putExtra("money", money));
                }
                break;
        }
    }


    /**
     * 确定提现
     */
    private void goGetCash(String money, String accountNum, String accountName, String type, String password, String openid) {

        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        map.put("money", money);
        // 1为微信提现, 2为支付宝提现
        map.put("type", type);
        map.put("name", accountName);
        map.put("code", accountNum);
        map.put("password", password);
        // TextUtils.isEmpty is true for both null and "", so in either case openid is left out of
        // the request.
        if (!TextUtils.isEmpty(openid)) {
            map.put("openid", openid);
        }
        OkHttpUtils.post().url(MyUrl.withdrawal).params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                UtilBox.hintKeyboard(GetCashActivity.this);
                Loggers.s("提现", response);
                GetCashActivityBean bean = new Gson().fromJson(response, GetCashActivityBean.class);
                // On success a refresh event goes out before finish. The server message is toasted
                // on success and failure alike.
                if (bean.getResultCode() == 0) {
                    EventBus.getDefault().post(new EventMessageBean("refalshMyAccountActivity"));
                    finish();
                }
                ToastUtils.showToast(GetCashActivity.this, bean.getMsg());
            }
        });
    }

    /**
     * 发起微信授权登录
     */
    private void wxLogin() {
        // The request asks for the snsapi_userinfo scope and is handed to mWXAPI.sendReq. This
        // method does not wait for or handle the reply.
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        mWXAPI.sendReq(req); //微信登陆sdk的方法
    }

    private void checkPassWord(final String password) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        map.put("password", password);
        // 只记录参数名，不记录密码
        Loggers.s("map", map.keySet().toString());
        OkHttpUtils.post().url(MyUrl.walletPassword).params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Loggers.s("Exception", e.toString());
            }

            @Override
            public void onResponse(String response) {
                UtilBox.hintKeyboard(GetCashActivity.this);
                Loggers.s("验证支付密码", response);
                CheckPassWordBean bean = new Gson().fromJson(response, CheckPassWordBean.class);
                UtilBox.hintKeyboard(GetCashActivity.this);
                // The password is kept in verifiedPassword only after the server accepts it, and
                // WeChat authorization starts only on that path.
                if (bean.getResultCode() == 0) {
                    verifiedPassword = password;
                    wxLogin();
                    // postSticky keeps this event for subscribers that register after it was
                    // posted.
                    EventBus.getDefault().postSticky(new MessageEventBean("tixianGetCashActivity"));
                } else {
                    // The server message is shown only when the password is rejected.
                    ToastUtils.showToast(GetCashActivity.this, bean.getMsg());
                }
            }
        });
    }
}
