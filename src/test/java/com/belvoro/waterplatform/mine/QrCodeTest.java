/*
 * Robolectric tests for scanning someone's invitation QR code to bind them as my superior, and for
 * showing my own invitation as a QR code. Each test logs users into the backend that TestSupport
 * supplies, then drives the real activities. Scans are never made with a camera: the scanner
 * request that QrActivity fires is answered with zxing's own result intent. The binding outcome is
 * checked on the store's user objects, and the generated QR bitmap is decoded back with zxing's
 * QRCodeReader. TestSupport.closeAll runs after every test, whatever its outcome.
 */
package com.belvoro.waterplatform.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.TestSupport;
import com.belvoro.waterplatform.activity.MainActivity;
import com.belvoro.waterplatform.activity.QrActivity;
import com.belvoro.waterplatform.activity.QrActivity2;
import com.belvoro.waterplatform.activity.mine.OtherPersonInfoActivity;
import com.belvoro.waterplatform.adapter.home.MyQrCodeActivity;
import com.belvoro.waterplatform.server.Users;
import com.belvoro.waterplatform.utils.MyUrl;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.qrcode.QRCodeReader;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J39: scan a QR code to bind its owner as my superior (QrActivity, QrActivity2, OtherPersonInfoActivity); J40: my QR code. */
@RunWith(RobolectricTestRunner.class)
public class QrCodeTest {

    @After
    public void close() {
        TestSupport.closeAll();
    }

