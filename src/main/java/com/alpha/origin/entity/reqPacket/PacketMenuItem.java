package com.alpha.origin.entity.reqPacket;

/**
 * An entry of the red packet menu: its icon (a drawable id), its label and whether it is disabled.
 */
public class PacketMenuItem {
    private int id;
    private String label;
    private boolean disable;

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public boolean isDisable() {
        return disable;
    }
}
