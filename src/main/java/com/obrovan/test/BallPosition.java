/*
 * Holds a ball's row and column as two plain ints with accessors; both are 0 until set.
 */
package com.obrovan.test;

public class BallPosition {
    private int row;
    private int column;

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public int getColumn() {
        return column;
    }

    public void setColumn(int column) {
        this.column = column;
    }
}
