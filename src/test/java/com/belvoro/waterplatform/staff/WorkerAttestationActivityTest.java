/*
 * Robolectric tests of WorkerAttestationActivity, the worker certification form: its submit
 * button, validation toasts, photo delete and region picker. open waits for the region list
 * request; fill uploads both ID-card photos through photo, then types name and phone, picks the
 * first region and types the ID number. A successful submit is checked against the logged-in
 * user's isCertification and certification map, a refused one by its toast or by the absence of
 * any toast.
 */
package com.belvoro.waterplatform.staff;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.TestSupport;
import com.belvoro.waterplatform.activity.UpLoadPicActivity;
import com.belvoro.waterplatform.activity.mine.WorkerAttestationActivity;
import com.belvoro.waterplatform.server.Users;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WorkerAttestationActivityTest {

    @After
    public void tearDown() {
        TestSupport.closeAll();
    }

    @Test
    public void sendsTheFormWithBothIdCardPhotosForReview() throws IOException {
        TestSupport.backend();
        Users.User me = TestSupport.login("6");
        WorkerAttestationActivity activity = open();
        fill(activity, "13912345678", "11010519491231002x");
        TestSupport.click(activity, R.id.btn_comit);

        TestSupport.waitForToast("提交成功,请等待审核");
        assertTrue(activity.isFinishing());
        // After submitting, isCertification is 1, the value the mine-tab test sets to get the
        // under-review toast.
        assertEquals(1, me.isCertification);
        assertEquals("王师傅", me.certification.get("name"));
        assertEquals("13912345678", me.certification.get("phone"));
        assertEquals("北京市", me.certification.get("province"));
        assertEquals("110101", me.certification.get("townId"));
        // The lower-case x typed in fill is stored upper-case.
        assertEquals("11010519491231002X", me.certification.get("idCardCode"));
        // Both photo fields hold paths returned by the upload, which start with files/.
        assertTrue(me.certification.get("idCardZUrl").startsWith("files/"));
        assertTrue(me.certification.get("idCardFUrl").startsWith("files/"));
    }

    @Test
    public void anIncompleteFormIsIgnoredAndABadPhoneOrIdNumberRefused() throws IOException {
        TestSupport.backend();
        Users.User me = TestSupport.login("6");
        WorkerAttestationActivity activity = open();
        TestSupport.click(activity, R.id.btn_comit);
        // A form with nothing filled in is ignored without even a toast.
        assertEquals(null, ShadowToast.getTextOfLatestToast());

        // A seven-digit phone is refused first; once the phone is valid, the ID number, whose last
        // digit fails the check, is refused next.
        fill(activity, "1391234", "110105194912310021");
        TestSupport.click(activity, R.id.btn_comit);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        TestSupport.type(activity, R.id.worker_phone, "13912345678");
        TestSupport.click(activity, R.id.btn_comit);
        assertEquals("请输入正确的身份号码", ShadowToast.getTextOfLatestToast());

        // A deleted photo makes the form incomplete again.
        TestSupport.click(activity, R.id.ID_card_fan_colse);
        // Deleting asks for confirmation; afterwards the close button is hidden.
        TestSupport.confirm();
        assertEquals(View.GONE, activity.findViewById(R.id.ID_card_fan_colse).getVisibility());
        TestSupport.type(activity, R.id.worker_IDcard, "11010519491231002X");
        // Every other field is now valid, so an unchanged toast count and an isCertification still
        // at 0 show the form without a photo is dropped silently.
        int toasts = ShadowToast.shownToastCount();
        TestSupport.click(activity, R.id.btn_comit);
        TestSupport.runFor(300);
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals(0, me.isCertification);
    }

    @Test
    public void aCityWithoutDistrictsGivesTheRegionWithoutNull() {
        TestSupport.login("6");
        // The region list is answered with data in which one city has no districts; picking
        // position 2, 2 must give province plus city and no null text.
        TestSupport.whileAnswering("userManager/getProAddressList", TestSupport.REGIONS_WITH_A_CITY_WITHOUT_DISTRICTS,
                new Runnable() {
                    @Override
                    public void run() {
                        WorkerAttestationActivity activity = open();
                        TestSupport.pickRegion(activity, R.id.worker_address, 2, 2);
                        assertEquals("广东省东莞市", TestSupport.text(activity, R.id.worker_address));
                    }
                });
    }

    private static WorkerAttestationActivity open() {
        // Counted before start so the wait covers the activity's own region request, which fill
        // and pickRegion need.
        int asked = TestSupport.asked("userManager/getProAddressList");
        WorkerAttestationActivity activity = TestSupport.start(WorkerAttestationActivity.class, null);
        TestSupport.waitForRequest("userManager/getProAddressList", asked);
        return activity;
    }

    /** Both ID-card photos picked through UpLoadPicActivity and uploaded, then the fields typed and the region picked. */
    private static void fill(WorkerAttestationActivity activity, String phone, String idNumber) throws IOException {
        photo(activity, R.id.ID_card_zheng, R.id.ID_card_zheng_colse);
        photo(activity, R.id.ID_card_fan, R.id.ID_card_fan_colse);
        TestSupport.type(activity, R.id.worker_name, "王师傅");
        TestSupport.type(activity, R.id.worker_phone, phone);
        TestSupport.pickFirstRegion(activity, R.id.worker_address);
        // The first choice at every level gives this three-part address.
        assertEquals("北京市北京市东城区", TestSupport.text(activity, R.id.worker_address));
        TestSupport.type(activity, R.id.worker_IDcard, idNumber);
    }

    private static void photo(WorkerAttestationActivity activity, int side, int close) throws IOException {
        int asked = TestSupport.asked("upload/uploadFile");
        TestSupport.click(activity, side);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(UpLoadPicActivity.class.getName(), pick.getComponent().getClassName());
        // Named after the side's view id so the two photos use different files.
        File file = new File(activity.getCacheDir(), "id" + side + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        // Hands back the file path under resultList as the picker's result, which starts the
        // upload waited for next.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("resultList", new ArrayList<>(Collections.singletonList(file.getPath()))));
        TestSupport.waitForRequest("upload/uploadFile", asked);
        // The close button shows once the photo is set.
        assertEquals(View.VISIBLE, activity.findViewById(close).getVisibility());
    }
}
