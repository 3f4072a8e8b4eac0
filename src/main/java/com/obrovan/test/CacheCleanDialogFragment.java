/*
 * Asks for confirmation before the cache is emptied. Confirming calls the listener's
 * onClearCacheConfirmed and then dismisses; cancelling only dismisses. The listener is a plain
 * field, so it is lost when the system recreates the fragment and must be set again by the host.
 */
package com.obrovan.test;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Asks before the cache is emptied; confirming tells the listener.
 */
public class CacheCleanDialogFragment extends DialogFragment {

    public interface CacheCleanListener {
        void onClearCacheConfirmed();
    }

    private CacheCleanListener listener;

    public static CacheCleanDialogFragment newInstance() {
        return new CacheCleanDialogFragment();
    }

    /**
     * Must be called after newInstance for the confirm button to have any effect.
     */
    public void setListener(CacheCleanListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(com.alpha.tg0519.R.string.misc_clear_cache_confirm)
                .setPositiveButton(StringRes.confirm, (dialog, which) -> {
                    // With no listener set, confirming only closes the dialog.
                    if (listener != null) {
                        listener.onClearCacheConfirmed();
                    }
                    // dismissAllowingStateLoss avoids an exception if the click arrives after the
                    // host has saved its state.
                    dismissAllowingStateLoss();
                })
                .setNegativeButton(StringRes.cancel, (dialog, which) -> dismissAllowingStateLoss())
                .create();
    }
}
