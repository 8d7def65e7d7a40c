/*
 * Shows another user's profile and lets the signed-in user bind that user as their superior.
 * onCreate binds the views and calls initInfo. initInfo posts the userId from the launching intent
 * to the user-info endpoint and fills the avatar, name, birthday, sex and code views from the
 * reply. A click on the commit button runs bindUp, which posts the signed-in user's stored userId
 * with the intent's code. Both requests show a loading dialog and close it in either callback.
 */
package com.belvoro.waterplatform.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.activity.BaseActivity;
import com.belvoro.waterplatform.bean.BaseBean;
import com.belvoro.waterplatform.bean.PersonInfoActivityBean;
import com.belvoro.waterplatform.popupwindow.UploadPic;
import com.belvoro.waterplatform.utils.Glide.GlideUtil;
import com.belvoro.waterplatform.utils.Loggers;
import com.belvoro.waterplatform.utils.MyUrl;
import com.belvoro.waterplatform.utils.SharedPreferenceUtil;
import com.belvoro.waterplatform.utils.ToastUtils;
import com.belvoro.waterplatform.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Date;
import java.util.HashMap;

/**
 * description：绑定上级（个人资料）
 */
public class OtherPersonInfoActivity extends BaseActivity {

    @BindView(R.id.person_info_head_iv)
    ImageView mPersonInfoHeadIv;
    @BindView(R.id.person_info_nickname_tv)
    TextView mPersonInfoNicknameTv;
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
    private UploadPic uploadPic;
    private int sexType = 1;
    /**
     * Avatar path from the last profile reply. It is reset to an empty string when the reply has
     * none, so the prefix check in initInfo never sees null.
     */
    private String heardUrl = "";

    @Override
    public int setBaseView() {
        return R.layout.activity_other_person_info;
    }

    @Override
    public String setTitleText() {
        return "个人资料";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow super.onCreate because the fields are looked up in the window's view
        // tree, and the layout has to be there first.
        ButterKnife.bind(this);

        initInfo();
    }


    @OnClick({R.id.commitDataBtn})
    public void onViewClicked(View view) {
        // Only the commit button is wired to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.commitDataBtn:
                bindUp();
                break;
        }
    }

    public void initInfo() {
        UtilBox.showDialog(mContext, "加载中");
        HashMap<String, String> map = new HashMap<>();
        // The profile shown belongs to the user whose id the caller put in the intent, not to the
        // signed-in user.
        map.put("userId", getIntent().getStringExtra("userId"));
        Loggers.s("map", map.toString());
        OkHttpUtils.post().url(MyUrl.getUserInfo)
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On a network failure the views keep their layout defaults, and the
                        // loading dialog is still closed.
                        UtilBox.showNetError(mContext);
                        UtilBox.dismissDialog();
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.dismissDialog();
                        Loggers.s("个人资料", response);
                        PersonInfoActivityBean personInfoActivityBean = JSON.parseObject(response, PersonInfoActivityBean.class);
                        // A non-zero result code leaves every view untouched and toasts the
                        // server's message instead.
                        if (personInfoActivityBean.getResultCode() == 0) {
                            heardUrl = personInfoActivityBean.getData().getHeadUrl();
                            if (TextUtils.isEmpty(heardUrl)) {
                                heardUrl = "";
                            }
                            // Absolute URLs are loaded as they are, and anything else is taken as
                            // a path under MyUrl.baseImg. For example, "avatar/7.png" becomes
                            // MyUrl.baseImg + "avatar/7.png", and an empty value passes
                            // MyUrl.baseImg alone.
                            if (heardUrl.startsWith("http")) {
                                GlideUtil.ShowCircleImg(mContext, heardUrl, mPersonInfoHeadIv);
                            } else {
                                GlideUtil.ShowCircleImg(mContext, MyUrl.baseImg + heardUrl, mPersonInfoHeadIv);
                            }
                            mPersonInfoNicknameTv.setText(personInfoActivityBean.getData().getName());
                            // A missing birthday falls back to today's date, formatted as
                            // yyyy-MM-dd like a real one.
                            if (TextUtils.isEmpty(personInfoActivityBean.getData().getBirthday())) {
                                mPersonInfoBrithdayTv.setText(UtilBox.getDataStr(new Date(System.currentTimeMillis()).getTime(), "yyyy-MM-dd"));
                            } else {
                                mPersonInfoBrithdayTv.setText(UtilBox.getDataStr(personInfoActivityBean.getData().getBirthday(), "yyyy-MM-dd"));
                            }
                            // Only the value "2" shows as female; "1", any other value or null
                            // shows as male.
                            mPersonInfoSexTv.setText("2".equals(personInfoActivityBean.getData().getSex()) ? "女" : "男");
                            // The register-time row shows the code field of the reply.
                            mPersonInfoRegisterTimeTv.setText(personInfoActivityBean.getData().getCode());
                        } else {
                            ToastUtils.showToast(OtherPersonInfoActivity.this, personInfoActivityBean.getMsg());
                        }
                    }
                });
    }

    //绑定上级
    public void bindUp() {
        UtilBox.showDialog(mContext, "加载中");
        HashMap<String, String> map = new HashMap<>();
        // The request pairs the signed-in user's stored id with the code the caller put in the
        // intent.
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        map.put("code", getIntent().getStringExtra("code"));
        Loggers.s("map", map.toString());
        OkHttpUtils.post().url(MyUrl.BIND_UP)
                .params(map)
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
                        Loggers.s("成为上下级", response);
                        BaseBean baseBean=JSON.parseObject(response,BaseBean.class);
                        // The server's message is shown whether or not the request succeeded. The
                        // screen closes only on result code 0, so after a failure the user stays
                        // here and can press the button again.
                        Toast.makeText(mContext,baseBean.getMsg(),Toast.LENGTH_SHORT).show();
                            if(baseBean.getResultCode()==0) finish();
                    }
                });
    }
}
