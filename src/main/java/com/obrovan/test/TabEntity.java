/*
 * A fixed tab entry for the tab layout: the constructor's values are returned unchanged by the
 * three TabProvider getters.
 */
package com.obrovan.test;

/** A tab with a title and its selected / unselected icons. */
public class TabEntity implements TabProvider {
    /**
     * All fields are final, so a tab's title and icons can't change after it is built; to show
     * something different, build a new TabEntity.
     */
    private final String title;
    private final int selectedIcon;
    private final int unselectedIcon;

    public TabEntity(String title, int selectedIcon, int unselectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unselectedIcon;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }
}
