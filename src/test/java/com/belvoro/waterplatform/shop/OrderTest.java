/*
 * Robolectric tests of placing orders: the normal confirm screen, picking an address, experience
 * tickets, and water paid from a package, all against the in-process backend. Each test seeds the
 * user's address, tickets or package through TestSupport, then opens a confirm screen with the
 * extras that water or confirm2 build. It picks a delivery time with Shop.pickTime, confirms, and
 * reads the resulting orders back from backend.store. The confirm and confirm2 helpers wait for
 * the default address to load before returning, because confirming earlier would take the
 * no-address path. orders filters the store's list by user while holding the store's lock.
 */
package com.belvoro.waterplatform.shop;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.TestSupport;
import com.belvoro.waterplatform.activity.OrderListsActivity;
import com.belvoro.waterplatform.activity.PayActivity;
import com.belvoro.waterplatform.activity.home.ChoiceAddressActivity;
import com.belvoro.waterplatform.activity.home.ConfirmOrderActivity;
import com.belvoro.waterplatform.activity.home.ConfirmOrderActivity2;
import com.belvoro.waterplatform.activity.home.WaterDetailsActivity;
import com.belvoro.waterplatform.activity.mine.CardActivity;
import com.belvoro.waterplatform.adapter.home.MyTicketActivity;
import com.belvoro.waterplatform.server.Backend;
import com.belvoro.waterplatform.server.Store;
import com.belvoro.waterplatform.server.Users;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J15 place an order, J16 pick its address, J19 my experience tickets, J20 water from my package, J21 a ticket order. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    @After
    public void tearDown() {
        TestSupport.closeAll();
    }

    @Test
    public void confirmedOrderIsPlacedAndGoesToPay() {
        Backend backend = TestSupport.backend();
        Users.User me = TestSupport.login("1");
        TestSupport.address(me, "张三", true);
        // Three buckets at 15.00 with 0.00 freight make 45.00 to pay.
        ConfirmOrderActivity confirm = confirm(water("3", 0));
        assertEquals("45.00", TestSupport.text(confirm, R.id.tv_confirmOrder_payPrice));
        // Shop.pickTime chooses the morning slot, which shows as 上午 and is later stored on the
        // order.
        Shop.pickTime(confirm, R.id.btn_confirm_order_time);
        assertEquals("上午", TestSupport.text(confirm, R.id.tv_confirm_order_time));
        TestSupport.type(confirm, R.id.et_confirmOrder_remarks, "放在门口");
        TestSupport.click(confirm, R.id.tv_confirmOrder_confirm);
        Intent pay = TestSupport.started();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("45.00", pay.getStringExtra("money"));
        // The order is looked up by the orderId the pay intent carries, which proves confirm
        // created it in the store before leaving.
        Store.Order order = backend.store.order(pay.getStringExtra("orderId"));
        assertEquals(me.userId, order.userId);
        // An orderStates of 1 is an order placed but not yet paid; PayTest sees it move to 2 once
        // paid.
        assertEquals(1, order.orderStates);
        assertEquals(3, order.goodNumber);
        assertEquals(45, order.totalMoney, 0.001);
        assertEquals("放在门口", order.remark);
        assertEquals("上午", order.shangwuxiawu);
        assertEquals("张三", order.address.name);
        // The confirm screen closes itself once the pay screen starts.
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void confirmOrderWantsAnAddressATimeAndARealSpec() {
        TestSupport.backend();
        Users.User me = TestSupport.login("1");
        // This screen is started without waiting for an address, because none exists; the
        // check-address prompt shows instead.
        ConfirmOrderActivity confirm = TestSupport.start(ConfirmOrderActivity.class, water("1", 0));
        TestSupport.waitFor(TestSupport.visible(confirm, R.id.tv_check_ads_confirm_order, View.VISIBLE));
        TestSupport.click(confirm, R.id.tv_confirmOrder_confirm);
        // The checks run in order: address first, then delivery time, then the server's spec
        // check.
        TestSupport.waitForToast("请选择收货地址");

        TestSupport.address(me, "李四", true);
        confirm = confirm(water("1", 0));
        TestSupport.click(confirm, R.id.tv_confirmOrder_confirm);
        // The address has loaded, but no time has been picked.
        TestSupport.waitForToast("请选择配送时间");

        // A machine spec the range does not have (茶饮机 only comes in black) is refused by the server.
        confirm = confirm(new Intent().putExtra("freight", "20.00").putExtra("money", "1880").putExtra("title", "智能饮水机")
                .putExtra("goodsId", "2").putExtra("num", "1").putExtra("goodsInfo", "茶饮机-台式-红色").putExtra("pic", ""));
        // With address and time set, only the server can refuse, and it answers with the spec
        // toast.
        Shop.pickTime(confirm, R.id.btn_confirm_order_time);
        TestSupport.click(confirm, R.id.tv_confirmOrder_confirm);
        TestSupport.waitForToast("请选择商品规格");
    }

    @Test
    public void addressIsPickedFromMyList() {
        TestSupport.backend();
        Users.User me = TestSupport.login("1");
        TestSupport.address(me, "张三", true);
        Store.Address office = TestSupport.address(me, "公司", false);
        ConfirmOrderActivity confirm = confirm(water("1", 0));
        // The address row opens ChoiceAddressActivity for a result, so the intent is taken from
        // the for-result list.
        TestSupport.click(confirm, R.id.llayout_confirmOrder_adsInfo);
        ShadowActivity.IntentForResult choice = Shadows.shadowOf(confirm).getNextStartedActivityForResult();
        assertEquals(ChoiceAddressActivity.class.getName(), choice.intent.getComponent().getClassName());
        // Starting the chooser with that same intent lets its result be fed back to the confirm
        // screen afterwards.
        ChoiceAddressActivity addresses = TestSupport.start(ChoiceAddressActivity.class, choice.intent);
        final RecyclerView list = addresses.findViewById(R.id.rv_choiceAddress);
        TestSupport.waitForRows(list, 2);
        // Loading more asks for page 2, which is empty: the two stay two.
        int asked = TestSupport.asked("userManager/adsManager");
        TestSupport.pullUp(addresses.findViewById(R.id.refresh_choiceAddress));
        TestSupport.waitForRequest("userManager/adsManager", asked);
        TestSupport.runFor(200);
        // There are still two items after the empty second page.
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 1 is the second address, the non-default office.
        TestSupport.row(list, 1).performClick();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(addresses).getResultCode());
        Intent picked = Shadows.shadowOf(addresses).getResultIntent();
        assertEquals(office.adsId, picked.getStringExtra("adsId"));
        // The result is delivered to the confirm screen as Android would deliver it, which makes
        // the screen show the picked address.
        Shadows.shadowOf(confirm).receiveResult(choice.intent, Activity.RESULT_OK, picked);
        assertEquals(office.adsDetails, TestSupport.text(confirm, R.id.tv_confirmOrder_ads));
        // The name line is the address name padded with four spaces, followed by the user's phone.
        assertEquals("公司    " + me.phone, TestSupport.text(confirm, R.id.tv_confirmOrder_name));
    }

    @Test
    public void ticketsAreCountedAndOneIsTakenToTheOrder() {
        TestSupport.backend();
        Users.User me = TestSupport.login("1");
        // One used ticket and one unused ticket are seeded.
        TestSupport.ticket(me, true);
        Store.Ticket unused = TestSupport.ticket(me, false);
        MyTicketActivity tickets = TestSupport.start(MyTicketActivity.class, new Intent());
        // The counts cover both tickets: 2 in all, 1 used, 1 left.
        TestSupport.waitForText(tickets, R.id.ticketNumberTv, "共有体验券2张  已使用1张  剩余1张");
        RecyclerView list = tickets.findViewById(R.id.myTicketListRv);
        // The list shows only the unused ticket.
        assertEquals(1, list.getAdapter().getItemCount());
        TestSupport.row(list, 0).findViewById(R.id.item_ticket_use_btn).performClick();
        Intent next = TestSupport.started();
        assertEquals(ConfirmOrderActivity2.class.getName(), next.getComponent().getClassName());
        // The ticket's bucket and machine counts travel as strings: 4 and 1 for this ticket.
        assertEquals("4", next.getStringExtra("goodsNum1"));
        assertEquals("1", next.getStringExtra("goodsNum2"));
        assertEquals(unused.mtyid, next.getStringExtra("ticketId"));
    }

    @Test
    public void ticketOrderBringsWaterAndAMachine() {
        TestSupport.backend();
        Users.User me = TestSupport.login("1");
        TestSupport.address(me, "张三", true);
        Store.Ticket ticket = TestSupport.ticket(me, false);
        ConfirmOrderActivity2 confirm = confirm2(ticket);
        Shop.pickTime(confirm, R.id.btn_confirm_order_time);
        TestSupport.click(confirm, R.id.tv_confirmOrder_confirm);
        // The order needs a second confirmation in a dialog before it is sent.
        TestSupport.confirm();
        TestSupport.waitForToast("下单成功");
        Intent next = TestSupport.started();
        assertEquals(OrderListsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("index", 0));
        // The backend marks the ticket used once the orders are placed.
        assertTrue(ticket.used);
        // One ticket yields two orders: first the water with the ticket's 4 buckets, then the
        // machine with its spec.
        List<Store.Order> orders = orders(me);
        assertEquals(2, orders.size());
        assertEquals(4, orders.get(0).goodNumber);
        assertEquals("常温机-台式-红色", orders.get(1).specifications);
        // Both orders come back already paid (state 2), with payType 5 and the picked slot.
        for (Store.Order order : orders) {
            assertEquals(2, order.orderStates);
            assertEquals(5, order.payType);
            assertEquals("上午", order.shangwuxiawu);
        }
    }

    @Test
    public void ticketOrderWantsATimeAndAnUnusedTicket() {
        TestSupport.backend();
        Users.User me = TestSupport.login("1");
        TestSupport.address(me, "张三", true);
        // A ticket that has already been used.
        Store.Ticket used = TestSupport.ticket(me, true);
        ConfirmOrderActivity2 confirm = confirm2(used);
        // Time is checked before the ticket, so the missing time is reported first.
        TestSupport.click(confirm, R.id.tv_confirmOrder_confirm);
        TestSupport.waitForToast("请选择配送时间");
        Shop.pickTime(confirm, R.id.btn_confirm_order_time);
        TestSupport.click(confirm, R.id.tv_confirmOrder_confirm);
        TestSupport.confirm();
        // The server refuses the used ticket, no order is stored, and the screen stays open.
        TestSupport.waitForToast("体验券已使用");
        assertEquals(0, orders(me).size());
        assertFalse(confirm.isFinishing());
    }

    @Test
    public void packageWaterIsOrderedAndComesOffTheBucketsLeft() {
        TestSupport.backend();
        Users.User me = TestSupport.login("1");
        TestSupport.address(me, "张三", true);
        // A card of kind 1 gives this user a package whose surplus shows as 30 buckets.
        TestSupport.card(me, "1");
        CardActivity card = TestSupport.start(CardActivity.class, new Intent());
        TestSupport.waitForText(card, R.id.tv_cart_surplusPrice, "30桶");
        TestSupport.click(card, R.id.card_buy_btn);
        Intent intent = TestSupport.started();
        // maxNum carries the 30 buckets left to the details screen.
        assertEquals(30, intent.getIntExtra("maxNum", 0));
        WaterDetailsActivity details = TestSupport.start(WaterDetailsActivity.class, intent);
        TestSupport.waitForText(details, R.id.tv_waterDetails_name, "天然矿泉水 18.9L");
        // After one tap on add, the order comes to 5 buckets.
        TestSupport.click(details, R.id.tv_waterDetails_add);
        TestSupport.click(details, R.id.tv_waterDetails_buy);
        intent = TestSupport.started();
        // A from value of 1 marks the order as paid from the package, as water(num, 1) also does.
        assertEquals(1, intent.getIntExtra("from", 0));
        ConfirmOrderActivity confirm = confirm(intent);
        Shop.pickTime(confirm, R.id.btn_confirm_order_time);
        TestSupport.click(confirm, R.id.tv_confirmOrder_confirm);
        TestSupport.confirm();
        TestSupport.waitForToast("下单成功");
        assertEquals(OrderListsActivity.class.getName(), TestSupport.started().getComponent().getClassName());
        Store.Order order = orders(me).get(0);
        assertEquals(5, order.goodNumber);
        // The package payment is payType 4, and the order is paid at once (state 2); 30 minus 5
        // leaves the 25 checked below.
        assertEquals(4, order.payType);
        assertEquals(2, order.orderStates);
        assertEquals("上午", order.shangwuxiawu);
        // "cardPayOk" reloads my package.
        TestSupport.waitForText(card, R.id.tv_cart_surplusPrice, "25桶");
    }

    @Test
    public void packageOrderIsRefusedBeyondTheBucketsLeft() {
        TestSupport.backend();
        Users.User me = TestSupport.login("1");
        TestSupport.address(me, "张三", true);
        TestSupport.card(me, "11");
        // Eleven buckets are asked from the package seeded by card(me, "11"); the server answers
        // that too few are left and stores nothing.
        ConfirmOrderActivity confirm = confirm(water("11", 1));
        Shop.pickTime(confirm, R.id.btn_confirm_order_time);
        TestSupport.click(confirm, R.id.tv_confirmOrder_confirm);
        TestSupport.confirm();
        TestSupport.waitForToast("剩余桶数不足");
        assertEquals(0, orders(me).size());
    }

    /** The intent WaterDetailsActivity sends for water: from 1 when it comes from my package. */
    private static Intent water(String num, int from) {
        // A freight of 0.00 and a unit money of 15.00 make the total num × 15.00, e.g. 45.00 for
        // 3. goodsInfo stays empty for water, unlike the machine's spec string.
        return new Intent().putExtra("freight", "0.00").putExtra("goodsImg", "files/goods1.png").putExtra("money", "15.00")
                .putExtra("title", "天然矿泉水 18.9L").putExtra("goodsId", "1").putExtra("num", num).putExtra("from", from)
                .putExtra("goodsInfo", "");
    }

    /** ConfirmOrderActivity once my default address is in. */
    private static ConfirmOrderActivity confirm(Intent intent) {
        // Starts the screen, then waits for the default-address block; confirming before it
        // appears would hit the no-address toast.
        ConfirmOrderActivity confirm = TestSupport.start(ConfirmOrderActivity.class, intent);
        TestSupport.waitFor(TestSupport.visible(confirm, R.id.lv_check_ads_confirm_order, View.VISIBLE));
        return confirm;
    }

    private static ConfirmOrderActivity2 confirm2(Store.Ticket ticket) {
        // The ticket's counts go as strings built with + "", matching what MyTicketActivity sends
        // in the ticket test.
        ConfirmOrderActivity2 confirm = TestSupport.start(ConfirmOrderActivity2.class, new Intent()
                .putExtra("goodsNum1", ticket.tongshu + "").putExtra("goodsNum2", ticket.jishu + "").putExtra("ticketId", ticket.mtyid));
        TestSupport.waitFor(TestSupport.visible(confirm, R.id.lv_check_ads_confirm_order, View.VISIBLE));
        return confirm;
    }

    private static List<Store.Order> orders(Users.User user) {
        Store store = TestSupport.backend().store;
        List<Store.Order> mine = new ArrayList<>();
        // Holds the store's monitor while iterating, the same lock HomeTest takes when it adds
        // messages.
        synchronized (store) {
            for (Store.Order order : store.orders) {
                // Keeps the user's orders in the store's list order, so index 0 is the first one
                // added.
                if (order.userId.equals(user.userId)) {
                    mine.add(order);
                }
            }
        }
        return mine;
    }
}
