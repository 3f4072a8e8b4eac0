package com.obrovan.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The bet panel of a banker room (type 1): the chat room's bet panel on the room's lottery, with
 * BettingPresenter3 in room mode, so each bet goes to the room (its lottery room id) against the
 * room's current banker.
 */
public class BankerRoomFragment extends BettingPanelFragment {

    public static BankerRoomFragment newInstance(String lotteryId, String lotteryType, String roomId, String bankerId,
                                                 String chatRoomId, int type, String status) {
        Bundle args = new Bundle();
        args.putString("lotteryId", lotteryId);
        args.putString("lotteryType", lotteryType);
        args.putString("roomId", roomId);
        args.putString("bankerId", bankerId);
        args.putString("targetId", chatRoomId);
        args.putInt("type", type);
        args.putString("status", status);
        BankerRoomFragment fragment = new BankerRoomFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        Bundle args = requireArguments();
        presenter.setRoomMode(args.getInt("type") == 1);
        presenter.setRoomInfo(args.getString("roomId"), args.getString("targetId"), 1);
        presenter.setBankerId(args.getString("bankerId"));
        return root;
    }

    public void refreshData() {
        refresh();
    }

    /** The room's banker changed (null: the room has none, and room-mode bets are refused). */
    public void setBankerId(String bankerId) {
        if (getArguments() != null) getArguments().putString("bankerId", bankerId);
        if (presenter != null) presenter.setBankerId(bankerId);
    }

    public void onBalanceChange(BalanceEvent event) {
        onBalanceChanged(event);
    }

    /** A draw of the room's lottery: the next period is read. */
    public void onReceiveLottery(RecentEvent event) {
        if (presenter != null && getLotteryId() != null) presenter.queryPeriodInfo(getLotteryId(), 2, false, false);
    }
}
