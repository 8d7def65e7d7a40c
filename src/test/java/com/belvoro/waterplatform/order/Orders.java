package com.belvoro.waterplatform.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.TestSupport;
import com.belvoro.waterplatform.server.Backend;
import com.belvoro.waterplatform.server.Store;
import com.belvoro.waterplatform.server.Users;
import com.belvoro.waterplatform.utils.SharedPreferenceUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The order tests' own helpers: a logged-in user, orders placed straight into the stand-in, the confirm popup. */
final class Orders {

    private static int count;

    private Orders() {
    }

    /** A fresh account of the given type, logged in as the app does after login. */
    static Users.User login(String type) {
        Users.User user = TestSupport.backend().users.add("1369009" + String.format("%04d", ++count), "Abc123", type);
        SharedPreferenceUtil.SaveData("userId", user.userId);
        SharedPreferenceUtil.SaveData("userType", type);
        SharedPreferenceUtil.SaveData("phone", user.phone);
        return user;
    }

    static Store.Order order(Users.User user, int orderStates, int songshuistate, int payType) {
        Store store = TestSupport.backend().store;
        Store.Order order = new Store.Order();
        order.orderId = store.nextId();
        order.orderCode = "DD" + System.nanoTime();
        order.userId = user.userId;
        order.goodsId = "1";
        order.goodName = "桶装水" + order.orderId;
        order.goodImgUrl = "files/goods1.png";
        order.goodPrice = 12;
        order.goodNumber = 2;
        order.totalMoney = 24;
        order.address = new Store.Address();
        order.address.name = "张三";
        order.address.phone = user.phone;
        order.address.adsDetails = "北京市朝阳区幸福路1号";
        order.shangwuxiawu = "上午 9:00-12:00";
        order.orderStates = orderStates;
        order.songshuistate = songshuistate;
        order.payType = payType;
        order.payTime = orderStates > 1 ? System.currentTimeMillis() : 0;
        synchronized (store) {
            store.orders.add(order);
        }
        return order;
    }

    /** Presses 确定 on the confirm popup (popupwindow.Dialog) shown last. */
    static void confirm() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.pw_dialog_confirm).performClick();
    }

    /** The row view at a position, after the list has been laid out. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void waitForRequest(final Backend backend, final String path, final int before) {
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return count(backend, path) > before;
            }
        });
    }

    static int count(Backend backend, String path) {
        int n = 0;
        synchronized (backend.requests) {
            for (String asked : backend.requests) {
                if (asked.equals("api/" + path)) {
                    n++;
                }
            }
        }
        return n;
    }
}
