/*
 * Robolectric tests of the team tab in MainActivity (TwoFragment) and of the screens a team row
 * opens: a member's purchase popup, the remark popup, DownDataActivity's two package tabs,
 * SendTicketActivity's gift flow and the sales-by-kind popup. Each test starts a backend and logs
 * in through TestSupport, seeds users, cards, orders or tickets, drives views by click, type and
 * pull, then checks both screen text and the seeded server objects such as buyer.beizhu or a
 * ticket's userId. Five tests build their screen through openTeam, which fills the shared fields,
 * and tearDown closes every screen after each test. Timing is handled by reading a request count
 * with asked before an action and letting waitForRequest wait for a newer request.
 */
package com.belvoro.waterplatform.staff;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TwoFragmentTest {

    /**
     * Set by openTeam for the tests that call it; aLoadMoreThatFailedIsAskedForAgain fills me,
     * main, team and list itself, and buyer and maker stay null there.
     */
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
        me = TestSupport.login("4");
        buyer = Staff.user("1", me.userId);
        TestSupport.card(buyer, "1");
        Staff.order(buyer, "1", 3, 36, 3);
        Staff.order(buyer, "1", 2, 0, 4);
        maker = Staff.user("5", me.userId);
        // This customer is created under maker.userId, not mine, so it adds no row to my list and
        // is not part of the count of two asserted later.
        TestSupport.card(Staff.user("1", maker.userId), "2");
        main = TestSupport.start(MainActivity.class, null);
        TestSupport.click(main, R.id.main_tab_team);
        team = TestSupport.fragment(main, TwoFragment.class).getView();
        list = team.findViewById(R.id.myDownListRv);
        // Waiting for both rows keeps every test from reading the list before the first answer has
        // arrived.
        Staff.waitForAtLeast(list, 2);
    }

    @After
    public void tearDown() {
        TestSupport.closeAll();
    }

    @Test
    public void showsMyTeamAndAMembersPurchases() {
        openTeam();
        assertEquals("合伙人", TestSupport.text(team, R.id.userName));
        assertEquals("1", TestSupport.text(team, R.id.saleYearCardTotalNumTv));
        // Two direct members, the buyer and the maker; the maker's own customer is left out.
        assertEquals("2", TestSupport.text(team, R.id.downTotalTv));
        assertEquals(2, Staff.rows(list));
        // Row 0 is the maker, created after the buyer, so the buyer sits at index 1, the row the
        // other tests act on.
        assertEquals("创客", TestSupport.text(TestSupport.row(list, 0), R.id.item_down_type_tv));
        View row = TestSupport.row(list, 1);

        row.findViewById(R.id.item_down_take_more).performClick();
        View detail = TestSupport.popup().getContentView();
        assertEquals(buyer.phone, TestSupport.text(detail, R.id.down_detail_register_phone));
        assertEquals("0", TestSupport.text(detail, R.id.pop_down_detail_num1));
        assertEquals("1", TestSupport.text(detail, R.id.pop_down_detail_num2));
        // The 5 equals the 3 and 2 passed to the buyer's two Staff.order calls.
        assertEquals("5", TestSupport.text(detail, R.id.pop_down_detail_num3));
        // The last purchase was seeded during this test, so its date formatted with
        // UtilBox.dateformat equals today's.
        assertEquals(UtilBox.dateformat.format(new Date()), TestSupport.text(detail, R.id.down_detail_last_buy_time));
    }

    @Test
    public void aRemarkReplacesTheMembersNameAndABlankOneIsIgnored() {
        openTeam();
        // Read before the blank attempt, so the later assertEquals proves that no setbeizhu
        // request went out for it.
        int asked = TestSupport.asked("homeCenter/setbeizhu");
        TestSupport.row(list, 1).findViewById(R.id.item_down_remark_btn).performClick();
        View remark = TestSupport.popup().getContentView();
        TestSupport.type(remark, R.id.pw_dialog_more_money_et, "  ");
        remark.findViewById(R.id.pw_dialog_more_money_sure_btn).performClick();
        // A blank remark keeps the popup open; runFor gives a request time to show up in the
        // count.
        assertTrue(TestSupport.popup().isShowing());
        TestSupport.runFor(200);
        assertEquals(asked, TestSupport.asked("homeCenter/setbeizhu"));

        TestSupport.type(remark, R.id.pw_dialog_more_money_et, "老王");
        remark.findViewById(R.id.pw_dialog_more_money_sure_btn).performClick();
        TestSupport.waitForToast("备注成功");
        // The remark is stored on the server-side user and replaces the name in the row.
        assertEquals("老王", buyer.beizhu);
        assertEquals("老王", TestSupport.text(TestSupport.row(list, 1), R.id.item_down_name_tv));
    }

    @Test
    public void showsAMembersPackagesAndWhatWasDeliveredFromThem() {
        openTeam();
        TestSupport.row(list, 1).findViewById(R.id.item_down_take_data_btn).performClick();
        // Robolectric only records the started intent, so the test starts DownDataActivity itself
        // from that intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(buyer.userId, intent.getStringExtra("userId"));
        DownDataActivity activity = TestSupport.start(DownDataActivity.class, intent);
        TestSupport.runFor(100);
        RecyclerView bought = Staff.tab(activity, "1");
        Staff.waitForAtLeast(bought, 1);
        assertEquals("900元套餐", TestSupport.text(TestSupport.row(bought, 0), R.id.item_down_data_title));
        assertEquals("1张", TestSupport.text(TestSupport.row(bought, 0), R.id.item_down_data_money_tv));
        RecyclerView used = Staff.tab(activity, "2");
        Staff.waitForAtLeast(used, 1);
        // The order paid without the card does not appear here, so the single row is the 2 buckets
        // taken from the 900 card.
        assertEquals(1, Staff.rows(used));
        assertEquals("900元套餐", TestSupport.text(TestSupport.row(used, 0), R.id.item_down_data_title));
        assertEquals("2桶", TestSupport.text(TestSupport.row(used, 0), R.id.item_down_data_money_tv));
    }

    @Test
    public void aFailedLoadMoreOfAMembersPackagesCanBeRetried() {
        TestSupport.backend();
        TestSupport.login("4");
        Users.User member = Staff.user("1", "");
        // Eleven cards are one more than the first wait needs, so the eleventh can only arrive
        // through a load-more.
        for (int i = 0; i < 11; i++) {
            TestSupport.card(member, "1");
        }
        DownDataActivity activity = TestSupport.start(DownDataActivity.class, new Intent().putExtra("userId", member.userId));
        TestSupport.runFor(100);
        RecyclerView bought = Staff.tab(activity, "1");
        Staff.waitForAtLeast(bought, 10);
        // Only the next yesrCardReord request fails: the first pull-up gets the failure, runFor
        // lets it settle, and the second pull-up must ask again and bring the eleventh row.
        TestSupport.failNext("userManager/yesrCardReord");
        TestSupport.pullUpList(bought);
        TestSupport.runFor(300);
        TestSupport.pullUpList(bought);
        Staff.waitForAtLeast(bought, 11);
    }

    @Test
    public void leavingAMembersActivityBeforeItsListsArriveDropsThem() {
        TestSupport.backend();
        TestSupport.login("4");
        Users.User member = Staff.user("1", "");
        TestSupport.card(member, "1");
        // Hands the helper tab "2" and its request yesrCardReord_shiyong; the answer must not
        // reach the closed activity.
        Staff.leaveBeforeTheAnswer(DownDataActivity.class, new Intent().putExtra("userId", member.userId), "2",
                "userManager/yesrCardReord_shiyong");
    }

    @Test
    public void giftsMyExperienceTicketToAMember() {
        openTeam();
        // Created before the send screen opens so its list has one row to pick.
        Store.Ticket ticket = TestSupport.ticket(me, false);
        TestSupport.row(list, 1).findViewById(R.id.item_down_take_data_send_btn).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(buyer.userId, intent.getStringExtra("userId"));
        SendTicketActivity send = TestSupport.start(SendTicketActivity.class, intent);
        RecyclerView tickets = send.findViewById(R.id.send_ticket_list_rv);
        Staff.waitForAtLeast(tickets, 1);
        TestSupport.click(send, R.id.sendTicketCommit);
        // Committing with nothing selected only toasts the prompt to choose a ticket.
        assertEquals("请选择要赠送的体验券", ShadowToast.getTextOfLatestToast());

        TestSupport.row(tickets, 0).findViewById(R.id.item_send_ticket_ll).performClick();
        TestSupport.click(send, R.id.sendTicketCommit);
        // Counted before confirming, so the wait below sees the downData reload the gift sets off
        // rather than the first load.
        int asked = TestSupport.asked("homeCenter/downData");
        TestSupport.confirm();
        TestSupport.waitForToast("赠送成功");
        assertTrue(send.isFinishing());
        // The gift moves the ticket: its owner becomes the buyer and fromUserId records me.
        assertEquals(buyer.userId, ticket.userId);
        assertEquals(me.userId, ticket.fromUserId);
        // The team list reloads: the member got my gift.
        TestSupport.waitForRequest("homeCenter/downData", asked);
        // After the reload the buyer's send button is disabled while the maker's, who received
        // nothing, stays enabled.
        assertFalse(TestSupport.row(list, 1).findViewById(R.id.item_down_take_data_send_btn).isEnabled());
        assertTrue(TestSupport.row(list, 0).findViewById(R.id.item_down_take_data_send_btn).isEnabled());
    }

    @Test
    public void pullingUpMyTicketsToGiveRepeatsNone() {
        TestSupport.backend();
        Users.User giver = TestSupport.login("4");
        TestSupport.ticket(giver, false);
        SendTicketActivity send = TestSupport.start(SendTicketActivity.class,
                new Intent().putExtra("userId", Staff.user("1", giver.userId).userId));
        RecyclerView tickets = send.findViewById(R.id.send_ticket_list_rv);
        Staff.waitForAtLeast(tickets, 1);
        // With a single ticket there is no further page; a pull-up that appended the first page
        // again would show two rows.
        TestSupport.pullUp(send.findViewById(R.id.refresh));
        TestSupport.runFor(500);
        assertEquals(1, Staff.rows(tickets));
    }

    @Test
    public void anAnswerAfterTheScreenClosedIsDropped() {
        TestSupport.backend();
        TestSupport.login("4");
        // Clicks the team tab and closes MainActivity while downData is pending; the late answer
        // must be dropped.
        TestSupport.closeMainBeforeTheAnswer(R.id.main_tab_team, "homeCenter/downData");
    }

    @Test
    public void aLoadMoreThatFailedIsAskedForAgain() {
        TestSupport.backend();
        me = TestSupport.login("4");
        // Eleven members, one beyond the ten waited for, so the last needs a load-more.
        for (int i = 0; i < 11; i++) {
            Staff.user("1", me.userId);
        }
        main = TestSupport.start(MainActivity.class, null);
        TestSupport.click(main, R.id.main_tab_team);
        team = TestSupport.fragment(main, TwoFragment.class).getView();
        list = team.findViewById(R.id.myDownListRv);
        Staff.waitForAtLeast(list, 10);
        // The first pull-up fails with the network-failure toast; the second must ask for the same
        // page again and add the eleventh member.
        TestSupport.failNext("homeCenter/downData");
        TestSupport.row(list, 9);
        TestSupport.pullUp(team.findViewById(R.id.refresh));
        TestSupport.waitForToast("网络连接失败,请稍后重试");
        TestSupport.row(list, 9);
        TestSupport.pullUp(team.findViewById(R.id.refresh));
        Staff.waitForAtLeast(list, 11);
    }

    @Test
    public void showsTheYearCardsMyTeamBoughtByKind() {
        openTeam();
        // Added after the team loaded, so the popup's own tuixiaomingxi request has to pick them
        // up.
        TestSupport.card(maker, "3");
        TestSupport.card(buyer, "1");
        int asked = TestSupport.asked("userManager/tuixiaomingxi");
        TestSupport.click(team.findViewById(R.id.sale_detail_btn));
        TestSupport.waitForRequest("userManager/tuixiaomingxi", asked);
        View sales = TestSupport.popup().getContentView();
        // The counts 2, 0 and 1 match the buyer's two cards of kind "1", no direct member's card
        // of kind "2" (the only one belongs to the maker's customer) and the maker's card of kind
        // "3".
        assertEquals("2张", TestSupport.text(sales, R.id.pop_sale_detail_num1));
        assertEquals("0张", TestSupport.text(sales, R.id.pop_sale_detail_num2));
        assertEquals("1张", TestSupport.text(sales, R.id.pop_sale_detail_num3));
    }
}
