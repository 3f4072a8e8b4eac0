package com.obrovan.test;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * Removes the characters matching a pattern from a field as they are typed (by default everything
 * but Chinese characters, Latin letters and the name dots • ·), then tells the listener.
 */
public class InputFormatWatcher implements TextWatcher {
    static final String NAME_PATTERN = "[^\u4e00-\u9fa5a-zA-Z\u2022\u00b7]";

    public interface InputFormatListener {
        void afterTextChanged(Editable s);
    }

    private final EditText editText;
    private final Pattern pattern;
    private final InputFormatListener listener;

    public InputFormatWatcher(EditText editText, InputFormatListener listener) {
        this(editText, NAME_PATTERN, listener);
    }

    public InputFormatWatcher(EditText editText, String regex) {
        this(editText, regex, null);
    }

    public InputFormatWatcher(EditText editText, String regex, InputFormatListener listener) {
        this.editText = editText;
        this.pattern = Pattern.compile(regex);
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String kept = pattern.matcher(text).replaceAll("");
        if (!kept.equals(text)) {
            // Setting the text runs this watcher again with the cleaned text, which reaches the listener.
            editText.setText(kept);
            editText.setSelection(kept.length());
            return;
        }
        if (listener != null) {
            listener.afterTextChanged(s);
        }
    }
}
