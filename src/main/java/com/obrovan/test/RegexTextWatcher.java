package com.obrovan.test;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.regex.Pattern;

/** Removes from the field every character matching the pattern, keeping the cursor at the end of the kept text. */
public class RegexTextWatcher implements TextWatcher {
    private final EditText editText;
    private final Pattern pattern;

    public RegexTextWatcher(EditText editText, String regex) {
        this.editText = editText;
        this.pattern = Pattern.compile(regex);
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
            editText.setText(kept);
            editText.setSelection(kept.length());
        }
    }
}
