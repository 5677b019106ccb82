/*
 * Holds the user's policies; each names its order, creation time and insured persons.
 */
package com.example.paidandemo.bean;

import java.util.List;

public class MyBaoxianBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A bought policy with the persons it insures.
     */
    public static class ListBean {

        /**
         * order_sn is text, so any letters or leading zeros in it survive.
         */
        private String order_sn;
        private String created_at;
        private List<PolicyDetailBean> policy_detail;

        public String getOrder_sn() {
            return order_sn;
        }

        public String getCreated_at() {
            return created_at;
        }

        public List<PolicyDetailBean> getPolicy_detail() {
            return policy_detail;
        }

        /**
         * Adds nothing, so each insured row reads exactly like a ToubaoListBean.
         */
        public static class PolicyDetailBean extends ToubaoListBean {
        }
    }
}
