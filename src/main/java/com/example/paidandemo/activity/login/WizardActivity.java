/*
 * Three-page intro shown on the first launch. Each page is inflated from its own slide layout into
 * viewList and shown in a ViewPager through WizardAdapter, with a row of dot ImageViews tracking
 * the current page. The onCreate order matters: pages come before the adapter and the button, and
 * the dots come before the page listener that recolors them. The button on the third page opens
 * OneKeyLoginActivity and closes the wizard.
 */
package com.example.paidandemo.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.example.paidandemo.R;
import com.example.paidandemo.adapter.WizardAdapter;

import java.util.ArrayList;
import java.util.List;

public class WizardActivity extends AppCompatActivity {

	private List<View> viewList;
	private ViewPager mViewPager;
	private LinearLayout llDots;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wizard);
		myInitData();
		myInitView();
		mInitAdapter();
		mInitButton();
		mInitDots();
		mInitListener();
	}

	private void mInitListener() {
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int i, float v, int i1) {

			}

			@Override
			public void onPageSelected(int i) {
				// Moves the highlighted dot to the newly selected page index.
				setCurrentDot(i);
			}

			@Override
			public void onPageScrollStateChanged(int i) {

			}
		});
	}

	private void setCurrentDot(int position) {
		// Relies on llDots holding exactly one child per page, in page order, as built by
		// mInitDots.
		for (int i  = 0;i<llDots.getChildCount();i++){
			if (i == position){
				llDots.getChildAt(i).setBackgroundResource(R.drawable.page_now);
			} else {
				llDots.getChildAt(i).setBackgroundResource(R.drawable.page);
			}
		}
	}

	private void mInitDots() {

		// Adds one dot per page; with three pages the children are 0 to 2. Child 0 is then marked
		// current because the pager opens on page 0.
		for (int i = 0; i < viewList.size(); i++){
			llDots.addView(getImageView());
		}
		llDots.getChildAt(0).setBackgroundResource(R.drawable.page_now);
	}

	private ImageView getImageView(){
		ImageView imageView = new ImageView(this);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		// The 30 is in raw pixels, not dp, so the gap between dots changes with screen density.
		params.rightMargin = 30;
		imageView.setBackgroundResource(R.drawable.page);
		imageView.setLayoutParams(params);
		return imageView;
	}

	private void mInitButton() {
		// Index 2 is the third slide, the only page whose button is wired up.
		Button btnStart = viewList.get(2).findViewById(R.id.btn_toast);
		btnStart.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startActivity(new Intent(WizardActivity.this, OneKeyLoginActivity.class));
				// finish keeps Back on the login screen from returning to the wizard.
				finish();
			}
		});
	}

	private void mInitAdapter() {
		WizardAdapter adapter = new WizardAdapter(viewList);
		mViewPager.setAdapter(adapter);
	}

	private void myInitData() {
		viewList = new ArrayList<>();
		viewList.add(getView(R.layout.activity_slide1));
		viewList.add(getView(R.layout.activity_slide2));
		viewList.add(getView(R.layout.activity_slide3));
	}

	private View getView(int layoutId){
		// Inflating with a null parent ignores each slide's root layout parameters; the ViewPager
		// gives every page its own.
		return LayoutInflater.from(this).inflate(layoutId, null);
	}

	private void myInitView() {
		mViewPager = findViewById(R.id.vp_wizard);
		llDots =  findViewById(R.id.ll_dots);
	}
}
