package com.alpha.origin.entity.chess;

/** Reply data of /party/v2/game/queryPlayForm, /party/v2/game/queryPlayIndex (ApiService2); no screen reads or fills its fields yet. */
public class ChessPlayItem {
}
