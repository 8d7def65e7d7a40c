/*
 * Robolectric tests for cancelling an order. An unpaid order is cancelled from the list through
 * the OrderListsTest helpers, and a paid one from the detail screen, which must refund the balance
 * and record a Store.Fund. A third test changes the store after the detail has loaded, so the
 * order looks taken by a worker and the cancel is refused. Each cancel goes through the
 * confirmation dialog via TestSupport.confirm.
 */
package com.belvoro.waterplatform.order;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.TestSupport;
import com.belvoro.waterplatform.activity.OrderDetailActivity;
import com.belvoro.waterplatform.activity.OrderListsActivity;
import com.belvoro.waterplatform.server.Backend;
import com.belvoro.waterplatform.server.Store;
import com.belvoro.waterplatform.server.Users;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J25: cancel an unpaid order (list) and a paid one (detail, refunded to the balance). */
@RunWith(RobolectricTestRunner.class)
public class CancelOrderTest {

    @After
    public void tearDown() {
        TestSupport.closeAll();
    }

    @Test
    public void anUnpaidOrderIsCancelledFromTheList() {
        // The backend is started before anything logs in or creates orders.
        TestSupport.backend();
        Store.Order unpaid = Orders.order(TestSupport.login("1"), 1, 0, 0);
        OrderListsActivity activity = OrderListsTest.tapOnlyOrder(1, R.id.item_goods_order_lift_btn);
        TestSupport.confirm();
        OrderListsTest.list(activity, "1", 0);
        assertTrue(unpaid.deleted);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPaidOrderIsCancelledFromTheDetailAndTheBalanceRefunded() {
        Backend backend = TestSupport.backend();
        Users.User me = TestSupport.login("1");
        Store.Order paid = Orders.order(me, 2, 0, 3);
        OrderDetailActivity activity = OrderDetailTest.open(paid.orderId);
        activity.findViewById(R.id.goods_orders_detail_goods_button_left).performClick();
        TestSupport.confirm();
        TestSupport.waitForFinishing(activity);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertTrue(paid.deleted);
        // The balance rises from 0 to 24. That is the same 24 the detail test shows as the goods
        // total for an order built with these arguments.
        assertEquals(24, me.balance, 0.001);
        // The refund is the newest fund record, so the last entry is taken.
        Store.Fund refund = backend.store.funds.get(backend.store.funds.size() - 1);
        assertEquals(me.userId, refund.userId);
        assertEquals(9, refund.type);
        assertEquals(24, refund.money, 0.001);
    }

    @Test
    public void anOrderGrabbedMeanwhileCannotBeCancelled() {
        TestSupport.backend();
        Users.User me = TestSupport.login("1");
        Store.Order paid = Orders.order(me, 2, 0, 3);
        OrderDetailActivity activity = OrderDetailTest.open(paid.orderId);
        // These store fields change after the detail has loaded. The screen still offers cancel,
        // while the store says a worker has taken the order.
        paid.workerId = "999";
        paid.songshuistate = 1;
        paid.orderStates = 3;
        activity.findViewById(R.id.goods_orders_detail_goods_button_left).performClick();
        TestSupport.confirm();
        assertEquals("订单已被接单,无法取消", Orders.toast());
        assertFalse(activity.isFinishing());
        assertFalse(paid.deleted);
        // No refund: the balance stays at 0.
        assertEquals(0, me.balance, 0.001);
    }
}
