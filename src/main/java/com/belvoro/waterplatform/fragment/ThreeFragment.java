/*
 * Shows a paged list of recruitment postings from the server and lets a signed-in user join a
 * posting or send a resume file for it. It also opens a QR-code scanner each time its view is
 * created or it is shown again. initData posts the current page with ten rows, then either
 * replaces the shared list (page 1) or appends to it and refreshes the adapter. Pull-to-refresh,
 * the RecruitListEvent bus event and successful join or resume calls all reset page to 1 first.
 * Row clicks record curPosition, which sendResume reads when the upload screen returns with
 * request code 0x1001. onDestroyView cancels requests tagged with this fragment, unbinds views and
 * unregisters from the event bus, undoing what onCreateView set up.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.BallPulseView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.activity.LoginActivity;
import com.belvoro.waterplatform.activity.RecruitDetailActivity;
import com.belvoro.waterplatform.activity.home.UploadFileActivity;
import com.belvoro.waterplatform.activity.mine.ScanActivity;
import com.belvoro.waterplatform.adapter.RecruitListAdapter;
import com.belvoro.waterplatform.bean.BaseBean;
import com.belvoro.waterplatform.bean.JoinBean;
import com.belvoro.waterplatform.bean.RecruitBean;
import com.belvoro.waterplatform.bean.RecruitListEvent;
import com.belvoro.waterplatform.bean.RootBean;
import com.belvoro.waterplatform.popupwindow.Dialog;
import com.belvoro.waterplatform.popupwindow.RecruitJoinInDialog;
import com.belvoro.waterplatform.utils.MyUrl;
import com.belvoro.waterplatform.utils.OnItemClickListener;
import com.belvoro.waterplatform.utils.SharedPreferenceUtil;
import com.belvoro.waterplatform.utils.ToastUtils;
import com.belvoro.waterplatform.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The view fields below are filled by ButterKnife in onCreateView and set back to null by unbinder
 * in onDestroyView, so they hold views only between those two calls.
 */
public class ThreeFragment extends Fragment {
    @BindView(R.id.recruitListRv)
    RecyclerView mRecruitListRv;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout mRefresh;
    @BindView(R.id.emptyDataIv)
    ImageView emptyDataIv;

    Unbinder unbinder;
    private Context mContext;
    private RecruitListAdapter mAdapter;
    /**
     * One-based page index sent to the server. Load-more increments it before the request, and the
     * error handler steps it back when it is above 1; a refresh or bus event always restarts at 1.
     */
    private int page = 1;
    /**
     * Mutated in place, cleared on page 1 and appended to otherwise. The same object is handed to
     * the adapter in initView, and row click positions index into it.
     */
    private List<RecruitBean.DataBean.RecruitBeanData> list = new ArrayList<>();
    /**
     * Index of the last clicked row. sendResume reads it after the upload screen returns, so it
     * must still point at the row whose send button was pressed.
     */
    private int curPosition = 0;
    /**
     * Recruitment info from the latest successful list response, shared by every row. It is passed
     * to the detail screen and to the join dialog.
     */
    private RecruitBean.DataBean.RecruitInfoBean mRecruitInfo;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the views, dialogs, toasts and intents built later, including inside network
        // callbacks.
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View thisView = inflater.inflate(R.layout.fragment_three, container, false);
        unbinder = ButterKnife.bind(this, thisView);
        // Paired with unregister in onDestroyView; EventBus throws if the same subscriber is
        // registered twice without that pairing.
        EventBus.getDefault().register(this);
        initView();
        // initView must run first so the adapter and refresh layout exist before the first
        // response arrives.
        initData();

