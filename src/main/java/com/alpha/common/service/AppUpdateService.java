/*
 * Downloads an app update APK from a started service and shows progress in a notification. Callers
 * use the static start method, which packs the URL and name into an intent. onStart checks the
 * action, then startDownload builds notification 0 with a custom progress layout before handing
 * the URL to the shared UpdateDownloader. The download listener reuses the notification, manager
 * and pending intent fields set by showNotification. On success it posts an ApkDownloadedEvent
 * with the saved path; on failure it swaps notification 0 for a separate failure notice.
 */
package com.alpha.common.service;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.obrovan.test.ApkDownloadedEvent;
import com.obrovan.test.DownloadListener2;
import com.obrovan.test.DownloadTask;
import com.obrovan.test.DrawableRes2;
import org.greenrobot.eventbus.EventBus;
import com.obrovan.test.LayoutResIds;
import com.obrovan.test.StringIds;
import com.obrovan.test.ToastUtils;
import com.obrovan.test.UpdateDownloader;
import com.obrovan.test.ViewIds;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/** 用于应用更新的服务，只提供下载更新，不处理安装 */
public class AppUpdateService extends Service {

  private NotificationChannel channel;
  /**
   * The single progress notification, built in showNotification and updated in place by onProgress
   * under id 0.
   */
  private Notification notification;
  private NotificationManager notificationManager;
  private PendingIntent pendingIntent;

