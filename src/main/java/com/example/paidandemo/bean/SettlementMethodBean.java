/*
 * Lists the settlement ratios a reply offers.
 */
package com.example.paidandemo.bean;

import java.util.List;

public class SettlementMethodBean {

    private List<SettleTypeBean> settle_type;

    public List<SettleTypeBean> getSettle_type() {
        return settle_type;
    }

    /**
     * name is a ratio in percent, e.g. "30".
     */
    public static class SettleTypeBean {

        /**
         * A percent as text; "30" must be parsed, then divided by 100 to give 0.3.
         */
        private String name;

        public String getName() {
            return name;
        }
    }
}
