package com.obrovan.test;

/** Whether the user may enter the room. */
public class RoomResult {
    private boolean result;

    public boolean isResult() {
        return result;
    }
}
