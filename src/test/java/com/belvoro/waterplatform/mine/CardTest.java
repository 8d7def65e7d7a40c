/*
 * Covers the package screen and the purchase-history screen against cards seeded straight into the
 * backend Store. The card helper gets a Store.Card from TestSupport.card for a user and card type,
 * then sets its bucket count and purchase time. Each test therefore shapes the data before the
 * activity starts and loads it. Tests then wait for the loaded text or rows before asserting
 * visibility, list sizes and the intent extras built when a package is chosen.
 */
package com.belvoro.waterplatform.mine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.TestSupport;
import com.belvoro.waterplatform.activity.mine.BuyRecordActivity;
import com.belvoro.waterplatform.activity.mine.CardActivity;
import com.belvoro.waterplatform.activity.mine.CardBuyActivity;
import com.belvoro.waterplatform.server.Store;
import com.belvoro.waterplatform.server.Users;
import com.belvoro.waterplatform.utils.UtilBox;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;

/** J30: my package and the buckets left (CardActivity); J31: my package purchases (BuyRecordActivity). */
@RunWith(RobolectricTestRunner.class)
public class CardTest {

    @After
    public void close() {
        TestSupport.closeAll();
    }

    @Test
    public void showsTheBucketsLeftAndBuysThePackageChosen() {
        Users.User me = TestSupport.login("1");
        // One card of type "1" with number 1 at time 1000, for which the screen is expected to
        // show "30桶" left.
        card(me, "1", 1, 1000);
        CardActivity cards = TestSupport.start(CardActivity.class, null);
        TestSupport.waitForText(cards, R.id.tv_cart_surplusPrice, "30桶");
        assertEquals(View.VISIBLE, cards.findViewById(R.id.rlayout_cart_info1).getVisibility());
        assertEquals(View.GONE, cards.findViewById(R.id.iv_cart_noBuy).getVisibility());
        RecyclerView list = cards.findViewById(R.id.rv_card);
        // Five package options are listed. Tapping row index 2 and then confirm must hand
        // CardBuyActivity cardType "2" and money 1800.0.
        assertEquals(5, list.getAdapter().getItemCount());
        TestSupport.click(TestSupport.row(list, 2).findViewById(R.id.llayout_card));
        TestSupport.click(cards, R.id.tv_card_confirm);
        Intent buy = Shadows.shadowOf(cards).getNextStartedActivity();
        assertEquals(CardBuyActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("2", buy.getStringExtra("cardType"));
        assertEquals(1800.0, buy.getDoubleExtra("money", 0), 0.001);

        // The title bar's more-text is expected to open the purchase records.
        TestSupport.click(cards, R.id.base_activity_moretext);
        assertEquals(BuyRecordActivity.class.getName(),
                Shadows.shadowOf(cards).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutAPackageTheInfoIsHiddenAndTheNotBoughtPictureShown() {
        TestSupport.login("1");
        CardActivity cards = TestSupport.start(CardActivity.class, null);
        TestSupport.waitForText(cards, R.id.tv_cart_surplusPrice, "0桶");
        // INVISIBLE rather than GONE is expected, so the info block keeps its space when no
        // package is held.
        assertEquals(View.INVISIBLE, cards.findViewById(R.id.rlayout_cart_info1).getVisibility());
        assertEquals(View.VISIBLE, cards.findViewById(R.id.iv_cart_noBuy).getVisibility());
    }

    @Test
    public void listsMyPurchasesNewestFirst() {
        // Three cards are made but only two rows are awaited: the card seeded for the first login
        // must not appear among the purchases of the user from the second login.
        card(TestSupport.login("1"), "2", 1, 1600000000000L);
        Users.User me = TestSupport.login("1");
        card(me, "1", 1, 1500000000000L);
        // Card "5" has the later time, 1600000000000 against 1500000000000, so it must be row 0
        // and show its number 2.
        card(me, "5", 2, 1600000000000L);
        BuyRecordActivity records = TestSupport.start(BuyRecordActivity.class, null);
        RecyclerView list = records.findViewById(R.id.rv_buyRecord);
        TestSupport.waitForRows(list, 2);
        View newest = TestSupport.row(list, 0);
        assertEquals("3600元年卡(加热水机)", TestSupport.text(newest, R.id.item_tv_buyRecord_type));
        assertEquals("2", TestSupport.text(newest, R.id.item_tv_buyRecord_num));
        // The expected text is built with the app's own UtilBox formatter and the same pattern, so
        // it matches whatever zone that formatter uses.
        assertEquals(UtilBox.getDataStr(1600000000000L, "yyyy-MM-dd HH:mm:ss"), TestSupport.text(newest, R.id.item_tv_buyRecord_time));
        assertEquals("900元年卡", TestSupport.text(TestSupport.row(list, 1), R.id.item_tv_buyRecord_type));
        assertEquals(View.GONE, records.findViewById(R.id.iv_buyRecord_noData).getVisibility());
    }

    @Test
    public void noPurchasesShowTheEmptyPicture() {
        TestSupport.login("1");
        BuyRecordActivity records = TestSupport.start(BuyRecordActivity.class, null);
        // The empty picture appears only after the load, so its visibility is polled instead of
        // read once.
        TestSupport.waitFor(TestSupport.visible(records, R.id.iv_buyRecord_noData, View.VISIBLE));
        assertEquals(View.GONE, records.findViewById(R.id.rv_buyRecord).getVisibility());
    }

    /**
     * Changes the Store.Card returned by TestSupport.card in place, overwriting its bucket number
     * and purchase time; no store lock is taken here.
     */
    private static void card(Users.User user, String cardType, int number, long time) {
        Store.Card card = TestSupport.card(user, cardType);
        card.cardNumber = number;
        card.cardTime = time;
    }
}
