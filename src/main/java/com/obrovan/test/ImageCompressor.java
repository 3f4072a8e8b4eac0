package com.obrovan.test;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/** Re-encodes an image file until it fits a size limit. */
public final class ImageCompressor {
    private ImageCompressor() {
    }

    /**
     * Decodes the file and encodes it as PNG (format "png") or JPEG (anything else), lowering the
     * JPEG quality in steps of 10 until the bytes fit maxKb. Returns null when the file is no image.
     */
    public static byte[] compress(String path, int maxKb, String format) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        boolean png = "png".equals(format);
        int quality = 100;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, quality, out);
        while (!png && out.size() / 1024 > maxKb && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        bitmap.recycle();
        return out.toByteArray();
    }
}
