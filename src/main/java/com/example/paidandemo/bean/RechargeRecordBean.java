/*
 * Holds a page of recharge records with amount, time, payment status and invoice state.
 */
package com.example.paidandemo.bean;

import java.util.List;

public class RechargeRecordBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * pay_status 1 is paid; is_invoice 1 once an invoice was asked for.
     */
    public static class ListBean {

        private int id;
        /**
         * pay_money is text as sent, so it must be parsed before arithmetic.
         */
        private String pay_money;
        /**
         * pay_status_text is a label only; checks on payment state go by pay_status.
         */
        private String pay_status_text;
        private String created_at;
        private int pay_status;
        private int is_invoice;

        public int getId() {
            return id;
        }

        public String getPay_money() {
            return pay_money;
        }

        public String getPay_status_text() {
            return pay_status_text;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getPay_status() {
            return pay_status;
        }

        public int getIs_invoice() {
            return is_invoice;
        }
    }
}
