package com.example.paidandemo.bean;

import java.io.Serializable;

/**
 * A builder (建设单位); the builder picker returns it as MyBuilderBean.ListBean, which is one.
 */
public class ConstructionUnitBean implements Serializable {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
