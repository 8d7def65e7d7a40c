/*
 * Shows the signed-in user's list of subordinate accounts with summary counts, loaded page by page
 * from the server and refreshed by pull-down, pull-up or a posted DownListEvent. Every refresh
 * path resets or advances the shared page field and then calls initData, whose response fills the
 * header views and either replaces or extends the shared list that the adapter displays. Row
 * buttons open a detail popup, start other activities with the row's id, or post a remark that is
 * written back into the list on success. Views are bound in onCreateView before any of this runs,
 * and unbound in onDestroyView after tagged requests are cancelled.
 */
package com.belvoro.waterplatform.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.BallPulseView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.activity.home.DownDataActivity;
import com.belvoro.waterplatform.activity.mine.SendTicketActivity;
import com.belvoro.waterplatform.adapter.MyDownAdapter;
import com.belvoro.waterplatform.bean.BaseBean;
import com.belvoro.waterplatform.bean.DownListBean;
import com.belvoro.waterplatform.bean.DownListEvent;
import com.belvoro.waterplatform.bean.DownSaleDetailBean;
import com.belvoro.waterplatform.popupwindow.DialogRemark;
import com.belvoro.waterplatform.popupwindow.DownDetailDialog;
import com.belvoro.waterplatform.popupwindow.SaleDetailDialog;
import com.belvoro.waterplatform.utils.Glide.GlideUtil;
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

public class TwoFragment extends Fragment {
    @BindView(R.id.headIv)
    ImageView mHeadIv;
    @BindView(R.id.userName)
    TextView mUserName;
    @BindView(R.id.saleYearCardTotalNumTv)
    TextView mSaleYearCardTotalNumTv;
    @BindView(R.id.downTotalTv)
    TextView mDownTotalTv;
    @BindView(R.id.myDownListRv)
    RecyclerView mMyDownListRv;

    private Context mContext;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout mRefresh;
    @BindView(R.id.emptyDataIv)
    ImageView emptyDataIv;
    @BindView(R.id.sale_detail_btn)
    LinearLayout mSaleDetailBtn;
    Unbinder unbinder;

