package com.obrovan.test;

/** View of the e-wallet binding screen. */
public interface BindPaymentView {
    void onImageUploaded(String imageUrl);

    /** The upload failed: the picture must be chosen again. */
    void onImageCleared();

    void onBindSuccess();
}
