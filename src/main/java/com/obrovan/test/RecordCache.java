package com.obrovan.test;

import com.alpha.origin.entity.game.GameRecord;

/**
 * A RecordListener that keeps each page's games by position.
 */
public interface RecordCache extends RecordListener {
    void cacheRecord(int position, GameRecord record);

    @Override
    default void onRecordChanged(int position, GameRecord record) {
        cacheRecord(position, record);
    }
}
