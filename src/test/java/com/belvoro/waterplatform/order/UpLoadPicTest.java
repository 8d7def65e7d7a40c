/*
 * Drives UpLoadPicActivity as a picker for a caller that allows 7 pictures and already holds
 * "size" of them, checking the file paths it returns in the "resultList" extra of its result. The
 * gallery path goes through GalleryProxyActivity, whose ACTION_GET_CONTENT request the test
 * answers with content URIs registered on the shadow content resolver. The camera path asks for
 * permissions, then starts ACTION_IMAGE_CAPTURE, and the test writes that capture's output file
 * itself. Each returned path is read back and compared byte for byte with what the test supplied.
 */
package com.belvoro.waterplatform.order;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.TestSupport;
import com.belvoro.waterplatform.activity.UpLoadPicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import cn.finalteam.galleryfinal.GalleryProxyActivity;
import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J59: pick photos for a caller (here as EvaluationPushActivity asks: total 7) from the gallery or the camera. */
@RunWith(RobolectricTestRunner.class)
public class UpLoadPicTest {

    @Test
    public void picturesPickedInTheSystemGalleryGoBackToTheCaller() throws Exception {
        TestSupport.backend();
        // A caller holding 3 of 7 picks two pictures, which fits in the four free slots.
        ActivityController<UpLoadPicActivity> screen = gallery(3, Activity.RESULT_OK, "a", "b");
        UpLoadPicActivity activity = screen.get();
        // The screen finishes on its own once the picks come back.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        List<?> paths = (List<?>) Shadows.shadowOf(activity).getResultIntent().getSerializableExtra("resultList");
        assertEquals(2, paths.size());
        // Paths keep pick order, so the first holds the bytes registered for "a".
        assertArrayEquals(bytes("a"), Files.readAllBytes(new File((String) paths.get(0)).toPath()));
        assertArrayEquals(bytes("b"), Files.readAllBytes(new File((String) paths.get(1)).toPath()));
    }

    @Test
    public void theCameraNeedsItsPermissionsThenItsPictureGoesBack() throws Exception {
        TestSupport.backend();
        ActivityController<UpLoadPicActivity> screen = Robolectric.buildActivity(UpLoadPicActivity.class,
                new Intent().putExtra("total", 7).putExtra("size", 1)).setup();
        UpLoadPicActivity activity = screen.get();
        ShadowActivity shadow = Shadows.shadowOf(activity);
        activity.findViewById(R.id.tv_uploadPic_camera).performClick();
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        // Denies both requested permissions, which must only produce the manual-enable toast.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("权限获取失败,为了不影响您的使用,请手动开启", ShadowToast.getTextOfLatestToast());

        // Grants the camera and storage permissions so the next tap goes straight to the camera.
        Shadows.shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Lets queued work run before and after the tap, so the camera request has been started
        // when it is read.
        TestSupport.runFor(100);
        activity.findViewById(R.id.tv_uploadPic_camera).performClick();
        TestSupport.runFor(100);
        ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera covers the screen, so the screen is paused and stopped as it would be while
        // another app is in front.
        screen.pause().stop();
        // The camera writes into the file behind the content Uri it was handed.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(RxGalleryFinalApi.fileImagePath.getName(), output.getLastPathSegment());
        // Writes known bytes into that file so the returned path can be checked against them.
        Files.write(RxGalleryFinalApi.fileImagePath.toPath(), bytes("photo"));
        // Coming back as Android 9+ does it: restart and start, then the result, then resume. A result set after
        // finish() would be lost, so the screen must still be open when it arrives.
        screen.restart().start();
        assertFalse(activity.isFinishing());
        shadow.receiveResult(camera.intent, Activity.RESULT_OK, null);
        screen.resume();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        List<?> paths = (List<?>) shadow.getResultIntent().getSerializableExtra("resultList");
        assertEquals(1, paths.size());
        // The single returned path must hold exactly the bytes written into the camera's output
        // file.
        assertArrayEquals(bytes("photo"), Files.readAllBytes(new File((String) paths.get(0)).toPath()));
    }

    @Test
    public void tooManyPicturesAreCutToTheFreeSlotsAndACancelledPickReturnsNothing() throws Exception {
        TestSupport.backend();
        UpLoadPicActivity full = gallery(6, Activity.RESULT_OK, "c", "d").get();
        // Holding 6 of 7 leaves 7 - 6 = 1 free slot, so of the two picks only one is kept and the
        // limit is toasted.
        assertEquals("你最多只能选择1张图片", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((List<?>) Shadows.shadowOf(full).getResultIntent().getSerializableExtra("resultList")).size());

        // A cancelled pick with no pictures must give back RESULT_CANCELED.
        UpLoadPicActivity cancelled = gallery(1, Activity.RESULT_CANCELED).get();
        assertTrue(cancelled.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(cancelled).getResultCode());
    }

    /** Opens the gallery for a caller holding size of its 7 slots; the system picker hands back these content items. */
    private static ActivityController<UpLoadPicActivity> gallery(int size, int resultCode, String... pictures) {
        // setup() runs create, start and resume, so the screen is showing before its buttons are
        // tapped.
        ActivityController<UpLoadPicActivity> screen = Robolectric.buildActivity(UpLoadPicActivity.class,
                new Intent().putExtra("total", 7).putExtra("size", size)).setup();
        // The picture button starts the gallery proxy with a plain startActivity, read back from
        // the shadow.
        screen.get().findViewById(R.id.tv_uploadPic_picture).performClick();
        Intent proxyIntent = Shadows.shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(GalleryProxyActivity.class.getName(), proxyIntent.getComponent().getClassName());
        // The proxy covers the screen, so the screen is paused and stopped until the pick comes
        // back.
        screen.pause().stop();
        // The proxy is built from the very intent the screen sent, so it sees the screen's extras.
        GalleryProxyActivity proxy = Robolectric.buildActivity(GalleryProxyActivity.class, proxyIntent).setup().get();
        ShadowActivity.IntentForResult picker = Shadows.shadowOf(proxy).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // The picker must allow choosing several items at once.
        assertTrue(picker.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        Intent data = new Intent();
        for (String name : pictures) {
            // Each name becomes a media-documents URI whose stream yields bytes(name).
            Uri uri = Uri.parse("content://com.android.providers.media.documents/document/image%3A" + name);
            Shadows.shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                    .registerInputStream(uri, new ByteArrayInputStream(bytes(name)));
            // The first picture creates the ClipData and later ones are added to it, so with no
            // pictures the data carries no ClipData.
            if (data.getClipData() == null) {
                data.setClipData(ClipData.newRawUri(name, uri));
            } else {
                data.getClipData().addItem(new ClipData.Item(uri));
            }
        }
        // Delivers the picker's answer to the proxy, which must then finish and pass the pick on.
        Shadows.shadowOf(proxy).receiveResult(picker.intent, resultCode, data);
        assertTrue(proxy.isFinishing());
        // Brings the screen back to the front, restarted, started and resumed, as after the proxy
        // closes.
        return screen.restart().start().resume();
    }

    private static byte[] bytes(String name) {
        // Each picture's content is "picture " plus its name, so files can be matched to the
        // picks.
        return ("picture " + name).getBytes(StandardCharsets.UTF_8);
    }
}
