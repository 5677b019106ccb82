/*
 * Shows a withdrawal confirmation dialog that fills three text views with the given amounts as
 * already-formatted strings. It exposes its confirm and deny views so the caller can attach click
 * handling.
 */
package com.example.paidandemo.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.paidandemo.R;

public class WithdrawalDialog extends Dialog {

    /**
     * These fields are public and have no listeners set here, so the code that creates the dialog
     * must wire up and dismiss on these buttons.
     */
    public View mConfirmBT, mDenyBT;

    private TextView applyMoneyView;

    private TextView moneyView;

    private TextView rateFeeView;

    public WithdrawalDialog(Context context, int theme, String applyMoney,String money,String rateFee) {
        super(context, theme);
        setContentView(R.layout.withdrawal_dialog);
        mConfirmBT = findViewById(R.id.mainly_dialog_exit_confirm);
        mDenyBT = findViewById(R.id.mainly_dialog_exit_deny);
        applyMoneyView = findViewById(R.id.tv_apply_money);
        moneyView = findViewById(R.id.tv_money);
        rateFeeView = findViewById(R.id.tv_rate_fee);
        applyMoneyView.setText(applyMoney);
        moneyView.setText(money);
        rateFeeView.setText(rateFee);
    }
}
