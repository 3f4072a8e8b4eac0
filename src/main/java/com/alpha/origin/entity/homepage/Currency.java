package com.alpha.origin.entity.homepage;

import android.os.Parcelable;

/** A picked currency as the settings screen reads it back (CurrencyInfo is one). */
public interface Currency extends Parcelable {
    String getCur();

    String getIcon();
}
