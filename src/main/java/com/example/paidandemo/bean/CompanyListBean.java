package com.example.paidandemo.bean;

import java.io.Serializable;

public class CompanyListBean {

    /**
     * A company; also the company object of the user and of orders.
     */
    public static class ListBean implements Serializable {

        private int id;
        private String name;
        private String address;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }
    }
}
