package com.obrovan.test;

/**
 * An order record delivered to BetResultListener.
 */
public class OrderRecord {
}
