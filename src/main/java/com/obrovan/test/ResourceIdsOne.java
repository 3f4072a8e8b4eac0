/*
 * Exposes one fixed int constant, resourceId, for other code to reference.
 */
package com.obrovan.test;

public final class ResourceIdsOne {
	public static final int resourceId = 2131299347;
}
