package com.belvoro.waterplatform.staff;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.TestSupport;
import com.belvoro.waterplatform.activity.MainActivity;
import com.belvoro.waterplatform.activity.home.DownDataActivity;
import com.belvoro.waterplatform.activity.mine.SendTicketActivity;
import com.belvoro.waterplatform.fragment.TwoFragment;
import com.belvoro.waterplatform.server.Store;
import com.belvoro.waterplatform.server.Users;
import com.belvoro.waterplatform.utils.UtilBox;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TwoFragmentTest {

    private Users.User me;
    private Users.User buyer;
    private Users.User maker;
    private MainActivity main;
    private View team;
    private RecyclerView list;

    /** Me, a partner, with a customer who bought a 900 card, 3 buckets and 2 from the card, and a maker whose own
     *  customer bought a 1800 card; the team tab shown. */
    private void openTeam() {
        TestSupport.backend();
        me = Staff.login("4");
        buyer = Staff.user("1", me.userId);
        Staff.card(buyer, "1");
        Staff.order(buyer, "1", 3, 36, 3);
        Staff.order(buyer, "1", 2, 0, 4);
        maker = Staff.user("5", me.userId);
        Staff.card(Staff.user("1", maker.userId), "2");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Staff.click(main.findViewById(R.id.main_tab_team));
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            team = fragment instanceof TwoFragment ? fragment.getView() : team;
        }
        list = team.findViewById(R.id.myDownListRv);
        Staff.waitForRows(list, 2);
    }

    @After
    public void settle() {
        Staff.settle();
    }

    @Test
    public void showsMyTeamAndAMembersPurchases() {
        openTeam();
        assertEquals("合伙人", Staff.text(team, R.id.userName));
        assertEquals("1", Staff.text(team, R.id.saleYearCardTotalNumTv));
        assertEquals("2", Staff.text(team, R.id.downTotalTv));
        assertEquals(2, Staff.rows(list));
        assertEquals("创客", Staff.text(Staff.row(list, 0), R.id.item_down_type_tv));
        View row = Staff.row(list, 1);

        row.findViewById(R.id.item_down_take_more).performClick();
        View detail = Staff.popup();
        assertEquals(buyer.phone, Staff.text(detail, R.id.down_detail_register_phone));
        assertEquals("0", Staff.text(detail, R.id.pop_down_detail_num1));
        assertEquals("1", Staff.text(detail, R.id.pop_down_detail_num2));
        assertEquals("5", Staff.text(detail, R.id.pop_down_detail_num3));
        assertEquals(UtilBox.dateformat.format(new Date()), Staff.text(detail, R.id.down_detail_last_buy_time));
    }

    @Test
    public void aRemarkReplacesTheMembersNameAndABlankOneIsIgnored() {
        openTeam();
        int asked = Staff.requests("homeCenter/setbeizhu");
        Staff.row(list, 1).findViewById(R.id.item_down_remark_btn).performClick();
        View remark = Staff.popup();
        ((TextView) remark.findViewById(R.id.pw_dialog_more_money_et)).setText("  ");
        remark.findViewById(R.id.pw_dialog_more_money_sure_btn).performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        TestSupport.runFor(200);
        assertEquals(asked, Staff.requests("homeCenter/setbeizhu"));

        ((TextView) remark.findViewById(R.id.pw_dialog_more_money_et)).setText("老王");
        remark.findViewById(R.id.pw_dialog_more_money_sure_btn).performClick();
        Staff.waitForToast("备注成功");
        assertEquals("老王", buyer.beizhu);
        assertEquals("老王", Staff.text(Staff.row(list, 1), R.id.item_down_name_tv));
    }

    @Test
    public void showsAMembersPackagesAndWhatWasDeliveredFromThem() {
        openTeam();
        Staff.row(list, 1).findViewById(R.id.item_down_take_data_btn).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(buyer.userId, intent.getStringExtra("userId"));
        DownDataActivity activity = Robolectric.buildActivity(DownDataActivity.class, intent).setup().get();
        TestSupport.runFor(100);
        RecyclerView bought = Staff.tab(activity, "1");
        Staff.waitForRows(bought, 1);
        assertEquals("900元套餐", Staff.text(Staff.row(bought, 0), R.id.item_down_data_title));
        assertEquals("1张", Staff.text(Staff.row(bought, 0), R.id.item_down_data_money_tv));
        RecyclerView used = Staff.tab(activity, "2");
        Staff.waitForRows(used, 1);
        assertEquals(1, Staff.rows(used));
        assertEquals("900元套餐", Staff.text(Staff.row(used, 0), R.id.item_down_data_title));
        assertEquals("2桶", Staff.text(Staff.row(used, 0), R.id.item_down_data_money_tv));
    }

    @Test
    public void giftsMyExperienceTicketToAMember() {
        openTeam();
        Store store = TestSupport.backend().store;
        Store.Ticket ticket = new Store.Ticket();
        ticket.mtyid = store.nextId();
        ticket.userId = me.userId;
        ticket.name = "158元体验券";
        ticket.content = "免费体验3桶水";
        ticket.money = 158;
        ticket.tongshu = 3;
        synchronized (store) {
            store.tickets.add(ticket);
        }
        Staff.row(list, 1).findViewById(R.id.item_down_take_data_send_btn).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(buyer.userId, intent.getStringExtra("userId"));
        SendTicketActivity send = Robolectric.buildActivity(SendTicketActivity.class, intent).setup().get();
        RecyclerView tickets = send.findViewById(R.id.send_ticket_list_rv);
        Staff.waitForRows(tickets, 1);
        Staff.click(send.findViewById(R.id.sendTicketCommit));
        assertEquals("请选择要赠送的体验券", ShadowToast.getTextOfLatestToast());

        Staff.row(tickets, 0).findViewById(R.id.item_send_ticket_ll).performClick();
        Staff.click(send.findViewById(R.id.sendTicketCommit));
        int asked = Staff.requests("homeCenter/downData");
        Staff.confirm();
        Staff.waitForToast("赠送成功");
        assertTrue(send.isFinishing());
        assertEquals(buyer.userId, ticket.userId);
        assertEquals(me.userId, ticket.fromUserId);
        // The team list reloads: the member got my gift.
        Staff.waitForRequest("homeCenter/downData", asked);
        assertFalse(Staff.row(list, 1).findViewById(R.id.item_down_take_data_send_btn).isEnabled());
        assertTrue(Staff.row(list, 0).findViewById(R.id.item_down_take_data_send_btn).isEnabled());
    }

    @Test
    public void showsTheYearCardsMyTeamBoughtByKind() {
        openTeam();
        Staff.card(maker, "3");
        Staff.card(buyer, "1");
        int asked = Staff.requests("userManager/tuixiaomingxi");
        Staff.click(team.findViewById(R.id.sale_detail_btn));
        Staff.waitForRequest("userManager/tuixiaomingxi", asked);
        View sales = Staff.popup();
        assertEquals("2张", Staff.text(sales, R.id.pop_sale_detail_num1));
        assertEquals("0张", Staff.text(sales, R.id.pop_sale_detail_num2));
        assertEquals("1张", Staff.text(sales, R.id.pop_sale_detail_num3));
    }
}
