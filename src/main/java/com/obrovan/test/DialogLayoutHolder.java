/*
 * Carries one layout resource id, fixed at construction, for a CommonDialog to read through
 * getLayoutRes.
 */
package com.obrovan.test;

/** The layout a CommonDialog shows. */
public class DialogLayoutHolder {
    private final int layoutRes;

    public DialogLayoutHolder(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public int getLayoutRes() {
        return layoutRes;
    }
}
