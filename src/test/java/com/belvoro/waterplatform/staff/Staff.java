package com.belvoro.waterplatform.staff;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.TestSupport;
import com.belvoro.waterplatform.server.Store;
import com.belvoro.waterplatform.server.Users;
import com.belvoro.waterplatform.utils.SharedPreferenceUtil;
import com.squareup.okhttp.OkHttpClient;
import com.zhy.http.okhttp.request.RequestCall;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The staff tests' own helpers: accounts, paid orders and cards put straight into the stand-in, popups, rows. */
final class Staff {

    private static int count;

    private Staff() {
    }

    /** A fresh account of the given type below the given parent ("" for none). */
    static Users.User user(String type, String parentId) {
        Users.User user = TestSupport.backend().users.add(String.format("135701%05d", ++count), "Abc123", type);
        user.parentId = parentId;
        user.name = "员工" + count;
        return user;
    }

    /** A fresh account, logged in as the app does after login. */
    static Users.User login(String type) {
        Users.User user = user(type, "");
        SharedPreferenceUtil.SaveData("userId", user.userId);
        SharedPreferenceUtil.SaveData("userType", type);
        SharedPreferenceUtil.SaveData("phone", user.phone);
        return user;
    }

    /** A click, then the main looper run as after a tap (butterknife takes the next click only then). */
    static void click(View view) {
        view.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** A pull down on a refresh layout, as a finger does it. */
    static void pull(View layout) {
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 200, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 10, 600, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 10, 600, 0));
    }

    /** A paid order (orderStates 2, waiting for a deliverer) of water (goods 1) or a water machine (goods 2). */
    static Store.Order order(Users.User buyer, String goodsId, int number, double money, int payType) {
        Store store = TestSupport.backend().store;
        Store.Order order = new Store.Order();
        order.orderId = store.nextId();
        order.orderCode = "DD" + System.nanoTime();
        order.userId = buyer.userId;
        order.goodsId = goodsId;
        order.goodName = "1".equals(goodsId) ? "天然矿泉水 18.9L" : "智能饮水机";
        order.goodImgUrl = "files/goods1.png";
        order.goodPrice = money / number;
        order.goodNumber = number;
        order.totalMoney = money;
        order.orderStates = 2;
        order.payType = payType;
        order.payTime = System.currentTimeMillis();
        synchronized (store) {
            store.orders.add(order);
        }
        return order;
    }

    static Store.Card card(Users.User buyer, String cardType) {
        Store store = TestSupport.backend().store;
        Store.Card card = new Store.Card();
        card.userId = buyer.userId;
        card.cardType = cardType;
        card.cardNumber = 1;
        synchronized (store) {
            store.cards.add(card);
        }
        return card;
    }

    /** The content of the popup shown last. */
    static View popup() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Presses 确定 on the confirm popup (popupwindow.Dialog) shown last. */
    static void confirm() {
        popup().findViewById(R.id.pw_dialog_confirm).performClick();
    }

    /** The list (rv_workerCentral) of the pager tab of that type. */
    static RecyclerView tab(FragmentActivity activity, String type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.equals(fragment.getArguments().getString("type")) && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.rv_workerCentral);
            }
        }
        throw new AssertionError("no tab " + type);
    }

    /** The row view at a position, after the list has been laid out. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    static void waitForToast(final String text) {
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** Waits until the list holds at least that many rows. */
    static void waitForRows(final RecyclerView list, final int rows) {
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return list.getAdapter() != null && list.getAdapter().getItemCount() >= rows;
            }
        });
    }

    /** Waits until the stand-in has been asked the path once more than before, and every answer taken in. */
    static void waitForRequest(final String path, final int before) {
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return requests(path) > before;
            }
        });
        settle();
    }

    /** Waits until every request the app made is answered and the answers taken in (none left for the next test). */
    static void settle() {
        final OkHttpClient client = ReflectionHelpers.getStaticField(RequestCall.class, "CLIENT");
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return client.getDispatcher().getRunningCallCount() == 0;
            }
        });
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits until the view of that id under root shows the text. */
    static void waitForText(final View root, final int id, final String text) {
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return text.equals(text(root, id));
            }
        });
    }

    static int requests(String path) {
        int n = 0;
        for (String asked : TestSupport.backend().requests.toArray(new String[0])) {
            n += asked.equals("api/" + path) ? 1 : 0;
        }
        return n;
    }
}
