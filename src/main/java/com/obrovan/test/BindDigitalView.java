package com.obrovan.test;

/**
 * View of BindDigitalPresenterImpl: the SMS check dialog (onCodeSent, openBindActivity) and the
 * address binding screen (onImageUploaded, onBindSuccess) each take their own calls.
 */
public interface BindDigitalView {
    default void onCodeSent() {
    }

    default void openBindActivity() {
    }

    default void onImageUploaded(String imageUrl) {
    }

    default void onBindSuccess() {
    }
}
