/*
 * Robolectric tests of paying an order and of buying a year card. They cover balance and package
 * payment with the pay password, the checks made before paying, a lost request, and the WeChat and
 * Alipay results. order seeds an unpaid order with an address, payScreen opens PayActivity and
 * waits for its password-state request, and password taps pay and types the password. So most
 * tests run: choose a method, enter the password, wait for a toast, then check the order, balance
 * or package in the store. WeChat results arrive through WXPayEntryActivity with intents that
 * fromWechat builds, and Alipay results through the handler inside AlipayUtils, which alipayResult
 * reaches by reflection.
 */
package com.belvoro.waterplatform.shop;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.TestSupport;
import com.belvoro.waterplatform.activity.MainActivity;
import com.belvoro.waterplatform.activity.OrderListsActivity;
import com.belvoro.waterplatform.activity.PayActivity;
import com.belvoro.waterplatform.activity.mine.CardActivity;
import com.belvoro.waterplatform.activity.mine.CardBuyActivity;
import com.belvoro.waterplatform.activity.mine.ChangePayPwdActivity;
import com.belvoro.waterplatform.alipay.AlipayUtils;
import com.belvoro.waterplatform.server.Backend;
import com.belvoro.waterplatform.server.Store;
import com.belvoro.waterplatform.server.Users;
import com.belvoro.waterplatform.utils.UtilBox;
import com.belvoro.waterplatform.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J17 pay for an order, J18 the third-party result, J22 buy a year card. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    @After
    public void tearDown() {
        TestSupport.closeAll();
    }

    @Test
    public void balancePaysTheOrderWithThePayPassword() {
        Backend backend = TestSupport.backend();
        Users.User me = TestSupport.login("1");
        // Fields set directly on the user change what the backend sees; the balance check below
        // shows the backend charged this same object.
        me.payPassword = "123456";
        me.balance = 100;
        Store.Order order = order(me, "1", 3, 45);
        PayActivity pay = payScreen(order);
        TestSupport.click(pay, R.id.llayout_pay_yue);
        // Picks balance, then taps pay and types 123456 into the password dialog.
        password(pay, "123456");
        TestSupport.waitForToast("支付成功");
        Intent next = TestSupport.started();
        assertEquals(OrderListsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("index", 0));
        assertTrue(pay.isFinishing());
        assertEquals(2, order.orderStates);
        assertEquals(3, order.payType);
        // 100 minus 45 leaves 55.
        assertEquals(55, me.balance, 0.001);
        // The newest fund entry is the last in the list: type 2 records the 45 paid from the
        // balance.
        Store.Fund fund = backend.store.funds.get(backend.store.funds.size() - 1);
        assertEquals(me.userId, fund.userId);
        assertEquals(2, fund.type);
        assertEquals(45, fund.money, 0.001);
    }

    @Test
    public void yearCardPaysWaterFromTheBucketsLeft() {
        TestSupport.backend();
        Users.User me = TestSupport.login("1");
        me.payPassword = "123456";
        TestSupport.card(me, "1");
        // 31 buckets at 15 make 465, one more than the 30 that card kind 1 gives.
        Store.Order tooMany = order(me, "1", 31, 465);
        PayActivity pay = payScreen(tooMany);
        TestSupport.click(pay, R.id.llayout_pay_year_card);
        password(pay, "123456");
        TestSupport.waitForToast("剩余桶数不足");
        // Once refused, the order stays unpaid.
        assertEquals(1, tooMany.orderStates);

        // 4 buckets at 15 make 60; paid from the package, 30 minus 4 leaves 26.
        Store.Order order = order(me, "1", 4, 60);
        pay = payScreen(order);
        TestSupport.click(pay, R.id.llayout_pay_year_card);
        password(pay, "123456");
        TestSupport.waitForToast("支付成功");
        assertEquals(2, order.orderStates);
        // payType 4 is the package payment, as in OrderTest's package orders.
        assertEquals(4, order.payType);
        CardActivity card = TestSupport.start(CardActivity.class, new Intent());
        TestSupport.waitForText(card, R.id.tv_cart_surplusPrice, "26桶");
    }

    @Test
    public void payScreenChecksTheMethodThePasswordAndTheBalance() {
        TestSupport.backend();
        Users.User me = TestSupport.login("1");
        me.balance = 10;
        Store.Order order = order(me, "1", 3, 45);
        PayActivity pay = payScreen(order);
        // Paying with no method chosen is refused first.
        TestSupport.click(pay, R.id.go_pay);
        TestSupport.waitForToast("请选择支付方式");
        TestSupport.click(pay, R.id.llayout_pay_yue);
        TestSupport.click(pay, R.id.go_pay);
        // The user has no pay password, so the popup asks for one, and confirming it opens
        // ChangePayPwdActivity.
        assertEquals("您还未设置支付密码", ((TextView) TestSupport.inPopup(R.id.pw_dialog_msg)).getText().toString());
        TestSupport.confirm();
        assertEquals(ChangePayPwdActivity.class.getName(), TestSupport.started().getComponent().getClassName());

        me.payPassword = "123456";
        // A fresh screen is opened because the screen asks isSetPsw when it starts; the old screen
        // still holds its no-password answer.
        pay = payScreen(order);
        TestSupport.click(pay, R.id.llayout_pay_yue);
        password(pay, "654321");
        TestSupport.waitForToast("支付密码错误");
        password(pay, "123456");
        // With the right password, the balance of 10 is below the 45 due.
        TestSupport.waitForToast("余额不足");
        assertEquals(1, order.orderStates);
        // Nothing is charged, and the screen stays open.
        assertEquals(10, me.balance, 0.001);
        assertFalse(pay.isFinishing());
    }

    @Test
    public void aPayRequestLostOnTheNetworkIsReported() {
        TestSupport.backend();
        PayActivity pay = payScreen(order(TestSupport.login("1"), "1", 2, 30));
        // The network drops: the pay request doesn't reach the server.
        TestSupport.failNext("homeCenter/pay");
        TestSupport.click(pay, R.id.llayout_pay_weChat);
        TestSupport.click(pay, R.id.go_pay);
        // The failure shows as the network toast, and the screen stays open.
        TestSupport.waitForToast("网络连接失败,请稍后重试");
        assertFalse(pay.isFinishing());
    }

    // The Alipay choice is not tapped in these tests: the SDK's PayTask opens Alipay's cashier online (and Robolectric
    // cannot instrument its classes to stop it), so its answer is handed to AlipayUtils as the result map it returns.

    @Test
    public void wechatLeavesTheOrderUnpaidAndItsAnswerIsBelieved() {
        TestSupport.backend();
        Users.User me = TestSupport.login("1");
        Store.Order order = order(me, "1", 2, 30);
        PayActivity pay = payScreen(order);
        // The baseline lets the wait below return once the pay request has reached the backend.
        int asked = TestSupport.asked("homeCenter/pay");
        TestSupport.click(pay, R.id.llayout_pay_weChat);
        TestSupport.click(pay, R.id.go_pay);
        TestSupport.waitForRequest("homeCenter/pay", asked);
        // The flag becomes true once the WeChat payment is under way; polling it is how the test
        // knows the screen has handed over.
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return UtilBox.isGoOrderList;
            }
        });
        // The server has not been told of any payment, so the order is still unpaid.
        assertEquals(1, order.orderStates);
        assertFalse(pay.isFinishing());

        // WeChat hands its answer to WXPayEntryActivity; the app believes it (no check with the server).
        WXPayEntryActivity entry = TestSupport.start(WXPayEntryActivity.class, fromWechat(-2));
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
        assertFalse(pay.isFinishing());
        TestSupport.start(WXPayEntryActivity.class, fromWechat(-1));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // The flag is set by hand so the success path finds it true; success then clears it and
        // closes the pay screen.
        UtilBox.isGoOrderList = true;
        TestSupport.start(WXPayEntryActivity.class, fromWechat(0));
        TestSupport.waitForToast("支付成功");
        assertTrue(pay.isFinishing());
        assertFalse(UtilBox.isGoOrderList);
        // Success reported from the WeChat side leaves the stored order at state 1.
        assertEquals(1, order.orderStates);
    }

    @Test
    public void alipayResultMapIsReadAndSuccessOpensTheOrders() throws Exception {
        TestSupport.backend();
        Users.User me = TestSupport.login("1");
        Shop.main();
        PayActivity pay = payScreen(order(me, "1", 2, 30));
        // Clears the activities started so far, so TestSupport.started below sees only what the
        // Alipay success starts.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The flag is set true before each result; the failure path clears it.
        UtilBox.isGoOrderList = true;
        // Status 6001 ends in the failure toast, and 9000 in success, which finishes the pay
        // screen and opens the order list at index 2.
        alipayResult(pay, "6001");
        TestSupport.waitForToast("支付失败");
        assertFalse(pay.isFinishing());
        assertFalse(UtilBox.isGoOrderList);
        UtilBox.isGoOrderList = true;
        alipayResult(pay, "9000");
        TestSupport.waitForToast("支付成功");
        assertTrue(pay.isFinishing());
        Intent next = TestSupport.started();
        assertEquals(OrderListsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("index", 0));
    }

    @Test
    public void yearCardIsAskedForWithWechatAndStaysUnbought() {
        Backend backend = TestSupport.backend();
        Users.User me = TestSupport.login("1");
        MainActivity main = Shop.main();
        TestSupport.click(main, R.id.home_card_type1);
        Intent intent = TestSupport.started();
        assertEquals("1", intent.getStringExtra("cardType"));
        CardBuyActivity buy = TestSupport.start(CardBuyActivity.class, intent);
        // Reducing at 1 keeps the count at 1, because it does not go below one.
        TestSupport.click(buy, R.id.tv_cardBuy_reduce);
        assertEquals("1", TestSupport.text(buy, R.id.tv_cardBuy_num));
        TestSupport.click(buy, R.id.tv_cardBuy_add);
        // After one add, the button shows 1800.00 to pay.
        assertEquals("支付( ¥ 1800.00 )", TestSupport.text(buy, R.id.tv_cardBuy_confirm));
        int asked = TestSupport.asked("userManager/yearsCardPay");
        // After the yearsCardPay request and 200 ms more, the screen is still open and the store
        // holds no card for this user.
        TestSupport.click(buy, R.id.tv_cardBuy_confirm);
        TestSupport.waitForRequest("userManager/yearsCardPay", asked);
        TestSupport.runFor(200);
        assertFalse(buy.isFinishing());
        for (Store.Card card : backend.store.cards) {
            assertFalse(card.userId.equals(me.userId));
        }
        // The last package on CardActivity is the 3600 one with the heating machine: kind 5.
        CardActivity cards = TestSupport.start(CardActivity.class, new Intent());
        final RecyclerView list = cards.findViewById(R.id.rv_card);
        // Waits for all five packages before tapping the last row, index 4.
        TestSupport.waitForRows(list, 5);
        TestSupport.row(list, 4).performClick();
        TestSupport.click(cards, R.id.tv_card_confirm);
        intent = TestSupport.started();
        assertEquals("5", intent.getStringExtra("cardType"));
        // The chosen package travels as cardType 5 with money 3600.0.
        assertEquals(3600.0, intent.getDoubleExtra("money", 0), 0.001);
    }

    /** An unpaid order of the user's, as ConfirmOrderActivity leaves it (J15). */
    private static Store.Order order(Users.User user, String goodsId, int num, double total) {
        // TestSupport.order seeds the order at unit price 15, then the total is set to the value
        // passed in, e.g. 45 for 3 buckets or 465 for 31.
        Store.Order order = TestSupport.order(user, goodsId, "天然矿泉水 18.9L", num, 15);
        order.totalMoney = total;
        order.address = TestSupport.address(user, "张三", true);
        return order;
    }

    private static PayActivity payScreen(Store.Order order) {
        // The pay screen asks isSetPsw once it starts; waiting for that request and 100 ms more
        // lets the screen learn whether a password is set before the test taps anything.
        int asked = TestSupport.asked("userManager/isSetPsw");
        // The money extra is the order's total passed through UtilBox.formatMoney, and the orderId
        // is the order's code.
        PayActivity pay = TestSupport.start(PayActivity.class, new Intent().putExtra("money", UtilBox.formatMoney("" + order.totalMoney))
                .putExtra("orderId", order.orderCode));
        TestSupport.waitForRequest("userManager/isSetPsw", asked);
        TestSupport.runFor(100);
        return pay;
    }

    private static void password(PayActivity pay, String password) {
        // With a method already chosen, tapping pay opens the password entry, and TestSupport then
        // types the password.
        TestSupport.click(pay, R.id.go_pay);
        TestSupport.payPassword(password);
    }

    /** Hands AlipayUtils the map PayTask.payV2 returns, as its worker thread does. */
    private static void alipayResult(PayActivity pay, String status) throws Exception {
        // mHandler is a private field, so it is read by reflection from an AlipayUtils built for
        // this pay screen.
        Field handler = AlipayUtils.class.getDeclaredField("mHandler");
        handler.setAccessible(true);
        Map<String, String> result = new HashMap<>();
        // Only resultStatus is filled in; the tests vary it to choose between failure and success.
        result.put("resultStatus", status);
        Message message = new Message();
        message.obj = result;
        ((Handler) handler.get(new AlipayUtils(pay))).sendMessage(message);
    }

    /** The intent WeChat starts WXPayEntryActivity with after a payment. */
    private static Intent fromWechat(int errCode) {
        // The response code goes into the extras through PayResp.toBundle.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        int version = 638058496;
        // Besides the response, the intent carries the token key, content, SDK version and sender
        // package extras, plus a checksum computed from the content, version and package.
        return new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", version).putExtra("_mmessage_appPackage", "com.tencent.mm")
                // WeChat signs the message the same way the SDK checks it.
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, version, "com.tencent.mm"));
    }
}
