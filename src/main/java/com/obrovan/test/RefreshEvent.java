package com.obrovan.test;

/** Asks the pages of tab {@code tab} to reload; {@code type} and {@code code} say what changed. */
public class RefreshEvent {
    private final int tab;
    private final int type;
    private final String code;

    public RefreshEvent(int tab) {
        this(tab, 0, null);
    }

    public RefreshEvent(int tab, int type) {
        this(tab, type, null);
    }

    public RefreshEvent(int tab, int type, String code) {
        this.tab = tab;
        this.type = type;
        this.code = code;
    }

    public int getTab() {
        return tab;
    }

    public int getType() {
        return type;
    }

    public String getCode() {
        return code;
    }
}
