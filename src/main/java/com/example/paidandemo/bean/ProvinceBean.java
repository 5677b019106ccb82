/*
 * Top level of the area tree: province, its citylist, then each city's districtlist.
 */
package com.example.paidandemo.bean;

import java.util.List;

public class ProvinceBean extends AreaBean {

    private List<CityBean> citylist;

    public ProvinceBean(String id, String name) {
        super(id, name);
    }

    public List<CityBean> getCitylist() {
        return citylist;
    }
}
