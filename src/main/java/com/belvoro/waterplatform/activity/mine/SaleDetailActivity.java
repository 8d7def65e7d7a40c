/*
 * Shows a two-level sales list for the "type" passed in the launching intent. On start it posts
 * that type to the sales-detail endpoint and fills the top-level rows. Tapping a row with a
 * non-zero id fetches its subordinate rows and expands it while collapsing every other row.
 * Tapping a row with id 0, or any child row, opens PersonDetailActivity with the same type and the
 * tapped id. Both levels live in the one list the adapter renders: each row's downList holds its
 * children and its select flag marks the expanded row.
 */
package com.belvoro.waterplatform.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.activity.BaseActivity;
import com.belvoro.waterplatform.adapter.mine.SaleDetailAdapter;
import com.belvoro.waterplatform.bean.SaleDownBean;
import com.belvoro.waterplatform.bean.SaleNumDetailBean;
import com.belvoro.waterplatform.utils.MyUrl;
import com.belvoro.waterplatform.utils.OnItemClickListener2;
import com.belvoro.waterplatform.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 销售详情
 */
public class SaleDetailActivity extends BaseActivity {

    @BindView(R.id.rv_sale_detail_ll)
    RecyclerView mRvSaleDetailLl;
    /**
     * The adapter holds this same list object, so every change is made in place and followed by
     * notifyDataSetChanged().
     */
    private List<SaleNumDetailBean.DataBean.ListBean> list = new ArrayList<>();
    private SaleDetailAdapter mAdapter;

    @Override
    public int setBaseView() {
        return R.layout.activity_sale_detail;
    }

    @Override
    public String setTitleText() {
        return "销售详情";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        // The type extra is forwarded unchanged to both requests and to PersonDetailActivity.
        params.put("type", getIntent().getStringExtra("type"));
        OkHttpUtils.post().url(MyUrl.SALE_DETAIL).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.showNetError(mContext);
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response) {
                UtilBox.dismissDialog();
                Log.e("销售详情", "onResponse: " + response);
                SaleNumDetailBean bean = JSON.parseObject(response, SaleNumDetailBean.class);
                // With a non-zero result code the list and screen stay as they were and no message
                // is shown.
                if (bean.getResultCode() == 0) {
                    // Clearing and refilling, instead of assigning a new list, keeps the adapter
                    // pointing at the data it shows.
                    list.clear();
                    list.addAll(bean.getData().getList());
                    // Giving each row an empty child list means the later clear() and addAll()
                    // calls on getDownList() always have a list to work on.
                    for (SaleNumDetailBean.DataBean.ListBean listBean : list) {
                        // 第二级数据
                        listBean.setDownList(new ArrayList<>());
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initViews() {
        mAdapter = new SaleDetailAdapter(mContext, list);
        mRvSaleDetailLl.setAdapter(mAdapter);

        mAdapter.setOnItemClickListenter(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position1, int position2) {
                // position1 indexes the top-level list; position2 indexes the child list of that
                // row and only matters for the second-level button.
                switch (view.getId()) {
                    case R.id.btn_item_sale_detail_ll:
                        // A row with id 0 never expands; it opens the person details directly with
                        // id "0".
                        if (list.get(position1).getId() == 0) {
                            startActivity(new Intent(mContext, PersonDetailActivity.class)
                                    .putExtra("type", getIntent().getStringExtra("type")).putExtra("id", "0"));
                        } else {
                            // The tap toggles: an unselected row triggers a request, while a
                            // selected row collapses locally with no network call.
                            if (!list.get(position1).isSelect()) {
                                initDetail(position1);
                            } else {
                                list.get(position1).setSelect(false);
                                list.get(position1).getDownList().clear();
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                        break;
                    case R.id.btn_item_sale_detail_second_ll:
                        startActivity(new Intent(mContext, PersonDetailActivity.class)
                                .putExtra("type", getIntent().getStringExtra("type")).putExtra("id", list.get(position1).getDownList().get(position2).getId() + ""));
                        break;
                }
            }
        });
    }

    /**
     * Loads the children of the row at position1 and makes it the only expanded row. position1 is
     * captured when the request is sent and used again when the answer arrives.
     */
    private void initDetail(final int position1) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", getIntent().getStringExtra("type"));
        params.put("id", list.get(position1).getId() + "");
        OkHttpUtils.post().url(MyUrl.SALE_DOWN).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.showNetError(mContext);
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response) {
                UtilBox.dismissDialog();
                Log.e("销售下级", "onResponse: " + response);
                SaleDownBean bean = JSON.parseObject(response, SaleDownBean.class);
                if (bean.getResultCode() == 0) {
                    // Every row is collapsed before the tapped one is filled. For example, if row
                    // 2 is open and row 5 is tapped, row 2 loses its children and flag, and only
                    // row 5 ends up selected with the fetched children.
                    for (SaleNumDetailBean.DataBean.ListBean listBean : list) {
                        listBean.setSelect(false);
                        listBean.getDownList().clear();
                    }
                    list.get(position1).setSelect(true);
                    list.get(position1).getDownList().addAll(bean.getData().getList());

                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
