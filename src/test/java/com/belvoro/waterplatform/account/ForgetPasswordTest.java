package com.belvoro.waterplatform.account;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.TestSupport;
import com.belvoro.waterplatform.activity.ForgetPasswordActivity;
import com.belvoro.waterplatform.activity.LoginActivity;
import com.belvoro.waterplatform.server.Backend;
import com.belvoro.waterplatform.server.Users;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = TestSupport.backend();
    }

    @After
    public void tearDown() {
        Accounts.closeAll();
    }

    @Test
    public void resetsThePasswordWithTheSmsCode() {
        Users.User user = backend.users.add(Accounts.newPhone(), "abc123", "1");
        LoginActivity login = Accounts.start(LoginActivity.class, null);
        Accounts.click(login, R.id.login_forget_pwd_btn);
        ForgetPasswordActivity screen = Accounts.start(ForgetPasswordActivity.class, Accounts.started());
        Accounts.type(screen, R.id.forget_pwd_phone_et, user.phone);
        String code = Accounts.smsCode(screen, user.phone);
        Accounts.type(screen, R.id.forget_pwd_code_et, code);
        Accounts.type(screen, R.id.forget_pwd_pwd_et, "new#pass1");
        Accounts.type(screen, R.id.forget_pwd_again_et, "new#pass1");
        Accounts.click(screen, R.id.forget_pwd_sure_btn);
        Accounts.finished(screen);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("new#pass1", user.password);
    }

    @Test
    public void checksTheFieldsAndRefusesAWrongCodeOrAnUnknownPhone() {
        Users.User user = backend.users.add(Accounts.newPhone(), "abc123", "1");
        ForgetPasswordActivity screen = Accounts.start(ForgetPasswordActivity.class, null);
        Accounts.click(screen, R.id.forget_pwd_get_code_btn);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        Accounts.type(screen, R.id.forget_pwd_phone_et, Accounts.newPhone());
        Accounts.click(screen, R.id.forget_pwd_get_code_btn);
        Accounts.toast("该手机号未注册");

        Accounts.type(screen, R.id.forget_pwd_phone_et, user.phone);
        String code = Accounts.smsCode(screen, user.phone);
        Accounts.type(screen, R.id.forget_pwd_code_et, code);
        Accounts.type(screen, R.id.forget_pwd_pwd_et, "abc");
        Accounts.click(screen, R.id.forget_pwd_sure_btn);
        assertEquals("密码为6-20位字母、数字和特殊字符组合", ShadowToast.getTextOfLatestToast());
        Accounts.type(screen, R.id.forget_pwd_pwd_et, "abc999");
        Accounts.type(screen, R.id.forget_pwd_again_et, "abc998");
        Accounts.click(screen, R.id.forget_pwd_sure_btn);
        assertEquals("两次输入密码不一致，请重新设置", ShadowToast.getTextOfLatestToast());
        Accounts.type(screen, R.id.forget_pwd_again_et, "abc999");
        Accounts.type(screen, R.id.forget_pwd_code_et, code.equals("000000") ? "000001" : "000000");
        Accounts.click(screen, R.id.forget_pwd_sure_btn);
        Accounts.toast("验证码错误");
        assertFalse(screen.isFinishing());
        assertEquals("abc123", user.password);
    }
}
