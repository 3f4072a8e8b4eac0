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

import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The banker panel of a banker room: the room, the user's balance, the banker and the queue of
 * users waiting to become banker (conduct/queryRoomBankerQueue), reloaded on each draw.
 */
public class BankerRoomFragment extends Fragment {
    private final CompositeDisposable disposables = new CompositeDisposable();
    private TextView roomView;
    private TextView balanceView;
    private TextView bankerView;
    private TextView queueView;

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
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        roomView = new TextView(requireContext());
        balanceView = new TextView(requireContext());
        bankerView = new TextView(requireContext());
        queueView = new TextView(requireContext());
        root.addView(roomView);
        root.addView(balanceView);
        root.addView(bankerView);
        root.addView(queueView);
        refreshData();
        return root;
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }

    /** Shows the room, balance and banker, and reloads the queue. */
    public void refreshData() {
        if (roomView == null) return;
        Bundle args = requireArguments();
        roomView.setText(args.getString("lotteryType") + "  " + args.getString("roomId"));
        balanceView.setText(getString(R.string.chat_balance_format, AppConfig.BALANCE.get(requireContext())));
        bankerView.setText(args.getString("bankerId") == null ? getString(R.string.banker_room_no_banker)
                : getString(R.string.chat_banker) + ": " + args.getString("bankerId"));
        loadQueue();
    }

    private void loadQueue() {
        RoomRequest request = new RoomRequest();
        request.setRoomId(requireArguments().getString("roomId"));
        ApiClient.getInstance().getService().queryRoomBankerQueue(getString(StringRes.root_path),
                        RequestParams.build(requireContext()), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequestObserver<BankerQueue>(requireActivity(), true, false) {
                    @Override
                    public void onData(BankerQueue data) {
                        List<BankerInfo> queue = data == null ? null : data.getQueueList();
                        StringBuilder text = new StringBuilder(getString(R.string.banker_queue_count, queue == null ? 0 : queue.size()));
                        if (queue != null) {
                            for (BankerInfo user : queue) {
                                text.append('\n').append(user.getNickName() != null ? user.getNickName() : user.getUserId());
                            }
                        }
                        if (queueView != null) queueView.setText(text);
                    }

                    @Override
                    public void onRequestFinished() {
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void showMessage(String msg) {
                        if (queueView != null) queueView.setText(msg);
                    }
                });
    }

    public void setBankerId(String bankerId) {
        if (getArguments() != null) getArguments().putString("bankerId", bankerId);
        if (isAdded()) refreshData();
    }

    public void onBalanceChange(BalanceEvent event) {
        if (balanceView != null) balanceView.setText(getString(R.string.chat_balance_format, event.getBalance()));
    }

    /** A draw settles the queue's turn, so the queue is read again. */
    public void onReceiveLottery(RecentEvent event) {
        if (queueView != null) loadQueue();
    }
}
