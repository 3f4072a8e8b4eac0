/*
 * Handles one subscription to a stream of ResponseWrapper results and turns each outcome into UI.
 * A loading dialog is shown on subscribe and closed by the first error or disposal, or, unless
 * quiet, by the first result or completion. Results are dispatched by response code to onData, a
 * message, a session reset with a login dialog, or a redirect or ad-detail screen. onError counts
 * rapid failures in static fields shared by every instance. When the device is online it moves
 * CURRENT_SERVER to the next entry of SERVER_LIST and rebases ApiClient; when offline it shows one
 * settings dialog. Subclasses supply onData, onRequestFinished, onSubscribed and showMessage.
 */
package com.obrovan.test;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alpha.origin.entity.homepage.AdDetailItem;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;
import io.reactivex.rxjava3.internal.util.EndConsumerHelper;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

/**
 * The disposable reference is set only once, so an instance serves a single subscription; a second
 * subscription handed to it is disposed instead.
 */
public abstract class BaseRequestObserver<T> implements Observer<ResponseWrapper<T>>, Disposable {

    /**
     * Time of the most recent onError across all observers; the next error counts as rapid if it
     * comes within 2000 ms of it.
     */
    private static long lastErrorTime;
    /**
     * Rapid errors counted across all observers; any onNext clears it, and so does each server
     * switch.
     */
    private static long rapidErrorCount;
    /**
     * Number of server switches since resetServerIndex; failover stops once it reaches the number
     * of configured servers.
     */
    private static int serverIndex;

    /**
     * Holds the upstream subscription: set once in onSubscribe, swapped to the DISPOSED marker by
     * dispose, which isDisposed compares against.
     */
    private final AtomicReference<Disposable> disposable = new AtomicReference<>();
    private final Context context;
    /**
     * Each constructor creates it through initDialog, and the first dismissLoading sets it to
     * null, so it is shown at most once per observer.
     */
    private LoadingDialog loadingDialog;

    /**
     * When true, onNext and onComplete leave the loading dialog up; onError and dispose still
     * close it.
     */
    private final boolean quiet;
    private final boolean showDialog;
    private final boolean cancelable;

    /**
     * Each constructor defaults quiet to false, showDialog to true and cancelable to true and
     * overrides only the flags it takes. It assigns context before initDialog, which builds the
     * dialog from it.
     */
    public BaseRequestObserver(Context context) {
        this.context = context;
        quiet = false;
        showDialog = true;
        cancelable = true;
        initDialog();
    }

    public BaseRequestObserver(boolean cancelable, Context context) {
        this.context = context;
        quiet = false;
        showDialog = true;
        this.cancelable = cancelable;
        initDialog();
    }

    public BaseRequestObserver(Context context, boolean quiet) {
        this.context = context;
        this.quiet = quiet;
        showDialog = true;
        cancelable = true;
        initDialog();
    }

    public BaseRequestObserver(boolean cancelable, Context context, boolean quiet) {
        this.context = context;
        this.quiet = quiet;
        showDialog = true;
        this.cancelable = cancelable;
        initDialog();
    }

    public BaseRequestObserver(Context context, boolean quiet, boolean showDialog) {
        this.context = context;
        this.quiet = quiet;
        this.showDialog = showDialog;
        cancelable = true;
        initDialog();
    }

    /**
     * Restarts the count of failover switches at zero; serverIndex only ever grows otherwise, so
     * without this failover stays off once it hits the limit.
     */
    public static void resetServerIndex() {
        serverIndex = 0;
    }

    /**
     * 请求得到数据后的回调
     */
    public abstract void onData(T data);

    /**
     * Empty hook; dispose calls it last, after cutting the stream and dismissing the dialog.
     */
    public void onPreRequest() {

    }

    /**
     * Non-cancelable dialog whose only button goes through retry, clearing the session and opening
     * login.
     */
    private void showErrorDialog(int messageRes) {
        BetDialog dialog = new BetDialog(context);
        dialog.setTitleText(messageRes);
        dialog.setDialogCancelable(false);
        dialog.setPositiveButton(AppStrings.confirm, this::retry);
        dialog.showDialog();
    }

    /**
     * Any exception from dismiss is swallowed so that closing the dialog cannot break the callback
     * that asked for it.
     */
    private void dismissSafely(LoadingDialog loadingDialog) {
        try {
            loadingDialog.dismiss();
        } catch (Exception ignored) {
        }
    }

    /**
     * Cancelling the dialog by back press or outside touch, when cancelable allows it, disposes
     * the request.
     */
    private void initDialog() {
        loadingDialog = new LoadingDialog(context);
        loadingDialog.setCanceledOnTouchOutside(cancelable);
        loadingDialog.setCancelable(cancelable);
        loadingDialog.setOnCancelListener(this::onDialogCancel);
    }

    private void onDialogCancel(DialogInterface dialog) {
        if (!isDisposed()) {
            dispose();
        }
    }

    /**
     * 请求完成回调
     */
    public abstract void onRequestFinished();

    /**
     * Empty hook called by onNext for unlisted codes, after the stream is disposed and showMessage
     * has run.
     */
    public void onServerError(int code, String msg) {

    }

