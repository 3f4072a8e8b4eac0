package com.obrovan.test;

import android.os.Bundle;

/** Operations of RechargePresenter (deposit records). */
public interface RechargeContract {
    void onCreate(Bundle state);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void queryRecharge(int page, int pageSize, boolean isRefresh, RechargeQueryBody body);
}
