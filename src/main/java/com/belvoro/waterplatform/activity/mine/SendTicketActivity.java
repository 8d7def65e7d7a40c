/*
 * Lets the user pick one of their trial tickets and give it to another user. On start it posts the
 * stored userId to the my-ticket endpoint and fills the list the adapter shows, toggling an
 * empty-state image. Tapping an item makes it the only selected one. The commit button reads that
 * ticket's mtyid, asks for confirmation, then posts it with the recipient's userId taken from the
 * launching intent. On success it posts a DownListEvent on the default EventBus and finishes,
 * while pull-to-refresh resets page to 1 and reloads.
 */
package com.belvoro.waterplatform.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.BallPulseView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.activity.BaseActivity;
import com.belvoro.waterplatform.adapter.home.SendTicketAdapter;
import com.belvoro.waterplatform.bean.BaseBean;
import com.belvoro.waterplatform.bean.DownListEvent;
import com.belvoro.waterplatform.bean.MyTicketBean;
import com.belvoro.waterplatform.popupwindow.Dialog;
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

/**
 * 赠送体验券
 */
public class SendTicketActivity extends BaseActivity {

    @BindView(R.id.send_ticket_list_rv)
    RecyclerView mSendTicketListRv;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout mRefresh;
    @BindView(R.id.emptyDataIv)
    ImageView mEmptyDataIv;
    @BindView(R.id.sendTicketCommit)
    TextView mSendTicketCommit;
    private SendTicketAdapter mAdapter;
    /**
     * Shared by reference with the adapter, so it is only changed in place.
     */
    private List<MyTicketBean.DataBeanX.DataBean> list = new ArrayList<>();
    /**
     * When page is 1, the next response replaces the list; for any other value the response is
     * appended.
     */
    int page = 1;
    /**
     * Set by onViewClicked() and read later by sendTicket(), so the request sends the selection as
     * it stood when the commit button was pressed.
     */
    private String ticketId = "";

    @Override
    public int setBaseView() {
        return R.layout.activity_send_ticket;
    }

    @Override
    public String setTitleText() {
        return "赠送体验券";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        // The sender's id comes from shared preferences; the recipient's id comes from the intent
        // in sendTicket().
        params.put("userId", SharedPreferenceUtil.getStringData("userId"));
        OkHttpUtils.post().url(MyUrl.MY_TICKET).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.showNetError(mContext);
                UtilBox.dismissDialog();
                // Both finish calls run whichever gesture started the request, so any refresh or
                // load-more animation ends on failure too.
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
                MyTicketBean bean = JSON.parseObject(response, MyTicketBean.class);
                if (bean.getResultCode() == 0) {
                    // For example, a pull-to-refresh sets page to 1, so old tickets are dropped
                    // before the fresh ones are added.
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(bean.getData().getData());
                    // The empty image depends on the merged list, not on the size of this one
                    // response.
                    if (list.size() == 0) {
                        mEmptyDataIv.setVisibility(View.VISIBLE);
                    } else {
                        mEmptyDataIv.setVisibility(View.GONE);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initViews() {
        mRefresh.setHeaderView(new SinaRefreshView(mContext));
        mRefresh.setBottomView(new BallPulseView(mContext));
        // The request sends no page, so each answer is the whole ticket list: there is no more to
        // load, and appending it again would repeat every ticket.
        mRefresh.setEnableLoadmore(false);

        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // page must be reset before initData(), because the response handler reads it to
                // decide whether to clear.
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

        mAdapter = new SendTicketAdapter(mContext, list);
        mSendTicketListRv.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Single selection: all flags are cleared and only the tapped item is set. Tapping
                // item 3 after item 1 leaves only item 3 selected.
                for (MyTicketBean.DataBeanX.DataBean bean : list) {
                    bean.setSelect(false);
                }
                list.get(position).setSelect(true);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.sendTicketCommit)
    public void onViewClicked() {
        ticketId = "";
        // The whole list is scanned and the last selected item wins. With the single selection
        // kept by the click handler, that is the tapped ticket.
        for (MyTicketBean.DataBeanX.DataBean dataBean : list) {
            if (dataBean.isSelect()) {
                ticketId = dataBean.getMtyid() + "";
            }
        }
        // An empty ticketId means nothing is selected, so only a toast is shown and no dialog
        // opens.
        if (TextUtils.isEmpty(ticketId)) {
            Toast.makeText(mContext, "请选择要赠送的体验券", Toast.LENGTH_SHORT).show();
        } else {
            // sendTicket() runs only from the dialog's confirm callback.
            new Dialog(mContext, "确定", "确认赠送体验券？", new Dialog.setOnDialogClickListener() {
                @Override
                public void onClick(View v) {
                    sendTicket();
                }
            });
        }
    }

    private void sendTicket() {
        HashMap<String, String> params = new HashMap<>();
        params.put("mtyid", ticketId);
        params.put("touserId", getIntent().getStringExtra("userId"));
        OkHttpUtils.post().url(MyUrl.SEND_TICKET).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.showNetError(mContext);
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response) {
                UtilBox.dismissDialog();
                Log.e("赠送体验券", "onResponse: " + response);
                BaseBean bean = JSON.parseObject(response, BaseBean.class);
                // The server message is shown for both success and failure.
                Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
                if (bean.getResultCode() == 0) {
                    // The event is posted before finish(), so subscribers can reload their data as
                    // this screen closes.
                    EventBus.getDefault().post(new DownListEvent());
                    finish();
                }
            }
        });
    }
}
