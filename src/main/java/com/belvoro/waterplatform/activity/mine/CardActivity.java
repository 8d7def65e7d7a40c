/*
 * Shows the user's package state and a fixed menu of five packages to choose from. onCreate binds
 * the views, registers for EventBus events and loads data. On success, initData stores the
 * remaining count in maxNum, shows or hides the owned-package block based on type, and rebuilds
 * the menu with the first entry preselected. Tapping a row leaves exactly one row checked, and the
 * confirm text sends that row's type and price to CardBuyActivity. A "cardPayOk" event reloads the
 * data, and the subscription ends in onDestroy.
 */
package com.belvoro.waterplatform.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.activity.BaseActivity;
import com.belvoro.waterplatform.activity.home.WaterDetailsActivity;
import com.belvoro.waterplatform.adapter.mine.CardAdapter;
import com.belvoro.waterplatform.bean.CardBean;
import com.belvoro.waterplatform.bean.YearsCardBean;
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
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CardActivity extends BaseActivity {

    @BindView(R.id.tv_cart_totalPrice)
    TextView tvCartTotalPrice;
    @BindView(R.id.tv_cart_surplusPrice)
    TextView tvCartSurplusPrice;
    @BindView(R.id.rv_card)
    RecyclerView rvCard;
    @BindView(R.id.tv_card_confirm)
    TextView tvCardConfirm;
    @BindView(R.id.activity_card)
    LinearLayout activityCard;
    @BindView(R.id.rlayout_cart_info1)
    RelativeLayout rlayoutCartInfo1;
    @BindView(R.id.view_card_infoLine)
    View viewCardInfoLine;
    @BindView(R.id.llayout_card_info2)
    LinearLayout llayoutCardInfo2;
    @BindView(R.id.iv_cart_noBuy)
    ImageView ivCartNoBuy;


    /**
     * Shared with the adapter and rebuilt in place on each successful load. A reload therefore
     * discards the user's choice, and the first package is checked again.
     */
    List<YearsCardBean> list;
    CardAdapter cardAdapter;
    /**
     * The package type returned by the server. 0 hides the owned-package block, while 1, 2, 3, 5
     * and 11 each choose a badge image in initData.
     */
    private int type;
    /**
     * Remaining count from the last successful load, 0 until one succeeds. It is passed to
     * WaterDetailsActivity as the maxNum extra.
     */
    int maxNum = 0;
    @BindView(R.id.card_buy_btn)
    FrameLayout card_buy_btn;
    @BindView(R.id.home_card_type2)
    ImageView mHomeCardType2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this); // 订阅注册
        initView();//控件初始化
        initData();//网络数据初始化
    }

    // 订阅者方法，在主线程中执行
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(String callBack) {
        // Only the "cardPayOk" string triggers a reload; any other String event posted on the
        // default bus is ignored.
        if ("cardPayOk".equals(callBack)) {
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in onCreate. Without it, the bus would keep delivering
        // events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /*
     **  控件初始化
     */
    private void initView() {

        setMoreText("购买记录");

        list = new ArrayList<>();
        rvCard.setFocusable(false);
        cardAdapter = new CardAdapter(mContext, list);
        rvCard.setLayoutManager(new LinearLayoutManager(this));
        rvCard.setAdapter(cardAdapter);

        cardAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Single choice: every row is unchecked first and then only the tapped one is
                // checked, so buy() never sees more than one checked row.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setCheck(false);
                }

                list.get(position).setCheck(true);


                cardAdapter.notifyDataSetChanged();
            }
        });

        card_buy_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the remaining count from the last load as maxNum, along with fixed tag,
                // goodsId and minNum extras. Before any load succeeds, maxNum is 0.
                startActivity(new Intent(mContext, WaterDetailsActivity.class).putExtra("maxNum",maxNum).putExtra("tag","3").putExtra("goodsId","1").putExtra("minNum",4));
            }
        });
    }

    @Override
    public void moretextListener() {
        startActivity(new Intent(mContext, BuyRecordActivity.class));
    }

    //控件点击事件监听
    @OnClick({R.id.tv_card_confirm})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_card_confirm:
                buy();
                break;

        }
    }

    //购买
    private void buy() {
        String cardType = "";
        double money = 0;
        // The loop takes the type and price of the checked row. Example: with the 900 row checked,
        // cardType becomes "1" and money becomes 900.0.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCheck()) {
                cardType = list.get(i).getType();
                money = Double.valueOf(list.get(i).getPayMoney());
            }
        }
        // An empty cardType means no row is checked, for example while the list is still empty
        // before the first load succeeds.
        if (TextUtils.isEmpty(cardType)) {//没选择
            Toast.makeText(this, "请选择购买套餐类型", Toast.LENGTH_SHORT).show();
        } else {//已选择
            startActivity(new Intent(mContext, CardBuyActivity.class).putExtra("cardType", cardType).putExtra("money", money));
        }
    }

    //根据是否已购买显示或隐藏套餐信息
    private void initInfo(boolean isBuy) {
        if (isBuy) {
            rlayoutCartInfo1.setVisibility(View.VISIBLE);
            llayoutCardInfo2.setVisibility(View.VISIBLE);
            viewCardInfoLine.setVisibility(View.VISIBLE);
            ivCartNoBuy.setVisibility(View.GONE);
        } else {
            // INVISIBLE, unlike GONE, keeps the space these views take, so the layout keeps its
            // size while the no-purchase image is shown.
            rlayoutCartInfo1.setVisibility(View.INVISIBLE);
            llayoutCardInfo2.setVisibility(View.INVISIBLE);
            viewCardInfoLine.setVisibility(View.INVISIBLE);
            ivCartNoBuy.setVisibility(View.VISIBLE);
        }
    }

    //网络数据初始化
    private void initData() {

        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));

        OkHttpUtils.post().url(MyUrl.yearsCard).params(map).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.showNetError(CardActivity.this);
            }

            @Override
            public void onResponse(String response) {
                UtilBox.Log("我的年卡" + response);
                CardBean bean = new Gson().fromJson(response, CardBean.class);
                // A non-zero result code leaves the list, the texts and the visibility unchanged.
                if (bean.getResultCode() == 0) {

                    CardBean.DataBean data = bean.getData();
                    maxNum=data.getShengyutongshu();
                    tvCartSurplusPrice.setText(data.getShengyutongshu() + "桶");
                    // The list is cleared before it is refilled, so a reload after "cardPayOk"
                    // does not duplicate the five rows.
                    list.clear();
                    type = data.getType();
                    initInfo(type != 0);


                    // The menu is built here in code rather than read from the response. Only this
                    // first entry starts checked, so confirm works without a tap.
                    YearsCardBean yearsCardBean = new YearsCardBean();
                    yearsCardBean.setMoney("498元套餐");
                    yearsCardBean.setType("11");
                    yearsCardBean.setPayMoney(498);
                    yearsCardBean.setCheck(true);
                    yearsCardBean.setDiscount("10桶+茶饮机1台（赠H7/H8/H9可选）");


                    YearsCardBean yearsCardBean2 = new YearsCardBean();
                    yearsCardBean2.setMoney("900元套餐");
                    yearsCardBean2.setType("1");
                    yearsCardBean2.setPayMoney(900);
                    yearsCardBean2.setDiscount("25桶+5桶（赠送）");


                    YearsCardBean yearsCardBean3 = new YearsCardBean();
                    yearsCardBean3.setMoney("1800元套餐");
                    yearsCardBean3.setDiscount("50桶+15桶（赠送）");
                    yearsCardBean3.setType("2");
                    yearsCardBean3.setPayMoney(1800);


                    YearsCardBean yearsCardBean4 = new YearsCardBean();
                    yearsCardBean4.setMoney("3600元套餐");
                    yearsCardBean4.setDiscount("100桶+40桶（赠送）");
                    yearsCardBean4.setType("3");
                    yearsCardBean4.setPayMoney(3600);


                    YearsCardBean yearsCardBean5 = new YearsCardBean();
                    yearsCardBean5.setMoney("3600元套餐");
                    yearsCardBean5.setDiscount("100桶+加热水机（赠送）");
                    yearsCardBean5.setType("5");
                    yearsCardBean5.setPayMoney(3600);

                    // Type 0, or any value not listed here, leaves the badge showing whatever
                    // image it already had.
                    if (type == 1){
                        mHomeCardType2.setImageResource(R.mipmap.jiubaitc);
                    }else if (type == 2){
                        mHomeCardType2.setImageResource(R.mipmap.yiqianbatc);
                    }else if (type == 3){
                        mHomeCardType2.setImageResource(R.mipmap.sanqltc);
                    }else if (type == 5) {
                        mHomeCardType2.setImageResource(R.mipmap.sanliutc);
                    }else if (type == 11) {
                        mHomeCardType2.setImageResource(R.mipmap.icon_498);
                    }

                    list.add(yearsCardBean);
                    list.add(yearsCardBean2);
                    list.add(yearsCardBean3);
                    list.add(yearsCardBean4);
                    list.add(yearsCardBean5);


                    // A single adapter refresh runs after all five rows have been added.
                    cardAdapter.notifyDataSetChanged();

                }
            }
        });
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_card;
    }

    @Override
    public String setTitleText() {
        return "我的套餐";
    }
}
