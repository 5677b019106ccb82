/*
 * Models a team with its per-category costs and served districts. It and both nested row types
 * implement Serializable, as does the nested LoginBean.UserBean, so the whole object graph can be
 * written into an Intent extra.
 */
package com.example.paidandemo.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A construction team; also the shape of the team rows in lists. Carried in Intents and on the
 * EventBus once picked.
 */
public class ConstructionTeamDetails implements Serializable {

    private int id;
    private String name;
    private String mobile;
    private String category_ids_text;
    private String intro;
    private int is_buy;
    private int order_count;
    private String on_status_text;
    private int settle_type;
    private int team_member_count;
    /**
     * score is text, not a number, so it is shown as sent.
     */
    private String score;
    private List<CostBean> cost;
    /**
     * District rows here carry only full_name, unlike PersonDataBean.TeamBean's rows, which also
     * hold an id.
     */
    private List<DistrictIdsTextBean> district_ids_text;
    private LoginBean.UserBean user;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCategory_ids_text() {
        return category_ids_text;
    }

    public String getIntro() {
        return intro;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public int getOrder_count() {
        return order_count;
    }

    public String getOn_status_text() {
        return on_status_text;
    }

    public int getSettle_type() {
        return settle_type;
    }

    public int getTeam_member_count() {
        return team_member_count;
    }

    public String getScore() {
        return score;
    }

    public List<CostBean> getCost() {
        return cost;
    }

    public List<DistrictIdsTextBean> getDistrict_ids_text() {
        return district_ids_text;
    }

    public LoginBean.UserBean getUser() {
        return user;
    }

    /**
     * Static nested, so rows need no team instance, unlike the inner cost rows of
     * PersonDataBean.TeamBean.
     */
    public static class CostBean implements Serializable {

        private String category_name;
        /**
         * cost and unit are both text and are read as a pair for one category_name.
         */
        private String cost;
        private String unit;

        public String getCategory_name() {
            return category_name;
        }

        public String getCost() {
            return cost;
        }

        public String getUnit() {
            return unit;
        }
    }

    public static class DistrictIdsTextBean implements Serializable {

        private String full_name;

        public String getFull_name() {
            return full_name;
        }
    }
}
