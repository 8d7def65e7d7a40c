/*
 * Account security menu that opens the login-password or payment-password screens. It also closes
 * itself when any code posts the string "modifyPassword" on the default EventBus. Registering in
 * onCreate and unregistering in onDestroy bound the window in which that event can be received.
 */
package com.belvoro.waterplatform.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.activity.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountSafeActivity extends BaseActivity {


    @BindView(R.id.change_login_pwd_ll)
    LinearLayout mChangeLoginPwdLl;
    @BindView(R.id.set_pay_pwd_ll)
    LinearLayout mSetPayPwdLl;
    @BindView(R.id.no_pay_pwd_ll)
    LinearLayout mNoPayPwdLl;
    @BindView(R.id.change_pay_pwd_ll)
    LinearLayout mChangePayPwdLl;
    @BindView(R.id.get_pay_pwd_ll)
    LinearLayout mGetPayPwdLl;
    @BindView(R.id.has_pay_pwd_ll)
    LinearLayout mHasPayPwdLl;
    @BindView(R.id.activity_account_safe)
    LinearLayout mActivityAccountSafe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration has to be paired with the unregister in onDestroy. Otherwise the bus keeps
        // delivering to, and holding, a destroyed activity.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
    }

    /**
     * Every String posted on the default bus reaches this method, and only "modifyPassword" acts.
     * Delivery on the main thread keeps finish on the UI thread even if the post came from a
     * background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(String message) {
        if ("modifyPassword".equals(message)) {
            finish();
        }
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_account_safe;
    }

    @Override
    public String setTitleText() {
        return "账户安全";
    }

    /**
     * Only these two rows have click handling. The other bound rows are held as fields but react
     * to no taps here.
     */
    @OnClick({R.id.change_login_pwd_ll, R.id.set_pay_pwd_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.change_login_pwd_ll:
                startActivity(new Intent(mContext, ChangeLoginPwdActivity.class));
                break;
            case R.id.set_pay_pwd_ll:
                startActivity(new Intent(mContext, ChangePayPwdActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
