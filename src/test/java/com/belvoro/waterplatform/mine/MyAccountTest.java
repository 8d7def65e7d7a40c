/*
 * Exercises the account screen against fund records and user fields written into the backend
 * Store. open starts MyAccountActivity and returns only after the balance text appears and the
 * isSetPsw request has been seen, so each test begins with both loads done. fund appends a
 * Store.Fund under the store's lock. loadMore scrolls to the last row and pulls up, waiting for
 * one more account request. The paging tests seed twelve funds and expect a first page of ten, a
 * second page bringing the total to twelve, and a reload event resetting to the first page.
 */
package com.belvoro.waterplatform.mine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.TestSupport;
import com.belvoro.waterplatform.activity.mine.ChangePayPwdActivity;
import com.belvoro.waterplatform.activity.mine.GetCashActivity;
import com.belvoro.waterplatform.activity.mine.MyAccountActivity;
import com.belvoro.waterplatform.bean.EventMessageBean;
import com.belvoro.waterplatform.server.Store;
import com.belvoro.waterplatform.server.Users;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** J29: my balance and fund history (MyAccountActivity); 提现 leads on through the withdrawal notice. */
@RunWith(RobolectricTestRunner.class)
public class MyAccountTest {

    @After
    public void close() {
        TestSupport.closeAll();
    }

    @Test
    public void showsTheBalanceAndHistoryAndOpensTheWithdrawalAfterTheNotice() {
        Users.User me = TestSupport.login("1");
        me.balance = 88.5;
        me.payPassword = "123456";
        // Funds of type 2 with 12 and type 9 with 24. The fund added later is row 0, reading
        // 取消订单退款 +24.00, while the type 2 row reads -12.00, so the type sets both the title and
        // the sign.
        fund(me, 2, 12);
        fund(me, 9, 24);
        // 88.5 is expected as 88.50, the same string later passed as the money extra to
        // GetCashActivity.
        MyAccountActivity account = open("88.50");
        RecyclerView list = account.findViewById(R.id.my_account_money_details_rv);
        assertEquals(2, list.getAdapter().getItemCount());
        View newest = TestSupport.row(list, 0);
        assertEquals("取消订单退款", TestSupport.text(newest, R.id.item_my_account_detail_title));
        assertEquals("+24.00", TestSupport.text(newest, R.id.item_my_account_detail_num));
        assertEquals("-12.00", TestSupport.text(TestSupport.row(list, 1), R.id.item_my_account_detail_num));

        TestSupport.click(account, R.id.base_activity_moretext);
        // The notice popup is polled for because it may not exist right after the click; its
        // confirm button then starts GetCashActivity.
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return TestSupport.popup() != null;
            }
        });
        TestSupport.click(TestSupport.inPopup(R.id.pw_dialogHint_confirm));
        Intent next = Shadows.shadowOf(account).getNextStartedActivity();
        assertEquals(GetCashActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("88.50", next.getStringExtra("money"));
    }

    @Test
    public void noHistoryShowsTheEmptyPictureAndWithoutAPayPasswordWithdrawingAsksToSetOne() {
        TestSupport.login("1");
        MyAccountActivity account = open("0.00");
        assertEquals(View.VISIBLE, account.findViewById(R.id.my_account_money_details_no_data_img).getVisibility());
        TestSupport.click(account, R.id.base_activity_moretext);
        // With no pay password set, the withdraw tap shows this message instead of the notice.
        // Confirming it opens ChangePayPwdActivity with type "1".
        assertEquals("您还未设置支付密码", ((TextView) TestSupport.inPopup(R.id.pw_dialog_msg)).getText().toString());
        TestSupport.confirm();
        Intent next = Shadows.shadowOf(account).getNextStartedActivity();
        assertEquals(ChangePayPwdActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("type"));
    }

    @Test
    public void aReloadAfterLoadingMoreStartsAgainFromTheFirstPage() {
        Users.User me = TestSupport.login("1");
        // Twelve funds with money 1 to 12: ten are expected on the first page and two more on load
        // more.
        for (int i = 1; i <= 12; i++) {
            fund(me, 2, i);
        }
        MyAccountActivity account = open("0.00");
        RecyclerView list = account.findViewById(R.id.my_account_money_details_rv);
        loadMore(account, list);
        assertEquals(12, list.getAdapter().getItemCount());
        int asked = TestSupport.asked("userManager/account");
        // As a withdrawal made on the next screen tells this one.
        EventBus.getDefault().post(new EventMessageBean("refalshMyAccountActivity"));
        TestSupport.waitForRequest("userManager/account", asked);
        // After the reload only ten rows remain and row 0 is the last fund added, -12.00, so the
        // list was replaced rather than appended to.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("-12.00", TestSupport.text(TestSupport.row(list, 0), R.id.item_my_account_detail_num));
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgain() {
        Users.User me = TestSupport.login("1");
        for (int i = 1; i <= 12; i++) {
            fund(me, 2, i);
        }
        final MyAccountActivity account = open("0.00");
        final RecyclerView list = account.findViewById(R.id.my_account_money_details_rv);
        // While the account request is answered as BROKEN, the load more must end in the network
        // toast. The next pull must still fetch the remaining rows and reach twelve.
        TestSupport.whileAnswering("userManager/account", TestSupport.BROKEN, new Runnable() {
            @Override
            public void run() {
                loadMore(account, list);
            }
        });
        assertEquals("网络连接失败,请稍后重试", ShadowToast.getTextOfLatestToast());
        loadMore(account, list);
        assertEquals(12, list.getAdapter().getItemCount());
    }

    /** A pull up at the end of the history, and its answer taken in. */
    private static void loadMore(MyAccountActivity account, RecyclerView list) {
        int asked = TestSupport.asked("userManager/account");
        // Scrolling to the last row and letting 100 ms run puts the list at its end before the
        // pull up.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        TestSupport.runFor(100);
        TestSupport.pullUp(account.findViewById(R.id.my_account_money_details_refresh));
        TestSupport.waitForRequest("userManager/account", asked);
    }

    /** MyAccountActivity as FourFragment's 账户 row opens it, once the balance and the pay-password state are in. */
    private static MyAccountActivity open(String balance) {
        int asked = TestSupport.asked("userManager/isSetPsw");
        MyAccountActivity account = TestSupport.start(MyAccountActivity.class, null);
        TestSupport.waitForText(account, R.id.my_account_money, balance);
        // Waiting on isSetPsw as well as the balance matters because the withdraw tap chooses its
        // dialog from the pay-password answer.
        TestSupport.waitForRequest("userManager/isSetPsw", asked);
        TestSupport.runFor(500);
        return account;
    }

    /**
     * Builds a fund for the user and adds it under the store's lock, the lock that upgrade in
     * ApplyTypeTest also holds while reading.
     */
    private static void fund(Users.User user, int type, double money) {
        Store store = TestSupport.backend().store;
        Store.Fund fund = new Store.Fund();
        fund.userId = user.userId;
        fund.type = type;
        fund.money = money;
        synchronized (store) {
            store.funds.add(fund);
        }
    }
}
