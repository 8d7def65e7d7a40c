/*
 * Offers an app update. openDailog asks the user, creates a progress dialog and calls upVersion,
 * which downloads the APK on a background thread into external storage or the cache directory. The
 * thread stores progress in a shared field and posts messages to mHandler, which updates the
 * dialog and, once the stream ends, dismisses it and calls installApk. installApk passes the file
 * to the system installer only when its package name and signatures match the running app, and
 * deletes it otherwise.
 */
package com.belvoro.waterplatform.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

/**
 * 版本更新
 */

public class UpVersion {
    private Context context;
    private String upUrl;
    /**
     * Created in openDailog's confirm handler and then used by the download thread and by
     * mHandler, so upVersion expects openDailog to have run first.
     */
    private ProgressDialog pd;

    public UpVersion(Context mContext, String url) {
        context = mContext;
        upUrl = url;
    }

    public void openDailog() {
        new AlertDialog.Builder(context).setMessage("检测到新版本,是否更新")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        pd = new ProgressDialog(context);
                        pd.setMessage("正在下载");
                        pd.setProgress(0);
                        pd.setMax(100);
                        pd.setCanceledOnTouchOutside(true);
                        pd.setCancelable(true);
                        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                        pd.show();
                        upVersion();
                    }
                }).setNeutralButton("取消", null).create().show();
    }

    public void upVersion() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    URL url = new URL(upUrl);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.connect();
                    // 获取文件大小
                    int length = conn.getContentLength();
                    // The dialog's scale stays 0 to 100; the byte length is used only to turn the
                    // bytes read into a percentage.
                    pd.setMax(100);
                    Log.e("shi", "" + length);
                    // 创建输入流
                    InputStream is = conn.getInputStream();

                    // Writes to a fixed subdirectory of external storage when it is mounted, and
                    // otherwise to one under the app's cache directory.
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
                        file = new File(path + "/shuipingtai");
                    } else {
                        file = new File(context.getCacheDir() + "/shuipingtai");
                    }
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    file = new File(file, "shuipingtai.apk");
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    // Opening the stream truncates any earlier download of the same name, so old
                    // bytes are never mixed with the new ones.
                    FileOutputStream fos = new FileOutputStream(file);
                    int count = 0;
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int numRead = is.read(buffer);
                        count += numRead;
                        // 计算进度条位置
                        progress = (int) (((float) count / length) * 100);
                        // Progress is a percentage of the content length, so 512 of 2048 bytes
                        // gives 25. mHandler reads the shared field when the message arrives.
                        mHandler.sendEmptyMessage(DOWNLOAD);

                        // read returns -1 at the end of the stream, which ends the loop, signals
                        // completion and closes both streams.
                        if (numRead <= 0) {
                            mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
                            fos.close();
                            is.close();
                            break;
                        }
                        fos.write(buffer, 0, numRead);
                    }
                } catch (Exception e) {
                    // Any failure while connecting, creating the file or reading ends the download
                    // with only a stack trace. No finish message is sent, so the code does not
                    // dismiss the dialog.
                    e.printStackTrace();
                }
            }
        }.start();
    }

    private File file;
    private int progress;
    private static final int DOWNLOAD = 1;
    private static final int DOWNLOAD_FINISH = 2;

    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD:
                    pd.setProgress(progress);
                    break;
                case DOWNLOAD_FINISH:
                    pd.dismiss();
                    installApk();
                    break;
            }
        }
    };

    public void installApk() {
        File apkFile = new File(file.getAbsolutePath());
        if (!apkFile.exists()) {
            return;

        }
        // A file that fails the signature check is deleted instead of being offered for
        // installation.
        if (!isSignedLikeThisApp(apkFile)) {
            apkFile.delete();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse("file://" + apkFile.toString()),
                "application/vnd.android.package-archive");
        context.startActivity(intent);

    }

    private boolean isSignedLikeThisApp(File apkFile) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            // An unreadable archive, or one that declares a different package name, is rejected
            // before signatures are compared.
            if (archive == null || !context.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares the signature arrays element by element in order, so both
            // must hold the same signatures in the same count. An archive with no signatures
            // fails.
            return archive.signatures != null && archive.signatures.length > 0
                    && installed.signatures != null
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            // If the installed package's info cannot be found, the archive is treated as not
            // matching.
            return false;
        }
    }

}
