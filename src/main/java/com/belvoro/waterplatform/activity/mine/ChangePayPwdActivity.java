/*
 * Lets the user set a payment password by requesting a verification code for the stored phone
 * number and then posting the new password with that code. onCreate binds the views and fills the
 * phone field from SharedPreferenceUtil. onViewClicked validates the input and either sends the
 * code request or calls setPassWord. mHandler and curTime hold the countdown on the code button,
 * which starts only after the server accepts a code request. On success setPassWord posts two
 * EventBus events so other screens can refresh, then closes the screen.
 */
package com.belvoro.waterplatform.activity.mine;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.activity.BaseActivity;
import com.belvoro.waterplatform.bean.BaseBean;
import com.belvoro.waterplatform.bean.EventMessageBean;
import com.belvoro.waterplatform.bean.IsPayPassBean;
import com.belvoro.waterplatform.event.PayEvent;
import com.belvoro.waterplatform.utils.Loggers;
import com.belvoro.waterplatform.utils.MyUrl;
import com.belvoro.waterplatform.utils.SharedPreferenceUtil;
import com.belvoro.waterplatform.utils.ToastUtils;
import com.belvoro.waterplatform.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 更改支付密码
 */
public class ChangePayPwdActivity extends BaseActivity {

    /**
     * These fields are assigned by ButterKnife.bind in onCreate and are null until that call.
     */
    @BindView(R.id.forget_pwd_phone_et)
    TextView mForgetPwdPhoneEt;
    @BindView(R.id.forget_pwd_code_et)
    EditText mForgetPwdCodeEt;
    @BindView(R.id.forget_pwd_get_code_btn)
    TextView mForgetPwdGetCodeBtn;
    @BindView(R.id.forget_pwd_pwd_et)
    EditText mForgetPwdPwdEt;
    @BindView(R.id.forget_pwd_again_et)
    EditText mForgetPwdAgainEt;
    @BindView(R.id.forget_pwd_sure_btn)
    TextView mForgetPwdSureBtn;
    @BindView(R.id.activity_change_pay_pwd)
    LinearLayout mActivityChangePayPwd;


