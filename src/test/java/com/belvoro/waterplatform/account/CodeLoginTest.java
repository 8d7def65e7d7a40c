package com.belvoro.waterplatform.account;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.TestSupport;
import com.belvoro.waterplatform.activity.CodeLoginActivity;
import com.belvoro.waterplatform.activity.LoginActivity;
import com.belvoro.waterplatform.server.Backend;
import com.belvoro.waterplatform.server.Users;
import com.belvoro.waterplatform.utils.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class CodeLoginTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = TestSupport.backend();
        SharedPreferenceUtil.SaveData("userId", "");
    }

    @After
    public void tearDown() {
        Accounts.closeAll();
    }

    @Test
    public void logsInWithTheSmsCode() {
        Users.User user = backend.users.add(Accounts.newPhone(), "abc123", "6");
        LoginActivity login = Accounts.start(LoginActivity.class, null);
        Accounts.click(login, R.id.login_code_btn);
        CodeLoginActivity screen = Accounts.start(CodeLoginActivity.class, Accounts.started());
        Accounts.type(screen, R.id.forget_pwd_phone_et, user.phone);
        String code = Accounts.smsCode(screen, user.phone);
        Accounts.type(screen, R.id.forget_pwd_code_et, code);
        Accounts.click(screen, R.id.forget_pwd_sure_btn);
        Accounts.finished(screen);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(user.userId, SharedPreferenceUtil.getStringData("userId"));
        assertEquals(user.phone, SharedPreferenceUtil.getStringData("phone"));
        assertEquals("6", SharedPreferenceUtil.getStringData("userType"));
        Accounts.finished(login);
    }

    @Test
    public void checksThePhoneAndRefusesAnUnknownPhoneOrAWrongCode() {
        CodeLoginActivity screen = Accounts.start(CodeLoginActivity.class, null);
        Accounts.type(screen, R.id.forget_pwd_phone_et, "1234567");
        Accounts.click(screen, R.id.forget_pwd_get_code_btn);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        Accounts.type(screen, R.id.forget_pwd_phone_et, Accounts.newPhone());
        Accounts.click(screen, R.id.forget_pwd_sure_btn);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        Accounts.click(screen, R.id.forget_pwd_get_code_btn);
        Accounts.toast("该手机号未注册");

        Users.User user = backend.users.add(Accounts.newPhone(), "abc123", "1");
        Accounts.type(screen, R.id.forget_pwd_phone_et, user.phone);
        String code = Accounts.smsCode(screen, user.phone);
        Accounts.type(screen, R.id.forget_pwd_code_et, code.equals("000000") ? "000001" : "000000");
        Accounts.click(screen, R.id.forget_pwd_sure_btn);
        Accounts.toast("验证码错误");
        assertFalse(screen.isFinishing());
        assertEquals("", SharedPreferenceUtil.getStringData("userId"));
    }
}
