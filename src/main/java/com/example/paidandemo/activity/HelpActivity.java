/*
 * Help menu screen with a toolbar back arrow that closes the page. Each of seven help entries
 * opens a detail screen and passes the entry's number under the "type" key. Entries 4 and 6 go to
 * HelpFour and the rest go to HelpOne. Both screens read that key back to decide which sections to
 * show.
 */
package com.example.paidandemo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.paidandemo.R;
import com.example.paidandemo.base.BaseActivity;

public class HelpActivity extends BaseActivity {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Holds the number of the last entry tapped; it is used only to fill the bundle.
     */
    private int type = 0;
    /**
     * One bundle is shared by every tap. Each branch overwrites "type" before starting the next
     * screen, so a value from an earlier tap never carries over.
     */
    Bundle bundle = new Bundle();


    @Override
    public void initView() {
        super.initView();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //去除默认的title
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        toolbarTitle.setText("帮助");
        //点击左侧返回图标时关闭页面
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_help;
    }

    @OnClick({R.id.ll_help_1, R.id.ll_help_2, R.id.ll_help_3, R.id.ll_help_4, R.id.ll_help_5, R.id.ll_help_6, R.id.ll_help_7})
    public void onViewClicked(View view) {

        // Example: tapping ll_help_4 stores 4 (boxed as an Integer, which is Serializable) and
        // opens HelpFour. Tapping ll_help_5 stores 5 and opens HelpOne.
        switch (view.getId()) {
            case R.id.ll_help_1:
                type = 1;
                bundle.putSerializable("type", type);
                startActivity(HelpOne.class, bundle);
                break;
            case R.id.ll_help_2:
                type = 2;
                bundle.putSerializable("type", type);
                startActivity(HelpOne.class, bundle);
                break;
            case R.id.ll_help_3:
                type = 3;
                bundle.putSerializable("type", type);
                startActivity(HelpOne.class, bundle);
                break;
            case R.id.ll_help_4:
                type = 4;
                bundle.putSerializable("type", type);
                startActivity(HelpFour.class, bundle);
                break;
            case R.id.ll_help_5:
                type = 5;
                bundle.putSerializable("type", type);
                startActivity(HelpOne.class, bundle);
                break;
            case R.id.ll_help_6:
                type = 6;
                bundle.putSerializable("type", type);
                startActivity(HelpFour.class, bundle);
                break;
            case R.id.ll_help_7:
                type = 7;
                bundle.putSerializable("type", type);
                startActivity(HelpOne.class, bundle);
                break;
        }

    }
}
