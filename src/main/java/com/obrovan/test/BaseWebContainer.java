package com.obrovan.test;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * A view that hosts a web page for an activity: it loads a URL, handles back and is destroyed
 * with the activity.
 */
public abstract class BaseWebContainer extends FrameLayout {
    protected final Activity activity;

    public BaseWebContainer(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public abstract void destroy();

    public abstract void loadUrl(String url);

    /** Returns whether the back press was consumed. */
    public abstract boolean onBackPressed();
}
