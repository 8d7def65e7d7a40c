/*
 * Shows one goods item: it posts the intent's goodsId to the detail endpoint and fills in the
 * banner, title, price, freight, sales, the first evaluation and an HTML description. It also lets
 * the user set a quantity or pick a specification before opening the order confirmation screen.
 * The intent extras "tag", "minNum", "maxNum", "goodsId" and "goodsMainImg" decide which rows are
 * visible, the quantity bounds and which buy path runs. The specification picker is started with
 * request code 1, and onActivityResult copies its choice into fields that the buy button later
 * forwards. A "payOk" string posted on EventBus reloads the details, and the registration in
 * onCreate is paired with the unregister in onDestroy.
 */
package com.belvoro.waterplatform.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.google.gson.Gson;
import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.activity.BaseActivity;
import com.belvoro.waterplatform.activity.LoginActivity;
import com.belvoro.waterplatform.adapter.PicAdapter;
import com.belvoro.waterplatform.bean.BannerBean;
import com.belvoro.waterplatform.bean.GoodDeatailsBean;
import com.belvoro.waterplatform.utils.BannerHolder;
import com.belvoro.waterplatform.utils.Glide.GlideUtil;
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

public class WaterDetailsActivity extends BaseActivity {


    @BindView(R.id.banner_waterDetails_home)
    ConvenientBanner bannerWaterDetailsHome;
    @BindView(R.id.tv_waterDetails_name)
    TextView tvWaterDetailsName;
    @BindView(R.id.tv_waterDetails_price)
    TextView tvWaterDetailsPrice;
    @BindView(R.id.tv_waterDetails_salesVolume)
    TextView tvWaterDetailsSalesVolume;
    @BindView(R.id.tv_waterDetails_evaluateNum)
    TextView tvWaterDetailsEvaluateNum;
    @BindView(R.id.iv_waterDetails_evaluateHead)
    ImageView ivWaterDetailsEvaluateHead;
    @BindView(R.id.tv_waterDetails_evaluateName)
    TextView tvWaterDetailsEvaluateName;
    @BindView(R.id.tv_waterDetails_evaluateTime)
    TextView tvWaterDetailsEvaluateTime;
    @BindView(R.id.tv_waterDetails_evaluateMsg)
    TextView tvWaterDetailsEvaluateMsg;
    @BindView(R.id.rv_waterDetails_evaluatePic)
    RecyclerView rvWaterDetailsEvaluatePic;
    @BindView(R.id.wv_waterDetails_goodsInfo)
    WebView wvWaterDetailsGoodsInfo;
    @BindView(R.id.sv_waterDetails)
    NestedScrollView svWaterDetails;
    @BindView(R.id.iv_waterDetails_bannerIndex)
    TextView ivWaterDetailsBannerIndex;
    @BindView(R.id.tv_waterDetails_freight)
    TextView tvWaterDetailsFreight;
    @BindView(R.id.activity_water_details)
    RelativeLayout activityWaterDetails;
    @BindView(R.id.tv_waterDetails_reduce)
    TextView tvWaterDetailsReduce;
    @BindView(R.id.tv_waterDetails_num)
    TextView tvWaterDetailsNum;
    @BindView(R.id.tv_waterDetails_add)
    TextView tvWaterDetailsAdd;
    @BindView(R.id.tv_waterDetails_buy)
    TextView tvWaterDetailsBuy;
    /**
     * Current stepper quantity. It starts at the "minNum" extra, and the reduce button never takes
     * it below that value. Nothing here caps it on increase; it is checked against maxNum only at
     * buy time, and only when tag is "3".
     */
    int waterNum = 1;
    @BindView(R.id.llayout_waterDetails_num)
    LinearLayout llayoutWaterDetailsNum;
    @BindView(R.id.llayout_waterDetails_Specifications)
    LinearLayout llayoutWaterDetailsSpecifications;
    @BindView(R.id.tv_waterDetails_Specifications)
    TextView tvWaterDetailsSpecifications;
    @BindView(R.id.llayout_waterDetails_evaluate)
    LinearLayout llayoutWaterDetailsEvaluate;
    @BindView(R.id.iv_waterDetails_back)
    ImageView ivWaterDetailsBack;
    /**
     * Selected specification id, returned by the picker and sent back to it so the picker can show
     * the current choice.
     */
    String infoId = "";
    /**
     * Selected specification name. While it is empty, the buy button for goods other than id "1"
     * opens the picker instead of the confirmation screen.
     */
    String infoName = "";
    /**
     * Quantity chosen in the picker as a string. The specification buy path sends this, not
     * waterNum.
     */
    String buyNum = "1";
    @BindView(R.id.tv_waterDetails_label)
    TextView mTvWaterDetailsLabel;

