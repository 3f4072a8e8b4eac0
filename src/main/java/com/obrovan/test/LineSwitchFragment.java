/*
 * Builds the list in code, one row per ApiLine, checking the row whose index equals current and
 * showing a delay only when it is above zero. A tap on a row stores the line's URL in
 * AppConfig.CURRENT_SERVER, points ApiClient at it, tells the listener, posts a RelinkEvent and
 * closes; the retry row tells the listener and closes. The fields are set by newInstance and not
 * by arguments, so a fragment the system recreates through the default constructor starts with an
 * empty list, current -1 and no listener.
 */
package com.obrovan.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alpha.origin.entity.helpCenter.ApiLine;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * The server lines to pick from, with each line's measured delay. Picking a line sends the
 * following requests there, saves it and posts a RelinkEvent.
 */
public class LineSwitchFragment extends DialogFragment {
    private ArrayList<ApiLine> lines = new ArrayList<>();
    /**
     * -1 matches no loop index, so no row gets the check mark.
     */
    private int current = -1;
    private LineSwitchListener listener;

    /** Callbacks of the line list; HomeFragment and HomeFragment2 use one name set each. */
    public abstract static class LineSwitchListener {
        public void onDismiss() {
            onClose();
        }

        public void onRetry() {
            onRefresh();
        }

        public void onLineSelected(String lineName, long delayMillis) {
            onLineChecked(lineName, delayMillis);
        }

        public void onClose() {
        }

        public void onRefresh() {
        }

        public void onLineChecked(String lineName, long delayMillis) {
        }
    }

    /**
     * A null list becomes an empty one, and onCreateView then shows only the retry row; a non-null
     * list is kept as the same reference.
     */
    @SuppressWarnings("unchecked")
    public static LineSwitchFragment newInstance(ArrayList<ApiLine> lines, int current) {
        LineSwitchFragment fragment = new LineSwitchFragment();
        fragment.lines = lines == null ? new ArrayList<>() : lines;
        fragment.current = current;
        return fragment;
    }

    public void setListener(LineSwitchListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setPadding(24, 24, 24, 24);
        for (int i = 0; i < lines.size(); i++) {
            ApiLine line = lines.get(i);
            TextView row = new TextView(requireContext());
            row.setPadding(16, 24, 16, 24);
            // A delay of 120 gives "120 ms", while 0 or a negative value gives an empty string.
            String delay = line.getDelayMillis() > 0 ? line.getDelayMillis() + " ms" : "";
            row.setText((i == current ? "✓ " : "") + line.getLineName() + "  " + delay);
            // The lambda captures this iteration's line, so each row selects its own entry.
            row.setOnClickListener(v -> select(line));
            list.addView(row);
        }
        TextView retry = new TextView(requireContext());
        retry.setPadding(16, 24, 16, 24);
        retry.setText("↻ " + getString(com.alpha.tg0519.R.string.main_line_retry));
        retry.setOnClickListener(v -> {
            if (listener != null) listener.onRetry();
            dismissAllowingStateLoss();
        });
        list.addView(retry);
        return list;
    }

    /**
     * The URL is saved and set on ApiClient before the listener and the RelinkEvent run, so both
     * already find the new base URL.
     */
    private void select(ApiLine line) {
        AppConfig.CURRENT_SERVER.set(line.getLineUrl(), requireContext());
        ApiClient.getInstance().setBaseUrl(line.getLineUrl());
        if (listener != null) listener.onLineSelected(line.getLineName(), line.getDelayMillis());
        EventBus.getDefault().post(new RelinkEvent());
        dismissAllowingStateLoss();
    }

    /**
     * Runs on every close, whether from a row, the retry row or the user, so onDismiss comes after
     * onLineSelected or onRetry when those ran.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (listener != null) listener.onDismiss();
    }
}
