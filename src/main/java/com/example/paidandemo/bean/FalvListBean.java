package com.example.paidandemo.bean;

import java.util.List;

/**
 * Law services, and insurance products in the same shape; cover is a relative image path.
 */
public class FalvListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int id;
        private String name;
        private String intro;
        private String price;
        private String cover;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIntro() {
            return intro;
        }

        public String getPrice() {
            return price;
        }

        public String getCover() {
            return cover;
        }
    }
}
