/*
 * Shows the current user's messages in a paged list with pull-to-refresh and load-more. initViews
 * wires the refresh layout so that refresh resets page to 1 and load-more increments it, each then
 * calling initData. initData posts userId, page and a page size of 10 to the message list
 * endpoint. A successful reply replaces the list for page 1 or appends otherwise, toggles the
 * empty image and posts two EventBus events. A network error or a non-zero resultCode steps page
 * back.
 */
package com.belvoro.waterplatform.activity.home;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.BallPulseView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.activity.BaseActivity;
import com.belvoro.waterplatform.adapter.home.MsgAdapter;
import com.belvoro.waterplatform.bean.MsgListBean;
import com.belvoro.waterplatform.event.MineEvent;
import com.belvoro.waterplatform.utils.MyUrl;
import com.belvoro.waterplatform.utils.SharedPreferenceUtil;
import com.belvoro.waterplatform.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：消息
 */

public class MsgActivity extends BaseActivity {
    @BindView(R.id.msgListRv)
    RecyclerView mMsgListRv;
    @BindView(R.id.emptyDataIv)
    ImageView emptyDataIv;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout mRefresh;


    /**
     * Backing list shared with the adapter; it is only cleared and appended in place, so the
     * adapter keeps seeing the same instance.
     */
    private List<MsgListBean.DataBean.MessageBean> list = new ArrayList<>();
    private MsgAdapter mAdapter;
    /**
     * Page requested by the next initData call, starting at 1.
     */
    private int page = 1;


    @Override
    public int setBaseView() {
        return R.layout.activity_msg;
    }

    @Override
    public String setTitleText() {
        return "消息";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes before initViews and initData, which use the bound refresh layout, list
        // and empty image.
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    private void initViews() {
        mRefresh.setHeaderView(new SinaRefreshView(mContext));
        mRefresh.setBottomView(new BallPulseView(mContext));
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Incremented before the request: after the first page, load-more asks for page 2,
                // and its up to 10 rows are appended.
                page++;
                initData();
            }
        });
        mAdapter = new MsgAdapter(mContext, list);
        mMsgListRv.setAdapter(mAdapter);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", SharedPreferenceUtil.getStringData("userId"));
        params.put("page", page + "");
        params.put("rows", "10");
        OkHttpUtils.post().url(MyUrl.msgList).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.showNetError(mContext);
                UtilBox.dismissDialog();   //消除进度条
                // Stops the indicator of whichever gesture started the request; the null check
                // covers a field that has been cleared.
                if (mRefresh != null) {
                    mRefresh.finishLoadmore();
                    mRefresh.finishRefreshing();
                }
                // The failed page is asked for again by the next load-more.
                if (page > 1) {
                    page--;
                }
                Log.e("消息列表", "onResponse: " + e.toString());
            }

            @Override
            public void onResponse(String response) {
                UtilBox.dismissDialog();   //消除进度条
                if (mRefresh != null) {
                    mRefresh.finishLoadmore();
                    mRefresh.finishRefreshing();
                }
                Log.e("消息列表", "onResponse: " + response);
                MsgListBean bean = JSON.parseObject(response, MsgListBean.class);
                // When resultCode is non-zero, the list is left unchanged and the page is asked for
                // again by the next load-more.
                if (bean.getResultCode() == 0) {
                    // Both events are posted on every successful reply, before the list is
                    // updated.
                    EventBus.getDefault().post(new MineEvent());
                    // Clearing waits for a successful page 1 reply, so on refresh the old items
                    // stay visible until new ones arrive or the request fails.
                    if (page == 1) {
                        list.clear();
                    }
                    EventBus.getDefault().post("msgRefresh");
                    list.addAll(bean.getData().getMessage());
                    // The empty image shows only when the whole accumulated list is empty, not
                    // just the latest page.
                    if (list.size() == 0) {
                        emptyDataIv.setVisibility(View.VISIBLE);
                    } else {
                        emptyDataIv.setVisibility(View.GONE);
                    }
                    mAdapter.notifyDataSetChanged();
                } else if (page > 1) {
                    page--;
                }
            }
        });
    }
}
