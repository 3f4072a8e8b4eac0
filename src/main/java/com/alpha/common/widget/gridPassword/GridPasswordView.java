/*
 * Four square cells are built in code beside a 1×1 EditText that holds the digits; the cells only
 * mirror its length. Every edit to the input updates the cells first and then calls the listener,
 * so the dots always match what getPassWord returns. setSelectedState and requestInputFocus drive
 * focus and the soft keyboard. The cell borders follow this view's own selected flag and are
 * redrawn on each edit and each call to setSelectedState.
 */
package com.alpha.common.widget.gridPassword;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of cells for a numeric password. Typed digits go to a hidden input and show as dots, one
 * per cell; the listener hears every change and the moment all cells are filled.
 */
public class GridPasswordView extends LinearLayout {
    private static final int PASSWORD_LENGTH = 4;
    private static final int COLOR_BORDER = Color.parseColor("#999999");
    private static final int COLOR_BORDER_SELECTED = Color.parseColor("#1E88E5");

    public interface OnPasswordChangedListener {
        void onTextChanged(String psw);

        void onInputFinish(String psw);
    }

    /**
     * Indexed left to right. Cell i shows a dot when the input holds more than i characters.
     */
    private final TextView[] cells = new TextView[PASSWORD_LENGTH];
    /**
     * The only holder of the digits. A 1×1 size, no background, transparent text and no cursor
     * keep it out of sight while it still takes focus and keyboard input.
     */
    private final EditText input;
    private OnPasswordChangedListener listener;

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBaselineAligned(false); // the boxes keep to the top, not to the hidden input's baseline
        float density = getResources().getDisplayMetrics().density;
        // Sizes are in dp. At density 2 each cell is 80 px square with 8 px margins on each side,
        // so the row needs 4 × (80 + 16) = 384 px plus the input's 1 px.
        int gap = (int) (4 * density);
        int cellSize = (int) (40 * density);
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextColor(Color.BLACK);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            LayoutParams lp = new LayoutParams(cellSize, cellSize);
            lp.setMargins(gap, 0, gap, 0);
            addView(cell, lp);
            cells[i] = cell;
        }
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Typing past four characters is cut off by this filter.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        input.setBackground(null);
        input.setTextColor(Color.TRANSPARENT);
        input.setCursorVisible(false);
        addView(input, new LayoutParams(1, 1));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, including the one from clearPassword.
                onPasswordEdited(s.toString());
            }
        });
        // Draws the empty cells and their unselected borders before any text arrives.
        updateCells();
    }

    private void onPasswordEdited(String password) {
        updateCells();
        if (listener != null) {
            listener.onTextChanged(password);
            // Exact length check. Each time the text reaches four digits, the listener hears
            // onTextChanged and then onInputFinish. Deleting a digit and retyping it fires
            // onInputFinish again, and with no listener set nothing is reported.
            if (password.length() == PASSWORD_LENGTH) {
                listener.onInputFinish(password);
            }
        }
    }

    private void updateCells() {
        int length = input.length();
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            // With two digits typed, cells 0 and 1 show a dot and cells 2 and 3 are blank.
            cells[i].setText(i < length ? "\u25CF" : "");
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            // The colour is read from isSelected() here, so a selection change shows on the
            // borders only once updateCells runs. The width of 2 is in raw pixels, not dp.
            border.setStroke(2, isSelected() ? COLOR_BORDER_SELECTED : COLOR_BORDER);
            cells[i].setBackground(border);
        }
    }

    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        this.listener = listener;
    }

    public String getPassWord() {
        return input.getText().toString();
    }

    public void clearPassword() {
        input.setText("");
    }

    /**
     * Selected: the cells are highlighted and the input takes focus. Unselected: the highlight
     * goes, and the keyboard closes if this view had it.
     */
    public void setSelectedState(boolean selected) {
        // Selection is set before updateCells so that the redrawn borders use the new colour.
        setSelected(selected);
        updateCells();
        if (selected) {
            requestInputFocus();
        } else if (input.hasFocus()) {
            input.clearFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        }
    }

    public void requestInputFocus() {
        // Focus must reach the input before showSoftInput, which targets that view.
        input.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Input is null until the constructor assigns it, so a call that comes before then affects
        // only the row.
        if (input != null) input.setEnabled(enabled);
    }
}
