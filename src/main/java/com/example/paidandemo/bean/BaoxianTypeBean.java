package com.example.paidandemo.bean;

/**
 * An insurance category; select is the screen's own flag.
 */
public class BaoxianTypeBean {

    private int id;
    private String name;
    private boolean select;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
