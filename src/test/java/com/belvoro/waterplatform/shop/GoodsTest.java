/*
 * Exercises the product details screen, the full review list and the two specification pickers
 * against the backend. Reviews are seeded straight into Store.reviews, and what the screens send
 * on is read through TestSupport.started() and shadow results. Every test starts the backend
 * first, and details() waits for the product name so assertions run only after the product has
 * loaded. The machine pickers are driven by tag(), which taps one choice in a group row. The
 * picker's result intent is then fed back into WaterDetailsActivity to check what reaches
 * ConfirmOrderActivity.
 */
package com.belvoro.waterplatform.shop;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.TestSupport;
import com.belvoro.waterplatform.activity.LoginActivity;
import com.belvoro.waterplatform.activity.home.ConfirmOrderActivity;
import com.belvoro.waterplatform.activity.home.EvaluateActivity;
import com.belvoro.waterplatform.activity.home.GoodsSpecificationsActivity;
import com.belvoro.waterplatform.activity.home.NewGoodsSpecificationsActivity;
import com.belvoro.waterplatform.activity.home.WaterDetailsActivity;
import com.belvoro.waterplatform.server.Store;
import com.belvoro.waterplatform.server.Users;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** J12 view a product, J13 all its reviews, J14 choose the machine's model, size, colour and quantity. */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest {

    @After
    public void tearDown() {
        // Runs after every test, failed ones included, closing what TestSupport opened.
        TestSupport.closeAll();
    }

    @Test
    public void waterDetailsShowTheProductAndItsLatestReview() {
        TestSupport.backend();
        Users.User me = TestSupport.login("1");
        // Two comma-separated picture paths make two entries in the review's picture list.
        review(me, "1", "水很甜，送得也快", "files/r1.png,files/r2.png");
        WaterDetailsActivity details = details("1", "1");
        assertEquals("15.00", TestSupport.text(details, R.id.tv_waterDetails_price));
        assertEquals("运费:0.00", TestSupport.text(details, R.id.tv_waterDetails_freight));
        assertEquals(me.name, TestSupport.text(details, R.id.tv_waterDetails_evaluateName));
        assertEquals("水很甜，送得也快", TestSupport.text(details, R.id.tv_waterDetails_evaluateMsg));
        assertEquals(2, ((RecyclerView) details.findViewById(R.id.rv_waterDetails_evaluatePic)).getAdapter().getItemCount());
        // One tap of add raises the quantity from 1 to 2, the "num" sent on below.
        TestSupport.click(details, R.id.tv_waterDetails_add);
        TestSupport.click(details, R.id.tv_waterDetails_buy);
        Intent confirm = TestSupport.started();
        assertEquals(ConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals("2", confirm.getStringExtra("num"));
        assertEquals("15.00", confirm.getStringExtra("money"));
        assertEquals("0.00", confirm.getStringExtra("freight"));
        // The -1 default tells an absent "from" extra apart from the expected 0.
        assertEquals(0, confirm.getIntExtra("from", -1));
    }

    @Test
    public void waterDetailsKeepTheQuantityLimits() {
        TestSupport.backend();
        WaterDetailsActivity details = details("1", "1");
        // Reducing below 1 is refused with a toast.
        TestSupport.click(details, R.id.tv_waterDetails_reduce);
        TestSupport.waitForToast("购买数量最少为1桶");
        // Without a login, buying opens LoginActivity instead of the order.
        TestSupport.click(details, R.id.tv_waterDetails_buy);
        assertEquals(LoginActivity.class.getName(), TestSupport.started().getComponent().getClassName());

        // From my package (CardActivity): at least 4 buckets, at most those left.
        TestSupport.login("1");
        // maxNum 3 is below minNum 4, so no quantity is allowed: reducing is refused at the
        // package minimum and buying reports too few buckets left.
        details = TestSupport.start(WaterDetailsActivity.class, new Intent().putExtra("maxNum", 3).putExtra("tag", "3")
                .putExtra("goodsId", "1").putExtra("minNum", 4));
        TestSupport.waitForText(details, R.id.tv_waterDetails_name, "天然矿泉水 18.9L");
        assertEquals("点击送水", TestSupport.text(details, R.id.tv_waterDetails_buy));
        TestSupport.click(details, R.id.tv_waterDetails_reduce);
        TestSupport.waitForToast("套餐购买数量最少为4桶");
        TestSupport.click(details, R.id.tv_waterDetails_buy);
        TestSupport.waitForToast("剩余桶数不足");
    }

    @Test
    public void allReviewsAreListedNewestFirstTenAPage() {
        TestSupport.backend();
        Users.User me = TestSupport.login("1");
        // Eleven reviews fill one ten-item page and leave one for the second.
        for (int i = 1; i <= 11; i++) {
            review(me, "2", "饮水机评价" + i, "");
        }
        WaterDetailsActivity details = details("2", "2");
        TestSupport.click(details, R.id.tv_waterDetails_evaluateMore);
        Intent intent = TestSupport.started();
        assertEquals(EvaluateActivity.class.getName(), intent.getComponent().getClassName());
        // Counts allEvaluate requests before the screen starts, so the wait is for the screen's
        // own request.
        int asked = TestSupport.asked("homeCenter/allEvaluate");
        EvaluateActivity all = TestSupport.start(EvaluateActivity.class, intent);
        TestSupport.waitForRequest("homeCenter/allEvaluate", asked);
        final RecyclerView list = all.findViewById(R.id.rv_evaluate);
        TestSupport.waitForRows(list, 10);
        // Newest first, so the review added last heads the list.
        assertEquals("饮水机评价11", TestSupport.text(TestSupport.row(list, 0), R.id.item_tv_waterDetails_evaluateMsg));
    }

    @Test
    public void aFailedPageOfReviewsIsAskedForAgain() {
        TestSupport.backend();
        Users.User me = TestSupport.login("1");
        for (int i = 1; i <= 11; i++) {
            review(me, "2", "再次加载" + i, "");
        }
        EvaluateActivity all = TestSupport.start(EvaluateActivity.class, new Intent().putExtra("goodsId", "2"));
        final RecyclerView list = all.findViewById(R.id.rv_evaluate);
        TestSupport.waitForRows(list, 10);
        // Makes the next page request fail, so the first pull loads nothing.
        TestSupport.failNext("homeCenter/allEvaluate");
        // Fetches the last row before pulling up, so the pull asks for the next page.
        TestSupport.row(list, 9);
        TestSupport.pullUp(all.findViewById(R.id.refresh_evaluate));
        // Lets the failed request settle while the list stays at ten.
        TestSupport.runFor(300);
        // The next pull asks for page 2 again and gets it.
        TestSupport.row(list, 9);
        TestSupport.pullUp(all.findViewById(R.id.refresh_evaluate));
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return list.getAdapter().getItemCount() > 10;
            }
        });
        // Row 10 holds the oldest review, the only one on page 2 under newest-first order.
        assertEquals("再次加载1", TestSupport.text(TestSupport.row(list, 10), R.id.item_tv_waterDetails_evaluateMsg));
    }

    @Test
    public void specPickerOpensWithoutTheGoodsAnswer() {
        TestSupport.backend();
        NewGoodsSpecificationsActivity spec = TestSupport.start(NewGoodsSpecificationsActivity.class,
                new Intent().putExtra("infoName", ""));
        TestSupport.click(spec, R.id.tv_goodsSpecifications_confirm);
        TestSupport.waitForToast("请选择型号");
        // Clears the first toast so the second wait cannot be met by it.
        ShadowToast.reset();
        spec = TestSupport.start(NewGoodsSpecificationsActivity.class, new Intent().putExtra("infoName", "")
                .putExtra("response", "{\"resultCode\":1,\"msg\":\"商品不存在\"}"));
        TestSupport.click(spec, R.id.tv_goodsSpecifications_confirm);
        TestSupport.waitForToast("请选择型号");
    }

    @Test
    public void machineSpecIsChosenAndCarriedToTheOrder() {
        TestSupport.backend();
        TestSupport.login("1");
        WaterDetailsActivity details = details("2", "2");
        // Tapping the specification row opens the newer picker for a result.
        TestSupport.click(details, R.id.llayout_waterDetails_Specifications);
        ShadowActivity.IntentForResult picker = Shadows.shadowOf(details).getNextStartedActivityForResult();
        assertEquals(NewGoodsSpecificationsActivity.class.getName(), picker.intent.getComponent().getClassName());
        // The picker is started from the same intent the details screen sent.
        NewGoodsSpecificationsActivity spec = TestSupport.start(NewGoodsSpecificationsActivity.class, picker.intent);
        tag(spec, 0, 0);
        tag(spec, 1, 1);
        tag(spec, 2, 3);
        // Choices 0, 1 and 3 of the three groups, 加热机, 立式 and 蓝色, price at 1580.00.
        assertEquals("¥ 1580.00", TestSupport.text(spec, R.id.tv_goodsSpecifications_price));
        // Add raises the quantity to 2.
        TestSupport.click(spec, R.id.tv_goodsSpecifications_add);
        TestSupport.click(spec, R.id.tv_goodsSpecifications_confirm);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(spec).getResultCode());
        Intent chosen = Shadows.shadowOf(spec).getResultIntent();
        assertEquals("加热机-立式-蓝色", chosen.getStringExtra("infoName"));

        // Feeds the picker's result back to the details screen as onActivityResult would receive
        // it.
        Shadows.shadowOf(details).receiveResult(picker.intent, Activity.RESULT_OK, chosen);
        assertEquals("已选择: 加热机-立式-蓝色", TestSupport.text(details, R.id.tv_waterDetails_Specifications));
        TestSupport.click(details, R.id.tv_waterDetails_buy);
        Intent confirm = TestSupport.started();
        assertEquals(ConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals("加热机-立式-蓝色", confirm.getStringExtra("goodsInfo"));
        // The money goes on as "1580", without the two decimals the picker shows.
        assertEquals("1580", confirm.getStringExtra("money"));
        assertEquals("2", confirm.getStringExtra("num"));
        assertEquals("files/spec_jr_ls_blue.png", confirm.getStringExtra("pic"));
        // The one-list picker, given the same answer, names each specification in full.
        GoodsSpecificationsActivity specs = TestSupport.start(GoodsSpecificationsActivity.class, picker.intent);
        tag(specs, 0, 1);
        TestSupport.click(specs, R.id.tv_goodsSpecifications_confirm);
        assertEquals("加热机-台式-白色", Shadows.shadowOf(specs).getResultIntent().getStringExtra("infoName"));
    }

    @Test
    public void specPickerWantsEveryGroupAndKeepsTheRules() {
        TestSupport.backend();
        TestSupport.login("1");
        WaterDetailsActivity details = details("2", "2");
        // Buying with no spec yet opens the picker first.
        TestSupport.click(details, R.id.tv_waterDetails_buy);
        NewGoodsSpecificationsActivity spec = TestSupport.start(NewGoodsSpecificationsActivity.class,
                Shadows.shadowOf(details).getNextStartedActivityForResult().intent);
        TestSupport.click(spec, R.id.tv_goodsSpecifications_confirm);
        TestSupport.waitForToast("请选择型号");
        // 常温机 is choice 1 of group 0.
        tag(spec, 0, 1);
        // 常温机 comes in 台式 only and not in blue.
        tag(spec, 1, 1);
        TestSupport.click(spec, R.id.tv_goodsSpecifications_confirm);
        // The 立式 tap did not take, so the specification is still missing.
        TestSupport.waitForToast("请选择规格");
        tag(spec, 1, 0);
        // 蓝色 is not offered for 常温机, so the colour is still missing.
        tag(spec, 2, 3);
        TestSupport.click(spec, R.id.tv_goodsSpecifications_confirm);
        TestSupport.waitForToast("请选择颜色");
        // Subtracting at 1 leaves the quantity at 1.
        TestSupport.click(spec, R.id.tv_goodsSpecifications_subtract);
        assertEquals("1", TestSupport.text(spec, R.id.tv_goodsSpecifications_num));
        // Back to 常温机 after 加热机-立式-蓝色: 立式 and 蓝色 are unchecked and not taken.
        tag(spec, 0, 0);
        tag(spec, 1, 1);
        tag(spec, 2, 3);
        // Switching back to 常温机 must drop the earlier 立式 and 蓝色 choices.
        tag(spec, 0, 1);
        TestSupport.click(spec, R.id.tv_goodsSpecifications_confirm);
        TestSupport.waitForToast("请选择规格");
        // Every refused confirm keeps the picker open.
        assertFalse(spec.isFinishing());
    }

    /** The details screen as HomeFragment opens it (1 water, 2 the machine). */
    private static WaterDetailsActivity details(String tag, String goodsId) {
        WaterDetailsActivity details = TestSupport.start(WaterDetailsActivity.class, new Intent().putExtra("tag", tag)
                .putExtra("goodsId", goodsId).putExtra("goodsMainImg", "files/goods" + goodsId + ".png"));
        // Waiting for the product name makes sure the product has loaded before any tap.
        TestSupport.waitForText(details, R.id.tv_waterDetails_name, "1".equals(goodsId) ? "天然矿泉水 18.9L" : "智能饮水机");
        return details;
    }

    private static void review(Users.User user, String goodsId, String content, String pictures) {
        Store store = TestSupport.backend().store;
        Store.Review review = new Store.Review();
        review.goodsId = goodsId;
        // A fresh id from the store gives each review its own order id.
        review.orderId = store.nextId();
        review.userId = user.userId;
        review.content = content;
        review.pictures = pictures;
        // Adds while holding the store's monitor, so the add is serialised with any other code
        // that synchronises on the same store.
        synchronized (store) {
            store.reviews.add(review);
        }
    }

    /** Taps the index-th choice of a group (0 型号, 1 规格, 2 颜色) in the picker. */
    private static void tag(Activity spec, int group, int index) {
        // Each row of the picker's list is one group, and its item_buyInfo view holds one child
        // per choice.
        ViewGroup tags = TestSupport.row((RecyclerView) spec.findViewById(R.id.rv_goodsSpecifications), group).findViewById(R.id.item_buyInfo);
        tags.getChildAt(index).performClick();
    }
}
