package com.alpha.common.ui.activity.personalCenter.charge;

import android.os.Bundle;

import com.alpha.tg0519.R;
import com.obrovan.test.BaseActivity2;
import com.obrovan.test.ChargeFragment;

/** Deposit entry opened from home and chat: shows the deposit page (ChargeFragment) on its own. */
public class ChargeTypeActivity extends BaseActivity2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_type);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.charge_container, new ChargeFragment())
                    .commit();
        }
    }
}
