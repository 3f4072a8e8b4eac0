package com.obrovan.test;

/** Data of a code-303 reply: the page to open instead. */
public class RedirectInfo {

    private String url;
    private String code;
    private String info;

    public String getUrl() {
        return url;
    }

    public String getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }
}
