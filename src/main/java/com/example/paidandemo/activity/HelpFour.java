/*
 * Shows the help page for entries 4 and 6, which share one layout holding two groups of sections.
 * initView reads the integer "type" extra from the launching intent and fills four text views from
 * HTML string resources. When type is 4, it shows the four views and three images of the "4" group
 * and hides the "6" group; any other value does the reverse. It also sets the help-center title,
 * and the toolbar's back arrow finishes the page.
 */
package com.example.paidandemo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.example.paidandemo.R;
import com.example.paidandemo.base.BaseActivity;

public class HelpFour extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_help_4_1)
    View helpView41;
    @BindView(R.id.ll_help_4_2)
    View helpView42;
    @BindView(R.id.ll_help_4_3)
    View helpView43;
    @BindView(R.id.ll_help_4_4)
    View helpView44;
    @BindView(R.id.ll_help_6_1)
    View helpView61;
    @BindView(R.id.ll_help_6_2)
    View helpView62;
    @BindView(R.id.ll_help_6_3)
    View helpView63;
    @BindView(R.id.ll_help_6_4)
    View helpView64;
    @BindView(R.id.ll_help_4_img_1)
    ImageView imageView41;
    @BindView(R.id.ll_help_4_img_2)
    ImageView imageView42;
    @BindView(R.id.ll_help_4_img_3)
    ImageView imageView43;
    @BindView(R.id.ll_help_6_img_1)
    ImageView imageView61;
    @BindView(R.id.ll_help_6_img_2)
    ImageView imageView62;
    @BindView(R.id.ll_help_6_img_3)
    ImageView imageView63;
    @BindView(R.id.ll_text_help_4_1)
    TextView textView41;
    @BindView(R.id.ll_text_help_6_1)
    TextView textView61;
    @BindView(R.id.ll_text_help_6_2)
    TextView textView62;
    @BindView(R.id.ll_text_help_4)
    TextView textView4;

    /**
     * Copied from the intent in initView; only the comparison with 4 uses it.
     */
    private int type = 0;

    @Override
    public int getLayoutId() {
        return R.layout.help_four;
    }

    @Override
    public void initData(Bundle bundle) {
        // Adds nothing to the base behavior; all set-up happens in initView.
        super.initData(bundle);

    }

    @Override
    public void initView() {
        super.initView();

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //去除默认的title
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        Intent intent = getIntent();
        // The extra must be present. Casting to int unboxes the Integer, so a missing key would
        // throw NullPointerException here.
        type = (int) intent.getSerializableExtra("type");

        // Html.fromHtml turns the markup in these string resources into styled text. All four
        // views are filled whatever the type, so whichever group ends up visible already has its
        // text.
        textView41.setText(Html.fromHtml(getString(R.string.ll_text_help_4_1)));
        textView61.setText(Html.fromHtml(getString(R.string.ll_text_help_6_1)));
        textView62.setText(Html.fromHtml(getString(R.string.ll_text_help_6_2)));
        textView4.setText(Html.fromHtml(getString(R.string.ll_text_help_4_4)));

        // Example: HelpActivity sends 4 for ll_help_4, which selects the "4" group. It sends 6 for
        // ll_help_6, which lands in the else branch, as would any value other than 4. Both
        // branches set all fourteen views explicitly, so the result does not depend on layout
        // defaults.
        if (type == 4) {
            helpView41.setVisibility(View.VISIBLE);
            helpView42.setVisibility(View.VISIBLE);
            helpView43.setVisibility(View.VISIBLE);
            helpView44.setVisibility(View.VISIBLE);

            imageView41.setVisibility(View.VISIBLE);
            imageView42.setVisibility(View.VISIBLE);
            imageView43.setVisibility(View.VISIBLE);


            helpView61.setVisibility(View.GONE);
            helpView62.setVisibility(View.GONE);
            helpView63.setVisibility(View.GONE);
            helpView64.setVisibility(View.GONE);

            imageView61.setVisibility(View.GONE);
            imageView62.setVisibility(View.GONE);
            imageView63.setVisibility(View.GONE);
        } else {
            helpView41.setVisibility(View.GONE);
            helpView42.setVisibility(View.GONE);
            helpView43.setVisibility(View.GONE);
            helpView44.setVisibility(View.GONE);

            imageView41.setVisibility(View.GONE);
            imageView42.setVisibility(View.GONE);
            imageView43.setVisibility(View.GONE);

            helpView61.setVisibility(View.VISIBLE);
            helpView62.setVisibility(View.VISIBLE);
            helpView63.setVisibility(View.VISIBLE);
            helpView64.setVisibility(View.VISIBLE);

            imageView61.setVisibility(View.VISIBLE);
            imageView62.setVisibility(View.VISIBLE);
            imageView63.setVisibility(View.VISIBLE);

        }

        toolbarTitle.setText(getResources().getString(R.string.help_center));
        // The navigation (back) arrow only finishes this activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
