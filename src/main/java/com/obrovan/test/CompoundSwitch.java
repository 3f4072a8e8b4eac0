package com.obrovan.test;

/** The activity-entry switch was turned on or off. */
public class CompoundSwitch {
    private final boolean checked;

    public CompoundSwitch(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }
}