  @Nullable
  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  /** 获取 APK 下载路径 */
  private String getApkPath(Context context) {
    // On Android Q and later, the app-specific Downloads folder is preferred, falling back to a
    // folder under shared external storage when it is unavailable. Older versions always use that
    // shared folder. The file is named from the app name string plus .apk, so every update
    // resolves to the same path.
    String downPath = "";
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      File externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
      if (externalFilesDir != null) {
        downPath = externalFilesDir.getPath() + File.separator + context.getString(StringIds.appName) + ".apk";
      } else {
        downPath = Environment.getExternalStorageDirectory() + File.separator + "ufunlottery" + File.separator + context.getString(StringIds.appName) + ".apk";
      }
    } else {
      downPath = Environment.getExternalStorageDirectory() + File.separator + "ufunlottery" + File.separator + context.getString(StringIds.appName) + ".apk";
    }
    return downPath;
  }

  @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
  private void showNotification() {
    // Every exception is caught and printed here, so startDownload still goes on to the download
    // even when the notification cannot be shown.
    try {
      if (notificationManager == null) {
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
      }
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        channel = new NotificationChannel("lottery", getString(StringIds.updateTitle), NotificationManager.IMPORTANCE_DEFAULT);
        channel.setSound(null, null);
      }
      // The channel id passed here must match the one registered below, or Android O and later
      // will not show the notification.
      notification = new NotificationCompat.Builder(this, "lottery")
          .setWhen(System.currentTimeMillis())
          .setSmallIcon(DrawableRes2.updateSmallIcon).
              setDefaults(8).build();

      Intent intent = new Intent(this, RemoteViews.class);
      pendingIntent  = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
      notification.contentIntent = pendingIntent;
      // The custom layout starts at 0 of 100 with a 0% label; onProgress later replaces the
      // maximum with the downloader's total.
      notification.contentView = new RemoteViews(getApplication().getPackageName(), LayoutResIds.updateNotification);
      notification.contentView.setProgressBar(ViewIds.updateProgress, 100, 0, false);
      notification.contentView.setTextViewText(ViewIds.updatePercent, "0%");
      notification.contentView.setTextViewText(ViewIds.updateTitle, getString(StringIds.downloading) + getString(StringIds.updateTitle));
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        if (notificationManager != null) {
          notificationManager.createNotificationChannel(channel);
        }
      }
      if (notificationManager != null) {
        notificationManager.notify(0, notification);
      }

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void startDownload(String apkName, String apkUrl) {
    showNotification();
    downloadApk(apkName, apkUrl);
  }

  /** 下载apk. */
  private void downloadApk(final String apkName, final String apkUrl) {
    // The path is resolved once and captured by the listener, so onSuccess reports the same path
    // the file was written to.
    final String apkPath = getApkPath(this);
    // Forces a fresh download instead of reusing an earlier file, and lets the downloader retry
    // automatically five times.
    UpdateDownloader.getInstance().create(apkUrl).setForceReDownload(true).
        setPath(apkPath).setAutoRetryTimes(5).
        setListener(new DownloadListener2() {
      @Override
      protected void onProgress(DownloadTask task, int size, int total) {
        // For example, size 512 and total 2048 give 25.0, shown as 25% because the pattern 0 keeps
        // no decimals.
        float percent = (float) size / total * 100;
        DecimalFormatSymbols sym = DecimalFormatSymbols.getInstance(Locale.SIMPLIFIED_CHINESE);
        sym.setDecimalSeparator('.');
        DecimalFormat decimalFormat=new DecimalFormat("0", sym);

        if (notification != null) {
          // The bar maximum becomes the real total and its position the amount received so far,
          // overriding the 0 of 100 set at creation.
          notification.contentView.setProgressBar(ViewIds.updateProgress, total, size, false);
          notification.contentView.setTextViewText(ViewIds.updatePercent, decimalFormat.format(percent) + "%");
          notification.contentIntent = pendingIntent;
          if (notificationManager != null) {
            notificationManager.notify(0, notification);
          }
        }
      }

      @Override
      protected void onPause(DownloadTask task, int size, int total) {
      }

      @Override
      protected void onResume(DownloadTask task, int size, int total) {
      }

      @Override
      protected void onStop(DownloadTask task) {
      }

      @Override
      protected void onSuccess(DownloadTask task) {
        ApkDownloadedEvent event = new ApkDownloadedEvent();
        event.setApkPath(apkPath);
        // Posting on the default EventBus hands the finished APK path to whichever subscriber
        // installs it, since this service never installs.
        EventBus.getDefault().post( event);
        if (notificationManager != null) {
          notificationManager.cancel(0);
        }
      }

      @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
      @Override
      protected void onError(DownloadTask task, Throwable e) {
        Notification notification = new NotificationCompat.Builder(AppUpdateService.this, "lottery").
            //设置标题
                setContentTitle(getString(StringIds.updateTitle)).
            //设置显示的内容
                        setContentText(getString(StringIds.downloadFailed)).
            //设置图标
                        setSmallIcon(DrawableRes2.updateErrorIcon).build();
        if (notificationManager != null) {
          // Cancelling id 0 removes the progress notification, and the failure notice goes under
          // id 1, separate from the progress slot.
          notificationManager.cancel(0);
          notificationManager.notify(1, notification);
        }
      }
    }).start();
  }

  /** 更新 */
  public static void start(Context context, String apkName, String apkUrl) {
    // Every intent action and extra key is prefixed with the app name string, and onStart rebuilds
    // the same keys to read them back, so both sides must stay in step.
    ToastUtils.show(StringIds.downloadStarted, context);
    Intent intent = new Intent(context, AppUpdateService.class);
    intent.setAction(context.getString(StringIds.appName) + ".service.action.getUpdate");
    intent.putExtra(context.getString(StringIds.appName) + ".service.extra.file.name", apkName);
    intent.putExtra(context.getString(StringIds.appName) + ".service.extra.url", apkUrl);
    context.startService(intent);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Stopping the service pauses every download held by the shared downloader, not only this
    // update.
    UpdateDownloader.getInstance().pauseAll();
  }

  /**
   * A null intent, or an intent with any other action, is ignored.
   */
  @Override public void onStart(Intent intent, int startId) {
    super.onStart(intent, startId);
    if (intent != null && (getString(StringIds.appName) + ".service.action.getUpdate").equals(intent.getAction())) {
      String apkName = intent.getStringExtra(getString(StringIds.appName) + ".service.extra.file.name");
      String apkUrl = intent.getStringExtra(getString(StringIds.appName) + ".service.extra.url");
      startDownload(apkName, apkUrl);
    }
  }
}
