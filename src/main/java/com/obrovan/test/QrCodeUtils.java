/*
 * Encodes text as a QR code in UTF-8 with a one-module margin and copies it into a square ARGB
 * bitmap of the given side length.
 */
package com.obrovan.test;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/** Draws a square QR code bitmap of the given text. */
public final class QrCodeUtils {
    private QrCodeUtils() {
    }

    public static Bitmap createQrCode(String content, int size) throws WriterException {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        // The writer scales the code to size×size; bad content or size surfaces as WriterException
        // or an argument error.
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        // Pixels are stored row by row; with a size of 200, the pixel at x=3, y=2 lands at index
        // 2·200+3 = 403.
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        // The stride equals size because each row in the array is exactly one bitmap row wide.
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        return bitmap;
    }
}
