/*
 * Builds one clickable text line per winning record for CallMarqueeView, filling a format string
 * with the user name, the prize and the lottery name. Taps go to an optional Listener.
 */
package com.alpha.common.ui.activity.chat;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alpha.common.widget.CallMarqueeView;
import com.alpha.tg0519.R;
import com.obrovan.test.WinningRecord;

/**
 * Makes the winners marquee lines: "who won how much on which lottery".
 */
public class WinningMarqueeFactory extends CallMarqueeView.MarqueeFactory<WinningRecord> {

    /** Hears taps on a winners line. */
    public interface Listener {
        /**
         * The default body lets an implementer skip the method; a tap then does nothing.
         */
        default void onWinningClick(WinningRecord record) {
        }
    }

    private Listener listener;

    public WinningMarqueeFactory(Context context) {
        super(context);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected View createView(WinningRecord item) {
        TextView view = new TextView(context);
        view.setTextColor(ContextCompat.getColor(context, R.color.chat_text));
        view.setText(context.getString(R.string.chat_win_format, item.getUserName(),
                String.valueOf(item.getPrize()), item.getLotteryName()));
        view.setOnClickListener(v -> {
            // The listener may be unset or changed later, so it is read at tap time.
            if (listener != null) listener.onWinningClick(item);
        });
        return view;
    }
}
