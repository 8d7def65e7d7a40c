/*
 * Resets a forgotten password in two steps: request a verification code for a phone number, then
 * submit the code with a new password. The code button is disabled while its request is in flight
 * and during a countdown driven by mHandler, which reschedules itself once a second and shows
 * curTime on the button. The confirm button checks the fields in a fixed order, shows the first
 * problem as a toast, and closes the screen when the server reports success. onDestroy clears
 * pending handler messages so the countdown stops with the screen.
 */
package com.belvoro.waterplatform.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.bean.BaseBean;
import com.belvoro.waterplatform.utils.MyUrl;
import com.belvoro.waterplatform.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

public class ForgetPasswordActivity extends BaseActivity {
    @BindView(R.id.forget_pwd_get_code_btn)
    TextView mForgetPwdGetCodeBtn;
    @BindView(R.id.forget_pwd_phone_et)
    EditText mForgetPwdPhoneEt;
    @BindView(R.id.forget_pwd_code_et)
    EditText mForgetPwdCodeEt;
    @BindView(R.id.forget_pwd_pwd_et)
    EditText mForgetPwdPwdEt;
    @BindView(R.id.forget_pwd_sure_btn)
    TextView mForgetPwdSureBtn;
    @BindView(R.id.forget_pwd_again_et)
    EditText mForgetPwdAgainEt;

    @Override
    public int setBaseView() {
        return R.layout.activity_forget_password;
    }

    @Override
    public String setTitleText() {
        return "忘记密码";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * One method handles both buttons, which are told apart by view id.
     */
    @OnClick({R.id.forget_pwd_get_code_btn, R.id.forget_pwd_sure_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forget_pwd_get_code_btn:
                // The trimmed phone number is checked for emptiness before its format, so an empty
                // field gets its own message.
                if (TextUtils.isEmpty(mForgetPwdPhoneEt.getText().toString().trim())) {
                    Toast.makeText(mContext, "手机号不能为空", Toast.LENGTH_SHORT).show();
                } else if (!UtilBox.isMobileNO(mForgetPwdPhoneEt.getText().toString().trim())) {
                    Toast.makeText(mContext, "手机号格式不正确", Toast.LENGTH_SHORT).show();
                } else {
                    // Disabled before the request so repeated taps do not ask for several codes.
                    // It is re-enabled only on failure or when the countdown ends.
                    mForgetPwdGetCodeBtn.setEnabled(false);

                    HashMap<String, String> params = new HashMap();
                    params.put("phoneNumber", mForgetPwdPhoneEt.getText().toString().trim());
                    params.put("type", "2");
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
                            UtilBox.dismissDialog();
                            Log.e("获取验证码", "onResponse: " + response);
                            BaseBean bean = JSON.parseObject(response, BaseBean.class);
                            Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
                            if (bean.getResultCode() == 0) {
                                // Starts the countdown; the button stays disabled until the
                                // handler finishes it.
                                mHandler.sendEmptyMessage(1);
                            } else {
                                mForgetPwdGetCodeBtn.setEnabled(true);
                            }
                        }
                    });

                }
                break;
            case R.id.forget_pwd_sure_btn:
                // Checks run in this order, and only the first failing one is reported: phone,
                // phone format, code, password, password rule, then matching confirmation.
                if (TextUtils.isEmpty(mForgetPwdPhoneEt.getText().toString().trim())) {
                    Toast.makeText(mContext, "手机号不能为空", Toast.LENGTH_SHORT).show();
                } else if (!UtilBox.isMobileNO(mForgetPwdPhoneEt.getText().toString().trim())) {
                    Toast.makeText(mContext, "手机号格式不正确", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(mForgetPwdCodeEt.getText().toString().trim())) {
                    Toast.makeText(mContext, "验证码不能为空", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(mForgetPwdPwdEt.getText().toString().trim())) {
                    Toast.makeText(mContext, "密码不能为空", Toast.LENGTH_SHORT).show();
                } else if (!UtilBox.isPsw(mForgetPwdPwdEt.getText().toString().trim())) {
                    Toast.makeText(mContext, "密码为6-20位字母、数字和特殊字符组合", Toast.LENGTH_SHORT).show();
                } else if(!mForgetPwdAgainEt.getText().toString().trim().equals(mForgetPwdPwdEt.getText().toString().trim())){
                    Toast.makeText(mContext, "两次输入密码不一致，请重新设置", Toast.LENGTH_SHORT).show();
                }else {
                    // Disabled until a response or error arrives.
                    mForgetPwdSureBtn.setEnabled(false);
                    HashMap<String, String> params = new HashMap();
                    params.put("phoneNumber", mForgetPwdPhoneEt.getText().toString().trim());
                    params.put("validateCode", mForgetPwdCodeEt.getText().toString().trim());
                    params.put("passWord", mForgetPwdPwdEt.getText().toString().trim());
                    OkHttpUtils.post().url(MyUrl.FORGET_PWD).params(params).build().execute(new StringCallback() {

                        @Override
                        public void onError(Request request, Exception e) {

                            UtilBox.showNetError(mContext);
                            UtilBox.dismissDialog();
                            mForgetPwdSureBtn.setEnabled(true);
                        }

                        @Override
                        public void onResponse(String response) {
                            // Re-enabled on every response so a rejected code or password can be
                            // resubmitted; only resultCode 0 closes the screen.
                            mForgetPwdSureBtn.setEnabled(true);
                            UtilBox.dismissDialog();
                            Log.e("忘记密码", "onResponse: " + response);
                            BaseBean bean = JSON.parseObject(response, BaseBean.class);
                            Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
                            if (bean.getResultCode() == 0) {
                                finish();
                            }
                        }
                    });
                }
                break;
        }
    }


    /**
     * Seconds left in the countdown; it is 60 when no countdown is running.
     */
    private int curTime = 60;
    /**
     * Built on the thread that creates the activity, so handleMessage runs on that thread and may
     * update the button.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each message lowers curTime and posts the next one a second later. The first message
            // shows 59秒, and the message that finds curTime at 1 resets it to 60 and restores the
            // button, about 59 seconds after the code was sent.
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
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any queued countdown message so the handler stops updating the button once the
        // screen is gone.
        mHandler.removeCallbacksAndMessages(null);
    }
}
