/*
 * Turns any request failure into feedback for the user. The loading dialog is always closed first.
 * Then the throwable's type picks a message shown as a toast, except for an ApiException with code
 * Constants.RELOGIN, which opens the re-login dialog on the top screen instead.
 */
package com.example.paidandemo.httpconfig;

import com.example.paidandemo.MyApplication;
import com.example.paidandemo.manager.AppManager;
import com.example.paidandemo.utils.DialogUtils;
import com.example.paidandemo.utils.ProgressDialogUtils;
import com.example.paidandemo.utils.ToastUtils;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

/**
 * Closes the loading dialog and tells the user what went wrong; RELOGIN opens the re-login dialog
 * over the current screen.
 */
public class ExceptionHandler {

    public static void handleException(Throwable e) {
        ProgressDialogUtils.cancelLoadingDialog();
        String msg;
        if (e instanceof ApiException) {
            if (((ApiException) e).getCode() == Constants.RELOGIN) {
                DialogUtils.showSettingDialog(AppManager.getAppManager().currentActivity(), 3, e.getMessage());
                return;
            }
            msg = e.getMessage();
        } else if (e instanceof HttpException) {
            msg = "服务器异常(" + ((HttpException) e).code() + ")";
        } else if (e instanceof SocketTimeoutException) {
            msg = "网络连接超时";
        } else if (e instanceof IOException) {
            msg = "网络连接失败";
        } else if (e instanceof JsonParseException) {
            msg = "数据解析异常";
        } else {
            msg = "未知错误";
        }
        ToastUtils.showToast(MyApplication.getContext(), msg);
    }
}
