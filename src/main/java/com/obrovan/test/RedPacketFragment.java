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

import com.alpha.origin.entity.chat.ChatRedPacket;

import java.util.ArrayList;

/** Popup of the red packets waiting for the user, under a title and the conditions to claim them. */
public class RedPacketFragment extends DialogFragment {
    private String title;
    private String content;
    private ArrayList<ChatRedPacket> packets = new ArrayList<>();
    private RedPacketListener listener;

    /** Hosts hear a change of account; HomeFragment and HomeFragment2 name it differently. */
    public interface RedPacketListener {
        default void onAccountChanged() {
            onRefreshTick();
        }

        default void postLoginStatus(boolean isFromLogin) {
            postLoginEvent(isFromLogin);
        }

        default void onRefreshTick() {
        }

        default void postLoginEvent(boolean login) {
        }
    }

    public static RedPacketFragment newInstance(String title, ArrayList<ChatRedPacket> packets, String content, String extra) {
        RedPacketFragment fragment = new RedPacketFragment();
        fragment.title = title;
        fragment.packets = packets == null ? new ArrayList<>() : packets;
        fragment.content = content;
        return fragment;
    }

    public void setListener(RedPacketListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);
        TextView titleText = new TextView(requireContext());
        titleText.setText(title);
        titleText.setTextSize(16);
        root.addView(titleText);
        for (ChatRedPacket packet : packets) {
            TextView row = new TextView(requireContext());
            row.setPadding(0, 12, 0, 12);
            row.setText(packet.getRedpacketDesc() + "  " + packet.getTotalMoney());
            root.addView(row);
        }
        TextView contentText = new TextView(requireContext());
        contentText.setText(content);
        root.addView(contentText);
        TextView close = new TextView(requireContext());
        close.setText(android.R.string.ok);
        close.setPadding(0, 16, 0, 0);
        close.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (listener != null) listener.onAccountChanged();
        });
        root.addView(close);
        return root;
    }
}
