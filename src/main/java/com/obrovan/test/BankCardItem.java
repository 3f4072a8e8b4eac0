package com.obrovan.test;

/** An e-wallet in the picker of the e-wallet binding screen: a bank option with its account type and universal type. */
public class BankCardItem extends BankOption {
    private String type;
    private String universalType;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUniversalType() {
        return universalType;
    }

    public void setUniversalType(String universalType) {
        this.universalType = universalType;
    }
}
