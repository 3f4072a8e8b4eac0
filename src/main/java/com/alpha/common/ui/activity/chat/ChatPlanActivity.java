package com.alpha.common.ui.activity.chat;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alpha.tg0519.R;

/**
 * The chat room's plan menu: the choice goes back to the room as result "type" (1 bet panel,
 * 2 plans, 3 tutorial, 4 charge, 5 withdraw, 6 banker).
 */
public class ChatPlanActivity extends AppCompatActivity {
    private static final int[] TYPES = {1, 3, 4, 5, 6};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] items = {getString(R.string.chat_bet), getString(R.string.chat_tutorial), getString(R.string.chat_charge),
                getString(R.string.chat_withdraw), getString(R.string.chat_banker)};
        new AlertDialog.Builder(this)
                .setTitle(R.string.chat_plan_title)
                .setItems(items, (dialog, which) -> {
                    Intent data = new Intent();
                    data.putExtra("type", TYPES[which]);
                    setResult(RESULT_OK, data);
                    finish();
                })
                .setOnCancelListener(dialog -> finish())
                .show();
    }
}
