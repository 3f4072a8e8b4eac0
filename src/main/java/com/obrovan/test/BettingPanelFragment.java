package com.obrovan.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alpha.tg0519.R;

/**
 * The chat room's side bet panel: it follows the room, the balance and the latest draw.
 */
public class BettingPanelFragment extends Fragment {
    private TextView roomView;
    private TextView balanceView;
    private TextView drawView;
    private boolean showing = true;

    public static BettingPanelFragment newInstance(String chatRoomId, String roomId) {
        Bundle args = new Bundle();
        args.putString("targetId", chatRoomId);
        args.putString("roomId", roomId);
        BettingPanelFragment fragment = new BettingPanelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        roomView = new TextView(requireContext());
        balanceView = new TextView(requireContext());
        drawView = new TextView(requireContext());
        root.addView(roomView);
        root.addView(balanceView);
        root.addView(drawView);
        refresh();
        return root;
    }

    public void refresh() {
        if (roomView == null) return;
        roomView.setText(requireArguments().getString("roomId"));
        balanceView.setText(getString(R.string.chat_balance_format, AppConfig.BALANCE.get(requireContext())));
    }

    public void updateRoom(String chatRoomId, String roomId) {
        requireArguments().putString("targetId", chatRoomId);
        requireArguments().putString("roomId", roomId);
        refresh();
    }

    public void onBalanceChanged(BalanceEvent event) {
        if (balanceView != null) balanceView.setText(getString(R.string.chat_balance_format, event.getBalance()));
    }

    public void onLotteryReceived(LotteryResultEvent event) {
        if (drawView != null && event != null) drawView.setText(event.getIssue() + "  " + event.getCode());
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }

    public boolean isShowing() {
        return showing;
    }
}
