/*
 * Tests setting the payment password through AccountSafeActivity and ChangePayPwdActivity. A
 * six-digit password entered with the SMS code is stored on the backend's user and the screen
 * closes. The screen's checks refuse, in order, an empty code, a password that is not six
 * characters, a mismatched confirmation and a six-character password that is not all digits. Each
 * test signs in a type-1 user itself; setUp only makes sure the backend exists.
 */
package com.belvoro.waterplatform.account;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.TestSupport;
import com.belvoro.waterplatform.activity.mine.AccountSafeActivity;
import com.belvoro.waterplatform.activity.mine.ChangePayPwdActivity;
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
public class PayPasswordTest {

    @Before
    public void setUp() {
        // The returned backend is not kept; the call is there so the backend exists before login
        // and the activities start.
        TestSupport.backend();
    }

    @After
    public void tearDown() {
        TestSupport.closeAll();
    }

    @Test
    public void setsThePayPasswordWithTheSmsCode() {
        Users.User user = TestSupport.login("1");
        AccountSafeActivity safe = TestSupport.start(AccountSafeActivity.class, null);
        TestSupport.click(safe, R.id.set_pay_pwd_ll);
        // The pay-password screen is started from the intent the account-safety row fired, so its
        // phone field is filled from that flow.
        ChangePayPwdActivity screen = TestSupport.start(ChangePayPwdActivity.class, TestSupport.started());
        assertEquals(user.phone, TestSupport.text(screen, R.id.forget_pwd_phone_et));
        // Accounts.smsCode returns the code for this phone, which is typed into the code field.
        TestSupport.type(screen, R.id.forget_pwd_code_et, Accounts.smsCode(screen, user.phone));
        TestSupport.type(screen, R.id.forget_pwd_pwd_et, "246810");
        TestSupport.type(screen, R.id.forget_pwd_again_et, "246810");
        TestSupport.click(screen, R.id.forget_pwd_sure_btn);
        TestSupport.waitForFinishing(screen);
        assertEquals("支付密码设置成功", ShadowToast.getTextOfLatestToast());
        // The test reads the password straight off the backend's user object once the screen has
        // finished.
        assertEquals("246810", user.payPassword);
    }

    @Test
    public void checksTheFieldsAndRefusesAPasswordThatIsNotSixDigits() {
        Users.User user = TestSupport.login("1");
        // Started with no intent; the first check is the code, so the phone field is not needed to
        // reach it.
        ChangePayPwdActivity screen = TestSupport.start(ChangePayPwdActivity.class, null);
        TestSupport.click(screen, R.id.forget_pwd_sure_btn);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        TestSupport.type(screen, R.id.forget_pwd_code_et, Accounts.smsCode(screen, user.phone));
        // Four characters fail the six-character check before the confirmation is compared.
        TestSupport.type(screen, R.id.forget_pwd_pwd_et, "1234");
        TestSupport.click(screen, R.id.forget_pwd_sure_btn);
        assertEquals("支付密码为6位数字", ShadowToast.getTextOfLatestToast());
        TestSupport.type(screen, R.id.forget_pwd_pwd_et, "123456");
        TestSupport.type(screen, R.id.forget_pwd_again_et, "123457");
        TestSupport.click(screen, R.id.forget_pwd_sure_btn);
        assertEquals("两次输入支付密码不一致，请重新设置", ShadowToast.getTextOfLatestToast());
        // "12345a" has six characters and matches its confirmation, so it gets past the earlier
        // checks; its refusal comes only after a wait, unlike the toasts above. The screen stays
        // open and payPassword remains "".
        TestSupport.type(screen, R.id.forget_pwd_pwd_et, "12345a");
        TestSupport.type(screen, R.id.forget_pwd_again_et, "12345a");
        TestSupport.click(screen, R.id.forget_pwd_sure_btn);
        TestSupport.waitForToast("支付密码为6位数字");
        assertFalse(screen.isFinishing());
        assertEquals("", user.payPassword);
    }
}
