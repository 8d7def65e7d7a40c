/*
 * Login screen that signs a user in by phone and password, by QQ or by WeChat, then stores the
 * account in SharedPreferenceUtil and tells other screens over EventBus. Password login posts
 * straight to MyUrl.LOGIN. QQ login goes through the Tencent SDK: the result reaches mIUiListener
 * via onActivityResult, and the profile fetch then calls otherLogin with type "1". WeChat login
 * only sends an auth request here; its result comes back as a LoginEvent handled by onRefresh,
 * which calls otherLogin with type "2". The activity registers with EventBus in onCreate and must
 * unregister in onDestroy.
 */
package com.belvoro.waterplatform.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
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
import com.appkefu.lib.interfaces.KFAPIs;
import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.bean.DownListEvent;
import com.belvoro.waterplatform.bean.LoginBean;
import com.belvoro.waterplatform.bean.LoginEvent;
import com.belvoro.waterplatform.bean.LoginQQInfoBean;
import com.belvoro.waterplatform.bean.MessageEventBean;
import com.belvoro.waterplatform.bean.RecruitListEvent;
import com.belvoro.waterplatform.event.MineEvent;
import com.belvoro.waterplatform.utils.MyUrl;
import com.belvoro.waterplatform.utils.SharedPreferenceUtil;
import com.belvoro.waterplatform.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

//登录页面
public class LoginActivity extends Activity {

    /**
     * Filled in by ButterKnife.bind in onCreate; these views are null until that call.
     */
    @BindView(R.id.login_back_btn)
    ImageView mLoginBackBtn;
    @BindView(R.id.login_phone_et)
    EditText mLoginPhoneEt;
    @BindView(R.id.login_password_et)
    EditText mLoginPasswordEt;
    @BindView(R.id.login_forget_pwd_btn)
    TextView mLoginForgetPwdBtn;
    @BindView(R.id.login_login_btn)
    TextView mLoginLoginBtn;
    @BindView(R.id.login_register_btn)
    TextView mLoginRegisterBtn;
    //腾讯相关设置
    private Tencent mMTencent;

    //微信相关设置
    private IWXAPI mWXAPI;
    /**
     * The same id is passed to both createWXAPI and registerApp, so both calls refer to one WeChat
     * app.
     */
    private String appId = "YOUR_WECHAT_APP_ID";

    /**
     * Set to this in onCreate; the network callbacks use it for toasts, error dialogs, the
     * customer service SDK and intents.
     */
    private Context mContext;

