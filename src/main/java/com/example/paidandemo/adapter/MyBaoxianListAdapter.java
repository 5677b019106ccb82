/*
 * Binds insurance orders, each row showing its order number and purchase time above a nested
 * vertical list of that order's policy holders.
 */
package com.example.paidandemo.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.paidandemo.R;
import com.example.paidandemo.bean.MyBaoxianBean;

import java.util.List;

/*
* 我的保险列表适配器
* */
public class MyBaoxianListAdapter extends BaseQuickAdapter<MyBaoxianBean.ListBean, BaseViewHolder> {
    public MyBaoxianListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public MyBaoxianListAdapter(int layoutResId, @Nullable List<MyBaoxianBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyBaoxianBean.ListBean item) {
        helper.setText(R.id.order_sn_tv,"订单号:"+item.getOrder_sn());
        helper.setText(R.id.date_tv,"购买时间:"+item.getCreated_at());
        // A new layout manager and a new MyBaoxianLAdapter are created on every bind, so a
        // recycled row always shows the policy list of the order it now holds, laid out top to
        // bottom.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        ((RecyclerView) helper.getView(R.id.recyclerView)).setLayoutManager(layoutManager1);
        MyBaoxianLAdapter adapter=new MyBaoxianLAdapter(R.layout.layout_toubao_list_adapter,item.getPolicy_detail());
        ((RecyclerView) helper.getView(R.id.recyclerView)).setAdapter(adapter);
    }
}
