/*
 * Stores the given flag in the arguments bundle under "type", so the value survives when the
 * framework recreates the fragment.
 */
package com.obrovan.test;

import android.os.Bundle;

/**
 * The settled game bets: OpenRecordFragment with "type" true.
 */
public class SettledRecordFragment extends OpenRecordFragment {

    public static SettledRecordFragment newInstance(boolean settled) {
        SettledRecordFragment fragment = new SettledRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("type", settled);
        fragment.setArguments(bundle);
        return fragment;
    }
}
