/*
 * Loads one item by the int "item_id" extra, sent as text, from the endpoint that the "insure"
 * flag chooses. It fills the cover, title, intro, price and content from the reply. A loading
 * dialog covers the request, and both callbacks cancel it.
 */
package com.example.paidandemo.activity;

import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.example.paidandemo.R;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.FalvDetailsBean;
import com.example.paidandemo.httpconfig.ApiService;
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.utils.GlideUtils;
import com.example.paidandemo.utils.ProgressDialogUtils;
import com.example.paidandemo.utils.ToastUtils;

/**
 * 详情: a law (api/law/2) or, with the extra "insure", an insurance product (api/insure/show).
 */
public class FalvDetailsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_falv_details;
    }

    @Override
    public void initView() {
        super.initView();
        initToolbar("详情");
        // A missing extra becomes 0, so the request then asks for item "0".
        String id = getIntent().getIntExtra("item_id", 0) + "";
        ApiService api = create(ApiService.class);
        ProgressDialogUtils.createLoadingDialog(mContext);
        addSubscribe(getIntent().getBooleanExtra("insure", false) ? api.insure_show(id) : api.api_law_two(id), new BaseObserver<FalvDetailsBean>(this) {
            @Override
            protected void onSuccess(FalvDetailsBean data, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                // The cover path is relative to Constants.IP4; below, a price of 99 shows as
                // "￥99".
                GlideUtils.load(mContext, Constants.IP4 + data.getCover(), findViewById(R.id.cover_iv), new RequestOptions());
                ((TextView) findViewById(R.id.title_tv)).setText(data.getName());
                ((TextView) findViewById(R.id.intro_tv)).setText(data.getIntro());
                ((TextView) findViewById(R.id.price_tv)).setText("￥" + data.getPrice());
                ((TextView) findViewById(R.id.content_tv)).setText(data.getContent());
            }

            @Override
            protected void onFail(int code, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                // On failure the views keep their layout contents and only the message is toasted.
                ToastUtils.showToast(mContext, msg);
            }
        });
    }
}
