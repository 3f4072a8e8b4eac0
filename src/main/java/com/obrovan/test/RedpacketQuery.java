package com.obrovan.test;

/** Request body of /api/v2/user/receiveRedpacket, /api/v2/user/redpacketList, /api/v2/user/redpacketStatus (ApiService2): the packet asked about. */
public class RedpacketQuery {
    private String redpacketId;

    public void setRedpacketId(String redpacketId) {
        this.redpacketId = redpacketId;
    }
}
