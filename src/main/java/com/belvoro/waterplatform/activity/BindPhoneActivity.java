/*
 * Lets the user bind a third-party login to a mobile account on one screen, either by registering
 * a new phone account or by linking an existing one. Two tabs switch between a registration form
 * (phone, SMS code, password twice, role selector and region) and an existing-account form (phone
 * and password). Both forms are submitted by the same button, which posts to the bind endpoint
 * along with the openId, type, headUrl and nickname extras passed in through the launching Intent.
 * A three-level province/city/district list is fetched once in onCreate and feeds a cascading
 * picker. A Handler drives a 60-second countdown on the code button. A successful bind stores the
 * user in shared preferences, finishes the activity and broadcasts several EventBus events.
 */
package com.belvoro.waterplatform.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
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

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.activity.mine.AboutUsActivity;
import com.belvoro.waterplatform.bean.BaseBean;
import com.belvoro.waterplatform.bean.DownListEvent;
import com.belvoro.waterplatform.bean.GaincityBean;
import com.belvoro.waterplatform.bean.LoginBean;
import com.belvoro.waterplatform.bean.LoginEvent;
import com.belvoro.waterplatform.bean.MessageEventBean;
import com.belvoro.waterplatform.bean.RecruitListEvent;
import com.belvoro.waterplatform.utils.MyUrl;
import com.belvoro.waterplatform.utils.SharedPreferenceUtil;
import com.belvoro.waterplatform.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity whose layout and title come from the BaseActivity hooks below. Click handling is routed
 * through ButterKnife, and the region lists and countdown state are kept in fields shared between
 * the click handler and the network callbacks.
 */
public class BindPhoneActivity extends BaseActivity {

    @BindView(R.id.registerAgreeBtn)
    ImageView mRegisterAgreeBtn;
    @BindView(R.id.register_selector_ll3)
    LinearLayout mRegisterSelectorLl3;
    @BindView(R.id.register_selector_ll2)
    LinearLayout mRegisterSelectorLl2;
    @BindView(R.id.register_selector_ll1)
    LinearLayout mRegisterSelectorLl1;
    @BindView(R.id.register_selector_iv1)
    ImageView mRegisterSelectorIv1;
    @BindView(R.id.register_selector_iv2)
    ImageView mRegisterSelectorIv2;
    @BindView(R.id.register_selector_iv3)
    ImageView mRegisterSelectorIv3;
    @BindView(R.id.forget_pwd_pwd_et)
    EditText mForgetPwdPwdEt;
    @BindView(R.id.forget_pwd_again_et)
    EditText mForgetPwdAgainEt;
    @BindView(R.id.forget_pwd_code_et)
    EditText mForgetPwdCodeEt;
    @BindView(R.id.forget_pwd_get_code_btn)
    TextView mForgetPwdGetCodeBtn;
    @BindView(R.id.forget_pwd_sure_btn)
    TextView mForgetPwdSureBtn;
    @BindView(R.id.bind_phone_phone_et)
    EditText mBindPhonePhoneEt;
    @BindView(R.id.bind_phone_ll)
    LinearLayout mBindPhoneLl;
    @BindView(R.id.bind_phone_type_ll)
    LinearLayout mBindPhoneTypeLl;
    @BindView(R.id.bind_account_phone_et)
    EditText mBindAccountPhoneEt;
    @BindView(R.id.bind_account_password_et)
    EditText mBindAccountPasswordEt;
    @BindView(R.id.bind_account_ll)
    LinearLayout mBindAccountLl;
    @BindView(R.id.bindPhoneTv)
    TextView mBindPhoneTv;
    @BindView(R.id.bindAccountTv)
    TextView mBindAccountTv;
    @BindView(R.id.register_city_tv)
    TextView register_city_tv;

