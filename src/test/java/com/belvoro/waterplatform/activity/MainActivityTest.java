/*
 * Checks that each bottom tab of MainActivity shows its own fragment and that a goHome event on
 * EventBus brings back the home fragment. The visible helper finds the single shown fragment from
 * the app's fragment package, ignoring fragments that Glide adds, and fails if two tab fragments
 * are shown at once.
 */
package com.belvoro.waterplatform.activity;

import android.support.v4.app.Fragment;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.TestSupport;
import com.belvoro.waterplatform.bean.MessageEventBean;
import com.belvoro.waterplatform.fragment.FourFragment;
import com.belvoro.waterplatform.fragment.HomeFragment;
import com.belvoro.waterplatform.fragment.ThreeFragment;
import com.belvoro.waterplatform.fragment.TwoFragment;
import com.belvoro.waterplatform.utils.SharedPreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void tearDown() {
        TestSupport.closeAll();
    }

    @Test
    public void eachTabShowsItsFragmentAndGoHomeReturnsToTheFirst() {
        TestSupport.backend();
        // Saved before the activity starts, so the screen runs as a type-1 user.
        SharedPreferenceUtil.SaveData("userType", "1");
        MainActivity activity = TestSupport.start(MainActivity.class, null);
        int[] tabs = {R.id.main_tab_home, R.id.main_tab_team, R.id.main_tab_recruit, R.id.main_tab_mine};
        Class<?>[] shown = {HomeFragment.class, TwoFragment.class, ThreeFragment.class, FourFragment.class};
        // Tab i must show fragment i; the 100 ms run lets the fragment transaction take effect
        // before the check.
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            TestSupport.runFor(100);
            assertEquals(shown[i], visible(activity));
        }
        // The goHome message is posted on the default EventBus while the last tab is showing.
        EventBus.getDefault().post(new MessageEventBean("goHome"));
        TestSupport.runFor(100);
        assertEquals(HomeFragment.class, visible(activity));
    }

    /** The one tab fragment shown (Glide adds fragments of its own, which are not tabs). */
    private static Class<?> visible(MainActivity activity) {
        Class<?> found = null;
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            // Only fragments whose class lives in a package ending in ".fragment" count. Finding a
            // second such visible fragment fails the assertEquals(null, found) check.
            if (!fragment.isHidden() && fragment.getClass().getPackage().getName().endsWith(".fragment")) {
                assertEquals(null, found);
                found = fragment.getClass();
            }
        }
        return found;
    }
}
