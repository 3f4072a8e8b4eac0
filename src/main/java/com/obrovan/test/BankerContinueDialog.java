package com.obrovan.test;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

/**
 * Asks the banker whether to keep the room for another term. Giving up cancels the banker room;
 * continuing keeps it. Dismissing the dialog without a choice reports continued = false.
 */
public class BankerContinueDialog extends TwoButtonDialog {

    public interface Listener {
        void onCancelBanker();

        void onKeepBanker();

        void onContinueChanged(boolean continued);
    }

    private Listener listener;

    public BankerContinueDialog setContinueContent(String content, String giveUp, String keep) {
        setTexts(content, giveUp, keep);
        return this;
    }

    public void setOnContinueListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void onNegative() {
        if (listener != null) listener.onCancelBanker();
    }

    @Override
    protected void onPositive() {
        if (listener != null) {
            listener.onKeepBanker();
            listener.onContinueChanged(true);
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) listener.onContinueChanged(false);
    }
}
