/*
 * Lists the members of a chat room and opens a private chat with the one tapped. onCreate wires
 * the adapter's index callback and the pull-to-refresh listener to this activity, then asks
 * ChatMembersPresenter for the room's members. The presenter answers through showRoomMembers,
 * which also ends the refresh spinner. targetId is read once from the intent and is the room id
 * every reload uses.
 */
package com.alpha.common.ui.activity.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alpha.origin.entity.chat.ConversationItem;
import com.obrovan.test.ChatListAdapter;
import com.obrovan.test.ChatMembersPresenter;
import com.obrovan.test.FragmentChatListBinding;
import com.obrovan.test.IChatMembersView;
import com.obrovan.test.IndexCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The members of the chat room "targetId" (pull to reload); a tap opens a private chat.
 */
public class ChatMembersActivity extends AppCompatActivity implements IChatMembersView, IndexCallback {
    private FragmentChatListBinding binding;
    private ChatMembersPresenter presenter;
    private ChatListAdapter adapter;
    private String targetId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentChatListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        targetId = getIntent().getStringExtra("targetId");
        adapter = new ChatListAdapter();
        adapter.setIndexCallback(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        presenter = new ChatMembersPresenter(this, this);
        // Each pull reloads the same room; showRoomMembers has to stop the spinner, since nothing
        // else here does.
        binding.refreshLayout.setOnRefreshListener(() -> presenter.loadRoomMembers(targetId));
        presenter.loadRoomMembers(targetId);
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity's own teardown, while the view it calls
        // back is still alive.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showRoomMembers(List<ConversationItem> members) {
        binding.refreshLayout.setRefreshing(false);
        // A null list shows as empty instead of keeping the previous rows.
        adapter.setItems(members != null ? members : new ArrayList<>());
    }

    @Override
    public void onIndexChanged(int index) {
        ConversationItem item = adapter.getItem(index);
        Intent intent = new Intent(this, PrivateChatActivity.class);
        intent.putExtra("targetId", item.getId());
        // The nickname is used unless it is null or empty: nickname "" and name "user7" give the
        // title "user7".
        intent.putExtra("name", TextUtils.isEmpty(item.getNickName()) ? item.getName() : item.getNickName());
        startActivity(intent);
    }
}
