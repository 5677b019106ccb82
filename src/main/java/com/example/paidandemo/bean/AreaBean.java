package com.example.paidandemo.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * A place of the area picker, read from raw citys; CityBean and ProvinceBean add their children.
 * Ids are numeric strings.
 */
public class AreaBean implements IPickerViewData {

    private String id;
    private String name;

    public AreaBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
