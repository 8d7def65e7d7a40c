/*
 * Checks the order-list screen's status tabs against orders placed straight into the backend's
 * Store for a logged-in user. Each test calls TestSupport.backend() and login first, then places
 * orders with Orders.order, and only then starts OrderListsActivity. The static helpers work as a
 * chain: fragment finds a tab's GoodOrderFragment by its "type" argument, list polls that fragment
 * until its RecyclerView holds an exact row count, and tapOnlyOrder opens a tab and taps a button
 * on its single row. ReceiptTest reuses these helpers.
 */
package com.belvoro.waterplatform.order;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.TestSupport;
import com.belvoro.waterplatform.activity.OrderDetailActivity;
import com.belvoro.waterplatform.activity.OrderListsActivity;
import com.belvoro.waterplatform.activity.PayActivity;
import com.belvoro.waterplatform.fragment.GoodOrderFragment;
import com.belvoro.waterplatform.server.Store;
import com.belvoro.waterplatform.server.Users;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** J23: my orders by status, six tabs. */
@RunWith(RobolectricTestRunner.class)
public class OrderListsTest {

    @After
    public void tearDown() {
        // Runs after every test, failed ones included, so whatever TestSupport opened is closed
        // before the next test starts.
        TestSupport.closeAll();
    }

    @Test
    public void eachTabListsMyOrdersOfItsStatusWithTheirButtons() {
        TestSupport.backend();
        // Placed through an earlier login call; the All tab below expects exactly five rows, all
        // of them from the orders placed for me.
        Orders.order(TestSupport.login("1"), 2, 0, 3);
        Users.User me = TestSupport.login("1");
        // Orders.order takes status, delivery state and pay type: status 1 with pay type 0 is
        // unpaid, status 3 with delivery state 2 is delivered and awaiting receipt, 4 awaits
        // review and 5 is finished.
        Store.Order unpaid = Orders.order(me, 1, 0, 0);
        Orders.order(me, 2, 0, 3);
        Store.Order delivered = Orders.order(me, 3, 2, 3);
        Orders.order(me, 4, 3, 3);
        Orders.order(me, 5, 3, 3);
        // Index 0 opens the All tab, whose fragment has type "0".
        OrderListsActivity activity = TestSupport.start(OrderListsActivity.class, new Intent().putExtra("index", 0));

        RecyclerView all = list(activity, "0", 5);
        // Rows run newest first, so the status-5 order placed last is row 0 and the unpaid one
        // placed first is row 4.
        String[] states = {"已完成", "待评价", "待收货", "待发货", "待付款"};
        // null marks a row whose right button is hidden; the order awaiting shipment offers no
        // right action.
        String[] right = {"删除", "评价", "确认收货", null, "付款"};
        for (int i = 0; i < 5; i++) {
            View row = TestSupport.row(all, i);
            assertEquals(states[i], TestSupport.text(row, R.id.item_goods_order_status));
            TextView button = row.findViewById(R.id.item_goods_order_right_btn);
            // Reads a hidden button as null, so one array covers both visible labels and absent
            // buttons.
            assertEquals(right[i], button.getVisibility() == View.VISIBLE ? button.getText().toString() : null);
        }
        View unpaidRow = TestSupport.row(all, 4);
        assertEquals("订单号：" + unpaid.orderCode, TestSupport.text(unpaidRow, R.id.item_goods_order_code));
        assertEquals("24.00", TestSupport.text(unpaidRow, R.id.item_good_all_price));
        // Paying from the list must start PayActivity with the order id and the same amount string
        // the row shows.
        unpaidRow.findViewById(R.id.item_goods_order_right_btn).performClick();
        Intent pay = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(unpaid.orderId, pay.getStringExtra("orderId"));
        assertEquals("24.00", pay.getStringExtra("money"));

        ((TabLayout) activity.findViewById(R.id.goods_orders_tab)).getTabAt(3).select();
        RecyclerView receiving = list(activity, "3", 1);
        View row = TestSupport.row(receiving, 0);
        assertEquals("确认收货", TestSupport.text(row, R.id.item_goods_order_right_btn));
        // Tapping the row body rather than a button opens the order's details.
        row.findViewById(R.id.item_good_ll).performClick();
        Intent detail = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(delivered.orderId, detail.getStringExtra("orderId"));
    }

