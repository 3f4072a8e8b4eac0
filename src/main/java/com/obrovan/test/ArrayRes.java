/*
 * Maps the names the code uses for array resources to their ids in R. Each constant only copies
 * the generated id, so a renamed resource needs a change on the right-hand side alone.
 */
package com.obrovan.test;

import com.alpha.tg0519.R;

/**
 * Array resources the code reads by these names; each value is the one in R.
 */
public final class ArrayRes {

    /**
     * Some arrays come as a light and a dark pair, such as amount_icons and amount_icons_dark; the
     * caller picks which id to read.
     */
    public static final int amount_icons = R.array.amount_icons;
    public static final int amount_icons_dark = R.array.amount_icons_dark;
    public static final int banker_menu_more = R.array.banker_menu_more;
    public static final int chipIcons = R.array.chipIcons;
    public static final int decimalChipIcons = R.array.decimalChipIcons;
    public static final int eleven5_titles = R.array.eleven5_titles;
    public static final int gameRecordTabTitles = R.array.gameRecordTabTitles;
    public static final int klsf_titles = R.array.klsf_titles;
    public static final int ksan_face_names = R.array.ksan_face_names;
    public static final int long_dragon_labels = R.array.long_dragon_labels;
    public static final int pk10_titles = R.array.pk10_titles;
    public static final int selected_icons = R.array.selected_icons;
    public static final int ssc_titles = R.array.ssc_titles;
    public static final int unselected_icons = R.array.unselected_icons;
    public static final int withdraw_type_backgrounds = R.array.withdraw_type_backgrounds;
    public static final int withdraw_type_ids = R.array.withdraw_type_ids;
    public static final int zodiac_icons = R.array.zodiac_icons;

    /**
     * The private constructor keeps this a holder of constants that is never instantiated.
     */
    private ArrayRes() {
    }
}
