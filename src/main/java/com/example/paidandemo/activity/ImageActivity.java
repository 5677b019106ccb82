/*
 * Full-screen image pager. The static start overloads put a list of image paths and a zero-based
 * start index into the Intent extras "picture" and "index". onCreate binds the views and calls
 * initData, which reads those extras back, hands the list to an ImagePagerAdapter and sets the
 * "position/total" label in tvNum. The total is cached in num so the page listener can rebuild the
 * label on each page change. A missing or empty list closes the screen at once.
 */
package com.example.paidandemo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.paidandemo.R;
import com.example.paidandemo.adapter.ImagePagerAdapter;

import java.util.ArrayList;

public final class ImageActivity extends AppCompatActivity {


    @BindView(R.id.vp_image_pager)
    ViewPager mViewPager;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_num)
    TextView tvNum;

    private int num=0;

    /**
     * Wraps a single path in a one-element list, so it takes the same route as the list overloads
     * and opens at index 0.
     */
    public static void start(Context context, String imagePath) {
        ArrayList<String> imageList = new ArrayList<>(1);
        imageList.add(imagePath);
        start(context,imageList);
    }

    public static void start(Context context, ArrayList<String> list){
        start(context,list,0);
    }

    /**
     * currentPosition is zero-based and should fall within the list; initData only applies it when
     * it is nonzero and in range.
     */
    public static void start(Context context, ArrayList<String> list, int currentPosition) {
        Intent intent = new Intent(context, ImageActivity.class);
        intent.putExtra("picture", list);
        intent.putExtra("index", currentPosition);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        ButterKnife.bind(this);

        initData();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                // Turns the zero-based page index into a one-based label. For example, page index
                // 2 of 5 images shows "3/5".
                tvNum.setText((i+1)+"/"+num);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    protected void initData() {
        ArrayList<String> images = getIntent().getStringArrayListExtra("picture");
        int postion = getIntent().getIntExtra("index", 0);
        // A null extra counts as zero images, so the size check below never dereferences null.
        num = images == null ? 0 : images.size();
        tvNum.setText((postion+1)+"/"+num);
        if (images != null && images.size() > 0) {
            mViewPager.setAdapter(new ImagePagerAdapter(this,images));
            // The pager already shows page 0 by default, so only a nonzero index inside the list
            // is applied. An out-of-range index leaves the pager on the first page.
            if (postion != 0 && postion < images.size()) {
                mViewPager.setCurrentItem(postion);
            }
        } else finish();
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
