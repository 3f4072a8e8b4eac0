package com.obrovan.test;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Warns the banker before leaving the room; only the confirm button reports onConfirmQuit.
 */
public class BankerQuitDialog extends DialogFragment {

    public interface Listener {
        void onConfirmQuit();
    }

    private Listener listener;

    public BankerQuitDialog setQuitContent(String content, String cancel, String confirm) {
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        bundle.putString("cancel", cancel);
        bundle.putString("confirm", confirm);
        setArguments(bundle);
        return this;
    }

    public void setOnQuitListener(Listener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        return new AlertDialog.Builder(requireContext())
                .setMessage(args.getString("content"))
                .setNegativeButton(args.getString("cancel"), null)
                .setPositiveButton(args.getString("confirm"), (dialog, which) -> {
                    if (listener != null) listener.onConfirmQuit();
                })
                .create();
    }
}
