/*
 * Robolectric tests for the order detail screen. open() starts OrderDetailActivity for an order id
 * and waits until its root view turns visible, which marks the order as loaded. The first test
 * checks every shown field for a balance-paid order. The second shows that another user's order
 * leaves the screen hidden, and that an order built with a different last Orders.order argument
 * shows package payment and no buttons. OrderDetailTest.open is also used by the cancel tests.
 */
package com.belvoro.waterplatform.order;

import android.content.Intent;
import android.view.View;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.TestSupport;
import com.belvoro.waterplatform.activity.OrderDetailActivity;
import com.belvoro.waterplatform.server.Store;
import com.belvoro.waterplatform.server.Users;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** J24: an order's details. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

    @After
    public void tearDown() {
        TestSupport.closeAll();
    }

    @Test
    public void showsTheOrderWithItsAddressTotalsPaymentAndCancelButton() {
        TestSupport.backend();
        Users.User me = TestSupport.login("1");
        Store.Order order = Orders.order(me, 2, 0, 3);
        // These fields are set before the screen opens, so the loaded order includes them.
        order.freightPrice = 5;
        order.totalMoney = 29;
        order.remark = "放门口";
        OrderDetailActivity activity = open(order.orderId);

        assertEquals("张三", TestSupport.text(activity, R.id.goods_orders_detail_username));
        assertEquals(me.phone, TestSupport.text(activity, R.id.goods_orders_detail_phone));
        assertEquals("北京市朝阳区幸福路1号", TestSupport.text(activity, R.id.goods_orders_detail_addressDetail));
        assertEquals(order.goodName, TestSupport.text(activity, R.id.goods_orders_detail_good_name));
        assertEquals("x2", TestSupport.text(activity, R.id.goods_orders_detail_good_number));
        assertEquals("放门口", TestSupport.text(activity, R.id.goods_orders_detail_msgdetail));
        assertEquals("上午 9:00-12:00", TestSupport.text(activity, R.id.tv_order_detail_time));
        // Goods total 24 plus freight 5 gives the 29 shown as the total.
        assertEquals("¥24.00", TestSupport.text(activity, R.id.goods_detail_order_good_all_price));
        assertEquals("¥5.00", TestSupport.text(activity, R.id.goods_detail_order_express));
        assertEquals("¥29.00", TestSupport.text(activity, R.id.goods_detail_order_sub_price));
        assertEquals("订单编号：" + order.orderCode, TestSupport.text(activity, R.id.goods_detail_order_code));
        assertEquals("付款方式：余额", TestSupport.text(activity, R.id.goods_detail_order_pay_type));
        assertEquals("待发货", TestSupport.text(activity, R.id.goods_detail_top_type_tv));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.goods_orders_detail_goods_button_left).getVisibility());
        assertEquals("取消", TestSupport.text(activity, R.id.goods_orders_detail_goods_button_left));
    }

    @Test
    public void anotherUsersOrderStaysHiddenAndAPackageOrderOffersNoCancel() {
        TestSupport.backend();
        // The first order belongs to the first login. The detail screens open after the second
        // login, so that order is someone else's.
        Store.Order theirs = Orders.order(TestSupport.login("1"), 2, 0, 3);
        Store.Order mine = Orders.order(TestSupport.login("1"), 2, 0, 4);
        OrderDetailActivity other = TestSupport.start(OrderDetailActivity.class,
                new Intent().putExtra("orderId", theirs.orderId));
        OrderDetailActivity activity = open(mine.orderId);
        // This gives the other user's screen time to answer. Its root must still be INVISIBLE
        // afterwards.
        TestSupport.runFor(300);
        assertEquals(View.INVISIBLE, other.findViewById(R.id.activity_order_detail).getVisibility());
        // Apart from its owner, this order differs from the one above only in the last
        // Orders.order argument, 4 instead of 3.
        assertEquals("付款方式：套餐", TestSupport.text(activity, R.id.goods_detail_order_pay_type));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_goods_orders_detail_buttons).getVisibility());
    }

    /** The detail screen as the order list opens it, once the answer is shown. */
    static OrderDetailActivity open(String orderId) {
        OrderDetailActivity activity = TestSupport.start(OrderDetailActivity.class, new Intent().putExtra("orderId", orderId));
        // The root turns VISIBLE only once the order's answer is shown, so callers can read fields
        // or press buttons right away.
        TestSupport.waitFor(TestSupport.visible(activity, R.id.activity_order_detail, View.VISIBLE));
        return activity;
    }
}
