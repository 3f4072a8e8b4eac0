package com.obrovan.test;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Asks the banker whether to keep the room for another term. Giving up cancels the banker room;
 * continuing keeps it. Dismissing the dialog without a choice reports continued = false.
 */
public class BankerContinueDialog extends DialogFragment {

    public interface Listener {
        void onCancelBanker();

        void onKeepBanker();

        void onContinueChanged(boolean continued);
    }

    private Listener listener;

    public BankerContinueDialog setContinueContent(String content, String giveUp, String keep) {
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        bundle.putString("giveUp", giveUp);
        bundle.putString("keep", keep);
        setArguments(bundle);
        return this;
    }

    public void setOnContinueListener(Listener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        return new AlertDialog.Builder(requireContext())
                .setMessage(args.getString("content"))
                .setNegativeButton(args.getString("giveUp"), (dialog, which) -> {
                    if (listener != null) listener.onCancelBanker();
                })
                .setPositiveButton(args.getString("keep"), (dialog, which) -> {
                    if (listener != null) {
                        listener.onKeepBanker();
                        listener.onContinueChanged(true);
                    }
                })
                .create();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) listener.onContinueChanged(false);
    }
}
