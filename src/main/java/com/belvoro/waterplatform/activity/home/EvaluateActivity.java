/*
 * Lists all reviews for one goods item in a pull-to-refresh RecyclerView, fetched page by page
 * from a server. The page field is the shared state: pull-down resets it to 1, pull-up increments
 * it, and both call initData, which posts goodsId, page and a fixed page size of 10. A response
 * with result code 0 replaces the list on page 1 and appends to it on later pages; the adapter
 * renders that same list object. Tapping a review picture splits that review's comma-separated
 * picture string and opens a full-size viewer.
 */
package com.belvoro.waterplatform.activity.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.activity.BaseActivity;
import com.belvoro.waterplatform.adapter.home.EvaluateAdapter;
import com.belvoro.waterplatform.bean.EvaluateBean;
import com.belvoro.waterplatform.utils.MyUrl;
import com.belvoro.waterplatform.utils.OnItemClickListener2;
import com.belvoro.waterplatform.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EvaluateActivity extends BaseActivity {
    @BindView(R.id.rv_evaluate)
    RecyclerView rvEvaluate;
    EvaluateAdapter evaluateAdapter;
    @BindView(R.id.activity_evaluate)
    RelativeLayout activityEvaluate;
    @BindView(R.id.refresh_evaluate)
    TwinklingRefreshLayout refreshEvaluate;
    @BindView(R.id.view_evaluate)
    View viewEvaluate;
    /**
     * Page number sent with the next request. It starts at 1 and never drops below 1, because
     * onError steps back only when it is above 1.
     */
    int page = 1;
    /**
     * The adapter is built over this very list, so clearing or appending here and then calling
     * notifyDataSetChanged is what updates the screen.
     */
    List<EvaluateBean.DataBean.EvaluateListBean> list = new ArrayList<>();
    /**
     * Scratch list handed to the picture viewer, refilled on each picture tap.
     */
    List<String> picList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        viewEvaluate.setEnabled(true);
        viewEvaluate.setFocusable(true);
        rvEvaluate.setFocusable(false);
        SinaRefreshView headerView = new SinaRefreshView(mContext);
        LoadingView footView = new LoadingView(mContext);
        refreshEvaluate.setHeaderView(headerView);
        refreshEvaluate.setBottomView(footView);
        evaluateAdapter = new EvaluateAdapter(mContext, list);
        rvEvaluate.setLayoutManager(new LinearLayoutManager(this));
        rvEvaluate.setAdapter(evaluateAdapter);
        evaluateAdapter.setOnItemClickListener2(new OnItemClickListener2() {
            // position indexes the review in list. picPosition is the picture index in that review
            // and is passed to the viewer.
            @Override
            public void onItemClick(View v, int position, int picPosition) {
                // Cleared first so pictures from a review tapped earlier do not stay in the viewer
                // list.
                picList.clear();
                // A review with no pictures does nothing. "a,b" becomes [a, b] and opens at
                // picPosition.
                if (!TextUtils.isEmpty(list.get(position).getEvaluatePic())) {
                    String[] strings = list.get(position).getEvaluatePic().split(",");
                    for (int i = 0; i < strings.length; i++) {
                        picList.add(strings[i]);
                    }
                    UtilBox.showBigPic(EvaluateActivity.this, picList, picPosition);
                }
            }
        });
        refreshEvaluate.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Resetting to 1 makes onResponse clear the list before adding, so a refresh
                // replaces rows rather than duplicating them.
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // For example, after two successful loads page is 2; pulling up makes it 3 and
                // requests the third page of 10 rows.
                page++;
                initData();
            }
        });
    }

    private void initData() {
        Map<String, String> maps = new HashMap<>();
        // getStringExtra yields null when the intent carries no goodsId, and that null is put into
        // the request parameters.
        maps.put("goodsId",getIntent().getStringExtra("goodsId"));
        maps.put("page", page + "");
        maps.put("rows", "10");
        // The request is tagged with this activity. Only the page value at the time of the reply
        // decides whether onResponse clears or appends.
        OkHttpUtils.post().url(MyUrl.allEvaluate).params(maps).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.showNetError(EvaluateActivity.this);
                // The failed page is asked for again by the next load-more.
                if (page > 1) {
                    page--;
                }
                // refreshEvaluate is null once the binding's unbind has run, and the reply can
                // arrive after that. Both finish calls are made because the request may have come
                // from either a refresh or a load-more.
                if (refreshEvaluate!=null){
                    refreshEvaluate.finishRefreshing();
                    refreshEvaluate.finishLoadmore();
                }
            }

            @Override
            public void onResponse(String response) {
                UtilBox.Log("全部评价" + response);
                EvaluateBean evaluateBean = new Gson().fromJson(response, EvaluateBean.class);
                if (evaluateBean.getResultCode() == 0) {
                    // Page 1 means a first load or a refresh, so older rows are dropped before the
                    // new ones are added.
                    if (page == 1){
                        list.clear();
                    }
                    list.addAll(evaluateBean.getData().getEvaluateList());
                    evaluateAdapter.notifyDataSetChanged();
                    if (refreshEvaluate!=null){
                        refreshEvaluate.finishRefreshing();
                        refreshEvaluate.finishLoadmore();
                    }
                }
            }
        });
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_evaluate;
    }

    @Override
    public String setTitleText() {
        return "全部评价";
    }
}
