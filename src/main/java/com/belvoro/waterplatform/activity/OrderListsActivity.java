/*
 * Shows the user's orders as six tabbed pages, each a separate GoodOrderFragment, in a ViewPager
 * linked to a TabLayout. onCreate binds the two views, builds the fragments, adds them to a
 * TabFragmentAdapter in tab order and opens the page given by the "index" intent extra. The layout
 * and title come from setBaseView and setTitleText, which override BaseActivity.
 */
package com.belvoro.waterplatform.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.adapter.TabFragmentAdapter;
import com.belvoro.waterplatform.fragment.GoodOrderFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderListsActivity extends BaseActivity {
    @BindView(R.id.goods_orders_tab)
    TabLayout goodsOrdersTab;
    @BindView(R.id.goods_orders_pager)
    ViewPager goodsOrdersPager;


    List<GoodOrderFragment> fragments = new ArrayList<>();
    private TabFragmentAdapter tabFragmentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // goodsOrdersTab and goodsOrdersPager stay null until this call, so it has to run before
        // they are used below.
        ButterKnife.bind(this);
        // Fragment i in the list becomes tab i below, from 0 to 5.
        for (int i=0;i<6;i++){
            fragments.add(new GoodOrderFragment());
        }

        tabFragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager());
        tabFragmentAdapter.addTab(fragments.get(0), "全部","0");
        tabFragmentAdapter.addTab(fragments.get(1), "待付款","1");
        tabFragmentAdapter.addTab(fragments.get(2), "待发货", "2");
        tabFragmentAdapter.addTab(fragments.get(3), "待收货", "3");
        tabFragmentAdapter.addTab(fragments.get(4), "待评价", "4");
        tabFragmentAdapter.addTab(fragments.get(5), "已完成", "5");
        goodsOrdersPager.setAdapter(tabFragmentAdapter);
        // With no "index" extra the first tab opens; for example, index 2 opens the third tab.
        // ViewPager clamps values outside 0 to 5.
        goodsOrdersPager.setCurrentItem(getIntent().getIntExtra("index",0));
        // setupWithViewPager builds the tabs from the adapter's page titles and selects the
        // pager's current item, so it follows setAdapter and setCurrentItem.
        goodsOrdersTab.setupWithViewPager(goodsOrdersPager);
        goodsOrdersPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_order_lists;
    }

    @Override
    public String setTitleText() {
        return "我的订单";
    }

}
