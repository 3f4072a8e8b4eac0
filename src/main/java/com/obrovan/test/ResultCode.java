package com.obrovan.test;

/**
 * Outcome codes a web container reports through ResultHelper.
 */
public enum ResultCode {
    CANCELED(-1, "Canceled"),
    NETWORK_ERROR(-2, "Network error");

    private final int code;
    private final String message;

    ResultCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** The entry with this code, or null when there is none. */
    public static ResultCode fromCode(int code) {
        for (ResultCode resultCode : values()) {
            if (resultCode.code == code) {
                return resultCode;
            }
        }
        return null;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
