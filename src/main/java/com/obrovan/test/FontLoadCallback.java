/*
 * Abstract callback for font loading: it reports progress as result codes, then the typeface,
 * which may be null, with a success flag.
 */
package com.obrovan.test;

import android.graphics.Typeface;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class FontLoadCallback {

    public abstract void onStateChanged(int resultCode);

    public abstract void onFontLoaded(@Nullable Typeface typeface, boolean success);
}
