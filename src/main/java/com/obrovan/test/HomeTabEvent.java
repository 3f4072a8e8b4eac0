package com.obrovan.test;

/** Asks the main screen to show tab {@code tab} (1 = home) and, where the page has them, sub-page {@code subTab}. */
public class HomeTabEvent {
    private final int tab;
    private final int subTab;

    public HomeTabEvent(int tab) {
        this(tab, 0);
    }

    public HomeTabEvent(int tab, int subTab) {
        this.tab = tab;
        this.subTab = subTab;
    }

    public int getTab() {
        return tab;
    }

    public int getSubTab() {
        return subTab;
    }
}