    @BindView(R.id.activity_login_ll)
    LinearLayout mLoginLl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Registration lets onRefresh receive LoginEvent; it is paired with unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        mContext = this;
        // The translucent status and navigation flags are only applied on API 19 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        mMTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this.getApplicationContext());
        //微信
        mWXAPI = WXAPIFactory.createWXAPI(mContext, appId, true);
        // The app is registered here so that the later sendReq in wxLogin goes to this app id.
        mWXAPI.registerApp(appId);
    }

    /**
     * Runs on the main thread because it may call finish or start a network request. Type 0 only
     * closes the screen; any other type is treated as a WeChat result and its openId, nickname and
     * avatar go to otherLogin as type "2".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(LoginEvent event) {
        if (event.getType() == 0) {
            finish();
        } else {
            otherLogin(event.getOpenId(),"2", event.getNickname(), event.getHeadUrl());
        }
    }

    /**
     * One handler for all seven buttons, dispatched on view id.
     */
    @OnClick({R.id.login_qq, R.id.login_wx, R.id.login_back_btn, R.id.login_register_btn, R.id.login_login_btn, R.id.login_code_btn, R.id.login_forget_pwd_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_qq:
                //QQ登录
                mMTencent.login(this, "all", this.mIUiListener);

                break;
            case R.id.login_wx:
                // After the auth request, a sticky MessageEventBean is posted; being sticky, it is
                // still delivered to a subscriber that registers after the post.
                wxLogin();
                EventBus.getDefault().postSticky(new MessageEventBean("loginLoginActivity"));
                break;
            case R.id.login_back_btn:
                finish();
                break;
            case R.id.login_register_btn:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.login_login_btn:
                //登录
                if (TextUtils.isEmpty(mLoginPhoneEt.getText().toString().trim())) {
                    Toast.makeText(LoginActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(mLoginPasswordEt.getText().toString().trim())) {
                    Toast.makeText(LoginActivity.this, "请输入密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                UtilBox.hintKeyboard(this);
                // Disabling the button stops a second tap from sending a duplicate request; both
                // onError and onResponse enable it again.
                mLoginLoginBtn.setEnabled(false);
                HashMap<String, String> params = new HashMap<>();
                params.put("phoneNumber", mLoginPhoneEt.getText().toString().trim());
                params.put("passWord", mLoginPasswordEt.getText().toString().trim());
                OkHttpUtils.post().url(MyUrl.LOGIN).params(params).build().execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.showNetError(mContext);
                        UtilBox.dismissDialog();
                        mLoginLoginBtn.setEnabled(true);
                    }

                    @Override
                    public void onResponse(String s) {
                        mLoginLoginBtn.setEnabled(true);
                        UtilBox.dismissDialog();
                        Log.e("登录", "onResponse: " + s);
                        // The server message is shown whatever the result code is, so both success
                        // and failure text reach the user.
                        LoginBean loginBean = JSON.parseObject(s, LoginBean.class);
                        Toast.makeText(mContext, loginBean.getMsg(), Toast.LENGTH_SHORT).show();
                        // Result code 0 is success; userId and userIdentity are turned into
                        // strings with + "" before saving.
                        if (loginBean.getResultCode() == 0) {
                            SharedPreferenceUtil.SaveData("userId", loginBean.getData().getUserId() + "");
                            SharedPreferenceUtil.SaveData("phone", mLoginPhoneEt.getText().toString().trim());
                            SharedPreferenceUtil.SaveData("userType", loginBean.getData().getUserIdentity() + "");

                            EventBus.getDefault().post(new MessageEventBean("goHome"));

                            //客服系统
                            KFAPIs.visitorLogin(mContext);
                            // The customer service nickname is read back from the phone value
                            // saved just above.
                            KFAPIs.setTagNickname(SharedPreferenceUtil.getStringData("phone"), mContext);
                            EventBus.getDefault().post(new DownListEvent());
                            EventBus.getDefault().post(new RecruitListEvent());
                            EventBus.getDefault().post(new MineEvent());
                            // The screen closes only on success; on any other code the user stays
                            // here with the form filled in.
                            finish();
                        }
                    }
                });
                break;
            case R.id.login_code_btn:
                //验证码登录
                startActivity(new Intent(LoginActivity.this, CodeLoginActivity.class));
                break;
            case R.id.login_forget_pwd_btn:
                startActivity(new Intent(LoginActivity.this, ForgetPasswordActivity.class));
                break;
        }
    }

    //微信登录
    private void wxLogin() {
        //发请求
        SendAuth.Req req = new SendAuth.Req();
        // The scope asks WeChat for user info access, and the state value is sent along with the
        // request.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        mWXAPI.sendReq(req);
    }

    // QQ 登录
    IUiListener mIUiListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            //登录成功
            Toast.makeText(getApplicationContext(), "登录成功", Toast.LENGTH_SHORT).show();

            // If reading the JSON fails, openidString stays null and the profile fetch still runs
            // with that value.
            String openidString = null;
            try {
                openidString = ((JSONObject) o).getString("openid");
                mMTencent.setOpenId(openidString);
                mMTencent.setAccessToken(((JSONObject) o).getString("access_token"), ((JSONObject) o).getString("expires_in"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.e("QQ回调", "-------------" + openidString);

            QQToken qqToken = mMTencent.getQQToken();
            UserInfo info = new UserInfo(getApplicationContext(), qqToken);
            // An effectively final copy is needed so the inner listener below can use the openid.
            String finalOpenidString = openidString;
            info.getUserInfo(new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    if (o != null) {
                        LoginQQInfoBean loginInfoBean = JSON.parseObject(o.toString(), LoginQQInfoBean.class);
                        // A ret of 0 means the profile call succeeded; the nickname and
                        // figureurl_qq_2 avatar are then passed to otherLogin as a type "1" login.
                        if (loginInfoBean.getRet() == 0) {
                            otherLogin(finalOpenidString, "1", loginInfoBean.getNickname(), loginInfoBean.getFigureurl_qq_2());
                        } else {
                            Toast.makeText(LoginActivity.this, loginInfoBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    Log.e("QQ回调111", o.toString());
                }

                @Override
                public void onError(UiError uiError) {
                    Log.v("UserInfo", "onError");
                }

                @Override
                public void onCancel() {
                    Log.v("UserInfo", "onCancel");
                }
            });
        }

        @Override
        public void onError(UiError uiError) {
            Log.e("QQ回调", "onError: " + 222);
        }

        @Override
        public void onCancel() {
            Log.e("QQ回调", "onCancel: " + 333);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result to the Tencent SDK so mIUiListener fires; the checked
        // request and result codes also call handleResultData.
        Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
        if (requestCode == 10100) {
            if (resultCode == 11101) {
                Tencent.handleResultData(data, mIUiListener);
            }
        }
    }

    //登录
    private void otherLogin(String openId, String type, String nickname, String headUrl) {
        // Shared by QQ (type "1") and WeChat (type "2"); only type and openId go to the server,
        // and nickname and headUrl are kept for the bind screen.
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("openId", openId);
        OkHttpUtils.post().url(MyUrl.OTHER_LOGIN).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.showNetError(mContext);
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String s) {
                UtilBox.dismissDialog();
                Log.e("第三方登录", "onResponse: " + s);
                LoginBean loginBean = JSON.parseObject(s, LoginBean.class);
                if (loginBean.getResultCode() == 0) {
                    // A userId of 0 sends the user to BindPhoneActivity with all four values. This
                    // screen stays open, so a later LoginEvent of type 0 can close it.
                    if (loginBean.getData().getUserId() == 0) {
                        //跳转绑定手机号
                        startActivity(new Intent(mContext, BindPhoneActivity.class).putExtra("openId", openId).putExtra("type", type).putExtra("headUrl", headUrl).putExtra("nickname", nickname));
                    } else {
                        // This path saves userId and userType but not phone, and it posts neither
                        // MineEvent nor the customer service login that the password path does.
                        SharedPreferenceUtil.SaveData("userId", loginBean.getData().getUserId() + "");
                        SharedPreferenceUtil.SaveData("userType", loginBean.getData().getUserIdentity() + "");
                        EventBus.getDefault().post(new MessageEventBean("goHome"));
                        EventBus.getDefault().post(new DownListEvent());
                        EventBus.getDefault().post(new RecruitListEvent());
                        finish();
                    }

                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate; without it the bus would keep a reference to the
        // destroyed activity and keep calling onRefresh.
        EventBus.getDefault().unregister(this);
    }
}
