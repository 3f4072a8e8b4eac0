package com.obrovan.test;

import android.view.View;

import com.alpha.tg0519.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Credit transfers: from and to account by name, amount, time and status ("0" pending, "1" done, "2" failed). */
public class CreditConversionRecordAdapter extends RecordListAdapter<TransferRecord> {
    /** Platform names by code, as the accounts list names them (CreditConversionRecordPresenterImpl fills it). */
    static final Map<String, String> NAMES = Collections.synchronizedMap(new HashMap<>());

    /** The wallet ("0") by the app's word, a platform by its name, a code not yet named as received. */
    private static String name(View view, String code) {
        return "0".equals(code) ? view.getContext().getString(R.string.game_wallet) : NAMES.getOrDefault(code, code);
    }

    @Override
    protected void bindRow(RecordRowHolder holder, TransferRecord item) {
        holder.bind(name(holder.itemView, item.getPlatformCode()) + " → " + name(holder.itemView, item.getToPlatformCode()),
                item.getChangeAmount(), item.getCreateTime(),
                statusWord(holder.itemView, R.array.transfer_status, item.getStatus()), getIndexCallback());
    }
}
