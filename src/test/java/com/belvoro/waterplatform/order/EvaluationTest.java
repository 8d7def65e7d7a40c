/*
 * Robolectric tests for reviewing a received order with photos. pick() answers the photo picker
 * request with real PNG files that picture() writes into the app cache. On submit the photos are
 * uploaded, then the review is posted. The stored review, its comma-separated picture paths and
 * the served bytes are checked against the files. The other tests check that empty text and an
 * already reviewed order are refused, that a removed photo frees its slot, and that an unreadable
 * photo stops the review before it is posted.
 */
package com.belvoro.waterplatform.order;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.TestSupport;
import com.belvoro.waterplatform.activity.EvaluationPushActivity;
import com.belvoro.waterplatform.activity.UpLoadPicActivity;
import com.belvoro.waterplatform.server.Backend;
import com.belvoro.waterplatform.server.Store;
import com.belvoro.waterplatform.utils.MyUrl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J27: review a received order with photos (uploaded first, then the review). */
@RunWith(RobolectricTestRunner.class)
public class EvaluationTest {

    @After
    public void tearDown() {
        TestSupport.closeAll();
    }

    @Test
    public void theReviewAndItsPhotosAreStoredOnTheGoodsAndTheOrderIsDone() throws Exception {
        Backend backend = TestSupport.backend();
        Store.Order order = Orders.order(TestSupport.login("1"), 4, 3, 3);
        EvaluationPushActivity activity = open(order);
        File first = picture("first", Color.RED);
        File second = picture("second", Color.BLUE);
        pick(activity, first, second);
        // Two photos plus the trailing add cell make 3 rows.
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.evaluationPushRv)).getAdapter().getItemCount());
        TestSupport.type(activity, R.id.evaluationPushConntent, "水很好喝");
        activity.findViewById(R.id.evaluationPush_confirm).performClick();
        TestSupport.waitForFinishing(activity);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // A posted review moves the order to state 5.
        assertEquals(5, order.orderStates);
        Store.Review review = backend.store.reviews.get(backend.store.reviews.size() - 1);
        assertEquals(order.orderId, review.orderId);
        assertEquals(order.goodsId, review.goodsId);
        assertEquals("水很好喝", review.content);
        // The picture paths are stored comma-separated, in the order they were picked.
        String[] pictures = review.pictures.split(",");
        assertEquals(2, pictures.length);
        // The served files must equal the picked files byte for byte.
        assertArrayEquals(Files.readAllBytes(first.toPath()), served(pictures[0]));
        assertArrayEquals(Files.readAllBytes(second.toPath()), served(pictures[1]));
    }

    @Test
    public void emptyTextIsRefusedARemovedPhotoFreesItsSlotAndASecondReviewIsRefused() throws Exception {
        Backend backend = TestSupport.backend();
        Store.Order order = Orders.order(TestSupport.login("1"), 4, 3, 3);
        EvaluationPushActivity activity = open(order);
        // The evaluation request count is taken before any submit. At the end it must have grown
        // by exactly one.
        int asked = TestSupport.asked("userManager/evaluation");
        activity.findViewById(R.id.evaluationPush_confirm).performClick();
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        // This gives any request the empty submit might have sent time to be made, before counting
        // later.
        TestSupport.runFor(100);

        RecyclerView photos = activity.findViewById(R.id.evaluationPushRv);
        pick(activity, picture("third", Color.GREEN));
        // Deleting the only photo leaves just the add cell.
        TestSupport.row(photos, 0).findViewById(R.id.deletePic).performClick();
        assertEquals(1, photos.getAdapter().getItemCount());

        order.orderStates = 5; // reviewed meanwhile from another screen
        // Clears earlier toasts so the next check sees only the refusal.
        ShadowToast.reset();
        TestSupport.type(activity, R.id.evaluationPushConntent, "再评一次");
        activity.findViewById(R.id.evaluationPush_confirm).performClick();
        assertEquals("该订单不能评价", Orders.toast());
        assertFalse(activity.isFinishing());
        // After the refusal the button can be pressed again.
        assertTrue(activity.findViewById(R.id.evaluationPush_confirm).isClickable());
        // Only the second submit reached the server; the empty one sent nothing.
        assertEquals(asked + 1, TestSupport.asked("userManager/evaluation"));
    }

    @Test
    public void aPhotoThatCannotBeReadStopsTheReviewAndFreesTheButton() throws Exception {
        TestSupport.backend();
        Store.Order order = Orders.order(TestSupport.login("1"), 4, 3, 3);
        final EvaluationPushActivity activity = open(order);
        File picture = picture("gone", Color.RED);
        pick(activity, picture);
        assertTrue(picture.delete()); // removed from the phone after it was picked
        int asked = TestSupport.asked("userManager/evaluation");
        TestSupport.type(activity, R.id.evaluationPushConntent, "水很好喝");
        activity.findViewById(R.id.evaluationPush_confirm).performClick();
        // The button becomes clickable again once the failed upload has been handled. The test
        // waits for that instead of a fixed time.
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return activity.findViewById(R.id.evaluationPush_confirm).isClickable();
            }
        });
        assertEquals("图片加载失败", ShadowToast.getTextOfLatestToast());
        // The progress dialog is dismissed after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
        // No review was posted, and the order stays in state 4.
        assertEquals(asked, TestSupport.asked("userManager/evaluation"));
        assertEquals(4, order.orderStates);
    }

    private static EvaluationPushActivity open(Store.Order order) {
        return TestSupport.start(EvaluationPushActivity.class, new Intent()
                .putExtra("orderId", order.orderId).putExtra("goodsurl", order.goodImgUrl));
    }

    /** Taps the add cell and hands back what UpLoadPicActivity returns for these files. */
    private static void pick(EvaluationPushActivity activity, File... files) {
        RecyclerView photos = activity.findViewById(R.id.evaluationPushRv);
        // The add cell is always the last row.
        int last = photos.getAdapter().getItemCount() - 1;
        TestSupport.row(photos, last).findViewById(R.id.defaultPic).performClick();
        ShadowActivity shadow = Shadows.shadowOf(activity);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(UpLoadPicActivity.class.getName(), request.intent.getComponent().getClassName());
        // The picker is opened with request code 102 and a total of 7. size equals the current row
        // count including the add cell, e.g. 1 on the first pick.
        assertEquals(102, request.requestCode);
        assertEquals(7, request.intent.getIntExtra("total", 0));
        assertEquals(last + 1, request.intent.getIntExtra("size", 0));
        ArrayList<String> paths = new ArrayList<>();
        for (File file : files) {
            paths.add(file.getPath());
        }
        // The reply copies the request's extras and adds the picked paths as resultList.
        shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent(request.intent).putExtra("resultList", paths));
        // Each returned file adds one row.
        assertEquals(last + 1 + files.length, photos.getAdapter().getItemCount());
    }

    /** A small PNG in the app's cache, as the picker leaves it. */
    static File picture(String name, Color color) throws IOException {
        // An 8x8 image filled with one colour is enough for a real PNG file.
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        // nanoTime in the name keeps files from different calls and tests apart.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + System.nanoTime() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            ImageIO.write(image, "png", out);
        }
        return file;
    }

    /**
     * Fetches an uploaded picture from the image base URL and returns all its bytes.
     */
    private static byte[] served(String path) throws IOException {
        try (InputStream in = new URL(MyUrl.imgUrl + path).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // read returns -1 at end of stream, which ends the loop.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
