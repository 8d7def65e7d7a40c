/*
 * Runs the screen where a user withdraws money to a bank account, using the amount passed in the
 * launching intent's "money" extra and one of two forms, personal or company. Tapping a selector
 * row shows that form, hides the other, swaps the selected and unselected icons and sets state to
 * "1" or "2". Submit checks the visible form's three fields in order, then opens a
 * payment-password dialog. When the dialog reports a password, the keyboard is hidden and
 * goGetCash posts everything. On a zero result code it posts a refresh event and closes the
 * screen.
 */
package com.belvoro.waterplatform.activity.mine;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.activity.BaseActivity;
import com.belvoro.waterplatform.bean.EventMessageBean;
import com.belvoro.waterplatform.bean.GetCashActivityBean;
import com.belvoro.waterplatform.popupwindow.PayPswDialog;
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

public class WithdrawBankActivity extends BaseActivity {

    @BindView(R.id.iv_one)
    ImageView mIvOne;
    @BindView(R.id.btn_ll_one)
    LinearLayout mBtnLlOne;
    @BindView(R.id.iv_two)
    ImageView mIvTwo;
    @BindView(R.id.btn_ll_two)
    LinearLayout mBtnLlTwo;
    @BindView(R.id.person_name)
    EditText mPersonName;
    @BindView(R.id.et_bank_num)
    EditText mEtBankNum;
    @BindView(R.id.et_bank_name)
    EditText mEtBankName;
    @BindView(R.id.ll_one)
    LinearLayout mLlOne;
    @BindView(R.id.company_name)
    EditText mCompanyName;
    @BindView(R.id.et_bank_num2)
    EditText mEtBankNum2;
    @BindView(R.id.et_bank_name2)
    EditText mEtBankName2;
    @BindView(R.id.ll_two)
    LinearLayout mLlTwo;
    @BindView(R.id.get_cash_submit)
    TextView mGetCashSubmit;
    @BindView(R.id.activity_withdraw_bank)
    LinearLayout mActivityWithdrawBank;
    /**
     * Read once in onCreate and passed unchanged into every request; it is neither parsed nor
     * checked here, and is null if the intent had no "money" extra.
     */
    private String money;
    /**
     * "1" means the personal form and "2" the company form; it starts at "1" so the personal form
     * counts as chosen before any tap, and it is sent to the server as the "state" parameter.
     */
    private String state = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and routes the three click ids to onViewClicked, so every
        // view field is null until this runs.
        ButterKnife.bind(this);
        money = getIntent().getStringExtra("money");
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_withdraw_bank;
    }

    @Override
    public String setTitleText() {
        return "提现至银行卡";
    }

    @OnClick({R.id.btn_ll_one, R.id.btn_ll_two, R.id.get_cash_submit})
    public void onViewClicked(View view) {
        // Only the three ids listed in @OnClick reach this method, so the switch needs no default
        // branch.
        switch (view.getId()) {
            case R.id.btn_ll_one:
                mLlOne.setVisibility(View.VISIBLE);
                mLlTwo.setVisibility(View.GONE);
                mIvOne.setImageResource(R.mipmap.xuanze_sel);
                mIvTwo.setImageResource(R.mipmap.xuanze_nor);
                // The hidden form keeps whatever was typed into it, so switching back and forth
                // does not clear either form.
                state = "1";
                break;
            case R.id.btn_ll_two:
                mLlOne.setVisibility(View.GONE);
                mLlTwo.setVisibility(View.VISIBLE);
                mIvOne.setImageResource(R.mipmap.xuanze_nor);
                mIvTwo.setImageResource(R.mipmap.xuanze_sel);
                state = "2";
                break;
            case R.id.get_cash_submit:
                // Fields are checked as name, then number, then bank, and only the first empty one
                // is reported; for example a filled name with an empty number shows only the
                // card-number toast and opens no dialog. TextUtils.isEmpty treats only zero length
                // as empty, so text made of spaces passes.
                if ("1".equals(state)) {
                    String name = mPersonName.getText().toString();
                    String num = mEtBankNum.getText().toString();
                    String bank = mEtBankName.getText().toString();

                    if (TextUtils.isEmpty(name)) {
                        ToastUtils.showToast(mContext, "请输入姓名信息");
                    } else if (TextUtils.isEmpty(num)) {
                        ToastUtils.showToast(mContext, "请输入银行卡号信息");
                    } else if (TextUtils.isEmpty(bank)) {
                        ToastUtils.showToast(mContext, "请输入开户行信息");
                    } else {
                        // The callback captures the field texts read at the moment submit was
                        // pressed, so edits made while the dialog is open are not sent, whereas
                        // money and state are read only when the request is built.
                        PayPswDialog dialog = new PayPswDialog(mContext, new PayPswDialog.setOnDialogClickListener() {
                            @Override
                            public void onClick(View v, String psw) {
                                // Hides the soft keyboard through the decor view's window token
                                // before the request starts.
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(WithdrawBankActivity.this.getWindow().getDecorView().getWindowToken(), 0);
                                // Both forms pass type "3" and an empty openid, so openid is never
                                // added and the personal/company difference reaches the server
                                // only through state.
                                goGetCash(bank, money, num, name, "3", psw, "");
                            }
                        });
                        dialog.showAtLocation(mGetCashSubmit, Gravity.CENTER, 0, 0);
                    }
                } else {
                    // Same checks and dialog as the personal branch, but reading the company name,
                    // account and bank fields, with their own messages.
                    String name = mCompanyName.getText().toString();
                    String num = mEtBankNum2.getText().toString();
                    String bank = mEtBankName2.getText().toString();

                    if (TextUtils.isEmpty(name)) {
                        ToastUtils.showToast(mContext, "请输入公司名称");
                    } else if (TextUtils.isEmpty(num)) {
                        ToastUtils.showToast(mContext, "请输入对公账户信息");
                    } else if (TextUtils.isEmpty(bank)) {
                        ToastUtils.showToast(mContext, "请输入开户行信息");
                    } else {
                        PayPswDialog dialog = new PayPswDialog(mContext, new PayPswDialog.setOnDialogClickListener() {
                            @Override
                            public void onClick(View v, String psw) {
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(WithdrawBankActivity.this.getWindow().getDecorView().getWindowToken(), 0);
                                goGetCash(bank, money, num, name, "3", psw, "");
                            }
                        });
                        dialog.showAtLocation(mGetCashSubmit, Gravity.CENTER, 0, 0);
                    }
                }
                break;
        }
    }

    /**
     * Posts the withdrawal. accountNum and accountName carry the account number and the holder or
     * company name, sent as "code" and "name". State is read from the field when this runs, not
     * when submit was pressed.
     */
    private void goGetCash(String kaihuhang, String money, String accountNum, String accountName, String type, String password, String openid) {
        HashMap<String, String> map = new HashMap<>();
        // The user id comes from shared preferences rather than from this screen.
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        map.put("money", money);
        map.put("kaihuhang", kaihuhang);
        map.put("type", type);
        map.put("name", accountName);
        map.put("code", accountNum);
        map.put("state", state);
        map.put("password", password);
        // openid is sent only when non-empty, which never happens for calls from this screen.
        if (!TextUtils.isEmpty(openid)) {
            map.put("openid", openid);
        }

        // The request is tagged with mContext, so it can be found and cancelled by that tag.
        OkHttpUtils.post().url(MyUrl.withdrawal).params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // A network failure only shows a message; the screen stays open and the user can
                // submit again.
                UtilBox.showNetError(mContext);
            }

            @Override
            public void onResponse(String response) {
                UtilBox.hintKeyboard(WithdrawBankActivity.this);
                Loggers.s("提现", response);
                GetCashActivityBean bean = new Gson().fromJson(response, GetCashActivityBean.class);
                // A result code of 0 is treated as success: the refresh event is posted and the
                // screen finishes. The server's message is shown as a toast on success and on
                // failure alike.
                if (bean.getResultCode() == 0) {
                    EventBus.getDefault().post(new EventMessageBean("refalshMyAccountActivity"));
                    finish();
                }
                ToastUtils.showToast(WithdrawBankActivity.this, bean.getMsg());
            }
        });

    }
}