    /**
     * The adapter holds this same list. Updates clear and refill it in place and then call
     * notifyDataSetChanged, and the full-size viewer opens on this list too.
     */
    final List<String> listPic = new ArrayList<>();//评论图片

    PicAdapter picAdapter;

    /**
     * Raw JSON of the last detail response, handed to the picker as "response". It stays empty
     * until the first response arrives.
     */
    String respo = "";

    /**
     * Set to the first banner URL on load and replaced by the picker's result. When it is empty,
     * the specification buy path uses the "goodsMainImg" extra instead.
     */
    String goodsImg = "";
    private String pic = "";

    /**
     * Read from the intent only when tag is "3"; for other tags it stays 0 and is never checked.
     */
    int maxNum=0;
    @BindView(R.id.tv_waterDetails_evaluateMore)
    TextView tvWaterDetailsEvaluateMore;

    @Override
    public int setBaseView() {
        return R.layout.activity_water_details;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    private List<BannerBean> banners;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registers for the "payOk" reload; onDestroy unregisters to undo this.
        EventBus.getDefault().register(this);
        // A minNum of 4 marks a package purchase. It changes the buy button text, the reduce-limit
        // toast and the "from" extra, which becomes 1.
        waterNum = getIntent().getIntExtra("minNum", 1);
        if (waterNum == 4) {
            tvWaterDetailsBuy.setText("点击送水");
        }
        tvWaterDetailsNum.setText(waterNum + "");
        initView();
        // Both callbacks of initData dismiss this dialog, whether the request fails or succeeds.
        UtilBox.showDialog(mContext,"加载中");
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(String strEvent) {
        // Other event strings are ignored. The reload sends the same request again without showing
        // the loading dialog.
        if ("payOk".equals(strEvent)) {
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        // Tags "1" and "3" show the quantity stepper labelled for water delivery and hide the
        // specification row, and "2" does the opposite. With any other tag the layout keeps its
        // defaults and maxNum stays 0.
        if ("1".equals(getIntent().getStringExtra("tag"))) {
            llayoutWaterDetailsNum.setVisibility(View.VISIBLE);
            mTvWaterDetailsLabel.setText("送水数量");
            llayoutWaterDetailsSpecifications.setVisibility(View.GONE);
        } else if ("2".equals(getIntent().getStringExtra("tag"))) {
            mTvWaterDetailsLabel.setText("购买数量");
            llayoutWaterDetailsNum.setVisibility(View.GONE);
            llayoutWaterDetailsSpecifications.setVisibility(View.VISIBLE);
        } else if ("3".equals(getIntent().getStringExtra("tag"))) {
            maxNum = getIntent().getIntExtra("maxNum", 0);
            llayoutWaterDetailsNum.setVisibility(View.VISIBLE);
            mTvWaterDetailsLabel.setText("送水数量");
            llayoutWaterDetailsSpecifications.setVisibility(View.GONE);
        }

        // These settings apply to the HTML description that initData loads later.
        wvWaterDetailsGoodsInfo.getSettings().setJavaScriptEnabled(true);
        wvWaterDetailsGoodsInfo.getSettings().setLoadWithOverviewMode(true);
        wvWaterDetailsGoodsInfo.getSettings().setUseWideViewPort(true);
        wvWaterDetailsGoodsInfo.getSettings().setTextSize(WebSettings.TextSize.LARGEST);
        // Sets the banner height to the screen width in pixels.
        UtilBox.setViewHeight(bannerWaterDetailsHome, getResources().getDisplayMetrics().widthPixels);
        banners = new ArrayList<>();
        // The adapter is bound once to listPic; later reloads only change the list's contents.
        picAdapter = new PicAdapter(mContext,listPic);
        rvWaterDetailsEvaluatePic.setLayoutManager(new GridLayoutManager(mContext,3));
        rvWaterDetailsEvaluatePic.setAdapter(picAdapter);
        picAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Opens the full-size viewer at the tapped index over the same picture list.
                UtilBox.showBigPic(WaterDetailsActivity.this,listPic,position);
            }
        });
    }

    @OnClick({R.id.tv_waterDetails_buy, R.id.tv_waterDetails_reduce, R.id.tv_waterDetails_add,R.id.llayout_waterDetails_Specifications,R.id.tv_waterDetails_evaluateMore,R.id.iv_waterDetails_back})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_waterDetails_buy:
                // An empty stored userId sends the user to the login screen, and no order screen
                // opens.
                if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData("userId"))) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    // For tag "3" the stepper value must not exceed maxNum. For example, with
                    // maxNum 5 and waterNum 6 the toast shows and nothing opens.
                    if ("3".equals(getIntent().getStringExtra("tag"))){
                        if (waterNum>maxNum){
                            ToastUtils.showToast(mContext,"剩余桶数不足");
                            return;
                        }
                    }
                    // Goods id "1" goes straight to confirmation with waterNum and the displayed
                    // price text. "from" is 1 only when the intent's minNum was 4.
                    if ("1".equals(getIntent().getStringExtra("goodsId"))) {
                        startActivity(new Intent(mContext, ConfirmOrderActivity.class).putExtra("freight", freight)
                                .putExtra("goodsImg", getIntent().getStringExtra("goodsMainImg"))
                                .putExtra("money", tvWaterDetailsPrice.getText().toString())

                                .putExtra("title", tvWaterDetailsName.getText().toString())
                                .putExtra("goodsId", getIntent().getStringExtra("goodsId"))
                                .putExtra("num", waterNum + "")
                        .putExtra("from",(getIntent().getIntExtra("minNum",1)==4)?1:0)
                                .putExtra("goodsInfo", ""));
                    } else {
                        // With no specification chosen yet, open the picker with request code 1,
                        // so the choice comes back through onActivityResult. After a choice, a
                        // second tap on buy goes to confirmation with the picker's buyNum and
                        // money.
                        if (TextUtils.isEmpty(infoName)) {
                            startActivityForResult(new Intent(mContext, NewGoodsSpecificationsActivity.class)
                                    .putExtra("infoId", infoId)
                                    .putExtra("infoName", infoName)
                                    .putExtra("buyNum", buyNum)
                                    .putExtra("money", money)
                                    .putExtra("title", tvWaterDetailsName.getText().toString())
                                    .putExtra("freight", freight)
                                    .putExtra("goodsImg", getIntent().getStringExtra("goodsMainImg"))
                                    .putExtra("goodsId", getIntent().getStringExtra("goodsId"))
                                    .putExtra("isGoConfrim", "0")
                                    .putExtra("response", respo)
                                    ,
                                    1);
                        } else {
                            startActivity(new Intent(mContext, ConfirmOrderActivity.class).putExtra("freight", freight)
                                    .putExtra("goodsImg", TextUtils.isEmpty(goodsImg)?getIntent().getStringExtra("goodsMainImg"):goodsImg)
                                    .putExtra("money", money)
                                    .putExtra("pic",pic)
                                    .putExtra("title", tvWaterDetailsName.getText().toString())
                                    .putExtra("goodsId", getIntent().getStringExtra("goodsId"))
                                    .putExtra("num", buyNum)
                                    .putExtra("goodsInfo", infoName));
                        }
                    }
                }
                break;
            case R.id.tv_waterDetails_reduce:
                // The lower bound is re-read from the intent on each tap. For example, with minNum
                // 4, waterNum 5 drops to 4, and further taps only show the package-minimum toast.
                if (waterNum > getIntent().getIntExtra("minNum", 1)) {
                    waterNum = waterNum - 1;
                    tvWaterDetailsNum.setText(waterNum + "");
                } else {
                    if (getIntent().getIntExtra("minNum", 1) == 4) {
                        Toast.makeText(mContext, "套餐购买数量最少为4桶", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, "购买数量最少为1桶", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.tv_waterDetails_add:
                // There is no upper bound here; the tag "3" stock limit is enforced only by the
                // buy button.
                waterNum = waterNum + 1;
                tvWaterDetailsNum.setText(waterNum + "");
                break;
            case R.id.llayout_waterDetails_Specifications:
                // The specification row opens the same picker under request code 1, so its result
                // updates the same fields as the buy-path picker.
                startActivityForResult(new Intent(mContext, NewGoodsSpecificationsActivity.class)
                        .putExtra("infoId", infoId)
                        .putExtra("buyNum", buyNum)
                        .putExtra("money",money)
                        .putExtra("infoName", infoName)
                        .putExtra("response", respo)
                        ,
                            1);
                break;
            case R.id.tv_waterDetails_evaluateMore:

                // Opens the full evaluation list for the same goodsId.
                startActivity(new Intent(mContext,EvaluateActivity.class).putExtra("goodsId",getIntent().getStringExtra("goodsId")));
                break;
            case R.id.iv_waterDetails_back:
                    finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // A cancelled picker or missing data leaves the previous selection unchanged.
                if (resultCode == RESULT_OK && data != null) {
                    infoId = data.getStringExtra("infoId");
                    infoName = data.getStringExtra("infoName");
                    buyNum = data.getStringExtra("buyNum");
                    goodsImg = data.getStringExtra("goodsImg");
                    // Reads infoName after it is assigned, so the label shows the name just
                    // returned.
                    tvWaterDetailsSpecifications.setText("已选择: " + infoName);
                    // money is set only here. The detail load writes the price label but not this
                    // field, so until a choice is made the picker receives "0.00".
                    money = data.getStringExtra("money");
                    pic = data.getStringExtra("pic");
                    tvWaterDetailsPrice.setText(money);
                }
                break;
        }
    }

    /**
     * Called only after banners has been filled from a non-empty bannerImage. It enables
     * auto-scroll every 3000 ms and hides the built-in dots in favour of the index text.
     */
    private void initBanner() {
        bannerWaterDetailsHome.setPages(new CBViewHolderCreator<BannerHolder>() {
            @Override
            public BannerHolder createHolder() {
                return new BannerHolder();
            }
        }, banners)
                //设置指示器是否可见
                .setPointViewVisible(false)
                //设置自定义的底部指示器
                .setPageIndicator(new int[]{R.drawable.banner_gray, R.drawable.banner_white})
                //开始轮播
                .startTurning(3000)
                //设置指示器的对齐方式
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                .setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Converts the zero-based position to a counter; for example, position 2
                        // of 5 banners shows "3/5".
                        ivWaterDetailsBannerIndex.setText((position + 1) + "/" + banners.size());
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                }).setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Collects the banner URLs in page order so the tapped position indexes the same
                // image in the viewer.
                List<String> bigList = new ArrayList<>();
                bigList.clear();
                for (int i = 0; i < banners.size(); i++) {
                    bigList.add(banners.get(i).getImgUrl());
                }
                UtilBox.showBigPic(WaterDetailsActivity.this, bigList, position);
            }
        });
    }

    /**
     * Price of the chosen specification, forwarded to the picker and to the specification
     * confirmation path.
     */
    String money = "0.00";

    String waterMoney = "0.00";
    /**
     * Overwritten from each successful response and sent as "freight" to both confirmation paths
     * and to the picker from the buy button.
     */
    String freight = "0.00";

    private void initData() {
        // goodsId from the intent is the only request parameter.
        Map<String, String> map = new HashMap<>();
        map.put("goodsId",getIntent().getStringExtra("goodsId"));
        OkHttpUtils.post().url(MyUrl.goodsDetail).params(map).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // On failure the root layout's visibility is left unchanged and the cached fields
                // keep their previous values.
                UtilBox.dismissDialog();
                UtilBox.showNetError(WaterDetailsActivity.this);
            }

            @Override
            public void onResponse(String response) {
                UtilBox.dismissDialog();
                UtilBox.Log("水详情"+response);
                // The body is stored before parsing so the picker gets the raw JSON.
                respo = response;
                // The root layout is shown for any response, even when resultCode is not 0 and no
                // views get filled.
                activityWaterDetails.setVisibility(View.VISIBLE);
                GoodDeatailsBean bean = new Gson().fromJson(response,GoodDeatailsBean.class);
                // Only a resultCode of 0 updates the views and fields below.
                if (bean.getResultCode()==0){
                    if (!TextUtils.isEmpty(bean.getData().getBannerImage())) {
                        banners.clear();
                        // Banner images arrive as one comma-separated string. For example,
                        // "a.jpg,b.jpg" gives two banners, the counter "1/2" and goodsImg "a.jpg".
                        // Clearing first keeps a payOk reload from duplicating pages.
                        String[] bannerList = bean.getData().getBannerImage().split(",");
                        for (int i = 0;i<bannerList.length;i++){
                            BannerBean bannerBean = new BannerBean();
                            bannerBean.setImgUrl(bannerList[i]);
                            banners.add(bannerBean);
                        }
                        goodsImg = banners.get(0).getImgUrl();
                        ivWaterDetailsBannerIndex.setText("1/"+banners.size());
                        initBanner();
                    }
                    tvWaterDetailsName.setText(bean.getData().getGoodsTitle());
                    tvWaterDetailsPrice.setText(UtilBox.formatMoney(""+bean.getData().getGoodsPrice()));
                    // Stores the raw freight string for forwarding; the label below shows it
                    // formatted.
                    freight = bean.getData().getFreight();
                    tvWaterDetailsFreight.setText("运费:"+UtilBox.formatMoney(bean.getData().getFreight()));
                    tvWaterDetailsSalesVolume.setText("销量:"+bean.getData().getSaleNum());
                    tvWaterDetailsEvaluateNum.setText("商品评价("+bean.getData().getEvaluateNum()+")");

                    // Only the first evaluation is shown; the others are reached through the
                    // "more" button.
                    if (bean.getData().getEvaluateList().size()>0){
                        llayoutWaterDetailsEvaluate.setVisibility(View.VISIBLE);
                        // The avatar path is relative and is prefixed with the image host before
                        // loading.
                        GlideUtil.ShowCircleImg(WaterDetailsActivity.this,MyUrl.imgUrl+bean.getData().getEvaluateList().get(0).getHeadUrl(),ivWaterDetailsEvaluateHead);
                        tvWaterDetailsEvaluateName.setText(bean.getData().getEvaluateList().get(0).getNickname());

                        // Formats the evaluation time as "yyyy-MM-dd HH:mm".
                        tvWaterDetailsEvaluateTime.setText(UtilBox.getDataStr(bean.getData().getEvaluateList().get(0).getEvaluateTime(),"yyyy-MM-dd HH:mm"));
                        tvWaterDetailsEvaluateMsg.setText(bean.getData().getEvaluateList().get(0).getEvaluateContent());
                        // Cleared before refilling so a reload does not append the same pictures
                        // again; if the first evaluation has no pictures, the grid ends up empty.
                        listPic.clear();
                        if (!TextUtils.isEmpty(bean.getData().getEvaluateList().get(0).getEvaluatePic())){
                            String[] pics = bean.getData().getEvaluateList().get(0).getEvaluatePic().split(",");
                            for (int i=0;i<pics.length;i++){
                                listPic.add(pics[i]);
                            }
                        }
                        picAdapter.notifyDataSetChanged();
                    }else {
                        llayoutWaterDetailsEvaluate.setVisibility(View.GONE);
                    }

                    // The description is passed through UtilBox.getNewContent and loaded as HTML
                    // with the image host as base URL, so relative resource paths resolve against
                    // that host. An empty value leaves the WebView as it was.
                    String urlInfo = bean.getData().getShopDetailImage();
                    if (!TextUtils.isEmpty(urlInfo)){
                        wvWaterDetailsGoodsInfo.loadDataWithBaseURL(MyUrl.imgUrl,
                                UtilBox.getNewContent(urlInfo), "text/html",
                                "utf-8", null);
                    }
                }
            }
        });
    }
}
