/*
 * Shows a toast when a broadcast arrives and the held activity finds no network; onDestroy drops
 * the activity so later broadcasts do nothing.
 */
package com.example.paidandemo.manager;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.paidandemo.utils.NetworkUtil;
import com.example.paidandemo.utils.ToastUtils;

/**
 * Registered by each screen for connectivity changes; tells the user when the network is gone.
 */
public class NetWorkChangeReceiver extends BroadcastReceiver {

    private Activity activity;

    public NetWorkChangeReceiver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only loss is reported; a broadcast on reconnection passes silently.
        if (activity != null && !NetworkUtil.isNetworkAvailable(activity)) {
            ToastUtils.showToast(activity, "网络连接已断开，请检查网络设置");
        }
    }

    public void onDestroy() {
        activity = null;
    }
}
