/*
 * Handles WeChat Open SDK responses. A successful login's code is exchanged for an access token
 * and then the user profile, through two chained asynchronous GETs. The result is posted on
 * EventBus: a LoginEvent when type is "1", otherwise an updateGetCashActivity message carrying the
 * openid. type comes from the sticky MessageEventBean delivered to reFash when onCreate registers
 * with EventBus. Denied, cancelled, other error and non-login responses only close the activity.
 */
package com.belvoro.waterplatform.wxapi;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.belvoro.waterplatform.bean.LoginEvent;
import com.belvoro.waterplatform.bean.MessageEventBean;
import com.belvoro.waterplatform.bean.WxLoginBean;
import com.belvoro.waterplatform.bean.WxLoginInfoBean;
import com.belvoro.waterplatform.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * APPID creates the API object; both APPID and secret are concatenated into the token request
     * URL.
     */
    public static final String APPID = "YOUR_WX_APP_ID";
    public static final String secret = "YOUR_WX_APP_SECRET";
    private Context mContext;
    /**
     * "1" marks the login flow and "2" the other recognized flow. It stays null until reFash sees
     * a matching MessageEventBean.
     */
    private String type;
    private static final int RETURN_MSG_TYPE_LOGIN = 1;             //登录
    private static final int RETURN_MSG_TYPE_SHARE = 2;             //分享

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // handleIntent reads the launching intent and dispatches it to onReq or onResp on this
        // handler.
        IWXAPI api = WXAPIFactory.createWXAPI(this, APPID);
        api.handleIntent(getIntent(), this);
        // Registering delivers any sticky MessageEventBean to reFash right away; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
    }

    /**
     * Event types other than the two checked leave type unchanged.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void reFash(MessageEventBean messageEventBean) {
        if ("loginLoginActivity".equals(messageEventBean.getType())) {
            type = "1";
        } else if ("tixianGetCashActivity".equals(messageEventBean.getType())) {
            type = "2";
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(final BaseResp baseResp) {
        // Denied and cancelled responses are logged and then fall through to the final finish().
        // Other error codes also just finish.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Log.e("微信登录", "onResp: sss" + baseResp.errCode);
                break;
            case BaseResp.ErrCode.ERR_OK:
                switch (baseResp.getType()) {
                    case RETURN_MSG_TYPE_LOGIN:
                        // Only a login response is cast to SendAuth.Resp to read its one-time
                        // code. finish() does not wait for the request; its callbacks still run
                        // later on this instance.
                        String code = ((SendAuth.Resp) baseResp).code;
                        getWxAccess_token(code);
                        finish();
                        return;
                    default:
                        finish();
                        return;
                }
        }
        finish();
    }

    /**
     * Exchanges the code at the OAuth2 access_token endpoint. Both success and error dismiss the
     * dialog; an errcode of 0 chains to getUserInfo with the returned token and openid.
     */
    private void getWxAccess_token(String code) {
        OkHttpUtils.get().url("https://api.weixin.qq.com/sns/oauth2/access_token?appid=" +
                APPID + "&secret=" + secret + "&code=" + code + "&grant_type=authorization_code")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.dismissDialog();
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.dismissDialog();
                        // the response carries the access token, so it is not logged
                        Log.e("获取用户信息", "onResponse");
                        WxLoginBean wxLoginBean = JSON.parseObject(response, WxLoginBean.class);
                        // A nonzero errcode stops the chain and toasts the server's errmsg.
                        if (wxLoginBean.getErrcode() == 0) {
                            getUserInfo(wxLoginBean.getAccess_token(), wxLoginBean.getOpenid());
                        } else {
                            Toast.makeText(WXEntryActivity.this, wxLoginBean.getErrmsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Second hop: fetches the profile for the token and openid, then copies openid, avatar URL,
     * sex and nickname into the event.
     */
    private void getUserInfo(String access_token, String openid) {
        OkHttpUtils.get().url("https://api.weixin.qq.com/sns/userinfo?access_token=" + access_token + "&openid=" + openid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.dismissDialog();
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.dismissDialog();
                        Log.e("获取用户信息", "onResponse: " + response);
                        WxLoginInfoBean wxLoginInfoBean = JSON.parseObject(response, WxLoginInfoBean.class);
                        if (wxLoginInfoBean.getErrcode() == 0) {
                            LoginEvent loginEvent = new LoginEvent();
                            loginEvent.setType(1);
                            loginEvent.setOpenId(wxLoginInfoBean.getOpenid());
                            loginEvent.setHeadUrl(wxLoginInfoBean.getHeadimgurl());
                            loginEvent.setSex(wxLoginInfoBean.getSex());
                            loginEvent.setNickname(wxLoginInfoBean.getNickname());
                            // Any other type, including null when no sticky event arrived, takes
                            // the cash-out branch and sends only the openid.
                            if ("1".equals(type)) {
                                EventBus.getDefault().post(loginEvent);
                            } else {
                                EventBus.getDefault().post(new MessageEventBean("updateGetCashActivity", wxLoginInfoBean.getOpenid()));
                            }
                            finish();
                        } else {
                            // On a profile error nothing is posted and this callback does not call
                            // finish().
                            Toast.makeText(WXEntryActivity.this, wxLoginInfoBean.getErrmsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so the destroyed activity stops receiving
        // MessageEventBean.
        EventBus.getDefault().unregister(this);
    }
}
