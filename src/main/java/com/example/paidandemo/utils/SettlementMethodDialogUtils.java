/*
 * Builds, but does not show, a dialog listing the settlement options. The shared instance holds
 * the listener that row taps report to. The listener is read at tap time, so the last one set
 * before a tap wins, even if another screen set it.
 */
package com.example.paidandemo.utils;

import android.app.Dialog;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.paidandemo.R;
import com.example.paidandemo.adapter.SettlementMethodAdapter;
import com.example.paidandemo.bean.SettlementMethodBean;
import com.example.paidandemo.interfaces.ReceiveOnClickListeners;

import java.util.List;

/**
 * A dialog listing the settlement ratios; the one tapped goes to the listener as (position, ratio).
 * Creating an instance leaves the shared one and its listener as they are.
 */
public class SettlementMethodDialogUtils {

    private static SettlementMethodDialogUtils instance;
    private ReceiveOnClickListeners listener;

    public static SettlementMethodDialogUtils getInstance() {
        if (instance == null) {
            instance = new SettlementMethodDialogUtils();
        }
        return instance;
    }

    public void setOnClickListeners(ReceiveOnClickListeners listener) {
        this.listener = listener;
    }

    /**
     * The caller must call show on the returned dialog.
     */
    public Dialog displayDialog(Context context, List<SettlementMethodBean.SettleTypeBean> list) {
        Dialog dialog = new Dialog(context);
        dialog.setTitle("结账比例");
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        SettlementMethodAdapter adapter = new SettlementMethodAdapter(R.layout.item_settlement_method, list);
        adapter.setOnItemClickListener((a, view, position) -> {
            // The position goes as decimal text, e.g. the third row sends "2", with that row's
            // name as the ratio; the dialog then closes.
            listener.onClickListener(position + "", list.get(position).getName());
            dialog.dismiss();
        });
        recyclerView.setAdapter(adapter);
        dialog.setContentView(recyclerView);
        return dialog;
    }
}
