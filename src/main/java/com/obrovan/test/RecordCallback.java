package com.obrovan.test;

import com.alpha.origin.entity.game.GameRecord;

/**
 * A RecordListener whose hosts name the call onRecordUpdated.
 */
public interface RecordCallback extends RecordListener {
    void onRecordUpdated(int page, GameRecord record);

    @Override
    default void onRecordChanged(int position, GameRecord record) {
        onRecordUpdated(position, record);
    }
}
