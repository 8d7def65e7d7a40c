/*
 * Shows the user's delivery addresses ten rows at a time and lets them set one as default, edit
 * one, delete one or add a new one. initData posts userId, page and rows to adsManager and fills
 * the list field, which the adapter renders from the same instance; the pull-down refresh,
 * load-more and reFash handlers set page before calling it. setDeafult and delAddress post their
 * own requests and, when resultCode is 0, post an "updateAddressManageActivity" event that reFash
 * receives through EventBus, so the list reloads from page 1. The activity registers with EventBus
 * in onCreate and unregisters in onDestroy, which bounds when those reloads can arrive.
 */
package com.belvoro.waterplatform.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.activity.BaseActivity;
import com.belvoro.waterplatform.adapter.AddressManageAdapter;
import com.belvoro.waterplatform.bean.AdsBean;
import com.belvoro.waterplatform.bean.MessageEventBean;
import com.belvoro.waterplatform.bean.PersonInfoActivityBean;
import com.belvoro.waterplatform.popupwindow.Dialog;
import com.belvoro.waterplatform.utils.Loggers;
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

/**
 * 收货地址
 */

public class AddressManageActivity extends BaseActivity {
    /**
     * Made visible when a successful load leaves the list empty, and hidden otherwise.
     */
    @BindView(R.id.emptyDataIv)
    ImageView mEmptyDataIv;
    @BindView(R.id.addAddressBtn)
    TextView mAddAddressBtn;
    @BindView(R.id.addressListRv)
    RecyclerView mAddressListRv;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout mRefresh;
    @BindView(R.id.address_manage_ll)
    LinearLayout mAddressManageLl;
    @BindView(R.id.activity_address_manage)
    RelativeLayout mActivityAddressManage;
    /**
     * Built in initViews around the list field itself, so each change to that list is followed by
     * notifyDataSetChanged to redraw it.
     */
    private AddressManageAdapter mAdapter;
    /**
     * Sent with every list request, reset to 1 on pull-down and on every reload, and raised by one on
     * load-more. Page 1 replaces the list and later pages append to it.
     */
    private int page = 1;
    /**
     * Only cleared and appended, never reassigned, because the adapter holds this exact instance;
     * a new list would leave the adapter showing the old rows.
     */
    private List<AdsBean.DataBean.AsdListBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs before initViews, which reads mAddressListRv and mRefresh, and registration
        // runs before initData so a reload event posted by a later response can reach reFash.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it EventBus keeps a reference to the
        // destroyed activity and would still deliver reload events to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any event of this type reloads the list from the first page on the main thread, including
     * those posted after a successful set-default or delete.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reFash(MessageEventBean message) {
        // Events with any other type are ignored. The literal is compared first, so a null type
        // yields false instead of throwing.
        if ("updateAddressManageActivity".equals(message.getType())) {
            page = 1;
            initData();
        }
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_address_manage;
    }

    @Override
    public String setTitleText() {
        return "地址管理";
    }

