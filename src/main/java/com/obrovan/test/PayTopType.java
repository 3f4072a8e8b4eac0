/*
 * Holds one pay top type: its code, name, description and icon strings, a list of ChargeAccount
 * entries and a show-child flag, each read and written through plain getters and setters with no
 * checks.
 */
package com.obrovan.test;

import com.alpha.origin.entity.charge.ChargeAccount;

import java.util.ArrayList;

public class PayTopType {
    /**
     * Null until setOnAndOffList is called; the getter returns the stored list itself, so changes
     * made to it show up here.
     */
    private ArrayList<ChargeAccount> onAndOffList;
    private String payTopTypeCode;
    private String payTopTypeDescribe;
    private String payTopTypeIcon;
    private String payTopTypeName;
    /**
     * False until set; written by setShowChild and read by isShowChild.
     */
    private boolean isShowChild;

    public ArrayList<ChargeAccount> getOnAndOffList() {
        return onAndOffList;
    }

    public String getPayTopTypeCode() {
        return payTopTypeCode;
    }

    public String getPayTopTypeDescribe() {
        return payTopTypeDescribe;
    }

    public String getPayTopTypeIcon() {
        return payTopTypeIcon;
    }

    public String getPayTopTypeName() {
        return payTopTypeName;
    }

    public void setOnAndOffList(ArrayList<ChargeAccount> onAndOffList) {
        this.onAndOffList = onAndOffList;
    }

    public void setPayTopTypeCode(String payTopTypeCode) {
        this.payTopTypeCode = payTopTypeCode;
    }

    public void setPayTopTypeDescribe(String payTopTypeDescribe) {
        this.payTopTypeDescribe = payTopTypeDescribe;
    }

    public void setPayTopTypeIcon(String payTopTypeIcon) {
        this.payTopTypeIcon = payTopTypeIcon;
    }

    public void setPayTopTypeName(String payTopTypeName) {
        this.payTopTypeName = payTopTypeName;
    }

    public boolean isShowChild() {
        return isShowChild;
    }

    public void setShowChild(boolean showChild) {
        isShowChild = showChild;
    }
}
