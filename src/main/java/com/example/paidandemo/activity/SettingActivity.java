/*
 * Settings screen that offers password changes, an update check with a download link, and logout.
 * initView sets up the toolbar and two confirmation dialogs, shows the installed version name, and
 * calls httpData. On success, httpData stores the server's version number and url in SPUtils under
 * "num" and "url". A click on the update row reads those stored values and asks for confirmation
 * only when the installed version differs from "num"; confirming opens the url. Logout, after
 * confirmation, clears all SPUtils data, opens the one-key login screen and finishes every
 * activity tracked by AppManager.
 */
package com.example.paidandemo.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.paidandemo.R;
import com.example.paidandemo.activity.login.OneKeyLoginActivity;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.VersionBean;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.manager.AppManager;
import com.example.paidandemo.utils.ProgressDialogUtils;
import com.example.paidandemo.utils.SPUtils;
import com.example.paidandemo.utils.ToastUtils;
import com.example.paidandemo.utils.VersionUtils;
import com.example.paidandemo.view.ExitRoomDialog;

/**
 * 类描述：   设置
 */
public class SettingActivity extends BaseActivity {
    /**
     * Logout confirmation; its confirm action is attached only when the logout button is pressed.
     */
    private ExitRoomDialog mExitRoomDialog;
    /**
     * Update confirmation; its confirm action is attached in initUpdate, which captures the stored
     * url.
     */
    private ExitRoomDialog mExitRoomDialog1;
    private VersionBean versionBean1;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_update1)
    TextView tv_update1;
    @BindView(R.id.tv_update2)
    TextView tv_update2;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_update)
    LinearLayout linearLayout;
    private String num;
    private String versionName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);


    }

    @Override
    public void initView() {
        super.initView();
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns the bound toolbar here because setSupportActionBar was just
        // called with it.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("设置");
        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });
        mExitRoomDialog = new ExitRoomDialog(mContext, R.style.ShareDialogStyle, "确定退出登录吗?");
        mExitRoomDialog.setCanceledOnTouchOutside(true);
        // Only the deny button is wired at setup; the confirm button gets its listener each time
        // the dialog is shown.
        mExitRoomDialog.mDenyBT.setOnClickListener((View v) -> {
            mExitRoomDialog.dismiss();
        });
        mExitRoomDialog1 = new ExitRoomDialog(mContext, R.style.ShareDialogStyle, "确定更新到最新版本吗?");
        mExitRoomDialog1.setCanceledOnTouchOutside(true);
        mExitRoomDialog1.mDenyBT.setOnClickListener((View v) -> {
            mExitRoomDialog1.dismiss();
        });
        versionName = VersionUtils.getAppVersionName(this);
        httpData();
        // Reads the "num" value already in SPUtils, the key httpData's success handler writes;
        // when it equals the installed version name, tv_update2 is hidden.
        num = (String) SPUtils.get(mContext, "num", "");
        if (versionName.equals(num)) {
            tv_update2.setVisibility(View.GONE);
        }
        tv_update1.setText(versionName);
    }

    @OnClick({R.id.btn_logout, R.id.tv_edit_pas, R.id.tv_pay_pas, R.id.tv_update, R.id.tv_zhuxiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_edit_pas:
                goToActivity(ModifyPasActivity.class);
                break;
            case R.id.tv_pay_pas:
                goToActivity(PayPasActivity.class);
                break;
            case R.id.tv_update:
                // "num" is read again at click time, so a value stored after initView is used; if
                // it equals the installed version name, the click does nothing.
                String num = (String) SPUtils.get(mContext, "num", "");
                if (!VersionUtils.getAppVersionName(this).equals(num)) {
                    initUpdate();
                }
                break;
            case R.id.btn_logout:
                mExitRoomDialog.show();
                // Setting the listener on every press replaces the previous one rather than adding
                // another, so a confirm runs its steps once.
                mExitRoomDialog.mConfirmBT.setOnClickListener(v -> {
                    // clear wipes every stored key, including "num" and "url", before the login
                    // screen is opened.
                    SPUtils.clear(mContext);
                    goToActivity(OneKeyLoginActivity.class);
                    AppManager.getAppManager().finishAllActivity();
                    mExitRoomDialog.dismiss();
                });
                break;
            case R.id.tv_zhuxiao:
                goToActivity(CancelActivity.class);
                break;
            default:
                break;
        }
    }

    private void httpData() {
        // onSuccess writes to SPUtils, which the update click reads later, and hides tv_update2
        // when the installed version is the latest; a null body keeps the stored keys.
        addSubscribe(createAdd(ApiJavaService.class).findVersion(), new BaseObserver<VersionBean>(this) {
            @Override
            protected void onSuccess(VersionBean o, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                if (o == null) {
                    return;
                }
                SPUtils.put(mContext, "num", o.getNum());
                SPUtils.put(mContext, "url", o.getUrl());
                if (versionName.equals(o.getNum())) {
                    tv_update2.setVisibility(View.GONE);
                }
            }

            @Override
            protected void onFail(int code, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                // On failure the server message is shown as a toast, and any earlier "num" and
                // "url" stay stored.
                ToastUtils.showToast(mContext, msg);
            }
        });
    }

    private void initUpdate() {
        // The url is captured when the dialog opens, so confirming uses the value stored at that
        // moment; without one (no version reply yet) there is nothing to open.
        String url = (String) SPUtils.get(mContext, "url", "");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        mExitRoomDialog1.show();
        mExitRoomDialog1.mConfirmBT.setOnClickListener(v -> {
            // Confirming fires an ACTION_VIEW intent for the stored url, then dismisses the dialog.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            mExitRoomDialog1.dismiss();
        });
    }

    /**
     * Builds an update dialog from dialog_updata_layout showing desc. "下载" dismisses the dialog
     * and opens url with ACTION_VIEW; "以后再说" only dismisses it.
     */
    private void showNoticeDialog(String desc, final String url) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_updata_layout, null);
        TextView mTitle = view.findViewById(R.id.title);
        TextView content = view.findViewById(R.id.content);
        TextView cancel = view.findViewById(R.id.cancel);
        TextView sure = view.findViewById(R.id.sure);
        mTitle.setText("软件版本更新");
        content.setText(desc);
        cancel.setText("以后再说");
        sure.setText("下载");

        // setCancelable(false) stops the back key and outside touches from closing the dialog, so
        // only the two buttons can.
        final AlertDialog dialog = new AlertDialog.Builder(this).setCancelable(false).setView(view).show();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });
    }
}
