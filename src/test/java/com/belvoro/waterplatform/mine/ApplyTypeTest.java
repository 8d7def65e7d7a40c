/*
 * Drives the identity-upgrade screen from the mine tab of MainActivity through two confirm clicks,
 * checking the backend Store after each one. The test logs in as user "1" and follows the started
 * intent into ApplyTypeActivity. It then compares that user's Store.Upgrade record against a fixed
 * identity, pay type and amount. The helper upgrade fails if more than one record matches, so a
 * second click that added a record would break the test.
 */
package com.belvoro.waterplatform.mine;

import android.content.Intent;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.TestSupport;
import com.belvoro.waterplatform.activity.ApplyTypeActivity;
import com.belvoro.waterplatform.activity.MainActivity;
import com.belvoro.waterplatform.server.Store;
import com.belvoro.waterplatform.server.Users;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** J41: apply for an identity upgrade (ApplyTypeActivity) and pay for it; the payment runs up to the WeChat SDK. */
@RunWith(RobolectricTestRunner.class)
public class ApplyTypeTest {

    @After
    public void close() {
        TestSupport.closeAll();
    }

    @Test
    public void appliesToBecomeAMakerAndPaysByWeChatAgainWithoutApplyingTwice() {
        final Users.User me = TestSupport.login("1");
        MainActivity main = MineTabTest.main();
        TestSupport.click(MineTabTest.mineTab(main).findViewById(R.id.mine_apply_custom_ll));
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(ApplyTypeActivity.class.getName(), next.getComponent().getClassName());
        ApplyTypeActivity apply = TestSupport.start(ApplyTypeActivity.class, next);
        assertEquals("申请创客", TestSupport.text(apply, R.id.base_activity_title_text));

        // The request count taken before the click is the baseline handed to waitForRequest. After
        // the second click the baseline becomes paid + 1, because the first click's request is
        // already counted.
        int paid = TestSupport.asked("homeCenter/shengjizhifu");
        TestSupport.click(apply, R.id.tv_applyType_confirm);
        TestSupport.waitForRequest("homeCenter/shengjizhifu", paid);
        TestSupport.runFor(500);
        Store.Upgrade upgrade = upgrade(me);
        assertEquals("5", upgrade.identity);
        assertEquals("2", upgrade.payType);
        assertEquals(158, upgrade.money, 0.001);
        TestSupport.click(apply, R.id.tv_applyType_confirm);
        TestSupport.waitForRequest("homeCenter/shengjizhifu", paid + 1);
        TestSupport.runFor(500);
        // Equality with the record read after the first click, together with the single-match
        // check in upgrade, shows that the second payment reused the existing application.
        assertEquals(upgrade, upgrade(me));
        // The payment never completes here: I stay 普通用户 and the screen waits for ConfirmEvent("finish").
        assertEquals("1", me.type);
        assertFalse(apply.isFinishing());
    }

    /** My only application. */
    private static Store.Upgrade upgrade(Users.User user) {
        Store store = TestSupport.backend().store;
        Store.Upgrade found = null;
        // Reads under the store's monitor, the same lock that fund in MyAccountTest takes when it
        // adds records.
        synchronized (store) {
            for (Store.Upgrade upgrade : store.upgrades) {
                if (upgrade.userId.equals(user.userId)) {
                    // A second match for the same user fails here instead of overwriting found;
                    // null is returned when the user has no application.
                    assertEquals(null, found);
                    found = upgrade;
                }
            }
        }
        return found;
    }
}
