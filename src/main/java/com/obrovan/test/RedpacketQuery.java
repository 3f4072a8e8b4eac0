package com.obrovan.test;

/** Request body of /api/v2/user/receiveRedpacket, /api/v2/user/redpacketList, /api/v2/user/redpacketStatus (ApiService2); no screen reads or fills its fields yet. */
public class RedpacketQuery {
}
