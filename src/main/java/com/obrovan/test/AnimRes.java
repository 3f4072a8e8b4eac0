/*
 * Maps the names that callers use to R.anim animation resources. The private constructor keeps the
 * class from being instantiated, so its fields are read statically.
 */
package com.obrovan.test;

import com.alpha.tg0519.R;

/**
 * Animation resources the code reads by these names; each value is the one in R.
 */
public final class AnimRes {

    /**
     * Three name pairs (activity, enter/exit and open) share the same two files, push_right_in and
     * push_left_out, so editing either file changes all three pairs at once.
     */
    public static final int activityEnter = R.anim.push_right_in;
    public static final int activityExit = R.anim.push_left_out;
    public static final int banker_panel_in = R.anim.banker_panel_in;
    public static final int banker_panel_out = R.anim.banker_panel_out;
    public static final int dialog_enter = R.anim.dialog_enter;
    public static final int dialog_exit = R.anim.dialog_exit;
    public static final int enterAnim = R.anim.push_right_in;
    public static final int exitAnim = R.anim.push_left_out;
    public static final int openEnter = R.anim.push_right_in;
    public static final int openExit = R.anim.push_left_out;
    public static final int panel_exit = R.anim.panel_exit;

    private AnimRes() {
    }
}
