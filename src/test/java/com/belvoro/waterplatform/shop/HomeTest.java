/*
 * Robolectric tests that drive the home tab of MainActivity against the in-process backend that
 * TestSupport.backend() sets up. They cover the greeting, banners, goods, video, the promotion
 * popup, the service popup and the unread-message dots. Each test first calls
 * TestSupport.backend(), then logs in or stays a stranger, opens the screen through Shop or
 * Robolectric, taps views, and checks texts, started intents, toasts and how often a backend path
 * was asked. A request count taken before an action and compared afterwards is how a test tells
 * whether a reload happened. tearDown hands cleanup to TestSupport.closeAll after every test.
 */
package com.belvoro.waterplatform.shop;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.TestSupport;
import com.belvoro.waterplatform.activity.LoginActivity;
import com.belvoro.waterplatform.activity.MainActivity;
import com.belvoro.waterplatform.activity.home.MsgActivity;
import com.belvoro.waterplatform.activity.home.WaterDetailsActivity;
import com.belvoro.waterplatform.activity.home.WebActivity;
import com.belvoro.waterplatform.bean.HomeTemperatureEvent;
import com.belvoro.waterplatform.fragment.HomeFragment;
import com.belvoro.waterplatform.server.Backend;
import com.belvoro.waterplatform.server.Store;
import com.belvoro.waterplatform.server.Users;
import com.belvoro.waterplatform.utils.SharedPreferenceUtil;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J01 the home page, J02 the promotion, J03 customer service, J04 my messages. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Runs after every test, pass or fail, so what one test opened is handed to
     * TestSupport.closeAll before the next begins.
     */
    @After
    public void tearDown() {
        TestSupport.closeAll();
    }

    @Test
    public void homePageShowsBannersGreetingGoodsAndVideo() {
        TestSupport.backend();
        TestSupport.login("1");
        MainActivity main = Shop.main();
        // The greeting depends on the time of day when the test runs, so any of the three texts is
        // accepted rather than one fixed value.
        assertTrue(Arrays.asList("上午好!", "下午好!", "晚上好!").contains(TestSupport.text(main, R.id.tv_home_time)));
        // The banner counter starts on the first of three banners.
        assertEquals("1/3", TestSupport.text(main, R.id.tv_home_bannerIndex));
        assertEquals("15.00", TestSupport.text(main, R.id.tv_home_waterPrice));
        assertTrue(TestSupport.text(main, R.id.tv_home_waterSales).startsWith("销量  "));
        assertEquals("智能饮水机", TestSupport.text(main, R.id.tv_home_machineTitle));
        // Loading the home page also stores goods titles and images in shared preferences under
        // keys ending in their position number, and those values are checked here directly.
        assertEquals("天然矿泉水 18.9L", SharedPreferenceUtil.getStringData("goodsTitle1"));
        assertEquals("files/goods2.png", SharedPreferenceUtil.getStringData("goodsImage2"));
        // Only the first video frame is shown; the second stays gone.
        assertEquals(View.VISIBLE, main.findViewById(R.id.home_video_fl1).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.home_video_fl2).getVisibility());
        // A new user has the welcome notice unread.
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_home_newsHint).getVisibility());
        // Tapping the machine card opens its details with goodsId 2 and its price as a formatted
        // string.
        TestSupport.click(main, R.id.llayout_home_machine);
        Intent next = TestSupport.started();
        assertEquals(WaterDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("goodsId"));
        assertEquals("980.00", next.getStringExtra("money"));
    }

    @Test
    public void aType3BannerOpensTheGoodsItNames() {
        TestSupport.backend();
        MainActivity main = Shop.main();
        ConvenientBanner banner = main.findViewById(R.id.banner_home);
        // The second banner is of type "3" for the water (bannerUrl "1").
        ReflectionHelpers.<OnItemClickListener>getField(banner, "onItemClickListener").onItemClick(1);
        Intent next = TestSupport.started();
        assertEquals(WaterDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("goodsId"));
    }

    @Test
    public void aHomeAnswerAfterTheScreenClosedIsDropped() {
        TestSupport.backend();
        // Delegates to TestSupport with the home tab and the request path whose answer arrives
        // after the main screen has closed.
        TestSupport.closeMainBeforeTheAnswer(R.id.main_tab_home, "homeCenter/home");
    }

    @Test
    public void theWeatherFadeGoesWithTheScreen() {
        TestSupport.backend();
        // Built directly rather than through Shop.main, so the test holds the controller and can
        // drive the lifecycle down to destroy.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The temperature event goes through the default EventBus, which is how the home screen
        // receives weather.
        EventBus.getDefault().post(new HomeTemperatureEvent("26℃", "晴"));
        assertEquals("晴", TestSupport.text(main.get(), R.id.tv_home_weather_tv));
        main.pause().stop().destroy();
        // Advancing the main looper 21 seconds runs any delayed work the weather update queued,
        // now after the screen is gone; the test fails only if that work throws.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
    }

    @Test
    public void aHomeViewTakenDownHearsNoReloadAndComesBack() {
        TestSupport.backend();
        MainActivity main = Shop.main();
        HomeFragment home = TestSupport.fragment(main, HomeFragment.class);
        // commitNow detaches synchronously, so the fragment's view is gone before the reload
        // signal is posted.
        main.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        // This count is the baseline for proving that the detached fragment asks nothing.
        int asked = TestSupport.asked("homeCenter/home");
        EventBus.getDefault().post("payOk");
        // The 300 ms give any reload time to reach the backend; the count must still equal the
        // baseline.
        TestSupport.runFor(300);
        assertEquals(asked, TestSupport.asked("homeCenter/home"));
        main.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        // Reattaching rebuilds the view and the home content loads again, which shows when the
        // water title appears.
        TestSupport.waitForText(main, R.id.tv_home_waterTitle, "天然矿泉水 18.9L");
    }

    @Test
    public void promotionShowsOnceAndOpensItsDetails() throws Exception {
        TestSupport.backend();
        // A fresh process: the promotion has not been shown yet.
        Field isFirst = HomeFragment.class.getDeclaredField("isFirst");
        isFirst.setAccessible(true);
        isFirst.setInt(null, 0);
        // This baseline for homeCenter/hd serves twice: to wait for the first promotion request,
        // and at the end to check that only one was made.
        int asked = TestSupport.asked("homeCenter/hd");
        Shop.main();
        TestSupport.waitForRequest("homeCenter/hd", asked);
        // The popup shows only after the answer arrives, so the test polls until one is present.
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return TestSupport.popup() != null;
            }
        });
        PopupWindow promotion = TestSupport.popup();
        // Tapping the image opens WebActivity with the promotion's details text.
        TestSupport.inPopup(R.id.iv_img_hd).performClick();
        Intent web = TestSupport.started();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("details").contains("开业大酬宾"));
        TestSupport.inPopup(R.id.iv_close_hd).performClick();
        assertFalse(promotion.isShowing());
        int home = TestSupport.asked("homeCenter/home");
        // A payOk post triggers a home reload. Once it and 300 ms more have passed, the hd count
        // is the baseline plus one, so the reload did not ask for the promotion again.
        EventBus.getDefault().post("payOk");
        TestSupport.waitForRequest("homeCenter/home", home);
        TestSupport.runFor(300);
        assertEquals(asked + 1, TestSupport.asked("homeCenter/hd"));
    }

    @Test
    public void serviceCallsTheHotlineAndTheChatWantsALogin() {
        TestSupport.backend();
        MainActivity main = Shop.main();
        // The first tap only opens the service popup; the phone button inside the popup then
        // dials.
        TestSupport.click(main, R.id.home_chat_phone_btn);
        TestSupport.inPopup(R.id.home_chat_phone_btn).performClick();
        Intent call = TestSupport.started();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:4008001234", call.getData().toString());

        // Without a login, the popup's chat button sends the user to LoginActivity.
        TestSupport.click(main, R.id.home_chat_phone_btn);
        TestSupport.inPopup(R.id.home_chat_btn).performClick();
        assertEquals(LoginActivity.class.getName(), TestSupport.started().getComponent().getClassName());

        // Logged in, the avatar is fetched for the chat; the chat stand-in opens nothing.
        TestSupport.login("1");
        // The wait below returns only after userCenter is asked past this count; 200 ms later no
        // screen has been started.
        int asked = TestSupport.asked("userManager/userCenter");
        TestSupport.click(main, R.id.home_chat_phone_btn);
        TestSupport.inPopup(R.id.home_chat_btn).performClick();
        TestSupport.waitForRequest("userManager/userCenter", asked);
        TestSupport.runFor(200);
        assertNull(TestSupport.nextStarted());
    }

    @Test
    public void homeSendsStrangersToLoginAndToastsAnUnknownAccount() {
        TestSupport.backend();
        MainActivity main = Shop.main();
        // Both the messages button and the card entry need a login, and each sends a stranger to
        // LoginActivity.
        TestSupport.click(main, R.id.homeMsgBtn);
        assertEquals(LoginActivity.class.getName(), TestSupport.started().getComponent().getClassName());
        TestSupport.click(main, R.id.home_card_type0);
        assertEquals(LoginActivity.class.getName(), TestSupport.started().getComponent().getClassName());
        // A saved userId that the backend does not know makes the chat's user lookup end in the
        // unknown-account toast.
        SharedPreferenceUtil.SaveData("userId", "999999");
        TestSupport.click(main, R.id.home_chat_phone_btn);
        TestSupport.inPopup(R.id.home_chat_btn).performClick();
        TestSupport.waitForToast("用户不存在");
    }

    @Test
    public void messagesAreReadAndTheUnreadDotsGo() {
        Backend backend = TestSupport.backend();
        Users.User me = TestSupport.login("1");
        Store.Message paid = new Store.Message();
        paid.userId = me.userId;
        paid.title = "支付成功";
        paid.content = "您的订单已支付成功";
        // The message is added while holding the store's monitor, the same lock OrderTest.orders
        // takes while reading orders.
        synchronized (backend.store) {
            backend.store.messages.add(paid);
        }
        MainActivity main = Shop.main();
        // With the welcome notice and the new message both unread, the home dot shows.
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_home_newsHint).getVisibility());
        TestSupport.click(main, R.id.main_tab_mine);
        // The mine tab shows its own unread dot once its data has loaded.
        TestSupport.waitFor(TestSupport.visible(main, R.id.msg_iv, View.VISIBLE));
        TestSupport.click(main, R.id.msg_ll);
        Intent intent = TestSupport.started();
        assertEquals(MsgActivity.class.getName(), intent.getComponent().getClassName());
        // The captured intent is started by hand, so MsgActivity gets exactly the extras the mine
        // tab sent.
        MsgActivity messages = TestSupport.start(MsgActivity.class, intent);
        final RecyclerView list = messages.findViewById(R.id.msgListRv);
        // There are two rows: the added message is listed above the welcome notice.
        TestSupport.waitForRows(list, 2);
        TestSupport.runFor(100);
        assertTrue(list.getChildCount() > 0);
        assertEquals("支付成功", TestSupport.text(list.getChildAt(0), R.id.item_msg_title));
        assertEquals("欢迎使用水平台", TestSupport.text(TestSupport.row(list, 1), R.id.item_msg_title));
        // Reading posts MineEvent and "msgRefresh": both dots go.
        TestSupport.waitFor(TestSupport.visible(main, R.id.msg_iv, View.GONE));
        TestSupport.waitFor(TestSupport.visible(main, R.id.iv_home_newsHint, View.GONE));
    }
}
