/*
 * Runs the account registration screen. On creation it requests the province, city and district
 * tree from the server and flattens it into three index-aligned lists that feed a linked picker.
 * Four mutually exclusive identity selectors decide the identity code sent with the form. The code
 * button requests an SMS code and starts a one-second Handler countdown. The submit button checks
 * the fields in a fixed order, then posts the registration; on success, identities 4 and 5 open
 * the card purchase screen before the activity finishes.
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
import com.belvoro.waterplatform.activity.mine.CardBuyActivity;
import com.belvoro.waterplatform.bean.BaseBean;
import com.belvoro.waterplatform.bean.GaincityBean;
import com.belvoro.waterplatform.bean.RegisterBean;
import com.belvoro.waterplatform.utils.MyUrl;
import com.belvoro.waterplatform.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The views are bound by ButterKnife in onCreate, so none of the fields below may be used before
 * that call.
 */
public class RegisterActivity extends BaseActivity {


    @BindView(R.id.register_selector_iv1)
    ImageView mRegisterSelectorIv1;
    @BindView(R.id.register_selector_ll1)
    LinearLayout mRegisterSelectorLl1;
    @BindView(R.id.register_selector_iv2)
    ImageView mRegisterSelectorIv2;
    @BindView(R.id.register_selector_ll2)
    LinearLayout mRegisterSelectorLl2;
    @BindView(R.id.register_selector_iv3)
    ImageView mRegisterSelectorIv3;
    @BindView(R.id.register_selector_ll3)
    LinearLayout mRegisterSelectorLl3;
    @BindView(R.id.register_selector_iv4)
    ImageView mRegisterSelectorIv4;
    @BindView(R.id.register_selector_ll4)
    LinearLayout mRegisterSelectorLl4;
    @BindView(R.id.forget_pwd_phone_et)
    EditText mForgetPwdPhoneEt;
    @BindView(R.id.forget_pwd_code_et)
    EditText mForgetPwdCodeEt;
    @BindView(R.id.forget_pwd_get_code_btn)
    TextView mForgetPwdGetCodeBtn;
    @BindView(R.id.forget_pwd_pwd_et)
    EditText mForgetPwdPwdEt;
    @BindView(R.id.forget_pwd_again_et)
    EditText mForgetPwdAgainEt;
    @BindView(R.id.forget_pwd_real_name_et)
    EditText mForgetPwdRealNameEt;
    @BindView(R.id.forget_pwd_sure_btn)
    TextView mForgetPwdSureBtn;
    @BindView(R.id.registerAgreeBtn)
    ImageView mRegisterAgreeBtn;
    @BindView(R.id.registerTipBtn)
    TextView mRegisterTipBtn;
    @BindView(R.id.register_invite_code_et)
    EditText mRegisterInviteCodeEt;
    @BindView(R.id.register_city_tv)
    TextView register_city_tv;
    /**
     * Set only in the submit branch, just before the request is sent. The response callback reads
     * it again, so it holds the identity of the last submitted form.
     */
    private int identity;
    /**
     * Seconds left in the code countdown. 60 is its resting value, and the Handler restores it
     * when the countdown ends.
     */
    private int curTime = 60;
    /**
     * Each message lowers curTime and schedules the next message one second later. Starting at 60,
     * the first message shows 59秒 and the 59th shows 1秒. The next one finds curTime at 1, resets
     * it to 60 and re-enables the button, about 59 seconds after the first.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (curTime > 1) {
                curTime--;
                mForgetPwdGetCodeBtn.setText(curTime + "秒");
                // The message reschedules itself, so one sendEmptyMessage call is enough to drive
                // the whole countdown.
                mHandler.sendEmptyMessageDelayed(1, 1000);
            } else {
                curTime = 60;
                mForgetPwdGetCodeBtn.setEnabled(true);
                mForgetPwdGetCodeBtn.setText("获取验证码");
            }
        }
    };
    /**
     * Passed as the "type" extra to AboutUsActivity. It is recomputed from the selectors on every
     * tap of the tip button.
     */
    private String tipType = "1";
    /**
     * provinceId, cityId and townId are written only by the picker's select callback and stay
     * empty strings until the user picks a place.
     */
    private String provinceId = "";
    private String cityId = "";
    private String townId = "";
    /**
     * These three lists are index-aligned. options2Items.get(i) holds the cities of province i,
     * and options3Items.get(i).get(c) holds the districts of city c in that province. initJsonData
     * fills them.
     */
    private ArrayList<GaincityBean.DataBean.ProvinceListBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<GaincityBean.DataBean.ProvinceListBean.CityListBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<GaincityBean.DataBean.ProvinceListBean.CityListBean.DistrictListBean>>>
            options3Items = new ArrayList<>();
    @Override
    public int setBaseView() {
        return R.layout.activity_register;
    }
    @Override
    public String setTitleText() {
        return "注册";
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any view access, including the setSelected call below.
        ButterKnife.bind(this);
        // Selector 4 is selected by default, so a user who never taps a selector registers with
        // identity 1.
        mRegisterSelectorLl4.setSelected(true);
        // Asynchronous. Until its response has been parsed, the city picker refuses to open.
        gaincity();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending countdown messages, so the Handler stops updating the button once the
        // activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }
    @OnClick({R.id.forget_pwd_sure_btn, R.id.forget_pwd_get_code_btn, R.id.registerTipBtn, R.id.registerAgreeBtn, R.id
            .register_selector_ll1, R.id.register_selector_ll2, R.id.register_selector_ll3, R.id.register_selector_ll4,R.id.register_city_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_selector_ll1:
                // clearSelectors clears all four selectors first, so the toggle that follows always ends
                // selected. At most one identity is selected at any time.
                clearSelectors();
                // The selector state lives on the ImageView for selectors 1 to 3. The submit and
                // tip branches read it from the same views.
                mRegisterSelectorIv1.setSelected(!mRegisterSelectorIv1.isSelected());
                break;
            case R.id.register_selector_ll2:
                clearSelectors();
                mRegisterSelectorIv2.setSelected(!mRegisterSelectorIv2.isSelected());
                break;
            case R.id.register_selector_ll3:
                clearSelectors();
                mRegisterSelectorIv3.setSelected(!mRegisterSelectorIv3.isSelected());
                break;
            case R.id.forget_pwd_get_code_btn:
                // The empty check comes before the format check, so a blank field gets its own
                // message.
                if (TextUtils.isEmpty(mForgetPwdPhoneEt.getText().toString().trim())) {
                    Toast.makeText(mContext, "手机号不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!UtilBox.isMobileNO(mForgetPwdPhoneEt.getText().toString().trim())) {
                    Toast.makeText(mContext, "手机号格式不正确", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Disabled so repeated taps cannot send several requests. It is re-enabled on a
                // network error, on a non-zero result code, or when the countdown ends.
                mForgetPwdGetCodeBtn.setEnabled(false);
                HashMap<String, String> params = new HashMap<>();
                params.put("phoneNumber", mForgetPwdPhoneEt.getText().toString().trim());
                params.put("type", "1");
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
                        // The message from the server is shown whatever the outcome. Only a result
                        // code of 0 starts the countdown.
                        BaseBean bean = JSON.parseObject(response, BaseBean.class);
                        Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        if (bean.getResultCode() == 0) {
                            // Sent with no delay, so the button text changes to 59秒 at once.
                            mHandler.sendEmptyMessage(1);
                        } else {
                            mForgetPwdGetCodeBtn.setEnabled(true);
                        }
                    }
                });
                break;
            case R.id.register_city_tv:
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard from the decor view's window before the picker is shown.
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                OptionsPickerView pvOptions;

                // The lists stay empty if the gaincity request failed or returned a non-zero code.
                // gaincity is called only from onCreate, so in that case the picker never opens on
                // this screen.
                if (options1Items.size() == 0) {
                    Toast.makeText(this,"网络状态不佳,请稍后",Toast.LENGTH_SHORT).show();
                    return;
                }

                pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String tx = options1Items.get(options1).getProvince()
                                + options2Items.get(options1).get(option2).getCity()
                                + options3Items.get(options1).get(option2).get(options3).getDistrict();
                        // The three names are joined with no separator. For a city with no
                        // districts, the third level is the empty placeholder, so the text is just
                        // province plus city, and townId becomes an empty string.
                        register_city_tv.setText(tx);
                        // Appending "" turns the ID into a String for the request map, whatever
                        // type the getter returns.
                        provinceId = options1Items.get(options1).getProvinceId()+"";
                        cityId = options2Items.get(options1).get(option2).getCityId()+"";
                        townId = options3Items.get(options1).get(option2).get(options3).getDistrictId()+"";
                    }
                })
                        .setSubCalSize(15)
                        .setSubmitColor(ContextCompat.getColor(this,R.color.themeColor))//确定按钮文字颜色
                        .setCancelColor(ContextCompat.getColor(this,R.color.textColor33))//取消按钮文字颜色
                        .build();
                // The three lists must share indices for the second and third wheels to follow the
                // first one.
                pvOptions.setPicker(options1Items, options2Items, options3Items);
                pvOptions.show();
                break;
            case R.id.registerAgreeBtn:
                // The submit branch checks this selected state before it sends the request.
                mRegisterAgreeBtn.setSelected(!mRegisterAgreeBtn.isSelected());
                break;
            case R.id.registerTipBtn:
                // Selector 1 maps to "4" and selector 2 to "5". Selectors 3 and 4 both fall
                // through to "1".
                if (mRegisterSelectorIv1.isSelected()){
                    tipType = "4";
                }else if (mRegisterSelectorIv2.isSelected()) {
                    tipType = "5";
                }else {
                    tipType = "1";
                }
                startActivity(new Intent(mContext, AboutUsActivity.class)
                        .putExtra("type",tipType)
                );
                break;
            case R.id.forget_pwd_sure_btn:
                // The identity maps to the shenfen value: selectors 1, 2, 3 and 4 give 4, 5, 6 and
                // 1. The order of the checks matters only if more than one is selected, which
                // clearSelectors prevents.
                if (mRegisterSelectorIv1.isSelected()) {
                    identity = 4;
                } else if (mRegisterSelectorIv2.isSelected()) {
                    identity = 5;
                } else if (mRegisterSelectorIv3.isSelected()) {
                    identity = 6;
                }  else if (mRegisterSelectorLl4.isSelected()) {
                    identity = 1;
                }else {
                    Toast.makeText(mContext, "请选择注册身份", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Each failed check shows one toast and returns, so a tap reports at most one
                // problem, in this order.
                if (TextUtils.isEmpty(mForgetPwdPhoneEt.getText().toString().trim())) {
                    Toast.makeText(mContext, "手机号不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!UtilBox.isMobileNO(mForgetPwdPhoneEt.getText().toString().trim())) {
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
                // The label is set only by the picker callback, so this check also stands in for
                // the province, city and district IDs being chosen.
                if (TextUtils.isEmpty(register_city_tv.getText().toString().trim())) {
                    Toast.makeText(mContext, "请选择省市区", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(mForgetPwdRealNameEt.getText().toString().trim())) {
                    Toast.makeText(mContext, "请输入真实姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!mRegisterAgreeBtn.isSelected()) {
                    Toast.makeText(mContext, "请阅读并同意《水平台注册协议》", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Blocks a second submit while the request is in flight. Both callbacks re-enable
                // it.
                mForgetPwdSureBtn.setEnabled(false);
                HashMap<String, String> paramsReg = new HashMap<>();
                paramsReg.put("phoneNumber", mForgetPwdPhoneEt.getText().toString().trim());
                paramsReg.put("validateCode", mForgetPwdCodeEt.getText().toString().trim());
                paramsReg.put("passWord", mForgetPwdPwdEt.getText().toString().trim());
                // The invite code is sent even when it is blank, as a trimmed empty string.
                paramsReg.put("code", mRegisterInviteCodeEt.getText().toString().trim());
                paramsReg.put("shenfen", identity+"");
                paramsReg.put("provinceId", provinceId+"");
                paramsReg.put("cityId", cityId+"");
                paramsReg.put("districtId", townId+"");
                paramsReg.put("realname", mForgetPwdRealNameEt.getText().toString().trim());
                OkHttpUtils.post().url(MyUrl.REGISTER).params(paramsReg).build().execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.showNetError(mContext);
                        UtilBox.dismissDialog();
                        mForgetPwdSureBtn.setEnabled(true);
                    }

                    @Override
                    public void onResponse(String response) {
                        // Re-enabled before parsing, so the user can submit again after a non-zero
                        // result code.
                        mForgetPwdSureBtn.setEnabled(true);
                        UtilBox.dismissDialog();
                        Log.e("注册", "onResponse: " + response);
                        // getData is read only in the identity 4 and 5 branches below, to get the
                        // order ID.
                        RegisterBean bean = JSON.parseObject(response, RegisterBean.class);
                        Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        if (bean.getResultCode() == 0) {
                            // Identities 4 and 5 both open CardBuyActivity with card type "4",
                            // amount 158.0 and the returned order ID. The two branches differ only
                            // in the "from" extra, which carries the identity.
                            if (identity == 4) {
                                startActivity(new Intent(mContext, CardBuyActivity.class)
                                        .putExtra("cardType", "4")
                                        .putExtra("money", 158.0)
                                        .putExtra("orderId", bean.getData().getOrderId())
                                        .putExtra("from", 4));
                            }
                            if (identity == 5) {
                                startActivity(new Intent(mContext, CardBuyActivity.class)
                                        .putExtra("cardType", "4")
                                        .putExtra("money", 158.0)
                                        .putExtra("orderId", bean.getData().getOrderId())
                                        .putExtra("from", 5));
                            }
                            // Runs for every successful registration, so identities 6 and 1 simply
                            // close the screen. For 4 and 5, the card purchase screen started
                            // above is still shown.
                            finish();
                        }
                    }
                });
                break;
            case R.id.register_selector_ll4:
                clearSelectors();
                mRegisterSelectorLl4.setSelected(!mRegisterSelectorLl4.isSelected());
                break;
        }
    }
    /**
     * 设置图片状态
     */
    private void clearSelectors() {
        // Clears all four selectors, so the click branch that follows leaves exactly one selected.
        // Selector 4 is cleared on its LinearLayout, where its state is kept.
        mRegisterSelectorIv1.setSelected(false);
        mRegisterSelectorIv2.setSelected(false);
        mRegisterSelectorIv3.setSelected(false);
        mRegisterSelectorLl4.setSelected(false);
    }
    //获取省市区
    private void gaincity() {
        HashMap<String, String> map = new HashMap<>();
        map.put("", "");
        // The request is tagged with this activity.
        OkHttpUtils.post().url(MyUrl.getProAddressList).params(map).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.showNetError(RegisterActivity.this);

                System.out.println("省市区:" + e.toString());
            }

            @Override
            public void onResponse(String response) {
                System.out.println("省市区:" + response);

                GaincityBean bean = new Gson().fromJson(response, GaincityBean.class);
                // Only a result code of 0 fills the picker lists. Any other code leaves them
                // empty, and the picker then shows its network toast.
                if (bean.getResultCode() == 0) {

                    initJsonData(bean);

                }
            }
        });
    }

