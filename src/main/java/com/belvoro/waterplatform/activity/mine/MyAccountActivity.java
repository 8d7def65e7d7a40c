/*
 * Shows the user's balance and a paged list of fund records from the server. Pull-to-refresh and
 * load-more change the page number that initData sends, and its reply either replaces or extends
 * the list. A separate request stores in isSet whether a payment password exists. The withdraw
 * action in the title bar either fetches a withdrawal notice whose click opens GetCashActivity
 * with the balance, or offers to open ChangePayPwdActivity. EventBus messages reload the list or
 * recheck the password. The subscription is registered in onCreate and dropped in onDestroy.
 */
package com.belvoro.waterplatform.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.activity.BaseActivity;
import com.belvoro.waterplatform.adapter.mine.MyAccountDetailAdapter;
import com.belvoro.waterplatform.bean.EventMessageBean;
import com.belvoro.waterplatform.bean.IsPayPassBean;
import com.belvoro.waterplatform.bean.MyAccountBean;
import com.belvoro.waterplatform.bean.WithMoneyTip;
import com.belvoro.waterplatform.popupwindow.Dialog;
import com.belvoro.waterplatform.popupwindow.DialogTip;
import com.belvoro.waterplatform.utils.Loggers;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyAccountActivity extends BaseActivity {
    /**
     * 金额
     */
    @BindView(R.id.my_account_money)
    TextView mMyAccountMoney;
    /**
     * 资金明细
     */
    @BindView(R.id.my_account_money_details_rv)
    RecyclerView mMyAccountMoneyDetailsRv;
    @BindView(R.id.my_account_money_details_no_data_img)
    ImageView mMyAccountMoneyDetailsNoDataImg;
    @BindView(R.id.my_account_money_details_refresh)
    TwinklingRefreshLayout mMyAccountMoneyDetailsRefresh;
    @BindView(R.id.activity_my_account)
    LinearLayout mActivityMyAccount;

    /**
     * 资金明细的适配器
     */
    private MyAccountDetailAdapter myAccountDetailAdapter;

    /**
     * 网络请求回来的数据
     */
    private List<MyAccountBean.DataBean.MoneyListBean> list = new ArrayList<>();

    /**
     * One-based page number sent to the server. It is raised before a load-more request and
     * lowered again if that request fails.
     */
    private int page = 1;

    /**
     * Balance string from the last successful reply. It is null until then and is passed on as the
     * "money" extra.
     */
    private String yuE;

    /**
     * Stays -1 until the password check succeeds, and only the value 1 allows withdrawal.
     */
    int isSet = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views must be bound before initView configures them.
        ButterKnife.bind(this);
        setMoreText("提现");
        EventBus.getDefault().register(this);
        // initView runs first so the adapter exists before any reply calls notifyDataSetChanged.
        initView();
        getIsPass();
        initData();
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_my_account;
    }

    @Override
    public void moretextListener() {
        // Any other value, including -1 while the check is pending or after it failed, leads to
        // the set-password prompt.
        if (1 == isSet) {
            getWithMoneyTip();
        } else {
            new Dialog(mContext, "去设置", "您还未设置支付密码", new Dialog.setOnDialogClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the password screen with type "1".
                    startActivity(new Intent(mContext, ChangePayPwdActivity.class).putExtra("type", "1"));
                }
            });
        }
    }


    /**
     * 提现公告
     */
    private void getWithMoneyTip() {
        HashMap<String, String> params = new HashMap<>();
        params.put("", "");
        OkHttpUtils.post()
                .url(MyUrl.WITH_MONEY_TIP)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.showNetError(mContext);
                        UtilBox.dismissDialog();
                    }

                    @Override
                    public void onResponse(String response) {
                        // The loading dialog is dismissed on both paths, before the reply is
                        // parsed.
                        UtilBox.dismissDialog();
                        Log.e("提现公告", "onResponse: " + response);
                        WithMoneyTip bean = JSON.parseObject(response, WithMoneyTip.class);
                        // The notice is shown only for resultCode 0. GetCashActivity opens only
                        // from that notice's click.
                        if (bean.getResultCode() == 0) {
                            new DialogTip(mContext, bean.getData().getContent(), new DialogTip.setOnHintDialogClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(MyAccountActivity.this, GetCashActivity.class)
                                            .putExtra("money", yuE)
                                            .putExtra("type", android.R.attr.type));
                                }
                            });
                        }
                    }
                });
    }


    @Override
    public String setTitleText() {
        return "我的账户";
    }

    /**
     * Runs on the main thread because it touches the list and starts requests that update views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refalsh(EventMessageBean message) {
        // Clears the list and reloads from page 1, so the reply replaces the list.
        if ("refalshMyAccountActivity".equals(message.getType())) {
            page = 1;
            list.clear();
            initData();
        } else if ("updeMyAccountActivity".equals(message.getType())) {
            // Only re-reads isSet, so the next withdraw tap sees the current password state.
            getIsPass();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 请求数据
     */
    private void initData() {
        HashMap<String, String> map = new HashMap<>();
        // The user id is read from shared preferences on every request.
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        map.put("page", page + "");
        // Pages hold 10 rows, so page 3 asks for rows 21 to 30.
        map.put("rows", "10");
        Loggers.s("Map", map.toString());
        // Requests are tagged with the context, which groups them in OkHttpUtils under this
        // activity.
        OkHttpUtils.post().url(MyUrl.FinancialDetails).params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.showNetError(MyAccountActivity.this);
                // A failed load-more gives its page back, so the next one asks for it again.
                if (page > 1) {
                    page--;
                }

                // Both finish calls are made so that whichever gesture is running, refresh or
                // load-more, ends its spinner.
                if (mMyAccountMoneyDetailsRefresh != null) {
                    mMyAccountMoneyDetailsRefresh.finishLoadmore();
                    mMyAccountMoneyDetailsRefresh.finishRefreshing();
                }
            }

            @Override
            public void onResponse(String response) {
                if (mMyAccountMoneyDetailsRefresh != null) {
                    mMyAccountMoneyDetailsRefresh.finishLoadmore();
                    mMyAccountMoneyDetailsRefresh.finishRefreshing();
                }
                Loggers.s("资金明细", response);
                MyAccountBean bean = new Gson().fromJson(response, MyAccountBean.class);
                // A nonzero code shows the server's message and leaves the list and the page
                // number unchanged.
                if (bean.getResultCode() == 0) {
                    // A pull refresh keeps the old rows until its reply arrives, then replaces
                    // them. A page 2 reply with 10 rows instead appends to the 10 already shown,
                    // giving 20.
                    if (page == 1) {
                        list.clear();
                    }
                    yuE = bean.getData().getBalance();
                    mMyAccountMoney.setText(yuE);
                    list.addAll(bean.getData().getMoneyList());
                    // The no-data image shows only when the whole list is empty, not when a later
                    // page comes back empty.
                    if (list.size() > 0) {
                        mMyAccountMoneyDetailsNoDataImg.setVisibility(View.GONE);
                    } else {
                        mMyAccountMoneyDetailsNoDataImg.setVisibility(View.VISIBLE);
                    }
                    myAccountDetailAdapter.notifyDataSetChanged();

                } else {
                    Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void initView() {
        myAccountDetailAdapter = new MyAccountDetailAdapter(MyAccountActivity.this, list);
        mMyAccountMoneyDetailsRv.setLayoutManager(new LinearLayoutManager(MyAccountActivity.this));
        mMyAccountMoneyDetailsRv.setAdapter(myAccountDetailAdapter);
        mMyAccountMoneyDetailsRefresh.setHeaderView(new SinaRefreshView(mContext));
        mMyAccountMoneyDetailsRefresh.setBottomView(new LoadingView(mContext));
        mMyAccountMoneyDetailsRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A refresh resets the page number only. Clearing the rows waits for the reply.
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Raised before the request is sent. onError lowers it again if the load fails.
                page++;
                initData();
            }
        });
    }


    /**
     * 检测是否设置了支付密码
     */
    private void getIsPass() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        Loggers.s("map", map.toString());
        OkHttpUtils.post().url(MyUrl.isSetPsw).params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                Loggers.s("支付密码", response);
                IsPayPassBean bean = new Gson().fromJson(response, IsPayPassBean.class);
                // On a nonzero code or a network error, isSet keeps its previous value.
                if (bean.getResultCode() == 0) {
                    isSet = bean.getData().getIsSet();

                }
            }
        });
    }

}
