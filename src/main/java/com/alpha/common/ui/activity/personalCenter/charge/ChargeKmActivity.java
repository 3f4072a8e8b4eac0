/*
 * Lists the charge accounts passed in the "data" extra and forwards the tapped one to
 * ChargeActivity, together with the title and both currency extras. Names and accounts are built
 * in the same order, so a list position is also an index into accounts.
 */
package com.alpha.common.ui.activity.personalCenter.charge;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alpha.origin.entity.charge.ChargeAccount;
import com.alpha.tg0519.R;
import com.obrovan.test.BaseActivity2;

import java.util.ArrayList;
import java.util.List;

/**
 * Quick-code pay ("kmzf"): lists the accounts of the pay type; the one tapped opens ChargeActivity
 * with the same currency extras.
 */
public class ChargeKmActivity extends BaseActivity2 {
    private final List<ChargeAccount> accounts = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_km);
        TextView titleText = findViewById(R.id.title_text);
        ListView listView = findViewById(R.id.list_view);
        findViewById(R.id.back_button).setOnClickListener(v -> finish());
        titleText.setText(getIntent().getStringExtra("title"));
        ArrayList<ChargeAccount> data = getIntent().getParcelableArrayListExtra("data");
        // With no extra the list just stays empty.
        if (data != null) {
            accounts.addAll(data);
        }
        List<String> names = new ArrayList<>();
        for (ChargeAccount account : accounts) {
            // Uses the channel name when present, otherwise the bank name.
            names.add(account.getChannelName() != null ? account.getChannelName() : account.getBankName());
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Bundle bundle = new Bundle();
            // The currency and title extras are copied from this intent so ChargeActivity gets the
            // same ones.
            bundle.putString("Currency_key", getIntent().getStringExtra("Currency_key"));
            bundle.putString("Currency_symbol_key", getIntent().getStringExtra("Currency_symbol_key"));
            bundle.putString("title", getIntent().getStringExtra("title"));
            bundle.putParcelable("data", accounts.get(position));
            startActivityWithBundle(ChargeActivity.class, bundle);
        });
    }
}
