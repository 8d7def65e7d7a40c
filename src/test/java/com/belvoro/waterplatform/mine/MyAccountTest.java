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
import com.belvoro.waterplatform.server.Store;
import com.belvoro.waterplatform.server.Users;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;

/** J29: my balance and fund history (MyAccountActivity); 提现 leads on through the withdrawal notice. */
@RunWith(RobolectricTestRunner.class)
public class MyAccountTest {

    @After
    public void close() {
        Mine.closeAll();
    }

    @Test
    public void showsTheBalanceAndHistoryAndOpensTheWithdrawalAfterTheNotice() {
        Users.User me = Mine.login("1");
        me.balance = 88.5;
        me.payPassword = "123456";
        fund(me, 2, 12);
        fund(me, 9, 24);
        MyAccountActivity account = open("88.50");
        RecyclerView list = account.findViewById(R.id.my_account_money_details_rv);
        assertEquals(2, list.getAdapter().getItemCount());
        View newest = Mine.row(list, 0);
        assertEquals("取消订单退款", Mine.text(newest, R.id.item_my_account_detail_title));
        assertEquals("+24.00", Mine.text(newest, R.id.item_my_account_detail_num));
        assertEquals("-12.00", Mine.text(Mine.row(list, 1), R.id.item_my_account_detail_num));

        Mine.click(account, R.id.base_activity_moretext);
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
            }
        });
        Mine.click(Mine.popup(R.id.pw_dialogHint_confirm));
        Intent next = Shadows.shadowOf(account).getNextStartedActivity();
        assertEquals(GetCashActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("88.50", next.getStringExtra("money"));
    }

    @Test
    public void noHistoryShowsTheEmptyPictureAndWithoutAPayPasswordWithdrawingAsksToSetOne() {
        Mine.login("1");
        MyAccountActivity account = open("0.00");
        assertEquals(View.VISIBLE, account.findViewById(R.id.my_account_money_details_no_data_img).getVisibility());
        Mine.click(account, R.id.base_activity_moretext);
        assertEquals("您还未设置支付密码", ((TextView) Mine.popup(R.id.pw_dialog_msg)).getText().toString());
        Mine.click(Mine.popup(R.id.pw_dialog_confirm));
        Intent next = Shadows.shadowOf(account).getNextStartedActivity();
        assertEquals(ChangePayPwdActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("type"));
    }

    /** MyAccountActivity as FourFragment's 账户 row opens it, once the balance and the pay-password state are in. */
    private static MyAccountActivity open(final String balance) {
        int asked = Mine.asked("userManager/isSetPsw");
        final MyAccountActivity account = Mine.start(MyAccountActivity.class, null);
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return balance.equals(Mine.text(account, R.id.my_account_money));
            }
        });
        Mine.waitFor("userManager/isSetPsw", asked);
        TestSupport.runFor(500);
        return account;
    }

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
