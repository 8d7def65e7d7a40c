package com.belvoro.waterplatform.staff;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.TestSupport;
import com.belvoro.waterplatform.server.Store;
import com.belvoro.waterplatform.server.Users;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The staff tests' own helpers: team members, paid orders put straight into the stand-in, pulls, pager tabs, a screen left
 *  before its answer. */
final class Staff {

    private static int count;

    private Staff() {
    }

    /** A fresh account of the given type below the given parent ("" for none). */
    static Users.User user(String type, String parentId) {
        Users.User user = TestSupport.user(type);
        user.parentId = parentId;
        user.name = "员工" + ++count;
        return user;
    }

    /** A pull down on a refresh layout, as a finger does it. */
    static void pull(View layout) {
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 200, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 10, 600, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 10, 600, 0));
    }

    /** Opens the screen while the answer to its request for the path is on its way, leaves it once the tab is built,
     *  then lets that answer come. */
    static void leaveBeforeTheAnswer(Class<? extends FragmentActivity> screen, Intent intent, String tab, String path) {
        TestSupport.answerLate(path, 500);
        ActivityController<? extends FragmentActivity> controller = Robolectric.buildActivity(screen, intent).setup();
        TestSupport.runFor(100);
        tab(controller.get(), tab);
        controller.pause().stop().destroy();
        TestSupport.runFor(1000);
    }

    /** A paid order (orderStates 2, waiting for a deliverer) of water (goods 1) or a water machine (goods 2). */
    static Store.Order order(Users.User buyer, String goodsId, int number, double money, int payType) {
        Store.Order order = TestSupport.order(buyer, goodsId, "1".equals(goodsId) ? "天然矿泉水 18.9L" : "智能饮水机",
                number, money / number);
        order.totalMoney = money;
        order.orderStates = 2;
        order.payType = payType;
        order.payTime = System.currentTimeMillis();
        return order;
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

    static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** Waits until the list holds at least that many rows. */
    static void waitForAtLeast(final RecyclerView list, final int rows) {
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return list.getAdapter() != null && list.getAdapter().getItemCount() >= rows;
            }
        });
    }
}
