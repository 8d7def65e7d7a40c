/*
 * Resets a password with an SMS code, starting from the login screen's forgot-password button, and
 * checks that the new password reaches the user record. The other test walks the field checks one
 * by one: empty phone, unregistered phone, too short a password, a mismatch, and then a wrong
 * code, which leaves the old password in place.
 */
package com.belvoro.waterplatform.account;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.TestSupport;
import com.belvoro.waterplatform.activity.ForgetPasswordActivity;
import com.belvoro.waterplatform.activity.LoginActivity;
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

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    @After
    public void tearDown() {
        TestSupport.closeAll();
    }

    @Test
    public void resetsThePasswordWithTheSmsCode() {
        Users.User user = TestSupport.user("1");
        LoginActivity login = TestSupport.start(LoginActivity.class, null);
        TestSupport.click(login, R.id.login_forget_pwd_btn);
        ForgetPasswordActivity screen = TestSupport.start(ForgetPasswordActivity.class, TestSupport.started());
        TestSupport.type(screen, R.id.forget_pwd_phone_et, user.phone);
        String code = Accounts.smsCode(screen, user.phone);
        TestSupport.type(screen, R.id.forget_pwd_code_et, code);
        // This password has no capital letter, and the reset screen still accepts it.
        TestSupport.type(screen, R.id.forget_pwd_pwd_et, "new#pass1");
        TestSupport.type(screen, R.id.forget_pwd_again_et, "new#pass1");
        TestSupport.click(screen, R.id.forget_pwd_sure_btn);
        TestSupport.waitForFinishing(screen);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        // The user record itself holds the new password, so no second login is needed to check it.
        assertEquals("new#pass1", user.password);
    }

    @Test
    public void checksTheFieldsAndRefusesAWrongCodeOrAnUnknownPhone() {
        Users.User user = TestSupport.user("1");
        ForgetPasswordActivity screen = TestSupport.start(ForgetPasswordActivity.class, null);
        // With the phone field still empty, the get-code button refuses at once.
        TestSupport.click(screen, R.id.forget_pwd_get_code_btn);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        TestSupport.type(screen, R.id.forget_pwd_phone_et, TestSupport.newPhone());
        TestSupport.click(screen, R.id.forget_pwd_get_code_btn);
        TestSupport.waitForToast("该手机号未注册");

        // Only now is a registered phone typed, so smsCode gets a real code.
        TestSupport.type(screen, R.id.forget_pwd_phone_et, user.phone);
        String code = Accounts.smsCode(screen, user.phone);
        TestSupport.type(screen, R.id.forget_pwd_code_et, code);
        // Three characters is under the six the toast asks for, and this is refused even though
        // the confirm field is still empty.
        TestSupport.type(screen, R.id.forget_pwd_pwd_et, "abc");
        TestSupport.click(screen, R.id.forget_pwd_sure_btn);
        assertEquals("密码为6-20位字母、数字和特殊字符组合", ShadowToast.getTextOfLatestToast());
        TestSupport.type(screen, R.id.forget_pwd_pwd_et, "abc999");
        TestSupport.type(screen, R.id.forget_pwd_again_et, "abc998");
        TestSupport.click(screen, R.id.forget_pwd_sure_btn);
        assertEquals("两次输入密码不一致，请重新设置", ShadowToast.getTextOfLatestToast());
        TestSupport.type(screen, R.id.forget_pwd_again_et, "abc999");
        // 000001 if the real code is 000000, else 000000; the passwords now match, so only the
        // code can fail.
        TestSupport.type(screen, R.id.forget_pwd_code_et, code.equals("000000") ? "000001" : "000000");
        TestSupport.click(screen, R.id.forget_pwd_sure_btn);
        TestSupport.waitForToast("验证码错误");
        assertFalse(screen.isFinishing());
        // abc123 is the starting password of a user from TestSupport.user, so nothing changed.
        assertEquals("abc123", user.password);
    }
}
