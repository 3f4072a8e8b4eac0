/*
 * Shows one Rong IM conversation as a scrolling list of text rows, above an input bar and below an
 * exit button. The conversation type and target come from setUri, updateRoom or the arguments.
 * onViewCreated reads the current chat user, registers the fragment as a receive listener and
 * loads the history; onDestroyView unregisters it. Incoming messages for this type and target are
 * handled on the main thread: joins by others go to the listener as ChatRoomJoinMessage objects,
 * other messages are appended and scrolled to, and a mention of the current user is passed on. The
 * messages list is shared by the adapter, jumpToMention and getMessages.
 */
package com.alpha.common.ui.fragment.chat;

import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.expansion.iMlib.message.ChatRoomJoinMessage;
import com.alpha.origin.entity.chat.LotteryBetData;
import com.alpha.tg0519.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obrovan.test.AppConfig;
import com.obrovan.test.ChatManager;
import com.obrovan.test.ChatNavigator;
import com.obrovan.test.LotteryBetFragment;
import com.obrovan.test.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * The message list and input of one conversation (a chat room, or a private chat when the uri
 * names one). Messages come from the chat client: the history when shown, then every new one;
 * the input shows only when the user may speak. A bet shared in the room shows with a follow action; one who enters
 * the room is handed to the screen as a join message.
 */
public class ChatConversationFragment extends Fragment implements RongIMClient.OnReceiveMessageListener {

    /** What the conversation tells its screen. */
    public interface ChatConversationListener {
        default void onRoomSettingUpdated(String roomId, String bankLevel, String quickDialogue, String banSpeakTime) {
        }

        default void dispatchJoinMessage(ChatRoomJoinMessage message) {
        }

        default void showPrizeMessage(SpannableStringBuilder prizeMessage) {
        }

        default void refreshConversation() {
        }

        default void onChatMessageSent() {
        }

        default void setSignInVisible(boolean visible) {
        }

        default void showMentionTip(String message) {
        }

        default void onExitRoom(boolean isLogin) {
        }

        default void onPrizeTimeout() {
        }

        default void onChargeRequested() {
        }
    }

    private ChatConversationListener listener;
    /**
     * Defaults to a chat room; only setUri switches it to private.
     */
    private Conversation.ConversationType type = Conversation.ConversationType.CHATROOM;
    /**
     * Set by setUri or updateRoom; onViewCreated falls back to the "targetId" argument only while
     * this is still null.
     */
    private String targetId;
    private String me; // the chat user the conversation was opened for
    /**
     * Live list backing the adapter; getMessages returns this same list.
     */
    private final List<Message> messages = new ArrayList<>();
    private MessageAdapter adapter;
    private RecyclerView list;
    private LinearLayout inputBar;
    private EditText input;
    private Button exit;

    /**
     * Only the target, room, bank level, quiet time, input flag and mute state are stored in the
     * arguments; the other parameters are accepted but not kept.
     */
    public static ChatConversationFragment newInstance(String targetId, String roomId, String bankLevel, String banSpeakTime,
                                                       boolean forceRealTimeLocation, boolean showInput, String forbidPrivateChat,
                                                       boolean isChatRoomType, String sysMessage, String quickDialogue,
                                                       boolean isPrivate, String muteState) {
        ChatConversationFragment fragment = new ChatConversationFragment();
        fragment.setArguments(args(targetId, roomId, bankLevel, banSpeakTime, showInput, muteState));
        return fragment;
    }

    /**
     * The mute state goes under the key "mute", which updateInput reads.
     */
    private static Bundle args(String targetId, String roomId, String bankLevel, String banSpeakTime, boolean showInput,
                               String muteState) {
        Bundle bundle = new Bundle();
        bundle.putString("targetId", targetId);
        bundle.putString("roomId", roomId);
        bundle.putString("bankLevel", bankLevel);
        bundle.putString("banSpeakTime", banSpeakTime);
        bundle.putBoolean("showInput", showInput);
        bundle.putString("mute", muteState);
        return bundle;
    }

    public void setListener(ChatConversationListener listener) {
        this.listener = listener;
    }

    /** rong://pkg/conversation/{chatroom|private}?targetId=... */
    public void setUri(Uri uri) {
        // For a path like /conversation/private, the second segment decides the type. With fewer
        // than two segments, or any other name, the type stays as it was.
        List<String> segments = uri.getPathSegments();
        if (segments.size() > 1 && Conversation.ConversationType.PRIVATE.getName().equals(segments.get(1))) {
            type = Conversation.ConversationType.PRIVATE;
        }
        // The target is null when the query has no targetId parameter.
        targetId = uri.getQueryParameter("targetId");
    }

