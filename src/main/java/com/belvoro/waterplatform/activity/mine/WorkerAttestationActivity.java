/*
 * Collects a worker's name, phone, region, ID number and two ID-card photos, then submits them for
 * certification. onCreate starts an asynchronous download of the province/city/district tree,
 * which initJsonData turns into three parallel lists that back the region picker. Each photo is
 * picked, either through UpLoadPicActivity or the gallery/camera popup, and uploaded at once by
 * upLoadImg; the returned path is kept in IDPicZheng or IDPicFan, and the int field type decides
 * which slot a result fills. A readiness check, repeated in the text watchers, the delete dialogs
 * and the upload callback, sets isonClick and the submit button colour; on submit, onViewClicked
 * validates the fields and undateInfo posts them, posting MineEvent and finishing on success.
 */
package com.belvoro.waterplatform.activity.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.activity.BaseActivity;
import com.belvoro.waterplatform.activity.UpLoadPicActivity;
import com.belvoro.waterplatform.bean.BaseBean;
import com.belvoro.waterplatform.bean.GaincityBean;
import com.belvoro.waterplatform.bean.UploadImgBean;
import com.belvoro.waterplatform.event.MineEvent;
import com.belvoro.waterplatform.popupwindow.Dialog;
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
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WorkerAttestationActivity extends BaseActivity {

    @BindView(R.id.activity_worker_attestation)
    LinearLayout mActivityWorkerAttestation;
    @BindView(R.id.worker_name)
    EditText mWorkerName;
    @BindView(R.id.worker_phone)
    EditText mWorkerPhone;
    @BindView(R.id.worker_address)
    TextView mWorkerAddress;
    @BindView(R.id.worker_IDcard)
    EditText mWorkerIDcard;
    @BindView(R.id.ID_card_zheng)
    ImageView mIDCardZheng;
    @BindView(R.id.ID_card_fan)
    ImageView mIDCardFan;
    @BindView(R.id.btn_comit)
    TextView mBtnComit;
    @BindView(R.id.ID_card_fan_colse)
    ImageView mIDCardFanColse;
    @BindView(R.id.ID_card_zheng_colse)
    ImageView mIDCardZhengColse;
    /**
     * Request code shared by checkCameraPermissions and onRequestPermissionsResult; permission
     * results with any other code are passed to the superclass.
     */
    private static final int REQUEST_CAMERA_PERMISSIONS = 1;
    /**
     * Path returned by a successful upLoadImg for slot "1", sent as idCardZUrl. It stays empty
     * until such an upload succeeds and is reset to empty by the delete dialog, and submit stops
     * with a toast while it is empty.
     */
    private String IDPicZheng = "";
    /**
     * Path returned by a successful upLoadImg for slot "2", sent as idCardFUrl; it follows the
     * same empty, set and reset rules as IDPicZheng.
     */
    private String IDPicFan = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before initViews, because the watchers are attached to the bound
        // fields and would otherwise meet null views.
        ButterKnife.bind(this);
        // Starts the region download without waiting for it. Until its response has filled the
        // picker lists, tapping the address field only shows a toast.
        gaincity();
        initViews();
        // The button starts grey to match isonClick's initial false; only the readiness check
        // later switches it to themeColor.
        mBtnComit.setBackgroundColor(getResources().getColor(R.color.textColorCC));
    }
    /**
     * Submit gate. It is true only when the last readiness check found all four text fields
     * non-empty and both ID ImageViews holding a drawable. Tapping btn_comit while it is false
     * does nothing and shows no message.
     */
    boolean isonClick = false;
    /**
     * Attaches the same readiness check to all four inputs, so editing any one of them recolours
     * the button and updates isonClick. The address TextView is included because the picker's
     * setText also triggers its watcher.
     */
    private void initViews() {
        mWorkerName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Readiness tests presence only: name, phone, address and ID text must be
                // non-empty and both ID ImageViews must have a drawable. Phone format, ID validity
                // and uploaded paths are checked later, at submit.
                if (!TextUtils.isEmpty(mWorkerName.getText().toString()) && !TextUtils.isEmpty(mWorkerPhone.getText().toString()) && !TextUtils.isEmpty(mWorkerAddress.getText().toString()) && !TextUtils.isEmpty(mWorkerIDcard.getText().toString())
                        && mIDCardZheng.getDrawable() != null && mIDCardFan.getDrawable() != null) {
                    mBtnComit.setBackgroundColor(getResources().getColor(R.color.themeColor));
                    isonClick = true;
                } else {
                    mBtnComit.setBackgroundColor(getResources().getColor(R.color.textColorCC));
                    isonClick = false;

                }
            }
        });
        mWorkerPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(mWorkerName.getText().toString()) && !TextUtils.isEmpty(mWorkerPhone.getText().toString()) && !TextUtils.isEmpty(mWorkerAddress.getText().toString()) && !TextUtils.isEmpty(mWorkerIDcard.getText().toString())
                        && mIDCardZheng.getDrawable() != null && mIDCardFan.getDrawable() != null) {
                    mBtnComit.setBackgroundColor(getResources().getColor(R.color.themeColor));
                    isonClick = true;
                } else {
                    mBtnComit.setBackgroundColor(getResources().getColor(R.color.textColorCC));
                    isonClick = false;

                }
            }
        });
        mWorkerAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(mWorkerName.getText().toString()) && !TextUtils.isEmpty(mWorkerPhone.getText().toString()) && !TextUtils.isEmpty(mWorkerAddress.getText().toString()) && !TextUtils.isEmpty(mWorkerIDcard.getText().toString())
                        && mIDCardZheng.getDrawable() != null && mIDCardFan.getDrawable() != null) {
                    mBtnComit.setBackgroundColor(getResources().getColor(R.color.themeColor));
                    isonClick = true;

                } else {
                    mBtnComit.setBackgroundColor(getResources().getColor(R.color.textColorCC));
                    isonClick = false;

                }
            }
        });
        mWorkerIDcard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(mWorkerName.getText().toString()) && !TextUtils.isEmpty(mWorkerPhone.getText().toString()) && !TextUtils.isEmpty(mWorkerAddress.getText().toString()) && !TextUtils.isEmpty(mWorkerIDcard.getText().toString())
                        && mIDCardZheng.getDrawable() != null && mIDCardFan.getDrawable() != null) {
                    mBtnComit.setBackgroundColor(getResources().getColor(R.color.themeColor));
                    isonClick = true;

                } else {
                    mBtnComit.setBackgroundColor(getResources().getColor(R.color.textColorCC));
                    isonClick = false;
                }
            }
        });

    }

    @Override
    public int setBaseView() {
        return R.layout.activity_worker_attestation;
    }

    @Override
    public String setTitleText() {
        return "送水工认证";
    }

    @OnClick({R.id.worker_address, R.id.ID_card_zheng, R.id.ID_card_zheng_colse, R.id.ID_card_fan, R.id.ID_card_fan_colse, R.id.btn_comit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.worker_address://所在地区
                //隐藏系统键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                // An empty province list means gaincity has not filled the lists yet, or its
                // request failed or returned a non-zero resultCode, so no picker is built.
                if (options1Items.size() == 0) {
                    Toast.makeText(this, "网络状态不佳,请稍后", Toast.LENGTH_SHORT).show();
                } else {
                    // The three selected indexes walk the parallel lists: options1 picks the
                    // province, options2Items[options1][option2] the city and
                    // options3Items[options1][option2][options3] the district. The names are
                    // joined into the displayed region, and the ids are turned into strings and
                    // stored for undateInfo.
                    final OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            //返回的分别是三个级别的选中位置
                            String region = options1Items.get(options1).getProvince() + options2Items.get(options1).get(option2).getCity() + options3Items.get(options1).get(option2).get(options3).getDistrict();
                            // Setting the text fires the address watcher, which reruns the
                            // readiness check.
                            mWorkerAddress.setText(region);
                            provinceId = options1Items.get(options1).getProvinceId() + "";
                            cityId = options2Items.get(options1).get(option2).getCityId() + "";
                            // For a city that came with no districts, initJsonData stored one
                            // placeholder with empty id and name. Choosing it leaves townId and
                            // town empty, and the region text becomes just province plus city.
                            townId = options3Items.get(options1).get(option2).get(options3).getDistrictId() + "";
                            provinced = options1Items.get(options1).getProvince();
                            city = options2Items.get(options1).get(option2).getCity();
                            town = options3Items.get(options1).get(option2).get(options3).getDistrict();
                        }
                    }).setSubCalSize(15).setSubmitColor(ContextCompat.getColor(this, R.color.themeColor)).setCancelColor(ContextCompat.getColor(this, R.color.textColor33)).build();

                    // Giving all three lists makes the picker show linked columns that use the
                    // same indexing as the callback above.
                    pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
                    pvOptions.show();
                }
                break;
            case R.id.ID_card_zheng://选择身份证正面
                // Both photo slots launch UpLoadPicActivity with request code 101 and size 1. The
                // request code cannot tell them apart, so type records which slot was tapped, and
                // onActivityResult reads it when the result arrives.
                Intent zheng = new Intent(mContext, UpLoadPicActivity.class)
                        .putExtra("size", 1);
                startActivityForResult(zheng, 101);
                // Assigning after the launch still works, because the result is delivered later
                // through onActivityResult on this same thread.
                type = 1;
                break;
            case R.id.ID_card_zheng_colse:
                // Deleting needs confirmation; nothing is cleared unless the Dialog's click
                // callback runs.
                new Dialog(this, "确定", "是否删除添加的图片", new Dialog.setOnDialogClickListener() {
                    @Override
                    public void onClick(View v) {
                        IDPicZheng = "";
                        // Resource 0 clears the image, so getDrawable() returns null and the check
                        // below fails until a new photo is uploaded into this slot.
                        mIDCardZheng.setImageResource(0);
                        mIDCardZhengColse.setVisibility(View.GONE);
                        //textwacher没办法监听到图片删除
                        if (!TextUtils.isEmpty(mWorkerName.getText().toString()) && !TextUtils.isEmpty(mWorkerPhone.getText().toString()) && !TextUtils.isEmpty(mWorkerAddress.getText().toString()) && !TextUtils.isEmpty(mWorkerIDcard.getText().toString())
                                && mIDCardZheng.getDrawable() != null && mIDCardFan.getDrawable() != null) {
                            mBtnComit.setBackgroundColor(getResources().getColor(R.color.themeColor));
                            isonClick = true;

                        } else {
                            mBtnComit.setBackgroundColor(getResources().getColor(R.color.textColorCC));
                            isonClick = false;

                        }
                    }
                });
                break;
            case R.id.ID_card_fan:
                Intent fan = new Intent(mContext, UpLoadPicActivity.class)
                        .putExtra("size", 1);
                startActivityForResult(fan, 101);
                // type 2 sends the next picked image to the IDPicFan slot.
                type = 2;
                break;
            case R.id.ID_card_fan_colse:
                new Dialog(this, "确定", "是否删除添加的图片", new Dialog.setOnDialogClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Mirrors the mIDCardZheng delete: the path is reset, the image cleared,
                        // the close icon hidden, and readiness is recomputed by hand.
                        IDPicFan = "";
                        mIDCardFan.setImageResource(0);
                        mIDCardFanColse.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(mWorkerName.getText().toString()) && !TextUtils.isEmpty(mWorkerPhone.getText().toString()) && !TextUtils.isEmpty(mWorkerAddress.getText().toString()) && !TextUtils.isEmpty(mWorkerIDcard.getText().toString())
                                && mIDCardZheng.getDrawable() != null && mIDCardFan.getDrawable() != null) {
                            mBtnComit.setBackgroundColor(getResources().getColor(R.color.themeColor));
                            isonClick = true;

                        } else {
                            mBtnComit.setBackgroundColor(getResources().getColor(R.color.textColorCC));
                            isonClick = false;

                        }
                    }
                });
                break;
            case R.id.btn_comit:
                // The keyboard is hidden whether or not submission goes ahead.
                UtilBox.hintKeyboard(this);
                // isonClick only reflects presence, so each field is checked again here in order:
                // name, phone, phone format, address, ID number, ID validity, then the two upload
                // paths. The first failure shows a toast and returns without sending anything.
                if (isonClick) {
                    name = mWorkerName.getText().toString();
                    phone = mWorkerPhone.getText().toString();
                    String address = mWorkerAddress.getText().toString();
                    idCardCode = mWorkerIDcard.getText().toString();
                    if (TextUtils.isEmpty(name)) {
                        ToastUtils.showToast(this, "姓名不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtils.showToast(this, "手机号不能为空");
                        return;
                    }
                    if (!UtilBox.isMobileNO(phone)) {
                        ToastUtils.showToast(this, "手机号格式不正确");
                        return;
                    }
                    if (TextUtils.isEmpty(address)) {
                        ToastUtils.showToast(this, "常驻地不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(idCardCode)) {
                        ToastUtils.showToast(this, "身份证号码不能为空");
                        return;
                    }
                    // Only a trailing lowercase x is changed; for example a value ending in 7x is
                    // sent ending in 7X, and an x anywhere else stays as typed. The empty case
                    // already returned above, so the emptiness test here always passes.
                    if(!TextUtils.isEmpty(idCardCode)){
                        if(idCardCode.substring(idCardCode.length()-1,idCardCode.length()).equals("x")){
                            idCardCode = idCardCode.substring(0,idCardCode.length()-1)+"X";
                        }
                    }
                    // A ParseException from the validator leaves idCardValid false, so the number
                    // is rejected the same way as a failed check.
                    boolean idCardValid = false;
                    try {
                        idCardValid = UtilBox.IDCardValidate(idCardCode);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if(!idCardValid){
                        ToastUtils.showToast(this, "请输入正确的身份号码");
                        return;
                    }
                    // IDPicZheng is set only by a successful upload and cleared by the delete
                    // dialog, so an empty value means this slot has no uploaded photo.
                    if (TextUtils.isEmpty(IDPicZheng)) {
                        ToastUtils.showToast(this, "请选择身份证正面照片");
                        return;
                    }
                    if (TextUtils.isEmpty(IDPicFan)) {
                        ToastUtils.showToast(this, "请选择身份证反面照片");
                        return;
                    }
                    // Every value has been copied into fields by this point; undateInfo reads
                    // those fields and takes no parameters.
                    undateInfo();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == Activity.RESULT_OK && data != null) {
            List<String> pictureList = (List<String>) data.getSerializableExtra("resultList");
            String picUrl = pictureList.get(0).toString();
            UtilBox.Log("图片地址:" + picUrl);
            if (1 == type) {
                upLoadImg("1", picUrl);//正面
            } else {
                upLoadImg("2", picUrl);//反面
            }
        }
    }

    /**
     * 打开相机和文件权限
     */
    public void checkCameraPermissions() {
        // Asks for camera and storage together when either one is missing. Only when both are
        // already granted does it open the photo popup at once; otherwise the popup waits for
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_CAMERA_PERMISSIONS);
        } else {
            showCameraDialog();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {

        if (requestCode == REQUEST_CAMERA_PERMISSIONS) {
            // Indexes 0 and 1 follow the order of the array passed in checkCameraPermissions,
            // camera first and storage second; both must be granted before the popup opens,
            // otherwise a toast asks the user to enable them by hand.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                showCameraDialog();
            } else {
                Toast.makeText(this, "请手动开启权限,否则相机及本地图库无法正常使用", Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    /**
     * Kept in a field so the popup's click listener and the GalleryFinal callbacks can dismiss the
     * same popup instance.
     */
    private UploadPic uploadPic;

    private void showCameraDialog() {
        UtilBox.hideSoftInputFromWindow(this);
        // The popup gets onClickListenerHead, which handles its gallery, camera and cancel
        // buttons.
        uploadPic = new UploadPic(this, onClickListenerHead);
    }

    /**
     * Gallery and camera both take the first returned photo's local path and upload it to the slot
     * given by type, then dismiss the popup; a failure only dismisses it. Each GalleryFinal call
     * has its own callback, so no request-code filter is needed here.
     */
    private View.OnClickListener onClickListenerHead = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_pw_uploadPic_picture:
                    // The request codes given to GalleryFinal, 1 here and 0 for the camera, are
                    // never read in the callbacks.
                    GalleryFinal.openGallerySingle(1, new GalleryFinal.OnHanlderResultCallback() {
                        @Override
                        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                            if (1 == type) {
                                upLoadImg("1", resultList.get(0).getPhotoPath());
                            } else {
                                upLoadImg("2", resultList.get(0).getPhotoPath());
                            }
                            uploadPic.dismiss();
                        }

                        @Override
                        public void onHanlderFailure(int requestCode, String errorMsg) {
                            uploadPic.dismiss();
                        }
                    });
                    break;
                case R.id.tv_pw_uploadPic_camera:
                    GalleryFinal.openCamera(0, new GalleryFinal.OnHanlderResultCallback() {
                        @Override
                        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                            if (1 == type) {
                                upLoadImg("1", resultList.get(0).getPhotoPath());
                            } else {
                                upLoadImg("2", resultList.get(0).getPhotoPath());
                            }
                            uploadPic.dismiss();
                        }

                        @Override
                        public void onHanlderFailure(int requestCode, String errorMsg) {
                            uploadPic.dismiss();
                        }
                    });
                    break;
                case R.id.tv_pw_uploadPic_cancel:
                    uploadPic.dismiss();
                    break;
            }
        }
    };

    /**
     * 图片上传
     *
     * @param type
     * @param imgUrl
     */
    private void upLoadImg(final String type, String imgUrl) {
        // The String parameter type hides the int field. The callback uses this final argument as
        // captured at call time, so a slot tap made while an upload is in flight cannot redirect
        // its result. The progress dialog opened here is closed in both onError and onResponse.
        UtilBox.showDialog(this, "请稍候");
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        PostFormBuilder builder = OkHttpUtils.post();
        // The local file goes out as multipart field file under the fixed file name file.png.
        builder.addFile("file", "file.png", new File(imgUrl));
        builder.url(MyUrl.uploadFile)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.dismissDialog();
                        UtilBox.showNetError(WorkerAttestationActivity.this);
                    }

                    @Override
                    public void onResponse(String response) {
                        Loggers.s("图片上传", response);
                        UtilBox.dismissDialog();
                        // resultCode 0 means success. The returned img is a path relative to
                        // MyUrl.baseImg: it is stored as-is for submission and prefixed only for
                        // display.
                        UploadImgBean bean = new Gson().fromJson(response, UploadImgBean.class);
                        if (bean.getResultCode() == 0) {
                            switch (type) {
                                case "1":
                                    IDPicZheng = bean.getData().getImg();
                                    GlideUtil.ShowImage(mContext, MyUrl.baseImg + IDPicZheng, mIDCardZheng);
                                    // The close icon appears only after a successful upload, so
                                    // delete is offered only for a slot that has a stored path.
                                    mIDCardZhengColse.setVisibility(View.VISIBLE);
                                    // An upload changes no text, so no watcher fires; the
                                    // readiness check is therefore rerun here by hand.
                                    if (!TextUtils.isEmpty(mWorkerName.getText().toString()) && !TextUtils.isEmpty(mWorkerPhone.getText().toString()) && !TextUtils.isEmpty(mWorkerAddress.getText().toString()) && !TextUtils.isEmpty(mWorkerIDcard.getText().toString())
                                            && mIDCardZheng.getDrawable() != null && mIDCardFan.getDrawable() != null) {
                                        mBtnComit.setBackgroundColor(getResources().getColor(R.color.themeColor));
                                        isonClick = true;

                                    } else {
                                        mBtnComit.setBackgroundColor(getResources().getColor(R.color.textColorCC));
                                        isonClick = false;

                                    }
                                    break;
                                case "2":
                                    // Same handling as slot "1", but it fills IDPicFan, mIDCardFan
                                    // and its close icon.
                                    IDPicFan = bean.getData().getImg();
                                    GlideUtil.ShowImage(mContext, MyUrl.baseImg + IDPicFan, mIDCardFan);
                                    mIDCardFanColse.setVisibility(View.VISIBLE);
                                    if (!TextUtils.isEmpty(mWorkerName.getText().toString()) && !TextUtils.isEmpty(mWorkerPhone.getText().toString()) && !TextUtils.isEmpty(mWorkerAddress.getText().toString()) && !TextUtils.isEmpty(mWorkerIDcard.getText().toString())
                                            && mIDCardZheng.getDrawable() != null && mIDCardFan.getDrawable() != null) {
                                        mBtnComit.setBackgroundColor(getResources().getColor(R.color.themeColor));
                                        isonClick = true;

                                    } else {
                                        mBtnComit.setBackgroundColor(getResources().getColor(R.color.textColorCC));
                                        isonClick = false;

                                    }
                                    break;
                            }
                        } else {
                            // On a non-zero resultCode the slot keeps its previous path and image,
                            // and the server message is shown.
                            ToastUtils.showToast(WorkerAttestationActivity.this, bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Slot selector: the mIDCardZheng tap sets it to 1 and the mIDCardFan tap sets it to 2, and it
     * starts at 0.
     */
    private int type; //上传图片的类型
    /**
     * name, phone and idCardCode are copied from the inputs at submit; idCardCode holds the form
     * with the trailing x uppercased.
     */
    private String name;
    private String phone;
    /**
     * The region fields are set only in the picker callback: the ids are string forms of the bean
     * values and the names are the displayed parts. In this class the address text is set only by
     * that picker, so a non-empty address at submit means these were filled.
     */
    private String provinceId;
    private String cityId;
    private String townId;
    private String provinced;
    private String city;
    private String town;
    private String idCardCode;

    /**
     * 修改水工信息
     */
    public void undateInfo() {
        // Sends every collected field as form parameters, adding userId read from
        // SharedPreferenceUtil, to MyUrl.certification. The loading dialog is dismissed in both
        // callbacks.
        UtilBox.showDialog(mContext, "加载中");
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", SharedPreferenceUtil.getStringData("userId"));
        params.put("name", name);
        params.put("phone", phone);
        params.put("province", provinced);
        params.put("city", city);
        params.put("town", town);
        params.put("provinceId", provinceId);
        params.put("cityId", cityId);
        params.put("townId", townId);
        params.put("idCardCode", idCardCode);
        params.put("idCardZUrl", IDPicZheng);
        params.put("idCardFUrl", IDPicFan);
        Loggers.s("map", params.toString());
        OkHttpUtils
                .post()
                .url(MyUrl.certification)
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
                        Loggers.s("送水工认证", response);
                        BaseBean bean = JSON.parseObject(response, BaseBean.class);
                        // On resultCode 0 a MineEvent is posted to the default EventBus and the
                        // activity finishes. The server message is shown as a toast whether the
                        // result is success or failure.
                        if (bean.getResultCode() == 0) {
                            EventBus.getDefault().post(new MineEvent());
                            finish();
                        }
                        ToastUtils.showToast(WorkerAttestationActivity.this, bean.getMsg());
                    }
                });
    }

    /**
     * 联网请求地址信息
     */
    private void gaincity() {
        // gaincity's only caller here is onCreate. On error it shows the network error and leaves
        // the picker lists empty.
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        OkHttpUtils
                .post()
                .url(MyUrl.getProAddressList)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.showNetError(WorkerAttestationActivity.this);
                    }

                    @Override
                    public void onResponse(String response) {
                        System.out.println("省市区:" + response);
                        GaincityBean bean = new Gson().fromJson(response, GaincityBean.class);
                        // A non-zero resultCode is dropped without a message, and the lists stay
                        // empty.
                        if (bean.getResultCode() == 0) {
                            initJsonData(bean);
                        }
                    }
                });
    }

    /**
     * Parallel picker data: options1Items[i] is a province, options2Items[i] its cities in order,
     * and options3Items[i][c] the districts of city c. initJsonData gives every city at least one
     * district entry, so the picker's third column never has an empty list.
     */
    private ArrayList<GaincityBean.DataBean.ProvinceListBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<GaincityBean.DataBean.ProvinceListBean.CityListBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<GaincityBean.DataBean.ProvinceListBean.CityListBean.DistrictListBean>>> options3Items = new ArrayList<>();

    private void initJsonData(GaincityBean bean) {//解析数据
        // Provinces are appended to whatever the list already holds, and the two nested lists are
        // then built for every province it contains.
        options1Items.addAll(bean.getData().getProvinceList()); //添加省份数据
        for (int i = 0; i < options1Items.size(); i++) {
            ArrayList<GaincityBean.DataBean.ProvinceListBean.CityListBean> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<GaincityBean.DataBean.ProvinceListBean.CityListBean.DistrictListBean>> Province_AreaList = new ArrayList<>();//该城市的所有地区列表
            //遍历该省份的所有城市
            for (int c = 0; c < options1Items.get(i).getCityList().size(); c++) {//该省份的所有城市列表
                // Only the city id and name are copied into a new bean; that city's districts are
                // kept separately in City_AreaList.
                GaincityBean.DataBean.ProvinceListBean.CityListBean cityListBean = new GaincityBean.DataBean.ProvinceListBean.CityListBean();
                String CityName = options1Items.get(i).getCityList().get(c).getCity();
                String CityId = options1Items.get(i).getCityList().get(c).getCityId();
                cityListBean.setCityId(CityId);
                cityListBean.setCity(CityName);
                CityList.add(cityListBean);//城市初始化完成
                ArrayList<GaincityBean.DataBean.ProvinceListBean.CityListBean.DistrictListBean> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                //如果无地区数据
                if (options1Items.get(i).getCityList().get(c).getDistrictList() == null
                        || options1Items.get(i).getCityList().get(c).getDistrictList().size() == 0) {
                    // A city with a null or empty district list gets one placeholder with empty id
                    // and name, which keeps index 0 valid in the third column. For example, a
                    // province with two cities, where only the first has districts d1 and d2,
                    // yields options3Items[i] = [[d1, d2], [placeholder]].
                    GaincityBean.DataBean.ProvinceListBean.CityListBean.DistrictListBean countyListBean = new GaincityBean.DataBean.ProvinceListBean.CityListBean.DistrictListBean();
                    countyListBean.setDistrictId("");
                    countyListBean.setDistrict("");
                    City_AreaList.add(countyListBean);
                } else {
                    for (int d = 0; d < options1Items.get(i).getCityList().get(c).getDistrictList().size(); d++) {
                        String AreaName = options1Items.get(i).getCityList().get(c).getDistrictList().get(d).getDistrict();
                        String AreaId = options1Items.get(i).getCityList().get(c).getDistrictList().get(d).getDistrictId();
                        GaincityBean.DataBean.ProvinceListBean.CityListBean.DistrictListBean countyListBean = new GaincityBean.DataBean.ProvinceListBean.CityListBean.DistrictListBean();
                        countyListBean.setDistrictId(AreaId);
                        countyListBean.setDistrict(AreaName);
                        City_AreaList.add(countyListBean);
                    }
                }
                // Added once per city inside the city loop, so index c of Province_AreaList
                // matches index c of CityList.
                Province_AreaList.add(City_AreaList);
            }
            // Both lists gain exactly one entry per province, in province order, so index i lines
            // up across options1Items, options2Items and options3Items.
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }
    }
}
