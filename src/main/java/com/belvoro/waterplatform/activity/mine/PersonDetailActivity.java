/*
 * Loads a list of entries for the type and id passed in the intent and shows them in a
 * RecyclerView. onCreate binds the view, then attaches an adapter over a list both of them share,
 * and then posts the request. A successful reply replaces the list's contents in place and tells
 * the adapter to redraw.
 */
package com.belvoro.waterplatform.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.activity.BaseActivity;
import com.belvoro.waterplatform.adapter.mine.PersonDetailAdapter;
import com.belvoro.waterplatform.bean.SaleDownDetailBean;
import com.belvoro.waterplatform.utils.MyUrl;
import com.belvoro.waterplatform.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PersonDetailActivity extends BaseActivity {

    @BindView(R.id.rv_person_detail_list)
    RecyclerView mRvPersonDetailList;
    private PersonDetailAdapter mAdapter;
    /**
     * The adapter holds this same instance, so the list is refilled in place and never replaced.
     */
    private List<SaleDownDetailBean.DataBean.ListBean> list = new ArrayList<>();

    @Override
    public int setBaseView() {
        return R.layout.activity_person_detail;
    }

    @Override
    public String setTitleText() {
        return "人员详情";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // initViews must run first so that mAdapter exists before any reply reaches onResponse.
        initViews();
        initData();
    }

    private void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", getIntent().getStringExtra("type"));
        map.put("id", getIntent().getStringExtra("id"));

        OkHttpUtils.post().url(MyUrl.SALE_DOWN_DETAIL)
                .params(map)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // On failure the list keeps whatever it showed, and only the network error is
                // reported.
                UtilBox.showNetError(mContext);
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response) {
                UtilBox.dismissDialog();
                Log.e("业务员下级", "onResponse: " + response);
                SaleDownDetailBean saleDownDetailBean = JSON.parseObject(response, SaleDownDetailBean.class);
                // A non-zero result code leaves the current list as it is. On success the old
                // entries are cleared first, so a repeated load does not duplicate items.
                if (saleDownDetailBean.getResultCode() == 0) {
                    list.clear();
                    list.addAll(saleDownDetailBean.getData().getList());
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initViews() {
        mAdapter = new PersonDetailAdapter(mContext, list);
        mRvPersonDetailList.setAdapter(mAdapter);
    }
}
