/*
 * Manages one loading dialog held in a static field and shared across callers. createLoadingDialog
 * builds it from view_loading_dialog and shows it unless one is already showing.
 * cancelLoadingDialog dismisses whatever dialog the field holds.
 */
package com.example.paidandemo.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.example.paidandemo.R;

/**
 * 加载弹窗
 */
public class ProgressDialogUtils {

    public static Dialog loadingDialog;

    public ProgressDialogUtils() {

    }

    public static void createLoadingDialog(Activity context, boolean flag) {
        if (context == null) {
            return;
        }


        LayoutInflater inflater = LayoutInflater.from(context);

        View v = inflater.inflate(R.layout.view_loading_dialog, null);// 得到加载view

        RelativeLayout layout = v.findViewById(R.id.dialog_view);// 加载布局

        // A second call while the dialog is up returns here, so overlapping requests share one
        // dialog and one cancel closes it.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        // An activity hosted inside a parent activity uses the parent as the dialog's context.
        if (context.getParent() != null) {
            loadingDialog = new Dialog(context.getParent(), R.style.loading_dialog);
        } else {
            loadingDialog = new Dialog(context, R.style.loading_dialog);
        }
        loadingDialog.setCancelable(true);// 可以用“返回键”取消
        loadingDialog.setCanceledOnTouchOutside(false);
         /*
     * 将布局设置给Dialog
     */
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));// 设置布局

        loadingDialog.setContentView(layout);
        // 显示对话框
        if (!context.isFinishing()) {
            loadingDialog.show();
        }

    }


    public static void createLoadingDialog(Activity context) {

        createLoadingDialog(context, true);
    }


    public static void cancelLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }


    }
}
