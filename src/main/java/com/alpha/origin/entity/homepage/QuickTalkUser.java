package com.alpha.origin.entity.homepage;

/** One entry of a system dictionary (sysDict/queryItemList): the text shown, its code, and whether a filter has it ticked. */
public class QuickTalkUser {
    private String itemName;
    private String itemValue;
    private boolean checked;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemValue() {
        return itemValue;
    }

    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
