/*
 * Drives BindPhoneActivity as it opens after a third-party login and checks the toasts it shows,
 * then the backend's user record and the values saved in SharedPreferenceUtil. One path creates a
 * new account for a fresh phone, one attaches the third-party id to an existing account once its
 * password is right, and one checks how a city without districts is written. Each test starts from
 * a fresh backend and an empty saved userId, and tearDown closes every screen the test opened.
 */
package com.belvoro.waterplatform.account;

import android.content.Intent;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.TestSupport;
import com.belvoro.waterplatform.activity.BindPhoneActivity;
import com.belvoro.waterplatform.server.Backend;
import com.belvoro.waterplatform.server.Users;
import com.belvoro.waterplatform.utils.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class BindPhoneTest {

    /**
     * Kept so the tests can look up the account the screen created and compare its fields.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestSupport.backend();
        // Clearing the saved userId lets the final asserts prove that the binding itself stored
        // it.
        SharedPreferenceUtil.SaveData("userId", "");
    }

    @After
    public void tearDown() {
        TestSupport.closeAll();
    }

    @Test
    public void bindsAWeChatLoginToANewPhoneAccount() {
        // Built from a fresh phone so no earlier account already carries this openId.
        String openId = "wx-" + TestSupport.newPhone();
        String phone = TestSupport.newPhone();
        BindPhoneActivity screen = TestSupport.start(BindPhoneActivity.class, fromOtherLogin(openId, "2"));
        TestSupport.click(screen, R.id.register_selector_ll2);
        TestSupport.type(screen, R.id.bind_phone_phone_et, phone);
        // The phone must be typed first, because smsCode looks for a six-digit code printed after
        // that phone.
        TestSupport.type(screen, R.id.forget_pwd_code_et, Accounts.smsCode(screen, phone));
        TestSupport.type(screen, R.id.forget_pwd_pwd_et, "abc123");
        TestSupport.type(screen, R.id.forget_pwd_again_et, "abc123");
        // The first province, city and district are picked, and their district id, 110101, is
        // asserted below.
        TestSupport.pickFirstRegion(screen, R.id.register_city_tv);
        TestSupport.click(screen, R.id.forget_pwd_sure_btn);
        TestSupport.waitForFinishing(screen);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());

        // The maker chosen here pays no fee, so the account starts as an ordinary user.
        Users.User user = backend.users.byPhone(phone);
        assertEquals(openId, user.openId);
        assertEquals("1", user.type);
        // The name comes from the nickname extra of fromOtherLogin, not from any typed field.
        assertEquals("小明", user.name);
        assertEquals("110101", user.districtId);
        assertEquals(user.userId, SharedPreferenceUtil.getStringData("userId"));
        assertEquals(phone, SharedPreferenceUtil.getStringData("phone"));
        assertEquals("1", SharedPreferenceUtil.getStringData("userType"));
    }

    @Test
    public void bindsAQqLoginToAnExistingAccountOnlyWithItsPassword() {
        Users.User user = TestSupport.user("1");
        String openId = "qq-" + user.phone;
        // Type "1" puts the id in qqOpenId, as the asserts below check, while type "2" above put
        // it in openId.
        BindPhoneActivity screen = TestSupport.start(BindPhoneActivity.class, fromOtherLogin(openId, "1"));
        // An empty phone is refused even before the form is switched to binding an existing
        // account.
        TestSupport.click(screen, R.id.forget_pwd_sure_btn);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        TestSupport.click(screen, R.id.bindAccountTv);
        TestSupport.type(screen, R.id.bind_account_phone_et, "1380000");
        TestSupport.click(screen, R.id.forget_pwd_sure_btn);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        TestSupport.type(screen, R.id.bind_account_phone_et, user.phone);
        TestSupport.click(screen, R.id.forget_pwd_sure_btn);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        TestSupport.type(screen, R.id.bind_account_password_et, "abc999");
        TestSupport.click(screen, R.id.forget_pwd_sure_btn);
        TestSupport.waitForToast("账号或密码错误");
        assertFalse(screen.isFinishing());
        // A wrong password must leave the account unbound, with qqOpenId still empty.
        assertEquals("", user.qqOpenId);

        // abc123 is the password a user from TestSupport.user starts with.
        TestSupport.type(screen, R.id.bind_account_password_et, "abc123");
        TestSupport.click(screen, R.id.forget_pwd_sure_btn);
        TestSupport.waitForFinishing(screen);
        assertEquals(openId, user.qqOpenId);
        assertEquals(user.userId, SharedPreferenceUtil.getStringData("userId"));
    }

    @Test
    public void aCityWithoutDistrictsIsNamedWithoutADistrict() {
        // The region list request gets this answer only while the Runnable runs.
        TestSupport.whileAnswering("userManager/getProAddressList", TestSupport.REGIONS_WITH_A_CITY_WITHOUT_DISTRICTS,
                new Runnable() {
                    @Override
                    public void run() {
                        BindPhoneActivity screen = TestSupport.start(BindPhoneActivity.class, fromOtherLogin("wx-1", "2"));
                        // Index 2 in both the province and city lists picks the city without
                        // districts, so the label is province plus city only.
                        TestSupport.pickRegion(screen, R.id.register_city_tv, 2, 2);
                        assertEquals("广东省东莞市", TestSupport.text(screen, R.id.register_city_tv));
                    }
                });
    }

    /** The intent LoginActivity.otherLogin opens binding with when the server knows no user for the openId. */
    private static Intent fromOtherLogin(String openId, String type) {
        return new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class).putExtra("openId", openId)
                .putExtra("type", type).putExtra("headUrl", "http://wx.example/head.png").putExtra("nickname", "小明");
    }
}
