package com.obrovan.test;

/**
 * Third credit conversion tab: the settled game bets the transfers paid for.
 */
public class CreditConversionThirdFragment extends SettledRecordFragment {

    public static CreditConversionThirdFragment newInstance() {
        CreditConversionThirdFragment fragment = new CreditConversionThirdFragment();
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putBoolean("type", true);
        fragment.setArguments(bundle);
        return fragment;
    }
}
