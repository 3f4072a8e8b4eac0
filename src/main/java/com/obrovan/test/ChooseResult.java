/*
 * Pairs a chosen ball, kept as text, with a selected line number; plain getters and setters,
 * defaulting to null and 0.
 */
package com.obrovan.test;

public class ChooseResult {
    private String chooseBall;
    private int selectedLine;

    public String getChooseBall() {
        return chooseBall;
    }

    public void setChooseBall(String chooseBall) {
        this.chooseBall = chooseBall;
    }

    public int getSelectedLine() {
        return selectedLine;
    }

    public void setSelectedLine(int selectedLine) {
        this.selectedLine = selectedLine;
    }
}
