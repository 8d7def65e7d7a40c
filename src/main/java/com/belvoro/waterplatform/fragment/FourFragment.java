/*
 * Shows the user's profile screen. onCreateView binds views, registers with EventBus and runs
 * initView, which sets up pull-to-refresh and shows sections by the stored userType. It then runs
 * initData, which posts the userId to userCenter. The response fills the avatar, name, invite
 * code, message dot and five order-count badges. It also stores certificationState and
 * serverUserType, which onViewClicked reads to choose between opening the worker application or
 * center and showing a toast. initData runs again on pull-to-refresh, on a MineEvent, and when the
 * fragment is shown after being hidden; onDestroyView cancels requests, unbinds and unregisters.
 */
package com.belvoro.waterplatform.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.activity.ApplyTypeActivity;
import com.belvoro.waterplatform.activity.OrderListsActivity;
import com.belvoro.waterplatform.activity.QrActivity;
import com.belvoro.waterplatform.activity.home.MsgActivity;
import com.belvoro.waterplatform.activity.mine.AttendanceActivity;
import com.belvoro.waterplatform.activity.mine.CardActivity;
import com.belvoro.waterplatform.activity.mine.IncomeDataActivity;
import com.belvoro.waterplatform.activity.mine.MyAccountActivity;
import com.belvoro.waterplatform.activity.mine.PersonInfoActivity;
import com.belvoro.waterplatform.activity.mine.SaleActivity;
import com.belvoro.waterplatform.activity.mine.SettingActivity;
import com.belvoro.waterplatform.activity.mine.WorkerAttestationActivity;
import com.belvoro.waterplatform.activity.mine.WorkerCentralActivity;
import com.belvoro.waterplatform.adapter.home.MyQrCodeActivity;
import com.belvoro.waterplatform.adapter.home.MyTicketActivity;
import com.belvoro.waterplatform.bean.MineBean;
import com.belvoro.waterplatform.event.MineEvent;
import com.belvoro.waterplatform.utils.Glide.GlideUtil;
import com.belvoro.waterplatform.utils.MyUrl;
import com.belvoro.waterplatform.utils.SharedPreferenceUtil;
import com.belvoro.waterplatform.utils.ToastUtils;
import com.belvoro.waterplatform.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//我的
public class FourFragment extends Fragment {
    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.base_activity_moretext)
    TextView mBaseActivityMoretext;
    /**
     * Assigned in onCreateView and released in onDestroyView; the bound view fields are null after
     * that release.
     */
    Unbinder unbinder;
    @BindView(R.id.userIcon)
    ImageView userIcon;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.userCode)
    TextView userCode;
    @BindView(R.id.msg_ll)
    LinearLayout msgLl;
    @BindView(R.id.msg_iv)
    ImageView msgIv;
    @BindView(R.id.wait_pay_iv)
    ImageView waitPayIv;
    @BindView(R.id.wait_pay_tv)
    TextView waitPayTv;
    @BindView(R.id.wait_pay_fl)
    FrameLayout waitPayFl;
    @BindView(R.id.wait_pay_ll)
    LinearLayout waitPayLl;
    @BindView(R.id.sure_send_tv)
    TextView sureSendTv;
    @BindView(R.id.sure_send_fl)
    FrameLayout sureSendFl;
    @BindView(R.id.wait_send_ll)
    LinearLayout waitSendLl;
    @BindView(R.id.wait_receive_tv)
    TextView waitReceiveTv;
    @BindView(R.id.wait_receive_fl)
    FrameLayout waitReceiveFl;
    @BindView(R.id.wait_receive_ll)
    LinearLayout waitReceiveLl;
    @BindView(R.id.wait_evaluate_tv)
    TextView waitEvaluateTv;
    @BindView(R.id.wait_evaluate_fl)
    FrameLayout waitEvaluateFl;
    @BindView(R.id.wait_evaluate_ll)
    LinearLayout waitEvaluateLl;
    @BindView(R.id.already_complete_tv)
    TextView alreadyCompleteTv;
    @BindView(R.id.already_complete_fl)
    FrameLayout alreadyCompleteFl;
    @BindView(R.id.already_complete_ll)
    LinearLayout alreadyCompleteLl;
    @BindView(R.id.all_order_ll)
    LinearLayout allOrderLl;
    @BindView(R.id.mine_apply_people_ll)
    LinearLayout mMineApplyPeopleLl;
    @BindView(R.id.mine_apply_custom_ll)
    LinearLayout mMineApplyCustomLl;
    @BindView(R.id.mine_account_ll)
    LinearLayout mineAccountLl;
    @BindView(R.id.mine_year_card_ll)
    LinearLayout mineYearCardLl;
    @BindView(R.id.mine_my_ticket_ll)
    LinearLayout mMineMyTicketLl;
    @BindView(R.id.mine_my_qrcode_ll)
    LinearLayout mMineMyQrcodeLl;
    @BindView(R.id.mine_qr_ll)
    LinearLayout mine_qr_ll;
    @BindView(R.id.mine_my_qr_ll)
    LinearLayout mine_my_qr_ll;
    @BindView(R.id.boss_ll)
    LinearLayout bossLl;
    @BindView(R.id.water_workers_ll)
    LinearLayout waterWorkersLl;
    /**
     * The userCenter callbacks check this for null because a response can arrive after
     * onDestroyView has unbound the views.
     */
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.setting_ll)
    LinearLayout settingLl;
    @BindView(R.id.boss_sheet_ll)
    LinearLayout bossSheetLl;
    @BindView(R.id.boss_finance_ll)
    LinearLayout bossFinanceLl;


    /**
     * Set in onAttach, before onCreateView runs, so initView and initData can use it for Glide,
     * the refresh header and Intents.
     */
    Context mContext;
    /**
     * Gets certification text only when the server reports user type 6 and is cleared for every
     * other type.
     */
    @BindView(R.id.water_workers_apply_tv)
    TextView waterWorkersApplyTv;
    @BindView(R.id.water_workers_apply_ll)
    LinearLayout waterWorkersApplyLl;
    @BindView(R.id.water_workers_center_ll)
    LinearLayout waterWorkersCenterLl;
    @BindView(R.id.workers_ll)
    LinearLayout workersLl;
    @BindView(R.id.workers_sheet_ll)
    LinearLayout workersSheetLl;

    /**
     * certificationState and serverUserType stay -1 until the first userCenter response; the
     * worker-apply click treats -1 like "not certified".
     */
    String type = "";
    int page = 1;
    int certificationState = -1;
    int serverUserType = -1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the layout params from container are not applied to the inflated
        // root.
        View view = inflater.inflate(R.layout.fragment_four, null);
        // Binding has to come before initView and initData, because both touch the bound views
        // right away.
        unbinder = ButterKnife.bind(this, view);
        // Registration is paired with the unregister in onDestroyView, so each recreated view
        // registers exactly once again.
        EventBus.getDefault().register(this);
        initView();
        initData();
        return view;
    }

    /**
     * MAIN thread mode delivers on the UI thread, so views can be touched here. initView runs
     * again as well, replacing the refresh header and listener and re-applying role visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(MineEvent callBack) {
        initView();
        initData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the transition to visible reloads. Being shown again by a fragment transaction does
        // not call onCreateView, so this is the reload path for that case.
        if (!hidden) {
            Log.e("个人中心", "onHiddenChanged: ");
            initData();
        }
    }


    /**
     * Posts the stored userId to userCenter and fills the header, badges and certification text.
     * The request is tagged with this fragment, so onDestroyView cancels it by tag.
     */
    private void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        Log.e("个人中心", " map  " + map.toString());
        OkHttpUtils
                .post()
                .url(MyUrl.userCenter)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    // On failure only the refresh spinner and dialog are cleared, so the
                    // previously shown data stays on screen.
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.dismissDialog();
                        if (refresh != null) {
                            refresh.finishLoadmore();
                            refresh.finishRefreshing();
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        if (refresh != null) {
                            refresh.finishLoadmore();
                            refresh.finishRefreshing();
                        }
                        UtilBox.dismissDialog();
                        Log.e("个人中心", "" + response);
                        // A non-zero resultCode leaves every view and both state fields untouched.
                        MineBean bean = new Gson().fromJson(response, MineBean.class);
                        if (bean.getResultCode() == 0) {
                            String headUrl = bean.getData().getHeardUrl();
                            // A null or empty URL becomes "", so the check below never sees null.
                            // That "" does not start with "http", so the image is then loaded from
                            // MyUrl.baseImg alone.
                            if (TextUtils.isEmpty(headUrl)) {
                                headUrl = "";
                            }
                            // The prefix check passes both http and https URLs through unchanged.
                            // A relative path such as "/a.png" becomes MyUrl.baseImg + "/a.png".
                            if (headUrl.startsWith("http")) {
                                GlideUtil.ShowCircleImg(mContext, headUrl, userIcon);
                            } else {
                                GlideUtil.ShowCircleImg(mContext, MyUrl.baseImg + headUrl, userIcon);
                            }
                            userName.setText(bean.getData().getName());
                            userCode.setText("邀请码：" + bean.getData().getCode());
                            certificationState = bean.getData().getIsCertification();
                            serverUserType = bean.getData().getType();
                            // Only type 6 gets a status label: 0 and 3 both show not certified, 1
                            // shows under review, and 2 shows certified. Any other status leaves
                            // the label's earlier text in place.
                            if (serverUserType == 6) {
                                if (certificationState == 0) {
                                    waterWorkersApplyTv.setText("未认证");
                                } else if (certificationState == 1) {
                                    waterWorkersApplyTv.setText("审核中");
                                } else if (certificationState == 2) {
                                    waterWorkersApplyTv.setText("已认证");
                                } else if (certificationState == 3) {
                                    waterWorkersApplyTv.setText("未认证");
                                }
                            } else {
                                waterWorkersApplyTv.setText("");
                            }
                            // This overrides the apply-row visibility that initView set from the
                            // stored userType, but only for server types 4 and 5. For other types
                            // initView's choice remains.
                            if (serverUserType == 4) {
                                mMineApplyCustomLl.setVisibility(View.GONE);
                                mMineApplyPeopleLl.setVisibility(View.GONE);
                            } else if (serverUserType == 5) {
                                mMineApplyCustomLl.setVisibility(View.GONE);
                                mMineApplyPeopleLl.setVisibility(View.VISIBLE);
                            }

                            // isMsg is compared as the string "1", so null or any other value
                            // hides the unread dot.
                            if ("1".equals(bean.getData().getIsMsg())) {
                                msgIv.setVisibility(View.VISIBLE);
                            } else {
                                msgIv.setVisibility(View.GONE);
                            }

                            // Stores the phone in shared preferences under the key "phones" on
                            // each successful load.
                            SharedPreferenceUtil.SaveData("phones", bean.getData().getUserPhone());

                            int paymentn = bean.getData().getPaymentNumber();//待付款
                            int deliveryn = bean.getData().getDeliveryNumber();//待发货
                            int waitGoodsn = bean.getData().getWaitGoodsNumber();//待收货
                            int evaluaten = bean.getData().getEvaluateNumber();//待评价
                            int completen = bean.getData().getCompleteNumber();//已完成


                            // Each badge is hidden for a count below 1 and shows the number
                            // otherwise. For example, paymentn 3 shows "3", while 0 hides the
                            // frame and leaves the old text unseen.
                            if (paymentn < 1) {
                                waitPayFl.setVisibility(View.GONE);
                            } else {
                                waitPayFl.setVisibility(View.VISIBLE);
                                waitPayTv.setText(paymentn + "");
                            }

                            if (deliveryn < 1) {
                                sureSendFl.setVisibility(View.GONE);
                            } else {
                                sureSendFl.setVisibility(View.VISIBLE);
                                sureSendTv.setText(deliveryn + "");
                            }

                            if (waitGoodsn < 1) {
                                waitReceiveFl.setVisibility(View.GONE);
                            } else {
                                waitReceiveFl.setVisibility(View.VISIBLE);
                                waitReceiveTv.setText(waitGoodsn + "");
                            }

                            if (evaluaten < 1) {
                                waitEvaluateFl.setVisibility(View.GONE);
                            } else {
                                waitEvaluateFl.setVisibility(View.VISIBLE);
                                waitEvaluateTv.setText(evaluaten + "");
                            }


                            if (completen < 1) {
                                alreadyCompleteFl.setVisibility(View.GONE);
                            } else {
                                alreadyCompleteFl.setVisibility(View.VISIBLE);
                                alreadyCompleteTv.setText(completen + "");
                            }
                        }

                    }
                });
    }

    private void initView() {
        // initView also runs on each MineEvent, so the header and listener are replaced each time
        // rather than added to.
        refresh.setHeaderView(new SinaRefreshView(mContext));
        // Load-more is off, so only pull-down triggers initData; the finishLoadmore calls in the
        // callbacks have nothing to stop.
        refresh.setEnableLoadmore(false);
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                initData();
            }
        });
        // userType 1, 2, 4 and 5 show the boss section, 3 and 6 show the water-worker section, and
        // 7 shows the workers section. Any other value leaves all three as the layout or an
        // earlier call set them.
        switch (SharedPreferenceUtil.getStringData("userType")) {
            case "2":
                bossLl.setVisibility(View.VISIBLE);
                waterWorkersLl.setVisibility(View.GONE);
                workersLl.setVisibility(View.GONE);
                break;
            case "6":
            case "3":
                bossLl.setVisibility(View.GONE);
                waterWorkersLl.setVisibility(View.VISIBLE);
                workersLl.setVisibility(View.GONE);
                break;
            case "1":
            case "4":
            case "5":
                bossLl.setVisibility(View.VISIBLE);
                waterWorkersLl.setVisibility(View.GONE);
                workersLl.setVisibility(View.GONE);
                break;
            case "7":
                bossLl.setVisibility(View.GONE);
                waterWorkersLl.setVisibility(View.GONE);
                workersLl.setVisibility(View.VISIBLE);
                break;
        }
        // Only types 4 and 5 get the my-QR row.
        String userType = SharedPreferenceUtil.getStringData("userType");
        if ("4".equals(userType) || "5".equals(userType)) {
            mine_my_qr_ll.setVisibility(View.VISIBLE);
        } else {
            mine_my_qr_ll.setVisibility(View.GONE);
        }
        // Type 4 hides both apply rows, type 5 keeps only the personal apply row, and every other
        // type shows both. A later userCenter response can change this for server types 4 and 5.
        if ("4".equals(userType)) {
            mMineApplyCustomLl.setVisibility(View.GONE);
            mMineApplyPeopleLl.setVisibility(View.GONE);
        } else if ("5".equals(userType)) {
            mMineApplyCustomLl.setVisibility(View.GONE);
            mMineApplyPeopleLl.setVisibility(View.VISIBLE);
        } else {
            mMineApplyCustomLl.setVisibility(View.VISIBLE);
            mMineApplyPeopleLl.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Cancelling turns a userCenter answer still on its way into onError, which checks refresh;
     * unbinding nulls the views; unregistering stops MineEvent from reaching a fragment with no
     * view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        OkHttpUtils.getInstance().cancelTag(this);
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.msg_ll, R.id.userIcon, R.id.all_order_ll, R.id.wait_pay_ll, R.id.wait_send_ll, R.id.wait_receive_ll,
            R.id.wait_evaluate_ll, R.id.already_complete_ll, R.id.mine_apply_custom_ll, R.id.water_workers_apply_ll
            , R.id.water_workers_center_ll, R.id.mine_apply_people_ll, R.id.mine_account_ll, R.id
            .mine_year_card_ll, R.id.workers_ll, R.id.mine_my_ticket_ll, R.id.mine_my_qrcode_ll, R.id.mine_qr_ll, R.id
            .boss_ll, R.id
            .water_workers_ll, R.id.setting_ll, R.id.workers_sheet_ll, R.id.boss_sheet_ll, R.id.boss_finance_ll, R
            .id.boss_sale_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each case opens one screen or shows a toast. The order rows and the water-worker
            // rows pass extras or check the state set by initData.
            case R.id.msg_ll:
                //消息
                startActivity(new Intent(mContext, MsgActivity.class).putExtra("type", 1));
                break;
            case R.id.userIcon:
                //个人信息
                startActivity(new Intent(mContext, PersonInfoActivity.class));
                break;
            // The index extra runs 0 to 5: all orders first, then the five statuses in badge order
            // (wait pay, wait send, wait receive, evaluate, complete).
            case R.id.all_order_ll:
                startActivity(new Intent(getActivity(), OrderListsActivity.class).putExtra("index", 0));
                break;
            case R.id.wait_pay_ll:
                startActivity(new Intent(getActivity(), OrderListsActivity.class).putExtra("index", 1));
                break;
            case R.id.wait_send_ll:
                startActivity(new Intent(getActivity(), OrderListsActivity.class).putExtra("index", 2));
                break;
            case R.id.wait_receive_ll:
                startActivity(new Intent(getActivity(), OrderListsActivity.class).putExtra("index", 3));
                break;
            case R.id.wait_evaluate_ll:
                startActivity(new Intent(getActivity(), OrderListsActivity.class).putExtra("index", 4));
                break;
            case R.id.already_complete_ll:
                startActivity(new Intent(getActivity(), OrderListsActivity.class).putExtra("index", 5));
                break;
            // The custom apply row passes type 2 and the personal apply row passes type 1 to the
            // same ApplyTypeActivity.
            case R.id.mine_apply_custom_ll:
                //申请类型
                startActivity(new Intent(mContext, ApplyTypeActivity.class).putExtra("type", 2));
                break;
            case R.id.mine_apply_people_ll:
                startActivity(new Intent(mContext, ApplyTypeActivity.class).putExtra("type", 1));
                break;


            case R.id.mine_account_ll:
                //我的账户
                startActivity(new Intent(mContext, MyAccountActivity.class));
                break;
            case R.id.mine_year_card_ll:
                //我的年卡
                startActivity(new Intent(mContext, CardActivity.class));
                break;
            case R.id.mine_my_ticket_ll:
                //我的卡券
                startActivity(new Intent(mContext, MyTicketActivity.class));
                break;
            case R.id.mine_my_qrcode_ll:
                //我的二维码
                startActivity(new Intent(mContext, MyQrCodeActivity.class));
                break;
            case R.id.mine_qr_ll:
                //二维码
                startActivity(new Intent(mContext, QrActivity.class));
                break;

            // The boss and workers attendance rows both open AttendanceActivity without extras.
            case R.id.boss_sheet_ll:
                startActivity(new Intent(mContext, AttendanceActivity.class));
                break;

            case R.id.boss_finance_ll:
                //数据
                startActivity(new Intent(mContext, IncomeDataActivity.class));
                break;
            case R.id.boss_sale_ll:
                //甩卖
                startActivity(new Intent(mContext, SaleActivity.class));
                break;
            // serverUserType 3 is checked before certification status. A status of -1 (no response
            // yet) opens the application like 0 or 3; any other unlisted status does nothing.
            case R.id.water_workers_apply_ll:
                //是否送水工
                if (serverUserType == 3) {
                    ToastUtils.showToast(getActivity(), "已是送水工");
                    return;
                }
                switch (certificationState) {
                    case 0:
                    case -1:
                    case 3:
                        //申请送水工
                        startActivity(new Intent(mContext, WorkerAttestationActivity.class));
                        break;
                    case 1:
                        //审核中
                        ToastUtils.showToast(getActivity(), "审核中");
                        break;
                    case 2:
                        //已经是送水工
                        ToastUtils.showToast(getActivity(), "已是送水工");
                        break;
                }

                break;
            // The center opens for certificationState 2 or serverUserType 3. Before the first
            // response both fields are -1, so a tap only shows the certify-first toast.
            case R.id.water_workers_center_ll:
                //送水工中心
                if (certificationState == 2 || serverUserType == 3) {
                    startActivity(new Intent(mContext, WorkerCentralActivity.class));
                } else {
                    ToastUtils.showToast(mContext, "请先进行送水工认证");
                }
                break;
            //工人

            case R.id.workers_sheet_ll:
                // Opens the same attendance screen as boss_sheet_ll.
                startActivity(new Intent(mContext, AttendanceActivity.class));
                break;
            case R.id.setting_ll:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;

        }
    }
}
