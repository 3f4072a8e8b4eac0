package com.obrovan.test;

public class TrackCommand extends Box {
    /**
     * A Box with the type tag "trak" and no fields of its own.
     */
    public TrackCommand() {
        super("trak");
    }
}
