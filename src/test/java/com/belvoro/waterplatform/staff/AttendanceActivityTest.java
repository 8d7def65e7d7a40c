/*
 * Robolectric tests of the attendance screen that log in a staff account, clock in by driving the
 * camera through GalleryProxyActivity, and check both the backend's punch store and the record
 * list. The tests also cover paging, the date filter and a refused camera permission. Each list
 * reload is observed the same way: TestSupport.asked reads the count of
 * "userManager/pubchCardRecord" requests before an action, and waitForRequest waits for the count
 * to pass it, so assertions see the list after that very reload.
 */
package com.belvoro.waterplatform.staff;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.TestSupport;
import com.belvoro.waterplatform.activity.mine.AttendanceActivity;
import com.belvoro.waterplatform.server.Store;
import com.belvoro.waterplatform.server.Users;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import cn.finalteam.galleryfinal.GalleryProxyActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AttendanceActivityTest {

    /**
     * JUnit runs this after every test, pass or fail; the clean-up itself is TestSupport.closeAll.
     */
    @After
    public void tearDown() {
        TestSupport.closeAll();
    }

    @Test
    public void clocksInWithACameraPhotoAndListsTheRecordOfThatDay() throws IOException {
        final Store store = TestSupport.backend().store;
        final Users.User me = TestSupport.login("7");
        // Granting both permissions first lets the camera icon start the camera directly;
        // aRefusedCameraPermissionOpensNoCamera shows the other path, where the tap asks for
        // permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AttendanceActivity activity = TestSupport.start(AttendanceActivity.class, null);
        // Passing 0 waits for the first list request; with no punches yet, the no-data image is
        // expected to be visible.
        TestSupport.waitForRequest("userManager/pubchCardRecord", 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_attendance_noData).getVisibility());

        clockIn(activity);

        TestSupport.waitForToast("打卡成功");
        // The newest punch is the last one in store.punches; an image path under "files/" shows
        // the photo was uploaded and its stored path sent with the clock-in.
        Store.Punch punch = store.punches.get(store.punches.size() - 1);
        assertEquals(me.userId, punch.userId);
        assertTrue(punch.imgUrl.startsWith("files/"));
        final RecyclerView list = activity.findViewById(R.id.rv_attendance);
        Staff.waitForAtLeast(list, 1);

        // The date filter: today's picked in the picker keeps the record.
        int asked = TestSupport.asked("userManager/pubchCardRecord");
        TestSupport.click(activity, R.id.iv_attendance_time);
        // The positive button accepts the picker's default date, today, which holds the punch just
        // made.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.waitForRequest("userManager/pubchCardRecord", asked);
        assertEquals(1, Staff.rows(list));
        assertEquals(View.GONE, activity.findViewById(R.id.iv_attendance_noData).getVisibility());
    }

    @Test
    public void aDateFilterOrAPunchAfterLoadingMoreStartsAgainFromTheFirstPage() throws IOException {
        Store store = TestSupport.backend().store;
        Users.User me = TestSupport.login("7");
        // Twelve punches are more than one page: the first load shows 10 and one pull-up brings
        // the other 2, so 12.
        for (int i = 0; i < 12; i++) {
            Store.Punch punch = new Store.Punch();
            punch.userId = me.userId;
            punch.imgUrl = "files/punch.png";
            // The store is changed while holding its monitor, as signUp in ThreeFragmentTest also
            // does.
            synchronized (store) {
                store.punches.add(punch);
            }
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AttendanceActivity activity = TestSupport.start(AttendanceActivity.class, null);
        RecyclerView list = activity.findViewById(R.id.rv_attendance);
        TestSupport.waitForRows(list, 10);
        loadMore(activity);
        assertEquals(12, Staff.rows(list));

        // Today picked in the date filter: its first page replaces the list.
        int asked = TestSupport.asked("userManager/pubchCardRecord");
        TestSupport.click(activity, R.id.iv_attendance_time);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.waitForRequest("userManager/pubchCardRecord", asked);
        // Ten rows, not 12: confirming the filter replaced the list with its first page instead of
        // keeping the loaded pages.
        assertEquals(10, Staff.rows(list));

        // Loading more brings the list back to 12 rows, so the row count after the punch shows
        // whether the list started again.
        loadMore(activity);
        // The count is taken after loadMore, so the wait is for the reload that follows the punch;
        // 13 punches now exist, yet only the first page of 10 is shown.
        asked = TestSupport.asked("userManager/pubchCardRecord");
        clockIn(activity);
        TestSupport.waitForRequest("userManager/pubchCardRecord", asked);
        assertEquals(10, Staff.rows(list));
    }

    @Test
    public void aRefusedCameraPermissionOpensNoCamera() {
        TestSupport.backend();
        TestSupport.login("2");
        AttendanceActivity activity = TestSupport.start(AttendanceActivity.class, null);
        TestSupport.click(activity, R.id.iv_attendance);
        // Request code 1 is passed with both permissions refused, as the system would deliver the
        // user's answer.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("请手动开启权限,否则相机无法正常使用", ShadowToast.getTextOfLatestToast());
        // The only screen started is the system permission request from the tap; the null after it
        // proves no camera was started.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", TestSupport.nextStarted().getAction());
        assertEquals(null, TestSupport.nextStarted());
    }

    /** Taps the camera icon and takes a photo: the app uploads it and clocks in. */
    private static void clockIn(AttendanceActivity activity) throws IOException {
        // The tap's started intent is handed to GalleryProxyActivity, which then starts the
        // image-capture intent for a result.
        TestSupport.click(activity, R.id.iv_attendance);
        GalleryProxyActivity camera = TestSupport.start(GalleryProxyActivity.class, TestSupport.nextStarted());
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The capture Uri's last path segment names the file under cacheDir/photos; the test
        // writes the photo there itself.
        File photo = new File(new File(activity.getCacheDir(), "photos"), output.getLastPathSegment());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        // The result carries no data intent, so the picture reaches the app only through the file
        // named by EXTRA_OUTPUT.
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
    }

    private static void loadMore(AttendanceActivity activity) {
        // Counting before the pull makes the wait cover the page request that the pull-up sends.
        int asked = TestSupport.asked("userManager/pubchCardRecord");
        TestSupport.pullUpList((RecyclerView) activity.findViewById(R.id.rv_attendance));
        TestSupport.waitForRequest("userManager/pubchCardRecord", asked);
    }
}
