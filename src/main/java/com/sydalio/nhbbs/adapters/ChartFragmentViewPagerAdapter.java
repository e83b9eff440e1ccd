/*
 * Serves a ViewPager a list of fragments by index. getItem returns the fragment already built at
 * each position instead of creating one, and getCount follows the list size. The one-argument
 * constructor starts with an empty list, which gives zero pages.
 */
package com.sydalio.nhbbs.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class ChartFragmentViewPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments;
    public ChartFragmentViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }


    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    public ChartFragmentViewPagerAdapter(FragmentManager fm) {
        super(fm);
        this.fragments = new ArrayList<Fragment>();
    }
}
