/*
 * Gson request body for an SMS call: eight string fields, each serialized under the JSON key named
 * in its @SerializedName, with plain getters and setters that do no checks. Fields left unset stay
 * null, and Gson's default settings leave null fields out of the JSON.
 */
package com.obrovan.test;

import com.google.gson.annotations.SerializedName;

public class SmsRequest {
    /**
     * Each key is fixed by its annotation, so a field can be renamed without changing the JSON as
     * long as the annotation stays.
     */
    @SerializedName("areaCode")
    private String areaCode;

    @SerializedName("code")
    private String code;

    @SerializedName("conditionId")
    private String conditionId;

    @SerializedName("courtesyId")
    private String courtesyId;

    @SerializedName("phoneNumber")
    private String phoneNumber;

    @SerializedName("smsType")
    private String smsType;

    @SerializedName("type")
    private String type;

    @SerializedName("userId")
    private String userId;

    public String getAreaCode() {
        return areaCode;
    }

    public String getCode() {
        return code;
    }

    public String getConditionId() {
        return conditionId;
    }

    public String getCourtesyId() {
        return courtesyId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getSmsType() {
        return smsType;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public void setAreaCode(String s) {
        areaCode = s;
    }

    public void setCode(String s) {
        code = s;
    }

    public void setConditionId(String s) {
        conditionId = s;
    }

    public void setCourtesyId(String s) {
        courtesyId = s;
    }

    public void setPhoneNumber(String s) {
        phoneNumber = s;
    }

    public void setSmsType(String s) {
        smsType = s;
    }

    public void setType(String s) {
        type = s;
    }

    public void setUserId(String s) {
        userId = s;
    }
}
