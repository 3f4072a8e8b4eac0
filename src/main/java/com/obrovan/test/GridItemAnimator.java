package com.obrovan.test;

import androidx.recyclerview.widget.DefaultItemAnimator;

/** Item animator of the game grid: changes cross-fade quickly. */
public class GridItemAnimator extends DefaultItemAnimator {
    public GridItemAnimator() {
        setChangeDuration(150);
    }
}
