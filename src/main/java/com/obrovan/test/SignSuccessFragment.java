/*
 * Builds its AlertDialog in onCreateDialog, so DialogFragment recreates it after a configuration
 * change. The confirm button has a null listener, so a tap only dismisses the dialog.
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
 * Tells the user the daily sign-in worked.
 */
public class SignSuccessFragment extends DialogFragment {

    public static SignSuccessFragment newInstance() {
        return new SignSuccessFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.chat_signed_in)
                .setPositiveButton(R.string.confirm, null)
                .create();
    }
}
