/*
 * Shows a titled list dialog of five chat actions and, on a tap, hands the action code for the
 * tapped row to the listener set through setListener.
 */
package com.obrovan.test;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alpha.tg0519.R;

/**
 * The chat room's how-to: each entry starts one action in the room (codes as in
 * ChatRoomActivity.onTutorialAction: 1 bet panel, 2 plans, 4 charge, 5 withdraw, 6 banker).
 */
public class TutorialFragment extends DialogFragment {
    public interface Listener {
        void onTutorialAction(int actionType);
    }

    /**
     * Codes are in the same order as the labels built in onCreateDialog, and the tapped row's
     * index reads this array, so both must keep the same length and order; for example, row 2, the
     * charge label, sends 4.
     */
    private static final int[] ACTIONS = {1, 2, 4, 5, 6};
    private Listener listener;

    public static TutorialFragment newInstance() {
        return new TutorialFragment();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        String[] items = {getString(R.string.chat_bet), getString(R.string.chat_plan), getString(R.string.chat_charge),
                getString(R.string.chat_withdraw), getString(R.string.chat_banker)};
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.chat_tutorial_items_title)
                .setItems(items, (dialog, which) -> {
                    // With no listener set, a tap only closes the dialog. The listener is a plain
                    // field, so it is lost when the fragment is recreated.
                    if (listener != null) listener.onTutorialAction(ACTIONS[which]);
                })
                .create();
    }
}
