/*
 * Holds four bank-related strings read by Gson. Each @SerializedName key contains a dot, and Gson
 * matches it as one literal key name, not as a path into a nested bank object.
 */
package com.example.paidandemo.bean;

import com.google.gson.annotations.SerializedName;

public class SiteBankBean {

    @SerializedName("bank.bank_detail")
    private String bankDetail;
    @SerializedName("bank.bank_num")
    private String bankNum;
    @SerializedName("bank.name")
    private String name;
    @SerializedName("bank.bank_name")
    private String bankName;

    /**
     * Accessor names do not follow the field names: this pair reads and writes bankName, and the
     * pairs below map to bankDetail, name and bankNum in that order.
     */
    public String get_$BankBank_name33() {
        return bankName;
    }

    public void set_$BankBank_name33(String bankName) {
        this.bankName = bankName;
    }
    public String get_$BankBank_detail180() {
        return bankDetail;
    }

    public void set_$BankBank_detail180(String bankDetail) {
        this.bankDetail = bankDetail;
    }

    public String get_$BankName319() {
        return name;
    }

    public void set_$BankName319(String name) {
        this.name = name;
    }

    public String get_$BankBank_num99() {
        return bankNum;
    }

    public void set_$BankBank_num99(String bankNum) {
        this.bankNum = bankNum;
    }
}
