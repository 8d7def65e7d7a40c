/*
 * Shows the user's card purchase records in a paged pull-to-refresh list. initView sets up the
 * refresh header and footer, the list and its adapter, and a listener that resets or raises page
 * before calling initData. initData posts userId, page and a page size of 10. On success it
 * replaces the rows when page is 1 and appends them otherwise. The list is shared with the adapter
 * and changed in place, and the refresh indicators are finished after each success, error or
 * non-zero result.
 */
package com.belvoro.waterplatform.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.belvoro.waterplatform.adapter.mine.BuyRecordAdapter;
import com.belvoro.waterplatform.bean.RecordBean;
import com.belvoro.waterplatform.utils.MyUrl;
import com.belvoro.waterplatform.utils.SharedPreferenceUtil;
import com.belvoro.waterplatform.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuyRecordActivity extends BaseActivity {


    @BindView(R.id.llayout_buyRecord_title)
    LinearLayout llayoutBuyRecordTitle;
    @BindView(R.id.view_buyRecord)
    View viewBuyRecord;
    @BindView(R.id.rv_buyRecord)
    RecyclerView rvBuyRecord;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.iv_buyRecord_noData)
    ImageView ivBuyRecordNoData;
    @BindView(R.id.activity_buy_record)
    RelativeLayout activityBuyRecord;


    /**
     * This is the same instance handed to the adapter in initView. It is cleared and refilled in
     * place, never replaced, so the adapter keeps seeing current rows.
     */
    List<RecordBean.DataBean.CardListBean> list;
    BuyRecordAdapter buyRecordAdapter;
    /**
     * Page number starts at 1, is reset to 1 on refresh and is raised by one on load-more; a
     * failed load-more lowers it again.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();//控件初始化
        initData();//网络数据初始化
    }

    private void initView() {

        //刷新控件初始化
        SinaRefreshView sinaRefreshView = new SinaRefreshView(mContext);
        LoadingView loadingView = new LoadingView(mContext);

        refresh.setHeaderView(sinaRefreshView);     //设置头部刷新样式
        refresh.setBottomView(loadingView);         //设置底部刷新样式

        list = new ArrayList<>();
        buyRecordAdapter = new BuyRecordAdapter(mContext, list);
        rvBuyRecord.setLayoutManager(new LinearLayoutManager(this));
        rvBuyRecord.setAdapter(buyRecordAdapter);

        //刷新监听
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A refresh starts over at page 1, which also makes the next successful answer
                // clear the old rows before adding new ones.
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // page is raised before the request; initData lowers it again if the request fails.
                page++;
                initData();
            }
        });


    }

    //网络数据初始化
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        map.put("page", page + "");
        map.put("rows", "10");
        // The request is tagged with this activity. Its answer is handled in the callbacks below,
        // which update page, the list and the views.
        OkHttpUtils.post().url(MyUrl.yesrCardReord).params(map).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.showNetError(BuyRecordActivity.this);
                // A failed load-more gives its page back, so the next pull asks for it again.
                if (page > 1) {
                    page--;
                }
                // refresh is checked because the binding's unbind sets it to null. Without the
                // check, an answer arriving after unbind would fail on the cleared field.
                if (refresh != null) {
                    refresh.finishRefreshing();
                    refresh.finishLoadmore();
                }
            }

            @Override
            public void onResponse(String response) {
                UtilBox.Log("卡记录"+response);
                RecordBean bean = new Gson().fromJson(response, RecordBean.class);
                // With a non-zero result code the rows stay as they were; the page is given back
                // and the indicators finished as for a failed request.
                if (bean.getResultCode() == 0) {
                    // Example: on a refresh page is 1, so old rows are dropped and the new ones
                    // take their place. On a load-more of page 2, the new rows are appended after
                    // the first ten.
                    if (page == 1) {
                        list.clear();
                    }

                    list.addAll(bean.getData().getCardList());
                    buyRecordAdapter.notifyDataSetChanged();
                    if (refresh != null) {
                        refresh.finishRefreshing();
                        refresh.finishLoadmore();
                    }
                    // The empty image shows only when the list is still empty after the merge, for
                    // example after a refresh that returns no rows. A load-more that returns
                    // nothing keeps the earlier rows visible.
                    if (list.size() <= 0) {
                        ivBuyRecordNoData.setVisibility(View.VISIBLE);
                        rvBuyRecord.setVisibility(View.GONE);
                    } else {
                        ivBuyRecordNoData.setVisibility(View.GONE);
                        rvBuyRecord.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (page > 1) {
                        page--;
                    }
                    if (refresh != null) {
                        refresh.finishRefreshing();
                        refresh.finishLoadmore();
                    }
                }
            }
        });
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_buy_record;
    }

    @Override
    public String setTitleText() {
        return "购买记录";
    }
}
