/*
 * Robolectric tests for withdrawing balance. GetCashActivity takes an amount and a channel, then
 * opens WithdrawActivity for Alipay and WeChat (told apart by a type extra) or
 * WithdrawBankActivity for cards. Those screens check the account fields, then ask for the pay
 * password through TestSupport.payPassword. A completed withdrawal lowers the store user's balance
 * and appends a Store.Fund record, which lastFund reads back. The WeChat channel ends at a sticky
 * EventBus event. The other tests cover field validation, a wrong password, too large an amount,
 * the amount input filter and a failing server.
 */
package com.belvoro.waterplatform.mine;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.TestSupport;
import com.belvoro.waterplatform.activity.mine.GetCashActivity;
import com.belvoro.waterplatform.activity.mine.WithdrawActivity;
import com.belvoro.waterplatform.activity.mine.WithdrawBankActivity;
import com.belvoro.waterplatform.bean.MessageEventBean;
import com.belvoro.waterplatform.server.Store;
import com.belvoro.waterplatform.server.Users;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J32: withdraw cash to Alipay, a bank card or WeChat (GetCashActivity → WithdrawActivity / WithdrawBankActivity). */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    @After
    public void close() {
        TestSupport.closeAll();
    }

    @Test
    public void withdrawsToAlipayAndToACompanyAccountAndTheWeChatWayRunsUpToTheSdk() {
        // Balance and pay password are set straight on the store's user, so every amount below
        // follows from 100.
        Users.User me = TestSupport.login("1");
        me.balance = 100;
        me.payPassword = "123456";

        GetCashActivity cash = cash("100.00", "30", R.id.get_cash_alipay_selectll);
        // The hint echoes the balance passed in. A non-breaking space sits before the yuan sign.
        assertEquals("可提现金额\u00a5100.00", ((EditText) cash.findViewById(R.id.get_cash_money)).getHint().toString());
        Intent next = Shadows.shadowOf(cash).getNextStartedActivity();
        assertEquals(WithdrawActivity.class.getName(), next.getComponent().getClassName());
        // Alipay opens WithdrawActivity with type "2".
        assertEquals("2", next.getStringExtra("type"));
        WithdrawActivity alipay = TestSupport.start(WithdrawActivity.class, next);
        TestSupport.type(alipay, R.id.get_cash_alipay_number, "zhang@example.com");
        TestSupport.type(alipay, R.id.get_cash_alipay_name, "张三");
        payWith(alipay, "123456");
        TestSupport.waitForFinishing(alipay);
        // 100 - 30 leaves 70.
        assertEquals(70, me.balance, 0.001);
        assertEquals(30, lastFund(me).money, 0.001);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        // A completed withdrawal closes the amount screen as well as the account screen.
        assertTrue(cash.isFinishing());

        // The balance extra is now "70.00", matching the store. Withdrawing 20.5 leaves 49.5.
        GetCashActivity cash2 = cash("70.00", "20.5", R.id.get_cash_yinlian_selectll);
        WithdrawBankActivity bank = TestSupport.start(WithdrawBankActivity.class,
                Shadows.shadowOf(cash2).getNextStartedActivity());
        // This switches the bank screen to its company form, whose fields use the ids ending in 2.
        TestSupport.click(bank, R.id.btn_ll_two);
        TestSupport.type(bank, R.id.company_name, "某某水业有限公司");
        TestSupport.type(bank, R.id.et_bank_num2, "6222020200112233");
        TestSupport.type(bank, R.id.et_bank_name2, "工商银行朝阳支行");
        payWith(bank, "123456");
        TestSupport.waitForFinishing(bank);
        assertEquals(49.5, me.balance, 0.001);
        assertEquals(1, lastFund(me).type);

        GetCashActivity cash3 = cash("49.50", "10", R.id.get_cash_wechat_selectll);
        WithdrawActivity wechat = TestSupport.start(WithdrawActivity.class,
                Shadows.shadowOf(cash3).getNextStartedActivity());
        TestSupport.type(wechat, R.id.get_cash_wechat_number, "wx_zhang");
        TestSupport.type(wechat, R.id.get_cash_wechat_name, "张三");
        payWith(wechat, "123456");
        // The password check completes asynchronously, so the test polls for the sticky event
        // rather than reading it at once.
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return EventBus.getDefault().getStickyEvent(MessageEventBean.class) != null;
            }
        });
        // The pay password passed; WeChat's authorisation (and then the withdrawal) needs the WeChat app.
        assertEquals("tixianGetCashActivity", EventBus.getDefault().removeStickyEvent(MessageEventBean.class).getType());
        assertFalse(wechat.isFinishing());
        // Nothing was taken: the balance is still 49.5.
        assertEquals(49.5, me.balance, 0.001);
    }

    @Test
    public void emptyOrZeroAmountsEmptyAccountsAWrongPasswordAndTooLargeAnAmountWithdrawNothing() {
        Users.User me = TestSupport.login("1");
        me.balance = 10;
        me.payPassword = "123456";
        // cash() still picks a channel and presses submit. With an empty amount it only toasts.
        GetCashActivity cash = cash("10.00", "", R.id.get_cash_alipay_selectll);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        TestSupport.type(cash, R.id.get_cash_money, "0.00");
        TestSupport.click(cash, R.id.get_cash_submit);
        assertEquals("提现金额应大于0", ShadowToast.getTextOfLatestToast());
        // A refused amount opens no next screen.
        assertNull(Shadows.shadowOf(cash).getNextStartedActivity());

        // WithdrawActivity is started directly with 50 against a balance of 10. This bypasses the
        // amount screen so the balance check further on is reached.
        WithdrawActivity alipay = TestSupport.start(WithdrawActivity.class,
                new Intent().putExtra("type", "2").putExtra("money", "50"));
        TestSupport.click(alipay, R.id.get_cash_submit);
        assertEquals("请输入支付宝账号", ShadowToast.getTextOfLatestToast());
        TestSupport.type(alipay, R.id.get_cash_alipay_number, "zhang@example.com");
        TestSupport.click(alipay, R.id.get_cash_submit);
        assertEquals("请输入支付宝名称", ShadowToast.getTextOfLatestToast());
        TestSupport.type(alipay, R.id.get_cash_alipay_name, "张三");
        // The wrong password is tried first. Then the right one gets as far as the
        // insufficient-balance refusal.
        payWith(alipay, "654321");
        TestSupport.waitForToast("支付密码错误");
        payWith(alipay, "123456");
        TestSupport.waitForToast("余额不足");
        assertFalse(alipay.isFinishing());
        assertEquals(10, me.balance, 0.001);
        // No fund record exists for this user after all the refusals.
        assertNull(lastFund(me));

        WithdrawBankActivity bank = TestSupport.start(WithdrawBankActivity.class,
                new Intent().putExtra("money", "5"));
        TestSupport.type(bank, R.id.person_name, "张三");
        TestSupport.click(bank, R.id.get_cash_submit);
        assertEquals("请输入银行卡号信息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAmountWithSeveralPointsIsNotTaken() {
        TestSupport.login("1");
        GetCashActivity cash = TestSupport.start(GetCashActivity.class, new Intent().putExtra("money", "10.00"));
        // Input with two points leaves the field empty; a single point with two decimals is kept.
        TestSupport.type(cash, R.id.get_cash_money, "1.2.3");
        assertEquals("", TestSupport.text(cash, R.id.get_cash_money));
        TestSupport.type(cash, R.id.get_cash_money, "1.25");
        assertEquals("1.25", TestSupport.text(cash, R.id.get_cash_money));
    }

    @Test
    public void aWithdrawalTheServerFailsSaysSo() {
        Users.User me = TestSupport.login("1");
        me.balance = 10;
        me.payPassword = "123456";
        final WithdrawBankActivity bank = TestSupport.start(WithdrawBankActivity.class,
                new Intent().putExtra("money", "5"));
        TestSupport.type(bank, R.id.person_name, "张三");
        TestSupport.type(bank, R.id.et_bank_num, "6222020200112233");
        TestSupport.type(bank, R.id.et_bank_name, "工商银行朝阳支行");
        // The withdrawal endpoint answers BROKEN only while the runnable runs. The request count
        // is taken first, so waitForRequest waits for a request past it before the answer is
        // checked.
        TestSupport.whileAnswering("userManager/withdrawal", TestSupport.BROKEN, new Runnable() {
            @Override
            public void run() {
                int asked = TestSupport.asked("userManager/withdrawal");
                payWith(bank, "123456");
                TestSupport.waitForRequest("userManager/withdrawal", asked);
            }
        });
        // The server failure gives the network error toast, keeps the screen open and leaves the
        // balance at 10.
        assertEquals("网络连接失败,请稍后重试", ShadowToast.getTextOfLatestToast());
        assertFalse(bank.isFinishing());
        assertEquals(10, me.balance, 0.001);
    }

    /** GetCashActivity as MyAccountActivity opens it, with an amount typed, a channel picked and 提现 pressed. */
    private static GetCashActivity cash(String balance, String amount, int channel) {
        // The balance argument only fills the money extra. Each call starts a fresh
        // GetCashActivity.
        GetCashActivity cash = TestSupport.start(GetCashActivity.class,
                new Intent().putExtra("money", balance));
        TestSupport.type(cash, R.id.get_cash_money, amount);
        TestSupport.click(cash, channel);
        TestSupport.click(cash, R.id.get_cash_submit);
        return cash;
    }

    /**
     * The password prompt appears from the submit press, so the click has to come before the
     * password is entered.
     */
    private static void payWith(Activity activity, String password) {
        TestSupport.click(activity, R.id.get_cash_submit);
        TestSupport.payPassword(password);
    }

    /**
     * Walks every fund and keeps the last one for this user, so it returns the newest record, or
     * null if there is none.
     */
    private static Store.Fund lastFund(Users.User user) {
        Store store = TestSupport.backend().store;
        Store.Fund last = null;
        // Iterates while holding the store's monitor, so the loop is not interleaved with writers
        // that lock the same store.
        synchronized (store) {
            for (Store.Fund fund : store.funds) {
                if (fund.userId.equals(user.userId)) {
                    last = fund;
                }
            }
        }
        return last;
    }
}
