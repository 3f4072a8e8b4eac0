/*
 * Builds a fallback screen entirely in code, with no layout file: a vertical column holding a
 * load-failed message that names the line and, under it, a deposit button. A caller creates it
 * through newInstance, which stores the line name in a field, and then registers a listener. A tap
 * on the button calls that listener's onRechargeClick; the fragment does nothing else on the tap.
 */
package com.obrovan.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/** Shown when the home data could not be loaded: names the line in use and offers the deposit entry. */
public class TaskCenterFragment extends Fragment {
    /**
     * A null name is shown as an empty string inside the load-failed message rather than as the
     * text "null".
     */
    private String lineName;
    private TaskCenterListener listener;

    public interface TaskCenterListener {
        void onRechargeClick();
    }

    public static TaskCenterFragment newInstance(String lineName) {
        TaskCenterFragment fragment = new TaskCenterFragment();
        fragment.lineName = lineName;
        return fragment;
    }

    public void setListener(TaskCenterListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // The padding is in raw pixels, not dp.
        root.setPadding(32, 32, 32, 32);
        TextView text = new TextView(requireContext());
        text.setText(getString(com.alpha.tg0519.R.string.main_load_failed, lineName == null ? "" : lineName));
        root.addView(text);
        Button recharge = new Button(requireContext());
        recharge.setText(com.alpha.tg0519.R.string.main_deposit);
        recharge.setOnClickListener(v -> {
            // A tap before any listener has been set is ignored.
            if (listener != null) listener.onRechargeClick();
        });
        root.addView(recharge);
        return root;
    }
}
