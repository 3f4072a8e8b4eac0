package com.alpha.origin.entity.personal;

/** The display currency set by the server (system config). */
public class CurrencySetting {
    private String currency;
    private String currencyIcon;

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCurrencyIcon() {
        return currencyIcon;
    }
}
