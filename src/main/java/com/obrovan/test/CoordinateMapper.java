/*
 * Maps a float x, y pair to a MappedPoint.
 */
package com.obrovan.test;

public interface CoordinateMapper {
    MappedPoint map(float x, float y);
}
