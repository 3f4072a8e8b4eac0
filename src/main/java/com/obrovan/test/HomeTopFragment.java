/*
 * Builds the home page's top block in code: a marquee notice line above a row holding the deposit
 * button, the gift count and a progress indicator. The settings given to newInstance are kept in
 * plain fields and read when the view is created. The setters can run before onCreateView: they
 * update the fields, and each view update returns early while its view is still null, so the views
 * show the stored state once they exist. Deposit clicks go to whatever listener setListener last
 * set.
 */
package com.obrovan.test;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alpha.origin.entity.homepage.NoticeItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Top block of the home page: a scrolling line of notices, the deposit button, the user's gift
 * count and a loading indicator.
 */
public class HomeTopFragment extends Fragment {
    private boolean showRecharge;
    private boolean showGift;
    private boolean showLine;
    private int giftCount;
    private final List<NoticeItem> notices = new ArrayList<>();
    private HomeTopListener listener;
    private TextView noticeText;
    private TextView giftText;
    private Button rechargeButton;
    private ProgressBar loading;

    /**
     * The method has an empty body, so a subclass overrides only the click it cares about.
     */
    public abstract static class HomeTopListener {
        public void onChargeClick() {
        }
    }

    public static HomeTopFragment newInstance(boolean showRecharge, boolean showGift, int giftCount, boolean showLine) {
        return init(new HomeTopFragment(), showRecharge, showGift, giftCount, showLine);
    }

    /**
     * Generic so that a subclass can reuse the same field setup and get its own type back. The
     * fields are set through a HomeTopFragment reference.
     */
    static <F extends HomeTopFragment> F init(F fragment, boolean showRecharge, boolean showGift, int giftCount, boolean showLine) {
        HomeTopFragment top = fragment;
        top.showRecharge = showRecharge;
        top.showGift = showGift;
        top.giftCount = giftCount;
        top.showLine = showLine;
        return fragment;
    }

    public void setListener(HomeTopListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        noticeText = new TextView(requireContext());
        noticeText.setSingleLine(true);
        noticeText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A limit of -1 repeats the marquee without end. The marquee scrolls only while the view
        // is selected, which is why setSelected(true) follows.
        noticeText.setMarqueeRepeatLimit(-1);
        noticeText.setSelected(true);
        // Padding values are raw pixels, not dp.
        noticeText.setPadding(16, 8, 16, 8);
        root.addView(noticeText);
        LinearLayout row = new LinearLayout(requireContext());
        rechargeButton = new Button(requireContext());
        rechargeButton.setText(com.alpha.tg0519.R.string.main_deposit);
        // Visibility is fixed here from showRecharge; no later call changes it.
        rechargeButton.setVisibility(showRecharge ? View.VISIBLE : View.GONE);
        rechargeButton.setOnClickListener(v -> {
            if (listener != null) listener.onChargeClick();
        });
        row.addView(rechargeButton);
        giftText = new TextView(requireContext());
        giftText.setPadding(16, 0, 16, 0);
        giftText.setVisibility(showGift ? View.VISIBLE : View.GONE);
        row.addView(giftText);
        loading = new ProgressBar(requireContext());
        loading.setVisibility(View.GONE);
        row.addView(loading);
        root.addView(row);
        // Runs after every view exists, so notices and a gift count set before creation are shown
        // now.
        showNotices();
        showGiftCount();
        return root;
    }

    public void setNotices(List<NoticeItem> list) {
        notices.clear();
        // A null list leaves the notices empty and clears the text.
        if (list != null) notices.addAll(list);
        showNotices();
    }

    public void setPayLoading(boolean payLoading) {
        // Before the view is created this does nothing, and the loading state is not stored for
        // later.
        if (rechargeButton != null) rechargeButton.setEnabled(!payLoading);
    }

    public void setLoading(boolean giftLoading, boolean lineLoading) {
        // Line loading counts only when showLine is set. Example: giftLoading false, lineLoading
        // true and showLine false hide the indicator; with showLine true it shows.
        if (loading != null) loading.setVisibility(giftLoading || (showLine && lineLoading) ? View.VISIBLE : View.GONE);
    }

    public void setGiftVisible(boolean visible) {
        showGift = visible;
        if (giftText != null) giftText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setGiftInfo(GiftInfo info) {
        // A null info shows a count of 0.
        giftCount = info == null ? 0 : info.getAvailableGiftCount();
        showGiftCount();
    }

    private void showNotices() {
        if (noticeText == null) return;
        StringBuilder text = new StringBuilder();
        for (NoticeItem notice : notices) {
            // Titles are joined by four spaces. For notices titled A and B the text is "A    B",
            // and an empty list gives "".
            if (text.length() > 0) text.append("    ");
            text.append(notice.getTitle());
        }
        noticeText.setText(text);
    }

    private void showGiftCount() {
        // The count is formatted into the main_gift_count string resource.
        if (giftText != null) giftText.setText(getString(com.alpha.tg0519.R.string.main_gift_count, giftCount));
    }
}
