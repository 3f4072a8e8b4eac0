/*
 * Lists the user's private conversations in a RecyclerView backed by ChatListAdapter. The list is
 * rebuilt on every onResume from RongIMClient's private targets, with display names from
 * ChatManager, so it is current again after returning from a chat. The fragment is its own
 * adapter's IndexCallback: a tap looks up the item at that index and opens PrivateChatActivity
 * with that item's id and name.
 */
package com.obrovan.test;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.common.ui.activity.chat.PrivateChatActivity;
import com.alpha.origin.entity.chat.ConversationItem;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.RongIMClient;

/**
 * The user's private conversations (everyone a private message was exchanged with, by name); a tap opens it.
 */
public class PrivateConversationFragment extends Fragment implements IndexCallback {
    private ChatListAdapter adapter;

    public static PrivateConversationFragment newInstance(boolean embedded) {
        Bundle args = new Bundle();
        // The flag travels in the arguments Bundle, so it survives the fragment being recreated.
        args.putBoolean("embedded", embedded);
        PrivateConversationFragment fragment = new PrivateConversationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The adapter is created here and filled in onResume; onCreateView always runs before
        // onResume, so the adapter exists by then.
        adapter = new ChatListAdapter();
        adapter.setIndexCallback(this);
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        List<ConversationItem> items = new ArrayList<>();
        // Each target id becomes one item, and its name is resolved fresh on every resume.
        for (String id : RongIMClient.getInstance().getPrivateTargets()) {
            ConversationItem item = new ConversationItem();
            item.setId(id);
            item.setName(ChatManager.getInstance().nameOf(id));
            items.add(item);
        }
        adapter.setItems(items);
    }

    @Override
    public void onIndexChanged(int index) {
        ConversationItem item = adapter.getItem(index);
        // The receiving activity reads the extras "targetId" and "name".
        Intent intent = new Intent(requireContext(), PrivateChatActivity.class);
        intent.putExtra("targetId", item.getId());
        intent.putExtra("name", item.getName());
        startActivity(intent);
    }
}
