/*
 * Mutable pair of a ball's number and its colour, both held as text; it has no parcel code, unlike
 * most of the betting entities here.
 */
package com.alpha.origin.entity.betting;

public class BallStyle {
    private String ballNum;
    private String color;

    public String getBallNum() {
        return ballNum;
    }

    public void setBallNum(String ballNum) {
        this.ballNum = ballNum;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
