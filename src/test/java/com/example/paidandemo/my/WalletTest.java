/*
 * Covers the captain's wallet: recharging with an uploaded voucher, requesting an invoice, binding
 * a bank card and withdrawing, plus the customer-service and insurance screens. The static helpers
 * here are also used by PublishTest and TeamTest. They sign in and follow a 我的 row to its screen,
 * rebuild whatever activity was last launched, find a fragment's list, and force a layout so
 * RecyclerView rows exist before they are read. Helpers that start a screen idle TestBackend
 * before returning, so callers see the loaded data.
 */
package com.example.paidandemo.my;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.paidandemo.MainActivity;
import com.example.paidandemo.R;
import com.example.paidandemo.TestBackend;
import com.example.paidandemo.activity.ApplyInvoiceActivity;
import com.example.paidandemo.activity.BindBankCardActivity;
import com.example.paidandemo.activity.CustomerServiceActivity;
import com.example.paidandemo.activity.MyInsuranceActivity;
import com.example.paidandemo.activity.MyWalletActivity;
import com.example.paidandemo.activity.RechargeActivity;
import com.example.paidandemo.fragment.ChargeRecordFragment;
import com.example.paidandemo.fragment.CustomerServiceListFragment;
import com.example.paidandemo.fragment.WithdrawalsRecordFragment;
import com.example.paidandemo.view.WithdrawalDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    /** Signs in, opens the 我的 tab, taps the row and starts the screen it asks for. */
    static <T extends Activity> ActivityController<T> open(String mobile, int row, Class<T> screen) {
        TestBackend.signIn(mobile);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((RadioGroup) main.findViewById(R.id.rg_tab)).check(R.id.rb_my);
        TestBackend.idle();
        main.findViewById(row).performClick();
        return next(main, screen);
    }

    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> screen) {
        // getNextStartedActivity consumes the intent, so successive calls see successive launches.
        // The screen is built from that same intent, so it receives the extras the app sent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        TestBackend.idle();
        return controller;
    }

    static RecyclerView list(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Returns the recyclerView of the first attached fragment of the given type. If no
            // such fragment is attached, it fails with the type's simple name as the message.
            if (type.isInstance(f)) return f.getView().findViewById(R.id.recyclerView);
        }
        throw new AssertionError(type.getSimpleName());
    }

    static View row(RecyclerView list, int position) {
        // A RecyclerView binds no rows until it has been measured and laid out, so a fixed
        // 1080×1920 pass is forced first. Positions that do not fit in that area have no view
        // holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static TextView text(RecyclerView list, int position, int id) {
        return row(list, position).findViewById(id);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void M5_rechargeInvoiceAndBankCard() throws Exception {
        ActivityController<MyWalletActivity> controller = open(TestBackend.CAPTAIN, R.id.ll_my_balance, MyWalletActivity.class);
        MyWalletActivity wallet = controller.get();
        // The captain starts at 8000.00. A recharge of 100 brings this to 8100.00 once the wallet
        // has been paused and resumed.
        assertEquals("余额：8000.00", text(wallet, R.id.tv_balance));

        wallet.findViewById(R.id.recharge_tv).performClick();
        RechargeActivity recharge = next(wallet, RechargeActivity.class).get();
        assertEquals("6222020200001234567", text(recharge, R.id.yhkh_tv));
        assertEquals("北京星河科技有限公司", text(recharge, R.id.huming_tv));
        type(recharge, R.id.mobile_et, TestBackend.CAPTAIN);
        type(recharge, R.id.money_et, "100");
        // Tapping the image starts the picture selector. The test writes a real 20×20 PNG to a
        // temp file and returns it as the picker's result with RESULT_OK, since submit refuses to
        // proceed without a voucher.
        recharge.findViewById(R.id.iv_image).performClick();
        File file = File.createTempFile("voucher", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setCompressPath(file.getPath());
        // The result is delivered against the intent the screen actually started, so it reaches
        // the request that screen made.
        shadowOf(recharge).receiveResult(shadowOf(recharge).getNextStartedActivity(), Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        TestBackend.idle();
        recharge.findViewById(R.id.submit_tv).performClick();
        TestBackend.idle();
        assertTrue(recharge.isFinishing());
        // The wallet is paused and resumed before the balance is read again; this cycle is when
        // the new balance is expected to appear.
        controller.pause().resume();
        TestBackend.idle();
        assertEquals("余额：8100.00", text(wallet, R.id.tv_balance));

        RecyclerView charges = list(wallet, ChargeRecordFragment.class);
        assertEquals("100.00", text(charges, 0, R.id.tv_money).getText().toString());
        // The invoice button on the newest charge row opens ApplyInvoiceActivity. After submit,
        // the same row's button reads 已申请发票.
        text(charges, 0, R.id.apply_tv).performClick();
        ApplyInvoiceActivity invoice = next(wallet, ApplyInvoiceActivity.class).get();
        type(invoice, R.id.title_et, "李氏通信施工队");
        invoice.findViewById(R.id.submit_tv).performClick();
        TestBackend.idle();
        assertTrue(invoice.isFinishing());
        assertEquals("已申请发票", text(charges, 0, R.id.apply_tv).getText().toString());

        wallet.findViewById(R.id.bank_card_tv).performClick();
        BindBankCardActivity bank = next(wallet, BindBankCardActivity.class).get();
        // The cardholder name arrives pre-filled, so only the card number is typed.
        assertEquals("李军", text(bank, R.id.name_et));
        type(bank, R.id.bank_card_num_et, "6228480010000000001");
        bank.findViewById(R.id.submit_tv).performClick();
        TestBackend.idle();
        assertTrue(bank.isFinishing());
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void M6_customerServiceShowsAndDialsTheNumber() {
        CustomerServiceActivity service = open(TestBackend.CAPTAIN, R.id.ll_customer_service, CustomerServiceActivity.class).get();
        // The first fragment must be the customer-service list. The number shown is also the one
        // placed in the ACTION_DIAL tel: URI.
        assertTrue(service.getSupportFragmentManager().getFragments().get(0) instanceof CustomerServiceListFragment);
        assertEquals("客服电话：4001234567", text(service, R.id.tv_phone));
        service.findViewById(R.id.tv_phone).performClick();
        Intent dial = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());
    }

    @Test
    public void M8_myInsuranceListsPolicies() {
        MyInsuranceActivity insurance = open(TestBackend.CAPTAIN, R.id.ll_my_baoxian, MyInsuranceActivity.class).get();
        RecyclerView policies = insurance.findViewById(R.id.recyclerView);
        // Exactly one policy exists, and row 0 shows its order number.
        assertEquals(1, policies.getAdapter().getItemCount());
        assertEquals("订单号:BX202405010001", text(policies, 0, R.id.order_sn_tv).getText().toString());
    }

    @Test
    public void rechargeChecksPhoneThenAmountThenVoucher() {
        TestBackend.signIn(TestBackend.CAPTAIN);
        RechargeActivity recharge = Robolectric.setupActivity(RechargeActivity.class);
        // expected[i] pairs with inputs[i] as (phone, amount). Row 1 has a valid amount but a
        // 4-digit phone, so the phone check comes first. Row 2 has a valid phone and no amount.
        // Row 3 passes both and fails only for the missing voucher, so the screen never finishes.
        String[] expected = {recharge.getString(R.string.please_input_phoneNum), recharge.getString(R.string.phoneNum_error),
                "请输入充值金额", "请上传转账截图"};
        String[][] inputs = {{"", ""}, {"1234", "100"}, {TestBackend.CAPTAIN, ""}, {TestBackend.CAPTAIN, "100"}};
        for (int i = 0; i < expected.length; i++) {
            type(recharge, R.id.mobile_et, inputs[i][0]);
            type(recharge, R.id.money_et, inputs[i][1]);
            recharge.findViewById(R.id.submit_tv).performClick();
            TestBackend.idle();
            assertEquals(expected[i], ShadowToast.getTextOfLatestToast());
        }
        assertFalse(recharge.isFinishing());
    }

    @Test
    public void withdrawalTakesTheAmountOffTheBalanceUnlessItExceedsIt() {
        TestBackend.signIn(TestBackend.CAPTAIN);
        MyWalletActivity wallet = Robolectric.setupActivity(MyWalletActivity.class);
        TestBackend.idle();
        type(wallet, R.id.money_et, "100");
        wallet.findViewById(R.id.withdrawal_tv).performClick();
        WithdrawalDialog dialog = (WithdrawalDialog) ShadowDialog.getLatestDialog();
        // For a withdrawal of 100, the dialog shows a 1.00 fee and 99.00 paid out. The balance
        // still drops by the full 100, from 8000.00 to 7900.00, and the record shows 100.00 as
        // 审核中.
        assertEquals("1.00", text(dialog, R.id.tv_rate_fee));
        assertEquals("99.00", text(dialog, R.id.tv_money));
        dialog.mConfirmBT.performClick();
        TestBackend.idle();
        assertEquals("余额：7900.00", text(wallet, R.id.tv_balance));
        RecyclerView withdrawals = list(wallet, WithdrawalsRecordFragment.class);
        assertEquals("100.00", text(withdrawals, 0, R.id.tv_money).getText().toString());
        assertEquals("审核中", text(withdrawals, 0, R.id.tv_des).getText().toString());

        // 8000 now exceeds the 7900.00 balance, so confirming shows 余额不足 and leaves the balance
        // unchanged.
        type(wallet, R.id.money_et, "8000");
        wallet.findViewById(R.id.withdrawal_tv).performClick();
        ((WithdrawalDialog) ShadowDialog.getLatestDialog()).mConfirmBT.performClick();
        TestBackend.idle();
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals("余额：7900.00", text(wallet, R.id.tv_balance));
    }

    /**
     * Reads a TextView inside the withdrawal dialog, which the Activity-based text() cannot reach.
     */
    private static String text(WithdrawalDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
