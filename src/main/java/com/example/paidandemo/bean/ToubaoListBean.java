/*
 * Policy rows in MyBaoxianBean reuse this type unchanged.
 */
package com.example.paidandemo.bean;

/**
 * An insured person.
 */
public class ToubaoListBean {

    private String realname;
    /**
     * idcard is text, so letters and leading zeros in an ID number survive.
     */
    private String idcard;
    private String company_name;

    public String getRealname() {
        return realname;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getCompany_name() {
        return company_name;
    }
}
