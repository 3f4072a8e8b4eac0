/*
 * A write-only request body: fields are set through setters and read only when the object is
 * serialized. Filters that are never set stay null.
 */
package com.obrovan.test;

/** Request body of agent/listTeamSubusers: page, user type and the optional filters. */
public class UserRecordRequest {
    private String ltTime;
    private String gtTime;
    private String userCode;
    private String userType;
    /**
     * Page number and page size both default to 0 if never set.
     */
    private int current;
    private int size;

    public void setLtTime(String ltTime) {
        this.ltTime = ltTime;
    }

    public void setGtTime(String gtTime) {
        this.gtTime = gtTime;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
