package com.belvoro.waterplatform.mine;

import android.content.Intent;
import android.support.v4.app.Fragment;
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
        Mine.closeAll();
    }

    @Test
    public void aPartnerSeesNameCodeBadgesBossRowsAndQrCodeAndOpensTheAccount() {
        Users.User me = Mine.login("4");
        me.name = "合伙人老李";
        unpaidOrder(me);
        MainActivity main = main();
        final View mine = mineTab(main);
        waitForName(mine, "合伙人老李");
        assertEquals("邀请码：" + me.inviteCode, Mine.text(mine, R.id.userCode));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.wait_pay_fl).getVisibility());
        assertEquals("1", Mine.text(mine, R.id.wait_pay_tv));
        assertEquals(View.GONE, mine.findViewById(R.id.sure_send_fl).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.boss_ll).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.water_workers_ll).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.mine_my_qr_ll).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.mine_apply_people_ll).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.mine_apply_custom_ll).getVisibility());

        Mine.click(mine.findViewById(R.id.mine_account_ll));
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(MyAccountActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aWaterWorkerAwaitingCertificationSeesTheWorkerRowsButNotTheCentre() {
        Users.User me = Mine.login("6");
        me.isCertification = 1;
        MainActivity main = main();
        View mine = mineTab(main);
        waitForName(mine, me.name);
        assertEquals(View.GONE, mine.findViewById(R.id.boss_ll).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.water_workers_ll).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.mine_my_qr_ll).getVisibility());
        assertEquals("审核中", Mine.text(mine, R.id.water_workers_apply_tv));
        Mine.click(mine.findViewById(R.id.water_workers_apply_ll));
        assertEquals("审核中", ShadowToast.getTextOfLatestToast());
        Mine.click(mine.findViewById(R.id.water_workers_center_ll));
        assertEquals("请先进行送水工认证", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the 我的 tab and answers FourFragment's view. */
    /** MainActivity, its AMap weather kept on this machine. */
    static MainActivity main() {
        return Mine.start(MainActivity.class, null);
    }

    static View mineTab(MainActivity main) {
        Mine.click(main, R.id.main_tab_mine);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FourFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no FourFragment");
    }

    static void waitForName(final View mine, final String name) {
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return name.equals(Mine.text(mine, R.id.userName));
            }
        });
    }

    private static void unpaidOrder(Users.User user) {
        Store store = TestSupport.backend().store;
        Store.Order order = new Store.Order();
        order.orderId = store.nextId();
        order.orderCode = "DD" + System.nanoTime();
        order.userId = user.userId;
        order.goodsId = "1";
        order.goodName = "桶装水";
        order.goodImgUrl = "files/goods1.png";
        order.goodPrice = 12;
        order.goodNumber = 1;
        order.totalMoney = 12;
        order.address = new Store.Address();
        order.address.name = user.name;
        order.address.phone = user.phone;
        order.address.adsDetails = "北京市朝阳区幸福路1号";
        synchronized (store) {
            store.orders.add(order);
        }
    }
}
