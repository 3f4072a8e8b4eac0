package com.obrovan.test;

import android.os.Bundle;

/** Bank-card binding: the bank list, the bank of a card number, and saving the card. */
public interface BindBankCardPresenter {
    void onCreate(Bundle savedInstanceState);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void queryHomepage(String bankNo);

    void loadBankList();

    void fetchAccount(AccountRequest request);
}
