package com.obrovan.test;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

/** Stored chat rooms: one record per chat id, newest first, deletable. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatRoomStoreTest {

    private static ChatRoomRecord room(String chatId, String name, long time) {
        ChatRoomRecord record = new ChatRoomRecord();
        record.setChatId(chatId);
        record.setRoomName(name);
        record.setTime(time);
        return record;
    }

    @Test
    public void savingTheSameChatIdReplacesAndQueryListsNewestFirst() {
        RuntimeEnvironment.getApplication().getSharedPreferences("chat_room_store", 0).edit().clear().commit();
        ChatRoomStore store = ChatRoomStore.get(RuntimeEnvironment.getApplication());
        store.save(room("c1", "one", 1)).blockingAwait();
        store.save(room("c2", "two", 2)).blockingAwait();
        store.save(room("c1", "one again", 3)).blockingAwait();

        List<ChatRoomRecord> rooms = store.queryRooms().blockingGet();
        assertEquals(2, rooms.size());
        assertEquals("one again", rooms.get(0).getRoomName());
        assertEquals("c2", rooms.get(1).getChatId());

        store.deleteRooms(Collections.singletonList(room("c1", null, 0))).blockingAwait();
        assertEquals(1, store.loadRooms().blockingGet().size());
    }
}
