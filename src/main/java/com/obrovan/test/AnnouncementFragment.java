/*
 * Keeps its own copy of the notices it is given. When its view is built, it lays each notice out
 * as a title line over its HTML content inside a scroll view and ends the list with an OK line
 * that closes the dialog. The notices must be set before onCreateView runs, because the views are
 * built once from the list. The list lives only in a field, not in the arguments, so a fragment
 * the system recreates shows just the OK line.
 */
package com.obrovan.test;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alpha.origin.entity.homepage.NoticeItem;

import java.util.ArrayList;
import java.util.List;

/** Popup of the home page's notices: each notice's title over its content. */
public class AnnouncementFragment extends DialogFragment {
    private final List<NoticeItem> notices = new ArrayList<>();

    public static AnnouncementFragment newInstance() {
        return new AnnouncementFragment();
    }

    /**
     * Copies the entries rather than keeping the caller's list, so later changes to that list
     * don't reach the dialog; a null argument leaves it empty.
     */
    public void setNotices(List<NoticeItem> list) {
        notices.clear();
        if (list != null) notices.addAll(list);
    }

    /**
     * Another name for setNotices, with the same copy-and-clear behaviour.
     */
    public void setList(List<NoticeItem> list) {
        setNotices(list);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        // These paddings are raw pixels, not dp, so the gap shrinks on denser screens.
        list.setPadding(32, 32, 32, 32);
        for (NoticeItem notice : notices) {
            TextView title = new TextView(requireContext());
            title.setText(notice.getTitle());
            title.setTextSize(16);
            list.addView(title);
            TextView content = new TextView(requireContext());
            content.setPadding(0, 8, 0, 24);
            // Null or empty content becomes an empty line, so Html.fromHtml is never handed null.
            content.setText(TextUtils.isEmpty(notice.getContent()) ? "" : Html.fromHtml(notice.getContent()));
            list.addView(content);
        }
        TextView close = new TextView(requireContext());
        close.setText(android.R.string.ok);
        close.setPadding(0, 16, 0, 16);
        // Allowing state loss lets the close tap still dismiss the dialog after the host activity
        // has saved its state.
        close.setOnClickListener(v -> dismissAllowingStateLoss());
        list.addView(close);
        ScrollView scroll = new ScrollView(requireContext());
        scroll.addView(list);
        return scroll;
    }
}
