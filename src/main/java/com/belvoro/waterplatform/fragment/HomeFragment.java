/*
 * Drives the home tab: it loads the home feed for the stored userId and fills a rotating banner,
 * up to two video tiles, the water and machine recommendations and an unread-message hint, then
 * routes taps to the login, detail, card-purchase, video, web and customer-chat screens.
 * onCreateView binds the views, registers for EventBus events and runs initView, initData,
 * initTime and initRefresh in that order. initView must come first because it creates the banners
 * list that every home response clears and refills. Pull-to-refresh and the "payOk" and
 * "msgRefresh" string events all re-run initData, while a weather event fills the title bar and
 * schedules its fade through mHandler. A successful load also keeps the product images, machine
 * price and service phone in fields that later taps read, and it triggers the one-time activity
 * popup.
 */
package com.belvoro.waterplatform.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.appkefu.lib.interfaces.KFAPIs;
import com.appkefu.lib.interfaces.KFCallBack;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.activity.LoginActivity;
import com.belvoro.waterplatform.activity.home.MsgActivity;
import com.belvoro.waterplatform.activity.home.WaterDetailsActivity;
import com.belvoro.waterplatform.activity.home.WebActivity;
import com.belvoro.waterplatform.activity.mine.CardBuyActivity;
import com.belvoro.waterplatform.bean.BannerBean;
import com.belvoro.waterplatform.bean.HDBean;
import com.belvoro.waterplatform.bean.HomeBean;
import com.belvoro.waterplatform.bean.HomeTemperatureEvent;
import com.belvoro.waterplatform.bean.MineBean;
import com.belvoro.waterplatform.popupwindow.DialogService;
import com.belvoro.waterplatform.popupwindow.HDDialog;
import com.belvoro.waterplatform.utils.BannerHolder;
import com.belvoro.waterplatform.utils.Glide.GlideUtil;
import com.belvoro.waterplatform.utils.MyUrl;
import com.belvoro.waterplatform.utils.SharedPreferenceUtil;
import com.belvoro.waterplatform.utils.UtilBox;
import com.belvoro.waterplatform.view.JZVideoPlayerView;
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

public class HomeFragment extends Fragment {

    Unbinder unbinder;
    @BindView(R.id.banner_home)
    ConvenientBanner bannerHome;
    @BindView(R.id.tv_home_bannerIndex)
    TextView tvHomeBannerIndex;
    @BindView(R.id.iv_home_waterPic)
    ImageView ivHomeWaterPic;
    @BindView(R.id.rlayout_home_water)
    RelativeLayout rlayoutHomeWater;
    @BindView(R.id.iv_home_machinePic)
    ImageView ivHomeMachinePic;
    @BindView(R.id.rlayout_home_machine)
    RelativeLayout rlayoutHomeMachine;
    @BindView(R.id.tv_home_waterTitle)
    TextView tvHomeWaterTitle;
    @BindView(R.id.tv_home_waterPrice)
    TextView tvHomeWaterPrice;
    @BindView(R.id.tv_home_waterSales)
    TextView tvHomeWaterSales;
    @BindView(R.id.tv_home_machineTitle)
    TextView tvHomeMachineTitle;
    @BindView(R.id.tv_home_machinePrice)
    TextView tvHomeMachinePrice;
    @BindView(R.id.tv_home_machineSales)
    TextView tvHomeMachineSales;
    @BindView(R.id.refresh_home)
    TwinklingRefreshLayout refreshHome;
    @BindView(R.id.iv_home_newsHint)
    ImageView ivHomeNewsHint;
    @BindView(R.id.home_card_type0)
    ImageView homeCardType0;
    @BindView(R.id.home_card_type1)
    ImageView mHomeCardType1;
    @BindView(R.id.home_card_type2)
    ImageView mHomeCardType2;
    @BindView(R.id.home_card_type3)
    ImageView mHomeCardType3;
    @BindView(R.id.tv_home_temperature_tv)
    TextView mTvHomeTemperatureTv;
    @BindView(R.id.tv_home_weather_tv)
    TextView mTvHomeWeatherTv;
    @BindView(R.id.tv_home_temperature_ll)
    LinearLayout mTvHomeTemperatureLl;
    @BindView(R.id.tv_home_time)
    TextView tvHomeTime;
    @BindView(R.id.iv_home_time)
    ImageView ivHomeTime;
    @BindView(R.id.llayout_home_machine)
    LinearLayout llayoutHomeMachine;
    @BindView(R.id.llayout_home_water)
    LinearLayout llayoutHomeWater;

