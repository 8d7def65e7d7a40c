/*
 * Robolectric tests of WorkerCentralActivity, the worker's order centre, with the grab hall on tab
 * "6" and the worker's own orders on tab "7", plus its detail screen, its scanner and the mine-tab
 * entry to it. Orders are seeded through Staff and, to play other users' actions, changed directly
 * on the Store.Order objects. Most steps end in a confirm dialog, a toast and a check of the
 * order's workerId, songshuistate or workerDeleted. A request count read with asked before an
 * action lets waitForRequest wait for the reload that action sets off.
 */
package com.belvoro.waterplatform.staff;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.TestSupport;
import com.belvoro.waterplatform.activity.MainActivity;
import com.belvoro.waterplatform.activity.mine.ScanActivity;
import com.belvoro.waterplatform.activity.mine.WorkerCentralActivity;
import com.belvoro.waterplatform.activity.mine.WorkerCentralDetailsActivity;
import com.belvoro.waterplatform.fragment.mine.WorkerCentralFragment;
import com.belvoro.waterplatform.server.Store;
import com.belvoro.waterplatform.server.Users;
import com.google.zxing.client.android.Intents;
import com.google.zxing.integration.android.IntentIntegrator;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WorkerCentralActivityTest {

    @After
    public void tearDown() {
        TestSupport.closeAll();
    }

    @Test
    public void grabsAnOrderInTheHallDeliversItFromItsDetailAndClearsItOnceConfirmed() {
        TestSupport.backend();
        Users.User me = TestSupport.login("3");
        Store.Order order = Staff.order(Staff.user("1", ""), "1", 2, 24, 3);
        WorkerCentralActivity activity = TestSupport.start(WorkerCentralActivity.class, null);
        TestSupport.runFor(100);
        // Tab "6" is the hall of orders open to grab.
        RecyclerView hall = Staff.tab(activity, "6");
        Staff.waitForAtLeast(hall, 1);
        View row = TestSupport.row(hall, 0);
        assertEquals("订单号 : " + order.orderCode, TestSupport.text(row, R.id.item_tv_workerCentral_orderNum));
        assertEquals("抢单", TestSupport.text(row, R.id.item_tv_workerCentral_buttom));
        row.findViewById(R.id.item_tv_workerCentral_buttom).performClick();
        TestSupport.confirm();
        TestSupport.waitForToast("抢单成功");
        // The grab assigns me and sets songshuistate to 1.
        assertEquals(me.userId, order.workerId);
        assertEquals(1, order.songshuistate);

        // The grabbed order now appears on tab "7" with the deliver button.
        RecyclerView mine = Staff.tab(activity, "7");
        Staff.waitForAtLeast(mine, 1);
        row = TestSupport.row(mine, 0);
        assertEquals("送达", TestSupport.text(row, R.id.item_tv_workerCentral_buttom));
        row.findViewById(R.id.item_llayout_workerCentral).performClick();
        Intent detailIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(order.orderId, detailIntent.getStringExtra("orderId"));
        WorkerCentralDetailsActivity detail = TestSupport.start(WorkerCentralDetailsActivity.class, detailIntent);
        TestSupport.waitForText(detail, R.id.tv_workerCentralDetails_state, "进行中");
        assertEquals("付款方式:余额", TestSupport.text(detail, R.id.tv_workerCentralDetails_payWay));
        TestSupport.click(detail, R.id.tv_workerCentralDetails_buttom);
        // Counted after the click but before confirming, so the wait below sees the reload that
        // delivery sets off.
        int asked = TestSupport.asked("userManager/myOrder");
        TestSupport.confirm();
        TestSupport.waitForToast("送达成功");
        assertTrue(detail.isFinishing());
        assertEquals(2, order.songshuistate);
        TestSupport.waitForRequest("userManager/myOrder", asked);

        // The customer confirms receipt; a pull on my orders shows the order done.
        order.orderStates = 4;
        order.songshuistate = 3;
        asked = TestSupport.asked("userManager/myOrder");
        // The list's parent is the pull-to-refresh view; pulling it reloads my orders with the
        // changed states.
        Staff.pull(((View) mine.getParent()));
        TestSupport.waitForRequest("userManager/myOrder", asked);
        // With orderStates 4 and songshuistate 3 the button turns into delete.
        assertEquals("删除", TestSupport.text(TestSupport.row(mine, 0), R.id.item_tv_workerCentral_buttom));
        TestSupport.row(mine, 0).findViewById(R.id.item_tv_workerCentral_buttom).performClick();
        TestSupport.confirm();
        TestSupport.waitForToast("删除成功");
        assertTrue(order.workerDeleted);
    }

    @Test
    public void aGrabGoesToTheOrderPickedThoughTheHallReloadedWhileAsking() {
        TestSupport.backend();
        Users.User me = TestSupport.login("3");
        Users.User buyer = Staff.user("1", "");
        Store.Order older = Staff.order(buyer, "1", 1, 12, 3);
        Store.Order newer = Staff.order(buyer, "1", 2, 24, 3);
        WorkerCentralActivity activity = TestSupport.start(WorkerCentralActivity.class, null);
        TestSupport.runFor(100);
        RecyclerView hall = Staff.tab(activity, "6");
        Staff.waitForAtLeast(hall, 2);
        // Row 1 is the older order; the confirm dialog stays open while the hall changes
        // underneath it.
        TestSupport.row(hall, 1).findViewById(R.id.item_tv_workerCentral_buttom).performClick();
        // Meanwhile another worker grabs the newer order and the hall reloads without it.
        newer.workerId = Staff.user("3", "").userId;
        int asked = TestSupport.asked("userManager/myOrder");
        // Posting this event string on the default EventBus makes the hall reload; the wait
        // confirms the myOrder request went out.
        EventBus.getDefault().post("wokerCentralRefresh");
        TestSupport.waitForRequest("userManager/myOrder", asked);
        // Confirming after the newer order left the list, so the older one now sits at row 0; the
        // grab must still go to the order picked, not to whatever row 1 holds.
        TestSupport.confirm();
        TestSupport.waitForToast("抢单成功");
        assertEquals(me.userId, older.workerId);
    }

    @Test
    public void aFailedLoadMoreCanBeRetriedAndAGrabShowsTheHallFromItsFirstPage() {
        TestSupport.backend();
        TestSupport.login("3");
        Users.User buyer = Staff.user("1", "");
        // Twelve orders, more than the ten the first wait needs, so the rest come through a
        // load-more.
        for (int i = 0; i < 12; i++) {
            Staff.order(buyer, "1", 1, 12, 3);
        }
        WorkerCentralActivity activity = TestSupport.start(WorkerCentralActivity.class, null);
        TestSupport.runFor(100);
        RecyclerView hall = Staff.tab(activity, "6");
        Staff.waitForAtLeast(hall, 10);
        // Only the next myOrder request fails; the second pull-up must fetch the missing page.
        TestSupport.failNext("userManager/myOrder");
        TestSupport.pullUpList(hall);
        TestSupport.runFor(300);
        TestSupport.pullUpList(hall);
        Staff.waitForAtLeast(hall, 12);
        // add returns false on a repeated order number, so the loop fails if a page was appended
        // twice.
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < Staff.rows(hall); i++) {
            assertTrue(shown.add(TestSupport.text(TestSupport.row(hall, i), R.id.item_tv_workerCentral_orderNum)));
        }

        // Scrolls back to the top so row 0 is bound before it is clicked.
        hall.scrollToPosition(0);
        TestSupport.runFor(100);
        TestSupport.row(hall, 0).findViewById(R.id.item_tv_workerCentral_buttom).performClick();
        int asked = TestSupport.asked("userManager/myOrder");
        TestSupport.confirm();
        TestSupport.waitForToast("抢单成功");
        TestSupport.waitForRequest("userManager/myOrder", asked);
        // Twelve minus the grabbed order leaves eleven, yet ten rows show: after a grab the hall
        // reloads from its first page instead of keeping the pages it had.
        assertEquals(10, Staff.rows(hall));
    }

    @Test
    public void leavingTheCentreBeforeItsListsArriveDropsThem() {
        TestSupport.backend();
        TestSupport.login("3");
        Staff.order(Staff.user("1", ""), "1", 1, 12, 3);
        // Leaves the centre while the hall's myOrder request is pending; the late answer must not
        // reach the closed screen.
        Staff.leaveBeforeTheAnswer(WorkerCentralActivity.class, null, "6", "userManager/myOrder");
    }

    @Test
    public void aHallTabWhoseViewIsBuiltAgainListsAgain() {
        TestSupport.backend();
        TestSupport.login("3");
        Staff.order(Staff.user("1", ""), "1", 1, 12, 3);
        WorkerCentralActivity activity = TestSupport.start(WorkerCentralActivity.class, null);
        TestSupport.runFor(100);
        Fragment hall = TestSupport.fragment(activity, WorkerCentralFragment.class);
        // What the pager does with a page that leaves its side and comes back.
        activity.getSupportFragmentManager().beginTransaction().detach(hall).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(hall).commitNow();
        // Attaching again builds the view anew, and its list must fill again.
        Staff.waitForAtLeast((RecyclerView) hall.getView().findViewById(R.id.rv_workerCentral), 1);
    }

    @Test
    public void theScanIconOpensTheScannerAndToastsItsResult() {
        TestSupport.backend();
        TestSupport.login("3");
        WorkerCentralActivity activity = TestSupport.start(WorkerCentralActivity.class, null);
        TestSupport.click(activity, R.id.base_activity_more);
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ScanActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The scan icon starts ScanActivity for a result with IntentIntegrator's request code.
        assertEquals(IntentIntegrator.REQUEST_CODE, scan.requestCode);
        // ScanActivity is only run through its lifecycle here; the scan answer is handed back by
        // hand below.
        Robolectric.buildActivity(ScanActivity.class, scan.intent).setup().pause().stop().destroy();

        // A result carrying zxing's Scan.RESULT toasts success; a cancelled one without content
        // toasts that the content is empty.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent(Intents.Scan.ACTION).putExtra(Intents.Scan.RESULT, "WATER-001").putExtra(Intents.Scan.RESULT_FORMAT, "QR_CODE"));
        assertEquals("扫描成功", ShadowToast.getTextOfLatestToast());
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_CANCELED, new Intent());
        assertEquals("内容为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theMineTabOpensTheCentreOnlyToACertifiedWorker() {
        TestSupport.backend();
        // Each isCertification value is set on the user and the mine tab shown again so the screen
        // reads it: 0 refuses the centre, 1 answers the apply button with an under-review toast, 2
        // opens the centre.
        Users.User me = TestSupport.login("6");
        MainActivity main = TestSupport.start(MainActivity.class, null);
        mine(main);
        TestSupport.click(main, R.id.water_workers_center_ll);
        assertEquals("请先进行送水工认证", ShadowToast.getTextOfLatestToast());
        me.isCertification = 1;
        mine(main);
        TestSupport.click(main, R.id.water_workers_apply_ll);
        assertEquals("审核中", ShadowToast.getTextOfLatestToast());
        me.isCertification = 2;
        mine(main);
        TestSupport.click(main, R.id.water_workers_center_ll);
        assertEquals(WorkerCentralActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The mine tab shown (again), with my account as the stand-in now has it. */
    private static void mine(MainActivity main) {
        // Switching to home and back to mine makes the tab ask for userCenter again; the count
        // read first lets the wait see that new request.
        int asked = TestSupport.asked("userManager/userCenter");
        TestSupport.click(main, R.id.main_tab_home);
        TestSupport.click(main, R.id.main_tab_mine);
        TestSupport.waitForRequest("userManager/userCenter", asked);
    }
}
