/*
 * Lists the current user's orders page by page and lets the user act on each one. Every myOrder
 * request sends the "type" argument and the userId stored in SharedPreferenceUtil. Pull-to-refresh
 * resets page to 1 and load-more adds one; a page 1 answer replaces the rows and a later page
 * appends them. An item's bottom button opens a confirmation dialog whose operation code depends
 * on the order's songshuistate, and operateOrder posts that code. When the operation succeeds, it
 * posts "wokerCentralRefresh" over EventBus, which comes back to refreshEventBus and reloads from
 * page 1, so the list shows the changed order.
 */
package com.belvoro.waterplatform.fragment.mine;

import android.content.Context;
import android.content.Intent;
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
import com.belvoro.waterplatform.activity.mine.WorkerCentralDetailsActivity;
import com.belvoro.waterplatform.adapter.mine.WorkerCentralAdapter;
import com.belvoro.waterplatform.bean.RootBean;
import com.belvoro.waterplatform.bean.WorkerCentralBean;
import com.belvoro.waterplatform.event.MineEvent;
import com.belvoro.waterplatform.popupwindow.Dialog;
import com.belvoro.waterplatform.utils.MyUrl;
import com.belvoro.waterplatform.utils.OnItemClickListener;
import com.belvoro.waterplatform.utils.SharedPreferenceUtil;
import com.belvoro.waterplatform.utils.ToastUtils;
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

public class WorkerCentralFragment extends Fragment {

    Unbinder unbinder;

    @BindView(R.id.rv_workerCentral)
    RecyclerView rvWorkerCentral;
    @BindView(R.id.refresh_workerCentral)
    TwinklingRefreshLayout refreshWorkerCentral;
    @BindView(R.id.iv_workerCentral_noData)
    ImageView ivWorkerCentralNoData;
    /**
     * Created once in initView and handed to WorkerCentralAdapter. The loads clear and append to
     * it, and the click handler indexes it by the reported position.
     */
    List<WorkerCentralBean.DataBean.OrderListBean> list;

    Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    WorkerCentralAdapter workerCentralAdapter;

