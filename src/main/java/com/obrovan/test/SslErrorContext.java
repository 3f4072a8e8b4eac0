package com.obrovan.test;

import android.content.DialogInterface;

/**
 * What SslErrorClickListener acts on: the SSL warning dialog and the web client whose page raised
 * it.
 */
class SslErrorContext {
    final DialogInterface dialog;
    final ConfigWebViewClient host;

    SslErrorContext(DialogInterface dialog, ConfigWebViewClient host) {
        this.dialog = dialog;
        this.host = host;
    }
}
