/*
 * Lists red-envelope chat rooms in a RecyclerView built in code, with one TextView row per
 * ChatRoomRecord. showRooms replaces the list. A tap builds a ChatRoom from the record and hands
 * it to the presenter with the row index. The results, onRoomCheckPassed and onRoomCheckFailed,
 * carry that index back and look it up in rooms again. A passed check opens
 * RedEnvelopeRoomActivity, and a failed one opens the join dialog first.
 */
package com.alpha.common.ui.activity.redEnvelope;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.common.ui.activity.chat.RedEnvelopeRoomActivity;
import com.alpha.origin.entity.chat.ChatRoom;
import com.alpha.tg0519.R;
import com.obrovan.test.ActivityContainerBinding;
import com.obrovan.test.BaseActivity2;
import com.obrovan.test.ChatCallback;
import com.obrovan.test.ChatNavigator;
import com.obrovan.test.ChatRoomRecord;
import com.obrovan.test.ChatRoomsView;
import com.obrovan.test.RedEnvelopeChatPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The red-envelope game rooms: the saved rooms first, then the server's; a tap checks the room
 * with the server and opens it as a red-envelope room, after its password when it has one.
 */
public class EnvelopeEntranceActivity extends BaseActivity2 implements ChatRoomsView {
    /**
     * Backing list for RoomAdapter; indexes from the presenter refer to positions here.
     */
    private final List<ChatRoomRecord> rooms = new ArrayList<>();
    private RedEnvelopeChatPresenter presenter;
    private RecyclerView list;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityContainerBinding binding = ActivityContainerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.back.setOnClickListener(v -> finish());
        binding.title.setText(R.string.main_red_envelope);
        // No list view in the container layout, so the list is created here and fills the content
        // area.
        list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new RoomAdapter());
        binding.content.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        presenter = new RedEnvelopeChatPresenter(this, this);
        presenter.showLoading();
        presenter.hideLoading();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showRooms(List<ChatRoomRecord> records) {
        rooms.clear();
        if (records != null) rooms.addAll(records);
        // Redraws the whole list, since the contents were replaced.
        list.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onRoomCheckPassed(int index, String message, ChatRoom room) {
        // The index is read again here, so it must still point at the record that was tapped.
        ChatRoomRecord record = rooms.get(index);
        startActivity(new Intent(this, RedEnvelopeRoomActivity.class).putExtra("targetId", record.getChatId())
                .putExtra("roomId", record.getRoomId()).putExtra("typeCode", record.getTypeCode()).putExtra("name", record.getRoomName()));
    }

    /** The room wants its password: it opens once the server accepted the one typed. */
    @Override
    public void onRoomCheckFailed(int index, String message, ChatRoom room) {
        // Only a confirm in the dialog leads on to opening the room, with the same index and room.
        ChatNavigator.showJoinDialog(getSupportFragmentManager(), room.getRoomId(), message, new ChatCallback.ChatCallbackListener() {
            @Override
            public void onConfirm() {
                onRoomCheckPassed(index, message, room);
            }
        });
    }

    private void open(int index) {
        ChatRoomRecord record = rooms.get(index);
        ChatRoom room = new ChatRoom();
        room.setRoomId(record.getRoomId());
        room.setRoomName(record.getRoomName());
        room.setRoomType(record.getRoomType());
        room.setRyChatRoomId(record.getChatId());
        // The room name goes as the message argument; the record's chat id is set as the room's
        // RyChatRoomId.
        presenter.showMessage(index, record.getRoomName(), room);
    }

    private class RoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            // These padding values are in pixels, not dp.
            row.setPadding(32, 28, 32, 28);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(rooms.get(position).getRoomName());
            // The position is read at tap time rather than bind time, so a row that has moved
            // still opens the right record.
            holder.itemView.setOnClickListener(v -> open(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return rooms.size();
        }
    }
}
