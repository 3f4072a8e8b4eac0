/*
 * Shows a dialog that sends the user to the system notification settings, reports whether
 * notifications are enabled, and posts chat-message notifications. The dialog's positive button
 * calls openNotificationSettings, which picks a settings intent by API level and then dismisses
 * the dialog. showChatNotification wraps the message bundle in a broadcast PendingIntent aimed at
 * ChatMessageReceiver. On API 26 and later it also registers a high-importance channel, then posts
 * under a random id.
 */
package com.obrovan.test;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.alpha.common.receiver.ChatMessageReceiver;

public class NotificationHelper {
    
    public static void showNotificationPermissionDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(StringRes.notificationPermissionTitle);
        builder.setMessage(StringRes.notificationPermissionMessage);
        // The positive button launches the settings screen and then dismisses; the negative button
        // only dismisses.
        builder.setPositiveButton(StringRes.openSettings, (dialog, which) -> openNotificationSettings(context, dialog, which));
        builder.setNegativeButton(StringRes.cancel, (dialog, which) -> dismissDialog(dialog, which));
        builder.setCancelable(true);
        builder.show();
    }
    
    /**
     * Reflects the app-level switch the user controls; it does not look at individual channels.
     */
    public static boolean areNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
    
    private static void openNotificationSettings(Context context, DialogInterface dialog, int which) {
        try {
            Intent intent = new Intent();
            // API 26 and up use the public settings action and package extra. API 21 to 25 use the
            // same action string with the "app_package" and "app_uid" extras that those releases
            // read.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("app_package", context.getPackageName());
                intent.putExtra("app_uid", context.getApplicationInfo().uid);
            } else {
                // Fallback to app info
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            }
            // NEW_TASK is needed because the context passed in may not be an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the catch, so the dialog closes even when no settings screen could be
        // started.
        dialog.dismiss();
    }
    
    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
    
    public static void showChatNotification(Context context, Bundle messageData) {
        // May be null; both branches then skip posting entirely.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent(context, ChatMessageReceiver.class);
        // Tapping the notification broadcasts this action to ChatMessageReceiver, with messageData
        // as the extras.
        intent.setAction("alpha.chat.intent.MESSAGE_CLICKED");
        intent.putExtras(messageData);
        // A request code taken from the current time gives each call its own PendingIntent.
        // FLAG_UPDATE_CURRENT replaces its extras with the latest messageData.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, (int) System.currentTimeMillis(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        String title = context.getString(StringRes.chatNotificationTitle);
        // The title comes from a string resource; the body text is the app name, not the message
        // content.
        String appName = AppNameProvider.getAppName(context);
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This id must match the one given to the builder below. Creating the channel again on
            // later calls keeps the importance and sound of the existing channel.
            NotificationChannel notificationChannel = new NotificationChannel("privatechatlottery",
                    context.getString(StringRes.chatNotificationTitle), NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400});
            // On API 26 and later, the channel's sound and vibration pattern control playback, and
            // the builder's setSound has no effect there.
            notificationChannel.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + RawResIds.notificationSound),
                    null);
            Notification notification = new NotificationCompat.Builder(context, "privatechatlottery")
                    .setSmallIcon(IconResIds.notificationIcon).setAutoCancel(true)
                    .setContentTitle(title).setWhen(System.currentTimeMillis())
                    .setContentText(appName)
                    .setDefaults(Notification.DEFAULT_VIBRATE).setContentIntent(pendingIntent)
                    .setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + RawResIds.notificationSound))
                    .build();
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
                // The id is a random int from 1 to 100000; Math.random() of 0.25 gives 25001.
                // Successive messages therefore usually post as separate notifications rather than
                // replacing one another.
                notificationManager.notify((int) ((100000.0d * Math.random()) + 1.0d), notification);
            }
            
        } else {
            // Below API 26 there are no channels, so the sound and default vibration come from the
            // builder itself.
            Notification notification = new NotificationCompat.Builder(context).setSmallIcon(IconResIds.notificationIcon)
                    .setAutoCancel(true).setContentTitle(title)
                    .setWhen(System.currentTimeMillis()).setContentText(appName)
                    .setDefaults(Notification.DEFAULT_VIBRATE).setContentIntent(pendingIntent)
                    .setSound(Uri.parse(
                            "android.resource://" + context.getPackageName() + "/" + RawResIds.notificationSound))
                    .build();
            if (notificationManager != null) {
                notificationManager.notify((int) ((100000.0d * Math.random()) + 1.0d), notification);
            }
        }
        
    }
}
