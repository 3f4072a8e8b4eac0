/*
 * Stand-in for RongCloud IM: remembers the input bar state per key, in memory.
 */
package io.rong.imkit.utilities;

import android.content.Context;

import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.Map;

/**
 * Stores bar states in memory by type name plus key when enabled.
 */
public class ExtensionHistoryUtil {
    public enum ExtensionBarState {
        NORMAL
    }

    private static boolean enableHistory;
    private static final Map<String, ExtensionBarState> states = new HashMap<>();

    public static void setEnableHistory(boolean enable) {
        enableHistory = enable;
    }

    public static void setExtensionBarState(Context context, String key, Conversation.ConversationType type,
                                            ExtensionBarState state) {
        if (enableHistory) states.put(type.getName() + key, state);
    }
}
