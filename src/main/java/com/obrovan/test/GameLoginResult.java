package com.obrovan.test;

/**
 * Reply data of /party/v2/game/loginGame (ApiService2): the game URL, the URL to return to, and outJump "1" when the game must open in the browser.
 */
public class GameLoginResult {
    private String url;
    private String returnUrl;
    private String outJump;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public String getOutJump() {
        return outJump;
    }

    public void setOutJump(String outJump) {
        this.outJump = outJump;
    }
}
