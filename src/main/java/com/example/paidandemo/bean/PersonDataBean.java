/*
 * Extends the user bean with the profile's team, company and bank account. TeamBean's cost and
 * district rows are non-static inner classes, so each row keeps a hidden reference to the TeamBean
 * that made it; because TeamBean is Serializable too, serializing a row also serializes that team.
 */
package com.example.paidandemo.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The signed-in user with its team (type 2), company (type 1) and bank account; avatar is never
 * null.
 */
public class PersonDataBean extends LoginBean.UserBean {

    private TeamBean team;
    private CompanyListBean.ListBean company;
    /**
     * user_bank is null unless the reply sends an account.
     */
    private UserBankBean user_bank;

    public TeamBean getTeam() {
        return team;
    }

    public CompanyListBean.ListBean getCompany() {
        return company;
    }

    public UserBankBean getUser_bank() {
        return user_bank;
    }

    /**
     * status 1 marks the captain. Its rows are inner classes because the team screen creates them
     * through a TeamBean; cost rows go back to the server as JSON.
     */
    public static class TeamBean implements Serializable {

        /**
         * id identifies the team itself, separate from the user id inherited from UserBean.
         */
        private int id;
        private int status;
        /**
         * Boxed Integer ids: comparing one with an int unboxes it, and a null element would throw
         * NullPointerException.
         */
        private List<Integer> category_ids;
        private String category_ids_text;
        private int settle_type;
        private String intro;
        private int team_member_count;
        private int is_buy;
        /**
         * Both lists hold inner-class rows, each tied to a TeamBean instance.
         */
        private List<DistrictIdsTextBean> district_ids_text;
        private List<CostBean> cost;

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public List<Integer> getCategory_ids() {
            return category_ids;
        }

        public String getCategory_ids_text() {
            return category_ids_text;
        }

        public int getSettle_type() {
            return settle_type;
        }

        public String getIntro() {
            return intro;
        }

        public int getTeam_member_count() {
            return team_member_count;
        }

        public int getIs_buy() {
            return is_buy;
        }

        public List<DistrictIdsTextBean> getDistrict_ids_text() {
            return district_ids_text;
        }

        public List<CostBean> getCost() {
            return cost;
        }

        public class CostBean implements Serializable {

            /**
             * category_id has a setter but no getter, so it leaves the object only through
             * serialization.
             */
            private String category_id;
            private String category_name;
            private String unit;
            /**
             * cost is text as entered; nothing here checks that it is a number.
             */
            private String cost;

            public void setCategory_id(String category_id) {
                this.category_id = category_id;
            }

            public String getCategory_name() {
                return category_name;
            }

            public void setCategory_name(String category_name) {
                this.category_name = category_name;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getCost() {
                return cost;
            }

            public void setCost(String cost) {
                this.cost = cost;
            }
        }

        /**
         * A new row keeps id 0 until a district is picked.
         */
        public class DistrictIdsTextBean implements Serializable {

            private int id;
            /**
             * full_name is the display text, set alongside id when a district is picked.
             */
            private String full_name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getFull_name() {
                return full_name;
            }

            public void setFull_name(String full_name) {
                this.full_name = full_name;
            }
        }
    }

    /**
     * Static nested, unlike the team rows; all fields are text, so an account number keeps its
     * leading zeros, e.g. "0123" stays "0123" where an int would become 123.
     */
    public static class UserBankBean implements Serializable {

        private String realname;
        private String bank_name;
        private String bank_num;
        private String bank_detail;

        public String getRealname() {
            return realname;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getBank_num() {
            return bank_num;
        }

        public String getBank_detail() {
            return bank_detail;
        }
    }
}
