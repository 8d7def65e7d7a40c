/*
 * One test of the sales statistics screen and the drill-down it leads to. It reads the four
 * figures, then adds a type "4" account, a type "5" account under it, another under that one and a
 * further type "4" account. The screen is reopened and each figure must have grown by 2. The first
 * figure opens the channel list, the channel row opens its salesmen, and the salesman opens the
 * person list holding the maker. open waits for the "homeCenter/xiaoshou" answer.
 */
package com.belvoro.waterplatform.staff;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.TestSupport;
import com.belvoro.waterplatform.activity.mine.PersonDetailActivity;
import com.belvoro.waterplatform.activity.mine.SaleActivity;
import com.belvoro.waterplatform.activity.mine.SaleDetailActivity;
import com.belvoro.waterplatform.server.Users;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SaleActivityTest {

    /**
     * The order matches the added array in the test.
     */
    private static final int[] FIGURES = {R.id.tv_sale_add_type1, R.id.tv_sale_add_type2, R.id.tv_sale_add_type3, R.id.tv_sale_add_type4};

    @After
    public void tearDown() {
        TestSupport.closeAll();
    }

    @Test
    public void aNewMakerCountsAndIsFoundThroughItsChannelAndSalesman() {
        TestSupport.backend();
        TestSupport.login("2");
        int[] before = figures(open());
        Users.User channel = Staff.user("4", "");
        Users.User salesman = Staff.user("5", channel.userId);
        Users.User maker = Staff.user("5", salesman.userId);
        Staff.user("4", "");

        SaleActivity sale = open();
        int[] after = figures(sale);
        // 新增创客, 新增合伙人, 创客, 合伙人: the salesman and the maker are makers, the channel and the other partners.
        int[] added = {2, 2, 2, 2};
        for (int i = 0; i < 4; i++) {
            assertEquals(before[i] + added[i], after[i]);
        }

        TestSupport.click(sale, R.id.btn_sale_add_type1);
        Intent detailIntent = shadowOf(sale).getNextStartedActivity();
        // The first figure opens the detail screen with type "1".
        assertEquals("1", detailIntent.getStringExtra("type"));
        SaleDetailActivity detail = TestSupport.start(SaleDetailActivity.class, detailIntent);
        RecyclerView channels = detail.findViewById(R.id.rv_sale_detail_ll);
        Staff.waitForAtLeast(channels, 1);
        View channelRow = row(channels, channel.name);
        // The channel has one direct member, the salesman; the maker sits one level lower and is
        // not counted in this row.
        assertEquals("1", TestSupport.text(channelRow, R.id.tv_item_sale_detail_num));

        TestSupport.click(channelRow.findViewById(R.id.btn_item_sale_detail_ll));
        // The row is found again by name after the click instead of reusing channelRow, so the
        // nested list is read from whatever view now shows that channel.
        Staff.waitForAtLeast((RecyclerView) row(channels, channel.name).findViewById(R.id.rv_item_sale_detail), 1);
        RecyclerView salesmen = row(channels, channel.name).findViewById(R.id.rv_item_sale_detail);
        assertEquals(View.VISIBLE, salesmen.getVisibility());
        View salesmanCell = TestSupport.row(salesmen, 0);
        assertEquals(salesman.name, TestSupport.text(salesmanCell, R.id.tv_item_sale_detail_second_name));

        TestSupport.click(salesmanCell.findViewById(R.id.btn_item_sale_detail_second_ll));
        Intent personIntent = shadowOf(detail).getNextStartedActivity();
        // The salesman's cell opens the person list for that salesman's userId.
        assertEquals(salesman.userId, personIntent.getStringExtra("id"));
        PersonDetailActivity people = TestSupport.start(PersonDetailActivity.class, personIntent);
        RecyclerView list = people.findViewById(R.id.rv_person_detail_list);
        Staff.waitForAtLeast(list, 1);
        // Exactly one person: the maker is the only account placed under the salesman.
        assertEquals(1, Staff.rows(list));
        View person = TestSupport.row(list, 0);
        assertEquals(maker.name, TestSupport.text(person, R.id.tv_item_person_detail_name));
        assertEquals(maker.phone, TestSupport.text(person, R.id.tv_item_person_detail_phone));
    }

    private static SaleActivity open() {
        // The count is taken before the screen starts, so the figures are read only after its own
        // request has been answered.
        int asked = TestSupport.asked("homeCenter/xiaoshou");
        SaleActivity sale = TestSupport.start(SaleActivity.class, null);
        TestSupport.waitForRequest("homeCenter/xiaoshou", asked);
        return sale;
    }

    private static int[] figures(SaleActivity sale) {
        int[] figures = new int[4];
        for (int i = 0; i < 4; i++) {
            // parseInt fails the test if a figure is not a whole number.
            figures[i] = Integer.parseInt(TestSupport.text(sale, FIGURES[i]));
        }
        return figures;
    }

    /** The channel row with that name. */
    private static View row(RecyclerView list, String name) {
        // A linear search over the adapter's rows by name; an AssertionError names a channel that
        // is not listed.
        for (int i = 0; i < Staff.rows(list); i++) {
            View row = TestSupport.row(list, i);
            if (name.equals(TestSupport.text(row, R.id.tv_item_sale_detail_name))) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }
}
