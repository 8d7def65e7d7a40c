/*
 * Handles login by phone number and SMS code, with QQ and WeChat as other ways to sign in. The
 * code button checks the number, requests a code and then runs a Handler countdown that keeps the
 * button disabled. The confirm button sends number and code, and on success stores the user id,
 * phone and type in shared preferences, posts refresh events and closes. QQ results arrive through
 * mIUiListener via onActivityResult, and WeChat results arrive as a LoginEvent over EventBus. Both
 * end in otherLogin, which either opens BindPhoneActivity when the server returns user id 0 or
 * completes the login in the same way as the code path. EventBus registration starts in onCreate
 * and ends in onDestroy.
 */
package com.belvoro.waterplatform.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.appkefu.lib.interfaces.KFAPIs;
import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.bean.BaseBean;
import com.belvoro.waterplatform.bean.DownListEvent;
import com.belvoro.waterplatform.bean.LoginBean;
import com.belvoro.waterplatform.bean.LoginEvent;
import com.belvoro.waterplatform.bean.LoginQQInfoBean;
import com.belvoro.waterplatform.bean.MessageEventBean;
import com.belvoro.waterplatform.bean.RecruitListEvent;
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

public class CodeLoginActivity extends BaseActivity {

    @BindView(R.id.forget_pwd_phone_et)
    EditText mForgetPwdPhoneEt;
    @BindView(R.id.forget_pwd_get_code_btn)
    TextView mForgetPwdGetCodeBtn;
    @BindView(R.id.forget_pwd_code_et)
    EditText mForgetPwdCodeEt;
    @BindView(R.id.forget_pwd_sure_btn)
    TextView mForgetPwdSureBtn;
    @BindView(R.id.login_wx)
    ImageView mLoginWx;
    @BindView(R.id.login_qq)
    ImageView mLoginQq;

    @Override
    public int setBaseView() {
        // Layout that the base activity inflates; ButterKnife.bind in onCreate relies on it to
        // resolve the @BindView ids.
        return R.layout.activity_code_login;
    }

    @Override
    public String setTitleText() {
        return "手机快捷登录";
    }

    /**
     * Seconds left on the resend countdown. Reset to 60 when the countdown ends, so the next
     * request starts fresh.
     */
    private int curTime = 60;
    /**
     * Each message lowers curTime and reschedules itself 1000 ms later until curTime reaches 1.
     * Traced from 60: the first message shows "59秒", the 59th shows "1秒", and the 60th finds
     * curTime == 1. It then resets to 60 and re-enables the button, about 59 seconds after the
     * code was sent. The message "what" value is ignored. Created with the no-argument constructor
     * during construction, so it runs on the thread that built the activity.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (curTime > 1) {
                curTime--;
                mForgetPwdGetCodeBtn.setText(curTime + "秒");
                mHandler.sendEmptyMessageDelayed(1, 1000);
            } else {
                curTime = 60;
                mForgetPwdGetCodeBtn.setEnabled(true);
                mForgetPwdGetCodeBtn.setText("获取验证码");
            }
        }
    };

    /**
     * Passed both to createWXAPI and to registerApp, so both calls use the same app id.
     */
    private String appId = "YOUR_WECHAT_APP_ID";

