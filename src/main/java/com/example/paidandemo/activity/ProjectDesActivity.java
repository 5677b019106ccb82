/*
 * Edits the project description that SPUtils holds under content. The field starts with the saved
 * text, and the confirm button saves it trimmed and closes the screen.
 */
package com.example.paidandemo.activity;

import android.widget.EditText;

import com.example.paidandemo.R;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.utils.SPUtils;

/**
 * 项目描述
 */
public class ProjectDesActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_project_des;
    }

    @Override
    public void initView() {
        super.initView();
        initToolbar("项目描述");
        EditText etContent = findViewById(R.id.et_content);
        etContent.setText((CharSequence) SPUtils.get(mContext, "content", ""));
        // The dispatch and publish forms read "content" back in onResume.
        findViewById(R.id.sure_tv).setOnClickListener(v -> {
            // Only this button saves, so leaving with back keeps the earlier text.
            SPUtils.put(mContext, "content", etContent.getText().toString().trim());
            finish();
        });
    }
}
