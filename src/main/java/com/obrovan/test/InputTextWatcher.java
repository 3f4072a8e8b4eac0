package com.obrovan.test;

import android.widget.EditText;

/** A name field watcher (Chinese characters, Latin letters and name dots only) for the bank card screen. */
public class InputTextWatcher extends InputFormatWatcher {

    public interface Callback extends InputFormatWatcher.InputFormatListener {
    }

    public InputTextWatcher(EditText editText, Callback callback) {
        super(editText, callback);
    }
}
