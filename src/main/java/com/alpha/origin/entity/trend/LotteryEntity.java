/*
 * Mutable cell that pairs a text and a zodiac label with three int resource ids, for colour,
 * background and zodiac image. Every field has a getter and setter.
 */
package com.alpha.origin.entity.trend;

public class LotteryEntity {
    private String text;
    private String zodiac;
    /**
     * The three resource ids read 0 until set. The caller decides whether a zero id means the
     * resource should be skipped.
     */
    private int textColorResId;
    private int textBgResId;
    private int zodiacResId;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getZodiac() {
        return zodiac;
    }

    public void setZodiac(String zodiac) {
        this.zodiac = zodiac;
    }

    public int getTextColorResId() {
        return textColorResId;
    }

    public void setTextColorResId(int textColorResId) {
        this.textColorResId = textColorResId;
    }

    public int getTextBgResId() {
        return textBgResId;
    }

    public void setTextBgResId(int textBgResId) {
        this.textBgResId = textBgResId;
    }

    public int getZodiacResId() {
        return zodiacResId;
    }

    public void setZodiacResId(int zodiacResId) {
        this.zodiacResId = zodiacResId;
    }
}
