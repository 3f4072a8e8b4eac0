package com.obrovan.test;

/**
 * Request body for SMS calls. Every field is a string and stays null until set.
 */
public class SmsRequest {
    /**
     * The JSON key comes from the annotation, not the field name. Renaming a field keeps the wire
     * name; editing the key string changes it.
     */
    @JsonKey("areaCode")
    private String areaCode;

    @JsonKey("code")
    private String code;

    @JsonKey("conditionId")
    private String conditionId;

    @JsonKey("courtesyId")
    private String courtesyId;

    @JsonKey("phoneNumber")
    private String phoneNumber;

    @JsonKey("smsType")
    private String smsType;

    @JsonKey("type")
    private String type;

    @JsonKey("userId")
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
