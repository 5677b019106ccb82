/*
 * Holds a page of orders. Each row keeps its texts, times and amounts as strings and embeds the
 * team, company and user objects; OrderDetailsBean and HomeDataBean.ListBean subclass the row, so
 * detail and home replies share its fields.
 */
package com.example.paidandemo.bean;

import java.io.Serializable;
import java.util.List;

public class MyOrderListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * An order. Amounts and remark come from status 30 on; builder_id 1/2/3 is 移动/联通/电信.
     * Passed whole in a Bundle, so it and its parts are Serializable.
     */
    public static class ListBean implements Serializable {

        private int id;
        private String title;
        private String desc;
        private String contact_name;
        private String contact_mobile;
        /**
         * Times are text as sent; no date parsing happens here.
         */
        private String start_time;
        private String end_time;
        /**
         * Category, city and district are kept only as text; the row holds no ids for them.
         */
        private String category_ids_text;
        private String city_id_text;
        private String district_id_text;
        /**
         * Amounts are strings, so they keep the sent decimals but must be parsed before any
         * arithmetic.
         */
        private String total_amount;
        private String start_amount;
        private String end_amount;
        /**
         * Before status 30 the reply may leave remark out, so it stays null.
         */
        private String remark;
        private int settle_type;
        private int builder_id;
        /**
         * team, company and user each implement Serializable; a nested type that did not would
         * make writing the Bundle fail when it is serialized.
         */
        private ConstructionTeamDetails team;
        private CompanyListBean.ListBean company;
        private LoginBean.UserBean user;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getContact_name() {
            return contact_name;
        }

        public String getContact_mobile() {
            return contact_mobile;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getCategory_ids_text() {
            return category_ids_text;
        }

        public String getCity_id_text() {
            return city_id_text;
        }

        public String getDistrict_id_text() {
            return district_id_text;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public String getStart_amount() {
            return start_amount;
        }

        public String getEnd_amount() {
            return end_amount;
        }

        public String getRemark() {
            return remark;
        }

        public int getSettle_type() {
            return settle_type;
        }

        public int getBuilder_id() {
            return builder_id;
        }

        public ConstructionTeamDetails getTeam() {
            return team;
        }

        public CompanyListBean.ListBean getCompany() {
            return company;
        }

        public LoginBean.UserBean getUser() {
            return user;
        }
    }
}
