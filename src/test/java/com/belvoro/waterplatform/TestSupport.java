package com.belvoro.waterplatform;

import android.os.Looper;

import com.belvoro.waterplatform.server.Backend;

import org.robolectric.Shadows;

import butterknife.internal.DebouncingOnClickListener;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;

/** Shared by the tests: the backend stand-in, and waiting for the app's network answers. */
public final class TestSupport {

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
            return Backend.shared();
        } catch (IOException | ReflectiveOperationException e) {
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
}
