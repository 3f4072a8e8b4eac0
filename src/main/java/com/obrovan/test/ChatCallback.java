package com.obrovan.test;

/**
 * Answers of the room join and password dialogs (see ChatNavigator). Screens override the pair of
 * names they use: onConfirm/onCancel or onConfirmed/onCancelled.
 */
public final class ChatCallback {

    private ChatCallback() {
    }

    public interface ChatCallbackListener {
        default void onConfirm() {
        }

        default void onCancel() {
        }

        default void onConfirmed() {
        }

        default void onCancelled() {
        }
    }

    static void confirm(ChatCallbackListener listener) {
        if (listener != null) {
            listener.onConfirm();
            listener.onConfirmed();
        }
    }

    static void cancel(ChatCallbackListener listener) {
        if (listener != null) {
            listener.onCancel();
            listener.onCancelled();
        }
    }
}