    private Tencent mMTencent;
    private IWXAPI mWXAPI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before anything that touches the @BindView fields. The Handler and the
        // callbacks read mForgetPwdGetCodeBtn and mForgetPwdPhoneEt.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy. Until then, onRefresh receives LoginEvents from
        // anywhere, including those this screen posts itself.
        EventBus.getDefault().register(this);
        setMoreText("注册");
        mMTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        mWXAPI = WXAPIFactory.createWXAPI(mContext, appId, true);
        mWXAPI.registerApp(appId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(LoginEvent loginEvent) {
        if (loginEvent.getType() == 0) {
            finish();
        } else {
            otherLogin(loginEvent.getOpenId(), "2", loginEvent.getNickname(), loginEvent.getHeadUrl());
        }
    }


    @Override
    public void moretextListener() {
        startActivity(new Intent(mContext, RegisterActivity.class));
    }

    @OnClick({R.id.forget_pwd_get_code_btn, R.id.forget_pwd_sure_btn, R.id.account_login_btn, R.id.login_qq, R.id.login_wx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forget_pwd_get_code_btn:
                // Checks run in order: empty number first, then format. Only the first failing
                // check shows a toast.
                if (TextUtils.isEmpty(mForgetPwdPhoneEt.getText().toString().trim())) {
                    Toast.makeText(mContext, "手机号不能为空", Toast.LENGTH_SHORT).show();
                } else if (!UtilBox.isMobileNO(mForgetPwdPhoneEt.getText().toString().trim())) {
                    Toast.makeText(mContext, "手机号格式不正确", Toast.LENGTH_SHORT).show();
                } else {
                    // Disabled before the request so repeated taps cannot send several codes. It
                    // is re-enabled on a network error or a non-zero resultCode. On success it
                    // stays disabled until the countdown resets it.
                    mForgetPwdGetCodeBtn.setEnabled(false);
                    HashMap<String, String> params = new HashMap<>();
                    params.put("phoneNumber", mForgetPwdPhoneEt.getText().toString().trim());
                    params.put("type", "4");
                    OkHttpUtils.post().url(MyUrl.GET_CODE).params(params).build().execute(new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                            UtilBox.showNetError(mContext);
                            UtilBox.dismissDialog();
                            Log.e("获取验证码", "onResponse: " + e.toString());
                            mForgetPwdGetCodeBtn.setEnabled(true);
                        }

                        @Override
                        public void onResponse(String response) {
                            UtilBox.dismissDialog();
                            Log.e("获取验证码", "onResponse: " + response);
                            BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                            Toast.makeText(mContext, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                            // resultCode 0 means success, and then the countdown starts with an
                            // immediate first tick. In every case the server's msg is shown first.
                            if (baseBean.getResultCode() == 0) {
                                mHandler.sendEmptyMessage(1);
                            } else {
                                mForgetPwdGetCodeBtn.setEnabled(true);
                            }
                        }
                    });
                }
                break;
            case R.id.forget_pwd_sure_btn:
                if (TextUtils.isEmpty(mForgetPwdPhoneEt.getText().toString().trim())) {
                    Toast.makeText(mContext, "手机号不能为空", Toast.LENGTH_SHORT).show();
                } else if (!UtilBox.isMobileNO(mForgetPwdPhoneEt.getText().toString().trim())) {
                    Toast.makeText(mContext, "手机号格式不正确", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(mForgetPwdCodeEt.getText().toString().trim())) {
                    Toast.makeText(mContext, "请输入验证码", Toast.LENGTH_SHORT).show();
                } else {
                    // The keyboard is hidden before the request so the toast and the dialog are
                    // not covered.
                    UtilBox.hintKeyboard(this);
                    HashMap<String, String> params = new HashMap<>();
                    params.put("phoneNumber", mForgetPwdPhoneEt.getText().toString().trim());
                    params.put("code", mForgetPwdCodeEt.getText().toString().trim());
                    OkHttpUtils.post().url(MyUrl.CODE_LOGIN).params(params).build().execute(new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                            UtilBox.showNetError(mContext);
                            UtilBox.dismissDialog();
                        }

                        @Override
                        public void onResponse(String response) {
                            UtilBox.dismissDialog();
                            Log.e("快捷登录", "onResponse: " + response);
                            LoginBean loginBean = JSON.parseObject(response, LoginBean.class);
                            if (loginBean.getResultCode() == 0) {
                                Toast.makeText(mContext, "登录成功", Toast.LENGTH_SHORT).show();
                                // The userId and userIdentity from the response and the typed
                                // phone number are stored as strings. The phone is read back from
                                // preferences just below for the customer-service nickname.
                                SharedPreferenceUtil.SaveData("userId", loginBean.getData().getUserId() + "");
                                SharedPreferenceUtil.SaveData("phone", mForgetPwdPhoneEt.getText().toString().trim());
                                SharedPreferenceUtil.SaveData("userType", loginBean.getData().getUserIdentity() + "");
                                // Subscribers get "goHome" and then LoginEvent, DownListEvent and
                                // RecruitListEvent. Because this activity is still registered, the
                                // LoginEvent also reaches its own onRefresh before finish() runs.
                                EventBus.getDefault().post(new MessageEventBean("goHome"));
                                KFAPIs.visitorLogin(mContext);
                                KFAPIs.setTagNickname(SharedPreferenceUtil.getStringData("phone"), mContext);
                                EventBus.getDefault().post(new LoginEvent());
                                EventBus.getDefault().post(new DownListEvent());
                                EventBus.getDefault().post(new RecruitListEvent());
                                finish();
                            } else {
                                Toast.makeText(mContext, loginBean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
                break;
            case R.id.account_login_btn:
                // Closing this screen is how the user gets back to account login.
                finish();
                break;
            case R.id.login_qq:
                // Requests every permission scope ("all"). The result comes back through
                // onActivityResult, which forwards it to mIUiListener.
                mMTencent.login(this, "all", mIUiListener);

                break;
            case R.id.login_wx:
                wxLogin();
                // Posted as sticky, so a subscriber that registers after this call still receives
                // the last event of this type.
                EventBus.getDefault().postSticky(new MessageEventBean("loginLoginActivity"));
                break;
        }
    }

    /**
     * Sends a WeChat authorization request for user info. The answer does not come back here; this
     * screen sees it only as a LoginEvent in onRefresh.
     */
    private void wxLogin() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        mWXAPI.sendReq(req);
    }

    /**
     * Chain for QQ: read openid and token from the result, put them on the shared Tencent
     * instance, then fetch the profile. If ret is 0, the openid, nickname and larger QQ avatar go
     * to otherLogin with type "1".
     */
    IUiListener mIUiListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            Toast.makeText(getApplicationContext(), "登录成功", Toast.LENGTH_SHORT).show();
            // The raw result carries the access token, so it is not logged
            Log.e("QQ回调", "-------------onComplete");
            // Stays null if reading openid fails. If openid is read but a token field is missing,
            // the openid is already set on Tencent and keeps its value.
            String openidString = null;
            try {
                openidString = ((JSONObject) o).getString("openid");
                mMTencent.setOpenId(openidString);
                // The token has to be on mMTencent before getQQToken below, because UserInfo reads
                // its credentials from that token.
                mMTencent.setAccessToken(((JSONObject) o).getString("access_token"), ((JSONObject) o).getString("expires_in"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.e("QQ回调", "-------------" + openidString);
            QQToken qqToken = mMTencent.getQQToken();
            UserInfo userInfo = new UserInfo(getApplicationContext(), qqToken);
            // Copied into a final local because the anonymous profile listener can only capture
            // effectively final variables.
            final String finalOpenidString = openidString;
            userInfo.getUserInfo(new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    if (o != null) {
                        LoginQQInfoBean loginQQInfoBean = JSON.parseObject(o.toString(), LoginQQInfoBean.class);
                        // ret 0 means the profile request succeeded. Any other value shows the
                        // returned msg and skips otherLogin.
                        if (loginQQInfoBean.getRet() == 0) {
                            otherLogin(finalOpenidString, "1", loginQQInfoBean.getNickname(), loginQQInfoBean.getFigureurl_qq_2());
                        } else {
                            Toast.makeText(CodeLoginActivity.this, loginQQInfoBean.getMsg(), Toast.LENGTH_SHORT).show();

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
            Log.e("QQ回调", "onError: 222");
        }

        @Override
        public void onCancel() {
            Log.e("QQ回调", "onCancel: 333");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Tencent.onActivityResultData routes the QQ login result to mIUiListener. For request
        // code 10100 with result code 11101, handleResultData is also called with the same
        // listener.
        super.onActivityResult(requestCode, resultCode, data);
        Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
        if (requestCode == 10100) {
            if (resultCode == 11101) {
                Tencent.handleResultData(data, mIUiListener);
            }
        }
    }

    /**
     * Only type and openId are sent. nickname and headUrl are kept for the bind screen. A user id
     * of 0 with resultCode 0 opens BindPhoneActivity with all four values as extras and leaves
     * this screen open. Any other user id is stored, the refresh events are posted and the screen
     * closes. A non-zero resultCode produces no toast.
     */
    private void otherLogin(final String openId, final String type, final String nickname, final String headUrl) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("type", type);
        params.put("openId", openId);
        OkHttpUtils.post().url(MyUrl.OTHER_LOGIN).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.showNetError(mContext);
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response) {
                UtilBox.dismissDialog();
                Log.e("第三方登录", "onResponse: " + response);
                LoginBean loginBean = JSON.parseObject(response, LoginBean.class);
                if (loginBean.getResultCode() == 0) {
                    if (loginBean.getData().getUserId() == 0) {
                        startActivity(new Intent(mContext, BindPhoneActivity.class).putExtra("openId", openId).putExtra("type", type).putExtra("headUrl", headUrl).putExtra("nickname", nickname));

                    } else {
                        SharedPreferenceUtil.SaveData("userId", loginBean.getData().getUserId() + "");
                        SharedPreferenceUtil.SaveData("userType", loginBean.getData().getUserIdentity() + "");
                        EventBus.getDefault().post(new MessageEventBean("goHome"));
                        EventBus.getDefault().post(new DownListEvent());
                        EventBus.getDefault().post(new LoginEvent());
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
        // Unregistered after super.onDestroy, so no further events reach onRefresh once the screen
        // is gone.
        EventBus.getDefault().unregister(this);
    }

}
