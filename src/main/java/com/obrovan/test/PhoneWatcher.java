/*
 * Recolours the send-code button while the phone number is typed, then passes the edit to the
 * dialog's shared watcher so the submit button is re-checked too. Overseas devices accept any
 * non-empty number, and other devices need exactly 11 characters.
 */
package com.obrovan.test;

import android.text.Editable;
import android.text.TextUtils;

class PhoneWatcher extends VerifyCodeDialog.ButtonStateWatcher {
    private final VerifyCodeDialog dialog;

    PhoneWatcher(VerifyCodeDialog dialog) {
        // ButtonStateWatcher is a non-static inner class, so its constructor needs an enclosing
        // VerifyCodeDialog, supplied here with the qualified super call.
        dialog.super();
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the background changes here; whether the button is enabled is set by onCodeSent and
        // the countdown.
        if (DeviceUtils2.isOverseas(dialog.requireContext())) {
            if (!TextUtils.isEmpty(s))
                dialog.binding.sendCodeButton.setBackgroundResource(DrawableRes.bg_send_code_enabled);
            else
                dialog.binding.sendCodeButton.setBackgroundResource(DrawableRes.bg_send_code_disabled);
        } else {
            // For example, a 10-character number gets the disabled background, and adding one more
            // digit switches it to enabled.
            if (!TextUtils.isEmpty(s) && s.toString().length() == 11)
                dialog.binding.sendCodeButton.setBackgroundResource(DrawableRes.bg_send_code_enabled);
            else
                dialog.binding.sendCodeButton.setBackgroundResource(DrawableRes.bg_send_code_disabled);
        }
        // Runs refreshButton, so edits to the phone field also update the submit button.
        super.afterTextChanged(s);
    }
}
