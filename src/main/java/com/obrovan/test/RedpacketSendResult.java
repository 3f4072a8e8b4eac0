package com.obrovan.test;

/** Reply data of /api/v2/hbgame/sendRedpacket (ApiService2); no screen reads or fills its fields yet. */
public class RedpacketSendResult {
}
