// Stand-in for Android-PickerView 2.x (com.bigkoo.pickerview): the dialog the pickers share, a bar
// with 取消, the title and 确定 over a row of wheels.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * Builds the picker as a platform Dialog pinned to the bottom, with platform NumberPicker wheels,
 * where the library draws its own wheel view.
 */
public abstract class BasePickerView {

    private final Dialog dialog;
    private final LinearLayout wheels;
    private final TextView title;

    protected BasePickerView(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = barText(context, "取消");
        cancel.setOnClickListener(v -> dialog.dismiss());
        title = barText(context, "");
        TextView confirm = barText(context, "确定");
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            onConfirm();
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        wheels = new LinearLayout(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(wheels);
        dialog.setContentView(root);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static TextView barText(Context context, String text) {
        TextView view = new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        return view;
    }

    protected NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(dialog.getContext());
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** 确定 was tapped: hand the chosen values to the listener. */
    protected abstract void onConfirm();

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void show() {
        dialog.show();
    }
}
