/*
 * Shows the borrow or repay records in one container, replacing the fragment each time a tab is
 * tapped and marking only the tapped tab as selected. The intent extra "type" chooses the first
 * list; any value other than "return_record", including none, opens the borrow list.
 */
package com.obrovan.test;

import android.os.Bundle;

import com.alpha.tg0519.R;

/** Hosts the borrow and repay record lists (BorrowRecordFragment), one at a time, switched by two tabs. */
public class BorrowRecordActivity extends BaseActivity2 {
    private ActivityBorrowRecordBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBorrowRecordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(v -> finish());
        binding.borrowTabButton.setOnClickListener(v -> show("borrow_record"));
        binding.returnTabButton.setOnClickListener(v -> show("return_record"));
        // After recreation, the fragment manager restores the fragment that was showing, so a new
        // one is added only on the first creation.
        if (savedInstanceState == null) {
            String type = getIntent().getStringExtra("type");
            // For example, type "return_record" opens repay records, while a missing or unknown
            // type falls back to "borrow_record".
            show("return_record".equals(type) ? "return_record" : "borrow_record");
        }
    }

    private void show(String type) {
        binding.borrowTabButton.setSelected("borrow_record".equals(type));
        binding.returnTabButton.setSelected("return_record".equals(type));
        // A new fragment is created on every tap, even for the tab already showing; the tab's type
        // string is passed in its arguments.
        BorrowRecordFragment fragment = new BorrowRecordFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        // replace removes whatever fragment is in record_container, so only one list is present at
        // a time.
        getSupportFragmentManager().beginTransaction().replace(R.id.record_container, fragment).commit();
    }
}
