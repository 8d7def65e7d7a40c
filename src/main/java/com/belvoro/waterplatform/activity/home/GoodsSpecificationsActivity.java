/*
 * Lets the user pick one of a product's specifications and a purchase quantity, then either opens
 * ConfirmOrderActivity or returns the choice to the caller. onCreate sets up the list in initView,
 * fills it from the intent's "response" JSON in initData, and restores an earlier choice in
 * initChecked. Item clicks and the adapter's noSelected callback update the shown price and call
 * getRepertory, which rebuilds infoId and infoName from the items' check flags via checkState. The
 * confirm button reruns checkState and proceeds only when every group has a checked item and the
 * noSelected flag is 1.
 */
package com.belvoro.waterplatform.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

/**
 * 选择规格
 */

public class GoodsSpecificationsActivity extends FragmentActivity {
    @BindView(R.id.iv_goodsSpecifications_close)
    ImageView ivGoodsSpecificationsClose;
    @BindView(R.id.tv_goodsSpecifications_subtract)
    TextView tvGoodsSpecificationsSubtract;
    @BindView(R.id.tv_goodsSpecifications_num)
    TextView tvGoodsSpecificationsNum;
    @BindView(R.id.tv_goodsSpecifications_add)
    TextView tvGoodsSpecificationsAdd;
    @BindView(R.id.rv_goodsSpecifications)
    RecyclerView rvGoodsSpecifications;
    @BindView(R.id.tv_goodsSpecifications_price)
    TextView tvGoodsSpecificationsPrice;
    @BindView(R.id.llayout_goodsSpecifications_goodsInfo)
    LinearLayout llayoutGoodsSpecificationsGoodsInfo;
    @BindView(R.id.tv_goodsSpecifications_confirm)
    TextView tvGoodsSpecificationsConfirm;
    @BindView(R.id.iv_goodsSpecifications_pic)
    RoundImageView ivGoodsSpecificationsPic;
    @BindView(R.id.activity_goods_specifications)
    RelativeLayout activityGoodsSpecifications;

    SpecificationsAdapter adapter;
    /**
     * One entry per group, each holding its selectable items; the items' check flags are the only
     * record of the current selection.
     */
    List<BuyInfoBean.DataBean.ClassifyListBean> list;

