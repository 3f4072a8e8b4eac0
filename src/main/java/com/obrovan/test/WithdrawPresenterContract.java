package com.obrovan.test;

/** Operations of WithdrawPresenter, the presenter of WithdrawActivity. */
public interface WithdrawPresenterContract {
    void withdraw(String accountId, String amount, String password, String method);

    void recharge(double total, String password);

    void checkBalance(String amount, double balance);

    void loadPaymentMethods(String type);
}
