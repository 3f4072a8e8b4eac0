package com.obrovan.test;

import androidx.annotation.NonNull;
import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * Implemented by views that accept a non-null Material ShapeAppearanceModel.
 */
public interface ShapeAppearanceTarget {
    void setShapeAppearanceModel(@NonNull ShapeAppearanceModel model);
}
