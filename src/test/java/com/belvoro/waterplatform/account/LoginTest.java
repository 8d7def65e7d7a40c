/*
 * Robolectric tests of the sign-in screen: login by phone and password, the local checks and a
 * refused wrong password, and the social buttons, where QQ does nothing and a WeChat profile
 * either signs a known user in or opens phone binding. Each test takes the backend from
 * TestSupport, drives the real activities, and checks toasts, saved preferences and the backend's
 * request log. setUp blanks the saved userId so each test starts signed out. tearDown closes what
 * was started and drops the sticky event the WeChat button leaves behind.
 */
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

    /**
     * Its requests list is counted in the QQ/WeChat test to prove that a step sent nothing to the
     * server.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestSupport.backend();
        // The wrong-password test asserts that userId is still "" afterwards, which only proves
        // something if every test starts from a blank value.
        SharedPreferenceUtil.SaveData("userId", "");
    }

    @After
    public void tearDown() {
        TestSupport.closeAll();
        // login_wx leaves this sticky for WXEntryActivity; no later test should find it.
        EventBus.getDefault().removeStickyEvent(MessageEventBean.class);
    }

    @Test
    public void logsInWithPhoneAndPassword() {
        // A type "4" account; after login the saved userType must be that same "4", so the
        // identity comes from this account.
        Users.User user = TestSupport.user("4");
        LoginActivity login = TestSupport.start(LoginActivity.class, null);
        TestSupport.type(login, R.id.login_phone_et, user.phone);
        TestSupport.type(login, R.id.login_password_et, "abc123");
        TestSupport.click(login, R.id.login_login_btn);
        // The toast and preferences are read only after the activity is finishing, because the
        // screen closes once the login answer has been handled.
        TestSupport.waitForFinishing(login);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(user.userId, SharedPreferenceUtil.getStringData("userId"));
        assertEquals(user.phone, SharedPreferenceUtil.getStringData("phone"));
        assertEquals("4", SharedPreferenceUtil.getStringData("userType"));
    }

    @Test
    public void asksForBothFieldsAndRefusesAWrongPassword() {
        Users.User user = TestSupport.user("1");
        LoginActivity login = TestSupport.start(LoginActivity.class, null);
        // The empty form is checked locally, phone first and then password, so these toasts are
        // read at once. The wrong password needs waitForToast because its refusal arrives later.
        TestSupport.click(login, R.id.login_login_btn);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        TestSupport.type(login, R.id.login_phone_et, user.phone);
        TestSupport.click(login, R.id.login_login_btn);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // A password one character off from the one the first test signs in with.
        TestSupport.type(login, R.id.login_password_et, "abc124");
        TestSupport.click(login, R.id.login_login_btn);
        TestSupport.waitForToast("账号或密码错误");
        // A refused login leaves the screen open and saves no userId.
        assertFalse(login.isFinishing());
        assertEquals("", SharedPreferenceUtil.getStringData("userId"));
    }

    @Test
    public void qqIsUnavailableAndWeChatSignsInOrAsksToBind() {
        LoginActivity login = TestSupport.start(LoginActivity.class, null);
        // Request count before any social button; both the QQ tap and the cancelled WeChat answer
        // must leave it unchanged.
        int asked = backend.requests.size();
        TestSupport.click(login, R.id.login_qq);
        // Runs the looper for 200 ms so that any delayed request or activity start caused by the
        // QQ tap would have happened before the checks.
        TestSupport.runFor(200);
        assertEquals(asked, backend.requests.size());
        assertNull(TestSupport.nextStarted());
        assertFalse(login.isFinishing());

        // No WeChat app here: the SDK sends nothing. WeChat would answer through WXEntryActivity; a cancelled
        // authorisation closes it without a request (an accepted one goes on to WeChat's servers).
        TestSupport.click(login, R.id.login_wx);
        // fromWeChat builds the cancelled answer; WXEntryActivity must finish on it without asking
        // the backend anything.
        WXEntryActivity entry = TestSupport.start(WXEntryActivity.class, fromWeChat(BaseResp.ErrCode.ERR_USER_CANCEL));
        assertTrue(entry.isFinishing());
        assertEquals(asked, backend.requests.size());

        // The profile WXEntryActivity posts after WeChat's user info: an openId the server does not know opens binding.
        String openId = "wx-" + TestSupport.newPhone();
        EventBus.getDefault().post(weChatUser(openId));
        Intent bind = TestSupport.started();
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals(openId, bind.getStringExtra("openId"));
        // The binding intent carries type "2" even though the event was posted with type 1, so the
        // type extra is not copied from the event.
        assertEquals("2", bind.getStringExtra("type"));
        assertEquals("小明", bind.getStringExtra("nickname"));
        assertEquals("http://wx.example/head.png", bind.getStringExtra("headUrl"));

        // Linking the same openId to a type-5 account turns the identical event into a sign-in:
        // the login screen finishes and that account's id and type are saved.
        Users.User user = TestSupport.user("5");
        user.openId = openId;
        EventBus.getDefault().post(weChatUser(openId));
        TestSupport.waitForFinishing(login);
        assertEquals(user.userId, SharedPreferenceUtil.getStringData("userId"));
        assertEquals("5", SharedPreferenceUtil.getStringData("userType"));
    }

    /** The intent WeChat starts this app's WXEntryActivity with to hand back an authorisation answer. */
    private static Intent fromWeChat(int errCode) {
        // Serialises a SendAuth response into a bundle and sends it to this app's package with
        // MMessageActV2.send; the activity start this causes is picked up by nextStarted and
        // returned as the intent for WXEntryActivity.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        // State, token key and content URI are fixed values; only errCode differs between calls.
        resp.state = "wechat_sdk_demo_test";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.bundle = bundle;
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        return TestSupport.nextStarted();
    }

    /**
     * The profile event as posted after WeChat's user info; nickname and headUrl are the values
     * the binding intent must carry, and sex is not checked.
     */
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