    /**
     * The page of ten rows sent with each myOrder request. The refresh listener, refreshEventBus
     * and the response callbacks all change it.
     */
    int page = 1;
    /**
     * The "type" argument replaces this in onCreateView, and each load sends it unchanged.
     */
    String type = "6";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_worker_central, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Arguments must be set, or getArguments() throws here. A missing "type" leaves null in
        // the field.
        type = getArguments().getString("type");
        // Registered here and unregistered in onDestroyView, so refresh events are received while
        // the views exist.
        EventBus.getDefault().register(this);
        // initView must come before initData, because the load's callback fills the list and
        // adapter that initView creates.
        initView();
        initData();
        return view;
    }

    /**
     * Runs on the main thread for any posted String. Only "wokerCentralRefresh" triggers a reload,
     * and the reload starts again from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(String callBack) {
        if ("wokerCentralRefresh".equals(callBack)) {
            page = 1;
            initData();
        }
    }


    private void initView() {
        SinaRefreshView headerView = new SinaRefreshView(mContext);
        LoadingView loadingView = new LoadingView(mContext);

        refreshWorkerCentral.setHeaderView(headerView);
        refreshWorkerCentral.setBottomView(loadingView);

        list = new ArrayList<>();
        workerCentralAdapter = new WorkerCentralAdapter(mContext, list);
        rvWorkerCentral.setLayoutManager(new LinearLayoutManager(mContext));
        rvWorkerCentral.setAdapter(workerCentralAdapter);
        workerCentralAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, final int position) {
                // The tapped view's id chooses between opening the details and acting on the
                // order. Any other id does nothing.
                switch (v.getId()) {
                    case R.id.item_llayout_workerCentral://详情
                        // The order's id goes to WorkerCentralDetailsActivity as the "orderId"
                        // extra.
                        startActivity(new Intent(mContext, WorkerCentralDetailsActivity.class).putExtra("orderId", list.get(position).getOrderId()));
                        break;
                    case R.id.item_tv_workerCentral_buttom:
                        // Captured here for the three dialog callbacks below.
                        final String orderId = list.get(position).getOrderId();

                        // songshuistate picks the posted code: "0" sends 3, "1" sends 4 and "3"
                        // sends 5. Any other state, such as "2", opens no dialog.
                        if ("0".equals(list.get(position).getSongshuistate())) {//确认接单

                            new Dialog(mContext, "确定", "是否确认抢单?", new Dialog.setOnDialogClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The order is the one picked when the dialog opened, even if
                                    // the list reloaded since.
                                    operateOrder(orderId, "3");
                                }
                            });

                        } else if ("1".equals(list.get(position).getSongshuistate())) {//确认送达

                            new Dialog(mContext, "确定", "确认已送达商品?", new Dialog.setOnDialogClickListener() {
                                @Override
                                public void onClick(View v) {
                                    operateOrder(orderId, "4");
                                }
                            });

                        } else if ("3".equals(list.get(position).getSongshuistate())) {//删除订单

                            new Dialog(mContext, "确定", "确认删除订单?", new Dialog.setOnDialogClickListener() {
                                @Override
                                public void onClick(View v) {
                                    operateOrder(orderId, "5");
                                }
                            });
                        }
                        break;
                }
            }
        });


        // Both gestures call the same load. For example, a load-more after page 2 requests page 3,
        // and if that request fails, onError puts page back to 2.
        refreshWorkerCentral.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                page++;
                initData();
            }
        });

    }


    /**
     * Posts one operation: the order id, the stored userId and the operation code as "type". It
     * leaves the list alone, which reloads through the EventBus round trip when the operation
     * succeeds.
     */
    private void operateOrder(String orderId, String state) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        map.put("type", state);

        OkHttpUtils
                .post()
                .url(MyUrl.orderOperation)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.showNetError(mContext);
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.Log("订单操作" + response);
                        RootBean bean = new Gson().fromJson(response, RootBean.class);
                        // The server's msg is shown for every answer that parses, so failed
                        // operations are reported here too.
                        ToastUtils.showToast(getActivity(), bean.getMsg());

                        if (bean.getResultCode() == 0) {
                            // refreshEventBus in this fragment receives this string and reloads
                            // from page 1. Any other String subscriber registered elsewhere also
                            // gets it. This class has no subscriber for MineEvent.
                            EventBus.getDefault().post("wokerCentralRefresh");
                            EventBus.getDefault().post(new MineEvent());
                        }
                    }
                });
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        // The user id is read from storage each time a request is built, not kept in a field.
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        map.put("type", type);
        map.put("page", page + "");
        map.put("rows", "10");

        OkHttpUtils
                .post()
                .url(MyUrl.myOrder)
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
                        UtilBox.Log("送水工中心" + response);
                        WorkerCentralBean bean = new Gson().fromJson(response, WorkerCentralBean.class);
                        // Only resultCode 0 updates the list and the empty state; any other code
                        // gives a load-more's page back and stops the refresh indicator.
                        if (bean.getResultCode() == 0) {
                            // Page 1 replaces the rows and later pages append them, so three full
                            // pages make 30 rows.
                            if (page == 1) {
                                list.clear();
                            }
                            list.addAll(bean.getData().getOrderList());
                            workerCentralAdapter.notifyDataSetChanged();

                            if (refreshWorkerCentral != null) {
                                refreshWorkerCentral.finishRefreshing();
                                refreshWorkerCentral.finishLoadmore();
                            }
                            // Both views switch here. An empty list hides the RecyclerView and
                            // shows the image, and any row reverses that.
                            if (list.size() <= 0) {
                                ivWorkerCentralNoData.setVisibility(View.VISIBLE);
                                rvWorkerCentral.setVisibility(View.GONE);
                            } else {
                                ivWorkerCentralNoData.setVisibility(View.GONE);
                                rvWorkerCentral.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (page > 1) {
                                page--;
                            }
                            if (refreshWorkerCentral != null) {
                                refreshWorkerCentral.finishRefreshing();
                                refreshWorkerCentral.finishLoadmore();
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
        unbinder.unbind();
        // Unregistered after unbinding, so refresh events stop once the view is gone. The next
        // onCreateView registers again, which avoids registering the same fragment twice.
        EventBus.getDefault().unregister(this);
    }
}
