/*
 * Routes taps on chat message notifications into the private chat screen. When the broadcast
 * carries the message-clicked action, its extras are copied onto an intent for
 * PrivateChatActivity. If the app is already running, that screen opens alone. Otherwise a main
 * screen and the chat screen are launched together, so the chat sits on top of a fresh main
 * screen.
 */
package com.alpha.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alpha.common.ui.activity.chat.PrivateChatActivity;
import com.obrovan.test.AppStatus;
import com.obrovan.test.DefaultCurrencyRes;
import com.obrovan.test.DeviceUtils2;

public class ChatMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && "alpha.chat.intent.MESSAGE_CLICKED".equals(intent.getAction())) {
            Intent chatIntent = new Intent();
            chatIntent.setClass(context, PrivateChatActivity.class);
            if (null != intent.getExtras()) {
                chatIntent.putExtras(intent.getExtras());
            }
            if (AppStatus.isRunning()) {
                // A receiver's context is not an activity, so starting an activity from it needs a
                // new task.
                chatIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(chatIntent);
            } else {
                Intent mainIntent = new Intent();
                // Tablets always get the .vx main action; on phones the alt-entry check picks .vg
                // over .v2.
                if (DeviceUtils2.isAltEntry(context)) {
                    if (DeviceUtils2.isTablet(context)) {
                        mainIntent.setAction(context.getString(DefaultCurrencyRes.actionPrefix) + ".intent.action.main.vx");
                    } else {
                        mainIntent.setAction(context.getString(DefaultCurrencyRes.actionPrefix) + ".intent.action.main.vg");
                    }
                } else {
                    if (DeviceUtils2.isTablet(context)) {
                        mainIntent.setAction(context.getString(DefaultCurrencyRes.actionPrefix) + ".intent.action.main.vx");
                    } else {
                        mainIntent.setAction(context.getString(DefaultCurrencyRes.actionPrefix) + ".intent.action.main.v2");
                    }
                }
                mainIntent.addCategory(Intent.CATEGORY_DEFAULT);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // Order matters here: the main screen is the back-stack root and the chat opens
                // above it, so pressing back leaves the chat for main.
                Intent[] intents = new Intent[]{mainIntent, chatIntent};
                context.startActivities(intents);
            }
        }
    }
}
