/*
 * Tests the settings area. It covers the About page and the registration agreement, which differs
 * by the chosen identity, and the version check and update download. It also covers the
 * permission-denied and up-to-date messages, a failed version check that is retried on tap, and
 * logout behind a confirmation popup. Pages are read from the WebView's last loadDataWithBaseURL
 * call. The answered helper makes the tests wait for the version request the screen sends.
 */
package com.belvoro.waterplatform.account;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.TestSupport;
import com.belvoro.waterplatform.activity.RegisterActivity;
import com.belvoro.waterplatform.activity.mine.AboutUsActivity;
import com.belvoro.waterplatform.activity.mine.SettingActivity;
import com.belvoro.waterplatform.server.Backend;
import com.belvoro.waterplatform.utils.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    /**
     * Its request log shows which file the update download fetched.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestSupport.backend();
    }

    @After
    public void tearDown() {
        TestSupport.closeAll();
    }

    @Test
    public void showsAboutUsAndTheAgreementOfTheChosenIdentity() {
        SettingActivity setting = TestSupport.start(SettingActivity.class, null);
        TestSupport.click(setting, R.id.setting_about_us);
        // The About row's intent opens AboutUsActivity; page waits until its WebView has been
        // given content.
        AboutUsActivity about = TestSupport.start(AboutUsActivity.class, TestSupport.started());
        assertEquals("关于我们", TestSupport.text(about, R.id.base_activity_title_text));
        assertTrue(page(about).contains("水平台是一个饮用水配送平台"));

        RegisterActivity register = TestSupport.start(RegisterActivity.class, null);
        // With the second identity chosen, the agreement button opens the same activity with the
        // agreement title and that identity's text.
        TestSupport.click(register, R.id.register_selector_ll2);
        TestSupport.click(register, R.id.registerTipBtn);
        AboutUsActivity agreement = TestSupport.start(AboutUsActivity.class, TestSupport.started());
        assertEquals("注册协议", TestSupport.text(agreement, R.id.base_activity_title_text));
        assertTrue(page(agreement).contains("水平台创客注册协议"));
    }

    @Test
    public void downloadsTheNewVersionButRefusesToInstallAFileThatIsNotThisApp() {
        Application app = RuntimeEnvironment.getApplication();
        // With storage permission already granted, the update tap goes straight to the offer
        // dialog rather than to a permission request.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The version request count before the screen starts; answered waits for the one request
        // the screen sends on start.
        int before = TestSupport.asked("userManager/upVersion");
        SettingActivity setting = TestSupport.start(SettingActivity.class, null);
        assertEquals("当前版本号1.0", TestSupport.text(setting, R.id.dangqianbanben));
        answered(before);
        TestSupport.click(setting, R.id.setting_beta_up);
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("检测到新版本,是否更新", ((TextView) offer.findViewById(android.R.id.message)).getText().toString());
        // Accepting starts the download behind a progress dialog; the test waits for that dialog
        // to close.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        final Dialog progress = ShadowDialog.getLatestDialog();
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return !progress.isShowing();
            }
        });
        // The latest request is the file fetch, a path under files/ ending in shuipingtai.apk.
        String served = backend.requests.get(backend.requests.size() - 1);
        assertTrue(served, served.startsWith("files/") && served.endsWith("shuipingtai.apk"));
        // Same choice of folder as the download: the external storage folder when it is mounted,
        // otherwise the cache folder.
        File folder = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? new File(Environment.getExternalStorageDirectory(), "shuipingtai") : new File(app.getCacheDir(), "shuipingtai");
        assertTrue(folder.isDirectory());
        // The served file is not this app: no apk is left in the folder and no activity, such as
        // an installer, has been started.
        assertFalse(new File(folder, "shuipingtai.apk").exists());
        assertNull(TestSupport.nextStarted());
    }

    @Test
    public void saysTheAppIsUpToDateOrThatThePermissionIsMissing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Makes the installed versionName equal to the server's versionsCode, so the check finds
        // nothing newer.
        String latest = Backend.data("account").getJSONObject("version").getString("versionsCode");
        Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = latest;
        int before = TestSupport.asked("userManager/upVersion");
        SettingActivity setting = TestSupport.start(SettingActivity.class, null);
        TestSupport.click(setting, R.id.setting_beta_up);
        int[] denied = {PackageManager.PERMISSION_DENIED};
        // Calls the permission callback directly with request code 1 and a denial, standing in for
        // the system's answer.
        setting.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, denied);
        assertEquals("请手动开启权限,否则版本更新可能无法正常使用", ShadowToast.getTextOfLatestToast());

        // Once granted, the tap gets past the permission step; after the version answer it reports
        // that the app is up to date.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        answered(before);
        TestSupport.click(setting, R.id.setting_beta_up);
        assertEquals("亲已经是最新版本了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingUpdateAfterTheVersionCheckFailedAsksAgainAndOffersNoDownload() {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        final int before = TestSupport.asked("userManager/upVersion");
        // A one-element array so the anonymous Runnable can hand back the activity it starts.
        final SettingActivity[] setting = new SettingActivity[1];
        TestSupport.whileAnswering("userManager/upVersion", TestSupport.BROKEN, new Runnable() {
            @Override
            public void run() {
                setting[0] = TestSupport.start(SettingActivity.class, null);
                answered(before);
            }
        });
        // The broken answer shows the network-failure toast once the whitelisted scope has ended.
        assertEquals("网络连接失败,请稍后重试", ShadowToast.getTextOfLatestToast());
        TestSupport.click(setting[0], R.id.setting_beta_up);
        // A tap after the failed check shows no dialog, but it sends the check again (before + 1),
        // this time getting the normal answer, so the next tap shows the offer dialog.
        assertNull(ShadowDialog.getLatestDialog());
        answered(before + 1);
        TestSupport.click(setting[0], R.id.setting_beta_up);
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    @Test
    public void logsOutOnlyWhenConfirmed() {
        TestSupport.login("1");
        SettingActivity setting = TestSupport.start(SettingActivity.class, null);
        TestSupport.click(setting, R.id.setting_logout);
        PopupWindow dialog = TestSupport.popup();
        assertEquals("确定退出登录吗？", ((TextView) dialog.getContentView().findViewById(R.id.pw_dialog_msg)).getText());
        // Cancelling the popup keeps the screen open and the userId saved.
        dialog.getContentView().findViewById(R.id.pw_dialog_cancel).performClick();
        assertFalse(setting.isFinishing());
        assertFalse(SharedPreferenceUtil.getStringData("userId").isEmpty());

        TestSupport.click(setting, R.id.setting_logout);
        // Confirming finishes the screen and blanks the saved userId.
        TestSupport.confirm();
        assertTrue(setting.isFinishing());
        assertEquals("", SharedPreferenceUtil.getStringData("userId"));
    }

    /** Waits until the server has been asked once more than before and the answer has reached the screen. */
    private static void answered(int before) {
        TestSupport.waitForRequest("userManager/upVersion", before);
        // Runs the looper for 300 ms so that the answer to the request just seen is handled on the
        // screen.
        TestSupport.runFor(300);
    }

    /**
     * Waits until the WebView has had data loaded through loadDataWithBaseURL and returns that
     * HTML; nothing is loaded from a URL.
     */
    private static String page(AboutUsActivity screen) {
        final ShadowWebView web = Shadows.shadowOf((WebView) screen.findViewById(R.id.aboutUsWeb));
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return web.getLastLoadDataWithBaseURL() != null;
            }
        });
        return web.getLastLoadDataWithBaseURL().data;
    }
}
