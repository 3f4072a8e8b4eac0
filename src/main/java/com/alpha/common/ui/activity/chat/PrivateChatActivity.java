package com.alpha.common.ui.activity.chat;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.alpha.common.ui.fragment.chat.ChatConversationFragment;
import com.alpha.tg0519.R;
import com.obrovan.test.ChatManager;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

/**
 * A one-to-one conversation with "targetId" (titled "name"): its messages and the input. What arrives while it is
 * open is read.
 */
public class PrivateChatActivity extends AppCompatActivity {
    private String targetId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The fragment transaction below finds the container by this id.
        container.setId(R.id.conversation_container);
        setContentView(container);
        targetId = getIntent().getStringExtra("targetId");
        setTitle(getIntent().getStringExtra("name"));
        ChatManager.getInstance().rememberName(targetId, getIntent().getStringExtra("name"));
        // On recreation the fragment manager restores the fragment itself; adding another here
        // would stack a second one.
        if (savedInstanceState == null) {
            ChatConversationFragment fragment = ChatConversationFragment.newInstance(targetId, null, null, null, false, true,
                    null, false, null, null, true, null);
            fragment.setUri(Uri.parse("rong://" + getPackageName()).buildUpon().appendPath("conversation")
                    .appendPath(Conversation.ConversationType.PRIVATE.getName()).appendQueryParameter("targetId", targetId).build());
            getSupportFragmentManager().beginTransaction().replace(R.id.conversation_container, fragment).commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        RongIM.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, targetId, null);
    }

    @Override
    protected void onPause() {
        RongIM.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, targetId, null);
        super.onPause();
    }
}
