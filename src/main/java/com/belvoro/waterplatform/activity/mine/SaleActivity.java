/*
 * Shows four sales counts on the sales screen and opens the detail list for whichever count is
 * tapped. onCreate binds the views and then calls initData, which posts to SALE_NUM and, when the
 * result code is 0, writes the four numbers into the bound text views. Each of the four rows
 * starts SaleDetailActivity with a type extra from "1" to "4", matching the order of the counts.
 */
package com.belvoro.waterplatform.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.activity.BaseActivity;
import com.belvoro.waterplatform.bean.SaleNumBean;
import com.belvoro.waterplatform.utils.MyUrl;
import com.belvoro.waterplatform.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

/**
 * 销售数量统计
 */
public class SaleActivity extends BaseActivity {


    @BindView(R.id.tv_sale_add_type1)
    TextView mTvSaleAddType1;
    @BindView(R.id.btn_sale_add_type1)
    LinearLayout mBtnSaleAddType1;
    @BindView(R.id.tv_sale_add_type2)
    TextView mTvSaleAddType2;
    @BindView(R.id.btn_sale_add_type2)
    LinearLayout mBtnSaleAddType2;
    @BindView(R.id.tv_sale_add_type3)
    TextView mTvSaleAddType3;
    @BindView(R.id.btn_sale_add_type3)
    LinearLayout mBtnSaleAddType3;
    @BindView(R.id.tv_sale_add_type4)
    TextView mTvSaleAddType4;
    @BindView(R.id.btn_sale_add_type4)
    LinearLayout mBtnSaleAddType4;

    @Override
    public int setBaseView() {
        return R.layout.activity_sale;
    }

    @Override
    public String setTitleText() {
        return "销售";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * The counts are fetched once when the screen is created and are not reloaded when it returns
     * to the front.
     */
    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("", "");
        OkHttpUtils
                .post()
                .url(MyUrl.SALE_NUM)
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
                        Log.e("销售数量", "onResponse: " + response);
                        SaleNumBean bean = JSON.parseObject(response, SaleNumBean.class);
                        // Only a result code of 0 fills the views; any other code leaves them
                        // unchanged and shows nothing.
                        if (bean.getResultCode() == 0) {
                            SaleNumBean.DataBean data = bean.getData();
                            // Concatenating with "" passes a String to setText, so a numeric count
                            // is shown as text rather than being taken as a string resource id.
                            mTvSaleAddType1.setText("" + data.getXinzengchuangke());
                            mTvSaleAddType2.setText("" + data.getXinzenghehuoren());
                            mTvSaleAddType3.setText("" + data.getChuangke());
                            mTvSaleAddType4.setText("" + data.getHehuoren());
                        }
                    }
                });
    }

    /**
     * Row N, for N from 1 to 4, sends type "N", so the count shown in a row and the detail it
     * opens use the same number.
     */
    @OnClick({R.id.btn_sale_add_type1, R.id.btn_sale_add_type2, R.id.btn_sale_add_type3, R.id.btn_sale_add_type4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sale_add_type1://新增创客
                startActivity(new Intent(mContext, SaleDetailActivity.class).putExtra("type", "1"));
                break;
            case R.id.btn_sale_add_type2://新增合伙人
                startActivity(new Intent(mContext, SaleDetailActivity.class).putExtra("type", "2"));
                break;
            case R.id.btn_sale_add_type3://创客
                startActivity(new Intent(mContext, SaleDetailActivity.class).putExtra("type", "3"));
                break;
            case R.id.btn_sale_add_type4://合伙人
                startActivity(new Intent(mContext, SaleDetailActivity.class).putExtra("type", "4"));
                break;
        }
    }
}
