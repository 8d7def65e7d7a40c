/*
 * Tests the address screens end to end against the in-process backend. The list can set the
 * default, delete with confirmation, open the editor and load beyond the first ten rows, and a
 * refused load still hides the spinner. The editor adds and edits addresses, checks its fields and
 * names regions without districts. The map returns the geocoded address and coordinates to the
 * editor, keeps the last address when a search fails, and stops its GL threads when closed.
 * Results are read directly from the backend's store, which is walked under its own lock.
 */
package com.belvoro.waterplatform.mine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.TestSupport;
import com.belvoro.waterplatform.activity.mine.AddAddressActivity;
import com.belvoro.waterplatform.activity.mine.AddressManageActivity;
import com.belvoro.waterplatform.activity.mine.MapAddressActivity;
import com.belvoro.waterplatform.bean.AdsBean;
import com.belvoro.waterplatform.server.Store;
import com.belvoro.waterplatform.server.Users;
import com.belvoro.waterplatform.utils.SharedPreferenceUtil;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J36: manage my addresses (AddressManageActivity); J37: add or edit one (AddAddressActivity); J38: pick it on the map. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @After
    public void close() {
        TestSupport.closeAll();
    }

    @Test
    public void listsMyAddressesSetsTheDefaultDeletesOneAndOpensTheEditor() {
        // address(me, name, isDefault) puts an address straight into the store for this user.
        Users.User me = TestSupport.login("1");
        Store.Address home = TestSupport.address(me, "张三", true);
        Store.Address office = TestSupport.address(me, "李四", false);
        AddressManageActivity manage = TestSupport.start(AddressManageActivity.class, null);
        RecyclerView list = manage.findViewById(R.id.addressListRv);
        TestSupport.waitForRows(list, 2);
        // The second address added appears as row 1; not being the default, its label offers to
        // set it.
        assertEquals("李四", TestSupport.text(TestSupport.row(list, 1), R.id.item_address_manage_name));
        assertEquals("设为默认", TestSupport.text(TestSupport.row(list, 1), R.id.moren_tv));

        // Setting the default flips both stored flags, "1" on the chosen address and "0" on the
        // old one, before the row's label changes to the default text.
        TestSupport.click(TestSupport.row(list, 1).findViewById(R.id.item_address_manage_set_default));
        TestSupport.waitForToast("设置成功");
        assertEquals("1", office.isDefult);
        assertEquals("0", home.isDefult);
        waitForText(list, 1, "默认地址");

        // Deleting row 0 asks for confirmation in a popup; once confirmed, the list drops to one
        // row and only the other address is left in the store.
        TestSupport.click(TestSupport.row(list, 0).findViewById(R.id.item_address_manage_delete));
        assertEquals("确认删除地址？", ((TextView) TestSupport.inPopup(R.id.pw_dialog_msg)).getText().toString());
        TestSupport.confirm();
        TestSupport.waitForRows(list, 1);
        assertEquals(1, addresses(me).size());
        assertEquals("李四", addresses(me).get(0).name);

        // Editing passes type 1 and the row's address as a serializable bean; the add button
        // passes type 0.
        TestSupport.click(TestSupport.row(list, 0).findViewById(R.id.item_address_manage_modify));
        Intent edit = Shadows.shadowOf(manage).getNextStartedActivity();
        assertEquals(AddAddressActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(1, edit.getIntExtra("type", 0));
        assertEquals(office.adsId, ((AdsBean.DataBean.AsdListBean) edit.getSerializableExtra("address")).getAdsId());
        TestSupport.click(manage, R.id.addAddressBtn);
        assertEquals(0, Shadows.shadowOf(manage).getNextStartedActivity().getIntExtra("type", 0));
    }

    @Test
    public void tappingTheDefaultAgainOrCancellingTheDeleteChangesNothing() {
        Users.User me = TestSupport.login("1");
        TestSupport.address(me, "张三", true);
        AddressManageActivity manage = TestSupport.start(AddressManageActivity.class, null);
        RecyclerView list = manage.findViewById(R.id.addressListRv);
        TestSupport.waitForRows(list, 1);
        // Tapping the default on the address that is already the default sends no addAndSetAds
        // request.
        int asked = TestSupport.asked("userManager/addAndSetAds");
        TestSupport.click(TestSupport.row(list, 0).findViewById(R.id.item_address_manage_set_default));
        assertEquals(asked, TestSupport.asked("userManager/addAndSetAds"));
        TestSupport.click(TestSupport.row(list, 0).findViewById(R.id.item_address_manage_delete));
        // Cancelling the delete popup leaves the stored address.
        TestSupport.click(TestSupport.inPopup(R.id.pw_dialog_cancel));
        TestSupport.runFor(200);
        assertEquals(1, addresses(me).size());
    }

    @Test
    public void loadingMoreShowsTheAddressesAfterTheFirstTen() {
        Users.User me = TestSupport.login("1");
        // Eleven addresses, only the first marked as default. The first page shows ten rows and
        // pulling up loads the eleventh.
        for (int i = 0; i < 11; i++) {
            TestSupport.address(me, "收货人" + i, i == 0);
        }
        AddressManageActivity manage = TestSupport.start(AddressManageActivity.class, null);
        RecyclerView list = manage.findViewById(R.id.addressListRv);
        TestSupport.waitForRows(list, 10);
        int asked = TestSupport.asked("userManager/adsManager");
        TestSupport.pullUpList(list);
        TestSupport.waitForRequest("userManager/adsManager", asked);
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals("收货人10", TestSupport.text(TestSupport.row(list, 10), R.id.item_address_manage_name));
    }

    @Test
    public void aRefusedLoadMoreStillEndsItsSpinner() {
        TestSupport.backend();
        // Signed in as an account the server does not know: it refuses the list.
        SharedPreferenceUtil.SaveData("userId", "0");
        AddressManageActivity manage = TestSupport.start(AddressManageActivity.class, null);
        ViewGroup refresh = manage.findViewById(R.id.refresh);
        int asked = TestSupport.asked("userManager/adsManager");
        TestSupport.pullUpList((RecyclerView) manage.findViewById(R.id.addressListRv));
        TestSupport.waitForRequest("userManager/adsManager", asked);
        // Every LoadingView child of the refresh layout must be hidden after the refused load.
        for (int i = 0; i < refresh.getChildCount(); i++) {
            if (refresh.getChildAt(i) instanceof LoadingView) {
                assertEquals(View.GONE, refresh.getChildAt(i).getVisibility());
            }
        }
    }

    @Test
    public void addsAnAddressInTheRegionPickedThenEditsIt() {
        Users.User me = TestSupport.login("1");
        // An empty intent opens the editor in add mode.
        AddAddressActivity add = openEditor(new Intent());
        TestSupport.type(add, R.id.add_address_username, "王五");
        TestSupport.type(add, R.id.add_address_phone, "13800138000");
        TestSupport.pickFirstRegion(add, R.id.add_address_province);
        assertEquals("北京市北京市东城区", TestSupport.text(add, R.id.add_address_province));
        TestSupport.type(add, R.id.add_address_detail, "幸福路1号");
        TestSupport.click(add, R.id.commitDataBtn);
        TestSupport.waitForToast("添加成功");
        assertTrue(add.isFinishing());
        Store.Address added = addresses(me).get(0);
        assertEquals("王五", added.name);
        // The stored detail is the region label followed by the typed detail.
        assertEquals("北京市北京市东城区幸福路1号", added.adsDetails);
        // The first address of a user is saved as the default without being chosen.
        assertEquals("1", added.isDefult);

        // Reopens the editor in edit mode with the saved address converted as the list would pass
        // it.
        AddAddressActivity edit = openEditor(new Intent().putExtra("type", 1).putExtra("address", bean(added)));
        assertEquals("编辑收货地址", TestSupport.text(edit, R.id.base_activity_title_text));
        assertEquals("王五", TestSupport.text(edit, R.id.add_address_username));
        TestSupport.type(edit, R.id.add_address_phone, "13900139000");
        TestSupport.pickFirstRegion(edit, R.id.add_address_province);
        TestSupport.type(edit, R.id.add_address_detail, "和平路2号");
        TestSupport.click(edit, R.id.commitDataBtn);
        TestSupport.waitForToast("修改成功");
        assertEquals(1, addresses(me).size());
        // The backend updates the same Address object, so the fields are checked on the reference
        // taken earlier.
        assertEquals("13900139000", added.phone);
        assertEquals("北京市北京市东城区和平路2号", added.adsDetails);
    }

    @Test
    public void editingOnlyThePhoneKeepsTheRegionOnce() {
        Users.User me = TestSupport.login("1");
        Store.Address home = TestSupport.address(me, "王五", true);
        // The detail already starts with the region label. After the region is picked again, the
        // save must not put that label in front a second time.
        home.adsDetails = "北京市北京市东城区幸福路1号";
        AddAddressActivity edit = openEditor(new Intent().putExtra("type", 1).putExtra("address", bean(home)));
        assertEquals("北京市北京市东城区幸福路1号", TestSupport.text(edit, R.id.add_address_detail));
        TestSupport.type(edit, R.id.add_address_phone, "13900139000");
        TestSupport.pickFirstRegion(edit, R.id.add_address_province);
        TestSupport.click(edit, R.id.commitDataBtn);
        TestSupport.waitForToast("修改成功");
        assertEquals("13900139000", home.phone);
        assertEquals("北京市北京市东城区幸福路1号", home.adsDetails);
    }

    @Test
    public void emptyFieldsABadPhoneAndNoRegionAreRefused() {
        Users.User me = TestSupport.login("1");
        AddAddressActivity add = openEditor(new Intent());
        // Each row holds a name, a phone and the expected toast; every row fixes one more field
        // than the one before.
        String[][] steps = {{"", "", "收货人不能为空"}, {"王五", "", "手机号不能为空"}, {"王五", "12345", "手机号格式不正确"},
                {"王五", "13800138000", "请选择地区"}};
        for (String[] step : steps) {
            TestSupport.type(add, R.id.add_address_username, step[0]);
            TestSupport.type(add, R.id.add_address_phone, step[1]);
            TestSupport.click(add, R.id.commitDataBtn);
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
        }
        TestSupport.pickFirstRegion(add, R.id.add_address_province);
        TestSupport.click(add, R.id.commitDataBtn);
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        // Runs 200 ms more so that a late finish or save would show up in the two checks below.
        TestSupport.runFor(200);
        assertFalse(add.isFinishing());
        assertTrue(addresses(me).isEmpty());
    }

    @Test
    public void theLocateIconPicksTheDetailAddressOnTheMap() {
        TestSupport.login("1");
        AddAddressActivity add = openEditor(new Intent());
        TestSupport.click(add, R.id.iv_dingwei);
        ShadowActivity.IntentForResult next = Shadows.shadowOf(add).getNextStartedActivityForResult();
        assertEquals(MapAddressActivity.class.getName(), next.intent.getComponent().getClassName());
        // The locate icon opens the map for a result with request code 293 and shows no dialog
        // first.
        assertEquals(293, next.requestCode);
        assertNull(ShadowDialog.getLatestDialog());

        MapAddressActivity map = TestSupport.start(MapAddressActivity.class, next.intent);
        // AMap's geocoder answers the map's resting point as its SDK does (its servers are out of reach here).
        RegeocodeAddress place = new RegeocodeAddress();
        place.setFormatAddress("北京市朝阳区望京街道阜通东大街6号");
        // Calls the geocoder listener directly with a result for 39.99, 116.48 and code 1000, as
        // the SDK would after the map settles.
        map.onRegeocodeSearched(new RegeocodeResult(new RegeocodeQuery(new LatLonPoint(39.99, 116.48), 200,
                GeocodeSearch.AMAP), place), 1000);
        assertEquals("北京市朝阳区望京街道阜通东大街6号", TestSupport.text(map, R.id.amap_loaction_str));
        TestSupport.click(map, R.id.base_activity_moretext);
        assertTrue(map.isFinishing());
        // Confirming finishes the map with result code 123 and the coordinates as strings.
        assertEquals(123, Shadows.shadowOf(map).getResultCode());
        Intent picked = Shadows.shadowOf(map).getResultIntent();
        assertEquals("39.99", picked.getStringExtra("lat"));
        assertEquals("116.48", picked.getStringExtra("lon"));

        // Hands the map's result back to the editor, which puts the address into the detail field.
        Shadows.shadowOf(add).receiveResult(next.intent, 123, picked);
        assertEquals("北京市朝阳区望京街道阜通东大街6号", TestSupport.text(add, R.id.add_address_detail));
    }

    @Test
    public void aCityWithoutDistrictsGivesTheRegionWithoutNull() {
        TestSupport.login("1");
        TestSupport.whileAnswering("userManager/getProAddressList", TestSupport.REGIONS_WITH_A_CITY_WITHOUT_DISTRICTS,
                new Runnable() {
                    @Override
                    public void run() {
                        AddAddressActivity add = openEditor(new Intent());
                        TestSupport.pickRegion(add, R.id.add_address_province, 2, 2);
                        assertEquals("广东省东莞市", TestSupport.text(add, R.id.add_address_province));
                    }
                });
    }

    @Test
    public void aFailedAddressSearchKeepsTheLastAddress() {
        TestSupport.backend();
        MapAddressActivity map = TestSupport.start(MapAddressActivity.class, new Intent());
        RegeocodeAddress place = new RegeocodeAddress();
        place.setFormatAddress("北京市朝阳区望京街道阜通东大街6号");
        map.onRegeocodeSearched(new RegeocodeResult(new RegeocodeQuery(new LatLonPoint(39.99, 116.48), 200,
                GeocodeSearch.AMAP), place), 1000);
        // No network: AMap's search answers its error code and no result.
        map.onRegeocodeSearched(null, 1802);
        assertEquals("北京市朝阳区望京街道阜通东大街6号", TestSupport.text(map, R.id.amap_loaction_str));
        TestSupport.click(map, R.id.base_activity_moretext);
        assertEquals("39.99", Shadows.shadowOf(map).getResultIntent().getStringExtra("lat"));
    }

    @Test
    public void closingTheMapEndsItsDrawingThreads() {
        TestSupport.backend();
        // Threads running before the map starts; drawing looks only for new ones with "GL" in
        // their name.
        final Set<Thread> before = Thread.getAllStackTraces().keySet();
        ActivityController<MapAddressActivity> map = Robolectric.buildActivity(MapAddressActivity.class, new Intent()).setup();
        // Opening the map must start at least one such thread, and after destroy the wait lasts
        // until none is left.
        assertTrue(drawing(before));
        map.pause().stop().destroy();
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return !drawing(before);
            }
        });
    }

    /** Whether a map drawing (GL) thread that was not running before is running. */
    private static boolean drawing(Set<Thread> before) {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(thread) && thread.getName().contains("GL")) {
                return true;
            }
        }
        return false;
    }

    /** AddAddressActivity with the regions loaded. */
    private static AddAddressActivity openEditor(Intent intent) {
        // Waits for the region request the editor sends on start, then for 500 ms so the regions
        // are loaded before picking.
        int asked = TestSupport.asked("userManager/getProAddressList");
        AddAddressActivity add = TestSupport.start(AddAddressActivity.class, intent);
        TestSupport.waitForRequest("userManager/getProAddressList", asked);
        TestSupport.runFor(500);
        return add;
    }

    /** The address as the list hands it to the editor. */
    private static AdsBean.DataBean.AsdListBean bean(Store.Address address) {
        // Only id, name, phone and detail are copied; the editor tests need nothing else.
        AdsBean.DataBean.AsdListBean bean = new AdsBean.DataBean.AsdListBean();
        bean.setAdsId(address.adsId);
        bean.setName(address.name);
        bean.setPhone(address.phone);
        bean.setAdsDetails(address.adsDetails);
        return bean;
    }

    /**
     * Waits until the given row's default label shows the expected text.
     */
    private static void waitForText(final RecyclerView list, final int row, final String moren) {
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return moren.equals(TestSupport.text(TestSupport.row(list, row), R.id.moren_tv));
            }
        });
    }

    private static List<Store.Address> addresses(Users.User user) {
        // Copies the user's addresses while holding the store's lock, so the list returned is
        // stable while the backend keeps changing the store.
        Store store = TestSupport.backend().store;
        List<Store.Address> mine = new ArrayList<>();
        synchronized (store) {
            for (Store.Address address : store.addresses) {
                if (address.userId.equals(user.userId)) {
                    mine.add(address);
                }
            }
        }
        return mine;
    }
}
