// Stand-in for GalleryFinal (cn.finalteam.galleryfinal, not served by any registry): opens the system camera or the
// system picker through GalleryProxyActivity and hands the chosen files to the callback as PhotoInfo.
package cn.finalteam.galleryfinal;

import android.content.Context;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.ArrayList;
import java.util.List;

public class GalleryFinal {
    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    public static void openCamera(int requestCode, OnHanlderResultCallback callback) {
        open(GalleryProxyActivity.CAMERA, 1, requestCode, callback);
    }

    public static void openGallerySingle(int requestCode, OnHanlderResultCallback callback) {
        open(GalleryProxyActivity.SINGLE, 1, requestCode, callback);
    }

    public static void openGalleryMuti(int requestCode, int maxSize, OnHanlderResultCallback callback) {
        open(GalleryProxyActivity.MULTIPLE, maxSize, requestCode, callback);
    }

    private static void open(int mode, int maxSize, final int requestCode, final OnHanlderResultCallback callback) {
        GalleryProxyActivity.start(application(), mode, maxSize, new GalleryProxyActivity.ResultHandler() {
            @Override
            public void onPicked(List<String> paths, boolean overMax) {
                List<PhotoInfo> photos = new ArrayList<>();
                for (String path : paths) {
                    PhotoInfo photo = new PhotoInfo();
                    photo.setPhotoPath(path);
                    photos.add(photo);
                }
                if (callback != null) {
                    callback.onHanlderSuccess(requestCode, photos);
                }
            }

            @Override
            public void onFailure(String message) {
                if (callback != null) {
                    callback.onHanlderFailure(requestCode, message);
                }
            }
        });
    }

    /** The app is never handed to GalleryFinal (no init call), so the running Application is looked up. */
    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no running application", e);
        }
    }
}
