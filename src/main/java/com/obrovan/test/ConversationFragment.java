/*
 * Builds a RecyclerView of ConversationItem rows from the "data" parcelable list argument and
 * registers itself as the adapter's index callback. A tapped row's index is looked up in the
 * adapter. The tap then opens PrivateChatActivity with that person's id and a display name.
 */
package com.obrovan.test;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

/**
 * A tab of people (the "data" argument); a tap opens the private chat with that person.
 */
public class ConversationFragment extends Fragment implements IndexCallback {
    private ChatListAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new ChatListAdapter();
        adapter.setIndexCallback(this);
        // Missing arguments and a missing "data" entry both give an empty list rather than null.
        ArrayList<ConversationItem> data = getArguments() != null ? getArguments().getParcelableArrayList("data") : null;
        adapter.setItems(data != null ? data : new ArrayList<>());
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onIndexChanged(int index) {
        ConversationItem item = adapter.getItem(index);
        Intent intent = new Intent(requireContext(), PrivateChatActivity.class);
        intent.putExtra("targetId", item.getId());
        // The nickname wins; an empty or null nickname falls back to the name.
        intent.putExtra("name", TextUtils.isEmpty(item.getNickName()) ? item.getName() : item.getNickName());
        startActivity(intent);
    }
}
