package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;

/**
 * Describes an item view to lay over a page: how to make it, where it sits relative to its anchor
 * (offsets in pixels), its priority and padding. Anchor and fit position default to 0.
 */
public interface ItemLayoutSpec {
    View createView(LayoutInflater inflater);

    int getOffsetX();

    int getOffsetY();

    int getPriority();

    int getPaddingDp();

    default int getAnchor() {
        return 0;
    }

    default int getFitPosition() {
        return 0;
    }
}
