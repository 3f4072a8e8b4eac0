package com.obrovan.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alpha.tg0519.R;

/**
 * The chat room's ranking panel (title and list; the list stays empty until a ranking source is wired).
 */
public class RankingFragment extends DialogFragment {

    public static RankingFragment newInstance() {
        return new RankingFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ChatPanelBinding binding = ChatPanelBinding.inflate(inflater, container, false);
        binding.titleView.setText(R.string.chat_ranking);
        binding.emptyView.setVisibility(View.VISIBLE);
        binding.footerView.setOnClickListener(v -> dismissAllowingStateLoss());
        binding.footerView.setText(R.string.chat_close);
        return binding.getRoot();
    }
}
