package com.obrovan.test;

import androidx.annotation.NonNull;

/**
 * Implemented by targets that accept a ShapeAppearanceModel.
 */
public interface ShapeAppearanceTarget {
    void setShapeAppearanceModel(@NonNull ShapeAppearanceModel model);
}
