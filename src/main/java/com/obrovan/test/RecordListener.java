package com.obrovan.test;

import com.alpha.origin.entity.game.GameRecord;

/**
 * Told the games a page has loaded, with the page's position.
 */
public interface RecordListener {
    void onRecordChanged(int position, GameRecord record);
}
