/*
 * Holds the five string fields of a promotion code for sending; only expandCode can be read back,
 * which the presenter shows when the server returns no code, and ModifyExpandRequest takes its
 * place for edits.
 */
package com.obrovan.test;

/** Request body of /api/v2/user/addExpand (ApiService2): the new code and its settings. */
public class AddExpandRequest {
    private String expandCode;
    private String type;
    private String status;
    private String bonusGroupName;
    private String platformCode;

    public String getExpandCode() {
        return expandCode;
    }

    public void setExpandCode(String expandCode) {
        this.expandCode = expandCode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setBonusGroupName(String bonusGroupName) {
        this.bonusGroupName = bonusGroupName;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }
}
