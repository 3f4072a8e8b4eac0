/*
 * Empty final class with no fields, methods or behavior.
 */
package com.obrovan.test;

public final class ConstantsHolder {}
