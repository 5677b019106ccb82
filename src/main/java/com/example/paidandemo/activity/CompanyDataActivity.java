/*
 * Edits the company name and the user's avatar, starting from a PersonDataBean in the "bean"
 * extra. Tapping the avatar opens a single-image picker. Each picked image is uploaded as base64,
 * and its returned path becomes headIvUrl and the shown avatar. Submitting checks the name, then
 * sends two independent requests: one with uid and name, the other with uid and headIvUrl.
 */
package com.example.paidandemo.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.EditText;

import com.bumptech.glide.request.RequestOptions;
import com.example.paidandemo.R;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.PersonDataBean;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.utils.GlideUtils;
import com.example.paidandemo.utils.PictureSelectorUtils;
import com.example.paidandemo.utils.ProgressDialogUtils;
import com.example.paidandemo.utils.SPUtils;
import com.example.paidandemo.utils.StringUtils;
import com.example.paidandemo.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * 公司资料
 */
public class CompanyDataActivity extends BaseActivity {

    private CircleImageView headIv;
    private EditText nameEt;
    /**
     * Holds the avatar path sent on submit: the server value at first, replaced by each successful
     * upload.
     */
    private String headIvUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_data;
    }

    @Override
    public void initView() {
        super.initView();
        initToolbar("公司资料");
        headIv = findViewById(R.id.head_iv);
        nameEt = findViewById(R.id.name_et);
        PersonDataBean bean = (PersonDataBean) getIntent().getSerializableExtra("bean");
        headIvUrl = bean.getAvatar();
        // A value containing "https" is used as it is; any other, such as "/img/a.png", is treated
        // as relative and prefixed with Constants.IP4.
        GlideUtils.load(mContext, headIvUrl.contains("https") ? headIvUrl : Constants.IP4 + headIvUrl, headIv, new RequestOptions());
        // The bean must hold a company, since its name is read here.
        nameEt.setText(bean.getCompany().getName());
        // Single selection; the picker's result comes back in onActivityResult under
        // PictureConfig.CHOOSE_REQUEST.
        findViewById(R.id.ll_head_image).setOnClickListener(v -> PictureSelectorUtils.getPic(mContext, null, 1, 1, PictureConfig.SINGLE, 1));
        findViewById(R.id.submit_tv).setOnClickListener(v -> httpSubmit());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            for (LocalMedia localMedia : PictureSelector.obtainMultipleResult(intent)) {
                Map<String, String> map = new HashMap<>();
                // The compressed copy is decoded to a Bitmap and sent as base64 under "imgUrl".
                map.put("imgUrl", StringUtils.bitmapToBase64(BitmapFactory.decodeFile(localMedia.getCompressPath())));
                addSubscribe(createAdd(ApiJavaService.class).upLoadImage(map), new BaseObserver<String>(this) {
                    @Override
                    protected void onFail(int code, String msg) {
                        ToastUtils.showToast(mContext, msg);
                    }

                    @Override
                    protected void onSuccess(String t, String msg) {
                        // The path is displayed with the IP4 prefix, so the returned path is
                        // relative to that host.
                        headIvUrl = t;
                        GlideUtils.load(mContext, Constants.IP4 + t, headIv, new RequestOptions());
                    }
                });
            }
        }
    }

    /**
     * The name goes to the company and the avatar to the user; the company reply closes the screen.
     */
    private void httpSubmit() {
        if (TextUtils.isEmpty(nameEt.getText().toString().trim())) {
            ToastUtils.showToast(mContext, "请输入公司名称");
            return;
        }
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String, String> map = new HashMap<>();
        // SPUtils.get returns an Object, and String.valueOf turns it into the uid text.
        map.put("uid", String.valueOf(SPUtils.get(mContext, "uid", "")));
        map.put("name", nameEt.getText().toString().trim());
        addSubscribe(createAdd(ApiJavaService.class).updateCompny(map), new BaseObserver<String>(this) {
            @Override
            protected void onFail(int code, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            protected void onSuccess(String t, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(mContext, "编辑成功");
                finish();
            }
        });
        // This request is sent right after the company request without waiting for it, so the two
        // replies may arrive in either order.
        Map<String, String> user = new HashMap<>();
        user.put("uid", map.get("uid"));
        // Without a newly picked image, this resends the avatar the screen opened with.
        user.put("avatar", headIvUrl);
        addSubscribe(createAdd(ApiJavaService.class).updateUsers(user), new BaseObserver<String>(this) {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            protected void onSuccess(String t, String msg) {
                ToastUtils.showToast(mContext, "保存成功");
            }
        });
    }
}
