package com.example.paidandemo.bean;

import java.io.Serializable;

public class LoginBean {

    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    /**
     * A user; also the user object nested in orders, teams and posts, where only some fields come.
     * type is 0 guest, 1 company, 2 team.
     */
    public static class UserBean implements Serializable {

        private int id;
        private String name;
        private String mobile;
        private String avatar;
        private int type;
        private String user_money;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getType() {
            return type;
        }

        public String getUser_money() {
            return user_money;
        }
    }
}
