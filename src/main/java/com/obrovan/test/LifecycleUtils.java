/*
 * Returns the Lifecycle of a LifecycleRegistryOwner through one static helper.
 */
package com.obrovan.test;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistryOwner;

public final class LifecycleUtils {

    @NonNull
    public static Lifecycle getLifecycle(LifecycleRegistryOwner owner) {
        return owner.getLifecycle();
    }
}
