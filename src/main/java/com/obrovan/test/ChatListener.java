package com.obrovan.test;

/**
 * Outcome of ChatNavigator's room entry checks. The screens name the same outcomes differently, so
 * each outcome has one name per screen; a screen overrides its own names and ChatNavigator calls
 * all names of an outcome (see the static helpers).
 */
public interface ChatListener {
    // the server has to check the room first
    default void onRequestRoomSetting() {
    }

    default void onJoinRequested() {
    }

    default void onJoinRoom() {
    }

    default void onJoinRequired() {
    }

    // the room may be entered as it is
    default void onAllowed() {
    }

    default void onRoomOpened() {
    }

    default void onEnterRoom() {
    }

    default void onEnter() {
    }

    // the room password was accepted
    default void onVerified() {
    }

    default void onAccessGranted() {
    }

    default void onRoomVerified() {
    }

    default void onPasswordVerified() {
    }

    // the user gave up
    default void onDismiss() {
    }

    default void onCancelled() {
    }

    default void onCancel() {
    }

    // the user may not enter
    default void onDenied() {
    }

    default void onNoAction() {
    }

    default void onClose() {
    }

    default void onRejected() {
    }

    // outcomes no check produces here; kept for the screens that implement them
    default void onConfirmed() {
    }

    default void onPaid() {
    }

    default void onRoomJoined() {
    }

    default void onRoomEntered() {
    }

    default void onRoomPaid() {
    }

    default void onRoomUnlocked() {
    }

    default void onApproved() {
    }

    static void checkRequired(ChatListener l) {
        l.onRequestRoomSetting();
        l.onJoinRequested();
        l.onJoinRoom();
        l.onJoinRequired();
    }

    static void allowed(ChatListener l) {
        l.onAllowed();
        l.onRoomOpened();
        l.onEnterRoom();
        l.onEnter();
    }

    static void verified(ChatListener l) {
        l.onVerified();
        l.onAccessGranted();
        l.onRoomVerified();
        l.onPasswordVerified();
    }

    static void cancelled(ChatListener l) {
        l.onDismiss();
        l.onCancelled();
        l.onCancel();
    }

    static void denied(ChatListener l) {
        l.onDenied();
        l.onNoAction();
        l.onClose();
        l.onRejected();
    }
}
