package com.belvoro.waterplatform.account;

import android.content.Intent;
import android.os.Bundle;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.TestSupport;
import com.belvoro.waterplatform.activity.BindPhoneActivity;
import com.belvoro.waterplatform.activity.LoginActivity;
import com.belvoro.waterplatform.bean.LoginEvent;
import com.belvoro.waterplatform.bean.MessageEventBean;
import com.belvoro.waterplatform.server.Backend;
import com.belvoro.waterplatform.server.Users;
import com.belvoro.waterplatform.utils.SharedPreferenceUtil;
import com.belvoro.waterplatform.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = TestSupport.backend();
        SharedPreferenceUtil.SaveData("userId", "");
    }

    @After
    public void tearDown() {
        Accounts.closeAll();
        // login_wx leaves this sticky for WXEntryActivity; no later test should find it.
        EventBus.getDefault().removeStickyEvent(MessageEventBean.class);
    }

    @Test
    public void logsInWithPhoneAndPassword() {
        Users.User user = backend.users.add(Accounts.newPhone(), "abc123", "4");
        LoginActivity login = Accounts.start(LoginActivity.class, null);
        Accounts.type(login, R.id.login_phone_et, user.phone);
        Accounts.type(login, R.id.login_password_et, "abc123");
        Accounts.click(login, R.id.login_login_btn);
        Accounts.finished(login);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(user.userId, SharedPreferenceUtil.getStringData("userId"));
        assertEquals(user.phone, SharedPreferenceUtil.getStringData("phone"));
        assertEquals("4", SharedPreferenceUtil.getStringData("userType"));
    }

    @Test
    public void asksForBothFieldsAndRefusesAWrongPassword() {
        Users.User user = backend.users.add(Accounts.newPhone(), "abc123", "1");
        LoginActivity login = Accounts.start(LoginActivity.class, null);
        Accounts.click(login, R.id.login_login_btn);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        Accounts.type(login, R.id.login_phone_et, user.phone);
        Accounts.click(login, R.id.login_login_btn);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        Accounts.type(login, R.id.login_password_et, "abc124");
        Accounts.click(login, R.id.login_login_btn);
        Accounts.toast("账号或密码错误");
        assertFalse(login.isFinishing());
        assertEquals("", SharedPreferenceUtil.getStringData("userId"));
    }

    @Test
    public void qqIsUnavailableAndWeChatSignsInOrAsksToBind() {
        LoginActivity login = Accounts.start(LoginActivity.class, null);
        int asked = backend.requests.size();
        Accounts.click(login, R.id.login_qq);
        TestSupport.runFor(200);
        assertEquals(asked, backend.requests.size());
        assertNull(Accounts.nextStarted());
        assertFalse(login.isFinishing());

        // No WeChat app here: the SDK sends nothing. WeChat would answer through WXEntryActivity; a cancelled
        // authorisation closes it without a request (an accepted one goes on to WeChat's servers).
        Accounts.click(login, R.id.login_wx);
        WXEntryActivity entry = Accounts.start(WXEntryActivity.class, fromWeChat(BaseResp.ErrCode.ERR_USER_CANCEL));
        assertTrue(entry.isFinishing());
        assertEquals(asked, backend.requests.size());

        // The profile WXEntryActivity posts after WeChat's user info: an openId the server does not know opens binding.
        String openId = "wx-" + Accounts.newPhone();
        EventBus.getDefault().post(weChatUser(openId));
        Intent bind = Accounts.started();
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals(openId, bind.getStringExtra("openId"));
        assertEquals("2", bind.getStringExtra("type"));
        assertEquals("小明", bind.getStringExtra("nickname"));
        assertEquals("http://wx.example/head.png", bind.getStringExtra("headUrl"));

        Users.User user = backend.users.add(Accounts.newPhone(), "abc123", "5");
        user.openId = openId;
        EventBus.getDefault().post(weChatUser(openId));
        Accounts.finished(login);
        assertEquals(user.userId, SharedPreferenceUtil.getStringData("userId"));
        assertEquals("5", SharedPreferenceUtil.getStringData("userType"));
    }

    /** The intent WeChat starts this app's WXEntryActivity with to hand back an authorisation answer. */
    private static Intent fromWeChat(int errCode) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.state = "wechat_sdk_demo_test";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.bundle = bundle;
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        return Accounts.nextStarted();
    }

    private static LoginEvent weChatUser(String openId) {
        LoginEvent event = new LoginEvent();
        event.setType(1);
        event.setOpenId(openId);
        event.setNickname("小明");
        event.setHeadUrl("http://wx.example/head.png");
        event.setSex("1");
        return event;
    }
}