    /**
     * 1-based page number sent to the server. Each load asks for 10 rows, so after pages 1 and 2
     * the list holds up to 20 entries.
     */
    private int page = 1;
    private MyDownAdapter mAdapter;
    /**
     * Passed to mAdapter at construction. Every change here is followed by notifyDataSetChanged,
     * and row positions from item clicks index straight into it.
     */
    private List<DownListBean.DataBean.DownlistBean> list = new ArrayList<>();//下级数据

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for dialogs, toasts and requests. It is set before onCreateView, so initView can
        // already use it.
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View thisView = inflater.inflate(R.layout.fragment_two, container, false);
        // Binding must come before initView and initData, which read the bound views. The returned
        // unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, thisView);
        // Registered once per created view and unregistered in onDestroyView, so each create and
        // destroy cycle pairs up.
        EventBus.getDefault().register(this);
        initView();
        initData();
        return thisView;
    }

    /**
     * Delivered on the main thread, so it may touch views. It reloads from page 1, just as a
     * pull-down does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(DownListEvent downListEvent) {
        page = 1;
        initData();
    }

    private void initView() {
        mRefresh.setHeaderView(new SinaRefreshView(mContext));
        mRefresh.setBottomView(new BallPulseView(mContext));
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Pull-down starts over at page 1, which makes initData clear the list before
                // adding rows.
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Pull-up asks for the next page. If that request fails, onError steps page back,
                // for example from 3 to 2.
                page++;
                initData();
            }
        });


        mAdapter = new MyDownAdapter(mContext, list);
        mMyDownListRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, final int position) {
                switch (v.getId()) {
                    // position is the adapter position and is used directly as an index into list.
                    case R.id.item_down_take_more:
                        DownListBean.DataBean.DownlistBean bean = list.get(position);
                        new DownDetailDialog(
                                mContext,
                                bean.getRegisterPhone(),
                                bean.getSaleNum(),
                                bean.getBuyNum(),
                                bean.getBuyWaterNum(),
                                bean.getLastTime(),
                                new DownDetailDialog.setOnDialogClickListener() {
                                    // The popup is only informational here, so its click callback
                                    // does nothing.
                                    @Override
                                    public void onClick(View v) {
                                    }
                                }).showAtLocation(mMyDownListRv, Gravity.CENTER, 0, 0);
                        break;
                    case R.id.item_down_take_data_btn:
                        // The row id travels as a String extra named userId; the empty-string
                        // prefix turns the numeric id into text.
                        startActivity(new Intent(mContext, DownDataActivity.class).putExtra("userId", "" + list.get(position).getId()));
                        break;
                    case R.id.item_down_remark_btn:
                        new DialogRemark(mContext, new DialogRemark.setOnRemarkDialogListener() {
                            @Override
                            public void onResult(String result) {
                                setRemark(position, result);
                            }
                        });
                        break;
                    case R.id.item_down_take_data_send_btn:
                        startActivity(new Intent(mContext, SendTicketActivity.class).putExtra("userId", "" + list.get(position).getId()));
                        break;
                }
            }
        });
    }

    /**
     * Posts the remark for the row at position under the key beizhu, together with the signed-in
     * userId and the row id as mId. Only a resultCode of 0 copies the remark into the local row
     * and redraws the list.
     */
    private void setRemark(final int position, final String remark) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", SharedPreferenceUtil.getStringData("userId"));
        params.put("mId", "" + list.get(position).getId());
        params.put("beizhu", remark);
        OkHttpUtils.post().url(MyUrl.SET_REMARK).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.showNetError(mContext);
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response) {
                UtilBox.dismissDialog();
                Log.e("设置备注", "onResponse: " + response);
                BaseBean bean = JSON.parseObject(response, BaseBean.class);
                // The server's msg is toasted for success and failure alike.
                Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
                if (bean.getResultCode() == 0) {
                    list.get(position).setBeizhu(remark);
                    mAdapter.notifyDataSetChanged();
                }

            }
        });
    }


    /**
     * Requests one page of 10 rows for the signed-in user, using the current value of page. The
     * request is tagged with this fragment so that onDestroyView can cancel it, and both outcomes
     * end the refresh layout's header and footer animations.
     */
    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", SharedPreferenceUtil.getStringData("userId"));
        params.put("page", "" + page);
        params.put("rows", "10");
        OkHttpUtils.post().url(MyUrl.DOWN_LIST).params(params).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.dismissDialog();
                // A failed load-more is asked for again by the next one.
                if (page > 1) {
                    page--;
                }
                // The bound views are nulled once the view is destroyed (which cancels the request),
                // so a late error must not touch the refresh layout nor report a failure.
                if (mRefresh != null) {
                    UtilBox.showNetError(mContext);
                    mRefresh.finishLoadmore();
                    mRefresh.finishRefreshing();
                }
            }

            @Override
            public void onResponse(String response) {
                UtilBox.dismissDialog();
                // Ends whichever of the pull-down or pull-up animations started this load.
                if (mRefresh != null) {
                    mRefresh.finishLoadmore();
                    mRefresh.finishRefreshing();
                }
                Log.e("下级列表", "onResponse: " + response);
                DownListBean bean = JSON.parseObject(response, DownListBean.class);
                // Any non-zero resultCode leaves the views and the list as they were.
                if (bean.getResultCode() == 0) {
                    DownListBean.DataBean data = bean.getData();
                    if (!TextUtils.isEmpty(data.getHeadUrl())) {
                        // A path without an http prefix is joined to MyUrl.baseImg, so "/a.png"
                        // becomes baseImg + "/a.png". A full URL, including https, is used
                        // unchanged.
                        GlideUtil.ShowCircleImg(mContext, data.getHeadUrl().startsWith("http") ? data.getHeadUrl() : MyUrl.baseImg + data.getHeadUrl(), mHeadIv);
                    }

                    // Maps the account type code to a fixed label. Codes other than 1, 4, 5 and 6
                    // fall through to the default label.
                    switch (data.getType()) {
                        case 1:
                            mUserName.setText("普通用户");
                            break;
                        case 4:
                            mUserName.setText("合伙人");
                            break;
                        case 5:
                            mUserName.setText("创客");
                            break;
                        case 6:
                            mUserName.setText("送水工");
                            break;
                        default:
                            mUserName.setText("未知");

                    }

                    mSaleYearCardTotalNumTv.setText("" + data.getSaleYearCardNum());
                    mDownTotalTv.setText("" + data.getDownNum());

                    // Page 1 replaces the list and later pages append to it. A pull-up after two
                    // pages of 10 therefore yields up to 30 entries.
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(data.getDownlist());
                    // The empty image reflects the whole accumulated list, not just this page. An
                    // empty later page therefore keeps the existing rows visible.
                    if (list.size() == 0) {
                        emptyDataIv.setVisibility(View.VISIBLE);
                    } else {
                        emptyDataIv.setVisibility(View.GONE);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops DownListEvent from reaching a fragment whose views are about to
        // be nulled.
        EventBus.getDefault().unregister(this);
        // Answers still on their way arrive as errors, which touch no bound view.
        OkHttpUtils.getInstance().cancelTag(this);
        // Comes last because it nulls the bound fields, which the cancelled callbacks check
        // through mRefresh.
        unbinder.unbind();
    }

    @OnClick(R.id.sale_detail_btn)
    public void onViewClicked() {
        initDownDetail();
    }

    /**
     * Shows a loading dialog, then fetches three counts for the signed-in user and shows each one,
     * suffixed with 张, in SaleDetailDialog. Both callbacks dismiss the loading dialog.
     */
    private void initDownDetail() {

        UtilBox.showDialog(mContext, "加载中");
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", SharedPreferenceUtil.getStringData("userId"));
        OkHttpUtils.post().url(MyUrl.DOWN_SALE_DETAIL).params(params).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.showNetError(mContext);
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response) {
                UtilBox.dismissDialog();
                Log.e("下级推销详情", "onResponse: " + response);
                DownSaleDetailBean bean = JSON.parseObject(response, DownSaleDetailBean.class);
                if (bean.getResultCode() == 0) {
                    DownSaleDetailBean.DataBean data = bean.getData();
                    // The popup is anchored on the list view and centred on screen.
                    new SaleDetailDialog(mContext, data.getShuliang1() + "张", data.getShuliang2() + "张", data.getShuliang3() + "张").showAtLocation(mMyDownListRv, Gravity.CENTER, 0, 0);
                }
            }
        });
    }
}
