/*
 * Shows the room's quick talk phrases in an AlertDialog list. Tapping one sends it as a text
 * message to the chat room whose id newInstance stored in the arguments. A failed send shows a
 * toast, and a successful one does nothing further. The phrases are passed straight into a field
 * by newInstance, while the room id and offset travel in the arguments Bundle.
 */
package com.obrovan.test;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alpha.origin.entity.homepage.QuickTalkUser;
import com.alpha.tg0519.R;

import java.util.ArrayList;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * The quick talk phrases of the room; tapping one sends it to the chat room at once.
 */
public class QuickTalkFragment extends DialogFragment {
    /**
     * Starting with an empty list lets onCreateDialog build an empty dialog, rather than fail,
     * when no phrases were passed.
     */
    private ArrayList<QuickTalkUser> phrases = new ArrayList<>();

    public static QuickTalkFragment newInstance(String chatRoomId, ArrayList<QuickTalkUser> phrases, int bottomOffset) {
        Bundle args = new Bundle();
        args.putString("targetId", chatRoomId);
        args.putInt("offset", bottomOffset);
        QuickTalkFragment fragment = new QuickTalkFragment();
        fragment.setArguments(args);
        fragment.phrases = phrases;
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The dialog shows one row per phrase, in the same order as the list.
        String[] items = new String[phrases.size()];
        for (int i = 0; i < items.length; i++) {
            QuickTalkUser phrase = phrases.get(i);
            // The phrase's value is shown and sent; its name is used only when the value is null
            // or empty.
            items[i] = TextUtils.isEmpty(phrase.getItemValue()) ? phrase.getItemName() : phrase.getItemValue();
        }
        String targetId = requireArguments().getString("targetId");
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.chat_quick_talk)
                .setItems(items, (dialog, which) -> RongIMClient.getInstance().sendMessage(
                        Conversation.ConversationType.CHATROOM, targetId, items[which], null,
                        new RongIMClient.ResultCallback<Message>() {
                            @Override
                            public void onSuccess(Message message) {
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode e) {
                                // Only failures are reported; a successful send gives no feedback
                                // here.
                                ToastUtils.show(R.string.chat_send_failed, requireContext());
                            }
                        }))
                .create();
    }
}
