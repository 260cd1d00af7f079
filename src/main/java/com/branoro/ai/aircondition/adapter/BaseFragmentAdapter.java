/*
 * Keeps the given array and returns the fragment at each index; a null array gives zero pages.
 * FragmentPagerAdapter calls getItem only when it has no fragment for that position yet.
 */
package com.branoro.ai.aircondition.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Pages of a ViewPager, one fragment each, in the order given.
 */
public class BaseFragmentAdapter extends FragmentPagerAdapter {
    private final Fragment[] mFragments;

    public BaseFragmentAdapter(FragmentManager fm, Fragment[] fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments[position];
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.length;
    }
}
