/*
 * Clicks on the text field, the cancel button and the sure button all go to onViewClicked. The
 * text field opens the system chooser, and onActivityResult then sets path and writes the picked
 * file's name into that same field. The sure button succeeds only once path is set. Cancel
 * finishes without setting a result, so the caller receives RESULT_CANCELED.
 */
package com.belvoro.waterplatform.activity.home;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.activity.BaseActivity;
import com.belvoro.waterplatform.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Lets the user choose a resume file with the system picker and returns RESULT_OK with its local
 * path in the String extra "path". A picked content Uri is first copied into the cache directory.
 */
public class UploadFileActivity extends BaseActivity {

    /**
     * Request code that pairs the chooser launch with its answer in onActivityResult.
     */
    private static final int PICK_FILE = 1;

    @BindView(R.id.pw_dialog_more_money_et)
    TextView mPwDialogMoreMoneyEt;
    @BindView(R.id.pw_dialog_more_money_cancel_btn)
    TextView mPwDialogMoreMoneyCancelBtn;
    @BindView(R.id.pw_dialog_more_money_sure_btn)
    TextView mPwDialogMoreMoneySureBtn;
    @BindView(R.id.pw_dialog_more_money_ll)
    LinearLayout mPwDialogMoreMoneyLl;
    @BindView(R.id.pw_dialog_select_sex_ll)
    RelativeLayout mPwDialogSelectSexLl;

    /**
     * Local path of the chosen file; null until one has been picked.
     */
    String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.pw_dialog_more_money_et, R.id.pw_dialog_more_money_cancel_btn, R.id.pw_dialog_more_money_sure_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pw_dialog_more_money_et:
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                // Any MIME type is allowed; CATEGORY_OPENABLE limits the picks to items that can
                // be opened as a stream, which the copy below relies on.
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(Intent.createChooser(intent, "选择简历"), PICK_FILE);
                break;
            case R.id.pw_dialog_more_money_cancel_btn:
                finish();
                break;
            case R.id.pw_dialog_more_money_sure_btn:
                // Without a pick the page stays open and only a toast is shown.
                if (path == null) {
                    ToastUtils.showToast(mContext, "请选择简历文件");
                    return;
                }
                setResult(RESULT_OK, new Intent().putExtra("path", path));
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser or an empty result leaves path and the shown name unchanged, so an
        // earlier pick survives.
        if (requestCode == PICK_FILE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            // A file Uri already names a local file, so its path is used as is and nothing is
            // copied.
            if ("file".equals(uri.getScheme())) {
                path = uri.getPath();
                mPwDialogMoreMoneyEt.setText(new File(path).getName());
                return;
            }
            String name = fileName(uri);
            // The copy lands in getCacheDir() under the display name, so picking another file with
            // the same name overwrites the earlier copy.
            File file = new File(getCacheDir(), name);
            try {
                InputStream in = getContentResolver().openInputStream(uri);
                if (in == null) {
                    throw new IOException("no stream for " + uri);
                }
                OutputStream out = new FileOutputStream(file);
                // Copies in 8192-byte chunks. read may return fewer bytes than the buffer holds,
                // so only len bytes are written each time, and the loop ends when read returns -1.
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
                out.close();
                in.close();
                // path changes only after the whole copy has succeeded; on an IOException it keeps
                // its previous value and a toast is shown instead.
                path = file.getAbsolutePath();
                mPwDialogMoreMoneyEt.setText(name);
            } catch (IOException e) {
                ToastUtils.showToast(mContext, "文件读取失败");
            }
        }
    }

    /**
     * The display name the provider gives the file, else the last segment of the Uri.
     */
    private String fileName(Uri uri) {
        String name = null;
        // Asks only for DISPLAY_NAME, so column 0 of the first row holds the name; a null cursor
        // or an empty result falls through to the Uri's last segment.
        Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
            cursor.close();
        }
        if (name == null) {
            name = uri.getLastPathSegment();
        }
        if (name == null) {
            name = "resume";
        }
        // Keeps only the last path component, so a name such as a/b.pdf becomes b.pdf and the copy
        // stays directly in the cache directory.
        return new File(name).getName();
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_upload_file;
    }

    @Override
    public String setTitleText() {
        return "发送简历";
    }
}
