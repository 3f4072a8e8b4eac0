package com.obrovan.test;

/** Request body of /api/v2/hbgame/hbStatus, /api/v2/hbgame/receiveRedpacket, /api/v2/hbgame/userHbGetInfo (ApiService2); no screen reads or fills its fields yet. */
public class HbRequest {
}
