package com.belvoro.waterplatform.server;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

/**
 * The start: plays the phone's part. Starts the backend stand-in, boots Robolectric, launches the manifest's
 * LAUNCHER activity, lets the splash run, and prints what the screen then shows.
 */
public class Launcher {

    public static void main(String[] args) throws Exception {
        Backend backend = Backend.shared();
        System.out.println("backend stand-in at " + backend.host());
        Result result = JUnitCore.runClasses(Phone.class);
        for (org.junit.runner.notification.Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Phone {

        @Test
        public void start() throws Exception {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
            launcher.setClassName(RuntimeEnvironment.getApplication(), found.get(0).activityInfo.name);
            Activity activity = Robolectric.buildActivity(
                    Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class), launcher).setup().get();
            System.out.println("launched " + activity.getClass().getSimpleName());
            long end = System.currentTimeMillis() + 2500;
            Intent next = null;
            while (next == null && System.currentTimeMillis() < end) {
                Thread.sleep(50);
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
                next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (next == null) {
                throw new AssertionError("the launcher opened no next screen");
            }
            Activity shown = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            end = System.currentTimeMillis() + 3000;
            while (System.currentTimeMillis() < end) {
                Thread.sleep(50);
                Shadows.shadowOf(Looper.getMainLooper()).idle();
            }
            System.out.println("now showing " + shown.getClass().getSimpleName() + ":");
            print(shown.getWindow().getDecorView(), "  ");
        }

        private static void print(View view, String indent) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println(indent + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    print(group.getChildAt(i), indent);
                }
            }
        }
    }
}
