package com.obrovan.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alpha.origin.entity.homepage.NoticeItem;

import java.util.List;

/** HomeFragment's top block: HomeTopFragment with a red-envelope entry added. */
public class EnvelopeFragment extends HomeTopFragment {
    private EnvelopeListener envelopeListener;

    public abstract static class EnvelopeListener extends HomeTopListener {
        public void onEnvelopeClick() {
        }
    }

    public static EnvelopeFragment newInstance(boolean showRecharge, boolean showLine, List<NoticeItem> notices, int giftCount, boolean showGift) {
        EnvelopeFragment fragment = new EnvelopeFragment();
        HomeTopFragment.init(fragment, showRecharge, showGift, giftCount, showLine);
        fragment.setNotices(notices);
        return fragment;
    }

    public void setListener(EnvelopeListener listener) {
        super.setListener(listener);
        this.envelopeListener = listener;
    }

    public void updateAnnouncements(List<NoticeItem> list) {
        setNotices(list);
    }

    public void setGiftCount(GiftInfo info) {
        setGiftInfo(info);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = (LinearLayout) super.onCreateView(inflater, container, savedInstanceState);
        Button envelope = new Button(requireContext());
        envelope.setText(com.alpha.tg0519.R.string.main_red_envelope);
        envelope.setOnClickListener(v -> {
            if (envelopeListener != null) envelopeListener.onEnvelopeClick();
        });
        root.addView(envelope);
        return root;
    }
}
