package com.obrovan.test;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads images into views through Glide (configured by MyAppGlideModule). The source may be a URL,
 * a file or a resource id; a placeholder resource shows while loading and on failure.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static void load(ImageView view, Object source, Context context) {
        Glide.with(context).load(source).into(view);
    }

    public static void load(ImageView view, Object source, int placeholder, Context context) {
        Glide.with(context).load(source).placeholder(placeholder).error(placeholder).into(view);
    }

    public static void load(ImageView view, Object source, int placeholder, Context context, int width, int height) {
        Glide.with(context).load(source).placeholder(placeholder).error(placeholder).override(width, height).into(view);
    }

    public static void loadWithPlaceholder(ImageView view, Object source, int placeholder, Context context) {
        load(view, source, placeholder, context);
    }

    public static void loadImage(ImageView view, Object source, int placeholder, Context context) {
        load(view, source, placeholder, context);
    }

    public static void loadIcon(ImageView view, Object source, Context context) {
        load(view, source, context);
    }

    /** Shows the view's image in shades of grey (a lottery or item that is closed). */
    public static void setGrayscale(ImageView view) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        view.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    public static void setGray(ImageView view) {
        setGrayscale(view);
    }
}
