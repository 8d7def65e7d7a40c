/*
 * Shows one user's card records as a paged list with pull-to-refresh and load-more, fetched from
 * one of two endpoints. The "type" argument picks the path: "1" uses RecordBean, DownDataAdapter
 * and MyUrl.yesrCardReord, and anything else uses RecordBean2, DownDataAdapter2 and
 * MyUrl.CARD_HISTORY. initView, the refresh listener and onCreateView all branch on it the same
 * way. The page field is shared by the listener and the response callbacks, and each request posts
 * the "id" argument as userId with ten rows per page. Requests carry the fragment as their tag, so
 * onDestroyView can cancel them before the views are unbound.
 */
package com.belvoro.waterplatform.fragment.home;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.adapter.home.DownDataAdapter;
import com.belvoro.waterplatform.adapter.home.DownDataAdapter2;
import com.belvoro.waterplatform.bean.RecordBean;
import com.belvoro.waterplatform.bean.RecordBean2;
import com.belvoro.waterplatform.utils.MyUrl;
import com.belvoro.waterplatform.utils.OnItemClickListener;
import com.belvoro.waterplatform.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DowmDataFragment extends Fragment {

    Unbinder unbinder;
    @BindView(R.id.rv_workerCentral)
    RecyclerView rvWorkerCentral;
    @BindView(R.id.refresh_workerCentral)
    TwinklingRefreshLayout refreshWorkerCentral;
    @BindView(R.id.iv_workerCentral_noData)
    ImageView ivWorkerCentralNoData;
    /**
     * Backs DownDataAdapter and is created in initView only when type is "1", so it stays null on
     * the other path; initData's callback clears and appends to it in place.
     */
    List<RecordBean.DataBean.CardListBean> list;
    /**
     * Backs DownDataAdapter2 and is created only when type is not "1"; initData2's callback clears
     * and appends to it in place.
     */
    List<RecordBean2.DataBean.OListBean> list2;


    /**
     * Set in onAttach, which runs before onCreateView, so it is available when the refresh views,
     * adapters and error messages are built.
     */
    Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    DownDataAdapter downDataAdapter;
    DownDataAdapter2 downDataAdapter2;

    /**
     * Starts at 1. Pull-to-refresh sets it back to 1, load-more adds one and a failed load-more
     * takes it back. A page 1 response replaces the list and any later page is appended.
     */
    int page = 1;
    /**
     * The "type" argument replaces this in onCreateView before initView reads it, so the "6" never
     * decides a branch.
     */
    String type = "6";
    /**
     * The "id" argument replaces this, and both loads post it as userId.
     */
    private String userId = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_down_data, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Arguments must be set, or getArguments() throws here. A missing "type" gives null, which
        // fails the "1" test and takes the second path.
        type = getArguments().getString("type");
        userId = getArguments().getString("id");
        // initView must run first. It creates the list and adapter that the load's callback fills,
        // and it reads type, so type has to be set on the line above.
        initView();
        if("1".equals(type)){
            initData();
        }else {
            initData2();
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        SinaRefreshView headerView = new SinaRefreshView(mContext);
        LoadingView loadingView = new LoadingView(mContext);

        refreshWorkerCentral.setHeaderView(headerView);
        refreshWorkerCentral.setBottomView(loadingView);

        // Only one list and adapter pair exists per fragment. This branch must match the one in
        // the loads, because each load touches only its own list and adapter.
        if("1".equals(type)){
            list = new ArrayList<>();
            downDataAdapter = new DownDataAdapter(mContext, list);
            rvWorkerCentral.setLayoutManager(new LinearLayoutManager(mContext));
            rvWorkerCentral.setAdapter(downDataAdapter);
            downDataAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {

                }
            });
        }else {
            list2 = new ArrayList<>();
            downDataAdapter2 = new DownDataAdapter2(mContext, list2);
            rvWorkerCentral.setLayoutManager(new LinearLayoutManager(mContext));
            rvWorkerCentral.setAdapter(downDataAdapter2);
            downDataAdapter2.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {

                }
            });
        }


        // Both gestures reuse the same load and differ only in page. For example, after page 1 has
        // loaded, two load-mores request pages 2 and 3, and a pull then sets page to 1 so the
        // response replaces the list.
        refreshWorkerCentral.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page = 1;
                if("1".equals(type)){
                    initData();
                }else {
                    initData2();
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                page++;
                if("1".equals(type)){
                    initData();
                }else {
                    initData2();
                }
            }
        });

    }




    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        // page is copied into the request when it is built. The callback reads the field again
        // when the answer arrives, so it sees any value a later gesture has set.
        map.put("page", page + "");
        map.put("rows", "10");

        OkHttpUtils
                .post()
                .url(MyUrl.yesrCardReord)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // A failed load-more gives its page back, so the next one asks for it again.
                        if (page > 1) {
                            page--;
                        }
                        // A cancelled answer (the views are gone) reports no failure.
                        if (refreshWorkerCentral != null) {
                            UtilBox.showNetError(mContext);
                            refreshWorkerCentral.finishRefreshing();
                            refreshWorkerCentral.finishLoadmore();
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.Log("卡记录" + response);
                        RecordBean bean = new Gson().fromJson(response, RecordBean.class);
                        // resultCode 0 is the only case that changes the list, the adapter and the
                        // empty image.
                        if (bean.getResultCode() == 0) {
                            // Page 1 is a fresh load, so earlier rows are dropped before the new
                            // ones are added. With ten rows a page, loading up to page 3 gives at
                            // most 30 rows.
                            if (page == 1) {
                                list.clear();
                            }
                            list.addAll(bean.getData().getCardList());
                            downDataAdapter.notifyDataSetChanged();

                            // Both finish calls run whichever gesture started the load, so
                            // whichever indicator is spinning stops.
                            if (refreshWorkerCentral != null) {
                                refreshWorkerCentral.finishRefreshing();
                                refreshWorkerCentral.finishLoadmore();
                            }
                            // The image follows the whole list, not the last page. A load-more
                            // that returns no rows keeps the image hidden while earlier rows
                            // remain.
                            if (list.size() <= 0) {
                                ivWorkerCentralNoData.setVisibility(View.VISIBLE);
                            } else {
                                ivWorkerCentralNoData.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    /**
     * Same flow as initData, but it posts to MyUrl.CARD_HISTORY, parses RecordBean2 and fills
     * list2 from getOList().
     */
    private void initData2() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("page", page + "");
        map.put("rows", "10");

        OkHttpUtils
                .post()
                .url(MyUrl.CARD_HISTORY)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // A failed load-more gives its page back, so the next one asks for it again.
                        if (page > 1) {
                            page--;
                        }
                        // A cancelled answer (the views are gone) reports no failure.
                        if (refreshWorkerCentral != null) {
                            UtilBox.showNetError(mContext);
                            refreshWorkerCentral.finishRefreshing();
                            refreshWorkerCentral.finishLoadmore();
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.Log("卡记录" + response);
                        RecordBean2 bean = new Gson().fromJson(response, RecordBean2.class);
                        if (bean.getResultCode() == 0) {
                            if (page == 1) {
                                list2.clear();
                            }
                            list2.addAll(bean.getData().getOList());

                            downDataAdapter2.notifyDataSetChanged();

                            if (refreshWorkerCentral != null) {
                                refreshWorkerCentral.finishRefreshing();
                                refreshWorkerCentral.finishLoadmore();
                            }
                            // Same rule as in initData: the image shows only while list2 has no
                            // rows.
                            if (list2.size() <= 0) {
                                ivWorkerCentralNoData.setVisibility(View.VISIBLE);
                            } else {
                                ivWorkerCentralNoData.setVisibility(View.GONE);
                            }

                        }

                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The answers still on their way go to onError, which touches the views only behind a
        // check, because the unbinding nulls the three bound view fields.
        OkHttpUtils.getInstance().cancelTag(this);
        // onCreateView makes a new unbinder each time, so each inflated view is unbound exactly
        // once here.
        unbinder.unbind();
    }
}
