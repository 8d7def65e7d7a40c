package com.belvoro.waterplatform.shop;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.TestSupport;
import com.belvoro.waterplatform.activity.LoginActivity;
import com.belvoro.waterplatform.activity.MainActivity;
import com.belvoro.waterplatform.activity.home.MsgActivity;
import com.belvoro.waterplatform.activity.home.WaterDetailsActivity;
import com.belvoro.waterplatform.activity.home.WebActivity;
import com.belvoro.waterplatform.fragment.HomeFragment;
import com.belvoro.waterplatform.server.Backend;
import com.belvoro.waterplatform.server.Store;
import com.belvoro.waterplatform.server.Users;
import com.belvoro.waterplatform.utils.SharedPreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J01 the home page, J02 the promotion, J03 customer service, J04 my messages. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @After
    public void tearDown() {
        Shop.closeAll();
    }

    @Test
    public void homePageShowsBannersGreetingGoodsAndVideo() {
        TestSupport.backend();
        Shop.customer();
        MainActivity main = Shop.main();
        assertTrue(Arrays.asList("上午好!", "下午好!", "晚上好!").contains(Shop.text(main, R.id.tv_home_time)));
        assertEquals("1/3", Shop.text(main, R.id.tv_home_bannerIndex));
        assertEquals("15.00", Shop.text(main, R.id.tv_home_waterPrice));
        assertTrue(Shop.text(main, R.id.tv_home_waterSales).startsWith("销量  "));
        assertEquals("智能饮水机", Shop.text(main, R.id.tv_home_machineTitle));
        assertEquals("天然矿泉水 18.9L", SharedPreferenceUtil.getStringData("goodsTitle1"));
        assertEquals("files/goods2.png", SharedPreferenceUtil.getStringData("goodsImage2"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.home_video_fl1).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.home_video_fl2).getVisibility());
        // A new user has the welcome notice unread.
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_home_newsHint).getVisibility());
        Shop.click(main, R.id.llayout_home_machine);
        Intent next = Shop.started();
        assertEquals(WaterDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("goodsId"));
        assertEquals("980.00", next.getStringExtra("money"));
    }

    @Test
    public void promotionShowsOnceAndOpensItsDetails() throws Exception {
        Backend backend = TestSupport.backend();
        // A fresh process: the promotion has not been shown yet.
        Field isFirst = HomeFragment.class.getDeclaredField("isFirst");
        isFirst.setAccessible(true);
        isFirst.setInt(null, 0);
        int asked = Shop.asked(backend, "homeCenter/hd");
        Shop.main();
        Shop.waitAsked(backend, "homeCenter/hd", asked);
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return Shop.popup() != null;
            }
        });
        PopupWindow promotion = Shop.popup();
        Shop.inPopup(R.id.iv_img_hd).performClick();
        Intent web = Shop.started();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("details").contains("开业大酬宾"));
        Shop.inPopup(R.id.iv_close_hd).performClick();
        assertFalse(promotion.isShowing());
        int home = Shop.asked(backend, "homeCenter/home");
        EventBus.getDefault().post("payOk");
        Shop.waitAsked(backend, "homeCenter/home", home);
        TestSupport.runFor(300);
        assertEquals(asked + 1, Shop.asked(backend, "homeCenter/hd"));
    }

    @Test
    public void serviceCallsTheHotlineAndTheChatWantsALogin() {
        Backend backend = TestSupport.backend();
        MainActivity main = Shop.main();
        Shop.click(main, R.id.home_chat_phone_btn);
        Shop.inPopup(R.id.home_chat_phone_btn).performClick();
        Intent call = Shop.started();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:4008001234", call.getData().toString());

        Shop.click(main, R.id.home_chat_phone_btn);
        Shop.inPopup(R.id.home_chat_btn).performClick();
        assertEquals(LoginActivity.class.getName(), Shop.started().getComponent().getClassName());

        // Logged in, the avatar is fetched for the chat; the chat stand-in opens nothing.
        Shop.customer();
        int asked = Shop.asked(backend, "userManager/userCenter");
        Shop.click(main, R.id.home_chat_phone_btn);
        Shop.inPopup(R.id.home_chat_btn).performClick();
        Shop.waitAsked(backend, "userManager/userCenter", asked);
        TestSupport.runFor(200);
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void homeSendsStrangersToLoginAndToastsAnUnknownAccount() {
        TestSupport.backend();
        MainActivity main = Shop.main();
        Shop.click(main, R.id.homeMsgBtn);
        assertEquals(LoginActivity.class.getName(), Shop.started().getComponent().getClassName());
        Shop.click(main, R.id.home_card_type0);
        assertEquals(LoginActivity.class.getName(), Shop.started().getComponent().getClassName());
        SharedPreferenceUtil.SaveData("userId", "999999");
        Shop.click(main, R.id.home_chat_phone_btn);
        Shop.inPopup(R.id.home_chat_btn).performClick();
        Shop.toast("用户不存在");
    }

    @Test
    public void messagesAreReadAndTheUnreadDotsGo() {
        Backend backend = TestSupport.backend();
        Users.User me = Shop.customer();
        Store.Message paid = new Store.Message();
        paid.userId = me.userId;
        paid.title = "支付成功";
        paid.content = "您的订单已支付成功";
        synchronized (backend.store) {
            backend.store.messages.add(paid);
        }
        MainActivity main = Shop.main();
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_home_newsHint).getVisibility());
        Shop.click(main, R.id.main_tab_mine);
        TestSupport.waitFor(Shop.visible(main, R.id.msg_iv, View.VISIBLE));
        Shop.click(main, R.id.msg_ll);
        Intent intent = Shop.started();
        assertEquals(MsgActivity.class.getName(), intent.getComponent().getClassName());
        MsgActivity messages = Shop.start(MsgActivity.class, intent);
        final RecyclerView list = messages.findViewById(R.id.msgListRv);
        Shop.rows(list, 2);
        TestSupport.runFor(100);
        assertTrue(list.getChildCount() > 0);
        assertEquals("支付成功", ((TextView) list.getChildAt(0).findViewById(R.id.item_msg_title)).getText().toString());
        assertEquals("欢迎使用水平台", ((TextView) Shop.row(list, 1).findViewById(R.id.item_msg_title)).getText().toString());
        // Reading posts MineEvent and "msgRefresh": both dots go.
        TestSupport.waitFor(Shop.visible(main, R.id.msg_iv, View.GONE));
        TestSupport.waitFor(Shop.visible(main, R.id.iv_home_newsHint, View.GONE));
    }
}
