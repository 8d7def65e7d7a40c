/*
 * Changes a logged-in user's login password by going from settings through account safety, and
 * checks that success signs the user out. TestSupport.login returns a user whose id is already
 * saved, and each later screen opens from the intent the previous one started. The second test
 * steps through the change screen's checks and shows that a wrong old password changes nothing and
 * keeps the user logged in.
 */
package com.belvoro.waterplatform.account;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.TestSupport;
import com.belvoro.waterplatform.activity.LoginActivity;
import com.belvoro.waterplatform.activity.mine.AccountSafeActivity;
import com.belvoro.waterplatform.activity.mine.ChangeLoginPwdActivity;
import com.belvoro.waterplatform.activity.mine.SettingActivity;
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
public class LoginPasswordTest {

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    @After
    public void tearDown() {
        TestSupport.closeAll();
    }

    @Test
    public void changesTheLoginPasswordThroughAccountSafetyAndSignsOut() {
        Users.User user = TestSupport.login("1");
        SettingActivity setting = TestSupport.start(SettingActivity.class, null);
        TestSupport.click(setting, R.id.setting_account_safe_ll);
        AccountSafeActivity safe = TestSupport.start(AccountSafeActivity.class, TestSupport.started());
        TestSupport.click(safe, R.id.change_login_pwd_ll);
        ChangeLoginPwdActivity screen = TestSupport.start(ChangeLoginPwdActivity.class, TestSupport.started());
        // abc123 is the password a new test user starts with.
        TestSupport.type(screen, R.id.change_pay_pwd_old_et, "abc123");
        // Uses digits with both upper and lower case letters, which this screen demands, though
        // the reset screen accepted new#pass1.
        TestSupport.type(screen, R.id.change_pay_pwd_new_et, "Abc2468");
        TestSupport.type(screen, R.id.set_pay_pwd_again_et, "Abc2468");
        TestSupport.click(screen, R.id.commitDataBtn);
        TestSupport.waitForFinishing(screen);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("Abc2468", user.password);
        // Success also closes the account-safety and settings screens.
        TestSupport.waitForFinishing(safe);
        TestSupport.waitForFinishing(setting);
        // The saved userId is emptied and the last screen started is the login one, so the user is
        // signed out.
        assertEquals("", SharedPreferenceUtil.getStringData("userId"));
        assertEquals(LoginActivity.class.getName(), TestSupport.started().getComponent().getClassName());
    }

    @Test
    public void checksTheNewPasswordAndRefusesAWrongOldOne() {
        Users.User user = TestSupport.login("1");
        ChangeLoginPwdActivity screen = TestSupport.start(ChangeLoginPwdActivity.class, null);
        // With all fields empty, the old password is checked first.
        TestSupport.click(screen, R.id.commitDataBtn);
        assertEquals("原密码不能为空", ShadowToast.getTextOfLatestToast());
        TestSupport.type(screen, R.id.change_pay_pwd_old_et, "abc999");
        // This has no capital letter, so it fails before the two new fields are compared.
        TestSupport.type(screen, R.id.change_pay_pwd_new_et, "abc2468");
        TestSupport.click(screen, R.id.commitDataBtn);
        assertEquals("密码需要包含数字和大小写字母", ShadowToast.getTextOfLatestToast());
        TestSupport.type(screen, R.id.change_pay_pwd_new_et, "Abc2468");
        TestSupport.type(screen, R.id.set_pay_pwd_again_et, "Abc2469");
        TestSupport.click(screen, R.id.commitDataBtn);
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        TestSupport.type(screen, R.id.set_pay_pwd_again_et, "Abc2468");
        TestSupport.click(screen, R.id.commitDataBtn);
        // Only the backend can tell that the old password is wrong, hence the wait for the toast.
        TestSupport.waitForToast("原密码错误");
        assertFalse(screen.isFinishing());
        assertEquals("abc123", user.password);
        // A refused change keeps the user logged in.
        assertEquals(user.userId, SharedPreferenceUtil.getStringData("userId"));
    }
}
