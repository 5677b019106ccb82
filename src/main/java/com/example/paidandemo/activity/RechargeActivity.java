/*
 * Shows the bank account details for a transfer, collects a phone number, an amount and a transfer
 * screenshot, and submits a recharge request. initView fetches the bank details from ApiService
 * and fills four text views. Tapping the image opens a single-image picker. onActivityResult
 * Base64-encodes each compressed pick and uploads it through ApiJavaService, then stores the
 * returned path in image and shows it with Glide. Submitting validates the inputs and needs image
 * set by that upload; on success it posts a "wallet" event and closes.
 */
package com.example.paidandemo.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.example.paidandemo.R;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.RechargeBean;
import com.example.paidandemo.bean.SiteBankBean;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.httpconfig.ApiService;
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.utils.EventBusHelper;
import com.example.paidandemo.utils.GlideUtils;
import com.example.paidandemo.utils.PictureSelectorUtils;
import com.example.paidandemo.utils.StringUtils;
import com.example.paidandemo.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RechargeActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mobile_et)
    EditText mobileEt;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.money_et)
    EditText moneyEt;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.submit_tv)
    TextView submitTv;
    @BindView(R.id.yhmc_tv)
    TextView yhmcTv;
    @BindView(R.id.khh_tv)
    TextView khhTv;
    @BindView(R.id.yhkh_tv)
    TextView yhkhTv;
    @BindView(R.id.huming_tv)
    TextView humingTv;

    /**
     * Path of the uploaded voucher; must stay non-empty for submit to pass.
     */
    private String image = "";
    /**
     * Holds the latest picker result, which is replaced rather than appended on each
     * CHOOSE_REQUEST result.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        setSupportActionBar(toolbar);
        // getSupportActionBar depends on the setSupportActionBar call on the line above, so these
        // calls must stay in this order.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText(getResources().getString(R.string.recharge));
        // The up arrow closes this screen instead of navigating to a parent activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });



        // Runs once per initView, after the toolbar is set up.
        httpGetSiteBanK();

    }

    private void httpGetSiteBanK(){
        // On success it fills yhmcTv, khhTv, yhkhTv and humingTv from the four SiteBankBean
        // getters; on failure only a toast appears and the views keep their layout text.
        addSubscribe(create(ApiService.class).getSiteBank(), new BaseObserver<SiteBankBean>(this) {
            @Override
            protected void onSuccess(SiteBankBean data, String msg) {
                yhmcTv.setText(data.get_$BankBank_name33());
                khhTv.setText(data.get_$BankBank_detail180());
                yhkhTv.setText(data.get_$BankBank_num99());
                humingTv.setText(data.get_$BankName319());
            }

            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(mContext, msg);
            }
        });

    }



    /**
     * One handler serves both bound views and dispatches on the view id; the binding class wraps
     * it in a debouncing listener.
     */
    @OnClick({R.id.iv_image, R.id.submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_image:
                // The chosen file comes back through onActivityResult under
                // PictureConfig.CHOOSE_REQUEST.
                PictureSelectorUtils.getPic(mContext, null, 1, 1, PictureConfig.SINGLE, 1);
                break;
            case R.id.submit_tv:
                httpRecharge();
                break;
        }
    }

    /**
     * Checks run in this order and stop at the first failure with a toast: empty phone, phone
     * rejected by StringUtils.isPhoneNumberValid, empty amount, no uploaded voucher. The amount is
     * checked only for emptiness. Example: a valid phone and amount "100" with image still ""
     * gives the upload toast and sends no request.
     */
    private void httpRecharge() {
        String mobile = mobileEt.getText().toString().trim();
        String money = moneyEt.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showToast(mContext,getResources().getString(R.string.please_input_phoneNum));
            return;
        }
        if (!StringUtils.isPhoneNumberValid(mobile)) {
            ToastUtils.showToast(mContext,getResources().getString(R.string.phoneNum_error));
            return;
        }
        if (TextUtils.isEmpty(money)) {
            ToastUtils.showToast(mContext,"请输入充值金额");
            return;
        }

        if (TextUtils.isEmpty(image)) {
            ToastUtils.showToast(mContext,"请上传转账截图");
            return;
        }
        httpConfirmRecharge( mobile,money, image);
    }

    /**
     * Sends pay_money and transfer_voucher. On success it shows the server message, posts "wallet"
     * through EventBusHelper for any subscriber to that event, and closes. On failure the screen
     * stays open for another try.
     */
    private void httpConfirmRecharge( String phone, String payMoney, String transferVoucher) {
        Map<String, String> map = new HashMap<>();
        map.put("pay_money", payMoney);
        map.put("transfer_voucher", transferVoucher);
        addSubscribe(create(ApiService.class).reCharge(map), new BaseObserver<RechargeBean>(this) {
            @Override
            protected void onSuccess(RechargeBean data, String msg) {
                ToastUtils.showToast(mContext, msg);
                EventBusHelper.post("wallet");
                finish();
            }

            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(mContext, msg);
            }
        });
    }

    /**
     * Sends the Base64 image in the imgUrl field. The string returned on success becomes image,
     * which httpRecharge requires, and is appended to Constants.IP4 to load the preview into
     * ivImage. A failed upload leaves image at its previous value.
     */
    private void httpUpload(String base64Image) {
        Map<String, String> map = new HashMap<>();
        map.put("imgUrl", base64Image);
        addSubscribe(createAdd(ApiJavaService.class).upLoadImage(map), new BaseObserver<String>(this) {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            protected void onSuccess(String t, String msg) {
                image = t;
                GlideUtils.load(mContext, Constants.IP4 + t, ivImage, new RequestOptions());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a different result code, so it is ignored and image keeps its
        // value.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Each item starts its own upload, and whichever success arrives last sets
                    // image.
                    for (LocalMedia media : selectList) {
                        // decodeFile returns null if the compressed path is missing.
                        httpUpload(StringUtils.bitmapToBase64(BitmapFactory.decodeFile(media.getCompressPath())));

                    }
                    break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }
}
