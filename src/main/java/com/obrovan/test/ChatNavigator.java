package com.obrovan.test;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.alpha.common.ui.activity.chat.ChatRoomActivity;
import com.alpha.origin.entity.chat.ChatRoom;
import com.alpha.origin.entity.redEnvelope.RedEnvelope;
import com.alpha.origin.entity.redEnvelope.RedEnvelopeChat;

import java.util.Calendar;

/**
 * Opening chat rooms: the entry checks before a room is entered, the password dialog, the start of
 * ChatRoomActivity, and the conversions of rooms into stored records.
 */
public final class ChatNavigator {

    private ChatNavigator() {
    }

    /** Room type "1" (or none given) is a lottery chat room with strip, marquee and bet panel. */
    public static boolean isChatRoomType(String roomType) {
        return TextUtils.isEmpty(roomType) || "1".equals(roomType);
    }

    /**
     * banSpeakTime is a daily quiet period "HH:mm-HH:mm" (it may wrap past midnight). Speaking is
     * allowed outside it, and always when none (or an unreadable one) is set.
     */
    public static boolean isSpeakAllowed(String banSpeakTime) {
        if (TextUtils.isEmpty(banSpeakTime) || !banSpeakTime.contains("-")) return true;
        try {
            String[] parts = banSpeakTime.split("-");
            int start = minutes(parts[0]);
            int end = minutes(parts[1]);
            Calendar now = Calendar.getInstance();
            int current = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
            boolean inside = start <= end ? current >= start && current < end : current >= start || current < end;
            return !inside;
        } catch (RuntimeException e) {
            return true;
        }
    }

    private static int minutes(String hhmm) {
        String[] p = hhmm.trim().split(":");
        return Integer.parseInt(p[0]) * 60 + (p.length > 1 ? Integer.parseInt(p[1]) : 0);
    }

    /** Starts the chat room screen for room (launch extras "targetId" and "data"). */
    public static void openRoom(Activity activity, String targetId, ChatRoom room) {
        Intent intent = new Intent(activity, ChatRoomActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("targetId", targetId);
        bundle.putParcelable("data", room);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static void openChat(Activity activity, String title, ChatRoom room) {
        openRoom(activity, room.getRyChatRoomId(), room);
    }

    public static void enterRoom(Activity activity, String targetId, ChatRoom room) {
        openRoom(activity, targetId, room);
    }

    /**
     * The entry check: without a login the user may not enter; otherwise the caller asks the
     * server (through its presenter) whether the room wants its password first.
     */
    public static void enterRoom(Activity activity, FragmentManager fragmentManager, String targetId, ChatRoom room,
                                 ChatListener listener) {
        if (TextUtils.isEmpty(AppConfig.TOKEN.get(activity))) {
            ToastUtils.show(StringRes.login_required, activity);
            ChatListener.denied(listener);
        } else {
            ChatListener.checkRequired(listener);
        }
    }

    public static void openRoomWithListener(Activity activity, FragmentManager fragmentManager, String targetId,
                                            ChatRoom room, ChatListener listener) {
        enterRoom(activity, fragmentManager, targetId, room, listener);
    }

    public static void checkAccess(Activity activity, FragmentManager fragmentManager, String targetId, ChatRoom room,
                                   ChatListener listener) {
        enterRoom(activity, fragmentManager, targetId, room, listener);
    }

    public static void openRoomMenu(Activity activity, FragmentManager fragmentManager, String title, ChatRoom room,
                                    ChatListener listener) {
        enterRoom(activity, fragmentManager, room.getRyChatRoomId(), room, listener);
    }

    /** Asks for the room password; the callback hears confirm once the server accepted it. */
    public static void showPasswordDialog(FragmentManager fragmentManager, String roomId, String needPwd,
                                          ChatCallback.ChatCallbackListener callback) {
        RoomPasswordDialog dialog = RoomPasswordDialog.newInstance(roomId, null);
        dialog.setCallback(callback);
        fragmentManager.beginTransaction().add(dialog, "tg_chat_room_password").commitAllowingStateLoss();
    }

    public static void showJoinDialog(FragmentManager fragmentManager, String roomId, String roomName,
                                      ChatCallback.ChatCallbackListener callback) {
        RoomPasswordDialog dialog = RoomPasswordDialog.newInstance(roomId, roomName);
        dialog.setCallback(callback);
        fragmentManager.beginTransaction().add(dialog, "tg_chat_room_password").commitAllowingStateLoss();
    }

    public static void openRoomDialog(FragmentManager fragmentManager, String roomId, String roomName,
                                      ChatCallback.ChatCallbackListener callback) {
        showJoinDialog(fragmentManager, roomId, roomName, callback);
    }

    public static ChatRoomRecord toRoomRecord(ChatRoom room) {
        ChatRoomRecord record = new ChatRoomRecord();
        record.setChatId(room.getRyChatRoomId());
        record.setRoomId(room.getRoomId());
        record.setRoomName(room.getRoomName());
        record.setRoomType(room.getRoomType());
        record.setTime(System.currentTimeMillis());
        return record;
    }

    public static ChatRoomRecord toRedEnvelopeRecord(RedEnvelope redEnvelope, String targetId) {
        ChatRoomRecord record = new ChatRoomRecord();
        record.setChatId(redEnvelope.getChatId());
        record.setRoomId(TextUtils.isEmpty(redEnvelope.getRoomId()) ? targetId : redEnvelope.getRoomId());
        record.setRoomName(redEnvelope.getRoomName());
        record.setTypeCode(redEnvelope.getTypeCode());
        record.setTime(System.currentTimeMillis());
        return record;
    }

    /** Copies the server's current state of a red-envelope room into the stored record. */
    public static void applyRedEnvelope(ChatRoomRecord room, RedEnvelopeChat redEnvelope) {
        room.setRoomId(redEnvelope.getRoomId());
        room.setRoomName(redEnvelope.getRoomName());
        room.setTypeCode(redEnvelope.getTypeId());
        room.setStatus(redEnvelope.getStatus());
    }
}
