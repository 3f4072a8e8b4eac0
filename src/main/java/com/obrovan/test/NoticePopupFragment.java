/*
 * Shows one chat notice in a plain alert dialog. newInstance stores the title and content in the
 * fragment's arguments, and onCreateDialog reads them back. The dialog can therefore be rebuilt
 * from the same arguments when the system recreates the fragment.
 */
package com.obrovan.test;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alpha.origin.entity.chat.ChatNotice;
import com.alpha.tg0519.R;

/**
 * A chat room notice of the popup kind: its title and its (HTML) content.
 */
public class NoticePopupFragment extends DialogFragment {

    public static NoticePopupFragment newInstance(ChatNotice notice) {
        Bundle args = new Bundle();
        args.putString("title", notice.getTitle());
        args.putString("content", notice.getContent());
        NoticePopupFragment fragment = new NoticePopupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Missing content gives an empty message rather than null. The content is rendered as
        // HTML, so its tags format the text instead of being shown.
        String content = requireArguments().getString("content", "");
        return new AlertDialog.Builder(requireContext())
                .setTitle(requireArguments().getString("title"))
                .setMessage(Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY))
                .setPositiveButton(R.string.confirm, null)
                .create();
    }
}
