/*
 * Base for confirm dialogs: a subclass stores the message and both button labels through setTexts
 * and implements the two callbacks, each of which runs when its button is tapped.
 */
package com.obrovan.test;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/** A message with a negative and a positive button; the texts are kept in the arguments. */
public abstract class TwoButtonDialog extends DialogFragment {

    /**
     * Replaces the whole arguments bundle, so the texts outlive a recreated fragment. Call it
     * before the fragment's state is saved, because setArguments is refused after that.
     */
    protected void setTexts(String content, String negative, String positive) {
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        bundle.putString("negative", negative);
        bundle.putString("positive", positive);
        setArguments(bundle);
    }

    protected abstract void onNegative();

    protected abstract void onPositive();

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Without setTexts the bundle is empty, so the message and both labels are null.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        return new AlertDialog.Builder(requireContext())
                .setMessage(args.getString("content"))
                .setNegativeButton(args.getString("negative"), (dialog, which) -> onNegative())
                .setPositiveButton(args.getString("positive"), (dialog, which) -> onPositive())
                .create();
    }
}
