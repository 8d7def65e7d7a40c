// Stand-in for RxGalleryFinal (cn.finalteam.rxgalleryfinal, not served by any registry): the system camera writing
// into fileImagePath (through GalleryPhotoProvider); the result comes back to the calling activity with request code
// 19001.
package cn.finalteam.rxgalleryfinal;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.widget.Toast;

import cn.finalteam.galleryfinal.GalleryProxyActivity;

import java.io.File;

public class RxGalleryFinalApi {
    public static final int TAKE_IMAGE_REQUEST_CODE = 19001;
    public static File fileImagePath;

    public static void openZKCamera(Activity context) {
        fileImagePath = GalleryProxyActivity.newPhotoFile(context);
        try {
            context.startActivityForResult(GalleryProxyActivity.cameraIntent(context, fileImagePath),
                    TAKE_IMAGE_REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "没有可用的相机", Toast.LENGTH_SHORT).show();
        }
    }
}
