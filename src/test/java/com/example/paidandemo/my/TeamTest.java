/*
 * Tests engineering-team management for a captain. The captain adds a member by phone number and
 * removes them after a confirm dialog. The captain then transfers money to another member, and the
 * transfer shows up as a debit in the captain's own wallet. A plain member gets no add row and is
 * refused when trying to kick someone out. Screens are opened with WalletTest's helpers, and
 * TestBackend.idle() separates each action from the assertion on its result.
 */
package com.example.paidandemo.my;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.paidandemo.R;
import com.example.paidandemo.TestBackend;
import com.example.paidandemo.activity.EngineeringTeamManagementActivity;
import com.example.paidandemo.activity.MyWalletActivity;
import com.example.paidandemo.fragment.TransferRecordFragment;
import com.example.paidandemo.view.ExitRoomDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.example.paidandemo.my.WalletTest.list;
import static com.example.paidandemo.my.WalletTest.open;
import static com.example.paidandemo.my.WalletTest.text;
import static com.example.paidandemo.my.WalletTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class TeamTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    @Test
    public void M9_captainAddsKicksOutAndPaysMembers() {
        EngineeringTeamManagementActivity team = open(TestBackend.CAPTAIN, R.id.ll_engineering_team_management,
                EngineeringTeamManagementActivity.class).get();
        RecyclerView members = team.findViewById(R.id.recyclerView);
        // The captain's team starts with 2 members. Adding GUEST appends a third at position 2,
        // which is the row kicked out next.
        assertEquals(2, members.getAdapter().getItemCount());

        type(team, R.id.mobile_et, TestBackend.GUEST);
        team.findViewById(R.id.add_tv).performClick();
        TestBackend.idle();
        assertEquals(3, members.getAdapter().getItemCount());
        assertEquals("手机号：" + TestBackend.GUEST, text(members, 2, R.id.tv_mobile).getText().toString());
        text(members, 2, R.id.kick_out_tv).performClick();
        ((ExitRoomDialog) ShadowDialog.getLatestDialog()).mConfirmBT.performClick();
        TestBackend.idle();
        assertEquals(2, members.getAdapter().getItemCount());

        assertEquals("手机号：" + TestBackend.MEMBER, text(members, 1, R.id.tv_mobile).getText().toString());
        // Row 1 is the MEMBER account. Its transfer button opens an AlertDialog whose custom view
        // is the amount EditText.
        text(members, 1, R.id.transfer_accounts_tv).performClick();
        AlertDialog pay = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) Shadows.shadowOf(pay).getView()).setText("100");
        pay.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.idle();
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());

        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class, new Intent()).setup().get();
        TestBackend.idle();
        // The captain's balance drops from the 8000.00 that WalletTest sees at the start to
        // 7900.00. The newest transfer record shows -100.00.
        assertEquals("余额：7900.00", text(wallet, R.id.tv_balance));
        assertEquals("-100.00", text(list(wallet, TransferRecordFragment.class), 0, R.id.tv_money).getText().toString());
    }

    @Test
    public void onlyACaptainActsOnMembers() {
        TestBackend.signIn(TestBackend.MEMBER);
        // Opened directly with status 0 in the intent, rather than through the 我的 tab.
        EngineeringTeamManagementActivity team = Robolectric.buildActivity(EngineeringTeamManagementActivity.class,
                new Intent().putExtra("status", 0)).setup().get();
        TestBackend.idle();
        assertEquals(View.GONE, team.findViewById(R.id.ll_add).getVisibility());
        RecyclerView members = team.findViewById(R.id.recyclerView);
        assertEquals(2, members.getAdapter().getItemCount());
        text(members, 1, R.id.kick_out_tv).performClick();
        assertEquals("只有队长可以管理队员", ShadowToast.getTextOfLatestToast());
        // The refusal is only a toast: no dialog is created, and after idling the member count is
        // unchanged.
        assertNull(ShadowDialog.getLatestDialog());
        TestBackend.idle();
        assertEquals(2, members.getAdapter().getItemCount());
    }
}
