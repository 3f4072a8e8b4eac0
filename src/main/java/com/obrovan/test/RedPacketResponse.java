/*
 * The reply listing a user's unclaimed red packets, with a type and a text describing the
 * conditions. It has no setters or constructor, so the fields stay null unless something fills
 * them by reflection, as a JSON reader does.
 */
package com.obrovan.test;

import java.util.List;

/** The red packets a user has not claimed yet. */
public class RedPacketResponse {
    private String type;
    private List<com.alpha.origin.entity.chat.ChatRedPacket> unclaimedRedpacketRsp;
    private String conditionDesc;

    public String getType() {
        return type;
    }

    /**
     * This is null when the reply carries no list, so callers have to check for it before reading
     * it.
     */
    public List<com.alpha.origin.entity.chat.ChatRedPacket> getUnclaimedRedpacketRsp() {
        return unclaimedRedpacketRsp;
    }

    public String getConditionDesc() {
        return conditionDesc;
    }
}
