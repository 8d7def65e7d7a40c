/*
 * Lets the user pick a model, a style and a color for one goods item plus a quantity, shows the
 * matching specification's price, and returns the choice. initView creates the shared list and
 * adapter; initData then fills that list with three option groups from the fixed arrays, but only
 * when the response extra parses with resultCode 0. Each option click keeps one choice per group,
 * applies rules that disable options in other groups, then setMoney prices the chosen names
 * against mData and getRepertory rebuilds infoId and infoName. Confirm re-runs setMoney and
 * requires all three names before returning them.
 */
package com.belvoro.waterplatform.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.belvoro.waterplatform.adapter.home.SpecificationsAdapter;
import com.belvoro.waterplatform.bean.BuyInfoBean;
import com.belvoro.waterplatform.bean.GoodDeatailsBean;
import com.belvoro.waterplatform.utils.Glide.GlideUtil;
import com.belvoro.waterplatform.utils.MyUrl;
import com.belvoro.waterplatform.utils.OnItemClickListener2;
import com.belvoro.waterplatform.utils.StatusBarCompat;
import com.belvoro.waterplatform.utils.UtilBox;
import com.belvoro.waterplatform.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class NewGoodsSpecificationsActivity extends FragmentActivity {

    /**
     * These views are assigned by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.iv_goodsSpecifications_close)
    ImageView ivGoodsSpecificationsClose;
    @BindView(R.id.activity_goods_specifications)
    RelativeLayout activityGoodsSpecifications;
    @BindView(R.id.rv_goodsSpecifications)
    RecyclerView rvGoodsSpecifications;
    @BindView(R.id.tv_goodsSpecifications_subtract)
    TextView tvGoodsSpecificationsSubtract;
    @BindView(R.id.tv_goodsSpecifications_num)
    TextView tvGoodsSpecificationsNum;
    @BindView(R.id.tv_goodsSpecifications_add)
    TextView tvGoodsSpecificationsAdd;
    @BindView(R.id.tv_goodsSpecifications_price)
    TextView tvGoodsSpecificationsPrice;
    @BindView(R.id.tv_goodsSpecifications_confirm)
    TextView tvGoodsSpecificationsConfirm;
    @BindView(R.id.iv_goodsSpecifications_pic)
    RoundImageView ivGoodsSpecificationsPic;
    @BindView(R.id.llayout_goodsSpecifications_goodsInfo)
    LinearLayout llayoutGoodsSpecificationsGoodsInfo;
    /**
     * Adapter and list share the same list object, so changes made to list show after
     * notifyDataSetChanged.
     */
    SpecificationsAdapter adapter;
    /**
     * Set to 1 after an option click or an infoId extra, and to 0 when the adapter's noSelected
     * callback fires.
     */
    int noSelected = 0;
    /**
     * Rebuilt by checkState with one slot per group in list order; an empty string marks a group
     * with nothing checked.
     */
    String[] checkId;
    String[] checkName;
    private String[] checkPic;
    /**
     * Holds the groups in the order initData adds them (型号, 规格, 颜色); the click rules reach groups
     * by position, list.get(1) and list.get(2).
     */
    List<BuyInfoBean.DataBean.ClassifyListBean> list;
    String infoId = "";
    String infoName = "";
    int buyNum = 1;
    /**
     * money is the goods' base price from the response; checkMoney is the price shown and
     * returned, which setMoney, initChecked or the noSelected callback may replace.
     */
    String money = "0.00";
    String checkMoney = "0.00";
    private GoodDeatailsBean.DataBean mData;
    // 颜色
    private String[] colors = new String[]{"红色", "白色", "香槟色", "蓝色", "银色", "绿色", "黑色"};
    // 型号
    private String[] type = new String[]{"加热机", "常温机", "茶饮机"};
    // 规格
    private String[] styles = new String[]{"台式", "立式"};
    /**
     * setMoney sets this to a matched spec's picture or to empty, while getRepertory replaces it
     * with the checked ids joined by commas, so its value depends on which ran last.
     */
    private String pic = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same fade pair is applied in finish, so the screen fades both in and out.
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.transparent));
        setContentView(R.layout.activity_goods_specifications);
        ButterKnife.bind(this);

        // initData calls contains on infoName when the response is usable, so callers must then
        // pass this extra.
        infoName = getIntent().getStringExtra("infoName");
        // initView must run first because initData adds to the list and notifies the adapter that
        // initView creates.
        initView();
        initData();

        // setMoney reads mData, which initData sets only when a response extra with resultCode 0
        // is present; without it no specification matches.
        setMoney();
    }

    private void initView() {
        list = new ArrayList<>();
        adapter = new SpecificationsAdapter(this, list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvGoodsSpecifications.setLayoutManager(manager);
        rvGoodsSpecifications.setAdapter(adapter);
        // Item clicks arrive with the group index and the item index inside that group.
        adapter.setOnItemClickListener2(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int groupPosition, int itemPosition) {
                UtilBox.Log("position1:" + groupPosition + "position2:" + itemPosition);
                // Clearing every item in the group, then flipping the clicked one, keeps at most
                // one choice per group; clicking an item that was checked leaves the group empty.
                for (int i = 0; i < list.get(groupPosition).getClassifyType().size(); i++) {
                    list.get(groupPosition).getClassifyType().get(i).setChick(false);
                }
                list.get(groupPosition).getClassifyType().get(itemPosition).setChick(!list.get(groupPosition).getClassifyType().get(itemPosition).isChick());

                // The rules test the clicked name, not whether it ended up checked, so they run
                // even when the click unchecked the model.
                if (list.get(groupPosition).getClassifyTitle().equals("型号")) {
                    if (list.get(groupPosition).getClassifyType().get(itemPosition).getClassifyName().equals("常温机") || list.get(groupPosition).getClassifyType().get(itemPosition).getClassifyName().equals("茶饮机")) {
                        // list.get(1) is the 规格 group, and index 1 in it is 立式 (styles order). So
                        // 常温机 and 茶饮机 deselect and disable 立式, while 加热机 re-enables it.
                        if (list.get(1).getClassifyType().get(1).isChick()) {
                            list.get(1).getClassifyType().get(1).setChick(false);
                        }
                        list.get(1).getClassifyType().get(1).setEnabled(false);

                    } else {
                        list.get(1).getClassifyType().get(1).setEnabled(true);
                    }

                    // 加热机 unchecks and disables 绿色 and 黑色 and enables every other color.
                    if (list.get(groupPosition).getClassifyType().get(itemPosition).getClassifyName().equals("加热机")) {
                        for (BuyInfoBean.DataBean.ClassifyListBean.ClassifyTypeBean bean : list.get(2).getClassifyType()) {
                            if (bean.isChick() && (bean.getClassifyName().equals("绿色") || bean.getClassifyName().equals("黑色"))) {
                                bean.setChick(false);
                            }
                            if (bean.getClassifyName().equals("绿色") || bean.getClassifyName().equals("黑色")) {
                                bean.setEnabled(false);
                            } else {
                                bean.setEnabled(true);
                            }
                        }
                    }

                    // 常温机 unchecks and disables 蓝色, 银色 and 黑色 and enables the other colors.
                    if (list.get(groupPosition).getClassifyType().get(itemPosition).getClassifyName().equals("常温机")) {
                        for (BuyInfoBean.DataBean.ClassifyListBean.ClassifyTypeBean bean : list.get(2).getClassifyType()) {
                            if (bean.isChick() && (bean.getClassifyName().equals("蓝色") || bean.getClassifyName().equals("银色") || bean.getClassifyName().equals("黑色"))) {
                                bean.setChick(false);
                            }
                            if (bean.getClassifyName().equals("蓝色") || bean.getClassifyName().equals("银色") || bean.getClassifyName().equals("黑色")) {
                                bean.setEnabled(false);
                            } else {
                                bean.setEnabled(true);
                            }
                        }
                    }

                    // 茶饮机 leaves 黑色 as the only enabled color and unchecks any other; e.g. a
                    // checked 红色 becomes unchecked and disabled.
                    if (list.get(groupPosition).getClassifyType().get(itemPosition).getClassifyName().equals("茶饮机")) {
                        for (BuyInfoBean.DataBean.ClassifyListBean.ClassifyTypeBean bean : list.get(2).getClassifyType()) {
                            if (bean.isChick() && !bean.getClassifyName().equals("黑色")) {
                                bean.setChick(false);
                            }
                            if (bean.getClassifyName().equals("黑色")) {
                                bean.setEnabled(true);
                            } else {
                                bean.setEnabled(false);
                            }
                        }
                    }
                }

                // Price is recomputed from the new checks, then the id and name strings are
                // rebuilt, then the list is redrawn.
                noSelected = 1;
                setMoney();

                getRepertory();
                adapter.notifyDataSetChanged();
            }
        });
        // When the adapter reports no selection, the shown price falls back to the base price from
        // the response.
        adapter.setNoSelected(new SpecificationsAdapter.noSelected() {
            @Override
            public void noSelected() {
                UtilBox.Log("noSelected");
                noSelected = 0;
                checkMoney = money;
                tvGoodsSpecificationsPrice.setText("¥ " + UtilBox.formatMoney(checkMoney));

                getRepertory();
            }
        });
    }

    /**
     * Set by setMoney from the current checks. A group with nothing checked leaves its name null.
     */
    private String selectType, selectStyle, selectColor;

    private void setMoney() {
        // Resetting first means a group with nothing checked leaves its name null, which confirm's
        // checks rely on.
        selectType = selectStyle = selectColor = null;
        for (BuyInfoBean.DataBean.ClassifyListBean bean : list) {
            for (BuyInfoBean.DataBean.ClassifyListBean.ClassifyTypeBean classifyTypeBean : bean.getClassifyType()) {
                if (classifyTypeBean.isChick()) {
                    // These titles must equal the ones initData gives its groups, or the choice is
                    // ignored.
                    if (bean.getClassifyTitle().equals("型号")) {
                        selectType = classifyTypeBean.getClassifyName();
                    } else if (bean.getClassifyTitle().equals("规格")) {
                        selectStyle = classifyTypeBean.getClassifyName();
                    } else if (bean.getClassifyTitle().equals("颜色")) {
                        selectColor = classifyTypeBean.getClassifyName();
                    }
                }
            }

        }

        // The price changes only when all three names are set and mData is there. Each
        // non-matching spec writes ¥ 0 and clears pic. The first match overwrites that and stops
        // the loop, so with no match the price ends at 0.
        if (mData == null) {
            return;
        }
        for (GoodDeatailsBean.DataBean.SpecificationsBean bean : mData.getSpecifications()) {
            if(!TextUtils.isEmpty(selectType) && !TextUtils.isEmpty( selectStyle)  && !TextUtils.isEmpty( selectColor)  ){
                Log.e("商品规格", "setMoney: " + selectType + selectStyle + selectColor);
                // Spec entries need non-null yangshi and xinghao, since equals is called on them;
                // yanse may be null because selectColor is the receiver.
                if (bean.getYangshi().equals(selectStyle) && bean.getXinghao().equals(selectType) && selectColor.equals(bean.getYanse())) {
                    //满足条件，进行赋值：
                    checkMoney = bean.getMoney();
                    pic = bean.getPicture();
                    GlideUtil.ShowImage(this, MyUrl.baseImg + pic, ivGoodsSpecificationsPic);
                    tvGoodsSpecificationsPrice.setText("¥ " + UtilBox.formatMoney(checkMoney));
                    break;
                } else {
                    checkMoney = "0";
                    pic = "";
                    tvGoodsSpecificationsPrice.setText("¥ " + UtilBox.formatMoney(checkMoney));
                }
            }

        }

    }

    /**
     * One handler serves the close, confirm, minus and plus views.
     */
    @OnClick({R.id.iv_goodsSpecifications_close, R.id.tv_goodsSpecifications_confirm, R.id.tv_goodsSpecifications_subtract, R.id.tv_goodsSpecifications_add})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_goodsSpecifications_close: {
                finish();
            }
            break;
            case R.id.tv_goodsSpecifications_confirm: {
                // setMoney refreshes the three names from the current checks; the tests run in the
                // order model, style, color, so only the first missing one gets a toast.
                setMoney();
                if (TextUtils.isEmpty(selectType)) {
                    Toast.makeText(this, "请选择型号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(selectStyle)) {
                    Toast.makeText(this, "请选择规格", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(selectColor)) {
                    Toast.makeText(this, "请选择颜色", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Example: 加热机, 台式 and 红色 give "加热机-台式-红色".
                infoName = selectType + "-" + selectStyle + "-" + selectColor;
                // goodsImg and pic carry the same value; money and buyNum are sent as strings.
                Intent intent = new Intent().
                        putExtra("infoName", infoName).
                        putExtra("goodsImg", pic).
                        putExtra("pic", pic).
                        putExtra("money", "" + checkMoney).
                        putExtra("buyNum", "" + buyNum);
                setResult(RESULT_OK, intent);
                finish();
            }
            break;
            case R.id.tv_goodsSpecifications_subtract: {
                // The count never drops below 1; the plus button has no upper limit.
                if (buyNum > 1) buyNum--;
                tvGoodsSpecificationsNum.setText("" + buyNum);
            }
            break;
            case R.id.tv_goodsSpecifications_add: {
                buyNum++;
                tvGoodsSpecificationsNum.setText("" + buyNum);
            }
            break;
        }
    }

    /**
     * With a non-empty isGoConfrim extra this opens ConfirmOrderActivity, passing the caller's
     * extras plus the chosen price, count and name; otherwise it returns infoId, infoName, price
     * and count. The activity closes in both cases.
     */
    private void checked() {
        if (!TextUtils.isEmpty(getIntent().getStringExtra("isGoConfrim"))) {
            startActivity(new Intent(NewGoodsSpecificationsActivity.this, ConfirmOrderActivity.class).
                    putExtra("freight", getIntent().getStringExtra("freight")).
                    putExtra("goodsImg", getIntent().getStringExtra("goodsImg")).
                    putExtra("money", "" + checkMoney).
                    putExtra("title", getIntent().getStringExtra("title")).
                    putExtra("goodsId", getIntent().getStringExtra("goodsId")).
                    putExtra("num", "" + buyNum).
                    putExtra("goodsInfo", infoName));

        } else {
            UtilBox.Log("选取规格完成:" + infoName);
            Intent intent = new Intent().
                    putExtra("infoId", infoId).
                    putExtra("infoName", infoName).
                    putExtra("money", "" + checkMoney).
                    putExtra("buyNum", "" + buyNum);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    private void initData() {
        // Without a response extra the list stays empty, so no options are drawn and getRepertory
        // collects nothing.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("response"))) {
            GoodDeatailsBean bean = new Gson().fromJson(getIntent().getStringExtra("response"), GoodDeatailsBean.class);
            // mData, the image and the base price are set only on resultCode 0, since an error
            // response may have no data.
            if (bean.getResultCode() == 0) {
                mData = bean.getData();
                GlideUtil.ShowImage(this, MyUrl.imgUrl + bean.getData().getImage(), ivGoodsSpecificationsPic);
                // The price is turned into text by concatenation and shown through formatMoney.
                money = "" + bean.getData().getGoodsPrice();
                tvGoodsSpecificationsPrice.setText("¥ " + UtilBox.formatMoney(money));

                // Groups are added in a fixed order because the click rules address the 规格 and 颜色
                // groups by index.
                BuyInfoBean.DataBean.ClassifyListBean classBean = new BuyInfoBean.DataBean.ClassifyListBean();
                classBean.setClassifyId("");
                classBean.setClassifyTitle("型号");
                List<BuyInfoBean.DataBean.ClassifyListBean.ClassifyTypeBean> listType = new ArrayList<>();
                for (int i = 0; i < type.length; i++) {
                    BuyInfoBean.DataBean.ClassifyListBean.ClassifyTypeBean beanType = new BuyInfoBean.DataBean.ClassifyListBean.ClassifyTypeBean();
                    beanType.setClassifyName(type[i]);
                    // Each id is the item's index in its own array, so ids repeat across groups;
                    // "0" names 加热机, 台式 and 红色 alike.
                    beanType.setClassifyNameId("" + i);
                    // This is a substring test, so an incoming infoName such as "加热机-台式-红色"
                    // pre-checks one item in each group.
                    if (infoName.contains(beanType.getClassifyName())) {
                        beanType.setChick(true);
                    } else {
                        beanType.setChick(false);
                    }
                    beanType.setEnabled(true);
                    listType.add(beanType);
                }
                classBean.setClassifyType(listType);
                list.add(classBean);

                BuyInfoBean.DataBean.ClassifyListBean styleClassBean = new BuyInfoBean.DataBean.ClassifyListBean();
                styleClassBean.setClassifyId("");
                styleClassBean.setClassifyTitle("规格");
                List<BuyInfoBean.DataBean.ClassifyListBean.ClassifyTypeBean> styleTypes = new ArrayList<>();
                for (int i = 0; i < styles.length; i++) {
                    BuyInfoBean.DataBean.ClassifyListBean.ClassifyTypeBean beanType = new BuyInfoBean.DataBean.ClassifyListBean.ClassifyTypeBean();
                    beanType.setClassifyName(styles[i]);
                    beanType.setClassifyNameId("" + i);

                    beanType.setEnabled(true);
                    if (infoName.contains(beanType.getClassifyName())) {
                        beanType.setChick(true);
                    } else {
                        beanType.setChick(false);
                    }
                    styleTypes.add(beanType);
                }
                styleClassBean.setClassifyType(styleTypes);
                list.add(styleClassBean);


                //颜色：
                BuyInfoBean.DataBean.ClassifyListBean colorClassBean = new BuyInfoBean.DataBean.ClassifyListBean();
                colorClassBean.setClassifyId("");
                colorClassBean.setClassifyTitle("颜色");
                List<BuyInfoBean.DataBean.ClassifyListBean.ClassifyTypeBean> colorTypes = new ArrayList<>();
                for (int i = 0; i < colors.length; i++) {
                    BuyInfoBean.DataBean.ClassifyListBean.ClassifyTypeBean beanType = new BuyInfoBean.DataBean.ClassifyListBean.ClassifyTypeBean();
                    beanType.setClassifyName(colors[i]);
                    beanType.setClassifyNameId("" + i);

                    beanType.setEnabled(true);
                    if (infoName.contains(beanType.getClassifyName())) {
                        beanType.setChick(true);
                    } else {
                        beanType.setChick(false);
                    }
                    colorTypes.add(beanType);
                }
                colorClassBean.setClassifyType(colorTypes);
                list.add(colorClassBean);
            }
        }
        // Runs even when nothing was added, so the empty list still draws.
        adapter.notifyDataSetChanged();
        initChecked();
    }

    private void initChecked() {
        if (!TextUtils.isEmpty(getIntent().getStringExtra("buyNum"))) {
            // The buyNum extra must be integer text, or Integer.valueOf throws
            // NumberFormatException.
            buyNum = Integer.valueOf(getIntent().getStringExtra("buyNum"));
            tvGoodsSpecificationsNum.setText("" + buyNum);
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("money"))) {
            // Going through Double normalises the text, e.g. "12" becomes "12.0", and it replaces
            // the base price initData showed.
            checkMoney = "" + Double.valueOf(getIntent().getStringExtra("money"));
            tvGoodsSpecificationsPrice.setText("¥ " + UtilBox.formatMoney(checkMoney));
        }

        if (!TextUtils.isEmpty(getIntent().getStringExtra("infoId"))) {
            infoId = getIntent().getStringExtra("infoId");
            // Every id is compared with every item in every group, and ids repeat across groups,
            // so "1" checks index 1 in each group that has one.
            String[] strings = infoId.split(",");
            for (int i = 0; i < strings.length; i++) {
                for (int j = 0; j < list.size(); j++) {
                    for (int k = 0; k < list.get(j).getClassifyType().size(); k++) {
                        if (strings[i].equals(list.get(j).getClassifyType().get(k).getClassifyNameId())) {
                            // This sets the flag that checkState reads through isCheck.
                            list.get(j).getClassifyType().get(k).setCheck(true);
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged();
            noSelected = 1;
        }

        // Builds infoId and infoName from whatever is checked now, even when no infoId extra was
        // given.
        getRepertory();
    }

    private void getRepertory() {
        // checkState runs first so the three arrays match the current list size and checks.
        checkState();

        infoId = "";// 1,4,2
        infoName = "";// 加热机、台式、红色
        pic = "";
        // A group with nothing checked ends the method at once, before the trim below; e.g. only
        // 加热机 checked leaves infoId "0," and infoName "加热机、".
        for (int i = 0; i < checkId.length; i++) {
            if (TextUtils.isEmpty(checkId[i])) {
                return;
            }

            infoName = infoName + checkName[i] + "、";
            infoId = infoId + checkId[i] + ",";
            pic = pic + checkId[i] + ",";
        }

        // strip the trailing separators, if anything was collected (an empty list collects
        // nothing). pic keeps its trailing comma.
        if (infoId.length() > 0) {
            // Example: ids 0, 0 and 0 with 加热机, 台式 and 红色 give infoId "0,0,0" and infoName
            // "加热机、台式、红色".
            infoId = infoId.substring(0, infoId.length() - 1);
            infoName = infoName.substring(0, infoName.length() - 1);
        }

    }

    /**
     * If several items in a group are checked, the last one in list order wins; a group with none
     * keeps checkId "" and null in checkName and checkPic.
     */
    private void checkState() {
        checkId = new String[list.size()];
        checkName = new String[list.size()];
        checkPic = new String[list.size()];

        for (int i = 0; i < list.size(); i++) {
            checkId[i] = "";
            for (int j = 0; j < list.get(i).getClassifyType().size(); j++) {
                if (list.get(i).getClassifyType().get(j).isCheck()) {
                    checkId[i] = list.get(i).getClassifyType().get(j).getClassifyNameId();
                    checkName[i] = list.get(i).getClassifyType().get(j).getClassifyName();
                    checkPic[i] = list.get(i).getClassifyType().get(j).getPic();
                }
            }
        }
    }

    /**
     * Overridden so that every way of closing, including the close button and confirm, plays the
     * fade transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }
}
