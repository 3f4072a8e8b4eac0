/*
 * Dialog click handler for refusing an SSL error. It cancels the dialog, reports an "SSLDenied"
 * stats event, records the current error and finishes the host activity.
 */
package com.obrovan.test;

import android.content.DialogInterface;

// ============================================================
// SSL证书拒绝点击监听器
// ============================================================
class SslErrorClickListener implements DialogInterface.OnClickListener {
    final SslErrorContext errorContext;

    SslErrorClickListener(SslErrorContext errorContext) {
        this.errorContext = errorContext;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        errorContext.dialog.cancel();
        StatsReporter.report(errorContext.host.context, "net", "SSLDenied", "2");
        ErrorRecorder.record(ErrorRecorder.currentError());
        // The activity is finished last, after the dialog it owns has been cancelled.
        errorContext.host.activity.finish();
    }
}
