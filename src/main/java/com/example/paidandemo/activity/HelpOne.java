/*
 * Shows the help page for entries 1, 2, 3, 5 and 7, which share one layout holding a section view
 * and a text view per entry. initView reads the integer "type" extra and makes the matching
 * section and text visible while hiding the other four pairs. It fills only the visible text view,
 * from an HTML string resource. The toolbar shows the help-center title instead of the default
 * title, and its back arrow finishes the page.
 */
package com.example.paidandemo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.example.paidandemo.R;
import com.example.paidandemo.base.BaseActivity;

public class HelpOne extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_help_1)
    View helpView1;
    @BindView(R.id.rl_help_2)
    View helpView2;
    @BindView(R.id.rl_help_3)
    View helpView3;
    @BindView(R.id.rl_help_5)
    View helpView5;
    @BindView(R.id.rl_help_7)
    View helpView7;
    @BindView(R.id.ll_text_help_1)
    TextView textView1;
    @BindView(R.id.ll_text_help_2)
    TextView textView2;
    @BindView(R.id.ll_text_help_3)
    TextView textView3;
    @BindView(R.id.ll_text_help_5)
    TextView textView5;
    @BindView(R.id.ll_text_help_7)
    TextView textView7;

    /**
     * Copied from the intent in initView and compared against the five known entry numbers.
     */
    private int type = 0;

    @Override
    public int getLayoutId() {
        return R.layout.help_one;
    }

    @Override
    public void initData(Bundle bundle) {
        // Adds nothing to the base behavior; the work is done in initView.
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
        // The extra must be present. The cast unboxes an Integer, so a missing key throws
        // NullPointerException.
        type = (int) intent.getSerializableExtra("type");

        // Example: type 3 shows helpView3 and textView3, sets the other eight views to GONE and
        // loads help_three into textView3. Each branch sets all ten views, so the outcome does not
        // depend on layout defaults.
        if (type == 1) {
            helpView1.setVisibility(View.VISIBLE);
            textView1.setVisibility(View.VISIBLE);
            helpView2.setVisibility(View.GONE);
            helpView3.setVisibility(View.GONE);
            helpView5.setVisibility(View.GONE);
            helpView7.setVisibility(View.GONE);

            textView2.setVisibility(View.GONE);
            textView3.setVisibility(View.GONE);
            textView5.setVisibility(View.GONE);
            textView7.setVisibility(View.GONE);
            textView1.setText(Html.fromHtml(getString(R.string.help_one)));
        } else if (type == 2) {
            helpView2.setVisibility(View.VISIBLE);
            textView2.setVisibility(View.VISIBLE);
            helpView1.setVisibility(View.GONE);
            helpView3.setVisibility(View.GONE);
            helpView5.setVisibility(View.GONE);
            helpView7.setVisibility(View.GONE);

            textView1.setVisibility(View.GONE);
            textView3.setVisibility(View.GONE);
            textView5.setVisibility(View.GONE);
            textView7.setVisibility(View.GONE);

            textView2.setText(Html.fromHtml(getString(R.string.help_two)));
        } else if (type == 3) {
            helpView3.setVisibility(View.VISIBLE);
            textView3.setVisibility(View.VISIBLE);
            helpView1.setVisibility(View.GONE);
            helpView2.setVisibility(View.GONE);
            helpView5.setVisibility(View.GONE);
            helpView7.setVisibility(View.GONE);

            textView1.setVisibility(View.GONE);
            textView2.setVisibility(View.GONE);
            textView5.setVisibility(View.GONE);
            textView7.setVisibility(View.GONE);

            textView3.setText(Html.fromHtml(getString(R.string.help_three)));
        } else if (type == 5) {
            helpView5.setVisibility(View.VISIBLE);
            textView5.setVisibility(View.VISIBLE);
            helpView1.setVisibility(View.GONE);
            helpView2.setVisibility(View.GONE);
            helpView3.setVisibility(View.GONE);
            helpView7.setVisibility(View.GONE);

            textView1.setVisibility(View.GONE);
            textView2.setVisibility(View.GONE);
            textView3.setVisibility(View.GONE);
            textView7.setVisibility(View.GONE);

            textView5.setText(Html.fromHtml(getString(R.string.help_five)));
        } else if (type == 7) {
            helpView7.setVisibility(View.VISIBLE);
            textView7.setVisibility(View.VISIBLE);
            helpView1.setVisibility(View.GONE);
            helpView2.setVisibility(View.GONE);
            helpView3.setVisibility(View.GONE);
            helpView5.setVisibility(View.GONE);

            textView1.setVisibility(View.GONE);
            textView2.setVisibility(View.GONE);
            textView3.setVisibility(View.GONE);
            textView5.setVisibility(View.GONE);
            textView7.setText(Html.fromHtml(getString(R.string.help_seven)));
        }

        // A type outside 1, 2, 3, 5 and 7 matches no branch. Every view then stays as the layout
        // declares it, and no help text is loaded.
        toolbarTitle.setText(getResources().getString(R.string.help_center));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}
