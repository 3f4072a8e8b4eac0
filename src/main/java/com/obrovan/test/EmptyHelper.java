/*
 * Declares an empty final class that has no members at all.
 */
package com.obrovan.test;

public final class EmptyHelper {

}
