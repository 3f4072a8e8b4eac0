package com.obrovan.test;

/** Adds a withdrawal account with its picture. */
public interface WithdrawAddAccountPresenter {
    void uploadImage(String path);

    void addAccount(WithdrawAccount account, String bankName);

    void onDestroy();
}