    public void updateRoom(String targetId, String roomId, String bankLevel, String banSpeakTime, boolean forceRealTimeLocation,
                           boolean showInput, String forbidPrivateChat, boolean isChatRoomType, String sysMessage,
                           String quickDialogue, boolean isPrivate, String muteState) {
        // Replacing the arguments lets updateInput see the new mute state, quiet time and input
        // flag.
        setArguments(args(targetId, roomId, bankLevel, banSpeakTime, showInput, muteState));
        this.targetId = targetId;
        // Before the view exists there is no adapter or input bar yet; onViewCreated later does
        // the same reload and input update.
        if (getView() != null) {
            reload();
            updateInput();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        exit = new Button(requireContext());
        exit.setId(R.id.back_button);
        exit.setText(R.string.chat_exit_room);
        exit.setOnClickListener(v -> {
            // The flag is true only when a login token is stored.
            if (listener != null) listener.onExitRoom(!TextUtils.isEmpty(AppConfig.TOKEN.get(requireContext())));
        });
        root.addView(exit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        list = new RecyclerView(requireContext());
        list.setId(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new MessageAdapter();
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        inputBar = new LinearLayout(requireContext());
        input = new EditText(requireContext());
        input.setId(R.id.editText);
        input.setHint(R.string.chat_input_hint);
        inputBar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button send = new Button(requireContext());
        send.setId(R.id.btn_confirm);
        send.setText(R.string.chat_send);
        send.setOnClickListener(v -> send());
        inputBar.addView(send);
        root.addView(inputBar);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A target set by setUri or updateRoom before the view existed wins over the argument.
        if (targetId == null && getArguments() != null) targetId = getArguments().getString("targetId");
        me = RongIMClient.getInstance().getCurrentUserId();
        // Registered only while the view exists, because onReceived touches the list and the
        // adapter.
        RongIMClient.getInstance().addOnReceiveMessageListener(this);
        reload();
        updateInput();
    }

    @Override
    public void onDestroyView() {
        RongIMClient.getInstance().removeOnReceiveMessageListener(this);
        super.onDestroyView();
    }

    private void reload() {
        // History replaces the list wholesale, so switching room drops the old room's messages.
        messages.clear();
        messages.addAll(RongIMClient.getInstance().getHistoryMessages(type, targetId));
        adapter.notifyDataSetChanged();
    }

    /** Visitors, muted users and rooms inside their quiet time get no input. */
    private void updateInput() {
        // Missing arguments act as an empty bundle: input allowed by default, no mute, and the
        // quiet-time check gets null.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        // All four must hold: the input flag, a stored login token, a mute state other than "1",
        // and either a private chat or ChatNavigator allowing speech for the ban time. For
        // example, mute "1" hides the bar even for a logged-in user.
        boolean canSpeak = args.getBoolean("showInput", true)
                && !TextUtils.isEmpty(AppConfig.TOKEN.get(requireContext()))
                && !"1".equals(args.getString("mute"))
                && (type == Conversation.ConversationType.PRIVATE || ChatNavigator.isSpeakAllowed(args.getString("banSpeakTime")));
        inputBar.setVisibility(canSpeak ? View.VISIBLE : View.GONE);
        // The exit button shows only in a chat room and only when a listener is set to receive the
        // exit.
        exit.setVisibility(listener != null && type == Conversation.ConversationType.CHATROOM ? View.VISIBLE : View.GONE);
    }

    private void send() {
        String text = input.getText().toString().trim();
        // Blank or whitespace-only input sends nothing.
        if (TextUtils.isEmpty(text)) return;
        RongIMClient.getInstance().sendMessage(type, targetId, text, this, new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message message) {
                // The input is cleared only on success, so a failed send keeps the text for
                // another try.
                input.getText().clear();
                add(message);
                if (listener != null) listener.onChatMessageSent();
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                ToastUtils.show(R.string.chat_send_failed, input.getContext());
            }
        });
    }

    @Override
    public void onReceived(Message message) {
        // Messages for another conversation type or target are dropped before any UI work.
        if (message.getConversationType() != type || !TextUtils.equals(message.getTargetId(), targetId)) return;
        // Posting to the list runs the handling on the main thread, where the adapter and the
        // RecyclerView may be touched.
        list.post(() -> {
            if (Message.JOIN.equals(message.getObjectName())) {
                // The user's own join is not announced, and joins are dropped when no listener is
                // set. Join messages never enter the list.
                if (listener != null && !TextUtils.equals(message.getSenderUserId(), me)) {
                    ChatRoomJoinMessage joined = new ChatRoomJoinMessage();
                    joined.setUserId(message.getSenderUserId());
                    joined.setTargetId(targetId);
                    // The content is the chat_joined text filled with the joiner's name as
                    // ChatManager resolves it.
                    joined.setContent(list.getContext().getString(R.string.chat_joined,
                            ChatManager.getInstance().nameOf(message.getSenderUserId())));
                    listener.dispatchJoinMessage(joined);
                }
                return;
            }
            add(message);
            // A mention is content that holds "@" followed by the current user id, for example
            // "@u42 hi" for user u42. It is checked after the message is added.
            if (listener != null && me != null && message.getContent().contains("@" + me)) {
                listener.showMentionTip(message.getContent());
            }
        });
    }

    /**
     * Appends at the end, notifies only that slot, then scrolls so the newest message is visible.
     */
    private void add(Message message) {
        messages.add(message);
        adapter.notifyItemInserted(messages.size() - 1);
        list.scrollToPosition(messages.size() - 1);
    }

    public void hideInput() {
        if (input != null) {
            InputMethodManager imm = ContextCompat.getSystemService(requireContext(), InputMethodManager.class);
            if (imm != null) imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
            input.clearFocus();
        }
    }

    /**
     * Same as jumpToMention.
     */
    public void showMention(String message) {
        jumpToMention(message);
    }

    /** Scrolls to the last message that holds the text. */
    public void jumpToMention(String message) {
        // Scans from newest to oldest and stops at the first match, so the latest matching message
        // wins; with no match the scroll stays where it is.
        for (int i = messages.size() - 1; i >= 0; i--) {
            // Matches either way round: the message contains the text, or the text contains the
            // whole message content.
            if (messages.get(i).getContent().contains(message) || message.contains(messages.get(i).getContent())) {
                list.scrollToPosition(i);
                return;
            }
        }
    }

    public void onSidePanelClosed() {
        // Closing the side panel dismisses the keyboard and drops focus from the input.
        hideInput();
    }

    public List<Message> getMessages() {
        return messages;
    }

    /** Opens the follow dialog of a bet shared in the room: the message's extra holds the bet and its multiple. */
    private void follow(Message message) {
        // The extra is parsed as a JSON object, and the whole object is mapped to LotteryBetData
        // by Gson. Its "multiple" field is read separately, with 1 when absent.
        JsonObject shared = JsonParser.parseString(message.getExtra()).getAsJsonObject();
        LotteryBetData bet = new Gson().fromJson(shared, LotteryBetData.class);
        int multiple = shared.has("multiple") ? shared.get("multiple").getAsInt() : 1;
        // The room id comes from the arguments, and the target from the fragment's current target.
        String roomId = getArguments() != null ? getArguments().getString("roomId") : null;
        LotteryBetFragment.newInstanceWithMultiple(bet, false, targetId, roomId, multiple)
                .show(getParentFragmentManager(), "tg_chat_follow_bet");
    }

    private class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /** 1: a bet shared in the room (its extra), shown with the follow action; 0: a text. */
        @Override
        public int getItemViewType(int position) {
            return messages.get(position).getExtra() != null ? 1 : 0;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            view.setPadding(16, 8, 16, 8);
            view.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.chat_text));
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Text messages use the bare TextView as the row. Bet rows wrap it in a horizontal row
            // with the follow button as the second child.
            if (viewType == 0) {
                return new RecyclerView.ViewHolder(view) {
                };
            }
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            Button follow = new Button(parent.getContext());
            follow.setText(R.string.chat_follow_bet);
            row.addView(follow);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Message message = messages.get(position);
            boolean mine = TextUtils.equals(message.getSenderUserId(), me);
            // The TextView is the row itself for texts, or the first child of a bet row; this
            // depends on the layouts built in onCreateViewHolder.
            TextView view = (TextView) (holder.itemView instanceof TextView ? holder.itemView : ((ViewGroup) holder.itemView).getChildAt(0));
            view.setText(message.getSenderUserId() + ": " + message.getContent());
            // The sender id is compared with the current user to pick the self or the other bubble
            // color.
            view.setBackgroundColor(ContextCompat.getColor(view.getContext(), mine ? R.color.chat_bubble_self : R.color.chat_bubble_other));
            // Only bet rows have a second child, the follow button. Its listener is set again on
            // each bind, so it follows the message now at this position.
            if (message.getExtra() != null) {
                ((ViewGroup) holder.itemView).getChildAt(1).setOnClickListener(v -> follow(message));
            }
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
