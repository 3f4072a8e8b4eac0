/*
 * Abstract callback that receives one non-null value of type S; its use is restricted to the
 * library group.
 */
package com.obrovan.test;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class ValueConsumer<S> {
    public abstract void consume(@NonNull S t);
}
