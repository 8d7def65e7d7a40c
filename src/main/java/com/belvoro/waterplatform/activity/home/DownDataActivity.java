/*
 * Builds a two-page tab screen: onCreate binds the TabLayout and ViewPager, then initViews fills
 * an adapter with two DowmDataFragment pages and links the tabs to the pager. Both pages receive
 * the userId intent extra; they differ only in their tab label and the code "1" or "2".
 */
package com.belvoro.waterplatform.activity.home;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.activity.BaseActivity;
import com.belvoro.waterplatform.adapter.TabFragmentAdapter2;
import com.belvoro.waterplatform.fragment.home.DowmDataFragment;
import com.belvoro.waterplatform.utils.UtilBox;

public class DownDataActivity extends BaseActivity {
    @BindView(R.id.tab_workerCenter)
    TabLayout tabWorkerCenter;
    @BindView(R.id.vp_workerCenter)
    ViewPager vpWorkerCenter;
    private TabFragmentAdapter2 tabFragmentAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs before initViews because initViews uses the bound tab and pager fields.
        ButterKnife.bind(this);
        initViews();

    }

    private void initViews() {
        tabFragmentAdapter = new TabFragmentAdapter2(getSupportFragmentManager());
        // getStringExtra returns null when the launching intent carries no userId, and that null
        // is passed to both tabs as is.
        tabFragmentAdapter.addTab(new DowmDataFragment(), "购买套餐", "1",getIntent().getStringExtra("userId"));
        tabFragmentAdapter.addTab(new DowmDataFragment(), "套餐消费", "2",getIntent().getStringExtra("userId"));
        vpWorkerCenter.setAdapter(tabFragmentAdapter);
        vpWorkerCenter.setCurrentItem(0);
        // setupWithViewPager comes after setAdapter so the tabs are built from the adapter's pages
        // and titles.
        tabWorkerCenter.setupWithViewPager(vpWorkerCenter);
        UtilBox.setTabLayoutIndicator(tabWorkerCenter,50,50);

    }

    @Override
    public int setBaseView() {
        return R.layout.activity_down_data;
    }

    @Override
    public String setTitleText() {
        return "活跃度";
    }

}
