/*
 * Lets the user create a delivery address or edit an existing one, then validates the form and
 * posts it to the address endpoint. On start it fetches the province, city and district tree once
 * and flattens it into three parallel lists that feed a cascading picker for the region field. The
 * detail field is either typed or filled from a map screen that returns through onActivityResult.
 * The text watchers and the commit handler both copy the view texts into the shared fields name,
 * phone, address and locationAddress, which updateInfor then reads. A successful save posts an
 * EventBus message and closes the screen.
 */
package com.belvoro.waterplatform.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.belvoro.waterplatform.activity.BaseActivity;
import com.belvoro.waterplatform.bean.AdsBean;
import com.belvoro.waterplatform.bean.GaincityBean;
import com.belvoro.waterplatform.bean.MessageEventBean;
import com.belvoro.waterplatform.bean.PersonInfoActivityBean;
import com.belvoro.waterplatform.utils.Loggers;
import com.belvoro.waterplatform.utils.MyUrl;
import com.belvoro.waterplatform.utils.SharedPreferenceUtil;
import com.belvoro.waterplatform.utils.ToastUtils;
import com.belvoro.waterplatform.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class AddAddressActivity extends BaseActivity {


    @BindView(R.id.add_address_username)
    EditText mAddAddressUsername;
    @BindView(R.id.add_address_phone)
    EditText mAddAddressPhone;
    @BindView(R.id.add_address_province)
    TextView mAddAddressProvince;
    @BindView(R.id.add_address_detail)
    TextView mAddAddressDetail;
    @BindView(R.id.activity_add_address)
    LinearLayout mActivityAddAddress;
    @BindView(R.id.commitDataBtn)
    TextView mCommitDataBtn;
    /**
     * 0 (the intent default) adds a new address and 1 edits one; the value is also sent to the
     * server as the type parameter.
     */
    private int type;
    /**
     * Detail text. Refreshed from the view by each watcher and again on commit, then joined with
     * the region into adsDetails.
     */
    private String locationAddress = "";
    /**
     * Stays empty for a new address; in edit mode it holds the id of the address being changed and
     * is sent as adsId.
     */
    private String adsId = "";
    /**
     * Region text picked in the cascading picker, read back from the province view.
     */
    private String address = "";
    private String name, phone;
    /**
     * Set from the edited address or from the map screen's result.
     */
    private String lat, lon;

    /**
     * Index-aligned with options2Items and options3Items: province i's cities are
     * options2Items.get(i), and the districts of its city c are options3Items.get(i).get(c). All
     * three stay empty until the region request succeeds.
     */
    private ArrayList<GaincityBean.DataBean.ProvinceListBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<GaincityBean.DataBean.ProvinceListBean.CityListBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<GaincityBean.DataBean.ProvinceListBean.CityListBean.DistrictListBean>>> options3Items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Watchers are attached before the edit-mode setText calls below, so prefilling the fields
        // also runs them and sets the button background.
        initState();
        type = getIntent().getIntExtra("type", 0);
        // Asynchronous; the region picker refuses to open until this response has filled
        // options1Items.
        gaincity();
        // Only name, phone and detail are prefilled in edit mode. The region view stays empty, so
        // commit keeps asking for a region until one is picked again.
        if (type == 1) {
            setTitle("编辑收货地址");
            // In edit mode (type == 1) the "address" extra must be present; a missing extra makes
            // addressBean null and the next line throws.
            AdsBean.DataBean.AsdListBean addressBean = (AdsBean.DataBean.AsdListBean) getIntent().getSerializableExtra("address");
            mAddAddressUsername.setText(addressBean.getName());
            mAddAddressPhone.setText(addressBean.getPhone());
            mAddAddressDetail.setText(addressBean.getAdsDetails());
            adsId = addressBean.getAdsId();
            lat = addressBean.getLat();
            lon = addressBean.getLon();
        }
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_add_address;
    }


    @Override
    public String setTitleText() {
        return "新增收货地址";
    }

    @OnClick({R.id.add_address_province, R.id.iv_dingwei,  R.id.commitDataBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_dingwei:
                // 293 is the request code that onActivityResult checks for.
                startActivityForResult(new Intent(mContext, MapAddressActivity.class), 293);
                break;
            case R.id.add_address_province:
                // Hides the soft keyboard so it does not cover the picker.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                // An empty list means the region request has not succeeded yet, because it is
                // still pending or has failed.
                if (options1Items.size() == 0) {
                    Toast.makeText(this, "网络状态不佳,请稍后", Toast.LENGTH_SHORT).show();
                    return;
                }
                OptionsPickerView pvOptions = new OptionsPickerView.Builder(
                        this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String region = options1Items.get(options1).getProvince()
                                + options2Items.get(options1).get(option2).getCity()
                                + options3Items.get(options1).get(option2).get(options3).getDistrict();

                        // The province view has no text watcher, so picking a region does not by
                        // itself update the commit button background.
                        mAddAddressProvince.setText(region);
                    }
                })
                        .setSubCalSize(15)
                        .setSubmitColor(ContextCompat.getColor(this, R.color.themeColor))
                        .setCancelColor(ContextCompat.getColor(this, R.color.textColor33))
                        .build();
                pvOptions.setPicker(options1Items, options2Items, options3Items);
                pvOptions.show();
                break;
            case R.id.commitDataBtn:
                // The views are re-read here instead of trusting the cached fields, since the
                // region view can change without any watcher firing.
                name = mAddAddressUsername.getText().toString();
                phone = mAddAddressPhone.getText().toString();
                address = mAddAddressProvince.getText().toString();
                locationAddress = mAddAddressDetail.getText().toString();
                // Checks run in this order and only the first failure is shown; updateInfor runs
                // only when every check passes.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast(this, "收货人不能为空");
                } else if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(this, "手机号不能为空");
                } else if (!UtilBox.isMobileNO(phone)) {
                    ToastUtils.showToast(this, "手机号格式不正确");
                } else if (TextUtils.isEmpty(address)) {
                    ToastUtils.showToast(this, "请选择地区");
                } else if (TextUtils.isEmpty(locationAddress)) {
                    ToastUtils.showToast(this, "请输入详细地址");
                } else {
                    updateInfor();
                }
                break;
        }
    }

    private void updateInfor() {
        HashMap<String, String> params = new HashMap<>();
        // adsId is sent even for a new address, where it is the empty initial value.
        params.put("userId", SharedPreferenceUtil.getStringData("userId"));
        params.put("adsId", adsId);
        params.put("type", type + "");
        params.put("name", name);
        params.put("phone", phone);
        // The region and the detail text are joined into one adsDetails value with no separator. An
        // edited address shows its stored adsDetails, region included, as the detail text, so the
        // region is not put in front again when the detail already starts with it.
        params.put("adsDetails", locationAddress.startsWith(address) ? locationAddress : address + locationAddress);
        Loggers.s("map", params.toString());
        // Posts the form to the add-or-edit endpoint; the server tells add from edit by the type
        // parameter.
        OkHttpUtils.post().url(MyUrl.addAndSetAds).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // On a network failure the form keeps its values, so the user can tap commit
                // again.
                UtilBox.showNetError(mContext);
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response) {
                UtilBox.dismissDialog();
                Loggers.s("新增编辑地址", response);
                PersonInfoActivityBean bean = JSON.parseObject(response, PersonInfoActivityBean.class);
                // resultCode 0 means success: an EventBus message is posted for subscribers to
                // refresh, the keyboard is hidden and this screen finishes. The server's msg is
                // shown as a toast whether or not the save succeeded.
                if (bean.getResultCode() == 0) {
                    EventBus.getDefault().post(new MessageEventBean("updateAddressManageActivity"));
                    UtilBox.hintKeyboard(AddAddressActivity.this);
                    finish();
                }
                ToastUtils.showToast(AddAddressActivity.this, bean.getMsg());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No data arrives when the map screen is left without a result, and the form then keeps
        // its current values.
        if (data == null) return;
        // Only result code 123 for request 293 is treated as a picked location.
        if (requestCode == 293 && resultCode == 123) {
            locationAddress = data.getStringExtra("locationAddress");
            lat = data.getStringExtra("lat");
            lon = data.getStringExtra("lon");
            // Setting the text fires the detail watcher, which re-reads every field and updates
            // the button background.
            mAddAddressDetail.setText(locationAddress);
        }
    }

    /**
     * Installs three identical watchers on the name, phone and detail views. Each one re-reads all
     * four view texts into the fields. It shows bg_recruit_btn_gray2 while any of them is empty
     * and bg_recruit_btn_gray once all are filled. The button stays clickable either way, because
     * commit runs its own validation.
     */
    public  void initState() {
        mAddAddressUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                name = mAddAddressUsername.getText().toString();
                phone = mAddAddressPhone.getText().toString();
                address = mAddAddressProvince.getText().toString();
                locationAddress = mAddAddressDetail.getText().toString();
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(locationAddress) || TextUtils.isEmpty(address)) {
                    mCommitDataBtn.setBackground(getResources().getDrawable(R.drawable.bg_recruit_btn_gray2));
                } else {
                    mCommitDataBtn.setBackground(getResources().getDrawable(R.drawable.bg_recruit_btn_gray));
                }
            }
        });
        mAddAddressPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                name = mAddAddressUsername.getText().toString();
                phone = mAddAddressPhone.getText().toString();
                address = mAddAddressProvince.getText().toString();
                locationAddress = mAddAddressDetail.getText().toString();
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(locationAddress) || TextUtils.isEmpty(address)) {
                    mCommitDataBtn.setBackground(getResources().getDrawable(R.drawable.bg_recruit_btn_gray2));
                } else {
                    mCommitDataBtn.setBackground(getResources().getDrawable(R.drawable.bg_recruit_btn_gray));
                }
            }
        });
        mAddAddressDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                name = mAddAddressUsername.getText().toString();
                phone = mAddAddressPhone.getText().toString();
                address = mAddAddressProvince.getText().toString();
                locationAddress = mAddAddressDetail.getText().toString();
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(locationAddress) || TextUtils.isEmpty(address)) {
                    mCommitDataBtn.setBackground(getResources().getDrawable(R.drawable.bg_recruit_btn_gray2));
                } else {
                    mCommitDataBtn.setBackground(getResources().getDrawable(R.drawable.bg_recruit_btn_gray));
                }
            }
        });
    }

    /**
     * 获取省市区三级
     */
    private void gaincity() {

        HashMap<String, String> map = new HashMap<>();
        map.put("", "");
        OkHttpUtils.post().url(MyUrl.getProAddressList)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // After a failure the option lists stay empty, so the region picker keeps
                        // showing its waiting toast.
                        UtilBox.showNetError(AddAddressActivity.this);
                        Log.e("省市区", "onError: " + e.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e("省市区", "onResponse: " + response);
                        GaincityBean bean = new Gson().fromJson(response, GaincityBean.class);
                        // Any non-zero resultCode leaves the lists empty in the same way as a
                        // network error.
                        if (bean.getResultCode() == 0) {
                            initJsonData(bean);
                        }

                    }
                });
    }

    /**
     * Appends rather than replaces, so it relies on being called once, which gaincity's single
     * call from onCreate provides. For each province it copies each city's id and name into a new
     * bean and builds that city's district list. For example, a province with city A (districts x,
     * y) and city B (no districts) yields the options2Items entry [A, B] and the options3Items
     * entry [[x, y], [placeholder]].
     */
    private void initJsonData(GaincityBean bean) {
        options1Items.addAll(bean.getData().getProvinceList());
        for (int i = 0; i < options1Items.size(); i++) {
            ArrayList<GaincityBean.DataBean.ProvinceListBean.CityListBean> CityList = new ArrayList<>();
            ArrayList<ArrayList<GaincityBean.DataBean.ProvinceListBean.CityListBean.DistrictListBean>> Province_AreaList = new ArrayList<>();
            //遍历省份下城市
            for (int c = 0; c < options1Items.get(i).getCityList().size(); c++) {
                GaincityBean.DataBean.ProvinceListBean.CityListBean cityListBean = new GaincityBean.DataBean.ProvinceListBean.CityListBean();
                String CityName = options1Items.get(i).getCityList().get(c).getCity();
                String CityId = options1Items.get(i).getCityList().get(c).getCityId();
                cityListBean.setCityId(CityId);
                cityListBean.setCity(CityName);
                CityList.add(cityListBean);
                //该城市的所有地区列表    遍历区县列表下
                ArrayList<GaincityBean.DataBean.ProvinceListBean.CityListBean.DistrictListBean> City_AreaList = new ArrayList<>();
                /*添加地区数据*/
                if (options1Items.get(i).getCityList().get(c).getDistrictList() == null || options1Items.get(i).getCityList().get(c).getDistrictList().size() == 0)  //该城市对应地区所有数据
                {
                    GaincityBean.DataBean.ProvinceListBean.CityListBean.DistrictListBean countyListBean = new GaincityBean.DataBean.ProvinceListBean.CityListBean.DistrictListBean();
                    countyListBean.setDistrict("");
                    City_AreaList.add(countyListBean);
                } else {
                    for (int d = 0; d < options1Items.get(i).getCityList().get(c).getDistrictList().size(); d++) {
                        String AreaName = options1Items.get(i).getCityList().get(c).getDistrictList().get(d).getDistrict();
                        String AreaId = options1Items.get(i).getCityList().get(c).getDistrictList().get(d).getDistrictId();
                        GaincityBean.DataBean.ProvinceListBean.CityListBean.DistrictListBean countyListBean = new GaincityBean.DataBean.ProvinceListBean.CityListBean.DistrictListBean();
                        countyListBean.setDistrictId(AreaId);
                        countyListBean.setDistrict(AreaName);
                        City_AreaList.add(countyListBean);
                    }
                }
                // District lists are added in city order, so index c here matches index c in
                // CityList.
                Province_AreaList.add(City_AreaList);
            }
            // Both lists are added once per province in the same loop pass, which keeps index i
            // aligned with options1Items.
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }
    }

}
