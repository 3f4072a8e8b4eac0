/*
 * Plain holder for one colour family. ThemeGroupAdapter shows its flag colour, name and
 * description as a header and its theme list as a row of dots.
 */
package com.obrovan.test;

import java.util.List;

/** One colour family on the more-themes screen: its flag colour, name, description and themes. */
public class ThemeGroup {
    /**
     * This is a colour resource id used as a background, not a resolved colour value.
     */
    private int flagColorResId;
    private String mainColorName;
    private String colorDescribe;
    /**
     * May be null; the dot list then shows no dots.
     */
    private List<AppUtils.ThemeColor> themeList;

    public int getFlagColorResId() {
        return flagColorResId;
    }

    public void setFlagColorResId(int flagColorResId) {
        this.flagColorResId = flagColorResId;
    }

    public String getMainColorName() {
        return mainColorName;
    }

    public void setMainColorName(String mainColorName) {
        this.mainColorName = mainColorName;
    }

    public String getColorDescribe() {
        return colorDescribe;
    }

    public void setColorDescribe(String colorDescribe) {
        this.colorDescribe = colorDescribe;
    }

    public List<AppUtils.ThemeColor> getThemeList() {
        return themeList;
    }

    public void setThemeList(List<AppUtils.ThemeColor> themeList) {
        this.themeList = themeList;
    }
}