    /**
     * Host context captured in onAttach and never cleared in this class; the handler, dialogs,
     * Glide calls and intents all use it.
     */
    Context mContext;
    @BindView(R.id.home_card_type4)
    ImageView mHomeCardType4;
    @BindView(R.id.home_chat_phone_btn)
    LinearLayout mHomeChatPhoneBtn;
    @BindView(R.id.home_chat_btn)
    LinearLayout mHomeChatBtn;
    @BindView(R.id.home_card_type5)
    ImageView mHomeCardType5;
    @BindView(R.id.home_video_iv1)
    ImageView mHomeVideoIv1;
    @BindView(R.id.home_video_fl1)
    FrameLayout mHomeVideoFl1;
    @BindView(R.id.home_video_iv2)
    ImageView mHomeVideoIv2;
    @BindView(R.id.home_video_fl2)
    FrameLayout mHomeVideoFl2;
    @BindView(R.id.home_video_ll)
    LinearLayout mHomeVideoLl;
    @BindView(R.id.homeMsgBtn)
    LinearLayout homeMsgBtn;
    @BindView(R.id.home_title_ll)
    LinearLayout mHomeTitleLl;
    /**
     * Banner models handed to the ConvenientBanner; the list is created empty in initView and
     * refilled on each successful home load, and the page and click listeners index into it by
     * position.
     */
    private List<BannerBean> banners;
    /**
     * Service phone number from the latest successful home load; it is null until one arrives and
     * is passed unchanged to UtilBox.callPhone.
     */
    private String phone;
    /**
     * Relative video paths from the home response, which get the MyUrl.baseImg prefix when played;
     * both stay empty until a load supplies them.
     */
    private String videoUrl1 = "";
    private String videoUrl2 = "";
    /**
     * The handler is bound to the looper of the thread that constructs the fragment. It ignores
     * msg.what, so every message starts a 3000 ms fade of the title bar, and the listener then
     * sets the bar GONE so it leaves the layout.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Animation mAlphaAnimation1 = AnimationUtils.loadAnimation(mContext, R.anim.weather_alpha_in);
            mAlphaAnimation1.setDuration(3000);// 3……这个时间是控制透明度动画1播放的时间
            mAlphaAnimation1.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mHomeTitleLl.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            mHomeTitleLl.startAnimation(mAlphaAnimation1);
        }
    };


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * Static, so every HomeFragment instance in the process shares it. initPop sets it to 1 before
     * sending its request and nothing in this class resets it, so the activity popup request goes
     * out at most once per process, even across reloads and recreated fragments.
     */
    static int isFirst = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View thisView = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding has to come before the calls below, because initView, initTime, initRefresh and
        // the event handlers all touch the bound views.
        unbinder = ButterKnife.bind(this, thisView);
        EventBus.getDefault().register(this);

