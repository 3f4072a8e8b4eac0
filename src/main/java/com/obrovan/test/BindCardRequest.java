package com.obrovan.test;

/** An account bound with an uploaded picture (digital address QR, e-wallet code); otherwise an AccountRequest. */
public class BindCardRequest extends AccountRequest {
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
