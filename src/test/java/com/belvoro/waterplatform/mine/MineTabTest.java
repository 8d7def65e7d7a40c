/*
 * Checks the mine tab inside MainActivity for two user types, reading FourFragment's view after
 * the tab is clicked. Each test logs in with a type code and adjusts the returned Users.User
 * (name, certification flag, a seeded order) before MainActivity starts. It then waits for the
 * user name to show before asserting row visibility, badge text and toasts. The static helpers
 * main and mineTab are also used by ApplyTypeTest.
 */
package com.belvoro.waterplatform.mine;

import android.content.Intent;
import android.view.View;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.TestSupport;
import com.belvoro.waterplatform.activity.MainActivity;
import com.belvoro.waterplatform.activity.mine.MyAccountActivity;
import com.belvoro.waterplatform.fragment.FourFragment;
import com.belvoro.waterplatform.server.Store;
import com.belvoro.waterplatform.server.Users;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** J28: the "mine" tab (FourFragment): my name, code, order badges and the sections of my user type. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @After
    public void close() {
        TestSupport.closeAll();
    }

    @Test
    public void aPartnerSeesNameCodeBadgesBossRowsAndQrCodeAndOpensTheAccount() {
        Users.User me = TestSupport.login("4");
        me.name = "合伙人老李";
        // The seeded order is expected to show as the count "1" on the unpaid badge, with the
        // sure-send badge left GONE.
        unpaidOrder(me);
        MainActivity main = main();
        View mine = mineTab(main);
        TestSupport.waitForText(mine, R.id.userName, "合伙人老李");
        assertEquals("邀请码：" + me.inviteCode, TestSupport.text(mine, R.id.userCode));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.wait_pay_fl).getVisibility());
        assertEquals("1", TestSupport.text(mine, R.id.wait_pay_tv));
        assertEquals(View.GONE, mine.findViewById(R.id.sure_send_fl).getVisibility());
        // For type "4" the boss rows and the QR row show and both apply rows are hidden. Type "6"
        // below gets the opposite on the boss, worker and QR rows.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.boss_ll).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.water_workers_ll).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.mine_my_qr_ll).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.mine_apply_people_ll).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.mine_apply_custom_ll).getVisibility());

        TestSupport.click(mine.findViewById(R.id.mine_account_ll));
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(MyAccountActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aWaterWorkerAwaitingCertificationSeesTheWorkerRowsButNotTheCentre() {
        Users.User me = TestSupport.login("6");
        // isCertification = 1 makes the apply row read 审核中. Both worker rows then answer a click
        // with a toast.
        me.isCertification = 1;
        MainActivity main = main();
        View mine = mineTab(main);
        TestSupport.waitForText(mine, R.id.userName, me.name);
        assertEquals(View.GONE, mine.findViewById(R.id.boss_ll).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.water_workers_ll).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.mine_my_qr_ll).getVisibility());
        assertEquals("审核中", TestSupport.text(mine, R.id.water_workers_apply_tv));
        TestSupport.click(mine.findViewById(R.id.water_workers_apply_ll));
        assertEquals("审核中", ShadowToast.getTextOfLatestToast());
        TestSupport.click(mine.findViewById(R.id.water_workers_center_ll));
        assertEquals("请先进行送水工认证", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAnswerAfterTheScreenClosedIsDropped() {
        TestSupport.login("4");
        // Passes the mine tab and the userCenter request path to the shared check for answers that
        // arrive after MainActivity has closed.
        TestSupport.closeMainBeforeTheAnswer(R.id.main_tab_mine, "userManager/userCenter");
    }

    /** MainActivity, its AMap weather kept on this machine. */
    static MainActivity main() {
        return TestSupport.start(MainActivity.class, null);
    }

    /** Opens the 我的 tab and answers FourFragment's view. */
    static View mineTab(MainActivity main) {
        TestSupport.click(main, R.id.main_tab_mine);
        // The tab click comes first, and the view of the FourFragment found by class is returned
        // for callers to search for rows.
        return TestSupport.fragment(main, FourFragment.class).getView();
    }

    private static void unpaidOrder(Users.User user) {
        // Adds one 桶装水 order at 12 for the user. The address is filled from the user's own name
        // and phone.
        Store.Order order = TestSupport.order(user, "1", "桶装水", 1, 12);
        order.address = new Store.Address();
        order.address.name = user.name;
        order.address.phone = user.phone;
        order.address.adsDetails = "北京市朝阳区幸福路1号";
    }
}
