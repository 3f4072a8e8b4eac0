/*
 * Keeps a list of items and shows their String.valueOf labels on a single NumberPicker wheel. The
 * wheel sits inside a dialog pinned full width to the bottom of the screen. setPicker and its
 * aliases rebuild the wheel from a list, setSelectOptions moves the wheel, showPicker resyncs the
 * labels if the list's size has changed, and returnData hands the wheel's index to the listener.
 * The wheel index is the item's index in the list; an empty list shows as one blank row that
 * returnData never reports.
 */
package com.obrovan.test;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;

import com.alpha.tg0519.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-column option picker shown as a bottom dialog. Built by AreaPickerBuilder; its layout
 * (R.layout.pickerview_options_custom unless another is given) holds the wheel R.id.options1.
 * returnData reports the selected index to the listener.
 */
public class OptionsPicker<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public interface CustomListener {
        void customLayout(View v);
    }

    private final Dialog dialog;
    private final View root;
    private final NumberPicker wheel;
    private final OnOptionsSelectListener listener;
    private List<T> items = new ArrayList<>();

    /**
     * A layoutRes, textColorCenter or bgColor of 0 means not given, so the default layout, text
     * color or background is kept.
     */
    OptionsPicker(Context context, OnOptionsSelectListener listener, int layoutRes, CustomListener customListener,
                  int textColorCenter, int bgColor) {
        this.listener = listener;
        root = LayoutInflater.from(context).inflate(layoutRes != 0 ? layoutRes : R.layout.pickerview_options_custom, null);
        wheel = root.findViewById(R.id.options1);
        wheel.setWrapSelectorWheel(false);
        if (bgColor != 0) {
            root.setBackgroundColor(bgColor);
        }
        // NumberPicker.setTextColor exists only from Android 10 (API 29), so older devices keep
        // the wheel's own color.
        if (textColorCenter != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextColor(textColorCenter);
        }
        if (customListener != null) {
            // Runs after the wheel is set up and before the view goes into the dialog, so custom
            // code can adjust any view of the root.
            customListener.customLayout(root);
        }
        dialog = new Dialog(context);
        // Must come before setContentView, because a window feature cannot be requested after
        // content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setPicker(List<T> options) {
        items = options == null ? new ArrayList<>() : options;
        // There is always at least one label. An empty list gives the single label "", so the
        // wheel range is never empty; three items give labels 0 to 2 and a maximum of 2.
        String[] labels = new String[Math.max(items.size(), 1)];
        labels[0] = "";
        for (int i = 0; i < items.size(); i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        // The old labels are cleared before the range changes, so the label array and the new
        // range never disagree mid-update.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(0);
    }

    /** Same as setPicker. */
    public void setData(List<T> options) {
        setPicker(options);
    }

    public void setSelectOptions(int index) {
        // Indexes outside the wheel's range are ignored and the current value stays.
        if (index >= wheel.getMinValue() && index <= wheel.getMaxValue()) {
            wheel.setValue(index);
        }
    }

    public void setOptions(List<T> options) {
        setPicker(options);
    }

    public void setSelectedOption(int index) {
        setSelectOptions(index);
    }

    /** Shows the options, taking in any added to the list since it was set. */
    public void showPicker() {
        String[] shown = wheel.getDisplayedValues();
        // Only the count is compared, so a list changed in place without changing size keeps its
        // old labels. After a rebuild, the old index is restored if it still fits.
        if (shown == null || shown.length != Math.max(items.size(), 1)) {
            int value = wheel.getValue();
            setPicker(items);
            setSelectOptions(value);
        }
        show();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /** Reports the selected option to the listener (nothing when the list is empty). */
    public void returnData() {
        if (listener != null && !items.isEmpty()) {
            // The second and third indexes are always 0, and the view passed is the picker's root.
            listener.onOptionsSelect(wheel.getValue(), 0, 0, root);
        }
    }
}
