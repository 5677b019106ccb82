/*
 * Shows a list of image paths as ViewPager pages, each a fresh ImageView that Glide loads from
 * Constants.IP4 plus the path; tapping any page closes the host activity.
 */
package com.example.paidandemo.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.example.paidandemo.httpconfig.Constants;

import java.util.List;

/**
 * 图片预览适配器
 */
public final class ImagePagerAdapter extends PagerAdapter implements View.OnClickListener {

    private final Activity mActivity;
    private final List<String> mData;

    public ImagePagerAdapter(Activity activity, List<String> data) {
        mActivity = activity;
        mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so identity is the whole
        // check.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mActivity);
        imageView.setOnClickListener(this);
        Glide.with(container.getContext()).load(Constants.IP4+mData.get(position)).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added; pages are built anew each time.
        container.removeView((View) object);
    }

    @Override
    public void onClick(View v) {
        // The isFinishing check stops a second tap during closing from calling finish again.
        if (!mActivity.isFinishing()) {
            mActivity.finish();
        }
    }
}
