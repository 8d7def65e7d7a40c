/*
 * Tests registration from the login screen. A full registration with an invite code stores the
 * account on the backend, links it to the inviter, saves the region ids and opens the payment
 * screen for the registration fee, and signing in with the fee unpaid gives type "1". The field
 * checks run in a fixed order, each click showing the next missing item, and a taken phone and a
 * wrong SMS code are refused without creating an account. A third test swaps in a region list with
 * a city that has no districts and checks that the label leaves the district out.
 */
package com.belvoro.waterplatform.account;

import android.content.Intent;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.TestSupport;
import com.belvoro.waterplatform.activity.LoginActivity;
import com.belvoro.waterplatform.activity.RegisterActivity;
import com.belvoro.waterplatform.activity.mine.CardBuyActivity;
import com.belvoro.waterplatform.server.Backend;
import com.belvoro.waterplatform.server.Users;
import com.belvoro.waterplatform.utils.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * Used to look registered accounts up by phone.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestSupport.backend();
    }

    @After
    public void tearDown() {
        TestSupport.closeAll();
    }

    @Test
    public void registersAPartnerWhoOwesTheFeeAndSignsInAsAnOrdinaryUser() {
        Users.User inviter = TestSupport.user("4");
        String phone = TestSupport.newPhone();
        LoginActivity login = TestSupport.start(LoginActivity.class, null);
        TestSupport.click(login, R.id.login_register_btn);
        RegisterActivity screen = TestSupport.start(RegisterActivity.class, TestSupport.started());
        // The first identity selector; with it, registration creates a fee order, while the stored
        // type is still "1".
        TestSupport.click(screen, R.id.register_selector_ll1);
        TestSupport.type(screen, R.id.forget_pwd_phone_et, phone);
        TestSupport.type(screen, R.id.forget_pwd_code_et, Accounts.smsCode(screen, phone));
        TestSupport.type(screen, R.id.forget_pwd_pwd_et, "abc123");
        TestSupport.type(screen, R.id.forget_pwd_again_et, "abc123");
        // pickFirstRegion returns the chosen province, city and district names. The label joins
        // them with no separator, and the account gets the ids 110000/110100/110101.
        assertEquals(Arrays.asList("北京市", "北京市", "东城区"), TestSupport.pickFirstRegion(screen, R.id.register_city_tv));
        assertEquals("北京市北京市东城区", TestSupport.text(screen, R.id.register_city_tv));
        TestSupport.type(screen, R.id.forget_pwd_real_name_et, "张三");
        // The type-4 inviter's code; the new account's parentId must be the inviter's userId.
        TestSupport.type(screen, R.id.register_invite_code_et, inviter.inviteCode);
        TestSupport.click(screen, R.id.registerAgreeBtn);
        TestSupport.click(screen, R.id.forget_pwd_sure_btn);
        TestSupport.waitForFinishing(screen);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        Users.User user = backend.users.byPhone(phone);
        assertEquals("abc123", user.password);
        assertEquals("1", user.type);
        assertEquals("张三", user.name);
        assertEquals(inviter.userId, user.parentId);
        assertEquals("110000/110100/110101", user.provinceId + "/" + user.cityId + "/" + user.districtId);
        // The payment intent carries the fee order id, from 4, cardType "4" and money 158.0. The
        // account stores feeMoney as 158000.0, which is 1000 times the amount the pay screen gets.
        Intent pay = TestSupport.started();
        assertEquals(CardBuyActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(user.feeOrderId, pay.getStringExtra("orderId"));
        assertEquals(4, pay.getIntExtra("from", 0));
        assertEquals("4", pay.getStringExtra("cardType"));
        assertEquals(158.0, pay.getDoubleExtra("money", 0), 0);
        assertEquals(158000.0, user.feeMoney, 0);

        // The fee is unpaid, so signing in gives the ordinary user's identity.
        TestSupport.type(login, R.id.login_phone_et, phone);
        // The login screen opened at the start is still alive underneath and is reused for this
        // sign-in.
        TestSupport.type(login, R.id.login_password_et, "abc123");
        TestSupport.click(login, R.id.login_login_btn);
        TestSupport.waitForFinishing(login);
        assertEquals("1", SharedPreferenceUtil.getStringData("userType"));
    }

    @Test
    public void checksEachFieldInTurnAndRefusesATakenPhoneOrAWrongCode() {
        Users.User taken = TestSupport.user("1");
        RegisterActivity screen = TestSupport.start(RegisterActivity.class, null);
        // Each click meets the next failing check: empty phone, then the phone format, code,
        // passwords, region, real name and agreement. All of these answer at once, so each toast
        // is read immediately.
        TestSupport.click(screen, R.id.forget_pwd_sure_btn);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        // Four digits fail the phone-format check.
        TestSupport.type(screen, R.id.forget_pwd_phone_et, "2345");
        TestSupport.click(screen, R.id.forget_pwd_sure_btn);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        TestSupport.type(screen, R.id.forget_pwd_phone_et, taken.phone);
        // A taken phone is refused when the code is requested; that answer arrives later, hence
        // waitForToast.
        TestSupport.click(screen, R.id.forget_pwd_get_code_btn);
        TestSupport.waitForToast("该手机号已注册");

        String phone = TestSupport.newPhone();
        TestSupport.type(screen, R.id.forget_pwd_phone_et, phone);
        // Getting the code does not fill the field: the next click still reports it as empty.
        String code = Accounts.smsCode(screen, phone);
        TestSupport.click(screen, R.id.forget_pwd_sure_btn);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        // Always a code that differs from the real one: 000001 if the real code is 000000,
        // otherwise 000000.
        TestSupport.type(screen, R.id.forget_pwd_code_et, code.equals("000000") ? "000001" : "000000");
        TestSupport.type(screen, R.id.forget_pwd_pwd_et, "abc123");
        // The confirmation is one character short, so the mismatch check fires.
        TestSupport.type(screen, R.id.forget_pwd_again_et, "abc12");
        TestSupport.click(screen, R.id.forget_pwd_sure_btn);
        assertEquals("两次输入密码不一致，请重新设置", ShadowToast.getTextOfLatestToast());
        TestSupport.type(screen, R.id.forget_pwd_again_et, "abc123");
        TestSupport.click(screen, R.id.forget_pwd_sure_btn);
        assertEquals("请选择省市区", ShadowToast.getTextOfLatestToast());
        TestSupport.pickFirstRegion(screen, R.id.register_city_tv);
        TestSupport.click(screen, R.id.forget_pwd_sure_btn);
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        TestSupport.type(screen, R.id.forget_pwd_real_name_et, "李四");
        TestSupport.click(screen, R.id.forget_pwd_sure_btn);
        assertEquals("请阅读并同意《水平台注册协议》", ShadowToast.getTextOfLatestToast());
        TestSupport.click(screen, R.id.registerAgreeBtn);
        // With every local check passed, the request is sent and the wrong code is refused; the
        // screen stays open and no account exists for the phone.
        TestSupport.click(screen, R.id.forget_pwd_sure_btn);
        TestSupport.waitForToast("验证码错误");
        assertFalse(screen.isFinishing());
        assertNull(backend.users.byPhone(phone));
    }

    @Test
    public void aCityWithoutDistrictsIsNamedWithoutADistrict() {
        // While the Runnable runs, the region endpoint answers with the list containing a city
        // without districts.
        TestSupport.whileAnswering("userManager/getProAddressList", TestSupport.REGIONS_WITH_A_CITY_WITHOUT_DISTRICTS,
                new Runnable() {
                    @Override
                    public void run() {
                        RegisterActivity screen = TestSupport.start(RegisterActivity.class, null);
                        // Indices 2 and 2 reach the city without districts; the label then holds
                        // only the province and the city.
                        TestSupport.pickRegion(screen, R.id.register_city_tv, 2, 2);
                        assertEquals("广东省东莞市", TestSupport.text(screen, R.id.register_city_tv));
                    }
                });
    }
}
