/*
 * Edits a profile in PersonInfoActivity and checks that the change reached the Users.User held by
 * the backend. The avatar goes through UpLoadPicActivity: the test reads the started-for-result
 * intent, writes a small temporary file, returns its path as resultList, and waits for one upload
 * request. Nickname and sex are then set and saved. A save with an empty nickname must send no
 * setUserInfo request and leave the screen open.
 */
package com.belvoro.waterplatform.mine;

import android.app.Activity;
import android.content.Intent;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.TestSupport;
import com.belvoro.waterplatform.activity.UpLoadPicActivity;
import com.belvoro.waterplatform.activity.mine.PersonInfoActivity;
import com.belvoro.waterplatform.server.Users;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J34: edit my profile (PersonInfoActivity): avatar upload, nickname, sex; the birthday is kept. */
@RunWith(RobolectricTestRunner.class)
public class PersonInfoTest {

    @After
    public void close() {
        TestSupport.closeAll();
    }

    @Test
    public void savesANewAvatarNicknameAndSex() throws IOException {
        Users.User me = TestSupport.login("1");
        me.name = "老王";
        me.birthday = "1990-05-03";
        PersonInfoActivity info = open(me);
        assertEquals("1990-05-03", TestSupport.text(info, R.id.person_info_brithday_tv));
        assertEquals("男", TestSupport.text(info, R.id.person_info_sex_tv));
        // The register-time field is expected to read the user's invite code.
        assertEquals(me.inviteCode, TestSupport.text(info, R.id.person_info_register_time_tv));

        TestSupport.click(info, R.id.person_info_head_iv);
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(info).getNextStartedActivityForResult();
        assertEquals(UpLoadPicActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The picker is asked for a single picture through a size extra of 1.
        assertEquals(1, pick.intent.getIntExtra("size", 0));
        File picture = File.createTempFile("avatar", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A few bytes beginning like a PNG header are written, enough to give the upload a
            // non-empty file.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        int asked = TestSupport.asked("upload/uploadFile");
        // The result is delivered with the same intent that was started, so it answers the pending
        // request. resultList carries the file path in an ArrayList.
        Shadows.shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra("resultList", new ArrayList<>(Arrays.asList(picture.getPath()))));
        TestSupport.waitForRequest("upload/uploadFile", asked);
        // Lets the upload answer be taken in before the save, so the saved headUrl is the uploaded
        // one.
        TestSupport.runFor(500);

        TestSupport.type(info, R.id.person_info_nickname_tv, "小王");
        TestSupport.click(info, R.id.person_info_sex_tv);
        TestSupport.click(TestSupport.inPopup(R.id.pw_select_sex_woman));
        assertEquals("女", TestSupport.text(info, R.id.person_info_sex_tv));
        TestSupport.click(info, R.id.commitDataBtn);
        TestSupport.waitForToast("修改成功");
        assertTrue(info.isFinishing());
        assertEquals("小王", me.name);
        // Picking 女 is stored as sex "2", and the birthday, which was not edited, stays as set.
        assertEquals("2", me.sex);
        assertEquals("1990-05-03", me.birthday);
        // Passing me.headUrl as the message prints the actual value if the path check fails.
        assertTrue(me.headUrl, me.headUrl.startsWith("files/upload") && me.headUrl.endsWith("file.png"));
    }

    @Test
    public void anEmptyNicknameIsNotSent() {
        Users.User me = TestSupport.login("1");
        PersonInfoActivity info = open(me);
        TestSupport.type(info, R.id.person_info_nickname_tv, "");
        int asked = TestSupport.asked("userManager/setUserInfo");
        TestSupport.click(info, R.id.commitDataBtn);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        // An unchanged request count shows the empty nickname is rejected before any setUserInfo
        // request is made.
        assertEquals(asked, TestSupport.asked("userManager/setUserInfo"));
        assertFalse(info.isFinishing());
        // The name still equals the phone, which is the name the login gave this user.
        assertEquals(me.phone, me.name);
    }

    /** PersonInfoActivity as FourFragment's avatar opens it, with my profile loaded. */
    private static PersonInfoActivity open(Users.User me) {
        // Waits for the nickname field to show the user's name, so callers read fields only after
        // the profile is loaded.
        PersonInfoActivity info = TestSupport.start(PersonInfoActivity.class, null);
        TestSupport.waitForText(info, R.id.person_info_nickname_tv, me.name);
        return info;
    }
}
