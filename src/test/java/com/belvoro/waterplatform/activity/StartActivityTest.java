package com.belvoro.waterplatform.activity;

import android.content.Intent;

import com.belvoro.waterplatform.TestSupport;
import com.belvoro.waterplatform.server.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void asksForTheStartPictureAndOpensMainAfterTwoSeconds() {
        final Backend backend = TestSupport.backend();
        Robolectric.buildActivity(StartActivity.class).setup();
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return backend.requests.contains("api/userManager/getStartPic");
            }
        });
        TestSupport.runFor(1000);
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        TestSupport.runFor(1200);
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(next != null);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
