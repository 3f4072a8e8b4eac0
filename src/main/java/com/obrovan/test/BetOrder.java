package com.obrovan.test;

/**
 * A loaded bet order, as ListCallback receives it.
 */
public class BetOrder {
}
