package com.belvoro.waterplatform.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.belvoro.waterplatform.fragment.home.DowmDataFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of DowmDataFragment with their tab titles. Each fragment gets "type" and "id" (the member's
 * userId) as String arguments.
 */
public class TabFragmentAdapter2 extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    public TabFragmentAdapter2(FragmentManager fm) {
        super(fm);
    }

    /**
     * Must be called before the adapter is set on the ViewPager.
     */
    public void addTab(DowmDataFragment fragment, String title, String type, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
