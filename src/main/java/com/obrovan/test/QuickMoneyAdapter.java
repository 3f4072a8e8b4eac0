package com.obrovan.test;

/** Quick amounts of a deposit channel ("50,100,200" split); the selected one matches the amount field. */
public class QuickMoneyAdapter extends ChoiceListAdapter<String> {
    @Override
    protected CharSequence textOf(String item) {
        return item;
    }
}
