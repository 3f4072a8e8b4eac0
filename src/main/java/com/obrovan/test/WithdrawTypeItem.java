package com.obrovan.test;

/** A withdrawal type offered on the type screen (00 bank, 01 WeChat, 02 Alipay, 03 digital) and its card background. */
public class WithdrawTypeItem {
    private String typeId;
    private int bgResId;

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public int getBgResId() {
        return bgResId;
    }

    public void setBgResId(int bgResId) {
        this.bgResId = bgResId;
    }
}
