/*
 * Holds a page of teams; each row has every ConstructionTeamDetails field and adds none.
 */
package com.example.paidandemo.bean;

import java.util.List;

public class ConstructionTeamBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean extends ConstructionTeamDetails {
    }
}