        // initView sizes the views and creates the banners list; the home response later clears
        // and refills that list, so the list must exist before initData's request can complete.
        initView();
        initData();
        initTime();
        initRefresh();
        return thisView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so card 5 follows a login or logout made elsewhere.
        // It is shown only when a userId is stored and userType is exactly "5"; otherwise it is
        // hidden.
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getStringData("userId"))) {
            mHomeCardType5.setVisibility("5".equals(SharedPreferenceUtil.getStringData("userType")) ? View.VISIBLE : View.GONE);
        } else {
            mHomeCardType5.setVisibility(View.GONE);
        }
    }

    private void initPop() {
        // The check-and-set happens before the request, so a second successful load that arrives
        // while the first popup request is in flight does not send another one.
        if (isFirst == 0) {
            isFirst = 1;
            Map<String, String> map = new HashMap<>();
            map.put("", "");
            OkHttpUtils
                    .post()
                    .url(MyUrl.HD)
                    .params(map)
                    .tag(this)
                    .build()
                    .execute(new StringCallback() {

                        @Override
                        public void onError(Request request, Exception e) {
                            UtilBox.Log("活动error" + e.toString());

                        }

                        @Override
                        public void onResponse(String response) {
                            UtilBox.Log("活动" + response);
                            // resultCode 0 shows the dialog with the activity image. A tap on it
                            // opens WebActivity with the activity content as "details" and without
                            // the isUrl flag that banner type "2" sets.
                            final HDBean bean = new Gson().fromJson(response, HDBean.class);
                            if (0 == bean.getResultCode()) {
                                new HDDialog(getActivity(), bean.getData().getHdImg(), new HDDialog.setOnDialogClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(new Intent(getActivity(), WebActivity.class).putExtra("details", bean.getData().getContent()));

                                    }
                                });
                            }
                        }
                    });
        }
    }

    private void initRefresh() {
        // Only pull-down refresh is enabled; load-more is switched off.
        refreshHome.setHeaderView(new SinaRefreshView(getActivity()));
        refreshHome.setEnableLoadmore(false);


        refreshHome.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                initTime();
                initData();
            }
        });
    }

    //充值接受，刷新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(String callBack) {
        // This handler and refreshEvent both take a String, so EventBus delivers every posted
        // String to both. Each one reacts only to its own value, and either one reloads the whole
        // page.
        if ("payOk".equals(callBack)) {
            initData();
        }
    }

    //天气接受
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(HomeTemperatureEvent callBack) {
        if (callBack != null) {
            // The text is set at once; the bar disappears only when the delayed message below runs
            // the fade.
            mTvHomeTemperatureTv.setText(callBack.getTemperature());
            mTvHomeWeatherTv.setText(callBack.getWeather());
            //显示20秒然后隐藏
            mHandler.sendEmptyMessageDelayed(1, 20000);

        }
    }

    //消息接受，刷新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(String callBack) {
        if ("msgRefresh".equals(callBack)) {
            initData();
        }
    }


    //问候语
    private void initTime() {
        // The current time is compared with offsets from nowDayLong, which is the date string
        // without its time of day, turned back into milliseconds by UtilBox.getTime.
        long nowLong = System.currentTimeMillis();
        String nowday = UtilBox.getDataStr(nowLong, "yyyy-MM-dd");
        long nowDayLong = UtilBox.getTime(nowday);
        // The morning window covers 6:00 through 12:00 inclusive and the afternoon covers after
        // 12:00 through 18:00; everything else, including times before 6:00, gets the evening
        // greeting. For example, 14:30 is 14.5 h past nowDayLong, which is more than 12 h and no
        // more than 18 h, so it selects the afternoon text.
        if (nowLong >= (nowDayLong + 6 * 60 * 60 * 1000) && nowLong <= (nowDayLong + 12 * 60 * 60 * 1000)) {
            tvHomeTime.setText("上午好!");
        } else if (nowLong > (nowDayLong + 12 * 60 * 60 * 1000) && nowLong <= (nowDayLong + 18 * 60 * 60 * 1000)) {
            tvHomeTime.setText("下午好!");
        } else {
            tvHomeTime.setText("晚上好!");
        }
    }

    private void initView() {
        // Content width is the screen width minus the margin on each side. Every size below is
        // derived from it with int math, multiplying before dividing.
        int width = getResources().getDisplayMetrics().widthPixels - ((int) getResources().getDimension(R.dimen.margin)) * 2;

        // The cards keep a 1876:750 ratio. With width 1000, height = 750000 / 1876 = 399 after
        // integer truncation.
        UtilBox.setViewWidthHeight(homeCardType0, width, width * 750 / 1876);
        UtilBox.setViewWidthHeight(mHomeCardType1, width, width * 750 / 1876);
        UtilBox.setViewWidthHeight(mHomeCardType2, width, width * 750 / 1876);
        UtilBox.setViewWidthHeight(mHomeCardType3, width, width * 750 / 1876);
        UtilBox.setViewWidthHeight(mHomeCardType4, width, width * 750 / 1876);
        UtilBox.setViewWidthHeight(mHomeCardType5, width, width * 750 / 1876);

        // Each product block gets 400/690 of the width, so width 1000 gives 579.
        UtilBox.setViewWidth(rlayoutHomeWater, width * 400 / 690);
        UtilBox.setViewWidth(rlayoutHomeMachine, width * 400 / 690);
        // Width 1000 gives a banner height of 440. initData overwrites this with 300 px whenever
        // the unread count is non-zero.
        UtilBox.setViewHeight(bannerHome, width * 330 / 750);


        // The banner's listeners and the data callback share this single list instance, which is
        // cleared and refilled rather than replaced.
        banners = new ArrayList<>();
    }

    /**
     * 初始化首页轮播
     */
    private void initBanner() {

        // Called after every successful load, so the pages are rebuilt from the refilled banners
        // list. startTurning(3000) auto-advances the pages every 3000 ms.
        bannerHome.setPages(new CBViewHolderCreator() {

            @Override
            public Object createHolder() {
                return new BannerHolder();
            }
        }, banners)
                .setPointViewVisible(false)
                .setPageIndicator(new int[]{R.drawable.banner_gray, R.drawable.banner_white})
                .startTurning(3000)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                .setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // position is 0-based but the label is 1-based, so the third of five pages
                        // reads "3/5".
                        tvHomeBannerIndex.setText((position + 1) + "/" + banners.size());
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                })
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The banner type selects the action: "0" opens an image gallery, "1"
                        // plays a video, "3" opens a product detail and "2" opens a web page. Any
                        // other type does nothing.
                        if ("0".equals(banners.get(position).getType())) {
                            // The gallery holds every banner image, in banner order, and opens at
                            // the tapped one.
                            List<String> bigList = new ArrayList<>();
                            bigList.clear();
                            for (int i = 0; i < banners.size(); i++) {
                                bigList.add(banners.get(i).getImgUrl());
                            }
                            UtilBox.showBigPic(getActivity(), bigList, position);

                        } else if ("1".equals(banners.get(position).getType())) {
                            JZVideoPlayerView videoplayer = new JZVideoPlayerView(mContext);
                            // For this type, videoUrl holds the bannerUrl from the response and
                            // imgUrl serves as the player thumbnail. Both are relative paths
                            // prefixed with MyUrl.baseImg.
                            videoplayer.setUp(MyUrl.baseImg + banners.get(position).getVideoUrl(), 0, "");
                            Glide.with(mContext).load(MyUrl.baseImg + banners.get(position).getImgUrl()).into(videoplayer.thumbImageView);
                            videoplayer.startVideo();
                            videoplayer.startWindowFullscreen();
                        } else if ("3".equals(banners.get(position).getType())) {
                            // webUrl also holds the bannerUrl: "1" opens the water detail, and any
                            // other value opens the machine detail with its price. Both use the
                            // image and price fields set by the latest load.
                            if ("1".equals(banners.get(position).getWebUrl())) {
                                startActivity(new Intent(mContext, WaterDetailsActivity.class).putExtra("tag", "1").putExtra("goodsId", "1").putExtra("goodsMainImg", waterImg));
                            } else {
                                startActivity(new Intent(mContext, WaterDetailsActivity.class).putExtra("tag", "2").putExtra("goodsId", "2").putExtra("goodsMainImg", machImg).putExtra("money", machineMoney));
                            }
                        } else if ("2".equals(banners.get(position).getType())) {
                            // Here the bannerUrl, carried in videoUrl, goes to WebActivity as
                            // "details" with isUrl set to true.
                            startActivity(new Intent(getActivity(), WebActivity.class).putExtra("details", banners.get(position).getVideoUrl()).putExtra("isUrl", true));
                        }
                    }
                });

    }

    /**
     * Filled from the recommendation list of the latest home load and read by the water and
     * machine taps and by type "3" banners. The images are empty strings and the price is null
     * until a load provides them.
     */
    String waterImg = "", machImg = "";
    private String machineMoney;

    @OnClick({R.id.homeMsgBtn, R.id.home_card_type2, R.id.home_chat_phone_btn, R.id.home_chat_btn, R.id.home_card_type5, R.id.home_card_type1, R.id.home_card_type0, R.id.home_card_type3, R.id.home_card_type4, R.id.home_video_iv1, R.id.llayout_home_water, R.id.llayout_home_machine, R.id.home_video_iv2})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.homeMsgBtn:
                // This login gate recurs below: with no stored userId the tap opens LoginActivity,
                // and the return skips the target screen.
                if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData("userId"))) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                startActivity(new Intent(mContext, MsgActivity.class));

                break;
            case R.id.llayout_home_water:
                // The water detail uses tag and goodsId "1"; the machine detail below uses "2" and
                // also passes the price.
                startActivity(new Intent(mContext, WaterDetailsActivity.class).putExtra("tag", "1").putExtra("goodsId", "1").putExtra("goodsMainImg", waterImg));
                break;
            case R.id.llayout_home_machine:
                startActivity(new Intent(mContext, WaterDetailsActivity.class).putExtra("tag", "2").putExtra("goodsId", "2").putExtra("goodsMainImg", machImg).putExtra("money", machineMoney));

                break;
            case R.id.home_card_type0:
                if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData("userId"))) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                // Each card passes its own fixed cardType code and its price as a double to
                // CardBuyActivity.
                startActivity(new Intent(mContext, CardBuyActivity.class).putExtra("cardType", "11").putExtra("money", 498.0));
                break;
            case R.id.home_card_type1:
                if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData("userId"))) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                startActivity(new Intent(mContext, CardBuyActivity.class).putExtra("cardType", "1").putExtra("money", 900.0));

                break;
            case R.id.home_card_type2:
                if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData("userId"))) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                startActivity(new Intent(mContext, CardBuyActivity.class).putExtra("cardType", "2").putExtra("money", 1800.0));

                break;
            case R.id.home_card_type3:
                if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData("userId"))) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                startActivity(new Intent(mContext, CardBuyActivity.class).putExtra("cardType", "3").putExtra("money", 3600.0));
                break;
            case R.id.home_card_type4:
                if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData("userId"))) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                startActivity(new Intent(mContext, CardBuyActivity.class).putExtra("cardType", "5").putExtra("money", 3600.0));
                break;
            case R.id.home_card_type5:
                if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData("userId"))) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                startActivity(new Intent(mContext, CardBuyActivity.class).putExtra("cardType", "4").putExtra("money", 158.0));

                break;
            case R.id.home_video_iv1:
                // Each tap builds a new player and goes straight to full screen. If no load has
                // finished yet, videoUrl1 is "" and only MyUrl.baseImg is played.
                JZVideoPlayerView videoplayer = new JZVideoPlayerView(mContext);
                videoplayer.setUp(MyUrl.baseImg + videoUrl1, 0, "");
                videoplayer.startVideo();
                videoplayer.startWindowFullscreen();
                break;
            case R.id.home_video_iv2:
                JZVideoPlayerView videoplayer1 = new JZVideoPlayerView(mContext);
                videoplayer1.setUp(MyUrl.baseImg + videoUrl2, 0, "");
                videoplayer1.startVideo();
                videoplayer1.startWindowFullscreen();
                break;
            case R.id.home_chat_phone_btn:
                // The dialog reports taps on its own views, matched here against the same ids as
                // the page's buttons. The phone choice dials the number from the latest load, and
                // the chat choice applies the login gate and then getPersonInfo, which opens the
                // chat once the avatar URL is known.
                new DialogService(mContext, new DialogService.setOnDialogClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.home_chat_phone_btn:
                                UtilBox.callPhone(mContext, phone);
                                break;
                            case R.id.home_chat_btn:
                                if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData("userId"))) {
                                    startActivity(new Intent(mContext, LoginActivity.class));
                                    return;
                                }
                                getPersonInfo();

                                break;
                        }
                    }
                });
                break;
        }
    }


    /**
     * headUrl is passed as the user's avatar in the chat. Both Boolean hooks return true, the FAQ
     * button callback opens KFAPIs.showFAQ, the top-right button callback logs and shows a toast,
     * and the goods callbacks only log.
     */
    private void toChat(String headUrl) {
        KFAPIs.startChat(getActivity(), "YOUR_APPKEFU_ID", "客服小秘书", null, false, 5,
                "http://203.0.113.10/PHP/XMPP/gyfd/chat/web/img/kefu-avatar.png", headUrl, false, false,
                new KFCallBack() {
                    /**
                     * 使用右上角默认按钮
                     */
                    @Override
                    public Boolean useTopRightBtnDefaultAction() {
                        return true;
                    }

                    @Override
                    public void OnChatActivityTopRightButtonClicked() {
                        Log.d("KFMainActivity", "右上角回调接口调用");
                        Toast.makeText(getActivity(), "右上角回调接口调用", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void OnECGoodsImageViewClicked(String imageViewURL) {
                        Log.d("KFMainActivity",
                                "OnECGoodsImageViewClicked" + imageViewURL);
                    }

                    @Override
                    public void OnECGoodsTitleDetailClicked(String titleDetailString) {
                        Log.d("KFMainActivity",
                                "OnECGoodsIntroductionClicked" + titleDetailString);
                    }

                    @Override
                    public void OnECGoodsPriceClicked(String priceString) {
                        Log.d("KFMainActivity",
                                "OnECGoodsPriceClicked" + priceString);
                    }

                    @Override
                    public void OnEcGoodsInfoClicked(String callbackId) {
                        Log.d("KFMainActivity", "OnEcGoodsInfoClicked" + callbackId);
                    }

                    /**
                     * 使用自助查询按钮
                     */
                    @Override
                    public Boolean userSelfFaqAction() {
                        return true;
                    }

                    @Override
                    public void OnFaqButtonClicked() {
                        KFAPIs.showFAQ(getActivity(), "YOUR_APPKEFU_ID");
                    }
                });
    }

    private void getPersonInfo() {
        // The wait dialog is dismissed in both onError and onResponse, so it never outlives the
        // request.
        UtilBox.showDialog(mContext, "请稍候");
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        OkHttpUtils
                .post()
                .url(MyUrl.userCenter)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.dismissDialog();
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.dismissDialog();
                        Log.e("个人中心", "" + response);
                        // A non-zero resultCode shows the server's msg as a toast and does not
                        // open the chat.
                        MineBean bean = new Gson().fromJson(response, MineBean.class);
                        if (0 == bean.getResultCode()) {
                            String headUrl = bean.getData().getHeardUrl();
                            // An empty or null avatar becomes "" and then just MyUrl.baseImg. A
                            // relative path such as "a/b.png" becomes MyUrl.baseImg + "a/b.png",
                            // while any value starting with "http" is used as-is.
                            if (TextUtils.isEmpty(headUrl)) {
                                headUrl = "";
                            }
                            if (!headUrl.startsWith("http")) {
                                headUrl = MyUrl.baseImg + headUrl;
                            }
                            toChat(headUrl);
                        } else {
                            Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 获取首页数据
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        // When logged out, the stored userId may be empty, but the request is still sent.
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        OkHttpUtils
                .post()
                .url(MyUrl.home)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // Checked because onDestroyView cancels the request and unbinds the
                        // views, which leaves the bound fields (and getActivity()) null.
                        if (refreshHome != null) {
                            UtilBox.showNetError(getActivity());
                            refreshHome.finishRefreshing();
                        }

                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.Log("首页" + response);
                        HomeBean bean = new Gson().fromJson(response, HomeBean.class);
                        if (0 == bean.getResultCode()) {
                            HomeBean.DataBean dataBean = bean.getData();
                            // A non-zero unread count shows both the hint dot and the title bar,
                            // which the weather fade hides again later.
                            if (dataBean.getMsgNum() == 0) {
                                ivHomeNewsHint.setVisibility(View.GONE);
                            } else {
                                ivHomeNewsHint.setVisibility(View.VISIBLE);
                                mHomeTitleLl.setVisibility(View.VISIBLE);
                                // Sets a fixed 300 px height, replacing the ratio height from
                                // initView.
                                bannerHome.getLayoutParams().height = 300;
                            }

                            // Rebuilt from scratch on each load, so a pull-to-refresh or an event
                            // reload never appends duplicates. bannerUrl is stored in the videoUrl
                            // field, which banner types "1" and "2" read, and in the webUrl field,
                            // where type "3" reads "1" for the water and anything else for the machine.
                            banners.clear();
                            for (int i = 0; i < dataBean.getBannerList().size(); i++) {
                                BannerBean banner = new BannerBean();
                                banner.setImgUrl(dataBean.getBannerList().get(i).getBannerImage());
                                banner.setType(dataBean.getBannerList().get(i).getType());
                                banner.setVideoUrl(dataBean.getBannerList().get(i).getBannerUrl());
                                banner.setWebUrl(dataBean.getBannerList().get(i).getBannerUrl());
                                banners.add(banner);
                            }
                            // Read later by the phone option in the service dialog.
                            phone = dataBean.getPhone();

                            // initBanner below rebuilds the pages from the first one, so the label
                            // resets to "1/N"; with no banners it reads "1/0".
                            tvHomeBannerIndex.setText("1/" + banners.size());

                            // One video shows only the first tile and hides the second. Two videos
                            // fill both tiles. Zero, or more than two, hides the whole video row
                            // and leaves videoUrl1 and videoUrl2 with their old values.
                            if (dataBean.getVideo().size() == 1) {
                                mHomeVideoLl.setVisibility(View.VISIBLE);
                                mHomeVideoFl1.setVisibility(View.VISIBLE);
                                mHomeVideoFl2.setVisibility(View.GONE);
                                videoUrl1 = dataBean.getVideo().get(0).getVideoUrl();
                                GlideUtil.ShowImage(mContext, MyUrl.baseImg + dataBean.getVideo().get(0).getImage(), mHomeVideoIv1);

                            } else if (dataBean.getVideo().size() == 2) {
                                videoUrl1 = dataBean.getVideo().get(0).getVideoUrl();
                                videoUrl2 = dataBean.getVideo().get(1).getVideoUrl();
                                GlideUtil.ShowImage(mContext, MyUrl.baseImg + dataBean.getVideo().get(0).getImage(), mHomeVideoIv1);
                                GlideUtil.ShowImage(mContext, MyUrl.baseImg + dataBean.getVideo().get(1).getImage(), mHomeVideoIv2);

                                mHomeVideoFl2.setVisibility(View.VISIBLE);
                                mHomeVideoLl.setVisibility(View.VISIBLE);
                            } else {
                                mHomeVideoLl.setVisibility(View.GONE);
                            }
                            // Called only after banners has been refilled, so the pages and the
                            // "1/N" label agree.
                            initBanner();

                            // goodsId 1 fills the water block and goodsId 2 fills the machine
                            // block; other ids are skipped. If an id repeats, the later entry
                            // wins.
                            for (int i = 0; i < dataBean.getRecommendList().size(); i++) {
                                if (dataBean.getRecommendList().get(i).getGoodsId() == 1) {
                                    tvHomeWaterTitle.setText(dataBean.getRecommendList().get(i).getTitle());
                                    // The water price goes through UtilBox.formatMoney, while the
                                    // machine price below is shown as received and also kept in
                                    // machineMoney for the detail screen.
                                    tvHomeWaterPrice.setText(UtilBox.formatMoney("" + dataBean.getRecommendList().get(i).getPrice()));
                                    tvHomeWaterSales.setText("销量  " + dataBean.getRecommendList().get(i).getSaleNum());
                                    // The title and image path are also saved in
                                    // SharedPreferences, under the suffix 1 for water and 2 for
                                    // machine.
                                    SharedPreferenceUtil.SaveData("goodsTitle1", dataBean.getRecommendList().get(i).getTitle());
                                    SharedPreferenceUtil.SaveData("goodsImage1", dataBean.getRecommendList().get(i).getRecommendImage());
                                    // Recommendation images are loaded with the MyUrl.imgUrl
                                    // prefix, while video thumbnails use MyUrl.baseImg. waterImg
                                    // and machImg keep the unprefixed path.
                                    GlideUtil.ShowImage(getActivity(), MyUrl.imgUrl + dataBean.getRecommendList().get(i).getRecommendImage(), ivHomeWaterPic);
                                    waterImg = dataBean.getRecommendList().get(i).getRecommendImage();
                                } else if (dataBean.getRecommendList().get(i).getGoodsId() == 2) {
                                    tvHomeMachineTitle.setText(dataBean.getRecommendList().get(i).getTitle());
                                    machineMoney = dataBean.getRecommendList().get(i).getPrice();
                                    tvHomeMachinePrice.setText(dataBean.getRecommendList().get(i).getPrice() + "");
                                    tvHomeMachineSales.setText("销量  " + dataBean.getRecommendList().get(i).getSaleNum());
                                    SharedPreferenceUtil.SaveData("goodsTitle2", dataBean.getRecommendList().get(i).getTitle());
                                    SharedPreferenceUtil.SaveData("goodsImage2", dataBean.getRecommendList().get(i).getRecommendImage());
                                    GlideUtil.ShowImage(getActivity(), MyUrl.imgUrl + dataBean.getRecommendList().get(i).getRecommendImage(), ivHomeMachinePic);
                                    machImg = dataBean.getRecommendList().get(i).getRecommendImage();

                                }
                            }
                            if (refreshHome != null) {

                                refreshHome.finishRefreshing();
                            }
                            // The popup is attempted only after a successful load, and the static
                            // isFirst flag limits it to once per process.
                            initPop();
                        } else if (refreshHome != null) {
                            refreshHome.finishRefreshing();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the registration in onCreateView, so no event reaches the unbound views.
        EventBus.getDefault().unregister(this);
        // The weather fade would animate the unbound title bar.
        mHandler.removeCallbacksAndMessages(null);
        // Answers still on their way arrive as errors; after this the bound view fields are null,
        // which is why the error callback checks refreshHome.
        OkHttpUtils.getInstance().cancelTag(this);
        unbinder.unbind();
    }
}
