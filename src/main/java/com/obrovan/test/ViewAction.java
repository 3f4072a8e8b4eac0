package com.obrovan.test;

import android.view.View;

/**
 * A single-method action on one view, so it can be written as a lambda.
 */
public interface ViewAction {
    /**
     * Performs an action on the view
     *
     * @param view view to perform action on
     */
    void accept(View view);
}