    /**
     * Seconds left on the code-button countdown: 60 while idle, and set back to 60 when a
     * countdown ends.
     */
    private int curTime = 60;
    /**
     * Each message lowers curTime by one, shows it on the button and schedules the next message
     * one second later. From 60 the button reads 59秒 down to 1秒, and the message after 1秒 resets
     * curTime and re-enables the button, about 59 seconds after the first message.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (curTime > 1) {
                curTime--;
                mForgetPwdGetCodeBtn.setText(curTime + "秒");
                mHandler.sendEmptyMessageDelayed(1, 1000);
            } else {
                curTime = 60;
                mForgetPwdGetCodeBtn.setEnabled(true);
                mForgetPwdGetCodeBtn.setText("获取验证码");
            }
        }

        ;
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        // An empty stored phone leaves the field empty, so both buttons stop at the empty-phone
        // toast until the field holds a number.
        String phone = SharedPreferenceUtil.getStringData("phone");
        if (TextUtils.isEmpty(phone)) {
            phone = "";
            getPhone();
        }
        mForgetPwdPhoneEt.setText(phone);
    }

    private void getPhone() {
    }


    @Override
    public int setBaseView() {
        return R.layout.activity_change_pay_pwd;
    }

    @Override
    public String setTitleText() {
        return "支付密码";
    }



    /**
     * Both buttons share this handler, and each repeats the phone checks on the trimmed field
     * text.
     */
    @OnClick({R.id.forget_pwd_get_code_btn, R.id.forget_pwd_sure_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forget_pwd_get_code_btn://获取验证码
                if (TextUtils.isEmpty(mForgetPwdPhoneEt.getText().toString().trim())) {
                    Toast.makeText(mContext, "手机号不能为空", Toast.LENGTH_SHORT).show();
                } else if (!UtilBox.isMobileNO(mForgetPwdPhoneEt.getText().toString().trim())) {
                    Toast.makeText(mContext, "手机号格式不正确", Toast.LENGTH_SHORT).show();
                } else {
                    // The button is disabled before the request so repeated taps cannot send more
                    // code requests. Error and non-zero results re-enable it, and on success the
                    // countdown re-enables it.
                    mForgetPwdGetCodeBtn.setEnabled(false);
                    HashMap<String, String> params = new HashMap<>();
                    params.put("phoneNumber", mForgetPwdPhoneEt.getText().toString().trim());
                    params.put("type", "3");
                    OkHttpUtils.post().url(MyUrl.GET_CODE).params(params).build().execute(new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                            UtilBox.showNetError(mContext);
                            UtilBox.dismissDialog();
                            Log.e("获取验证码", "onResponse: " + e.toString());
                            mForgetPwdGetCodeBtn.setEnabled(true);
                        }

                        @Override
                        public void onResponse(String response) {
                            UtilBox.hintKeyboard(ChangePayPwdActivity.this);
                            UtilBox.dismissDialog();
                            Log.e("获取验证码", "onResponse: " + response);
                            // The server message is toasted whatever the result; only resultCode 0
                            // counts as success.
                            BaseBean bean = JSON.parseObject(response, BaseBean.class);
                            Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
                            if (bean.getResultCode() == 0) {
                                // The first countdown tick runs at once, so the button shows 59秒
                                // right after success.
                                mHandler.sendEmptyMessage(1);
                            } else {
                                mForgetPwdGetCodeBtn.setEnabled(true);
                            }
                        }
                    });
                }
                break;
            case R.id.forget_pwd_sure_btn://设置支付密码
                if (TextUtils.isEmpty(mForgetPwdPhoneEt.getText().toString().trim())) {
                    Toast.makeText(mContext, "手机号不能为空", Toast.LENGTH_SHORT).show();
                } else if (!UtilBox.isMobileNO(mForgetPwdPhoneEt.getText().toString().trim())) {
                    Toast.makeText(mContext, "手机号格式不正确", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(mForgetPwdCodeEt.getText().toString().trim())) {
                    Toast.makeText(mContext, "验证码不能为空", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(mForgetPwdPwdEt.getText().toString().trim())) {
                    Toast.makeText(mContext, "支付密码不能为空", Toast.LENGTH_SHORT).show();
                } else if (mForgetPwdPwdEt.getText().toString().trim().length() < 6) {
                    Toast.makeText(mContext, "支付密码为6位数字", Toast.LENGTH_SHORT).show();
                } else if (!mForgetPwdAgainEt.getText().toString().trim().equals(mForgetPwdPwdEt.getText().toString().trim())) {
                    Toast.makeText(mContext, "两次输入支付密码不一致，请重新设置", Toast.LENGTH_SHORT).show();
                } else {
                    setPassWord();
                }
                break;
        }
    }

    /**
     * The password is sent trimmed, as the checks in onViewClicked read it; the other values are
     * sent untrimmed.
     */
    private void setPassWord() {
        HashMap<String, String> map = new HashMap<>();
        // userId comes from SharedPreferenceUtil and is sent as stored, possibly null or empty if
        // none was saved.
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        map.put("phone", mForgetPwdPhoneEt.getText().toString());
        map.put("password", mForgetPwdPwdEt.getText().toString().trim());
        map.put("code", mForgetPwdCodeEt.getText().toString());
        // 只记录参数名，不记录密码和验证码
        Loggers.s("map", map.keySet().toString());
        OkHttpUtils.post().url(MyUrl.setPayPsw).params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                Loggers.s("设置支付密码", response);
                // Parsed with Gson into IsPayPassBean; resultCode 0 means the password was set.
                IsPayPassBean bean = new Gson().fromJson(response, IsPayPassBean.class);
                if (bean.getResultCode() == 0) {
                    UtilBox.hintKeyboard(ChangePayPwdActivity.this);
                    // Both events are posted before finish so their subscribers can reload. The
                    // toast below shows the server message on success and failure alike.
                    EventBus.getDefault().post(new PayEvent("refresh"));
                    EventBus.getDefault().post(new EventMessageBean("updeMyAccountActivity"));
                    finish();
                }
                ToastUtils.showToast(ChangePayPwdActivity.this, bean.getMsg());
            }
        });

    }

}
