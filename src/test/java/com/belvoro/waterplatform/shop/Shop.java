package com.belvoro.waterplatform.shop;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.TestSupport;
import com.belvoro.waterplatform.activity.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The shop tests' own helpers: the home page opened, a delivery time picked. */
final class Shop {

    private Shop() {
    }

    /** MainActivity on its home tab, once the home page has its answer. */
    static MainActivity main() {
        MainActivity main = TestSupport.start(MainActivity.class, new Intent());
        TestSupport.waitForText(main, R.id.tv_home_waterTitle, "天然矿泉水 18.9L");
        // The recruit tab opens the scanner as it is created: not ours.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }

    /** Picks the first delivery time in SyncDialog. */
    static void pickTime(Activity activity, int button) {
        TestSupport.click(activity, button);
        TestSupport.row((RecyclerView) TestSupport.inPopup(R.id.pw_sync_rv), 0).findViewById(R.id.tv_sync_adapter).performClick();
    }
}