    /**
     * Set to 1 by an item click or a restored infoId, and to 0 when the adapter reports a
     * deselection; confirm shows a toast instead of proceeding while it is 0.
     */
    int noSelected = 0;
    /**
     * Parallel to list and rebuilt by checkState: entry i holds the checked item's id in group i
     * (or "") and its name (or null when none is checked).
     */
    String[] checkName;
    String[] checkId;
    /**
     * Ids of the checked items joined with "," and their names joined with "、", rebuilt by
     * getRepertory; these are the values confirm hands on.
     */
    String infoId = "";
    String infoName = "";
    /**
     * Purchase quantity; the subtract button never takes it below 1, but a restored buyNum extra
     * is used as given.
     */
    int buyNum = 1;
    /**
     * money is the base goods price from the response; checkMoney is the shown price, which is the
     * base plus the checked item's surcharge.
     */
    String money = "0.00";
    String checkMoney = "0.00";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color
                .transparent));
        setContentView(R.layout.activity_goods_specifications);
        // Binding must follow setContentView so the ids resolve, and initView must run before
        // initData, which fills the list the adapter was built on.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {

        list = new ArrayList<>();
        adapter = new SpecificationsAdapter(this, list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);//默认垂直
        rvGoodsSpecifications.setLayoutManager(manager);
        rvGoodsSpecifications.setAdapter(adapter);

        adapter.setOnItemClickListener2(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int groupPosition, int itemPosition) {
                UtilBox.Log("position1:" + groupPosition + "position2:" + itemPosition);
                // Clearing every item in the group first keeps at most one item per group checked;
                // because the clicked item is cleared too, the toggle below always leaves it
                // checked.
                for (int i = 0; i < list.get(groupPosition).getClassifyType().size(); i++) {
                    list.get(groupPosition).getClassifyType().get(i).setCheck(false);
                }
                list.get(groupPosition).getClassifyType().get(itemPosition).setCheck(!list.get
                        (groupPosition)
                        .getClassifyType().get(itemPosition).isCheck());
                noSelected = 1;
                setMoney(groupPosition, itemPosition);
                // Rebuilds infoId and infoName so they match the new check flags.
                getRepertory();
            }
        });
        adapter.setNoSelected(new SpecificationsAdapter.noSelected() {
            @Override
            public void noSelected() {
                UtilBox.Log("noSelected");
                noSelected = 0;
                // Drops any surcharge and shows the base price again.
                checkMoney = money;
                tvGoodsSpecificationsPrice.setText("¥ " + UtilBox.formatMoney(checkMoney));
                getRepertory();
            }
        });
    }

    /**
     * Sets checkMoney to the base price plus the item's own money, parsing both as double; for
     * example, money "10.0" and item money "2.5" give "12.5". If either string is empty, the old
     * price stays; a non-numeric string throws NumberFormatException.
     */
    private void setMoney(int groupPosition, int itemPosition) {
        if (!TextUtils.isEmpty(money) && !TextUtils.isEmpty(list.get(groupPosition)
                .getClassifyType().get(itemPosition).getMoney())) {
            checkMoney = "" + (Double.valueOf(money) + Double.valueOf(list.get(groupPosition)
                    .getClassifyType().get(itemPosition).getMoney()));
            tvGoodsSpecificationsPrice.setText("¥ " + UtilBox.formatMoney(checkMoney));
        }
    }

    @OnClick({R.id.iv_goodsSpecifications_close, R.id.tv_goodsSpecifications_subtract, R
            .id.tv_goodsSpecifications_add, R.id.tv_goodsSpecifications_confirm})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_goodsSpecifications_close:
                finish();
                break;
            case R.id.tv_goodsSpecifications_subtract:
                // Floor at 1: pressing subtract at 1 just redraws 1.
                if (buyNum > 1) {
                    buyNum--;
                }
                tvGoodsSpecificationsNum.setText("" + buyNum);
                break;
            case R.id.tv_goodsSpecifications_add:
                buyNum++;
                tvGoodsSpecificationsNum.setText("" + buyNum);
                break;
            case R.id.tv_goodsSpecifications_confirm:
                // Recomputes the per-group selections from the current flags instead of relying on
                // the last getRepertory call.
                checkState();
                // A group with no checked item stops the confirm with a toast.
                for (int i = 0; i < checkId.length; i++) {
                    if (TextUtils.isEmpty(checkId[i])) {
                        Toast.makeText(this, "请选择商品规格", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if (noSelected==0){
                    Toast.makeText(this, "请选择商品规格", Toast.LENGTH_SHORT).show();
                }else {
                    checked();
                }

                break;
        }
    }

    /**
     * A non-empty isGoConfrim extra starts ConfirmOrderActivity, passing through the goods extras
     * plus price, quantity and the selected names, but not the ids. Otherwise it returns infoId,
     * infoName, money and buyNum as RESULT_OK. Both paths then finish.
     */
    private void checked() {
        if (!TextUtils.isEmpty(getIntent().getStringExtra("isGoConfrim"))) {
            startActivity(new Intent(this, ConfirmOrderActivity.class)
                    .putExtra("freight", getIntent().getStringExtra("freight"))
                    .putExtra("goodsImg", getIntent().getStringExtra("goodsImg"))
                    .putExtra("money", "" + checkMoney)
                    .putExtra("title", getIntent().getStringExtra("title"))
                    .putExtra("goodsId", getIntent().getStringExtra("goodsId"))
                    .putExtra("num", "" + buyNum).putExtra("goodsInfo", infoName));
        } else {
            UtilBox.Log("选取规格完成:" + infoName);
            Intent intent = new Intent();
            intent.putExtra("infoId", infoId).putExtra("infoName", infoName).putExtra
                    ("money", "" + checkMoney).putExtra("buyNum", "" + buyNum);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    private void initData() {
        // Only a non-empty response whose resultCode is 0 fills the list; otherwise the list stays
        // empty.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("response"))) {
            GoodDeatailsBean bean = new Gson().fromJson(getIntent().getStringExtra
                    ("response"), GoodDeatailsBean.class);
            if (bean.getResultCode() == 0) {
                GlideUtil.ShowImage(this, MyUrl.imgUrl + bean.getData().getImage(),
                        ivGoodsSpecificationsPic);
                money = "" + bean.getData().getGoodsPrice();
                tvGoodsSpecificationsPrice.setText("¥ " + UtilBox.formatMoney(money));
                // Every specification goes into one group titled "型号" with an empty group id.
                BuyInfoBean.DataBean.ClassifyListBean classBean = new BuyInfoBean.DataBean
                        .ClassifyListBean();
                classBean.setClassifyId("");
                classBean.setClassifyTitle("型号");
                List<BuyInfoBean.DataBean.ClassifyListBean.ClassifyTypeBean> listType = new
                        ArrayList<>();
                for (int i = 0; i < bean.getData().getSpecifications().size(); i++) {
                    BuyInfoBean.DataBean.ClassifyListBean.ClassifyTypeBean typeBean = new
                            BuyInfoBean.DataBean.ClassifyListBean.ClassifyTypeBean();
                    // Item ids are list indexes as strings ("0", "1", ...), and initChecked
                    // matches restored ids against them.
                    typeBean.setClassifyNameId("" + i);
                    // The display name joins three specification fields with "-", as in "A-B-C".
                    typeBean.setClassifyName(bean.getData().getSpecifications().get(i).getXinghao() + "-"
                            + bean.getData().getSpecifications().get(i).getYangshi() + "-"
                            + bean.getData().getSpecifications().get(i).getYanse());
                    typeBean.setMoney(bean.getData().getSpecifications().get(i).getMoney());
                    typeBean.setCheck(false);
                    typeBean.setEnabled(true);
                    listType.add(typeBean);
                }
                classBean.setClassifyType(listType);
                list.add(classBean);
            }
        }
        // The refresh and initChecked run even when nothing was parsed, so a restored quantity and
        // price still apply.
        adapter.notifyDataSetChanged();
        initChecked();
    }

    /**
     * Restores a previous choice from the intent: buyNum, money and a comma-separated infoId. Each
     * id is compared with every item in every group, and matching items are checked; for example,
     * infoId "2" checks the third specification. A restored money is shown as given rather than
     * recomputed from the flags.
     */
    private void initChecked() {
        if (!TextUtils.isEmpty(getIntent().getStringExtra("buyNum"))) {
            // A non-numeric buyNum extra throws NumberFormatException here.
            buyNum = Integer.valueOf(getIntent().getStringExtra("buyNum"));
            tvGoodsSpecificationsNum.setText("" + buyNum);
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("money"))) {
            // Parsing through Double normalises the text, so "12" becomes "12.0"; a non-numeric
            // value throws.
            checkMoney = "" + Double.valueOf(getIntent().getStringExtra("money"));
            tvGoodsSpecificationsPrice.setText("¥ " + UtilBox.formatMoney(checkMoney));
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("infoId"))) {
            infoId = getIntent().getStringExtra("infoId");
            String[] strings = infoId.split(",");
            for (int i = 0; i < strings.length; i++) {
                for (int j = 0; j < list.size(); j++) {
                    for (int k = 0; k < list.get(j).getClassifyType().size(); k++) {
                        if (strings[i].equals(list.get(j).getClassifyType().get(k)
                                .getClassifyNameId())) {
                            list.get(j).getClassifyType().get(k).setCheck(true);
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged();
            // A restored infoId counts as a selection even if no item matched it.
            noSelected = 1;
        }
        getRepertory();
    }

    /**
     * Rebuilds infoId and infoName from checkState's arrays. If any group lacks a selection, it
     * returns early, before the trailing separator is stripped. With one group where item "3"
     * named "X" is checked, infoId goes from "3," to "3" and infoName from "X、" to "X".
     */
    private void getRepertory() {
        checkState();
        infoId = "";
        infoName = "";
        for (int i = 0; i < checkId.length; i++) {
            if (TextUtils.isEmpty(checkId[i])) {
                return;
            }
            infoName = infoName + checkName[i] + "、";
            infoId = infoId + checkId[i] + ",";
        }
        // strip the trailing separators, if anything was collected
        if (infoId.length() > 0) {
            infoId = infoId.substring(0, infoId.length() - 1);
            infoName = infoName.substring(0, infoName.length() - 1);
        }
    }

    /**
     * Allocates fresh arrays sized to list on every call. If several items in a group are checked,
     * the last one wins; a group with none keeps checkId "" and a null checkName.
     */
    private void checkState() {
        checkId = new String[list.size()];
        checkName = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            checkId[i] = "";
            for (int j = 0; j < list.get(i).getClassifyType().size(); j++) {
                if (list.get(i).getClassifyType().get(j).isCheck()) {
                    checkId[i] = list.get(i).getClassifyType().get(j).getClassifyNameId();
                    checkName[i] = list.get(i).getClassifyType().get(j).getClassifyName();
                }
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);//退出效果
    }
}
