package com.example.paidandemo.bean;

import java.util.List;

/**
 * districtlist may be absent for a city without districts.
 */
public class CityBean extends AreaBean {

    private List<AreaBean> districtlist;

    public CityBean(String id, String name) {
        super(id, name);
    }

    public List<AreaBean> getDistrictlist() {
        return districtlist;
    }
}
