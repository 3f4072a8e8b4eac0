/*
 * Immutable holder of an index with its weight and scale, all set once in the constructor.
 */
package com.obrovan.test;

public class WeightedItem {
    public final float weight;
    public final int index;
    public final float scale;

    public WeightedItem(int index, float weight, float scale) {
        this.index = index;
        this.weight = weight;
        this.scale = scale;
    }
}
