/*
 * Declares one compile-time int constant, resourceId, for use elsewhere.
 */
package com.obrovan.test;

public final class ResourceIdsTwo {
	public static final int resourceId = 2131822550;
}
