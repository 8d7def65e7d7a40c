/*
 * Tests the splash screen. It asks for the start picture and opens MainActivity no earlier than
 * one second and no later than 2.2 seconds after that request. The picture's answer may arrive
 * after the splash has been destroyed, and this must not break anything.
 */
package com.belvoro.waterplatform.activity;

import android.content.Intent;

import com.belvoro.waterplatform.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @After
    public void tearDown() {
        TestSupport.closeAll();
    }

    @Test
    public void asksForTheStartPictureAndOpensMainAfterTwoSeconds() {
        TestSupport.backend();
        TestSupport.start(StartActivity.class, null);
        TestSupport.waitForRequest("userManager/getStartPic", 0);
        // After 1000 ms nothing has started yet; after a further 1200 ms MainActivity must have
        // been started.
        TestSupport.runFor(1000);
        assertNull(TestSupport.nextStarted());
        TestSupport.runFor(1200);
        Intent next = TestSupport.nextStarted();
        assertTrue(next != null);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aPictureThatComesAfterTheSplashWasLeftIsDropped() {
        TestSupport.backend();
        int asked = TestSupport.asked("userManager/getStartPic");
        // A slow network: the picture's answer comes only after the user has left the splash.
        TestSupport.answerLate("userManager/getStartPic", 500);
        Robolectric.buildActivity(StartActivity.class).setup().pause().stop().destroy();
        // Waiting for the request lets the late answer reach the destroyed screen; the test passes
        // if handling it throws nothing.
        TestSupport.waitForRequest("userManager/getStartPic", asked);
    }
}
