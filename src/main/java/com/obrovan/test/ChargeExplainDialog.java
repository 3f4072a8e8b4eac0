package com.obrovan.test;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Explains why an offline deposit must be paid with the server's adjusted amount: the content text
 * with the amount and unit filled in (or appended when the text has no placeholder).
 */
public class ChargeExplainDialog extends DialogFragment {

    public static ChargeExplainDialog newInstance(String title, String content, String amount, String unit, boolean cancelable) {
        ChargeExplainDialog dialog = new ChargeExplainDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("content", content);
        args.putString("amount", amount);
        args.putString("unit", unit);
        args.putBoolean("cancelable", cancelable);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        String content = args.getString("content", "");
        String money = args.getString("amount", "") + " " + args.getString("unit", "");
        String message = content.contains("%s") ? String.format(content, money) : content + money;
        setCancelable(args.getBoolean("cancelable"));
        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getString("title"))
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (d, which) -> d.dismiss())
                .create();
    }
}
