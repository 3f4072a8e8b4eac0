/*
 * One shared instance holds the code of the last picture, so createBitmap must run before getCode,
 * and each call replaces the previous code. Callers compare what the user typed against getCode
 * after drawing.
 */
package com.obrovan.test;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.security.SecureRandom;

/**
 * The register screen's local picture code: createBitmap picks a new random 4-character code
 * and draws it with some noise lines; getCode gives the code last drawn.
 */
public final class VerifyCodeGenerator {
    private static final String CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ";
    private static final int LENGTH = 4;
    private static final int WIDTH = 240;
    private static final int HEIGHT = 80;
    private static final VerifyCodeGenerator INSTANCE = new VerifyCodeGenerator();

    private final SecureRandom random = new SecureRandom();
    private String code = "";

    private VerifyCodeGenerator() {
    }

    public static VerifyCodeGenerator getInstance() {
        return INSTANCE;
    }

    public Bitmap createBitmap() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < LENGTH; i++) {
            // SecureRandom picks each of the 4 characters uniformly from the 55 allowed.
            builder.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        code = builder.toString();

        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(238, 238, 238));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(HEIGHT * 0.6f);
        paint.setFakeBoldText(true);
        for (int i = 0; i < LENGTH; i++) {
            // Channels below 150 keep the text darker than the light grey background, whose
            // channels are 238.
            paint.setColor(Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150)));
            // Characters sit at x = 20 + i * 50, since (240 - 40) / 4 = 50, which puts them at 20,
            // 70, 120 and 170. The baseline is at 56 of the 80-pixel height, and the text size is
            // 48.
            canvas.drawText(String.valueOf(code.charAt(i)), 20 + i * (WIDTH - 40f) / LENGTH, HEIGHT * 0.7f, paint);
        }
        paint.setStrokeWidth(2);
        // Three random lines with channels under 200 are drawn after the text, so they cross over
        // it.
        for (int i = 0; i < 3; i++) {
            paint.setColor(Color.rgb(random.nextInt(200), random.nextInt(200), random.nextInt(200)));
            canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT), random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    public String getCode() {
        return code;
    }
}
