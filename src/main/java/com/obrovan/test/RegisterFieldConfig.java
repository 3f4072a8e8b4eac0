package com.obrovan.test;

/** Setting of one optional register field (REGISTER_COLUMN): shown, and required when shown. */
public class RegisterFieldConfig {
    private boolean show;
    private boolean need;

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public boolean isNeed() {
        return need;
    }

    public void setNeed(boolean need) {
        this.need = need;
    }
}
