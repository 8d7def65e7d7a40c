package com.belvoro.waterplatform.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.TestSupport;
import com.belvoro.waterplatform.server.Users;
import com.belvoro.waterplatform.utils.SharedPreferenceUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Helpers of the account tests: screens, fresh phone numbers, a signed-in user and the SMS code the stand-in prints. */
final class Accounts {

    private static final Random RANDOM = new Random();
    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    private Accounts() {
    }

    static String newPhone() {
        return "13" + String.format("%09d", RANDOM.nextInt(1000000000));
    }

    /** An account in the stand-in (password abc123), signed in on the phone the way the login screens leave it. */
    static Users.User signedIn() {
        Users.User user = TestSupport.backend().users.add(newPhone(), "abc123", "1");
        SharedPreferenceUtil.SaveData("userId", user.userId);
        SharedPreferenceUtil.SaveData("userType", user.type);
        SharedPreferenceUtil.SaveData("phone", user.phone);
        return user;
    }

    /** Starts a screen with the intent its caller sends; closeAll() ends it again, so it leaves EventBus. */
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        STARTED.add(controller);
        return controller.get();
    }

    static void closeAll() {
        for (ActivityController<?> controller : STARTED) {
            controller.close();
        }
        STARTED.clear();
    }

    static Intent nextStarted() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the next screen the app starts. */
    static Intent started() {
        final Intent[] next = new Intent[1];
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                next[0] = nextStarted();
                return next[0] != null;
            }
        });
        return next[0];
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    static void toast(final String text) {
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    static void finished(final Activity activity) {
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return activity.isFinishing();
            }
        });
    }

    /** Taps 获取验证码, reads the code the stand-in's SMS gateway prints on the console for the phone, waits for the answer. */
    static String smsCode(Activity activity, String phone) {
        final PrintStream console = System.out;
        final ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                console.write(b);
                printed.write(b);
            }
        }, true));
        try {
            click(activity, R.id.forget_pwd_get_code_btn);
            final Pattern sms = Pattern.compile(phone + "\\D+(\\d{6})");
            TestSupport.waitFor(new TestSupport.Condition() {
                @Override
                public boolean holds() {
                    return sms.matcher(printed.toString()).find();
                }
            });
            Matcher matcher = sms.matcher(printed.toString());
            matcher.find();
            toast("验证码已发送");
            return matcher.group(1);
        } finally {
            System.setOut(console);
        }
    }

    /** Opens the region picker once the list has loaded, takes its first entries and returns the names it showed. */
    static List<String> pickFirstRegion(final Activity activity) {
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                click(activity, R.id.register_city_tv);
                return ShadowAlertDialog.getLatestAlertDialog() != null;
            }
        });
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        List<String> shown = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), shown);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return shown;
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
}
