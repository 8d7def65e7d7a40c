/*
 * Lists the user's punch-card records ten rows at a time, optionally filtered to one day, and
 * punches in with a camera photo. Tapping iv_attendance runs checkCameraPermissions, which opens
 * the camera directly or after onRequestPermissionsResult grants both permissions; the photo goes
 * to upLoadImg, whose returned image path goes to face, and a successful punch reloads the
 * records. initData posts userId, time, page and rows; page and time are shared state set by the
 * refresh listener, the date picker and face before each call. A progress dialog spans the upload
 * and punch requests together.
 */
package com.belvoro.waterplatform.activity.mine;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.toolsfinal.DateUtils;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.activity.BaseActivity;
import com.belvoro.waterplatform.adapter.mine.AttendanceAdapter;
import com.belvoro.waterplatform.bean.AttendanceBean;
import com.belvoro.waterplatform.bean.RootBean;
import com.belvoro.waterplatform.bean.UploadImgBean;
import com.belvoro.waterplatform.utils.MyUrl;
import com.belvoro.waterplatform.utils.SharedPreferenceUtil;
import com.belvoro.waterplatform.utils.ToastUtils;
import com.belvoro.waterplatform.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttendanceActivity extends BaseActivity {

    @BindView(R.id.iv_attendance)
    ImageView ivAttendance;
    @BindView(R.id.iv_attendance_time)
    ImageView ivAttendanceTime;
    @BindView(R.id.rv_attendance)
    RecyclerView rvAttendance;
    @BindView(R.id.refresh_attendance)
    TwinklingRefreshLayout refreshAttendance;
    @BindView(R.id.activity_attendance)
    LinearLayout activityAttendance;
    @BindView(R.id.iv_attendance_noData)
    ImageView ivAttendanceNoData;
    AttendanceAdapter attendanceAdapter;
    /**
     * Created in initView before the adapter that wraps it, so initView must run before any
     * initData response arrives.
     */
    List<AttendanceBean.DataBean.RecordListBean> list;
    /**
     * Matched in onRequestPermissionsResult to tell this camera request from others.
     */
    private static final int REQUEST_CAMERA_PERMISSIONS = 1;

    /**
     * Reset to 1 on pull-down, on a new date and after a punch, and raised by one on load-more;
     * page 1 replaces the list and later pages append.
     */
    int page = 1;
    /**
     * Empty until a date is picked, then kept in yyyy-MM-dd form for every later load, including
     * pull-down and post-punch reloads.
     */
    String time = "";

    @Override
    public int setBaseView() {
        return R.layout.activity_attendance;
    }

    @Override
    public String setTitleText() {
        return "考勤";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initView uses them, and initView must create the list before
        // initData's callback fills it.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        list = new ArrayList<>();
        attendanceAdapter = new AttendanceAdapter(mContext, list);
        rvAttendance.setLayoutManager(new LinearLayoutManager(this));
        rvAttendance.setAdapter(attendanceAdapter);
        refreshAttendance.setHeaderView(new SinaRefreshView(this));
        refreshAttendance.setBottomView(new LoadingView(this));
        refreshAttendance.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                page++;
                initData();
            }
        });
    }

    /**
     * Both image buttons share this handler, told apart by view id.
     */
    @OnClick({R.id.iv_attendance, R.id.iv_attendance_time})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_attendance:
                checkCameraPermissions();
                break;
            case R.id.iv_attendance_time:
                checkTime();
                break;

        }
    }

    /**
     * 跳转相机
     */
    private void openCamera() {
        //参数1 代表requestCode
        //参数2 代表监听
        GalleryFinal.openCamera(0, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                // Only the first photo's path is uploaded.
                upLoadImg(resultList.get(0).getPhotoPath());
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {

            }
        });
    }


    /***
     * 上传文件
     */
    private void upLoadImg(String imgUrl) {
        // Stays up through upload and punch. The upload's failures and face's callbacks dismiss
        // it.
        UtilBox.showDialog(this, "请稍候");
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        PostFormBuilder builder = OkHttpUtils.post();
        // The file is sent under form field "file" with name "file.png", whatever the real path's
        // extension.
        builder.addFile("file", "file.png", new File(imgUrl));
        builder.url(MyUrl.uploadFile).params(map).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.dismissDialog();
                UtilBox.showNetError(AttendanceActivity.this);
            }

            @Override
            public void onResponse(String response) {
                UtilBox.Log("图片上传" + response);
                // On resultCode 0 the dialog stays up and the returned img is handed to face; any
                // other code dismisses it and shows the server's msg.
                UploadImgBean bean = new Gson().fromJson(response, UploadImgBean.class);
                switch (bean.getResultCode()) {
                    case 0:
                        face(bean.getData().getImg());
                        break;
                    default:
                        UtilBox.dismissDialog();
                        ToastUtils.showToast(AttendanceActivity.this, bean.getMsg());
                        break;
                }
            }
        });
    }

    /**
     * 用上传的照片打卡
     */
    private void face(String imgUrl) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        map.put("imgUrl", imgUrl);
        // The uploaded image's path, not the local file, is what the punch request carries.
        OkHttpUtils.post().url(MyUrl.punchCard).params(map).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.dismissDialog();
                UtilBox.showNetError(AttendanceActivity.this);
            }

            @Override
            public void onResponse(String response) {
                UtilBox.dismissDialog();
                UtilBox.Log("打卡记录" + response);
                // The server's msg is shown for every response; codes other than 0 leave the list
                // as it was.
                RootBean bean = new Gson().fromJson(response, RootBean.class);
                ToastUtils.showToast(AttendanceActivity.this, bean.getMsg());
                switch (bean.getResultCode()) {
                    case 0:
                        // Reloads the records from the first page, with the current date filter,
                        // after a successful punch.
                        page = 1;
                        initData();
                        break;
                }
            }
        });
    }

    /*
     * 检查权限
     * */
    public void checkCameraPermissions() {
        //判断是否有权限
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {//已有权限
            openCamera();
        } else {//没有权限申请权限
            //第二个参数是String数组 里面是你要申请的权限
            //REQUEST_CAMERA_PERMISSIONS是标识  一会对应判断
            ActivityCompat
                    .requestPermissions(
                            this,
                            new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            REQUEST_CAMERA_PERMISSIONS);
        }

    }

    /**
     * 权限申请结果回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CAMERA_PERMISSIONS) {
            // Results follow the requested order, camera at index 0 and storage at index 1; the
            // length check also handles an interrupted request, whose result array is empty and so
            // shows the toast.
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                Toast.makeText(this, "请手动开启权限,否则相机无法正常使用", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Other request codes go on to the superclass.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void checkTime() {
        Calendar startDate = Calendar.getInstance();
        // Now is passed as the end of the picker's range with no start given, so future days
        // cannot be chosen.
        startDate.setTime(new Date(System.currentTimeMillis()));

        TimePickerView timePickerView = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                // Only the day is kept, in the same pattern the picker shows, since the time
                // columns are disabled below.
                time = DateUtils.format(date, "yyyy-MM-dd");
                // A new filter starts again from the first page.
                page = 1;
                initData();
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setCancelText("取消")
                .setSubmitText("确定")
                .setCancelColor(ContextCompat.getColor(mContext, R.color.color9))
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setBgColor(Color.WHITE)
                .setRangDate(null, startDate)
                .build();
        timePickerView.show();
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        // An empty time is sent as-is when no date has been picked.
        map.put("time", time);
        map.put("page", page + "");
        map.put("rows", "10");
        OkHttpUtils.post().url(MyUrl.pubchCardRecord).params(map).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.showNetError(mContext);
                // A failed load-more gives its page back, so the next pull asks for it again.
                if (page > 1) {
                    page--;
                }
                if (refreshAttendance != null) {
                    refreshAttendance.finishLoadmore();
                    refreshAttendance.finishRefreshing();
                }
            }

            @Override
            public void onResponse(String response) {
                UtilBox.Log("打卡记录" + response);
                AttendanceBean bean = new Gson().fromJson(response, AttendanceBean.class);
                switch (bean.getResultCode()) {
                    case 0:
                        if (page == 1) {
                            list.clear();
                        }
                        // For example, 10 rows on screen plus a page 2 of 3 rows gives 13.
                        list.addAll(bean.getData().getRecordList());
                        attendanceAdapter.notifyDataSetChanged();
                        if (refreshAttendance != null) {
                            refreshAttendance.finishLoadmore();
                            refreshAttendance.finishRefreshing();
                        }
                        // An empty result swaps the recycler for the no-data image, and any rows
                        // swap them back.
                        if (list.size() <= 0) {
                            ivAttendanceNoData.setVisibility(View.VISIBLE);
                            rvAttendance.setVisibility(View.GONE);
                        } else {
                            ivAttendanceNoData.setVisibility(View.GONE);
                            rvAttendance.setVisibility(View.VISIBLE);
                        }
                        break;
                    default:
                        // A non-zero code is handled like a failed request: the page is given back
                        // and the indicators stop.
                        if (page > 1) {
                            page--;
                        }
                        if (refreshAttendance != null) {
                            refreshAttendance.finishLoadmore();
                            refreshAttendance.finishRefreshing();
                        }
                        break;
                }
            }
        });
    }
}
