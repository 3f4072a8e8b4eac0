package com.obrovan.test;

/** View of the add-withdrawal-account screen. */
public interface WithdrawAddAccountView {
    void onImageUploaded(String imageUrl);

    void onAccountAdded();
}
