/*
 * Shows the signed-in user's experience tickets in a pull-to-refresh list, with a summary line of
 * total, used and remaining counts. initData posts the stored userId to MyUrl.MY_TICKET, parses
 * the reply with fastjson and refills the list that the adapter also holds, then notifies the
 * adapter. A pull-down refresh or a MyTicketEvent on the EventBus runs the same load again.
 * Tapping a ticket's use button opens ConfirmOrderActivity2 with that ticket's values. The
 * activity registers with the EventBus in onCreate and unregisters in onDestroy.
 */
package com.belvoro.waterplatform.adapter.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.activity.BaseActivity;
import com.belvoro.waterplatform.activity.home.ConfirmOrderActivity2;
import com.belvoro.waterplatform.bean.MyTicketBean;
import com.belvoro.waterplatform.event.MyTicketEvent;
import com.belvoro.waterplatform.utils.MyUrl;
import com.belvoro.waterplatform.utils.OnItemClickListener;
import com.belvoro.waterplatform.utils.SharedPreferenceUtil;
import com.belvoro.waterplatform.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The layout and title come from setBaseView and setTitleText. The bound views are filled in by
 * ButterKnife.bind in onCreate, so they are null until then.
 */
public class MyTicketActivity extends BaseActivity {

    @BindView(R.id.myTicketListRv)
    RecyclerView mMyTicketListRv;
    @BindView(R.id.ticketNumberTv)
    TextView ticketNumberTv;
    @BindView(R.id.emptyDataIv)
    ImageView mEmptyDataIv;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout mRefresh;
    //创建适配器
    MyTicketAdapter myTicketAdapter;
    /**
     * The adapter holds this same list instance. Rows change only when this list is mutated and
     * the adapter is then notified, so the list must never be reassigned after initView.
     */
    List<MyTicketBean.DataBeanX.DataBean> list;
    //第几页
    int page = 1;

    @Override
    public int setBaseView() {
        return R.layout.activity_my_ticket;
    }

    @Override
    public String setTitleText() {
        return "我的体验券";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before initView, because initView configures the bound views and
        // would otherwise dereference null fields.
        ButterKnife.bind(this);
        //注册evenbus
        EventBus.getDefault().register(this);
        //设置视图
        initView();
        //初始化数据
        initData();
    }

    /**
     * Runs on the main thread for each posted MyTicketEvent. It reloads the whole list using the
     * current page value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(MyTicketEvent event) {
        initData();
    }

    private void initView() {
        mMyTicketListRv.setNestedScrollingEnabled(false);
        //创建新浪风格的刷新头和加载头
        SinaRefreshView headerView = new SinaRefreshView(mContext);
        LoadingView bottomView = new LoadingView(mContext);
        //设置刷新头和加载头
        mRefresh.setHeaderView(headerView);
        // Load-more is then turned off, so only a pull-down refresh or an event starts a request.
        // The finishLoadmore calls in the callbacks only stop an indicator that is idle.
        mRefresh.setBottomView(bottomView);
        //设置是否加载
        mRefresh.setEnableLoadmore(false);
        //适配器初始化
        list = new ArrayList<>();
        // The adapter gets the same list object that initData later clears and fills.
        myTicketAdapter = new MyTicketAdapter(mContext, list);
        //设置视图
        mMyTicketListRv.setLayoutManager(new LinearLayoutManager(mContext));
        //设置适配器
        mMyTicketListRv.setAdapter(myTicketAdapter);
        //设置点击事件
        myTicketAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Each extra is turned into a String by appending an empty string. For example, a
                // tongshu of 2 is sent as "2", and a null boxed value would be sent as "null".
                startActivity(new Intent(mContext, ConfirmOrderActivity2.class)
                        .putExtra("goodsNum1", list.get(position).getTongshu() + "")
                        .putExtra("goodsNum2", list.get(position).getJishu() + "")
                        .putExtra("ticketId", list.get(position).getMtyid() + ""));
            }
        });
        //刷新
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Resetting page to 1 makes the response handler clear the list before adding.
                // Without it, the new results would be appended after the old ones.
                page = 1;
                initData();
            }
        });
    }

    //初始化数据
    private void initData() {
        HashMap<String, String> map = new HashMap<>();
        //用户id
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        // The request is asynchronous, so both callbacks touch views after the call returns.
        // Either callback also stops the refresh indicator that the pull gesture started.
        OkHttpUtils.post().url(MyUrl.MY_TICKET).params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // On failure, the list and summary text are left unchanged. Only the error notice
                // is shown, and the progress dialog and refresh indicators are stopped.
                UtilBox.showNetError(mContext);
                UtilBox.dismissDialog();
                // The null check skips the indicator calls if the refresh layout field has already
                // been cleared.
                if (mRefresh != null) {
                    mRefresh.finishLoadmore();
                    mRefresh.finishRefreshing();
                }
            }

            @Override
            public void onResponse(String response) {
                UtilBox.dismissDialog();
                if (mRefresh != null) {
                    mRefresh.finishLoadmore();
                    mRefresh.finishRefreshing();
                }
                Log.e("我的体验券", "onResponse: " + response);
                //解析数据
                MyTicketBean myTicketBean = JSON.parseObject(response, MyTicketBean.class);
                // Only a resultCode of 0 changes the screen. Any other code leaves the list, the
                // empty image and the summary as they were.
                if (myTicketBean.getResultCode() == 0) {
                    // page stays 1 in this class, so every successful load replaces the whole list
                    // rather than appending to it.
                    if (page == 1) {
                        list.clear();
                    }
                    String zong = myTicketBean.getData().getTiyanquanshuliang_zong();
                    String yong = myTicketBean.getData().getTiyanquanshuliang_yong();
                    // A null or empty total or used count is shown as "0". The remaining count is
                    // inserted exactly as returned.
                    if (TextUtils.isEmpty(zong)) {
                        zong = "0";
                    }
                    if (TextUtils.isEmpty(yong)) {
                        yong = "0";
                    }
                    // For example, a total of "5", a used count of "2" and a remaining count of 3
                    // give "共有体验券5张  已使用2张  剩余3张".
                    ticketNumberTv.setText("共有体验券" + zong + "张  "
                            + "已使用" + yong + "张  "
                            + "剩余" + myTicketBean.getData().getTiyanquanshuliang() + "张");
                    list.addAll(myTicketBean.getData().getData());
                    // The empty-data image is shown only when the refreshed list has no items.
                    if (list.size() == 0) {
                        mEmptyDataIv.setVisibility(View.VISIBLE);
                    } else {
                        mEmptyDataIv.setVisibility(View.GONE);
                    }
                    // A full data-set change is used because the list may have been cleared and
                    // refilled in one step.
                    myTicketAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops MyTicketEvent from reaching this activity, and so stops it from
        // updating views, after the activity is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
