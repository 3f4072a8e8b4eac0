package com.obrovan.test;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a real-name field to Chinese characters and the middle dot "·" (domestic names): other
 * characters are removed as they are typed, then the listener hears of the change.
 */
public class NameInputWatcher implements TextWatcher {

    public interface Listener {
        void afterTextChanged(Editable s);
    }

    private final EditText editText;
    private final Listener listener;

    public NameInputWatcher(EditText editText, Listener listener) {
        this.editText = editText;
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
        for (int i = s.length() - 1; i >= 0; i--) {
            char ch = s.charAt(i);
            if (!AppUtils.isChineseChar(ch) && ch != '·') {
                s.delete(i, i + 1);
            }
        }
        if (listener != null) {
            listener.afterTextChanged(editText.getText());
        }
    }
}
