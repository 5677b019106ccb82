/*
 * Holds a team's members, each with id, name, mobile number and job as sent.
 */
package com.example.paidandemo.bean;

import java.util.List;

public class TeamMemberBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int id;
        private String name;
        /**
         * mobile is text, so leading zeros or a leading plus sign survive.
         */
        private String mobile;
        private String job;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getJob() {
            return job;
        }
    }
}
