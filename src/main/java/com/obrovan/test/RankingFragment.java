/*
 * Shows the chat room's ranking as a simple list in a dialog. Each row reads "rank, nickname, win
 * money, bet money", formatted with chat_rank_format. onCreateView builds the panel, attaches an
 * inline adapter over the ranks list and starts a user/userChatRank request for the roomId held in
 * the arguments. The reply replaces ranks and toggles the empty view. onDestroyView cancels
 * pending requests and drops the binding, and show checks for that dropped binding, so a late
 * reply is ignored.
 */
package com.obrovan.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.tg0519.R;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The chat room's ranking panel: the room's players by their winnings (user/userChatRank).
 */
public class RankingFragment extends DialogFragment {
    /**
     * Requests are held here so onDestroyView can cancel them all.
     */
    private final CompositeDisposable requests = new CompositeDisposable();
    /**
     * The adapter reads this list directly, so show must notify the adapter after changing it.
     */
    private final List<UserChatRank> ranks = new ArrayList<>();
    private ChatPanelBinding binding;

    public static RankingFragment newInstance(String roomId) {
        RankingFragment fragment = new RankingFragment();
        Bundle args = new Bundle();
        args.putString("roomId", roomId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ChatPanelBinding.inflate(inflater, container, false);
        binding.titleView.setText(R.string.chat_ranking);
        // The empty view stays visible until a reply with at least one entry arrives.
        binding.emptyView.setVisibility(View.VISIBLE);
        binding.footerView.setOnClickListener(v -> dismissAllowingStateLoss());
        binding.footerView.setText(R.string.chat_close);
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // The row view comes from RoomGridAdapter.row; the empty braces subclass
                // ViewHolder because the class is abstract.
                return new RecyclerView.ViewHolder(RoomGridAdapter.row(parent)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // position + 1 makes the ranking 1-based, so the first row shows rank 1.
                UserChatRank rank = ranks.get(position);
                ((TextView) holder.itemView).setText(getString(R.string.chat_rank_format, position + 1, rank.getNickName(),
                        rank.getWinMoney(), rank.getBetMoney()));
            }

            @Override
            public int getItemCount() {
                return ranks.size();
            }
        });
        // The request is made each time the view is created, so a recreated view fetches the
        // ranking again.
        load();
        return binding.getRoot();
    }

    private void load() {
        UserChatRankRequest request = new UserChatRankRequest();
        request.setRoomId(requireArguments().getString("roomId"));
        ApiClient.getInstance().getService().getUserChatRank(getString(R.string.base_url),
                        RequestParams.create(requireContext()), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ToastRequestObserver<List<UserChatRank>>(requireContext(), requests, 0) {
                    @Override
                    public void onData(List<UserChatRank> data) {
                        show(data);
                    }
                });
    }

    private void show(List<UserChatRank> list) {
        // binding is null after onDestroyView, so a reply that lands after that point is ignored.
        if (binding == null) return;
        ranks.clear();
        // A null reply clears the list, so the panel then shows the empty view.
        if (list != null) ranks.addAll(list);
        binding.recyclerList.getAdapter().notifyDataSetChanged();
        binding.emptyView.setVisibility(ranks.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        // clear, unlike dispose, cancels pending requests but keeps the container usable if the
        // view is created again.
        requests.clear();
        binding = null;
        super.onDestroyView();
    }
}