    private void initViews() {
        // The adapter receives the same list that initData fills.
        mAdapter = new AddressManageAdapter(mContext, list);
        mAddressListRv.setAdapter(mAdapter);
        // One callback serves the three buttons of every row, told apart by the id of the clicked
        // child view.
        mAdapter.setOnItemClickListenter(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, final int position) {
                switch (v.getId()) {
                    case R.id.item_address_manage_set_default://设为默认
                        // A row whose isDefult is "1" sends no request; any other value, including
                        // null, posts set-default for that row's adsId.
                        if (!"1".equals(list.get(position).getIsDefult())) {
                            setDeafult(list.get(position).getAdsId());
                        }
                        break;
                    case R.id.item_address_manage_modify://修改
                        // type 1 plus the selected item opens the add screen; the add button opens
                        // it with no extras. AsdListBean travels as a Serializable extra.
                        startActivity(new Intent(mContext, AddAddressActivity.class).putExtra("type", 1).putExtra("address", list.get(position)));
                        break;
                    case R.id.item_address_manage_delete://删除
                        // delAddress runs only from the dialog's confirm callback; position is the
                        // captured final argument of onItemClick.
                        new Dialog(mContext, "确定", "确认删除地址？", new Dialog.setOnDialogClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The row is read at confirm time, so it is whichever item
                                // occupies that index when the user confirms.
                                delAddress(list.get(position).getAdsId());
                            }
                        });
                        break;
                }
            }
        });

        mRefresh.setHeaderView(new SinaRefreshView(mContext));
        mRefresh.setBottomView(new LoadingView(mContext));
        // Both handlers end in initData, whose callbacks call finishRefreshing and finishLoadmore
        // to stop the indicators on every outcome.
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
                page++;
                initData();
            }
        });

    }

    /**
     * 设置为默认地址
     */
    private void setDeafult(String addressId) {
        HashMap<String, String> params = new HashMap<String, String>();
        // Posts to addAndSetAds with type fixed to "2", the userId from shared preferences and the
        // chosen adsId.
        params.put("userId", SharedPreferenceUtil.getStringData("userId"));
        params.put("adsId", addressId);
        params.put("type", "2");
        Loggers.s("map", params.toString());
        OkHttpUtils
                .post()
                .url(MyUrl.addAndSetAds)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On a failed request the list is left unchanged and no reload is posted.
                        UtilBox.showNetError(mContext);
                        UtilBox.dismissDialog();
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.dismissDialog();
                        Loggers.s("新增编辑地址", response);
                        // Parsed with fastjson; every response shows the server's msg as a toast,
                        // while only resultCode 0 triggers the reload.
                        PersonInfoActivityBean bean = JSON.parseObject(response, PersonInfoActivityBean.class);
                        switch (bean.getResultCode()) {
                            case 0:
                                // The reload goes through the event bus, so reFash resets page to
                                // 1 on the main thread before calling initData.
                                EventBus.getDefault().post(new MessageEventBean("updateAddressManageActivity"));
                                break;
                            default:
                                break;
                        }
                        ToastUtils.showToast(AddressManageActivity.this, bean.getMsg());
                    }
                });

    }

    /**
     * 删除收货地址
     */
    private void delAddress(String addressId) {
        // Deletion sends only the adsId, without a userId, to deleteAds.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("adsId", addressId);
        Loggers.s("map", params.toString());
        OkHttpUtils
                .post()
                .url(MyUrl.deleteAds)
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
                        UtilBox.dismissDialog();
                        Loggers.s("删除地址", response);
                        PersonInfoActivityBean bean = JSON.parseObject(response, PersonInfoActivityBean.class);
                        switch (bean.getResultCode()) {
                            case 0:
                                EventBus.getDefault().post(new MessageEventBean("updateAddressManageActivity"));
                                break;
                            default:
                                break;
                        }
                        ToastUtils.showToast(AddressManageActivity.this, bean.getMsg());
                    }
                });

    }

    /**
     * 获取收货地址列表
     */
    private void initData() {
        HashMap<String, String> map = new HashMap<>();
        // rows is fixed at "10" and page comes from the field, so page 3 asks for rows 21 to 30.
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        map.put("page", page + "");
        map.put("rows", "10");
        OkHttpUtils.post().url(MyUrl.adsManager)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.showNetError(AddressManageActivity.this);
                        // A failed load-more gives its page back, so the next pull asks for it again.
                        if (page > 1) {
                            page--;
                        }
                        // The null check covers callbacks that arrive after the bound views have
                        // been cleared.
                        if (mRefresh != null) {
                            mRefresh.finishLoadmore();
                            mRefresh.finishRefreshing();
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.Log("收货地址" + response);
                        // Parsed with Gson here but with fastjson in the other two callbacks.
                        // The list changes only when resultCode is 0; any other code gives the
                        // page back and finishes the indicators as a failed request does.
                        AdsBean bean = new Gson().fromJson(response, AdsBean.class);
                        switch (bean.getResultCode()) {
                            case 0:
                                // Page 1 replaces the rows and later pages append to them. An
                                // empty list shows the empty-data image.
                                if (page == 1) {
                                    list.clear();
                                }
                                // For example, with 10 rows already shown, load-more on page 2
                                // returning 4 rows leaves 14 in the list.
                                list.addAll(bean.getData().getAsdList());
                                if (list.size() == 0) {
                                    mEmptyDataIv.setVisibility(View.VISIBLE);
                                } else {
                                    mEmptyDataIv.setVisibility(View.GONE);
                                }
                                // The adapter is notified only after the list and the empty-image
                                // state are both updated.
                                mAdapter.notifyDataSetChanged();
                                if (mRefresh != null) {
                                    mRefresh.finishLoadmore();
                                    mRefresh.finishRefreshing();
                                }
                                break;
                            default:
                                if (page > 1) {
                                    page--;
                                }
                                if (mRefresh != null) {
                                    mRefresh.finishLoadmore();
                                    mRefresh.finishRefreshing();
                                }
                                break;
                        }

                    }
                });
    }

    @OnClick(R.id.addAddressBtn)
    public void onViewClicked() {
        // Opened with no extras, unlike the edit path, which passes type 1 and the chosen address.
        startActivity(new Intent(mContext, AddAddressActivity.class));
    }
}
