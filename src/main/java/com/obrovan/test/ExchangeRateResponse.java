package com.obrovan.test;

/** Exchange rate of the user's currency (scur) to the base currency, with its icon. */
public class ExchangeRateResponse {
    private String scur;
    private float exchangeRate;
    private String icon;

    public String getScur() {
        return scur;
    }

    public float getExchangeRate() {
        return exchangeRate;
    }

    public String getIcon() {
        return icon;
    }
}
