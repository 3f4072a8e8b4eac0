package com.obrovan.test;

import android.graphics.Bitmap;

/** A bank in the bank picker of the card binding screen, with its icon once downloaded. */
public class BankOption {
    private String bankCode;
    private String bankName;
    private Bitmap imgUrl;

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public Bitmap getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(Bitmap imgUrl) {
        this.imgUrl = imgUrl;
    }

    /** Picker text. */
    @Override
    public String toString() {
        return bankName != null ? bankName : "";
    }
}
