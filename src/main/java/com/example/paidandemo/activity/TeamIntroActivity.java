/*
 * Edits the team introduction that SPUtils saves under intro. The box starts with the stored text,
 * or empty if there is none, and the submit button stores it trimmed and closes.
 */
package com.example.paidandemo.activity;

import android.widget.EditText;

import com.example.paidandemo.R;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.utils.SPUtils;

/**
 * 团队简介
 */
public class TeamIntroActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_team_intro;
    }

    @Override
    public void initView() {
        super.initView();
        initToolbar("团队简介");
        EditText introEt = findViewById(R.id.intro_et);
        introEt.setText((CharSequence) SPUtils.get(mContext, "intro", ""));
        findViewById(R.id.submit_tv).setOnClickListener(v -> {
            // Leaving with back does not save; only this button writes intro.
            SPUtils.put(mContext, "intro", introEt.getText().toString().trim());
            finish();
        });
    }
}
