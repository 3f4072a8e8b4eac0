package com.obrovan.test;

import android.os.Bundle;

import com.alpha.common.ui.fragment.chat.ChatConversationFragment;

/**
 * The chat of a banker room: the room's conversation, whose input shows while the user may speak.
 * The banker panel covers it; while shown, the keyboard is put away.
 */
public class ChatRoomFragment extends ChatConversationFragment {

    /** What the banker room chat tells its screen. */
    public interface Listener extends ChatConversationFragment.ChatConversationListener {
    }

    public static ChatRoomFragment newInstance(String targetId, String roomId, int type, boolean speaking, String speakMode) {
        ChatRoomFragment fragment = new ChatRoomFragment();
        Bundle bundle = new Bundle();
        bundle.putString("targetId", targetId);
        bundle.putString("roomId", roomId);
        bundle.putInt("type", type);
        bundle.putBoolean("showInput", speaking);
        bundle.putString("speakMode", speakMode);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setChatListener(Listener listener) {
        setListener(listener);
    }

    public void setSpeakable(boolean speakable) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        updateRoom(args.getString("targetId"), args.getString("roomId"), null, null, false, speakable,
                null, true, null, null, false, null);
    }

    public void onBankerPanelShown() {
        hideInput();
    }

    /** The chat is in view again; it kept its state while covered, so nothing is reloaded. */
    public void onBankerPanelHidden() {
    }
}
