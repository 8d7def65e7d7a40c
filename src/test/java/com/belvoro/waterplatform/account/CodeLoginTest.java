/*
 * Logs in with an SMS code from the phone login screen and checks the toasts that refuse a bad
 * phone, a missing code, an unregistered phone and a wrong code. Success is judged by the userId,
 * phone and userType saved in SharedPreferenceUtil and by both screens finishing. setUp empties
 * userId, so a refused login can be seen leaving it empty.
 */
package com.belvoro.waterplatform.account;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.TestSupport;
import com.belvoro.waterplatform.activity.CodeLoginActivity;
import com.belvoro.waterplatform.activity.LoginActivity;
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

    @Before
    public void setUp() {
        TestSupport.backend();
        SharedPreferenceUtil.SaveData("userId", "");
    }

    @After
    public void tearDown() {
        TestSupport.closeAll();
    }

    @Test
    public void logsInWithTheSmsCode() {
        Users.User user = TestSupport.user("6");
        LoginActivity login = TestSupport.start(LoginActivity.class, null);
        TestSupport.click(login, R.id.login_code_btn);
        // started() returns the intent the login screen just launched, so the code screen opens as
        // it would from there.
        CodeLoginActivity screen = TestSupport.start(CodeLoginActivity.class, TestSupport.started());
        TestSupport.type(screen, R.id.forget_pwd_phone_et, user.phone);
        String code = Accounts.smsCode(screen, user.phone);
        TestSupport.type(screen, R.id.forget_pwd_code_et, code);
        TestSupport.click(screen, R.id.forget_pwd_sure_btn);
        TestSupport.waitForFinishing(screen);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(user.userId, SharedPreferenceUtil.getStringData("userId"));
        assertEquals(user.phone, SharedPreferenceUtil.getStringData("phone"));
        // The user's type "6" is copied into the saved userType.
        assertEquals("6", SharedPreferenceUtil.getStringData("userType"));
        // A successful code login also closes the password login screen behind it.
        TestSupport.waitForFinishing(login);
    }

    @Test
    public void checksThePhoneAndRefusesAnUnknownPhoneOrAWrongCode() {
        CodeLoginActivity screen = TestSupport.start(CodeLoginActivity.class, null);
        // Seven digits fail the format check before any code is asked for.
        TestSupport.type(screen, R.id.forget_pwd_phone_et, "1234567");
        TestSupport.click(screen, R.id.forget_pwd_get_code_btn);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        TestSupport.type(screen, R.id.forget_pwd_phone_et, TestSupport.newPhone());
        // With a valid phone but no code typed, the confirm button refuses before any request is
        // made.
        TestSupport.click(screen, R.id.forget_pwd_sure_btn);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        TestSupport.click(screen, R.id.forget_pwd_get_code_btn);
        // A fresh phone has no account, so no code is sent for it.
        TestSupport.waitForToast("该手机号未注册");

        Users.User user = TestSupport.user("1");
        TestSupport.type(screen, R.id.forget_pwd_phone_et, user.phone);
        String code = Accounts.smsCode(screen, user.phone);
        // Picks a code that cannot be the real one: if the real code is 000000 it types 000001,
        // otherwise it types 000000.
        TestSupport.type(screen, R.id.forget_pwd_code_et, code.equals("000000") ? "000001" : "000000");
        TestSupport.click(screen, R.id.forget_pwd_sure_btn);
        TestSupport.waitForToast("验证码错误");
        assertFalse(screen.isFinishing());
        assertEquals("", SharedPreferenceUtil.getStringData("userId"));
    }
}
