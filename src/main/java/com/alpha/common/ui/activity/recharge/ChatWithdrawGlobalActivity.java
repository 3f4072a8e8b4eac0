package com.alpha.common.ui.activity.recharge;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alpha.common.ui.activity.personalCenter.takeCash.WithdrawTypeActivity;

/**
 * Withdrawing from the chat room in global builds: hands over to the withdraw type screen.
 */
public class ChatWithdrawGlobalActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, WithdrawTypeActivity.class);
        if (getIntent() != null && getIntent().getExtras() != null) intent.putExtras(getIntent().getExtras());
        startActivity(intent);
        finish();
    }
}
