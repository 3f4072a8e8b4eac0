/*
 * Holds one page of red-envelope rooms read from the reply. total is a separate count from the
 * reply, so it can exceed the size of the list on a single page.
 */
package com.obrovan.test;

import com.alpha.origin.entity.redEnvelope.RedEnvelopeChat;
import java.util.List;

/**
 * Reply of hbgame/hbRoomList: one page of red-envelope rooms.
 */
public class ChatRoomPage {
    private int total;
    private List<RedEnvelopeChat> hbChatRoomInfoRspList;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RedEnvelopeChat> getHbChatRoomInfoRspList() {
        return hbChatRoomInfoRspList;
    }

    public void setHbChatRoomInfoRspList(List<RedEnvelopeChat> hbChatRoomInfoRspList) {
        this.hbChatRoomInfoRspList = hbChatRoomInfoRspList;
    }
}