    /**
     * Page type passed to AboutUsActivity. It is recomputed from the role selectors on each tap of
     * the tip button, so this initial value is only a default.
     */
    private String tipType = "1";
    /**
     * Role code sent as "type" on a phone registration. It is set just before the request is
     * built: 4, 5 or 6 for selectors 1 to 3, else 1.
     */
    private int identity;
    /**
     * Seconds left on the code button countdown. mHandler decrements it and resets it to 60 when
     * the countdown ends.
     */
    private int curTime = 60;

    /**
     * Layout resource that BaseActivity inflates for this screen.
     */
    @Override
    public int setBaseView() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public String setTitleText() {
        return "账号绑定";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields are null until this runs, so it has to come before any click
        // handler or callback that touches a view.
        ButterKnife.bind(this);
        // The only region request this class makes. If it fails or returns a nonzero resultCode,
        // the picker lists stay empty and the city picker refuses to open.
        gaincity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued countdown tick. The Handler reposts itself every second, so without
        // this it would keep updating the code button after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Deselects all three role selectors. The click cases call it before selecting one, so at most
     * one is selected at a time.
     */
    private void clearSelectors() {
        mRegisterSelectorIv1.setSelected(false);
        mRegisterSelectorIv2.setSelected(false);
        mRegisterSelectorIv3.setSelected(false);
    }

    @OnClick({R.id.bindPhoneTv, R.id.bindAccountTv, R.id.register_selector_ll1, R.id.register_selector_ll2,
            R.id.register_selector_ll3, R.id.forget_pwd_get_code_btn, R.id.register_city_tv, R.id.registerAgreeBtn,
            R.id.registerTipBtn, R.id.forget_pwd_sure_btn})
    public void onViewClicked(View view) {
        // One handler serves every clickable view. Early returns in the validation steps leave the
        // switch without sending anything.
        switch (view.getId()) {
            // Shows the registration form (phone, code, passwords, role selector) and styles this
            // tab as active. The submit button checks mBindPhoneLl visibility to tell which form
            // is in use.
            case R.id.bindPhoneTv:
                mBindPhoneTv.setBackgroundResource(R.drawable.bg_bind_phone);
                mBindAccountTv.setBackgroundResource(R.drawable.bg_write_corner_10_border_r);
                mBindAccountTv.setTextColor(getResources().getColor(R.color.themeColor));
                mBindPhoneTv.setTextColor(getResources().getColor(R.color.white));
                mBindPhoneLl.setVisibility(View.VISIBLE);
                mBindPhoneTypeLl.setVisibility(View.VISIBLE);
                mBindAccountLl.setVisibility(View.GONE);
                break;
            // Shows the existing-account form and hides both registration sections, so the submit
            // button takes its else branch.
            case R.id.bindAccountTv:
                mBindPhoneTv.setBackgroundResource(R.drawable.bg_write_corner_10_border_l);
                mBindPhoneTv.setTextColor(getResources().getColor(R.color.themeColor));
                mBindAccountTv.setTextColor(getResources().getColor(R.color.white));
                mBindAccountTv.setBackgroundResource(R.drawable.bg_bind_account);
                mBindPhoneLl.setVisibility(View.GONE);
                mBindPhoneTypeLl.setVisibility(View.GONE);
                mBindAccountLl.setVisibility(View.VISIBLE);
                break;
            // clearSelectors() clears all three selectors before the toggle. So isSelected() is always
            // false at that point and the tapped one always ends up selected. The three act as a
            // single choice, and tapping the chosen one again does not clear it.
            case R.id.register_selector_ll1:
                clearSelectors();
                mRegisterSelectorIv1.setSelected(mRegisterSelectorIv1.isSelected() ? false : true);
                break;
            case R.id.register_selector_ll2:
                clearSelectors();
                mRegisterSelectorIv2.setSelected(mRegisterSelectorIv2.isSelected() ? false : true);
                break;
            case R.id.register_selector_ll3:
                clearSelectors();
                mRegisterSelectorIv3.setSelected(mRegisterSelectorIv3.isSelected() ? false : true);
                break;
            // Asks for an SMS code for the registration phone. The same empty and format checks as
            // on submit run first, so no request is made for an invalid number.
            case R.id.forget_pwd_get_code_btn: {
                if (TextUtils.isEmpty(mBindPhonePhoneEt.getText().toString().trim())) {
                    Toast.makeText(mContext, "手机号不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!UtilBox.isMobileNO(mBindPhonePhoneEt.getText().toString().trim())) {
                    Toast.makeText(mContext, "手机号格式不正确", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Disabled before the request so repeated taps cannot send duplicate code
                // requests. It is re-enabled only on a network error, on a nonzero result, or when
                // the countdown ends.
                mForgetPwdGetCodeBtn.setEnabled(false);
                HashMap<String, String> params = new HashMap<>();
                params.put("phoneNumber", mBindPhonePhoneEt.getText().toString().trim());
                params.put("type", "1");
                OkHttpUtils.post()
                        .url(MyUrl.GET_CODE)
                        .params(params)
                        .build()
                        .execute(new StringCallback() {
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
                                // The server message is toasted whatever the result. Only
                                // resultCode 0 counts as success.
                                BaseBean bean = JSON.parseObject(response, BaseBean.class);
                                Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
                                if (bean.getResultCode() == 0) {
                                    // Starts the countdown. The button stays disabled until
                                    // mHandler runs it down to the end.
                                    mHandler.sendEmptyMessage(1);
                                } else {
                                    mForgetPwdGetCodeBtn.setEnabled(true);
                                }
                            }
                        });

                break;
            }
            case R.id.register_city_tv:
                // Closes the soft keyboard first so it doesn't stay open over the picker.
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                // The picker can only open after initJsonData has filled the lists. Until then, or
                // if the region request failed, each tap just shows a toast.
                if (options1Items.size() == 0) {
                    Toast.makeText(this, "网络状态不佳,请稍后", Toast.LENGTH_SHORT).show();
                    return;
                }
                //条件选择器
                OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // The indices index into the three parallel lists built by initJsonData.
                        // The names are joined with no separator; for example, a province "A",
                        // city "B" and district "C" become "ABC". A placeholder district adds
                        // nothing to the text.
                        String region = options1Items.get(options1).getProvince() +
                                options2Items.get(options1).get(option2).getCity() +
                                options3Items
                                        .get(options1)
                                        .get(option2)
                                        .get(options3).getDistrict();
                        register_city_tv.setText(region);

                        // The ids are kept as strings for the registration request. Choosing a
                        // placeholder district leaves townId empty.
                        provinceId = options1Items.get(options1).getProvinceId() + "";
                        cityId = options2Items.get(options1).get(option2).getCityId() + "";
                        townId = options3Items.get(options1).get(option2).get(options3).getDistrictId() + "";
                    }
                })

                        .setSubCalSize(15)
                        .setSubmitColor(ContextCompat.getColor(this, R.color.themeColor))
                        .setCancelColor(ContextCompat.getColor(this, R.color.textColor33))
                        .build();
                // Passing all three lists makes the picker cascade: its second and third columns
                // are indexed by the selected first and second positions, which is why the lists
                // must stay aligned.
                pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
                pvOptions.show();
                break;
            case R.id.registerAgreeBtn:
                // Flips the agreement checkbox on each tap.
                mRegisterAgreeBtn.setSelected(mRegisterAgreeBtn.isSelected() ? false : true);
                break;
            case R.id.registerTipBtn:
                // Maps the role selectors to a page type: selector 1 gives "4", selector 2 gives
                // "5", and selector 3 or none gives "1".
                if (mRegisterSelectorIv1.isSelected()) {
                    tipType = "4";
                } else if (mRegisterSelectorIv2.isSelected()) {
                    tipType = "5";
                } else {
                    tipType = "1";
                }
                startActivity(new Intent(mContext, AboutUsActivity.class)
                        .putExtra("type", tipType));
                break;
            case R.id.forget_pwd_sure_btn:
                // Decides which form is being submitted from the visibility that the two tabs set,
                // not from a separate mode field.
                if (mBindPhoneLl.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(mBindPhonePhoneEt.getText().toString().trim())) {
                        Toast.makeText(mContext, "手机号不能为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!UtilBox.isMobileNO(mBindPhonePhoneEt.getText().toString().trim())) {
                        Toast.makeText(mContext, "手机号格式不正确", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(mForgetPwdCodeEt.getText().toString().trim())) {
                        Toast.makeText(mContext, "验证码不能为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(mForgetPwdPwdEt.getText().toString().trim())) {
                        Toast.makeText(mContext, "密码不能为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!UtilBox.isPsw(mForgetPwdPwdEt.getText().toString().trim())) {
                        Toast.makeText(mContext, "密码为6-20位字母、数字和特殊字符组合", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Both password fields are compared trimmed, as the password is sent.
                    if (!mForgetPwdAgainEt.getText().toString().trim().equals(mForgetPwdPwdEt.getText().toString().trim())) {
                        Toast.makeText(mContext, "两次输入密码不一致，请重新设置", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The region text is set only by the picker callback, so a non-empty value
                    // here means provinceId, cityId and townId were filled in by a selection.
                    if (TextUtils.isEmpty(register_city_tv.getText().toString().trim())) {
                        Toast.makeText(mContext, "请选择省市区", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Chooses the role code sent as "type". For example, with selector 2 chosen,
                    // identity is 5 and "5" is sent. With no selector chosen, it falls back to 1.
                    if (mRegisterSelectorIv1.isSelected()) {
                        identity = 4;
                    } else if (mRegisterSelectorIv2.isSelected()) {
                        identity = 5;
                    } else if (mRegisterSelectorIv3.isSelected()) {
                        identity = 6;
                    } else {
                        identity = 1;
                    }
                    HashMap<String, String> params = new HashMap<>();
                    params.put("phoneNumber", mBindPhonePhoneEt.getText().toString().trim());
                    // openId, type (sent as "state"), headUrl and nickname come from the launching
                    // Intent. Neither form asks the user for them.
                    params.put("openId", getIntent().getStringExtra("openId"));
                    params.put("type", identity + "");
                    params.put("shenfen", "0");
                    params.put("state", getIntent().getStringExtra("type"));
                    params.put("passWord", mForgetPwdPwdEt.getText().toString().trim());
                    params.put("validateCode", mForgetPwdCodeEt.getText().toString().trim());
                    params.put("headurl", getIntent().getStringExtra("headUrl"));
                    params.put("nickname", getIntent().getStringExtra("nickname"));
                    // These are already strings, so the concatenation adds nothing. They hold the
                    // ids from the last picker selection.
                    params.put("provinceId", provinceId + "");
                    params.put("cityId", cityId + "");
                    params.put("districtId", townId + "");
                    OkHttpUtils.post()
                            .url(MyUrl.BIND_PHONE)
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
                                    Log.e("绑定手机号", "onResponse: " + response);
                                    LoginBean bean = JSON.parseObject(response, LoginBean.class);
                                    Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
                                    // On success the new userId, the entered phone and the
                                    // returned user identity are stored. The activity then closes
                                    // and four events are posted for other screens to refresh.
                                    if (bean.getResultCode() == 0) {
                                        SharedPreferenceUtil.SaveData("userId", bean.getData().getUserId() + "");
                                        SharedPreferenceUtil.SaveData("phone", mBindPhonePhoneEt.getText().toString().trim());
                                        SharedPreferenceUtil.SaveData("userType", bean.getData().getUserIdentity() + "");
                                        // finish() only schedules the close, so the events posted
                                        // after it are still delivered while this activity is
                                        // finishing.
                                        finish();
                                        EventBus.getDefault().post(new LoginEvent());
                                        EventBus.getDefault().post(new MessageEventBean("goHome"));
                                        EventBus.getDefault().post(new DownListEvent());
                                        EventBus.getDefault().post(new RecruitListEvent());
                                    }
                                }
                            });
                } else {
                    // Existing-account branch: only phone and password are checked. No SMS code,
                    // password confirmation, role or region is needed.
                    if (TextUtils.isEmpty(mBindAccountPhoneEt.getText().toString().trim())) {
                        Toast.makeText(mContext, "手机号不能为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!UtilBox.isMobileNO(mBindAccountPhoneEt.getText().toString().trim())) {
                        Toast.makeText(mContext, "手机号格式不正确", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(mBindAccountPasswordEt.getText().toString().trim())) {
                        Toast.makeText(mContext, "密码不能为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!UtilBox.isPsw(mBindAccountPasswordEt.getText().toString().trim())) {
                        Toast.makeText(mContext, "密码为6-20位字母、数字和特殊字符组合", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    HashMap<String, String> params = new HashMap<>();
                    params.put("phoneNumber", mBindAccountPhoneEt.getText().toString().trim());
                    params.put("openId", getIntent().getStringExtra("openId"));
                    // Role is fixed at "1" and the code, region and shenfen fields are left out.
                    // This is what separates this request from the registration one on the same
                    // endpoint.
                    params.put("type", "1");
                    params.put("state", getIntent().getStringExtra("type"));
                    params.put("passWord", mBindAccountPasswordEt.getText().toString().trim());
                    params.put("headurl", getIntent().getStringExtra("headUrl"));
                    params.put("nickname", getIntent().getStringExtra("nickname"));
                    OkHttpUtils.post()
                            .url(MyUrl.BIND_PHONE)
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
                                    Log.e("绑定手机号", "onResponse: " + response);
                                    LoginBean bean = JSON.parseObject(response, LoginBean.class);
                                    Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
                                    // The success handling matches the registration branch, except
                                    // that the stored phone comes from the account form.
                                    if (bean.getResultCode() == 0) {
                                        SharedPreferenceUtil.SaveData("userId", bean.getData().getUserId() + "");
                                        SharedPreferenceUtil.SaveData("phone", mBindAccountPhoneEt.getText().toString().trim());
                                        SharedPreferenceUtil.SaveData("userType", bean.getData().getUserIdentity() + "");
                                        finish();
                                        EventBus.getDefault().post(new LoginEvent());
                                        EventBus.getDefault().post(new MessageEventBean("goHome"));
                                        EventBus.getDefault().post(new DownListEvent());
                                        EventBus.getDefault().post(new RecruitListEvent());
                                    }
                                }
                            });
                }

                break;
        }
    }

    /**
     * Runs on the main thread and ignores the message's what value. Each tick reschedules itself,
     * so a single sendEmptyMessage starts the whole countdown.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Starting from 60, the first tick shows 59 and each later tick lowers it by one. The
            // tick after "1秒" finds curTime at 1, so the button is re-enabled about 59 seconds
            // after the code was sent.
            if (curTime > 1) {
                curTime -= 1;
                mForgetPwdGetCodeBtn.setText(curTime + "秒");
                mHandler.sendEmptyMessageDelayed(1, 1000);
            } else {
                // Resets to 60 so the next successful code request counts down the full range
                // again.
                curTime = 60;
                mForgetPwdGetCodeBtn.setEnabled(true);
                mForgetPwdGetCodeBtn.setText("获取验证码");
            }
        }
    };
    /**
     * Three parallel levels: options1Items[p] is a province, options2Items[p][c] is its city c,
     * and options3Items[p][c][d] is that city's district d. The picker and its callback rely on
     * these indices matching.
     */
    private ArrayList<GaincityBean.DataBean.ProvinceListBean> options1Items = new ArrayList<GaincityBean.DataBean.ProvinceListBean>();
    private ArrayList<ArrayList<GaincityBean.DataBean.ProvinceListBean.CityListBean>> options2Items
            = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<GaincityBean.DataBean.ProvinceListBean.CityListBean.DistrictListBean>>> options3Items
            = new ArrayList<>();
    /**
     * Empty until a region is picked in the city picker.
     */
    private String provinceId = "";
    private String cityId = "";
    private String townId = "";

    /**
     * Fetches the full province/city/district tree for the picker. Errors show only a network
     * error message and leave the lists empty.
     */
    private void gaincity() {

        HashMap<String, String> map = new HashMap<>();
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
                        UtilBox.showNetError(BindPhoneActivity.this);
                    }

                    @Override
                    public void onResponse(String response) {
                        System.out.println("省市区:" + response);
                        // A nonzero resultCode is ignored without a message, leaving the picker
                        // unusable for this activity's lifetime.
                        GaincityBean bean = new Gson().fromJson(response, GaincityBean.class);
                        if (bean.getResultCode() == 0) {
                            initJsonData(bean);
                        }
                    }
                });
    }

    /**
     * Builds the second and third picker levels from the province list. The loops run in the same
     * province and city order, which keeps the three lists index-aligned.
     */
    private void initJsonData(GaincityBean bean) {//解析数据

        //  获取json数据
        options1Items.addAll(bean.getData().getProvinceList());
        /**
         * 添加城市数据
         * 循环嵌套
         * */
        for (int i = 0; i < options1Items.size(); i++) {//遍历省份
            ArrayList<GaincityBean.DataBean.ProvinceListBean.CityListBean> CityList = new ArrayList<>();               //该省的城市列表（第二级）
            ArrayList<ArrayList<GaincityBean.DataBean.ProvinceListBean.CityListBean.DistrictListBean>> Province_AreaList = new ArrayList<>();    //该省的所有地区列表（第三极）
            // Each city is copied into a new bean holding just its id and name, because the
            // picker's second column only needs those two.
            for (int c = 0; c < options1Items.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                GaincityBean.DataBean.ProvinceListBean.CityListBean cityListBean = new GaincityBean.DataBean.ProvinceListBean.CityListBean();
                String CityName = options1Items.get(i).getCityList().get(c).getCity();
                String CityId = options1Items.get(i).getCityList().get(c).getCityId();
                cityListBean.setCityId(CityId);
                cityListBean.setCity(CityName);
                CityList.add(cityListBean);
                //该城市的所有地区列表
                ArrayList<GaincityBean.DataBean.ProvinceListBean.CityListBean.DistrictListBean> City_AreaList = new ArrayList<>();
                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (options1Items.get(i).getCityList().get(c).getDistrictList() == null
                        || options1Items.get(i).getCityList().get(c).getDistrictList().size() == 0) {
                    // Every city gets at least one district entry, even if it is a blank
                    // placeholder with an empty name and id. Without it, a city with no districts would
                    // leave an empty third column, and indexing options3Items in the picker
                    // callback would go out of range.
                    GaincityBean.DataBean.ProvinceListBean.CityListBean.DistrictListBean countyListBean
                            = new GaincityBean.DataBean.ProvinceListBean.CityListBean.DistrictListBean();
                    countyListBean.setDistrictId("");
                    countyListBean.setDistrict("");
                    City_AreaList.add(countyListBean);
                } else {
                    for (int d = 0; d < options1Items.get(i).getCityList().get(c).getDistrictList().size(); d++) {//该城市对应地区所有数据

                        String AreaName = options1Items.get(i).getCityList().get(c).getDistrictList().get(d).getDistrict();
                        String AreaId = options1Items.get(i).getCityList().get(c).getDistrictList().get(d).getDistrictId();
                        GaincityBean.DataBean.ProvinceListBean.CityListBean.DistrictListBean countyListBean
                                = new GaincityBean.DataBean.ProvinceListBean.CityListBean.DistrictListBean();
                        countyListBean.setDistrictId(AreaId);
                        countyListBean.setDistrict(AreaName);
                        City_AreaList.add(countyListBean);
                    }

                }
                // One district list per city, added in city order, so Province_AreaList[c] matches
                // CityList[c].
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据

            }
            // Both lists are added once per province, in the same order, so options2Items and
            // options3Items stay the same length as options1Items.
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }
    }

}
