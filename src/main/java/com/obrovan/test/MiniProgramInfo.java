package com.obrovan.test;

/** WeChat mini-program target sent as the content of a type 9 pay order. */
public class MiniProgramInfo {
    private String appid;
    private String xiaochengxuid;
    private String lujing;

    public String getAppid() {
        return appid;
    }

    public String getXiaochengxuid() {
        return xiaochengxuid;
    }

    public String getLujing() {
        return lujing;
    }
}
