/*
 * An empty final holder class with no constants or methods.
 */
package com.obrovan.test;

public final class AppConstants {
}
