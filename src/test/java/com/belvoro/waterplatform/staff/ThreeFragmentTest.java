/*
 * Tests of the recruitment tab (ThreeFragment) in MainActivity and of the screens it starts: post
 * details, the sign-up popup, sending a resume through UploadFileActivity, refreshing after a
 * failure, an answer after the screen closed, and the scanner the tab opens. Tests that need the
 * list first call openRecruitment, which fills the main, three and list fields. Tests that start
 * from an earlier sign-up put a RecruitJoin straight into the backend's store with signUp, and
 * join finds a sign-up afterwards. Activities the app starts are read from Robolectric shadows,
 * started by hand with TestSupport.start, and answered with receiveResult.
 */
package com.belvoro.waterplatform.staff;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.TestSupport;
import com.belvoro.waterplatform.activity.LoginActivity;
import com.belvoro.waterplatform.activity.MainActivity;
import com.belvoro.waterplatform.activity.RecruitDetailActivity;
import com.belvoro.waterplatform.activity.home.UploadFileActivity;
import com.belvoro.waterplatform.activity.mine.ScanActivity;
import com.belvoro.waterplatform.fragment.ThreeFragment;
import com.belvoro.waterplatform.server.Store;
import com.belvoro.waterplatform.server.Users;
import com.belvoro.waterplatform.utils.SharedPreferenceUtil;
import com.google.zxing.client.android.Intents;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ThreeFragmentTest {

    /**
     * Set by openRecruitment; theTabOpensTheScannerAndShowsWhatItRead sets main itself and leaves
     * three and list null.
     */
    private MainActivity main;
    private ThreeFragment three;
    private RecyclerView list;

    /** The recruitment tab shown; its list loads on display. */
    private void openRecruitment() {
        main = TestSupport.start(MainActivity.class, null);
        TestSupport.click(main, R.id.main_tab_recruit);
        three = TestSupport.fragment(main, ThreeFragment.class);
        list = three.getView().findViewById(R.id.recruitListRv);
        // Three rows are awaited because the tests use posts r1 to r3; row 0 holds r3 and row 1
        // holds r2.
        Staff.waitForAtLeast(list, 3);
    }

    @After
    public void tearDown() {
        TestSupport.closeAll();
    }

    @Test
    public void browsesThePostsAndOpensOne() {
        TestSupport.backend();
        TestSupport.login("1");
        openRecruitment();
        View row = TestSupport.row(list, 0);
        assertEquals("招聘客服专员 1名", TestSupport.text(row, R.id.item_recruit_title));
        row.findViewById(R.id.item_recruit_ll).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The row's click passes the post id, here r3, as the "recruitId" extra.
        assertEquals("r3", intent.getStringExtra("recruitId"));
        RecruitDetailActivity detail = TestSupport.start(RecruitDetailActivity.class, intent);
        TestSupport.waitForText(detail, R.id.recruit_detail_title, "招聘客服专员 1名");
        // The detail body is loaded with loadDataWithBaseURL, which the WebView shadow records.
        assertTrue(shadowOf(detail.<android.webkit.WebView>findViewById(R.id.recruitDetailWeb)).getLastLoadDataWithBaseURL().data
                .contains("<p>负责接听客户电话、处理订单咨询与售后。</p>"));
    }

    @Test
    public void signsUpForAPostWithTheFormPrefilledWithMyPhone() {
        TestSupport.backend();
        Users.User me = TestSupport.login("1");
        openRecruitment();
        // Row 1 is post r2, which is why the sign-up is looked up under "r2" below.
        TestSupport.row(list, 1).findViewById(R.id.item_recruit_join_btn).performClick();
        View form = TestSupport.popup().getContentView();
        // The phone field arrives filled with the logged-in user's phone.
        assertEquals(me.phone, TestSupport.text(form, R.id.recruitJoinInPhoneEt));
        TestSupport.type(form, R.id.recruitJoinInNameEt, "赵敏");
        // Choosing this option makes the stored sex 2, as asserted below.
        form.findViewById(R.id.recruit_join_in_woman_ll).performClick();
        TestSupport.type(form, R.id.recruitJoinInRemarkEt, "周末可上班");
        // A successful sign-up reloads the list; the count taken here lets the wait below see that
        // reload.
        int asked = TestSupport.asked("recruit/recruitList");
        form.findViewById(R.id.recruitJoinInSureBtn).performClick();
        TestSupport.waitForToast("报名成功");
        Store.RecruitJoin join = join(me, "r2");
        assertEquals("赵敏", join.name);
        assertEquals(2, join.sex);
        assertEquals("周末可上班", join.remark);

        // The list reloads: the post shows as joined.
        TestSupport.waitForRequest("recruit/recruitList", asked);
        // After the reload, the same post's join button reports an earlier sign-up instead of
        // opening the form.
        TestSupport.row(list, 1).findViewById(R.id.item_recruit_join_btn).performClick();
        assertEquals("您已报名过此招聘", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSignUpFormChecksPhoneAndNameAndAskesAVisitorToLogIn() {
        TestSupport.backend();
        TestSupport.login("1");
        openRecruitment();
        TestSupport.row(list, 0).findViewById(R.id.item_recruit_join_btn).performClick();
        View form = TestSupport.popup().getContentView();
        // Each case is a phone, a name and the expected toast. The three cases are: an empty
        // phone, a 7-digit phone, and a valid 11-digit phone with a name of one space. The last
        // shows that a whitespace-only name counts as missing.
        String[][] cases = {{"", "赵敏", "请输入手机号码"}, {"1391234", "赵敏", "请输入有效的手机格式"}, {"13912345678", " ", "请输入姓名"}};
        for (String[] mistake : cases) {
            TestSupport.type(form, R.id.recruitJoinInPhoneEt, mistake[0]);
            TestSupport.type(form, R.id.recruitJoinInNameEt, mistake[1]);
            form.findViewById(R.id.recruitJoinInSureBtn).performClick();
            assertEquals(mistake[2], ShadowToast.getTextOfLatestToast());
        }
        // Sending a resume before signing up for the post is refused.
        TestSupport.row(list, 0).findViewById(R.id.item_recruit_send_btn).performClick();
        assertEquals("成功提交报名信息之后才可以发送简历", ShadowToast.getTextOfLatestToast());

        // With an empty userId the app treats the user as a visitor, so joining asks for
        // confirmation and then opens LoginActivity.
        SharedPreferenceUtil.SaveData("userId", "");
        TestSupport.row(list, 0).findViewById(R.id.item_recruit_join_btn).performClick();
        TestSupport.confirm();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sendsMyResumeFileFromThePostsDetail() throws IOException {
        TestSupport.backend();
        Users.User me = TestSupport.login("1");
        signUp(me, "r1");
        int asked = TestSupport.asked("recruit/recruitDetail");
        RecruitDetailActivity detail = TestSupport.start(RecruitDetailActivity.class,
                new Intent().putExtra("recruitId", "r1").putExtra("isJoin", 1).putExtra("isSend", 0));
        TestSupport.waitForRequest("recruit/recruitDetail", asked);
        TestSupport.click(detail, R.id.recruit_detail_send_word);
        // Sending starts UploadFileActivity for a result, and its intent is then used to run the
        // picker by hand.
        ShadowActivity.IntentForResult upload = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(UploadFileActivity.class.getName(), upload.intent.getComponent().getClassName());

        byte[] resume = "简历: 赵敏, 送水三年".getBytes(StandardCharsets.UTF_8);
        UploadFileActivity picker = pickFile(upload.intent, resume);
        // The picker's own result code and intent are handed back to the detail screen, as the
        // system would when it finishes.
        shadowOf(detail).receiveResult(upload.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        TestSupport.waitForToast("简历发送成功");
        Store.RecruitJoin join = join(me, "r1");
        assertTrue(join.resume.endsWith("resume.txt"));
        try (InputStream in = new URL(TestSupport.backend().host() + join.resume).openStream()) {
            // The buffer is one byte larger than the resume, so a served file longer than it would
            // show as a larger read count.
            byte[] served = new byte[resume.length + 1];
            assertEquals(resume.length, in.read(served));
        }
        TestSupport.click(detail, R.id.recruit_detail_send_word);
        // A second send on the same screen is refused once the resume is stored.
        assertEquals("您已发送过简历", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sendsMyResumeFromTheListOnceSignedUp() throws IOException {
        TestSupport.backend();
        Users.User me = TestSupport.login("1");
        // Post r3 is signed up because it sits in row 0.
        signUp(me, "r3");
        openRecruitment();
        TestSupport.row(list, 0).findViewById(R.id.item_recruit_send_btn).performClick();
        ShadowActivity.IntentForResult upload = shadowOf(main).getNextStartedActivityForResult();
        // Other activities started for a result, such as the scanner the tab opens when shown, are
        // skipped until the upload screen's intent comes up.
        while (!UploadFileActivity.class.getName().equals(upload.intent.getComponent().getClassName())) {
            upload = shadowOf(main).getNextStartedActivityForResult();
        }
        UploadFileActivity picker = pickFile(upload.intent, "我的简历".getBytes(StandardCharsets.UTF_8));
        shadowOf(main).receiveResult(upload.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        TestSupport.waitForToast("简历发送成功");
        assertTrue(join(me, "r3").resume.startsWith("files/"));
    }

    @Test
    public void aFailedRefreshStopsItsSpinnerSoTheNextPullLoads() {
        TestSupport.backend();
        TestSupport.login("1");
        openRecruitment();
        // Only the next list request fails; the first pull shows the error toast, and the second
        // pull must send a new request, which the wait below proves.
        TestSupport.failNext("recruit/recruitList");
        Staff.pull(three.getView().findViewById(R.id.refresh));
        TestSupport.waitForToast("网络连接失败,请稍后重试");
        // The count is taken after the failure, so only a request from the second pull satisfies
        // the wait.
        int asked = TestSupport.asked("recruit/recruitList");
        Staff.pull(three.getView().findViewById(R.id.refresh));
        TestSupport.waitForRequest("recruit/recruitList", asked);
    }

    @Test
    public void anAnswerAfterTheScreenClosedIsDropped() {
        TestSupport.backend();
        TestSupport.login("1");
        TestSupport.closeMainBeforeTheAnswer(R.id.main_tab_recruit, "recruit/recruitList");
    }

    @Test
    public void theTabOpensTheScannerAndShowsWhatItRead() {
        TestSupport.backend();
        TestSupport.login("1");
        main = TestSupport.start(MainActivity.class, null);
        TestSupport.click(main, R.id.main_tab_recruit);
        // Showing the tab starts ScanActivity for a result, limited to QR codes and with its
        // prompt text.
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ScanActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals("将二维码放到框内即可", scan.intent.getStringExtra(Intents.Scan.PROMPT_MESSAGE));
        assertEquals("QR_CODE", scan.intent.getStringExtra(Intents.Scan.FORMATS));

        // The scanner's answer is built as the scan library's result intent, with the read text
        // and its format.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent(Intents.Scan.ACTION).putExtra(Intents.Scan.RESULT, "http://example.com/ad").putExtra(Intents.Scan.RESULT_FORMAT, "QR_CODE"));
        assertEquals("扫描成功", ShadowToast.getTextOfLatestToast());
        // The text that was read appears in the popup's message.
        assertEquals("http://example.com/ad", TestSupport.text(TestSupport.popup().getContentView(), R.id.pw_dialog_msg));
        // Shown again, the tab opens the scanner again; this time it is closed without a code.
        TestSupport.click(main, R.id.main_tab_home);
        TestSupport.click(main, R.id.main_tab_recruit);
        // The first scan intent is reused to return the result; a cancel with no data gives the
        // empty-content toast.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_CANCELED, null);
        assertEquals("内容为空", ShadowToast.getTextOfLatestToast());
    }

    /** UploadFileActivity as its caller starts it, given a file through the system picker, confirmed. */
    private static UploadFileActivity pickFile(Intent intent, byte[] content) throws IOException {
        UploadFileActivity picker = TestSupport.start(UploadFileActivity.class, intent);
        // Confirming before any file is picked is refused with a toast, and the screen stays open.
        TestSupport.click(picker, R.id.pw_dialog_more_money_sure_btn);
        assertEquals("请选择简历文件", ShadowToast.getTextOfLatestToast());
        TestSupport.click(picker, R.id.pw_dialog_more_money_et);
        // Tapping the field starts the system file chooser for a result; the test answers it with
        // a file of its own.
        ShadowActivity.IntentForResult chooser = shadowOf(picker).getNextStartedActivityForResult();
        File file = new File(picker.getCacheDir(), "resume.txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        // The chosen file comes back as a file Uri in the result's data, as a chooser returns it.
        shadowOf(picker).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        TestSupport.click(picker, R.id.pw_dialog_more_money_sure_btn);
        // With a file chosen, confirming finishes the picker; the caller then forwards the
        // picker's result to its own screen.
        assertTrue(picker.isFinishing());
        return picker;
    }

    /** A sign-up as J56 leaves it. */
    private static void signUp(Users.User me, String recruitId) {
        Store store = TestSupport.backend().store;
        Store.RecruitJoin join = new Store.RecruitJoin();
        join.userId = me.userId;
        join.recruitId = recruitId;
        join.phone = me.phone;
        join.name = "赵敏";
        // The same values the form test produces, so the screens see an ordinary earlier sign-up.
        join.sex = 2;
        join.remark = "";
        // The list is changed while holding the store's monitor, as the attendance test does with
        // punches.
        synchronized (store) {
            store.recruitJoins.add(join);
        }
    }

    private static Store.RecruitJoin join(Users.User me, String recruitId) {
        // Returns the first sign-up matching both the user and the post; no match fails the test
        // with an AssertionError.
        for (Store.RecruitJoin join : TestSupport.backend().store.recruitJoins) {
            if (join.userId.equals(me.userId) && join.recruitId.equals(recruitId)) {
                return join;
            }
        }
        throw new AssertionError("no sign-up");
    }
}
