package com.obrovan.test;

/**
 * The credit conversion panel the custom skins show in the first tab; the same transfer form.
 * The flag says whether the panel reloads whenever its tab is selected.
 */
public class CreditConversionPanelFragment extends CreditConversionFragment {
    private final boolean reloadOnSelect;

    public CreditConversionPanelFragment() {
        this(true);
    }

    public CreditConversionPanelFragment(boolean reloadOnSelect) {
        this.reloadOnSelect = reloadOnSelect;
    }

    public void refresh(boolean force) {
        if (force || reloadOnSelect) {
            refresh();
        }
    }
}
