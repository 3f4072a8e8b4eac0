package com.obrovan.test;

/** Request body of /api/v2/hbgame/hbCurrentGameInfo (ApiService2); no screen reads or fills its fields yet. */
public class HbGameInfoRequest {
}