    /**
     * onRequestFinished is called only from here, so a stream that errors or is disposed never
     * triggers it.
     */
    @Override
    public void onComplete() {
        if (!quiet) {
            dismissLoading();
        }
        onRequestFinished();
    }

    /**
     * Clears the shared flag that onError checks, so the next offline error can show the dialog
     * again.
     */
    private static void resetDialogFlag(DialogInterface dialogInterface) {
        BetDialog.showing = false;
    }

    private void openSettings(BetDialog dialog, View v) {
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        context.startActivity(intent);
        dialog.dismissDialog();
    }

    private static void dismissDialog(BetDialog dialog, View view) {
        dialog.dismissDialog();
    }

    /**
     * Ignores the clicked view; confirming always clears the session and opens login.
     */
    private void retry(View v) {
        clearCacheAndRestart();
    }

    private void clearCacheAndRestart() {
        UserSession.clear(context);
        SystemSettingsIntents.openLogin(context);
    }

    @Override
    public void onError(Throwable e) {
        // Unlike onNext, this dismisses the dialog and passes an empty message to showMessage even
        // when quiet.
        Logger.log(e.getMessage());
        dismissLoading();
        showMessage("");
        if (context != null) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                // Example: with errors at t=0, 1500 and 2800 ms, the first is not rapid, the
                // second makes the count 1 and the third makes it 2, which triggers a switch.
                if (System.currentTimeMillis() - lastErrorTime < 2000) {
                    rapidErrorCount++;
                    if (rapidErrorCount >= 2) {
                        Set<String> servers = AppConfig.SERVER_LIST.get(context);
                        if (servers != null && servers.size() > 0 && serverIndex < servers.size()) {
                            Iterator<String> iterator = servers.iterator();
                            String targetServer = AppConfig.CURRENT_SERVER.get(context);
                            // The current server's position is found by walking the set in its
                            // iteration order, and that same order decides which server comes
                            // next.
                            if (!TextUtils.isEmpty(targetServer)) {
                                int oldServerIndex = 0;
                                boolean leak = false;
                                while (iterator.hasNext()) {
                                    String server = iterator.next();
                                    if (targetServer.equals(server)) {
                                        leak = true;
                                        break;
                                    }
                                    oldServerIndex++;
                                }
                                if (leak) {
                                    // With servers A, B, C in iteration order, current C (position
                                    // 2 = size−1) wraps to A, and current A moves to B.
                                    if (oldServerIndex == servers.size() - 1) {
                                        iterator = servers.iterator();
                                        if (iterator.hasNext()) {
                                            String pollFirst = iterator.next();
                                            AppConfig.CURRENT_SERVER.put(pollFirst, context);
                                        }
                                    } else {
                                        // Walks again to the found position and takes the entry
                                        // after it; this branch only runs when the current server
                                        // is not last, so such an entry exists.
                                        iterator = servers.iterator();
                                        int index = 0;
                                        while (iterator.hasNext()) {
                                            String pollFirst = iterator.next();
                                            if (index == oldServerIndex) {
                                                String pollNext;
                                                if (iterator.hasNext()) {
                                                    pollNext = iterator.next();
                                                    AppConfig.CURRENT_SERVER.put(pollNext, context);
                                                }
                                                break;
                                            }
                                            index++;
                                        }

                                    }
                                } else {
                                    // The current server is not in the list, so failover starts
                                    // from the first entry.
                                    iterator = servers.iterator();
                                    if (iterator.hasNext()) {
                                        String pollFirst = iterator.next();
                                        AppConfig.CURRENT_SERVER.put(pollFirst, context);
                                    }
                                }
                            } else {
                                // No current server is stored; the iterator is still unread here,
                                // so this takes the first entry.
                                if (iterator.hasNext()) {
                                    String pollFirst = iterator.next();
                                    AppConfig.CURRENT_SERVER.put(pollFirst, context);
                                }
                            }
                            // After a switch, the rapid count is cleared and the switch counted.
                            // ApiClient is pointed at the new CURRENT_SERVER, and a toast and a
                            // RelinkEvent announce the change.
                            rapidErrorCount = 0L;
                            serverIndex++;
                            ApiClient.getInstance().setBaseUrl(AppConfig.CURRENT_SERVER.get(context));
                            Toast.makeText(context, AppStrings.server_switched, Toast.LENGTH_SHORT).show();
                            EventBus.getDefault().post(new RelinkEvent());
                        }
                    }
                }
            } else {
                // Offline case: BetDialog.showing stops a second dialog from stacking while one is
                // open.
                if (BetDialog.showing) {
                    //不显示
                } else {
                    BetDialog dialog = new BetDialog(context);
                    dialog.setTitleText(AppStrings.network_unavailable_title);
                    dialog.setMessageText(AppStrings.network_unavailable_message);
                    dialog.setDialogCancelable(true);
                    dialog.setDismissListener(BaseRequestObserver::resetDialogFlag);
                    dialog.setPositiveButton(AppStrings.go_to_settings, v -> openSettings(dialog, v));
                    dialog.setNegativeButton(AppStrings.cancel, v -> dismissDialog(dialog, v));
                    dialog.showDialog();
                }
            }
        }
        // Stamped on every error, whether online, offline or without context, so the next 2000 ms
        // window is measured from here.
        lastErrorTime = System.currentTimeMillis();
    }

    @Override
    public void onSubscribe(Disposable d) {
        // setOnce refuses a second subscription (it disposes it and reports it), and then neither
        // the dialog nor onSubscribed runs.
        if (EndConsumerHelper.setOnce(disposable, d, getClass())) {
            if (showDialog) {
                loadingDialog.show();
            }
            // Passes this rather than the upstream handle, so a subclass that disposes it also
            // closes the dialog and runs onPreRequest.
            onSubscribed(this);
        }
    }

    /**
     * @param disposable 上游通过该参数可以操作切断事件流管道
     * @see #dispose()
     */
    public abstract void onSubscribed(Disposable disposable);

    /**
     * Order matters: the upstream is cut first, then the dialog is closed, then the onPreRequest
     * hook runs.
     */
    @Override
    public final void dispose() {
        DisposableHelper.dispose(disposable);
        dismissLoading();
        onPreRequest();
    }

    @Override
    public final boolean isDisposed() {
        // False before any subscription and true only once dispose has swapped in the marker.
        return disposable.get() == DisposableHelper.DISPOSED;
    }

    /**
     * Dismisses only while the hosting Activity is not finishing; from API 17 it also requires
     * that the Activity is not destroyed. Non-Activity contexts are always dismissed.
     */
    protected void dismissLoading() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                // Expects the dialog's context to be a ContextWrapper and unwraps it to reach the
                // Activity beneath.
                Context context = ((ContextWrapper)loadingDialog.getContext()).getBaseContext();
                if (context instanceof Activity) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        if (!((Activity)context).isFinishing() && !((Activity)context).isDestroyed()) {
                            dismissSafely(loadingDialog);
                        }
                    } else if (!((Activity)context).isFinishing()) {
                        dismissSafely(loadingDialog);
                    }
                } else {
                    dismissSafely(loadingDialog);
                }
            }
            // Cleared whether or not dismiss ran, so later calls do nothing and the dialog is
            // never shown again.
            loadingDialog = null;
        }
    }

    @Override
    public void onNext(ResponseWrapper<T> tResponse) {
        if (!quiet) {
            dismissLoading();
        }
        // Any response, even one reporting an error code, ends a run of rapid errors.
        rapidErrorCount = 0L;
        if (tResponse != null) {
            switch (tResponse.getCode()) {
                // Only code 0 delivers data; it and codes 1, 303 and −54088 leave the stream
                // running.
                case 0: {
                    onData(tResponse.getData());
                    break;
                }
                case 1: {
                    showMessage(tResponse.getMsg());
                    break;
                }
                // Codes 110, 111, 170, 302 and 503 all clear the session, dispose and show a login
                // dialog; only 302 uses the login_required text.
                case 111:
                case 110:
                case 170: {
                    UserSession.clear(context);
                    if (!isDisposed()) {
                        dispose();
                    }
                    showErrorDialog(AppStrings.login_expired);
                    break;
                }
                case 302: {
                    UserSession.clear(context);
                    if (!isDisposed()) {
                        dispose();
                    }
                    showErrorDialog(AppStrings.login_required);
                    break;
                }
                case 503: {
                    UserSession.clear(context);
                    if (!isDisposed()) {
                        dispose();
                    }
                    showErrorDialog(AppStrings.login_expired);
                    break;
                }
                // If the data is not a RedirectInfo, the redirect screen still opens, with an
                // empty bundle.
                case 303: {
                    Bundle bundle = new Bundle();
                    if (tResponse.getData() != null && tResponse.getData() instanceof RedirectInfo) {
                        RedirectInfo data = (RedirectInfo) tResponse.getData();
                        bundle.putString("url", data.getUrl());
                        bundle.putString("code", data.getCode());
                        bundle.putString("remark", data.getInfo());
                    }
                    SystemSettingsIntents.openRedirect(context, bundle);
                    break;
                }
                // Falls back to a new empty AdDetailItem, so the screen always receives a "data"
                // parcelable.
                case -54088: {
                    Bundle bundle = new Bundle();
                    AdDetailItem ggDetailItem = new AdDetailItem();
                    if (tResponse.getData() != null && tResponse.getData() instanceof AdDetailItem) {
                        ggDetailItem = (AdDetailItem) tResponse.getData();
                    }
                    bundle.putParcelable("data", ggDetailItem);
                    SystemSettingsIntents.openAdDetail(context, bundle);
                    break;
                }
                default: {
                    if (!isDisposed()) {
                        dispose();
                    }
                    showMessage(tResponse.getMsg());
                    onServerError(tResponse.getCode(), tResponse.getMsg());
                }
            }
        } else {
            // A null response disposes and passes an empty message, the same as onError does.
            if (!isDisposed()) {
                dispose();
            }
            showMessage("");
        }
    }

    /**
     * Also receives an empty string for errors and null responses, so implementations must handle
     * "".
     */
    public abstract void showMessage(String msg);

}
