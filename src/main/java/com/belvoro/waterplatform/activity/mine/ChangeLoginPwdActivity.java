/*
 * Lets the signed-in user change the login password. onViewClicked checks the three inputs in a
 * fixed order and stops at the first failure with a toast. Only when every check passes does
 * undatePassWord post the user id with the old and new passwords. A reply with result code 0 posts
 * the "modifyPassword" string on the EventBus and closes the screen, and the server's message is
 * shown as a toast whatever the result.
 */
package com.belvoro.waterplatform.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.activity.BaseActivity;
import com.belvoro.waterplatform.bean.BaseBean;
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

public class ChangeLoginPwdActivity extends BaseActivity {
    @BindView(R.id.change_pay_pwd_old_et)
    EditText mChangePayPwdOldEt;
    @BindView(R.id.change_pay_pwd_new_et)
    EditText mChangePayPwdNewEt;
    @BindView(R.id.set_pay_pwd_again_et)
    EditText mSetPayPwdAgainEt;
    @BindView(R.id.commitDataBtn)
    TextView mCommitDataBtn;
    @BindView(R.id.activity_change_login_pwd)
    LinearLayout mActivityChangeLoginPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the three inputs and the submit button so onViewClicked can read them.
        ButterKnife.bind(this);
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_change_login_pwd;
    }

    @Override
    public String setTitleText() {
        return "登录密码";
    }

    @OnClick(R.id.commitDataBtn)
    public void onViewClicked() {
        if (TextUtils.isEmpty(mChangePayPwdOldEt.getText().toString().trim())) {
            ToastUtils.showToast(this, "原密码不能为空");
        } else if (TextUtils.isEmpty(mChangePayPwdNewEt.getText().toString().trim())) {
            ToastUtils.showToast(this, "新密码不能为空");
        } else if (!UtilBox.isLetterDigit(mChangePayPwdNewEt.getText().toString().trim())) {
            ToastUtils.showToast(this, "密码需要包含数字和大小写字母");
        } else if (mChangePayPwdNewEt.getText().toString().trim().length() > 20 || mChangePayPwdNewEt.getText().toString().trim().length() < 6) {
            ToastUtils.showToast(this, "密码字符限制为6~20位");
        } else if (TextUtils.isEmpty(mSetPayPwdAgainEt.getText().toString().trim())) {
            ToastUtils.showToast(this, "确认密码不能为空");
        } else if (!mChangePayPwdNewEt.getText().toString().equals(mSetPayPwdAgainEt.getText().toString())) {
            ToastUtils.showToast(this, "两次输入密码不一致");
        } else {
            // The request is asynchronous, so the keyboard is hidden right after it starts, before
            // any response arrives.
            undatePassWord();
            UtilBox.hintKeyboard(this);
        }

    }

    public void undatePassWord() {
        // The loading dialog is dismissed in both onError and onResponse, so it closes however the
        // request ends.
        UtilBox.showDialog(mContext, "加载中");
        final HashMap<String, String> params = new HashMap<>();
        params.put("userId", SharedPreferenceUtil.getStringData("userId"));
        params.put("oldPsw", mChangePayPwdOldEt.getText().toString().trim());
        params.put("newPsw", mChangePayPwdNewEt.getText().toString().trim());
        OkHttpUtils
                .post()
                .url(MyUrl.setLoginPsw)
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
                        Loggers.s("修改登录密码", response);
                        BaseBean bean = JSON.parseObject(response, BaseBean.class);
                        // Only code 0 finishes the screen; other codes leave the inputs for
                        // another attempt. The toast below reports the server's message in both
                        // cases.
                        if (bean.getResultCode() == 0) {
                            EventBus.getDefault().post("modifyPassword");
                            ChangeLoginPwdActivity.this.finish();
                        }
                        ToastUtils.showToast(ChangeLoginPwdActivity.this, bean.getMsg());
                    }
                });
    }
}
