/*
 * An mp4parser container box with the four-character type "trak".
 */
package com.obrovan.test;

import org.mp4parser.support.AbstractContainerBox;

public class TrackCommand extends AbstractContainerBox {
    public TrackCommand() {
        super("trak");
    }
}
