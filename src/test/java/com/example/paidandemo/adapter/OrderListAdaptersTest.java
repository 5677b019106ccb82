/*
 * Binds one order, parsed from JSON, into the company, team and home list adapters and checks what
 * each row shows. The order status is not in the JSON. Each table row passes it to the adapter's
 * constructor instead, so the same order is rendered once per status. Tables of expected values
 * drive check, which reports the status as its failure message.
 */
package com.example.paidandemo.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.paidandemo.R;
import com.example.paidandemo.bean.MyOrderListBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * The order rows: per status the label, the two buttons and the payment lines; the builder label.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderListAdaptersTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The payment lines that check expects come from this JSON: total_amount 1000 appears in the
     * total line and settle_type 30 in the ratio line as 30%.
     */
    private final MyOrderListBean.ListBean order = new Gson().fromJson("{\"id\":7,\"title\":\"修路\","
            + "\"settle_type\":30,\"total_amount\":\"1000\",\"start_amount\":\"300\",\"end_amount\":\"700\","
            + "\"team\":{\"name\":\"一队\"},\"company\":{\"name\":\"甲公司\"},\"user\":{\"avatar\":\"/a.png\"}}",
            MyOrderListBean.ListBean.class);

    private BaseViewHolder bind(BaseQuickAdapter<MyOrderListBean.ListBean, BaseViewHolder> adapter) {
        // Row 0 is bound on a holder created with view type 0 against a bare FrameLayout parent.
        BaseViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, 0);
        return holder;
    }

    private String text(BaseViewHolder holder, int id) {
        return ((TextView) holder.getView(id)).getText().toString();
    }

    /** Row: status, label, btn_one, btn_two (null: hidden), payment lines shown. */
    private void check(BaseViewHolder holder, Object[] row) {
        String status = (String) row[0];
        // Passing the status as the assertion message names the table row that failed.
        assertEquals(status, row[1], text(holder, R.id.tv_status));
        assertEquals(status, row[2], text(holder, R.id.btn_one));
        View two = holder.getView(R.id.btn_two);
        assertEquals(status, row[3] == null ? View.GONE : View.VISIBLE, two.getVisibility());
        if (row[3] != null) {
            assertEquals(status, row[3], text(holder, R.id.btn_two));
        }
        boolean paid = (boolean) row[4];
        // Only the total line's visibility is checked; the ratio text is checked only when paid is
        // true.
        assertEquals(status, paid ? View.VISIBLE : View.GONE, holder.getView(R.id.tv_total_money).getVisibility());
        if (paid) {
            assertEquals("总金额:1000", text(holder, R.id.tv_total_money));
            assertEquals("比例:30%", text(holder, R.id.tv_bl));
        }
    }

    @Test
    public void companyRowsFollowTheOrderStatus() {
        // Company rows: at statuses 20 and 50 the first button shows the state text instead of an
        // action. Only statuses 0, 10 and 30 keep a second button, and payment lines appear from
        // status 30 onward.
        Object[][] rows = {
                {"0", "待接单", context.getString(R.string.waiting), "撤销", false},
                {"10", "待重派", context.getString(R.string.again_paidan), "撤销", false},
                {"20", "待完成", "待完成", null, false},
                {"30", "待付首款", context.getString(R.string.transfer_accounts), context.getString(R.string.refuse), true},
                {"35", "待付尾款", context.getString(R.string.transfer_accounts), null, true},
                {"40", "已完成", context.getString(R.string.evaluate), null, true},
                {"50", "已评论", "已评论", null, true}};
        for (Object[] row : rows) {
            check(bind(new MyCompanyOrderListAdapter(R.layout.rl_item_my_order_list,
                    Collections.singletonList(order), (String) row[0])), row);
        }
    }

    @Test
    public void teamRowsFollowTheOrderStatusAndNameTheTeam() {
        // Team rows have no status 10 entry. At statuses 30 and 35 the first button shows the
        // state text, and only status 0 has a second button.
        Object[][] rows = {
                {"0", "待接单", context.getString(R.string.accept), context.getString(R.string.refuse), false},
                {"20", "待完成", context.getString(R.string.sure_complete), null, false},
                {"30", "待付首款", "待付首款", null, true},
                {"35", "待付尾款", "待付尾款", null, true},
                {"40", "已完成", context.getString(R.string.evaluate), null, true},
                {"50", "已评论", "已评论", null, true}};
        for (Object[] row : rows) {
            BaseViewHolder holder = bind(new MyTeamOrderListAdapter(R.layout.rl_item_my_order_list,
                    Collections.singletonList(order), (String) row[0]));
            check(holder, row);
            // The team adapter must put the team's name, 一队, in the company_name field.
            assertEquals("一队", text(holder, R.id.company_name));
        }
    }

    @Test
    public void builderIdsNameTheCarrier() {
        String[] names = {"移动", "联通", "电信"};
        // builder_id runs from 1 to 3 and selects names[builder - 1]; each item is parsed with
        // only the company and user fields besides the id.
        for (int builder = 1; builder <= 3; builder++) {
            MyOrderListBean.ListBean item = new Gson().fromJson("{\"builder_id\":" + builder
                    + ",\"company\":{\"name\":\"甲公司\"},\"user\":{\"avatar\":\"/a.png\"}}", MyOrderListBean.ListBean.class);
            BaseViewHolder holder = bind(new HomeOrderListAapter(R.layout.layout_home_company_list,
                    Collections.singletonList(item), "0"));
            assertEquals(names[builder - 1], text(holder, R.id.tv_builder_id));
        }
    }
}
