/*
 * Shows one recruitment posting loaded from the server and lets a logged-in user sign up for it
 * and then upload a resume. onCreate reads the isJoin/isSend flags from the launching intent, and
 * initData posts the recruitId and stored userId, then fills the title, time and WebView and
 * refreshes isJoin from the reply. The click handler gates both actions on the stored userId and
 * these flags. Signing up goes through RecruitJoinInDialog to joinRecruit, while sending starts
 * UploadFileActivity, whose file path returns through onActivityResult to sendResume. A successful
 * join or send posts a RecruitListEvent on EventBus and sets the matching flag, so repeat taps
 * only show a toast.
 */
package com.belvoro.waterplatform.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.activity.home.UploadFileActivity;
import com.belvoro.waterplatform.bean.BaseBean;
import com.belvoro.waterplatform.bean.JoinBean;
import com.belvoro.waterplatform.bean.RecruitBean;
import com.belvoro.waterplatform.bean.RecruitDetailBean;
import com.belvoro.waterplatform.bean.RecruitListEvent;
import com.belvoro.waterplatform.bean.RootBean;
import com.belvoro.waterplatform.popupwindow.Dialog;
import com.belvoro.waterplatform.popupwindow.RecruitJoinInDialog;
import com.belvoro.waterplatform.utils.MyUrl;
import com.belvoro.waterplatform.utils.SharedPreferenceUtil;
import com.belvoro.waterplatform.utils.ToastUtils;
import com.belvoro.waterplatform.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RecruitDetailActivity extends BaseActivity {

    @BindView(R.id.recruitJoinInSureBtn)
    TextView mRecruitJoinInSureBtn;
    @BindView(R.id.recruit_detail_title)
    TextView mRecruitDetailTitle;
    @BindView(R.id.recruit_detail_time)
    TextView mRecruitDetailTime;
    @BindView(R.id.recruitDetailWeb)
    WebView recruitDetailWeb;
    @BindView(R.id.recruit_detail_ll)
    LinearLayout recruit_detail_ll;
    /**
     * True once the user has signed up: seeded from the "isJoin" extra (1 means true), replaced by
     * the server's value when the detail loads, and set after joinRecruit succeeds.
     */
    private boolean isJoin;
    /**
     * True once a resume has been sent: seeded from the "isSend" extra and set after sendResume
     * succeeds; the detail reply does not refresh it.
     */
    private boolean isSend;

    @Override
    public int setBaseView() {
        return R.layout.activity_recruit_detail;
    }

    @Override
    public String setTitleText() {
        return "招聘详情";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before initData starts, so its callback can write to them.
        ButterKnife.bind(this);
        UtilBox.showDialog(mContext,"加载中");
        // A missing extra reads as 0 and so as false.
        isJoin = getIntent().getIntExtra("isJoin", 0)==1;
        isSend = getIntent().getIntExtra("isSend", 0)==1;
        initData();
    }

    /**
     * Both the recruitId extra and the userId from shared preferences go into the request; the
     * loading dialog shown in onCreate is closed in either callback.
     */
    private void initData() {
        HashMap<String, String> recruitDetailMap = new HashMap<>();
        recruitDetailMap.put("recruitId", getIntent().getStringExtra("recruitId"));
        recruitDetailMap.put("userId", SharedPreferenceUtil.getStringData("userId"));
        OkHttpUtils
                .post()
                .url(MyUrl.RECRUIT_DETAIL)
                .params(recruitDetailMap)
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
                        Log.e("招聘详情",  "onResponse: "+response);
                        RecruitDetailBean bean = JSON.parseObject(response, RecruitDetailBean.class);
                        // A resultCode of 0 is success; any other code only toasts the server
                        // message and leaves the detail layout's visibility unchanged.
                        if (bean.getResultCode() == 0) {
                            // The detail layout is made visible only after a successful load.
                            recruit_detail_ll.setVisibility(View.VISIBLE);
                            RecruitDetailBean.DataBean dataBean = bean.getData();
                            mRecruitDetailTitle.setText(dataBean.getTitle());
                            // The time field is passed to new Date(long), so it is read as
                            // milliseconds since the epoch.
                            mRecruitDetailTime.setText(UtilBox.dateformat2.format(new Date(dataBean.getTime())));
                            // The server's value overrides the flag taken from the intent, so the
                            // join and send checks use the server's answer once it arrives.
                            isJoin = dataBean.getIsJoin() == 1;
                            UtilBox.showInfo(recruitDetailWeb, dataBean.getContent());
                        } else {
                            Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    /**
     * Both buttons share this handler; each first treats an empty stored userId as not logged in
     * and offers a dialog whose confirm action opens LoginActivity.
     */
    @OnClick({R.id.recruitJoinInSureBtn,R.id.recruit_detail_send_word})//参与报名、发送简历
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recruit_detail_send_word:
                if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData("userId"))) {
                    new Dialog(mContext, "确定", "请登录", new Dialog.setOnDialogClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(mContext, LoginActivity.class));
                        }
                    });
                } else if (isJoin) {
                    // Sending needs a prior sign-up, and isSend then blocks a second send.
                    if (isSend) {
                        Toast.makeText(mContext, "您已发送过简历", Toast.LENGTH_SHORT).show();
                    } else {
                        // 4097 is the request code that onActivityResult matches to pick up the
                        // chosen file.
                        startActivityForResult(new Intent(mContext,UploadFileActivity.class),4097);

                    }
                }else {
                    Toast.makeText(mContext, "成功提交报名信息之后才可以发送简历", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.recruitJoinInSureBtn:
                if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData("userId"))) {
                    new Dialog(mContext, "确定", "请登录", new Dialog.setOnDialogClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(mContext, LoginActivity.class));
                        }
                    });
                } else if (isJoin) {
                    Toast.makeText(mContext, "您已报名过此招聘", Toast.LENGTH_SHORT).show();
                } else {
                    // The dialog gets the "data" extra cast to
                    // RecruitBean.DataBean.RecruitInfoBean, and the form it returns through
                    // onResult is submitted by joinRecruit.
                    RecruitJoinInDialog recruitJoinInDialog = new RecruitJoinInDialog(mContext, ((RecruitBean.DataBean.RecruitInfoBean) getIntent().getSerializableExtra("data")), new RecruitJoinInDialog.setOnDialogClickListener() {
                        @Override
                        public void onResult(JoinBean joinBean) {
                            joinRecruit(joinBean);
                        }
                    });
                    // The popup is anchored to the join button and centered with no offset.
                    recruitJoinInDialog.showAtLocation(mRecruitJoinInSureBtn, Gravity.CENTER, 0, 0);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request 4097 with RESULT_OK and a non-null Intent leads to an upload;
        // a cancelled pick does nothing.
        if (requestCode == 4097 && resultCode == RESULT_OK) {
            if(data!=null){
                String path = data.getStringExtra("path");
                sendResume(path);
            }
        }
    }

    /***
     * 发送简历
     */
    private void sendResume(String path) {
        // Uploads the file as the multipart part "file" together with userId and recruitId.
        UtilBox.showDialog(mContext,"请稍候");
        Map<String, String> sendResumeMap = new HashMap<>();
        sendResumeMap.put("userId", SharedPreferenceUtil.getStringData("userId"));
        sendResumeMap.put("recruitId", getIntent().getStringExtra("recruitId"));
        PostFormBuilder builder = OkHttpUtils.post();
        // The upload file name is the text after the last '/', e.g. "/sdcard/cv/resume.pdf" gives
        // "resume.pdf"; with no '/' lastIndexOf is -1, so the whole path is used.
        builder.addFile("file",path.substring(path.lastIndexOf("/")+1), new File(path));
        builder.url(MyUrl.sendResume)
                .params(sendResumeMap)
                .tag(this)
                .build()
                .execute(new StringCallback()
                {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.dismissDialog();
                        UtilBox.showNetError(mContext);
                        Log.e("发送简历",  "onResponse: "+e.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e("发送简历",  "onResponse: "+response);
                        UtilBox.dismissDialog();
                        RootBean root = new Gson().fromJson(response, RootBean.class);
                        // The toast shows the server message whether or not the send succeeded;
                        // only resultCode 0 notifies the list and sets isSend.
                        if (root.getResultCode() == 0) {
                            EventBus.getDefault().post(new RecruitListEvent());
                            isSend = true;
                        }
                        ToastUtils.showToast(mContext,root.getMsg());
                    }
                });
    }

    /***
     * 参与报名
     */
    private void joinRecruit(JoinBean joinBean) {
        // Sends the sign-up form from RecruitJoinInDialog (phone, name, sex, remark) with the user
        // and recruitment ids.
        HashMap<String, String> joinRecruitMap = new HashMap<>();
        joinRecruitMap.put("userId", SharedPreferenceUtil.getStringData("userId"));
        joinRecruitMap.put("recruitId", getIntent().getStringExtra("recruitId"));
        joinRecruitMap.put("phone", joinBean.getPhone());
        joinRecruitMap.put("name", joinBean.getName());
        joinRecruitMap.put("sex", joinBean.getSex());
        joinRecruitMap.put("remark", joinBean.getRemark());
        OkHttpUtils
                .post()
                .url(MyUrl.JOIN_RECRUIT)
                .params(joinRecruitMap)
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
                        Log.e("参与报名",  "onResponse: "+response);
                        BaseBean bean = JSON.parseObject(response, BaseBean.class);
                        // The message is shown before the code check, so both success and failure
                        // are reported.
                        Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        if (bean.getResultCode() == 0) {
                            EventBus.getDefault().post(new RecruitListEvent());
                            // Setting the flag makes later join taps show the already-joined toast
                            // and unlocks the resume button.
                            isJoin = true;
                        }
                    }
                });
    }
}
