package com.belvoro.waterplatform;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.belvoro.waterplatform.activity.MainActivity;
import com.belvoro.waterplatform.server.Backend;
import com.belvoro.waterplatform.server.Store;
import com.belvoro.waterplatform.server.Users;
import com.belvoro.waterplatform.utils.SharedPreferenceUtil;
import com.squareup.okhttp.Dispatcher;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.request.RequestCall;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shared by the tests: the backend stand-in and what the tests put into it, screens started and closed again,
 * taps and typing, and waiting for the app's network answers.
 */
public final class TestSupport {

    private static final List<ActivityController<?>> STARTED = new ArrayList<>();
    private static int phones;

    private TestSupport() {
    }

    public interface Condition {
        boolean holds();
    }

    /**
     * The stand-in server; call it before any app class reads MyUrl. It also turns butterknife's click debounce back
     * on: that flag is static, so a test that ended right after a tap would leave every later tap ignored.
     */
    public static Backend backend() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return server();
    }

    private static Backend server() {
        try {
            return Backend.shared();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper, letting real time pass for the network, until the condition holds (10 s at most). */
    public static void waitFor(Condition condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Lets the app's clock and the network run for the given time. */
    public static void runFor(long millis) {
        for (long passed = 0; passed < millis; passed += 20) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** A mobile number no account has yet. */
    public static String newPhone() {
        return String.format("137%08d", ++phones);
    }

    /** A fresh account of the given type in the stand-in, password abc123. */
    public static Users.User user(String type) {
        return backend().users.add(newPhone(), "abc123", type);
    }

    /** A fresh account of the given type, signed in on the phone the way the login screens leave it. */
    public static Users.User login(String type) {
        Users.User user = user(type);
        SharedPreferenceUtil.SaveData("userId", user.userId);
        SharedPreferenceUtil.SaveData("userType", type);
        SharedPreferenceUtil.SaveData("phone", user.phone);
        return user;
    }

    /** An order of the user's put straight into the stand-in, unpaid and without an address. */
    public static Store.Order order(Users.User user, String goodsId, String goodName, int number, double price) {
        Store store = backend().store;
        Store.Order order = new Store.Order();
        order.orderId = store.nextId();
        order.orderCode = "DD" + System.nanoTime();
        order.userId = user.userId;
        order.goodsId = goodsId;
        order.goodName = goodName;
        order.goodImgUrl = "files/goods1.png";
        order.goodPrice = price;
        order.goodNumber = number;
        order.totalMoney = price * number;
        synchronized (store) {
            store.orders.add(order);
        }
        return order;
    }

    public static Store.Address address(Users.User user, String name, boolean isDefault) {
        Store store = backend().store;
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
    public static Store.Card card(Users.User user, String kind) {
        Store store = backend().store;
        Store.Card card = new Store.Card();
        card.userId = user.userId;
        card.cardType = kind;
        card.cardNumber = 1;
        synchronized (store) {
            store.cards.add(card);
        }
        return card;
    }

    /** An experience ticket of the user's: 4 buckets and a machine. */
    public static Store.Ticket ticket(Users.User user, boolean used) {
        Store store = backend().store;
        Store.Ticket ticket = new Store.Ticket();
        ticket.mtyid = store.nextId();
        ticket.userId = user.userId;
        ticket.name = "体验券";
        ticket.content = "4桶水+常温机1台";
        ticket.money = 158;
        ticket.tongshu = 4;
        ticket.jishu = 1;
        ticket.used = used;
        synchronized (store) {
            store.tickets.add(ticket);
        }
        return ticket;
    }

    /** Starts a screen with the intent its caller sends (null: none); closeAll() ends it again. */
    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        STARTED.add(controller);
        return controller.get();
    }

    /**
     * Lets every answer on its way land first (the app's callbacks touch their screen unchecked: a late answer to a
     * destroyed MainActivity crashes Glide), then closes the screens start() opened, so none stays on EventBus.
     */
    public static void closeAll() {
        try {
            settle();
            for (ActivityController<?> controller : STARTED) {
                controller.close();
            }
        } finally {
            STARTED.clear();
        }
    }

    /** Waits until every request the app made is answered and the answers taken in. */
    private static void settle() {
        final Dispatcher calls = ReflectionHelpers.<OkHttpClient>getStaticField(RequestCall.class, "CLIENT").getDispatcher();
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                // A finished call has posted its answer; one taken in may start another call.
                boolean none = calls.getRunningCallCount() + calls.getQueuedCallCount() == 0;
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                return none && calls.getRunningCallCount() + calls.getQueuedCallCount() == 0;
            }
        });
    }

    public static Intent nextStarted() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the next screen the app starts. */
    public static Intent started() {
        final Intent[] next = new Intent[1];
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                next[0] = nextStarted();
                return next[0] != null;
            }
        });
        return next[0];
    }

    public static void waitForFinishing(final Activity activity) {
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return activity.isFinishing();
            }
        });
    }

    /** A tap, then the main looper run as after a real one (butterknife takes the next tap only then). */
    public static void click(View view) {
        view.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Scrolls the list to its end and pulls it up there, as a finger does it: its refresh layout loads more. */
    public static void pullUpList(RecyclerView list) {
        list.scrollBy(0, 100000);
        pullUp((View) list.getParent());
    }

    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits until the view of that id under root shows the text. */
    public static void waitForText(final View root, final int id, final String text) {
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return text.equals(text(root, id));
            }
        });
    }

    public static void waitForText(Activity activity, int id, String text) {
        waitForText(activity.getWindow().getDecorView(), id, text);
    }

    public static Condition visible(final Activity activity, final int id, final int visibility) {
        return new Condition() {
            @Override
            public boolean holds() {
                return activity.findViewById(id).getVisibility() == visibility;
            }
        };
    }

    /** The row view at a position, after the list has been laid out. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits until the list holds that many rows. */
    public static void waitForRows(final RecyclerView list, final int rows) {
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return list.getAdapter() != null && list.getAdapter().getItemCount() == rows;
            }
        });
    }

    /** The activity's fragment of that class (MainActivity adds a tab's when the tab is first shown). */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> kind) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(fragment)) {
                return kind.cast(fragment);
            }
        }
        throw new AssertionError("no " + kind.getSimpleName());
    }

    public static void waitForToast(final String text) {
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** The app's popup (PayPswDialog, popupwindow.Dialog, DialogTip, SelectSex, ...) shown last. */
    public static PopupWindow popup() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    public static View inPopup(int id) {
        return popup().getContentView().findViewById(id);
    }

    /** Presses 确定 on the confirm popup (popupwindow.Dialog) shown last. */
    public static void confirm() {
        inPopup(R.id.pw_dialog_confirm).performClick();
    }

    /** Types the pay password into the PayPswDialog shown last and commits it. */
    public static void payPassword(String password) {
        type(popup().getContentView(), R.id.pw_pay_psw_et, password);
        click(inPopup(R.id.pw_pay_psw_commit));
    }

    /**
     * Taps the region field until its picker opens (the regions load first), takes the picker's first entries and
     * returns the names it showed.
     */
    public static List<String> pickFirstRegion(final Activity activity, final int field) {
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                click(activity, field);
                return ShadowAlertDialog.getLatestAlertDialog() != null;
            }
        });
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        List<String> shown = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), shown);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        return shown;
    }

    /** A pull up on a refresh layout whose list is at its end, as a finger does it (a load-more). */
    public static void pullUp(View layout) {
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 600, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 10, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    /** Taps the region field (its regions loaded) and picks the entries at these places, wheel by wheel. */
    public static void pickRegion(Activity activity, int field, int... places) {
        click(activity, field);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        wheels(picker.getWindow().getDecorView(), wheels);
        for (int i = 0; i < places.length; i++) {
            // As a finger turns it: the wheel tells its listener, and the next wheel follows.
            ReflectionHelpers.callInstanceMethod(wheels.get(i), "setValueInternal",
                    ReflectionHelpers.ClassParameter.from(int.class, places[i]),
                    ReflectionHelpers.ClassParameter.from(boolean.class, true));
        }
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static void wheels(View view, List<NumberPicker> wheels) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }

    private static void collect(View view, List<String> shown) {
        if (view instanceof NumberPicker) {
            NumberPicker wheel = (NumberPicker) view;
            shown.add(wheel.getDisplayedValues()[wheel.getValue()]);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }

    /** How often the app has asked the stand-in for the path (without "api/"). */
    public static int asked(String path) {
        Backend backend = server();
        synchronized (backend.requests) {
            return Collections.frequency(backend.requests, "api/" + path);
        }
    }

    /** Runs the step while the stand-in answers the path (without "api/") with this endpoint, then puts its own back. */
    public static void whileAnswering(String path, Backend.Endpoint endpoint, Runnable step) {
        Backend backend = server();
        Backend.Endpoint own = backend.endpoint(path);
        backend.on(path, endpoint);
        try {
            step.run();
        } finally {
            backend.on(path, own);
        }
    }

    /** An endpoint that breaks, so the server answers with an error status. */
    public static final Backend.Endpoint BROKEN = new Backend.Endpoint() {
        @Override
        public Object handle(Backend.Call call) {
            throw new IllegalStateException("server error");
        }
    };

    /** The stand-in's regions with one more city, 广东省's third (东莞市), that has no districts. */
    public static final Backend.Endpoint REGIONS_WITH_A_CITY_WITHOUT_DISTRICTS = new Backend.Endpoint() {
        @Override
        public Object handle(Backend.Call call) {
            JSONArray provinces = Backend.data("account").getJSONArray("provinceList");
            provinces.getJSONObject(2).getJSONArray("cityList").add(Backend.map("cityId", "441900", "city", "东莞市",
                    "districtList", new ArrayList<>()));
            return Backend.ok(Backend.map("provinceList", provinces));
        }
    };

    /** Waits until the app has asked for the path more often than before, and every answer has been taken in. */
    public static void waitForRequest(final String path, final int before) {
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return asked(path) > before;
            }
        });
        settle();
    }

    /** The app's next request for the path (without "api/") fails as with no network. */
    public static void failNext(String path) {
        nextRequest(path, 0);
    }

    /** The app's next request for the path (without "api/") gets its answer only after that many ms. */
    public static void answerLate(String path, long millis) {
        nextRequest(path, millis);
    }

    private static void nextRequest(final String path, final long millis) {
        final List<Interceptor> interceptors = ReflectionHelpers.<OkHttpClient>getStaticField(RequestCall.class, "CLIENT").interceptors();
        synchronized (interceptors) {
            interceptors.add(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    boolean mine;
                    synchronized (interceptors) {
                        mine = chain.request().urlString().endsWith("/" + path) && interceptors.remove(this);
                    }
                    if (!mine) {
                        return chain.proceed(chain.request());
                    }
                    if (millis == 0) {
                        throw new IOException("no network");
                    }
                    try {
                        Thread.sleep(millis);
                    } catch (InterruptedException e) {
                        throw new IOException(e);
                    }
                    return chain.proceed(chain.request());
                }
            });
        }
    }

    /** MainActivity with the tab shown, closed while the answer to its request for the path is on its way, which then comes. */
    public static void closeMainBeforeTheAnswer(int tab, String path) {
        answerLate(path, 500);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), tab);
        main.pause().stop().destroy();
        runFor(1000);
    }
}
