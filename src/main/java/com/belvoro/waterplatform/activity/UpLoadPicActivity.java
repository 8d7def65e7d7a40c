/*
 * Lets the user pick images by camera or gallery and returns their file paths to the calling
 * activity as a Serializable list in the "resultList" extra with RESULT_OK. The camera path first
 * checks or requests permissions, then opens the camera and receives the photo in
 * onActivityResult. The gallery path subscribes to RxGalleryFinal in single or multiple mode,
 * sized from the caller's total and size extras, and receives the selection in the subscriber.
 * Both paths write into the shared list field and set the result, while closing is left to the
 * onRestart/onResume pair.
 */
package com.belvoro.waterplatform.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.permission.EasyPermissions;
import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.RxGalleryListener;
import cn.finalteam.rxgalleryfinal.ui.base.IMultiImageCheckedListener;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.utils.StatusBarCompat;
import com.belvoro.waterplatform.utils.ToastUtils;
import com.belvoro.waterplatform.utils.UtilBox;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UpLoadPicActivity extends FragmentActivity {
    /**
     * Set to this activity in onCreate; used by the toasts and the permission check.
     */
    Context mContext;
    @BindView(R.id.tv_uploadPic_camera)
    TextView tvUploadPicCamera;
    @BindView(R.id.tv_uploadPic_picture)
    TextView tvUploadPicPicture;
    @BindView(R.id.tv_uploadPic_cancel)
    TextView tvUploadPicCancel;
    /**
     * Shared result buffer: whichever path finishes, camera or gallery, clears and refills it
     * before setting it as the result.
     */
    List<String> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same fade pair is applied again on closing, in finish().
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.transparent));
        setContentView(R.layout.activity_upload_pic);
        mContext = this;
        ButterKnife.bind(this);
        list = new ArrayList<>();

        // The listener is installed on a shared singleton, so it replaces any listener set
        // earlier; only the max-size callback acts, warning that maxSize images is the limit.
        RxGalleryListener.getInstance().setMultiImageCheckedListener(new IMultiImageCheckedListener() {
            @Override
            public void selectedImg(Object t, boolean isChecked) {

            }

            @Override
            public void selectedImgMax(Object t, boolean isChecked, int maxSize) {
                ToastUtils.showToast(mContext, "你最多只能选择"+maxSize+"张图片");
            }

        });
    }

    @OnClick({R.id.tv_uploadPic_camera, R.id.tv_uploadPic_picture, R.id.tv_uploadPic_cancel})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_uploadPic_camera:
                // The camera path needs both camera and storage permission; they are checked and
                // requested together.
                requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                break;
            case R.id.tv_uploadPic_picture:
                initPicture();
                break;
            case R.id.tv_uploadPic_cancel:
                finish();
                break;
        }
    }
    public void requestPermission(String[] permission) {
        if (EasyPermissions.hasPermissions(mContext, permission)) {
            initCamera();
        } else {
            // Uses request code 1; the result handler below counts grants without reading the
            // code.
            ActivityCompat.requestPermissions(this, permission, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Counts the granted entries. The camera opens only if this count equals the number of
        // permissions.
        int grantedCount = 0;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                grantedCount++;
            }
        }
        // For example, with camera and storage requested and only storage granted, the count is 1
        // against a length of 2, so the toast asks the user to enable the permissions by hand.
        if (permissions.length == grantedCount) {
            initCamera();
        } else {
            Toast.makeText(mContext, "权限获取失败,为了不影响您的使用,请手动开启", Toast.LENGTH_SHORT).show();
        }
    }

    private void initCamera() {
        // The photo comes back through onActivityResult with
        // RxGalleryFinalApi.TAKE_IMAGE_REQUEST_CODE.
        RxGalleryFinalApi.openZKCamera(this);

    }

    private void initPicture() {
        // A missing or zero total extra selects single-image mode; any other value selects
        // multiple mode.
        if (getIntent().getIntExtra("total",0) == 0) { //单选
            RxGalleryFinal
                    .with(this)
                    .image()
                    .radio()
                    .imageLoader(ImageLoaderType.GLIDE)
                    .hideCamera()
                    .subscribe(new RxBusResultDisposable<ImageRadioResultEvent>() {
                        @Override
                        protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                            list.clear();
                            list.add(imageRadioResultEvent.getResult().getOriginalPath());
                            // Puts the paths into the caller's own intent and sets it as the
                            // result. The screen closes later, in onResume() after onRestart().
                            setResult(RESULT_OK,getIntent().putExtra("resultList", (Serializable) list));
                        }
                    }).openGallery();
        } else { //多选
            UtilBox.Log(""+ getIntent().getIntExtra("total", 0));
            UtilBox.Log(""+ getIntent().getIntExtra("size", 0));
            RxGalleryFinal.with(this).image()
                    .multiple()
                    .maxSize((getIntent().getIntExtra("total", 0)-getIntent().getIntExtra("size", 0)))
                    .imageLoader(ImageLoaderType.GLIDE)
                    .hideCamera()
                    .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                        @Override
                        protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                            list.clear();
                            // Copies each original path in the order the event returns them.
                            for (int i = 0; i <imageMultipleResultEvent.getResult().size(); i++) {
                                list.add(imageMultipleResultEvent.getResult().get(i).getOriginalPath());
                            }
                            // The returned intent is the caller's own, so it still carries total
                            // and size next to resultList.
                            setResult(RESULT_OK,getIntent().putExtra("resultList", (Serializable) list));
                        }
                    }).openGallery();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the camera's request code with RESULT_OK is handled. Its single path is read from
        // RxGalleryFinalApi.fileImagePath.
        if (requestCode== RxGalleryFinalApi.TAKE_IMAGE_REQUEST_CODE&&resultCode==RESULT_OK){
            list.clear();
            // Replaces any earlier gallery selection with this one photo.
            list.add(RxGalleryFinalApi.fileImagePath.getPath());
            setResult(RESULT_OK,getIntent().putExtra("resultList", (Serializable) list));
        }

    }

    /**
     * Coming back to this screen from the gallery or camera closes it and delivers whatever result
     * was set. It closes in onResume: the camera's result arrives after onRestart, and a result set
     * after finish() is lost.
     */
    private boolean restarted;

    @Override
    protected void onRestart() {
        super.onRestart();
        // Set only when the activity returns from being stopped, so the first onResume after
        // onCreate does not close it.
        restarted = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (restarted) {
            finish();
        }
    }

    @Override
    public void finish() {
        // Runs the fade pair on every close path, including cancel and the automatic close in
        // onResume.
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);         super.finish();
    }
}
