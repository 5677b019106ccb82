/*
 * Wallet screen showing the balance, three record tabs, and recharge, withdraw and bank-card
 * actions. initData fetches the withdrawal fee rate once, and every onResume fetches the balance
 * again; both results are kept in fields that the click handlers read later. A withdrawal goes
 * from the entered amount, through a dialog showing the fee and net amount, to the withdrawals
 * request. After that the balance is reloaded and a wallet event is posted.
 */
package com.example.paidandemo.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.paidandemo.R;
import com.example.paidandemo.adapter.SimpleFragmentPagerAdapter;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.PersonDataBean;
import com.example.paidandemo.bean.RateBean;
import com.example.paidandemo.fragment.ChargeRecordFragment;
import com.example.paidandemo.fragment.TransferRecordFragment;
import com.example.paidandemo.fragment.WithdrawalsRecordFragment;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.httpconfig.ApiService;
import com.example.paidandemo.utils.EventBusHelper;
import com.example.paidandemo.utils.ProgressDialogUtils;
import com.example.paidandemo.utils.SPUtils;
import com.example.paidandemo.utils.ToastUtils;
import com.example.paidandemo.view.WithdrawalDialog;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 我的钱包
 */
public class MyWalletActivity extends BaseActivity {
    private TextView tvBalance;
    private EditText moneyEt;
    /**
     * Holds the last profile from the balance request. It is null until that first response and is
     * what the bank-card screen receives.
     */
    private PersonDataBean personDataBean;
    /**
     * Fee rate as a decimal string. It stays null until the rate request succeeds, and
     * showWithdrawal does nothing while it is null.
     */
    private String rate;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    public void initView() {
        super.initView();
        initToolbar("我的钱包");
        tvBalance = findViewById(R.id.tv_balance);
        moneyEt = findViewById(R.id.money_et);
        ViewPager viewPager = findViewById(R.id.viewPager);
        // A limit of 2 with three pages keeps every record fragment alive, so switching tabs does
        // not rebuild them.
        viewPager.setOffscreenPageLimit(2);
        // Fragments and titles are paired by position, so both lists must stay in the same order.
        viewPager.setAdapter(new SimpleFragmentPagerAdapter(getSupportFragmentManager(),
                Arrays.<Fragment>asList(new ChargeRecordFragment(), new TransferRecordFragment(), new WithdrawalsRecordFragment()),
                Arrays.asList("充值记录", "转账记录", "提现记录")));
        findViewById(R.id.recharge_tv).setOnClickListener(v -> goToActivity(RechargeActivity.class));
        findViewById(R.id.withdrawal_tv).setOnClickListener(v -> showWithdrawal());
        findViewById(R.id.bank_card_tv).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // personDataBean is still null here if the balance has not loaded yet.
            bundle.putSerializable("bean", personDataBean);
            startActivity(BindBankCardActivity.class, bundle);
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Map<String, String> map = new HashMap<>();
        // Asks the rate endpoint for the value named withdrawals_rate.
        map.put("name", "withdrawals_rate");
        addSubscribe(create(ApiService.class).rate(map), new BaseObserver<RateBean>(this) {
            @Override
            protected void onSuccess(RateBean data, String msg) {
                rate = data.getValue();
            }

            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(mContext, msg);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here means that coming back from the recharge or bank-card screen shows the
        // current balance.
        httpBalance();
    }

    private void httpBalance() {
        Map<String, String> map = new HashMap<>();
        // The stored uid is sent as the id, or an empty string when none is saved.
        map.put("id", (String) SPUtils.get(mContext, "uid", ""));
        addSubscribe(createAdd(ApiJavaService.class).findMyUserByUserId(map), new BaseObserver<PersonDataBean>(this) {
            @Override
            protected void onSuccess(PersonDataBean data, String msg) {
                personDataBean = data;
                // The balance is also cached under the key money, besides being shown.
                SPUtils.put(mContext, "money", data.getUser_money());
                tvBalance.setText("余额：" + data.getUser_money());
            }

            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(mContext, msg);
            }
        });
    }

    /**
     * The amount entered includes the fee; the dialog shows it, the fee and what arrives.
     */
    private void showWithdrawal() {
        String money = moneyEt.getText().toString().trim();
        if (TextUtils.isEmpty(money)) {
            ToastUtils.showToast(mContext, "请输入提现金额");
            return;
        }
        // If the rate has not loaded, the click is ignored with no message.
        if (rate == null) {
            return;
        }
        BigDecimal apply = new BigDecimal(money);
        // The fee is the amount times the rate, rounded half up to cents. For example, 100 at rate
        // 0.006 gives 0.6, kept as 0.60.
        BigDecimal fee = apply.multiply(new BigDecimal(rate)).setScale(2, BigDecimal.ROUND_HALF_UP);
        // The net amount is then 100 minus 0.60, printed as 99.40. toPlainString keeps such values
        // out of exponent notation.
        WithdrawalDialog dialog = new WithdrawalDialog(mContext, R.style.ShareDialogStyle, money, apply.subtract(fee).toPlainString(), fee.toPlainString());
        dialog.mDenyBT.setOnClickListener(v -> dialog.dismiss());
        dialog.mConfirmBT.setOnClickListener(v -> {
            dialog.dismiss();
            // The server receives the text as typed, not a rounded value.
            httpWithdrawal(money);
        });
        dialog.show();
    }

    private void httpWithdrawal(String money) {
        ProgressDialogUtils.createLoadingDialog(mContext);
        Map<String, String> map = new HashMap<>();
        map.put("money", money);
        addSubscribe(create(ApiService.class).withdrawals(map), new BaseObserver<Object>(this) {
            @Override
            protected void onSuccess(Object data, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(mContext, msg);
                // Clearing the field and reloading the balance show the lowered balance right
                // away. The wallet event lets other subscribers refresh.
                moneyEt.setText("");
                httpBalance();
                EventBusHelper.post("wallet");
            }

            @Override
            protected void onFail(int code, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(mContext, msg);
            }
        });
    }
}