    /**
     * 解析数据
     * 三级集合下标务必一致，这样才能建立省市区的联动效果
     *
     * @param gaincityBean 原始数据
     */
    private void initJsonData(GaincityBean gaincityBean) {
        // addAll appends to the list and does not replace it. That is fine here because gaincity,
        // the only caller, runs once per onCreate.
        options1Items.addAll(gaincityBean.getData().getProvinceList());
        for (int i = 0; i < options1Items.size(); i++) {//遍历所有省份 最外层for循环
            /*添加地级市*/
            ArrayList<GaincityBean.DataBean.ProvinceListBean.CityListBean> CityList = new ArrayList<>();//该省的城市列表（第二级）
            /*添加区县*/
            ArrayList<ArrayList<GaincityBean.DataBean.ProvinceListBean.CityListBean.DistrictListBean>>
                    Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）
            // Each city is copied into a new bean that carries only its ID and name. The district
            // data goes into the third-level lists instead.
            for (int c = 0; c < options1Items.get(i).getCityList().size(); c++) {//遍历该省份的所有城市 第二层for循环
                /*城市名称*/
                GaincityBean.DataBean.ProvinceListBean.CityListBean cityListBean = new GaincityBean.DataBean.ProvinceListBean.CityListBean();
                String CityName = options1Items.get(i).getCityList().get(c).getCity();
                String CityId = options1Items.get(i).getCityList().get(c).getCityId();
                cityListBean.setCityId(CityId);
                cityListBean.setCity(CityName);
                CityList.add(cityListBean);
                ArrayList<GaincityBean.DataBean.ProvinceListBean.CityListBean.DistrictListBean>
                        City_AreaList = new ArrayList<>();//该城市的所有地区列表
                /*添加城市所有地区的数据*/
                if (options1Items.get(i).getCityList().get(c).getDistrictList() == null || options1Items.get(i).getCityList().get(c).getDistrictList().size() == 0) {//很多城市无第三级，为了与第二级数据位置对应，添加一个空数据占位
                    // A city without districts still gets one entry with an empty ID and name. Its
                    // picker column then shows a single blank row, and selecting it sends an empty
                    // districtId.
                    GaincityBean.DataBean.ProvinceListBean.CityListBean.DistrictListBean countyListBean = new GaincityBean.DataBean.ProvinceListBean.CityListBean.DistrictListBean();
                    countyListBean.setDistrictId("");
                    countyListBean.setDistrict("");
                    City_AreaList.add(countyListBean);
                } else {//第三级数据不为空
                    for (int d = 0; d < options1Items.get(i).getCityList().get(c).getDistrictList().size(); d++) {//该城市对应地区所有数据 第三层for循环
                        String AreaName = options1Items.get(i).getCityList().get(c).getDistrictList().get(d).getDistrict();
                        String AreaId = options1Items.get(i).getCityList().get(c).getDistrictList().get(d).getDistrictId();
                        GaincityBean.DataBean.ProvinceListBean.CityListBean.DistrictListBean countyListBean = new GaincityBean.DataBean.ProvinceListBean.CityListBean.DistrictListBean();
                        countyListBean.setDistrictId(AreaId);
                        countyListBean.setDistrict(AreaName);
                        City_AreaList.add(countyListBean);
                    }
                }
                // One district list is added per city, so options3Items.get(i).size() always
                // equals options2Items.get(i).size().
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            /*添加城市数据*/
            options2Items.add(CityList);
            /*添加地区数据*/
            options3Items.add(Province_AreaList);
        }
    }
}
