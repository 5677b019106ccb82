/*
 * Groups the three parts of the home reply; each row type subclasses an existing bean without
 * adding fields, so rows carry exactly that bean's fields.
 */
package com.example.paidandemo.bean;

import java.util.List;

/**
 * The home page: banner images, latest orders and recommended teams.
 */
public class HomeDataBean {

    private List<BannerBean> banner;
    private List<ListBean> ordList;
    private List<RecTeamBean> recTeam;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<ListBean> getOrdList() {
        return ordList;
    }

    public List<RecTeamBean> getRecTeam() {
        return recTeam;
    }

    public static class BannerBean {

        private String img;

        public String getImg() {
            return img;
        }
    }

    /**
     * Through MyOrderListBean.ListBean, home order rows are Serializable and can go into a Bundle.
     */
    public static class ListBean extends MyOrderListBean.ListBean {
    }

    public static class RecTeamBean extends ConstructionTeamDetails {
    }

    public static class RecCompanyBean extends CompanyListBean.ListBean {
    }
}
