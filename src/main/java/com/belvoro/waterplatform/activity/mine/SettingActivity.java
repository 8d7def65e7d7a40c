/*
 * Settings screen that opens the profile, account security, address and about screens, checks the
 * server for a newer app version and handles logout. onCreate shows the installed version and
 * starts checkVison, whose callback fills newUrl and newCode. The update button goes through
 * checkStoragePermission, and either at once or via onRequestPermissionsResult reaches
 * showLoadDialog, which compares codeName with newCode. The activity stays registered on the
 * default EventBus from onCreate until onDestroy, so onRefresh can receive String events.
 */
package com.belvoro.waterplatform.activity.mine;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.activity.BaseActivity;
import com.belvoro.waterplatform.activity.LoginActivity;
import com.belvoro.waterplatform.bean.MessageEventBean;
import com.belvoro.waterplatform.bean.SettingActivityBean;
import com.belvoro.waterplatform.event.MineEvent;
import com.belvoro.waterplatform.popupwindow.Dialog;
import com.belvoro.waterplatform.utils.Loggers;
import com.belvoro.waterplatform.utils.MyUrl;
import com.belvoro.waterplatform.utils.SharedPreferenceUtil;
import com.belvoro.waterplatform.utils.ToastUtils;
import com.belvoro.waterplatform.utils.UpVersion;
import com.belvoro.waterplatform.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseActivity {
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult,
     * so the two uses must stay equal.
     */
    private static final int REQUEST_STORAGE_PERMISSION = 1;
    @BindView(R.id.setting_person_info_ll)
    TextView mSettingPersonInfoLl;
    @BindView(R.id.setting_account_safe_ll)
    TextView mSettingAccountSafeLl;
    @BindView(R.id.setting_area_manage_ll)
    TextView mSettingAreaManageLl;
    @BindView(R.id.setting_about_us)
    TextView mSettingAboutUs;
    @BindView(R.id.setting_beta_up)
    LinearLayout mSettingBetaUp;
    @BindView(R.id.dangqianbanben)
    TextView mSettingVison;
    @BindView(R.id.setting_logout)
    Button mSettingLogout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before the setText below, because mSettingVison is null until
        // ButterKnife fills it.
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; without this registration onRefresh never receives
        // events.
        EventBus.getDefault().register(this);
        // getVersionName returns null when the package lookup fails.
        codeName = getVersionName(this);
        mSettingVison.setText("当前版本号" + codeName);
        // The version check starts as soon as the screen opens, so newCode is usually known by the
        // time the update button is tapped.
        checkVison();
    }

    /**
     * Runs on the main thread because it starts an activity and finishes this one. It receives
     * every String posted to the default bus, but only "modifyPassword" acts: it clears the stored
     * userId, opens LoginActivity, posts "goHome" and closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(String str) {
        if ("modifyPassword".equals(str)) {
            SharedPreferenceUtil.SaveData("userId", "");
            startActivity(new Intent(mContext, LoginActivity.class));
            EventBus.getDefault().post(new MessageEventBean("goHome"));
            finish();
        }
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_setting;
    }

    @Override
    public String setTitleText() {
        return "设置";
    }

    @OnClick({R.id.setting_person_info_ll, R.id.setting_account_safe_ll, R.id.setting_area_manage_ll, R.id.setting_about_us, R.id.setting_beta_up, R.id.setting_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_person_info_ll:
                startActivity(new Intent(mContext, PersonInfoActivity.class));
                break;
            case R.id.setting_account_safe_ll:
                startActivity(new Intent(mContext, AccountSafeActivity.class));
                break;
            case R.id.setting_area_manage_ll:
                startActivity(new Intent(mContext, AddressManageActivity.class));
                break;
            case R.id.setting_about_us:
                startActivity(new Intent(mContext, AboutUsActivity.class));
                break;
            case R.id.setting_beta_up:
                checkStoragePermission();
                break;
            case R.id.setting_logout:
                // Logout asks for confirmation first. Only the dialog's listener clears userId,
                // posts a MineEvent and a "goHome" MessageEventBean, and finishes; unlike
                // onRefresh, it does not open LoginActivity itself.
                new Dialog(mContext, "确定", "确定退出登录吗？",new Dialog.setOnDialogClickListener(){

                    @Override
                    public void onClick(View v) {
                        SharedPreferenceUtil.SaveData("userId", "");
                        EventBus.getDefault().post(new MineEvent());
                        EventBus.getDefault().post(new MessageEventBean("goHome"));
                        finish();
                    }
                });
                break;
        }
    }


    /**
     * Reads versionName of this app's own package with flags 0. On NameNotFoundException the stack
     * trace is printed and the initial null is returned.
     */
    public static String getVersionName(Context context) {
        PackageManager manager = context.getPackageManager();
        String name = null;
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            name = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return name;
    }

    /**
     * The update flow needs write access to external storage. When access is already granted,
     * showLoadDialog runs at once; otherwise the system request is made and the answer arrives in
     * onRequestPermissionsResult under REQUEST_STORAGE_PERMISSION.
     */
    public void checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {//先权限判断是否被授权
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_STORAGE_PERMISSION);
        } else {
                showLoadDialog();
        }
    }

    /**
     * Request code 1 ties this result back to checkStoragePermission. Other codes go to super. An
     * empty grantResults, as on a cancelled request, counts as denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_STORAGE_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showLoadDialog();
            } else {
                Toast.makeText(this,
                        "请手动开启权限,否则版本更新可能无法正常使用",
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions,
                    grantResults);
        }
    }
    /**
     * Download path from the last successful version answer; stays null until checkVison's
     * callback sees resultCode 0.
     */
    private String newUrl;
    /**
     * Server version code, compared in showLoadDialog; null until the first successful version
     * answer.
     */
    private String newCode;
    /**
     * Installed versionName, set in onCreate and compared with newCode.
     */
    String codeName;

    private void showLoadDialog() {
        // Before the version answer has come, or after it failed, there is nothing to compare
        // with: the server is asked again.
        if (newCode == null) {
            checkVison();
        } else if (!codeName.equals(newCode)) {
            // The download address is MyUrl.baseImg with the server's versionUrl appended.
            UpVersion upVersion = new UpVersion(SettingActivity.this, MyUrl.baseImg + newUrl);
            upVersion.openDailog();
        } else {
            ToastUtils.showToast(this,"亲已经是最新版本了");
        }
    }

    /**
     * Posts to MyUrl.upVersion. On resultCode 0 it stores versionUrl and versionsCode in newUrl
     * and newCode; otherwise it shows the server's msg. A network error shows the shared
     * network-error message and leaves newCode untouched.
     */
    private void checkVison() {
        HashMap<String, String> map = new HashMap<>();
        map.put("", "");
        Loggers.s("map", map.toString());
        OkHttpUtils.post()
                .url(MyUrl.upVersion)
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.showNetError(mContext);
                    }

                    @Override
                    public void onResponse(String response) {
                        Loggers.s("版本更新", response);
                        // Parsed with fastjson into SettingActivityBean; getData is read only
                        // after resultCode 0 is seen.
                        SettingActivityBean settingActivityBean = JSON.parseObject(response, SettingActivityBean.class);
                        if (settingActivityBean.getResultCode() == 0) {
                            newUrl = settingActivityBean.getData().getVersionUrl();
                            newCode = settingActivityBean.getData().getVersionsCode();
                        } else {
                            ToastUtils.showToast(SettingActivity.this, settingActivityBean.getMsg());
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from holding and calling this finished activity.
        EventBus.getDefault().unregister(this);
    }
}
