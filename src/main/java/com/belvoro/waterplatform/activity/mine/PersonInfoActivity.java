/*
 * Lets the signed-in user view and edit their profile. On creation it loads name, avatar,
 * birthday, sex and code from getUserInfo for the userId kept in shared preferences, fills the
 * bound views, and keeps the avatar path and sex code in fields. A new avatar comes either from
 * the picker screen started for request 101 or from the camera/gallery popup shown once
 * permissions are granted; upLoadImg sends it and stores the returned path in heardUrl. Birthday
 * and sex are chosen in a date wheel and a popup that write straight into their text views.
 * Submitting checks name and birthday, then posts every field to setUserInfo; on success it
 * broadcasts MineEvent and DownListEvent and closes the screen.
 */
package com.belvoro.waterplatform.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.toolsfinal.DateUtils;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.google.gson.Gson;
import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.activity.BaseActivity;
import com.belvoro.waterplatform.activity.UpLoadPicActivity;
import com.belvoro.waterplatform.bean.BaseBean;
import com.belvoro.waterplatform.bean.DownListEvent;
import com.belvoro.waterplatform.bean.PersonInfoActivityBean;
import com.belvoro.waterplatform.bean.UploadImgBean;
import com.belvoro.waterplatform.event.MineEvent;
import com.belvoro.waterplatform.popupwindow.SelectSex;
import com.belvoro.waterplatform.popupwindow.UploadPic;
import com.belvoro.waterplatform.utils.Glide.GlideUtil;
import com.belvoro.waterplatform.utils.Loggers;
import com.belvoro.waterplatform.utils.MyUrl;
import com.belvoro.waterplatform.utils.SharedPreferenceUtil;
import com.belvoro.waterplatform.utils.ToastUtils;
import com.belvoro.waterplatform.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PersonInfoActivity extends BaseActivity {

    @BindView(R.id.person_info_head_iv)
    ImageView mPersonInfoHeadIv;
    @BindView(R.id.person_info_nickname_tv)
    EditText mPersonInfoNicknameTv;
    @BindView(R.id.person_info_brithday_tv)
    TextView mPersonInfoBrithdayTv;
    @BindView(R.id.person_info_sex_tv)
    TextView mPersonInfoSexTv;
    @BindView(R.id.person_info_register_time_tv)
    TextView mPersonInfoRegisterTimeTv;
    @BindView(R.id.person_info_register_time_ll)
    LinearLayout mPersonInfoRegisterTimeLl;
    @BindView(R.id.commitDataBtn)
    TextView mCommitDataBtn;
    @BindView(R.id.activity_person_info)
    LinearLayout mActivityPersonInfo;
    private TimePickerView timePickerView;
    private UploadPic uploadPic;
    /**
     * Sex code 1 or 2: starts at 1, is overwritten by the loaded profile and by the popup, and is
     * passed to SelectSex as the current choice; the submit request derives sex from the label
     * instead.
     */
    private int sexType = 1;// 性别
    /**
     * Avatar path, relative or absolute, starting empty; set by initInfo and by a successful
     * upload and sent as-is on submit, so a newly uploaded avatar is only saved to the profile
     * when the form is submitted.
     */
    private String heardUrl = "";// 头像

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs before initInfo so the views exist when the load response writes into them.
        ButterKnife.bind(this);
        initInfo();
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_person_info;
    }

    @Override
    public String setTitleText() {
        return "个人资料";
    }

    @OnClick({R.id.person_info_head_iv, R.id.person_info_brithday_tv, R.id.person_info_sex_tv, R.id.commitDataBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.person_info_head_iv:// 头像
                // Request code 101 is what onActivityResult matches; the size extra asks the
                // picker for one image.
                startActivityForResult(new Intent(mContext, UpLoadPicActivity.class).putExtra("size", 1), 101);
                break;
            case R.id.person_info_brithday_tv:// 生日
                UtilBox.hideSoftInputFromWindow(PersonInfoActivity.this);
                checkTime();
                break;
            case R.id.person_info_sex_tv:// 性别
                UtilBox.hideSoftInputFromWindow(PersonInfoActivity.this);
                new SelectSex(mContext, new SelectSex.setOnDialogClickListener() {
                    @Override
                    public void onResult(String sex) {
                        mPersonInfoSexTv.setText(sex);
                        // Any label other than "男" maps to 2.
                        sexType = "男".equals(sex) ? 1 : 2;
                    }
                }, sexType);
                break;
            case R.id.commitDataBtn:// 提交资料
                // The nickname is trimmed, so a name of only spaces counts as empty; the birthday
                // text is not trimmed.
                String nickName = mPersonInfoNicknameTv.getText().toString().trim();
                String brithday = mPersonInfoBrithdayTv.getText().toString();
                if (TextUtils.isEmpty(nickName)) {
                    ToastUtils.showToast(this, "请输入昵称");
                    return;
                } else if (TextUtils.isEmpty(brithday)) {
                    ToastUtils.showToast(this, "请选择生日");
                    return;
                }
                // undateInfo reads the views again itself rather than using these locals.
                undateInfo();
                UtilBox.hintKeyboard(PersonInfoActivity.this);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == RESULT_OK) {// 选取图片,
            if (data != null) {
                // The picker returns image paths under "resultList"; only the first one is
                // uploaded.
                List<String> pictureList = (List<String>) data.getSerializableExtra("resultList");
                String picUrl = pictureList.get(0).toString();
                UtilBox.Log("图片地址:" + picUrl);
                upLoadImg(picUrl);
            }
        }
    }

    // 相机及存储权限申请
    private static final int REQUEST_CAMERA_PERMISSIONS = 1;

    /**
     * 申请相机及存储权限，已授权则直接显示选图弹窗
     */
    public void checkCameraPermissions() {
        // Both camera and storage permission are needed; if either is missing both are requested
        // together and the outcome arrives in onRequestPermissionsResult, otherwise the popup
        // opens at once.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_CAMERA_PERMISSIONS);
            // REQUEST_CAMERA_PERMISSIONS是自己定义的整型常量
        } else {
            showCameraDialog();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Grant results follow the order requested, index 0 camera and index 1 storage; fewer than
        // two entries, as with a cancelled request that returns an empty array, falls through to
        // the toast.
        if (requestCode == REQUEST_CAMERA_PERMISSIONS) {
            // 判断请求码
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager
                    .PERMISSION_GRANTED) {
                showCameraDialog();
            } else {
                Toast.makeText(this, "请手动开启权限,否则相机及本地图库无法正常使用", Toast.LENGTH_SHORT)
                        .show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 显示dialog
     */
    private void showCameraDialog() {
        UtilBox.hideSoftInputFromWindow(PersonInfoActivity.this);
        // The popup is kept in uploadPic so the click listener below can dismiss it.
        uploadPic = new UploadPic(PersonInfoActivity.this, onClickListenerHead);
    }

    private View.OnClickListener onClickListenerHead = new View.OnClickListener() {// 底部弹出点击监听
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_pw_uploadPic_camera:// 直接拍照
                    // On success the first photo's path is uploaded; the popup is dismissed
                    // whether the capture succeeds or fails.
                    GalleryFinal.openCamera(0, new GalleryFinal.OnHanlderResultCallback() {
                        @Override
                        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                            upLoadImg(resultList.get(0).getPhotoPath());
                            uploadPic.dismiss();
                        }

                        @Override
                        public void onHanlderFailure(int requestCode, String errorMsg) {
                            uploadPic.dismiss();
                        }
                    });
                    break;
                case R.id.tv_pw_uploadPic_picture:// 本地图库，单选
                    // Same handling as the camera branch, for a single image picked from the
                    // gallery.
                    GalleryFinal.openGallerySingle(1, new GalleryFinal.OnHanlderResultCallback
                            () {
                        @Override
                        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                            upLoadImg(resultList.get(0).getPhotoPath());
                            uploadPic.dismiss();
                        }

                        @Override
                        public void onHanlderFailure(int requestCode, String errorMsg) {
                            uploadPic.dismiss();
                        }
                    });
                    break;
                case R.id.tv_pw_uploadPic_cancel:// 取消
                    uploadPic.dismiss();
                    break;
            }
        }
    };

    /**
     * 时间控件
     */
    private void checkTime() {
        // The end of the range is now, so no future birthday can be picked; the start passed below
        // is null.
        Calendar endData = Calendar.getInstance();
        endData.setTime(new Date(System.currentTimeMillis()));
        // Only the year, month and day wheels are enabled, and the chosen date is written as
        // yyyy-MM-dd into the birthday view that submit later sends.
        timePickerView = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener
                () {
            @Override
            public void onTimeSelect(Date date, View v) {
                mPersonInfoBrithdayTv.setText(DateUtils.format(date, "yyyy-MM-dd"));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setCancelText("")
                .setSubmitText("完成")
                .setDividerColor(getResources().getColor(R.color.backgroundline))
                .setDividerType(WheelView.DividerType.FILL)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(0xFF2D99F4)
                .setCancelColor(getResources().getColor(R.color.textColor66))
                .setSubmitColor(getResources().getColor(R.color.themeColorYellow))
                .setBgColor(Color.WHITE)
                .setRangDate(null, endData)
                .build();
        timePickerView.show();
    }

    /**
     * 提交个人资料
     */
    public void undateInfo() {
        // The loading dialog is closed in both callbacks.
        UtilBox.showDialog(mContext, "加载中");
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", SharedPreferenceUtil.getStringData("userId"));
        params.put("name", mPersonInfoNicknameTv.getText().toString().trim());
        params.put("heardUrl", heardUrl);
        // Sex comes from the label text, not sexType: "男" sends "1", any other text sends "2".
        params.put("sex", "男".equals(mPersonInfoSexTv.getText().toString().trim()) ? "1" : "2");
        params.put("birthday", mPersonInfoBrithdayTv.getText().toString().trim());
        OkHttpUtils
                .post()
                .url(MyUrl.setUserInfo)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.showNetError(mContext);
                        UtilBox.dismissDialog();
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.dismissDialog();
                        Loggers.s("个人资料", response);
                        BaseBean bean = JSON.parseObject(response, BaseBean.class);
                        // A result code of 0 means success; the events are posted before finish so
                        // listening screens can refresh, and the server's msg is toasted whether
                        // or not it succeeded.
                        if (bean.getResultCode() == 0) {
                            EventBus.getDefault().post(new MineEvent());
                            EventBus.getDefault().post(new DownListEvent());
                            finish();
                        }
                        ToastUtils.showToast(PersonInfoActivity.this, bean.getMsg());
                    }
                });
    }

    /**
     * 上传头像
     */
    private void upLoadImg(String imgUrl) {
        UtilBox.showDialog(this, "请稍候");
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        PostFormBuilder builder = OkHttpUtils.post();
        // The image is sent as the multipart part "file" with the file name file.png, whatever its
        // real format.
        builder.addFile("file", "file.png", new File(imgUrl));
        builder.url(MyUrl.uploadFile)
                .params(map)
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.dismissDialog();
                UtilBox.showNetError(PersonInfoActivity.this);
            }

            @Override
            public void onResponse(String response) {
                Loggers.s("图片上传",response);
                UtilBox.dismissDialog();
                UploadImgBean bean = new Gson().fromJson(response, UploadImgBean.class);
                // On success the returned image path replaces heardUrl and is shown prefixed with
                // baseImg, but the profile keeps the old avatar until the form is submitted.
                if (bean.getResultCode() == 0) {
                    heardUrl = bean.getData().getImg();
                    GlideUtil.ShowCircleImg(mContext, MyUrl.baseImg + heardUrl, mPersonInfoHeadIv);
                } else {
                    ToastUtils.showToast(PersonInfoActivity.this, bean.getMsg());
                }
            }
        });
    }

    /**
     * 初始化信息
     */
    public void initInfo() {
        UtilBox.showDialog(mContext, "加载中");
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", SharedPreferenceUtil.getStringData("userId"));
        Loggers.s("map", params.toString());
        OkHttpUtils
                .post()
                .url(MyUrl.getUserInfo)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.showNetError(mContext);
                        UtilBox.dismissDialog();
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.dismissDialog();
                        Loggers.s("个人资料", response);
                        // unbind sets the bound view fields to null, so a null avatar view means
                        // the screen's views are no longer bound and the response is dropped.
                        if (mPersonInfoHeadIv == null) {
                            return;
                        }
                        PersonInfoActivityBean bean = JSON.parseObject(response, PersonInfoActivityBean.class);
                        if (bean.getResultCode() == 0) {
                            // A null or empty head URL becomes an empty string so the startsWith
                            // check below cannot hit null.
                            heardUrl = bean.getData().getHeadUrl();
                            if (TextUtils.isEmpty(heardUrl)) {
                                heardUrl = "";
                            }
                            // Absolute URLs are loaded as they are; any other path, including the
                            // empty one, is prefixed with baseImg.
                            if (heardUrl.startsWith("http")) {
                                GlideUtil.ShowCircleImg(mContext, heardUrl, mPersonInfoHeadIv);
                            } else {
                                GlideUtil.ShowCircleImg(mContext, MyUrl.baseImg + heardUrl, mPersonInfoHeadIv);
                            }
                            mPersonInfoNicknameTv.setText(bean.getData().getName());
                            // An empty birthday shows today's date, so the submit check for a
                            // birthday passes without a pick.
                            if (TextUtils.isEmpty(bean.getData().getBirthday())) {
                                mPersonInfoBrithdayTv.setText(UtilBox.getDataStr(new Date(System.currentTimeMillis()).getTime(), "yyyy-MM-dd"));
                            } else {
                                mPersonInfoBrithdayTv.setText(UtilBox.getDataStr(bean.getData().getBirthday(), "yyyy-MM-dd"));
                            }
                            // Sex "2" gives the label "女" and code 2; any other value, null
                            // included, gives "男" and code 1, keeping label and sexType in step.
                            mPersonInfoSexTv.setText("2".equals(bean.getData().getSex()) ? "女" : "男");
                            sexType = "2".equals(bean.getData().getSex()) ? 2 : 1;
                            // The register-time view shows the profile's code value.
                            mPersonInfoRegisterTimeTv.setText(bean.getData().getCode());
                        } else {
                            ToastUtils.showToast(PersonInfoActivity.this, bean.getMsg());
                        }
                    }
                });
    }
}