    @Test
    public void scansAnInvitationOpensItsOwnerAndBindsThemAsMySuperior() {
        Users.User boss = TestSupport.login("4");
        // A known name lets profile() wait for this exact person's profile to load, not just any
        // text.
        boss.name = "上级老张";
        Users.User me = TestSupport.login("1");
        MainActivity main = MineTabTest.main();
        TestSupport.click(MineTabTest.mineTab(main).findViewById(R.id.mine_qr_ll));
        // QrActivity is started from the intent the mine tab actually fired, so it gets the same
        // extras as in the app.
        QrActivity qr = TestSupport.start(QrActivity.class, Shadows.shadowOf(main).getNextStartedActivity());
        // QrActivity asks for the scanner by itself as it starts. No click is needed: the test
        // just takes that pending request.
        ShadowActivity.IntentForResult scan = Shadows.shadowOf(qr).getNextStartedActivityForResult();
        assertEquals(QrActivity2.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals(IntentIntegrator.REQUEST_CODE, scan.requestCode);
        // The capture screen is started only to check its title. The scan result is injected into
        // QrActivity below, not produced here.
        QrActivity2 capture = TestSupport.start(QrActivity2.class, scan.intent);
        assertEquals("扫一扫", TestSupport.text(capture, R.id.base_activity_title_text));

        // What the capture screen hands back on a decoded code: zxing's own result intent.
        String scanned = MyUrl.QRCODE_URL + boss.inviteCode + "," + boss.userId;
        Shadows.shadowOf(qr).receiveResult(scan.intent, Activity.RESULT_OK, CaptureManager.resultIntent(
                new BarcodeResult(new Result(scanned, null, null, BarcodeFormat.QR_CODE), null), null));
        assertEquals("扫描成功", ShadowToast.getTextOfLatestToast());
        // On a good scan QrActivity closes itself and opens the owner's profile in its place.
        assertTrue(qr.isFinishing());
        Intent other = Shadows.shadowOf(qr).getNextStartedActivity();
        assertEquals(OtherPersonInfoActivity.class.getName(), other.getComponent().getClassName());

        // The profile screen is started from QrActivity's own intent, so the userId and code
        // extras it chose are the ones exercised.
        OtherPersonInfoActivity person = profile(other, "上级老张");
        TestSupport.click(person, R.id.commitDataBtn);
        TestSupport.waitForToast("绑定成功");
        assertTrue(person.isFinishing());
        // The bind is checked on the store's user object directly, not through any screen.
        assertEquals(boss.userId, me.parentId);
    }

    @Test
    public void aCancelledScanBindingMyselfOrASecondSuperiorAreRefused() {
        Users.User boss = TestSupport.login("4");
        Users.User other = TestSupport.login("4");
        Users.User me = TestSupport.login("1");
        // A null intent launches QrActivity with no extras at all.
        QrActivity qr = TestSupport.start(QrActivity.class, null);
        ShadowActivity.IntentForResult scan = Shadows.shadowOf(qr).getNextStartedActivityForResult();
        // A cancelled scan comes back with no data. It only toasts and leaves QrActivity open, so
        // the user can try again.
        Shadows.shadowOf(qr).receiveResult(scan.intent, Activity.RESULT_CANCELED, null);
        assertEquals("内容为空", ShadowToast.getTextOfLatestToast());
        assertFalse(qr.isFinishing());
        QrActivity2 capture = TestSupport.start(QrActivity2.class, scan.intent);
        // Backing out of the capture screen closes QrActivity too. Both screens must be finishing.
        TestSupport.click(capture, R.id.base_activity_back);
        assertTrue(capture.isFinishing());
        assertTrue(qr.isFinishing());

        // A hand-built intent carries the userId and code extras the profile screen reads. Here
        // they point at myself.
        OtherPersonInfoActivity myself = profile(new Intent().putExtra("userId", me.userId)
                .putExtra("code", me.inviteCode), me.name);
        TestSupport.click(myself, R.id.commitDataBtn);
        TestSupport.waitForToast("不能绑定自己为上级");
        assertFalse(myself.isFinishing());
        // Setting parentId directly stands for an earlier bind, so the next attempt has to be
        // refused as a second superior.
        me.parentId = boss.userId;
        OtherPersonInfoActivity second = profile(new Intent().putExtra("userId", other.userId)
                .putExtra("code", other.inviteCode), other.name);
        TestSupport.click(second, R.id.commitDataBtn);
        TestSupport.waitForToast("您已绑定上级");
        // The first superior must survive the refused attempt.
        assertEquals(boss.userId, me.parentId);
    }

    @Test
    public void showsMyInvitationAsAQrCodeOverTheBackgroundChosen() throws Exception {
        Users.User me = TestSupport.login("5");
        MainActivity main = MineTabTest.main();
        TestSupport.click(MineTabTest.mineTab(main).findViewById(R.id.mine_my_qrcode_ll));
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        // These locals are final because the anonymous Condition below reads them.
        final MyQrCodeActivity mine = TestSupport.start(MyQrCodeActivity.class, next);
        final String code = "邀请码：" + me.inviteCode;
        final RecyclerView backgrounds = mine.findViewById(R.id.rv_my_qr_code_pic);
        // The invite text and the three background rows load asynchronously. The test polls until
        // both are in place before reading the bitmap.
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return code.equals(TestSupport.text(mine, R.id.tv_my_qr_code_code))
                        && backgrounds.getAdapter().getItemCount() == 3;
            }
        });
        // The QR image view is expected to hold a BitmapDrawable; any other drawable fails this
        // cast.
        Bitmap qr = ((BitmapDrawable) ((ImageView) mine.findViewById(R.id.iv_my_qr_code)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        // Pixels are copied as ARGB ints, row by row, with a stride equal to the width.
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // HybridBinarizer reduces the image to black and white before decoding. decode throws if
        // it finds no QR code, which fails the test.
        Result read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))));
        assertEquals(MyUrl.QRCODE_URL + me.inviteCode + "," + me.userId, read.getText());

        // The first background starts selected. Tapping row 2 must move the selector mark from row
        // 0 to row 2.
        assertEquals(View.VISIBLE, selector(backgrounds, 0));
        TestSupport.click(TestSupport.row(backgrounds, 2).findViewById(R.id.iv_item_qr_code_pic));
        assertEquals(View.GONE, selector(backgrounds, 0));
        assertEquals(View.VISIBLE, selector(backgrounds, 2));
    }

    /** OtherPersonInfoActivity as QrActivity opens it, with the scanned person's profile loaded. */
    private static OtherPersonInfoActivity profile(Intent intent, String name) {
        // Waiting for the nickname ensures the profile has loaded before the caller presses bind.
        OtherPersonInfoActivity person = TestSupport.start(OtherPersonInfoActivity.class, intent);
        TestSupport.waitForText(person, R.id.person_info_nickname_tv, name);
        return person;
    }

    /**
     * Returns the visibility of the selection mark in one background row, VISIBLE or GONE.
     */
    private static int selector(RecyclerView list, int position) {
        return TestSupport.row(list, position).findViewById(R.id.iv_item_qr_code_selector).getVisibility();
    }
}
