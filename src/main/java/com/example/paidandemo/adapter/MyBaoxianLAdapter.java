/*
 * Binds the policy-holder details of one insurance order into rows; MyBaoxianListAdapter uses it
 * as the inner list of each order.
 */
package com.example.paidandemo.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.paidandemo.R;
import com.example.paidandemo.bean.MyBaoxianBean;

import java.util.List;

/*
* 我的保险适配器
* */
public class MyBaoxianLAdapter extends BaseQuickAdapter<MyBaoxianBean.ListBean.PolicyDetailBean, BaseViewHolder> {
    public MyBaoxianLAdapter(int layoutResId) {
        super(layoutResId);
    }

    public MyBaoxianLAdapter(int layoutResId, @Nullable List<MyBaoxianBean.ListBean.PolicyDetailBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyBaoxianBean.ListBean.PolicyDetailBean item) {
        // Each field is shown after a fixed label, so a null value appears as the text null after
        // the label, e.g. 投保人:null.
        helper.setText(R.id.name_tv,"投保人:"+item.getRealname());
        helper.setText(R.id.card_num_tv,"投保人身份证号:"+item.getIdcard());
        helper.setText(R.id.company_name_tv,"投保人所属公司:"+item.getCompany_name());
    }
}
