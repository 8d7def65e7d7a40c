/*
 * Opens CardBuyActivity as registration does for a maker's fee, then checks the amount shown, that
 * the card count cannot change, and which backend request the pay button sends. A second screen,
 * with an order id the backend has no user for, shows that tapping pay then does nothing visible.
 */
package com.belvoro.waterplatform.account;

import android.content.Intent;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.TestSupport;
import com.belvoro.waterplatform.activity.mine.CardBuyActivity;
import com.belvoro.waterplatform.server.Backend;
import com.belvoro.waterplatform.server.Users;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class CardBuyTest {

    @After
    public void tearDown() {
        TestSupport.closeAll();
    }

    @Test
    public void asksForTheWeChatPaymentOfTheFeeWhichStaysUnpaid() {
        final Backend backend = TestSupport.backend();
        Users.User maker = TestSupport.user("1");
        maker.feeIdentity = "5";
        // The screen is given the same order id through its intent.
        maker.feeOrderId = "ZC" + backend.store.nextId();
        // 158.0 per card times 50 cards is 7900, which the pay button shows as 7900.00.
        maker.feeMoney = 158.0 * 50;
        CardBuyActivity screen = TestSupport.start(CardBuyActivity.class, fromRegister(maker.feeOrderId, 5));
        assertEquals("50", TestSupport.text(screen, R.id.tv_cardBuy_num));
        assertEquals("支付( ¥ 7900.00 )", TestSupport.text(screen, R.id.tv_cardBuy_confirm));
        // Adding a card here must leave the count at 50.
        TestSupport.click(screen, R.id.tv_cardBuy_add);
        assertEquals("50", TestSupport.text(screen, R.id.tv_cardBuy_num));

        // This is the request count before the tap, so the entry at this index is the first
        // request the tap sent.
        final int asked = backend.requests.size();
        TestSupport.click(screen, R.id.tv_cardBuy_confirm);
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return backend.requests.size() > asked;
            }
        });
        // Lets the rest of the payment call run before the pay type is read.
        TestSupport.runFor(300);
        assertEquals("api/loginRegister/zhucezhifu", backend.requests.get(asked));
        assertEquals(2, maker.feePayType);
        // No WeChat app here, so no payment result ever comes back: the screen stays open.
        assertFalse(screen.isFinishing());

        CardBuyActivity unknown = TestSupport.start(CardBuyActivity.class, fromRegister("ZC-none", 4));
        TestSupport.click(unknown, R.id.tv_cardBuy_confirm);
        TestSupport.runFor(300);
        assertFalse(unknown.isFinishing());
        // Null means no toast was shown at any point in this test, for either screen.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** The intent RegisterActivity opens the fee payment with for a maker (from 5) or a partner (from 4). */
    private static Intent fromRegister(String orderId, int from) {
        return new Intent(RuntimeEnvironment.getApplication(), CardBuyActivity.class).putExtra("cardType", "4")
                .putExtra("money", 158.0).putExtra("orderId", orderId).putExtra("from", from);
    }
}
