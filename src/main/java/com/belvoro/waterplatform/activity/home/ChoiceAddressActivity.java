/*
 * Shows the signed-in user's delivery addresses in a paged, pull-to-refresh list and hands the
 * tapped address back to the caller as an activity result. initView ties the adapter to the shared
 * list field and sets up the refresh layout's callbacks. initData posts the user id, the page
 * field and a fixed row count of 10 to the address endpoint; page 1 replaces the list and later
 * pages append to it. The page counter is shared by the pull-down, load-more and event handlers,
 * so each one sets it before calling initData. An EventBus message of type
 * "updateAddressManageActivity" reloads from page 1, and the subscription lasts from onCreate to
 * onDestroy.
 */
package com.belvoro.waterplatform.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.activity.BaseActivity;
import com.belvoro.waterplatform.activity.mine.AddressManageActivity;
import com.belvoro.waterplatform.adapter.home.ChoiceAddressAdapter;
import com.belvoro.waterplatform.bean.AdsBean;
import com.belvoro.waterplatform.bean.MessageEventBean;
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
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择收货地址
 */
public class ChoiceAddressActivity extends BaseActivity {


    @BindView(R.id.activity_choice_address)
    RelativeLayout activityChoiceAddress;
    @BindView(R.id.rv_choiceAddress)
    RecyclerView rvChoiceAddress;
    @BindView(R.id.refresh_choiceAddress)
    TwinklingRefreshLayout refreshChoiceAddress;
    @BindView(R.id.iv_choiceAddress_noData)
    ImageView ivChoiceAddressNoData;


    /**
     * Built once in initView over the same list instance held in the field, so the rows change
     * only by changing that list in place and then notifying the adapter.
     */
    ChoiceAddressAdapter choiceAddressAdapter;

    /**
     * Grows by appending on load-more and is cleared only when a page-1 response succeeds; tapped
     * positions index into it directly.
     */
    List<AdsBean.DataBean.AsdListBean> list;
    /**
     * One-based page number sent as the "page" parameter. It is reset to 1 by pull-down and by the
     * update event, incremented by load-more, and stepped back on a failed request above page 1.
     */
    int page = 1;

    /**
     * Delivered on the main thread, where the refresh callbacks also change page, so the counter
     * is only touched from one thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(MessageEventBean callBack) {
        if ("updateAddressManageActivity".equals(callBack.getType())) {
            page = 1;
            initData();
        }

    }

    @Override
    public String setTitleText() {
        return "选择收货地址";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initView, which uses the bound RecyclerView and refresh
        // layout.
        ButterKnife.bind(this);
        // Registered before the first load so an update event arriving during it is not lost;
        // onDestroy removes the registration.
        EventBus.getDefault().register(this);
        initView();
        initData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_choice_address;
    }

    private void initView() {
        setMoreText("管理");
        list = new ArrayList<>();
        choiceAddressAdapter = new ChoiceAddressAdapter(mContext, list);
        rvChoiceAddress.setLayoutManager(new LinearLayoutManager(this));
        rvChoiceAddress.setAdapter(choiceAddressAdapter);

        choiceAddressAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The extras are added to the Intent that started this screen and returned with
                // RESULT_OK. ConfirmOrderActivity reads name, tel, address and adsId from it for
                // request code 1.
                setResult(RESULT_OK, getIntent().putExtra("name", list.get(position).getName())
                        .putExtra("tel", list.get(position).getPhone())
                        .putExtra("address", list.get(position).getAdsDetails())
                        .putExtra("adsId", list.get(position).getAdsId()));
                finish();
            }
        });

        // Pull-down gets a header view, and load-more is switched on so that scrolling past the
        // end fetches the next page.
        refreshChoiceAddress.setHeaderView(new SinaRefreshView(mContext));
        refreshChoiceAddress.setEnableLoadmore(true);
        refreshChoiceAddress.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Going back to page 1 makes the response handler clear the list, so a pull-down
                // replaces the rows instead of duplicating them.
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // For example, after pages 1 and 2 are shown, page becomes 3 and the next 10 rows
                // are asked for and appended.
                page++;
                initData();
            }
        });
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        map.put("page", page + "");
        map.put("rows", "10");
        // The request is tagged with this activity, so it can be looked up or cancelled by that
        // tag.
        OkHttpUtils.post().url(MyUrl.adsManager)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.showNetError(ChoiceAddressActivity.this);
                        // The failed page is asked for again by the next load-more.
                        if (page > 1) {
                            page--;
                        }
                        // Both indicators are stopped because this callback does not know whether
                        // a pull-down or a load-more started the request.
                        if (refreshChoiceAddress != null) {
                            refreshChoiceAddress.finishRefreshing();
                            refreshChoiceAddress.finishLoadmore();
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.Log("收货地址" + response);
                        AdsBean bean = new Gson().fromJson(response, AdsBean.class);

                        if (refreshChoiceAddress != null) {
                            refreshChoiceAddress.finishRefreshing();
                            refreshChoiceAddress.finishLoadmore();
                        }
                        // A non-zero result code leaves the list and the page counter as they are.
                        if (bean.getResultCode() == 0) {
                            // Only page 1 clears first. Example: a refresh holding 25 rows goes
                            // back to 10 rows, while load-more on page 2 adds to the rows already
                            // shown.
                            if (page == 1) {
                                list.clear();
                            }
                            list.addAll(bean.getData().getAsdList());
                            choiceAddressAdapter.notifyDataSetChanged();
                        }


                    }
                });

    }

    @Override
    public void moretextListener() {
        // Changes made on the management screen reach this list only through the
        // "updateAddressManageActivity" event handled above.
        startActivity(new Intent(this, AddressManageActivity.class));
    }
}
