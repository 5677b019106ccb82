/*
 * Holds a page of 便民 posts; list carries the rows, each with its text, contact details, price, one
 * image and the posting user.
 */
package com.example.paidandemo.bean;

import java.util.List;

public class BianMinListBean {

    /**
     * Nothing here assigns list, so it stays null unless a reply filled it.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A 便民 post: type 0 求购, 1 出售; image is one relative path; user.name may be null.
     */
    public static class ListBean {

        private int id;
        private String title;
        private String content;
        private String contact_name;
        private String contact_mobile;
        private String created_at;
        /**
         * money stays as text, so arithmetic or sorting needs parsing first.
         */
        private String money;
        private String image;
        private int type;
        /**
         * user is the shared UserBean type, so only the fields the reply sends are set and the
         * rest keep defaults such as 0 or null.
         */
        private LoginBean.UserBean user;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getContact_name() {
            return contact_name;
        }

        public String getContact_mobile() {
            return contact_mobile;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getMoney() {
            return money;
        }

        public String getImage() {
            return image;
        }

        public int getType() {
            return type;
        }

        public LoginBean.UserBean getUser() {
            return user;
        }
    }
}
