/*
 * Holds a page of withdrawal records: amount, status label and time, all as text.
 */
package com.example.paidandemo.bean;

import java.util.List;

public class WithdrawalsRecordBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String transfer_money;
        /**
         * Only a status label exists; the row has no numeric status code to test.
         */
        private String status_text;
        private String created_at;

        public String getTransfer_money() {
            return transfer_money;
        }

        public String getStatus_text() {
            return status_text;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
