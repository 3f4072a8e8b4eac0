/*
 * Reports itself inactive and applies an offset by drawing one line to (f, 0) on the path.
 */
package com.obrovan.test;

import androidx.annotation.NonNull;
import com.google.android.material.shape.ShapePath;

public class TransformHelper {


    boolean isActive() {
        return false;
    }

    public void applyOffset(float f, float f1, float f2, @NonNull ShapePath path) {
        path.lineTo(f, 0.0f);
    }
}
