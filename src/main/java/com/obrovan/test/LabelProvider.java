package com.obrovan.test;

/**
 * Supplies the label text of an item.
 */
public abstract class LabelProvider {
    public abstract String getLabel();
}