        //设置扫描界面
        IntentIntegrator integrator = IntentIntegrator.forSupportFragment(this);
        integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE_TYPES);
        integrator.setCaptureActivity(ScanActivity.class);
        integrator.setPrompt("将二维码放到框内即可");
        integrator.setCameraId(0);//前后摄像头（没有前置的项目手机就会没有）
        integrator.setBeepEnabled(true);//开启声音
        integrator.setBarcodeImageEnabled(true);
        integrator.initiateScan();

        return thisView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            //设置扫描界面
            IntentIntegrator integrator = IntentIntegrator.forSupportFragment(this);
            integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE_TYPES);
            integrator.setCaptureActivity(ScanActivity.class);
            integrator.setPrompt("将二维码放到框内即可");
            integrator.setCameraId(0);//前后摄像头（没有前置的项目手机就会没有）
            integrator.setBeepEnabled(true);//开启声音
            integrator.setBarcodeImageEnabled(true);
            integrator.initiateScan();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(RecruitListEvent event) {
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
                // Pull-down reloads page 1, which makes initData clear the list before adding
                // rows.
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Incremented before the request. If the request fails, initData's error handler
                // decrements it: page 3 failing returns to 2, so the next load-more asks for 3
                // again.
                page++;
                initData();
            }
        });

        mAdapter = new RecruitListAdapter(mContext, list);
        mRecruitListRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, final int position) {

                curPosition = position;
                switch (v.getId()) {
                    case R.id.item_recruit_ll:
                        // The row's recruit id, isSend and isJoin flags travel with the recruit
                        // info taken from the last list response.
                        startActivity(new Intent(mContext, RecruitDetailActivity.class)
                                .putExtra("recruitId", list.get(position).getRecruitId())
                                .putExtra("isSend", list.get(position).getIsSend())
                                .putExtra("isJoin", list.get(position).getIsJoin())
                                .putExtra("data", mRecruitInfo));
                        break;
                    case R.id.item_recruit_join_btn:
                        // An empty userId counts as signed out. The dialog's click listener opens
                        // LoginActivity, and the row action stops here.
                        if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData("userId"))) {
                            new Dialog(mContext, "确定", "请登录", new Dialog.setOnDialogClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(mContext, LoginActivity.class));
                                }
                            });
                            return;
                        }

                        // isJoin equal to 1 marks an existing application; any other value lets
                        // the join dialog open.
                        if (list.get(position).getIsJoin() == 1) {
                            Toast.makeText(mContext, "您已报名过此招聘", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The dialog hands back the filled form as a JoinBean, which joinRecruit
                        // posts for the row at the captured position.
                        new RecruitJoinInDialog(mContext, mRecruitInfo, new RecruitJoinInDialog.setOnDialogClickListener() {
                            @Override
                            public void onResult(JoinBean joinBean) {
                                joinRecruit(joinBean, position);
                            }
                        }).showAtLocation(mRecruitListRv, Gravity.CENTER, 0, 0);
                        break;
                    case R.id.item_recruit_send_btn:

                        if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData("userId"))) {
                            new Dialog(mContext, "确定", "请登录", new Dialog.setOnDialogClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(mContext, LoginActivity.class));
                                }
                            });
                            return;
                        }

                        // Sending needs isSend other than 1 and isJoin equal to 1. The checks run
                        // in that order, so a row already sent reports that before the join
                        // requirement.
                        if (list.get(position).getIsSend() == 1) {
                            Toast.makeText(mContext, "您已发送过简历", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (list.get(position).getIsJoin() == 1) {
                            // Request code 0x1001 routes the chosen file path back to
                            // onActivityResult, which uploads it for the row at curPosition.
                            startActivityForResult(new Intent(mContext, UploadFileActivity.class), 0x1001);
                        } else {
                            Toast.makeText(mContext, "成功提交报名信息之后才可以发送简历", Toast.LENGTH_SHORT).show();
                        }
                        break;
                }

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The resume picked for the row at curPosition (0x1001) is sent; parseActivityResult
        // returns null for request codes other than the scanner's.
        if (requestCode == 0x1001 && resultCode == android.app.Activity.RESULT_OK && data != null) {
            sendResume(data.getStringExtra("path"));
        }
        // Runs for every result, including after the 0x1001 branch above.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);

        if (result != null) {
            // Null contents covers a cancelled scan as well as a read that produced no text.
            if (result.getContents() == null) {
                Toast.makeText(getActivity(), "内容为空", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getActivity(), "扫描成功", Toast.LENGTH_LONG).show();
                String scanResult = result.getContents();
                UtilBox.Log("" + scanResult);
                // The decoded text is logged and shown in a dialog whose click does nothing; it is
                // not sent anywhere.
                new Dialog(mContext, "", scanResult, new Dialog.setOnDialogClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
        }
    }

    private void sendResume(String path) {
        // The progress dialog shown here is dismissed in both callbacks.
        UtilBox.showDialog(mContext, "请稍候");
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        // curPosition is read when the request is built, so the row must still sit at that index
        // in list.
        map.put("recruitId", list.get(curPosition).getRecruitId());
        PostFormBuilder builder = OkHttpUtils.post();
        // The upload file name is the text after the last slash: /sdcard/cv.pdf gives cv.pdf. A
        // path with no slash gives the whole string, because lastIndexOf returns -1 and the
        // substring starts at 0.
        builder.addFile("file",path.substring( path.lastIndexOf("/") + 1),new File(path));
        builder.url(MyUrl.sendResume)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.dismissDialog();
                        UtilBox.showNetError(mContext);
                        Log.e("发送简历", "onResponse: " + e.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.dismissDialog();
                        Log.e("发送简历", "onResponse: " + response);
                        // Parsed with Gson. Result code 0 reloads page 1 so the row's isSend flag
                        // is refreshed, and the server message is toasted in either case.
                        RootBean bean = new Gson().fromJson(response, RootBean.class);
                        if (bean.getResultCode() == 0) {
                            page = 1;
                            initData();
                        }
                        ToastUtils.showToast(mContext, bean.getMsg());
                    }
                });
    }

    /**
     * Posts the user id, the row's recruit id and the form's phone, name, sex and remark. On
     * result code 0 the list reloads from page 1, so the row's isJoin reflects the new state.
     */
    private void joinRecruit(final JoinBean joinBean, final int position) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", SharedPreferenceUtil.getStringData("userId"));
        params.put("recruitId", list.get(position).getRecruitId());
        params.put("phone", joinBean.getPhone());
        params.put("name", joinBean.getName());
        params.put("sex", joinBean.getSex());
        params.put("remark", joinBean.getRemark());
        OkHttpUtils
                .post()
                .url(MyUrl.JOIN_RECRUIT)
                .params(params)
                .tag(this)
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
                        Log.e("参与报名", "onResponse: " + response);
                        // Parsed with fastjson into BaseBean, and the message is shown whatever
                        // the result code.
                        BaseBean bean = JSON.parseObject(response, BaseBean.class);
                        Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        if (bean.getResultCode() == 0) {
                            page = 1;
                            initData();
                        }
                    }
                });
    }

    /**
     * Requests the page held in page, ten rows at a time, together with the stored userId. The
     * userId is sent even when empty, so signed-out users still get a list.
     */
    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", SharedPreferenceUtil.getStringData("userId"));
        params.put("page", page + "");
        params.put("rows", "10");
        OkHttpUtils
                .post()
                .url(MyUrl.RECRUIT_LIST)
                .params(params)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.dismissDialog();
                        // A failed load-more is asked for again by the next one.
                        if (page > 1) {
                            page--;
                        }
                        // onDestroyView cancels the request and unbinds the views; a late error
                        // neither touches them nor reports a failure.
                        if (mRefresh != null) {
                            UtilBox.showNetError(mContext);
                            mRefresh.finishLoadmore();
                            mRefresh.finishRefreshing();
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.dismissDialog();
                        // onDestroyView cancels the request before it unbinds the views, so this
                        // check is only a safeguard for the refresh calls.
                        if(mRefresh!=null){
                            mRefresh.finishLoadmore();
                            mRefresh.finishRefreshing();
                        }
                        Log.e("招聘列表", "onResponse: " + response);
                        RecruitBean bean = JSON.parseObject(response, RecruitBean.class);
                        // A non-zero result code leaves the list, the empty image and the adapter
                        // unchanged.
                        if (bean.getResultCode() == 0) {
                            mRecruitInfo = bean.getData().getRecruitInfo();
                            // Page 1 replaces the rows and later pages append, so two successful
                            // loads of ten give twenty rows.
                            if (page == 1) {
                                list.clear();
                            }
                            list.addAll(bean.getData().getRecruit());
                            // The empty image reflects the whole list. An empty later page that
                            // follows earlier rows therefore keeps it hidden.
                            if (list.size() <= 0) {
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
        // Answers still on their way arrive as errors. Unbinding clears the bound views; the error
        // callbacks must check them before use, as initData's does for mRefresh.
        OkHttpUtils.getInstance().cancelTag(this);
        unbinder.unbind();
        // Unregistering here matches the register in onCreateView, so a view recreated from the
        // back stack can register again without EventBus rejecting it.
        EventBus.getDefault().unregister(this);
    }
}