    @Test
    public void noOrdersShowsTheEmptyPictureAndADismissedCancelKeepsTheOrder() {
        TestSupport.backend();
        TestSupport.login("1");
        // With no intent the screen still shows the All tab, fragment "0".
        final OrderListsActivity empty = TestSupport.start(OrderListsActivity.class, null);
        // Polls until the All tab shows its empty picture for a user with no orders.
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return fragment(empty, "0").getView().findViewById(R.id.goods_orders_emptyimg).getVisibility() == View.VISIBLE;
            }
        });

        Store.Order unpaid = Orders.order(TestSupport.login("1"), 1, 0, 0);
        // Opens tab 1, the unpaid list, and taps the left button of its only order, which raises a
        // popup with a cancel choice.
        OrderListsActivity activity = tapOnlyOrder(1, R.id.item_goods_order_lift_btn);
        TestSupport.inPopup(R.id.pw_dialog_cancel).performClick();
        // Gives the popup's dismissal time to run before checking that it closed.
        TestSupport.runFor(300);
        assertFalse(TestSupport.popup().isShowing());
        // Dismissing the popup must leave the order undeleted and still listed.
        assertFalse(unpaid.deleted);
        assertEquals(1, list(activity, "1", 1).getAdapter().getItemCount());
    }

    @Test
    public void anOrderActionAfterLoadingMoreReloadsTheFirstPage() {
        TestSupport.backend();
        Users.User me = TestSupport.login("1");
        // Twelve finished orders fill one ten-row page and leave two for the next.
        for (int i = 0; i < 12; i++) {
            Orders.order(me, 5, 3, 3);
        }
        OrderListsActivity activity = TestSupport.start(OrderListsActivity.class, new Intent().putExtra("index", 0));
        // Waits for the first page of ten and fetches its last row before pulling up to load more.
        TestSupport.row(list(activity, "0", 10), 9);
        TestSupport.pullUp(fragment(activity, "0").getView().findViewById(R.id.gooos_order_refresh));
        // Deletes the newest order once both pages are shown; confirm accepts the dialog.
        TestSupport.row(list(activity, "0", 12), 0).findViewById(R.id.item_goods_order_right_btn).performClick();
        TestSupport.confirm();
        // The 11 left: the first page again, not the second appended.
        list(activity, "0", 10);
    }

    /**
     * Returns null until a tab's fragment exists and has created its view, so callers must poll
     * rather than call it once.
     */
    static Fragment fragment(OrderListsActivity activity, String type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GoodOrderFragment && type.equals(fragment.getArguments().getString("type"))
                    && fragment.getView() != null) {
                return fragment;
            }
        }
        return null;
    }

    /** The tab's list once it holds the expected number of rows. */
    static RecyclerView list(final OrderListsActivity activity, final String type, final int rows) {
        // A one-element array lets the anonymous Condition hand the found list back, since it can
        // only read final locals.
        final RecyclerView[] found = new RecyclerView[1];
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                Fragment fragment = fragment(activity, type);
                found[0] = fragment == null ? null : (RecyclerView) fragment.getView().findViewById(R.id.goods_orders_rv);
                // Matches the exact count rather than a minimum, so waiting for 0 rows also works
                // after a deletion.
                return found[0] != null && found[0].getAdapter().getItemCount() == rows;
            }
        });
        return found[0];
    }

    /** The list opened on the tab, the button of its only order tapped. */
    static OrderListsActivity tapOnlyOrder(int tab, int button) {
        // Relies on a tab's index equalling its fragment's type string, and the list must hold
        // exactly one order or the wait is never met.
        OrderListsActivity activity = TestSupport.start(OrderListsActivity.class, new Intent().putExtra("index", tab));
        TestSupport.row(list(activity, String.valueOf(tab), 1), 0).findViewById(button).performClick();
        return activity;
    }
}
