/*
 * Shows a paged list of the user's goods orders for one status value taken from the fragment
 * arguments, loading ten rows per page from the order-list endpoint into a list that the adapter
 * renders directly. Pull-to-refresh goes back to page 1 and load-more moves to the next page, and
 * a failed page steps the counter back. Row buttons pick an action from their current label text,
 * confirm it in a dialog, then post an order operation or a cancellation. On success,
 * RefreshOrderEvent makes every registered order list, this one included, reload from page 1.
 */
package com.belvoro.waterplatform.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.activity.EvaluationPushActivity;
import com.belvoro.waterplatform.activity.OrderDetailActivity;
import com.belvoro.waterplatform.activity.PayActivity;
import com.belvoro.waterplatform.adapter.GoodsOrdersdapter;
import com.belvoro.waterplatform.bean.BaseBean;
import com.belvoro.waterplatform.bean.GoodOrderListBean;
import com.belvoro.waterplatform.event.MineEvent;
import com.belvoro.waterplatform.event.RefreshOrderEvent;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodOrderFragment extends Fragment {


    @BindView(R.id.goods_orders_rv)
    RecyclerView goodsOrdersRv;
    @BindView(R.id.gooos_order_refresh)
    TwinklingRefreshLayout gooosOrderRefresh;
    /**
     * Kept so onDestroyView can null the bound views again.
     */
    Unbinder unbinder;

    String alipayInfo="alipay_sdk=alipay-sdk-java-dynamicVersionNo&app_id=YOUR_APP_ID&biz_content=%7B%22body%22%3A%221%22%2C%22out_trade_no%22%3A%2220171226171728652002%22%2C%22product_code%22%3A%22QUICK_MSECURITY_PAY%22%2C%22subject%22%3A%22%E5%AE%8B%E5%95%86%22%2C%22timeout_express%22%3A%2230m%22%2C%22total_amount%22%3A%220.01%22%7D&charset=utf-8&format=json&method=alipay.trade.app.pay&notify_url=http%3A%2F%2F203.0.113.10%3A8085%2Fdzc%2Fapi%2FHome%2FalipayCallback&sign=YOUR_SIGNATURE&sign_type=RSA2&timestamp=2017-12-26+17%3A17%3A28&version=1.0";

    /****
     * 上下文对象
     */
    Context mContext;
    /**
     * Built over the same list instance, so rows update by changing list and then calling
     * notifyDataSetChanged.
     */
    private GoodsOrdersdapter goodsOrdersAdapter;
    /**
     * Looked up by hand in onCreateView rather than bound; shown only when a successful load
     * leaves the list empty.
     */
    ImageView goodsOrdersEmptyimg;
    /**
     * Holds all pages loaded so far. It is cleared only when a page-1 response succeeds, so old
     * rows stay on screen during a refresh until new ones arrive.
     */
    private List<GoodOrderListBean.DataBean.OrderListBean> list = new ArrayList<>();

    /**
     * One-based page sent as "page". It is raised before a load-more request and lowered again
     * when that request fails.
     */
    int page = 1;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Used to build the refresh header and footer, the Intents and the toasts.
        mContext = context;
    }

    /**
     * 订单状态值
     */
    private String mType = "0";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View thisView = inflater.inflate(R.layout.fragment_goods_orders, null);
        goodsOrdersEmptyimg = thisView.findViewById(R.id.goods_orders_emptyimg);
        unbinder = ButterKnife.bind(this, thisView);
        // Registered with view creation so RefreshOrderEvent can reload this list; onDestroyView
        // unregisters it.
        EventBus.getDefault().register(this);
        // The arguments must contain "type", or the equals call below throws. Only "0" to "5" are
        // copied, so "7" leaves mType at "0" and loads that list.
        String typeArg = getArguments().getString("type");
        if (typeArg.equals("0")) {
            mType = "0";
        } else if (typeArg.equals("1")) {
            mType = "1";
        } else if (typeArg.equals("2")) {
            mType = "2";
        } else if (typeArg.equals("3")) {
            mType = "3";
        } else if (typeArg.equals("4")) {
            mType = "4";
        } else if (typeArg.equals("5")) {
            mType = "5";
        }
        // The adapter must exist before the first response arrives, so initView runs before
        // initData.
        initView();
        initData();
        return thisView;
    }

    /**
     * 刷新订单
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(RefreshOrderEvent callBack) {
        // Every registered instance reloads its own mType from the first page, including the
        // instance whose action posted the event.
        page = 1;
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 初始化适配器
     */
    private void initView() {
        gooosOrderRefresh.setHeaderView(new SinaRefreshView(mContext));
        gooosOrderRefresh.setBottomView(new LoadingView(mContext));
        gooosOrderRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // The page is raised before the request: from page 2 this asks for 3, and an error
                // or a non-zero resultCode sets it back to 2.
                page++;
                initData();
                // The refresh layout is finished in the request callbacks, not here.
                super.onLoadMore(refreshLayout);
            }

        });
        goodsOrdersAdapter = new GoodsOrdersdapter(getActivity(), list);
        goodsOrdersRv.setLayoutManager(new LinearLayoutManager(mContext));
        goodsOrdersRv.setAdapter(goodsOrdersAdapter);
        goodsOrdersAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(final View v, final int position) {
                switch (v.getId()) {
                    case R.id.item_goods_order_lift_btn:
                        // An order in state 1 is cancelled through modifyOrder with type "0"; any
                        // other state uses the cancel endpoint. Both paths act only while the
                        // button reads the cancel label.
                        if (list.get(position).getOrderStates() == 1) {
                            TextView textViewL = v.findViewById(R.id.item_goods_order_lift_btn);
                            String leftLabel = textViewL.getText().toString();
                            if ("取消".equals(leftLabel)) {
                                new Dialog(getActivity(), "确定", "确定要取消订单吗?", new Dialog.setOnDialogClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The dialog reads list.get(position) when it is clicked,
                                        // so a reload in between gives whatever order now sits at
                                        // that index.
                                        modifyOrder(list.get(position).getOrderId() + "", "0");
                                    }
                                });
                            }

                        } else {
                            TextView textViewL = v.findViewById(R.id.item_goods_order_lift_btn);
                            String leftLabel = textViewL.getText().toString();
                            if ("取消".equals(leftLabel)) {
                                new Dialog(getActivity(), "确定", "确定要取消订单吗?", new Dialog.setOnDialogClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        cancelOrder(list.get(position).getOrderId() + "");
                                    }
                                });
                            }
                        }
                        break;

                    case R.id.item_goods_order_right_btn:
                        TextView textViewR = v.findViewById(R.id.item_goods_order_right_btn);
                        String rightLabel = textViewR.getText().toString();
                         // The label decides the action. Evaluate opens EvaluationPushActivity,
                         // delete sends type "2", confirm receipt sends type "1", and pay opens
                         // PayActivity with the total money. Any other label does nothing.
                         if ("评价".equals(rightLabel)) {
                            startActivity(new Intent(mContext, EvaluationPushActivity.class).putExtra("orderId", list.get(position).getOrderId()).putExtra("goodsurl", list.get(position).getGoodImgUrl()));
                        } else if ("删除".equals(rightLabel)) {
                             new Dialog(getActivity(), "确定", "确认删除该订单?", new Dialog.setOnDialogClickListener() {
                                 @Override
                                 public void onClick(View view) {
                                     modifyOrder(list.get(position).getOrderId() + "", "2");
                                 }
                             });
                         } else if ("确认收货".equals(rightLabel)) {
                            new Dialog(getActivity(), "确定", "是否确认收货?", new Dialog.setOnDialogClickListener() {
                                @Override
                                public void onClick(View view) {
                                    modifyOrder(list.get(position).getOrderId() + "", "1");
                                }
                            });
                        }else if ("付款".equals(rightLabel)){
                             startActivity(new Intent(mContext,PayActivity.class).putExtra("money",list.get(position).getTotalMoney()).putExtra("orderId",list.get(position).getOrderId()));
                        }
                        break;
                    case R.id.item_good_ll:
                        // Here the order id is passed as a String, while the other screens get the
                        // getter's own value.
                        startActivity(new Intent(getActivity(), OrderDetailActivity.class).putExtra("orderId", list.get(position).getOrderId() + ""));
                        break;
                }
            }
        });
    }

    /**
     * 修改订单状态
     */
    private void modifyOrder(String orderId, String type) {
        // Type values sent from this fragment are "0" cancel (state 1), "1" confirm receipt and
        // "2" delete.
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        map.put("type", type);
        Log.e("修改订单状态", " " + orderId);
        OkHttpUtils.post().url(MyUrl.orderOperation).params(map).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // On error the progress dialog is closed and no message is shown.
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response) {
                UtilBox.dismissDialog();
                Log.e("修改订单状态", "" + response);
                BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                // A resultCode of 0 means success; the toast below shows the server's msg in
                // either case.
                if (bean.getResultCode() == 0) {
                    // Reloads every order list, tells MineEvent subscribers, and posts the plain
                    // string "payOk" for any subscriber that takes String.
                    EventBus.getDefault().post(new RefreshOrderEvent());
                    EventBus.getDefault().post(new MineEvent());
                    EventBus.getDefault().post("payOk");
                }
                ToastUtils.showToast(mContext, bean.getMsg());
            }
        });
    }    /**
     * 取消订单
     */
    private void cancelOrder(String orderId) {
        // Same flow as modifyOrder but with no type and sent to CANCEL_ORDER.
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        Log.e("取消订单", " " + orderId);
        OkHttpUtils.post().url(MyUrl.CANCEL_ORDER).params(map).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response) {
                UtilBox.dismissDialog();
                Log.e("修改订单状态", "" + response);
                BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                if (bean.getResultCode() == 0) {
                    EventBus.getDefault().post(new RefreshOrderEvent());
                    EventBus.getDefault().post(new MineEvent());
                    EventBus.getDefault().post("payOk");
                }
                ToastUtils.showToast(mContext, bean.getMsg());
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        map.put("type", mType);
        map.put("page", page + "");
        // Each request asks for ten rows of page `page` for the current mType.
        map.put("rows", 10 + "");
        Log.e("订单列表", "map  " + map.toString());
        OkHttpUtils.post().url(MyUrl.myOrder).params(map).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e("订单列表", "onError  ");
                // A failed load-more is asked for again by the next one.
                if (page > 1) {
                    page--;
                }
                // Guarded because the callback can arrive after onDestroyView has unbound and
                // nulled the layout.
                if (gooosOrderRefresh != null) {
                    gooosOrderRefresh.finishLoadmore();
                    gooosOrderRefresh.finishRefreshing();
                }
            }

            @Override
            public void onResponse(String response) {
                Log.e("订单列表", ": " + response);
                GoodOrderListBean bean = new Gson().fromJson(response, GoodOrderListBean.class);
                if (bean.getResultCode() == 0) {
                    // Page 1 replaces the list; later pages append to it.
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(bean.getData().getOrderList());
                    // Judged on the whole accumulated list, so an empty later page keeps the
                    // earlier rows visible.
                    if (list.size() == 0) {
                        goodsOrdersEmptyimg.setVisibility(View.VISIBLE);
                    }else {
                        goodsOrdersEmptyimg.setVisibility(View.GONE);
                    }

                    goodsOrdersAdapter.notifyDataSetChanged();
                } else if (page > 1) {
                    page--;
                }
                if (gooosOrderRefresh != null) {
                    gooosOrderRefresh.finishLoadmore();
                    gooosOrderRefresh.finishRefreshing();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields; the callbacks above check gooosOrderRefresh for this.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
