package com.belvoro.waterplatform.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.TestSupport;
import com.belvoro.waterplatform.activity.MainActivity;
import com.belvoro.waterplatform.fragment.FourFragment;
import com.belvoro.waterplatform.server.Backend;
import com.belvoro.waterplatform.server.Store;
import com.belvoro.waterplatform.server.Users;
import com.belvoro.waterplatform.utils.SharedPreferenceUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The shop tests' own helpers. */
final class Shop {

    private static final List<ActivityController<?>> STARTED = new ArrayList<>();
    private static int count;

    private Shop() {
    }

    /** A fresh customer (type 1), logged in the way the login screens leave the phone. */
    static Users.User customer() {
        Users.User user = TestSupport.backend().users.add("1378008" + String.format("%04d", ++count), "abc123", "1");
        SharedPreferenceUtil.SaveData("userId", user.userId);
        SharedPreferenceUtil.SaveData("userType", user.type);
        SharedPreferenceUtil.SaveData("phone", user.phone);
        return user;
    }

    static Store.Address address(Users.User user, String name, boolean isDefault) {
        Store store = TestSupport.backend().store;
        Store.Address address = new Store.Address();
        address.adsId = store.nextId();
        address.userId = user.userId;
        address.name = name;
        address.phone = user.phone;
        address.adsDetails = "北京市朝阳区" + name + "家";
        address.isDefult = isDefault ? "1" : "0";
        synchronized (store) {
            store.addresses.add(address);
        }
        return address;
    }

    /** One year-card package of the kind (shop.json cardKinds) bought by the user. */
    static void card(Users.User user, String kind) {
        Store store = TestSupport.backend().store;
        Store.Card card = new Store.Card();
        card.userId = user.userId;
        card.cardType = kind;
        card.cardNumber = 1;
        synchronized (store) {
            store.cards.add(card);
        }
    }

    /** Starts a screen; closeAll() ends it again, so it leaves EventBus. */
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        STARTED.add(controller);
        return controller.get();
    }

    /** Lets answers on their way arrive first: the app's callbacks touch their screen unchecked. */
    static void closeAll() {
        TestSupport.runFor(300);
        for (ActivityController<?> controller : STARTED) {
            controller.close();
        }
        STARTED.clear();
    }

    /** MainActivity on its home tab, once the home page (and, logged in, the mine tab) has its answer. */
    static MainActivity main() {
        final MainActivity main = start(MainActivity.class, new Intent());
        shows(main, R.id.tv_home_waterTitle, "天然矿泉水 18.9L");
        for (final Fragment mine : main.getSupportFragmentManager().getFragments()) {
            if (mine instanceof FourFragment && !SharedPreferenceUtil.getStringData("userId").isEmpty()) {
                TestSupport.waitFor(new TestSupport.Condition() {
                    @Override
                    public boolean holds() {
                        return ((TextView) mine.getView().findViewById(R.id.userCode)).getText().toString().startsWith("邀请码");
                    }
                });
            }
        }
        // The recruit tab opens the scanner as it is created: not ours.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }

    /** Waits for the next screen the app starts. */
    static Intent started() {
        final Intent[] next = new Intent[1];
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                next[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return next[0] != null;
            }
        });
        return next[0];
    }

    static void toast(final String text) {
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** Taps a view; butterknife takes one tap at a time, until the main looper has run. */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits until the view shows the text. */
    static void shows(final Activity activity, final int id, final String text) {
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return text.equals(text(activity, id));
            }
        });
    }

    static TestSupport.Condition visible(final Activity activity, final int id, final int visibility) {
        return new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return activity.findViewById(id).getVisibility() == visibility;
            }
        };
    }

    /** Waits until the list holds that many rows. */
    static void rows(final RecyclerView list, final int count) {
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return list.getAdapter().getItemCount() == count;
            }
        });
    }

    /** The app's popup shown last. */
    static PopupWindow popup() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static View inPopup(int id) {
        return popup().getContentView().findViewById(id);
    }

    /** The row view at a position, after the list has been laid out. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Picks the first delivery time in SyncDialog. */
    static void pickTime(Activity activity, int button) {
        click(activity, button);
        row((RecyclerView) inPopup(R.id.pw_sync_rv), 0).findViewById(R.id.tv_sync_adapter).performClick();
    }

    static int asked(Backend backend, String path) {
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

    static void waitAsked(final Backend backend, final String path, final int before) {
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return asked(backend, path) > before;
            }
        });
    }
}
