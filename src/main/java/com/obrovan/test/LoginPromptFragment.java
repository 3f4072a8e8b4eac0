/*
 * Shows a two-button alert dialog whose positive and negative buttons forward to a Listener set
 * from outside. The listener is a plain field, so after the fragment is recreated it stays null
 * until setListener is called again, and taps then only dismiss the dialog.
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
 * Asks a visitor to log in or register; the listener decides what each choice opens.
 */
public class LoginPromptFragment extends DialogFragment {
    public interface Listener {
        void onLogin();

        void onRegister();
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.chat_login_prompt)
                .setPositiveButton(R.string.chat_login, (d, w) -> {
                    // The null check lets the dialog work with no listener set.
                    if (listener != null) listener.onLogin();
                })
                .setNegativeButton(R.string.chat_register, (d, w) -> {
                    if (listener != null) listener.onRegister();
                })
                .create();
    }
}
