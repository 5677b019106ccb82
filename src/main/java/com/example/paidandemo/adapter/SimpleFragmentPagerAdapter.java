/*
 * Serves a fixed set of fragments to a ViewPager through FragmentStatePagerAdapter, which may
 * destroy pages that leave the screen and keep their saved state. Fragments and optional tab
 * titles can be passed as arrays or as lists. Arrays are wrapped with Arrays.asList, which gives a
 * fixed-size list backed by the array.
 */
package com.example.paidandemo.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.example.paidandemo.base.BaseFragment;

import java.util.Arrays;
import java.util.List;

public class SimpleFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> mFragments;
    private List<String> mTitles;

    public SimpleFragmentPagerAdapter(FragmentManager fm, BaseFragment[] fragments) {
        super(fm);
        mFragments = Arrays.asList(fragments);
    }

    public SimpleFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    public SimpleFragmentPagerAdapter(FragmentManager fm, BaseFragment[] fragments, String[] titles) {
        // getPageTitle indexes the titles by page position, so the title array needs at least as
        // many entries as there are fragments, or later pages throw.
        this(fm, fragments);
        mTitles = Arrays.asList(titles);
    }

    public SimpleFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        this(fm, fragments);
        mTitles = titles;

    }

    @Override
    public Fragment getItem(int position) {

        // A null fragment list gives null here and a page count of 0 in getCount.
        if (mFragments == null) {
            return null;
        }
        return mFragments.get(position);
    }

    @Override
    public int getCount() {

        if (null == mFragments) {
            return 0;
        }
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null or empty title list falls back to PagerAdapter's default, which returns no title.
        if (mTitles != null && mTitles.size() > 0) {
            return mTitles.get(position);
        }
        return super.getPageTitle(position);
    }



    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
    }


}
