package com.obrovan.test;

/**
 * Warns the banker before leaving the room; only the confirm button reports onConfirmQuit.
 */
public class BankerQuitDialog extends TwoButtonDialog {

    public interface Listener {
        void onConfirmQuit();
    }

    private Listener listener;

    public BankerQuitDialog setQuitContent(String content, String cancel, String confirm) {
        setTexts(content, cancel, confirm);
        return this;
    }

    public void setOnQuitListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void onNegative() {
    }

    @Override
    protected void onPositive() {
        if (listener != null) listener.onConfirmQuit();
    }
}
