/*
 * Lists the user's publications in two tabs: PublishListFragment built with argument 0 and
 * RoadworkListFragment with argument 1. The release button opens ReleaseOrderaActivity.
 */
package com.example.paidandemo.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.paidandemo.R;
import com.example.paidandemo.adapter.SimpleFragmentPagerAdapter;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.fragment.PublishListFragment;
import com.example.paidandemo.fragment.RoadworkListFragment;

import java.util.Arrays;

/**
 * 我的发布
 */
public class PublishActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish;
    }

    @Override
    public void initView() {
        super.initView();
        // The two fragments and the two tab titles are paired by position, so both lists must keep
        // the same order.
        initToolbar("我的发布");
        ((ViewPager) findViewById(R.id.viewPager)).setAdapter(new SimpleFragmentPagerAdapter(getSupportFragmentManager(),
                Arrays.<Fragment>asList(PublishListFragment.newInstance("0"), RoadworkListFragment.newInstance("1")),
                Arrays.asList("我的便民", "我的项目")));
        // The button only starts the release screen; nothing here tells the tabs to reload.
        findViewById(R.id.release_tv).setOnClickListener(v -> goToActivity(ReleaseOrderaActivity.class));
    }
}
