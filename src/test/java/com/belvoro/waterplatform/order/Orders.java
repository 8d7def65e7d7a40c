package com.belvoro.waterplatform.order;

import com.belvoro.waterplatform.TestSupport;
import com.belvoro.waterplatform.server.Store;
import com.belvoro.waterplatform.server.Users;

import org.robolectric.shadows.ShadowToast;

/** The order tests' own helpers: orders placed straight into the stand-in, the first toast shown. */
final class Orders {

    private Orders() {
    }

    static Store.Order order(Users.User user, int orderStates, int songshuistate, int payType) {
        Store.Order order = TestSupport.order(user, "1", "桶装水", 2, 12);
        order.goodName += order.orderId;
        order.address = new Store.Address();
        order.address.name = "张三";
        order.address.phone = user.phone;
        order.address.adsDetails = "北京市朝阳区幸福路1号";
        order.shangwuxiawu = "上午 9:00-12:00";
        order.orderStates = orderStates;
        order.songshuistate = songshuistate;
        order.payType = payType;
        order.payTime = orderStates > 1 ? System.currentTimeMillis() : 0;
        return order;
    }

    /** Waits for a toast and answers the text of the one shown last. */
    static String toast() {
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        return ShadowToast.getTextOfLatestToast();
    }
}
