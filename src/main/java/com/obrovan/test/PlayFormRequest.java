package com.obrovan.test;

/** Request body of /party/v2/game/queryPlayForm, /party/v2/game/queryPlayIndex (ApiService2); no screen reads or fills its fields yet. */
public class PlayFormRequest {
}
