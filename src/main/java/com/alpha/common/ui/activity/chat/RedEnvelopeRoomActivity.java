/*
 * Runs a red-envelope room whose layout is built in code: a round line, a join strip, two rows of
 * buttons and a container for the conversation. onCreate passes the chat id and type code to
 * ChatRoomPresenter2, then asks it to load the room and check betting, and the presenter answers
 * through the IChatRoomView methods here. When the room is joined, onChatRoomJoined adds the
 * chat-room conversation fragment with this activity as its listener. Join messages from that
 * fragment then go to the presenter and come back through showJoinMessage or hideJoinMessage.
 */
package com.alpha.common.ui.activity.chat;

import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alpha.common.ui.activity.personalCenter.takeCash.WithdrawTypeActivity;
import com.alpha.common.ui.fragment.chat.ChatConversationFragment;
import com.alpha.expansion.iMlib.message.ChatRoomJoinMessage;
import com.alpha.origin.entity.homepage.QuickTalkUser;
import com.alpha.tg0519.R;
import com.obrovan.test.ChatRoomPresenter2;
import com.obrovan.test.IChatRoomView;
import com.obrovan.test.QuickTalkFragment;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.model.Conversation;

/**
 * A red-envelope game room (ChatRoomPresenter2): the current round with its countdown, the
 * messages, join messages, quick talk, customer service, withdraw and the room's members.
 * Extras: targetId (chat id), roomId, typeCode ("01" banker/player, "02" thunder), name.
 */
public class RedEnvelopeRoomActivity extends AppCompatActivity implements IChatRoomView, ChatConversationFragment.ChatConversationListener {
    private ChatRoomPresenter2 presenter;
    private TextView roundText;
    private TextView joinText;
    private CountDownTimer countdown;
    /**
     * Chat id from the intent; the members button and the quick talk sheet both use it.
     */
    private String chatId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        roundText = new TextView(this);
        joinText = new TextView(this);
        joinText.setVisibility(View.GONE);
        LinearLayout actions = new LinearLayout(this);
        // Button lambdas read presenter when clicked, which is after onCreate has assigned it.
        actions.addView(button(R.string.chat_quick_talk, v -> presenter.loadQuickConversations()));
        actions.addView(button(R.string.chat_service, v -> presenter.openCustomerService()));
        LinearLayout moreActions = new LinearLayout(this); // a second row: the four don't fit one on a phone
        moreActions.addView(button(R.string.chat_withdraw, v -> presenter.loadAccountInfo()));
        moreActions.addView(button(R.string.chat_members,
                v -> startActivity(new android.content.Intent(this, ChatMembersActivity.class).putExtra("targetId", chatId))));
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.conversation_container);
        root.addView(roundText);
        root.addView(joinText);
        root.addView(actions);
        root.addView(moreActions);
        // Height 0 with weight 1 lets the conversation fill whatever height the rows above leave.
        root.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        chatId = getIntent().getStringExtra("targetId");
        String roomId = getIntent().getStringExtra("roomId");
        String typeCode = getIntent().getStringExtra("typeCode");
        setTitle(getIntent().getStringExtra("name"));
        presenter = new ChatRoomPresenter2(this, this);
        presenter.setChatId(chatId);
        presenter.setTypeCode(typeCode);
        presenter.onCreate(savedInstanceState);
        presenter.loadRoomInfo(chatId, roomId, typeCode, getIntent().getStringExtra("name"), "1");
        // Checked with true at start; each finished countdown checks again with false.
        presenter.checkBetStatus(true);
    }

    private Button button(int text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    @Override
    protected void onDestroy() {
        // The timer is stopped first so a late tick or finish can't reach a destroyed presenter or
        // view.
        if (countdown != null) countdown.cancel();
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onChatRoomJoined(String chatId, String roomId, String roomCode, String roomName, String flg) {
        ChatConversationFragment fragment = ChatConversationFragment.newInstance(chatId, roomId, null, null, false, true,
                null, false, null, null, false, null);
        fragment.setUri(Uri.parse("rong://" + getPackageName()).buildUpon().appendPath("conversation")
                .appendPath(Conversation.ConversationType.CHATROOM.getName()).appendQueryParameter("targetId", chatId).build());
        fragment.setListener(this);
        // commitAllowingStateLoss keeps the join from throwing if it arrives after the activity's
        // state was saved; the fragment change may then be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.conversation_container, fragment).commitAllowingStateLoss();
    }

    @Override
    public void setBetEnabled(boolean enabled) {
        // Only the round line's enabled state changes; the buttons are left as they are.
        roundText.setEnabled(enabled);
    }

    @Override
    public void showBetCountdown(String periodNo, long remainingMillis, String chip1Text, String chip2Text,
                                 boolean isThunder, String thunderNumber) {
        // Only one timer runs at a time: a new round stops the old one before it can tick or
        // finish.
        if (countdown != null) countdown.cancel();
        // Null chip texts show as empty, and the thunder number appears only in a thunder round:
        // period "20" with chips "5" and "10" gives "20  5  10".
        String head = periodNo + "  " + (chip1Text == null ? "" : chip1Text) + "  " + (chip2Text == null ? "" : chip2Text)
                + (isThunder && thunderNumber != null ? "  " + thunderNumber : "");
        countdown = new CountDownTimer(remainingMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds, rounded down: 5999 ms left shows "5s".
                roundText.setText(head + "  " + (millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                // Ends the round by checking bet status again, this time with false.
                presenter.checkBetStatus(false);
            }
        }.start();
    }

    @Override
    public void showPaymentMethods(String isDigiccy, String isWechat, String isAlipay, String isBank) {
        Bundle bundle = new Bundle();
        // The four flags are passed through unchanged as strings under these keys.
        bundle.putString("is_bank", isBank);
        bundle.putString("is_wechat", isWechat);
        bundle.putString("is_alipay", isAlipay);
        bundle.putString("is_digital", isDigiccy);
        startActivity(new android.content.Intent(this, WithdrawTypeActivity.class).putExtras(bundle));
    }

    @Override
    public void showQuickConversations(List<QuickTalkUser> items) {
        // newInstance takes an ArrayList, so the items are copied into one; the sheet is shown
        // under the tag "quick_talk_fragment".
        QuickTalkFragment.newInstance(chatId, new ArrayList<>(items), 0).show(getSupportFragmentManager(), "quick_talk_fragment");
    }

    @Override
    public void onLoginTimeout() {
        presenter.cancelLoginTimeout();
    }

    /** One who entered the room: shown in the join strip through the presenter. */
    @Override
    public void dispatchJoinMessage(ChatRoomJoinMessage message) {
        presenter.postJoinMessage(message);
    }

    @Override
    public void onExitRoom(boolean isLogin) {
        // The room is closed whatever the login state.
        finish();
    }

    @Override
    public void showJoinMessage(ChatRoomJoinMessage message) {
        joinText.setVisibility(View.VISIBLE);
        joinText.setText(message.getContent());
    }

    @Override
    public void hideJoinMessage() {
        joinText.setVisibility(View.GONE);
    }
}
