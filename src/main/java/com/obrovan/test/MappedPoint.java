package com.obrovan.test;

/**
 * The point a CoordinateMapper maps x and y to.
 */
public class MappedPoint {
}
