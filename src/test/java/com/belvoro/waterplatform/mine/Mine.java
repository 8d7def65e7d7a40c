package com.belvoro.waterplatform.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvoro.waterplatform.TestSupport;
import com.belvoro.waterplatform.server.Backend;
import com.belvoro.waterplatform.server.Users;
import com.belvoro.waterplatform.utils.SharedPreferenceUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The "mine" tests' own helpers: a logged-in user, the popup shown last, list rows, waiting for a request. */
final class Mine {

    private static int count;
    private static final List<ActivityController<?>> started = new ArrayList<>();

    private Mine() {
    }

    /** A fresh account of the given type, logged in as the app does after login. */
    static Users.User login(String type) {
        Users.User user = TestSupport.backend().users.add("1377010" + String.format("%04d", ++count), "Abc123", type);
        SharedPreferenceUtil.SaveData("userId", user.userId);
        SharedPreferenceUtil.SaveData("userType", type);
        SharedPreferenceUtil.SaveData("phone", user.phone);
        return user;
    }

    /** Starts a screen with the extras its caller sends (null: none); closeAll() destroys it. */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** Lets the answers still on their way land, then destroys the screens started: none stays on EventBus. */
    static void closeAll() {
        TestSupport.runFor(200);
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        started.clear();
    }

    /** Clicks a view, then lets butterknife's click debouncing take the next click. */
    static void click(View view) {
        view.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static void waitForToast(final String text) {
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** A view of the popup (PayPswDialog, Dialog, DialogTip, SelectSex) shown last. */
    static View popup(int id) {
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView().findViewById(id);
    }

    /** The row view at a position, after the list has been laid out. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits until the app has asked for the path (without "api/") more often than before. */
    static void waitFor(final String path, final int before) {
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return asked(path) > before;
            }
        });
    }

    static int asked(String path) {
        Backend backend = TestSupport.backend();
        int n = 0;
        synchronized (backend.requests) {
            for (String each : backend.requests) {
                if (each.equals("api/" + path)) {
                    n++;
                }
            }
        }
        return n;
    }
}
