package com.obrovan.test;

/**
 * A statistics row under a chart (appear count, average miss, max miss, max run): a label part
 * (normal) and one value per ball (content), laid out like the head.
 */
public class ChartCalc extends ChartHead {
}
