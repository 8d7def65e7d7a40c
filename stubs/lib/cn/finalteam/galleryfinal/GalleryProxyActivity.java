// Stand-in for GalleryFinal and RxGalleryFinal (cn.finalteam, not served by any registry): the one screen both use.
// It starts the system camera (writing into a file through GalleryPhotoProvider) or the system picker (one or several
// images), copies picked content to files in the cache dir, hands the file paths to the waiting handler and closes.
// Declared in the app's manifest.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs one pick or shot per start. start parks the handler in a static field, and onCreate
 * launches the system camera or the system picker. onActivityResult then turns the answer into
 * file paths, hands them to that handler once and finishes. GalleryFinal's own gallery screen
 * stops the user at maxSize, but the system picker used here can return more images than that.
 * When it does, the list is cut to the first maxSize and overMax is passed as true.
 */
public class GalleryProxyActivity extends Activity {
    public static final int CAMERA = 0;
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    /** Told once per opening: the chosen files, or why there are none. */
    public interface ResultHandler {
        void onPicked(List<String> paths, boolean overMax);

        void onFailure(String message);
    }

    private static final String EXTRA_MODE = "mode";
    private static final String EXTRA_MAX_SIZE = "maxSize";
    private static final String STATE_CAMERA_FILE = "cameraFile";
    private static final int REQUEST = 1;

    private static ResultHandler pending;
    private String cameraFile;

    public static void start(Context context, int mode, int maxSize, ResultHandler handler) {
        pending = handler;
        Intent intent = new Intent(context, GalleryProxyActivity.class)
                .putExtra(EXTRA_MODE, mode)
                .putExtra(EXTRA_MAX_SIZE, maxSize);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    static File photoDir(Context context) {
        return new File(context.getCacheDir(), "photos");
    }

    /** A new file for the camera to write, in the cache dir. */
    public static File newPhotoFile(Context context) {
        File dir = photoDir(context);
        dir.mkdirs();
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    /** The intent that makes the system camera write its picture into the file, through GalleryPhotoProvider. */
    public static Intent cameraIntent(Context context, File file) {
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, GalleryPhotoProvider.uriFor(context, file))
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            cameraFile = savedInstanceState.getString(STATE_CAMERA_FILE);
            return;
        }
        int mode = getIntent().getIntExtra(EXTRA_MODE, SINGLE);
        Intent intent;
        if (mode == CAMERA) {
            File file = newPhotoFile(this);
            cameraFile = file.getAbsolutePath();
            intent = cameraIntent(this, file);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT)
                    .setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mode == MULTIPLE);
        }
        try {
            startActivityForResult(intent, REQUEST);
        } catch (ActivityNotFoundException e) {
            deliverFailure(mode == CAMERA ? "没有可用的相机" : "没有可用的相册");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_CAMERA_FILE, cameraFile);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST) {
            return;
        }
        if (resultCode != RESULT_OK) {
            deliverFailure("已取消");
            return;
        }
        List<String> paths = new ArrayList<>();
        if (cameraFile != null) {
            if (!new File(cameraFile).isFile()) {
                deliverFailure("拍照失败");
                return;
            }
            paths.add(cameraFile);
            deliver(paths, false);
            return;
        }
        List<Uri> uris = new ArrayList<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        int maxSize = getIntent().getIntExtra(EXTRA_MAX_SIZE, 1);
        boolean overMax = uris.size() > maxSize;
        if (overMax) {
            uris = uris.subList(0, Math.max(maxSize, 0));
        }
        try {
            for (int i = 0; i < uris.size(); i++) {
                paths.add(toFile(uris.get(i), i));
            }
        } catch (IOException e) {
            deliverFailure("图片读取失败");
            return;
        }
        if (paths.isEmpty()) {
            deliverFailure("已取消");
            return;
        }
        deliver(paths, overMax);
    }

    private String toFile(Uri uri, int index) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = new File(getCacheDir(), "picked_" + System.currentTimeMillis() + "_" + index + ".jpg");
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("no content at " + uri);
        }
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            in.close();
            out.close();
        }
        return file.getAbsolutePath();
    }

    private void deliver(List<String> paths, boolean overMax) {
        ResultHandler handler = pending;
        pending = null;
        finish();
        if (handler != null) {
            handler.onPicked(paths, overMax);
        }
    }

    private void deliverFailure(String message) {
        ResultHandler handler = pending;
        pending = null;
        finish();
        if (handler != null) {
            handler.onFailure(message);
        }
    }
}
