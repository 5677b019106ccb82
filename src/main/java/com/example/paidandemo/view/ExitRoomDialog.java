package com.example.paidandemo.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.paidandemo.R;

/**
 * Confirm/deny dialog with a message, on the layout of DialogUtils' dialog. The caller wires both
 * buttons.
 */
public class ExitRoomDialog extends Dialog {

    public View mConfirmBT, mDenyBT;

    public ExitRoomDialog(Context context, int theme, String message) {
        super(context, theme);
        setContentView(R.layout.layout_dialog_logout);
        mConfirmBT = findViewById(R.id.sure);
        mDenyBT = findViewById(R.id.cancel);
        ((TextView) findViewById(R.id.content)).setText(message);
    }
}
