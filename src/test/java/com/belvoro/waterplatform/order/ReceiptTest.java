/*
 * Covers confirming receipt and deleting finished orders from both the detail and list screens,
 * and checks the outcome on the Store.Order objects themselves and on the toast shown. Orders are
 * placed with Orders.order and screens opened with OrderDetailTest.open or
 * OrderListsTest.tapOnlyOrder. Each action's dialog is accepted with TestSupport.confirm before
 * the test polls for the result.
 */
package com.belvoro.waterplatform.order;

import android.view.View;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.TestSupport;
import com.belvoro.waterplatform.activity.OrderDetailActivity;
import com.belvoro.waterplatform.activity.OrderListsActivity;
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

/** J26: confirm receipt of a delivered order (detail), delete a finished one (list and detail). */
@RunWith(RobolectricTestRunner.class)
public class ReceiptTest {

    @After
    public void tearDown() {
        // Runs after every test, failed ones included, closing what TestSupport opened.
        TestSupport.closeAll();
    }

    @Test
    public void confirmingReceiptMovesTheOrderToReviewAndDeletingAFinishedOneRemovesIt() {
        TestSupport.backend();
        Users.User me = TestSupport.login("1");
        // Status 3 with delivery state 2 is delivered, so the detail's right button offers receipt
        // confirmation.
        Store.Order delivered = Orders.order(me, 3, 2, 3);
        OrderDetailActivity detail = OrderDetailTest.open(delivered.orderId);
        assertEquals("确认收货", TestSupport.text(detail, R.id.goods_orders_detail_goods_button_right));
        detail.findViewById(R.id.goods_orders_detail_goods_button_right).performClick();
        TestSupport.confirm();
        TestSupport.waitForText(detail, R.id.goods_orders_detail_goods_button_right, "评价");
        // Confirming moves the status from 3 to 4 and the delivery state from 2 to 3.
        assertEquals(4, delivered.orderStates);
        assertEquals(3, delivered.songshuistate);
        assertEquals("待评价", TestSupport.text(detail, R.id.goods_detail_top_type_tv));
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());

        Store.Order finished = Orders.order(me, 5, 3, 3);
        // Tab 5 holds only this order, since the delivered one is now status 4; tapOnlyOrder needs
        // exactly one row.
        OrderListsActivity list = OrderListsTest.tapOnlyOrder(5, R.id.item_goods_order_right_btn);
        TestSupport.confirm();
        // Waits for the finished list to drop to zero rows.
        OrderListsTest.list(list, "5", 0);
        assertTrue(finished.deleted);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());

        Store.Order another = Orders.order(me, 5, 3, 3);
        OrderDetailActivity finishedDetail = OrderDetailTest.open(another.orderId);
        finishedDetail.findViewById(R.id.goods_orders_detail_goods_button_right).performClick();
        TestSupport.confirm();
        // Deleting from the detail shows a different toast from deleting in the list.
        assertEquals("确认删除", ShadowToast.getTextOfLatestToast());
        // Deleting from the detail closes that screen.
        TestSupport.waitForFinishing(finishedDetail);
        assertTrue(another.deleted);
    }

    @Test
    public void anOrderNotYetDeliveredOffersNoReceiptAndASecondReceiptIsRefused() {
        TestSupport.backend();
        Users.User me = TestSupport.login("1");
        Store.Order underway = Orders.order(me, 3, 1, 3);
        OrderDetailActivity detail = OrderDetailTest.open(underway.orderId);
        assertEquals("待收货", TestSupport.text(detail, R.id.goods_detail_top_type_tv));
        // With delivery state 1 the order is not yet delivered, and the whole button bar is gone.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_goods_orders_detail_buttons).getVisibility());

        // Delivered, and the receipt confirmed elsewhere after this screen loaded: the server refuses a second one.
        underway.songshuistate = 2;
        OrderDetailActivity stale = OrderDetailTest.open(underway.orderId);
        // Changed after the screen loaded, so the screen still offers receipt while the server
        // already holds status 4.
        underway.orderStates = 4;
        underway.songshuistate = 3;
        // Records how many orderOperation requests have been made so far, so the wait below is for
        // a new one.
        int asked = TestSupport.asked("userManager/orderOperation");
        stale.findViewById(R.id.goods_orders_detail_goods_button_right).performClick();
        TestSupport.confirm();
        TestSupport.waitForRequest("userManager/orderOperation", asked);
        // Lets the answer's handling finish before checking that no toast appeared and the button
        // text stayed.
        TestSupport.runFor(300);
        assertEquals(4, underway.orderStates);
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertEquals("确认收货", TestSupport.text(stale, R.id.goods_orders_detail_goods_button_right));
    }
}
