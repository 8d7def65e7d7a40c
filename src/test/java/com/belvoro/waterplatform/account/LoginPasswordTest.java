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
        Accounts.closeAll();
    }

    @Test
    public void changesTheLoginPasswordThroughAccountSafetyAndSignsOut() {
        Users.User user = Accounts.signedIn();
        SettingActivity setting = Accounts.start(SettingActivity.class, null);
        Accounts.click(setting, R.id.setting_account_safe_ll);
        AccountSafeActivity safe = Accounts.start(AccountSafeActivity.class, Accounts.started());
        Accounts.click(safe, R.id.change_login_pwd_ll);
        ChangeLoginPwdActivity screen = Accounts.start(ChangeLoginPwdActivity.class, Accounts.started());
        Accounts.type(screen, R.id.change_pay_pwd_old_et, "abc123");
        Accounts.type(screen, R.id.change_pay_pwd_new_et, "Abc2468");
        Accounts.type(screen, R.id.set_pay_pwd_again_et, "Abc2468");
        Accounts.click(screen, R.id.commitDataBtn);
        Accounts.finished(screen);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("Abc2468", user.password);
        Accounts.finished(safe);
        Accounts.finished(setting);
        assertEquals("", SharedPreferenceUtil.getStringData("userId"));
        assertEquals(LoginActivity.class.getName(), Accounts.started().getComponent().getClassName());
    }

    @Test
    public void checksTheNewPasswordAndRefusesAWrongOldOne() {
        Users.User user = Accounts.signedIn();
        ChangeLoginPwdActivity screen = Accounts.start(ChangeLoginPwdActivity.class, null);
        Accounts.click(screen, R.id.commitDataBtn);
        assertEquals("原密码不能为空", ShadowToast.getTextOfLatestToast());
        Accounts.type(screen, R.id.change_pay_pwd_old_et, "abc999");
        Accounts.type(screen, R.id.change_pay_pwd_new_et, "abc2468");
        Accounts.click(screen, R.id.commitDataBtn);
        assertEquals("密码需要包含数字和大小写字母", ShadowToast.getTextOfLatestToast());
        Accounts.type(screen, R.id.change_pay_pwd_new_et, "Abc2468");
        Accounts.type(screen, R.id.set_pay_pwd_again_et, "Abc2469");
        Accounts.click(screen, R.id.commitDataBtn);
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        Accounts.type(screen, R.id.set_pay_pwd_again_et, "Abc2468");
        Accounts.click(screen, R.id.commitDataBtn);
        Accounts.toast("原密码错误");
        assertFalse(screen.isFinishing());
        assertEquals("abc123", user.password);
        assertEquals(user.userId, SharedPreferenceUtil.getStringData("userId"));
    }
}
