package com.obrovan.test;

/** Bank-card binding: the bank list, the bank of a card number, and saving the card. */
public interface BindBankCardPresenter extends BasePresenter {
    void queryHomepage(String bankNo);

    void loadBankList();

    void fetchAccount(AccountRequest request);
}
