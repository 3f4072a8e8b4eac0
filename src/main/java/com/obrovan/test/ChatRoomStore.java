/*
 * Keeps ChatRoomRecord objects as one JSON array under a single shared-preferences key. Every
 * change reads the whole array into a map keyed by chat id, edits the map and writes the whole
 * array back, inside a static lock. The public methods return deferred Rx sources, so nothing
 * happens until they are subscribed, and they run on whatever thread subscribes.
 */
package com.obrovan.test;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

/**
 * The chat rooms kept on the device (entered rooms, red-envelope rooms), keyed by chat id and
 * stored as JSON in shared preferences.
 */
public class ChatRoomStore {
    private static final String PREFS = "chat_room_store";
    private static final String KEY = "rooms";
    /**
     * Static because get creates a new store on each call; all instances share one preferences
     * file, so the lock must span instances to keep read-modify-write steps from overlapping
     * within the process.
     */
    private static final Object LOCK = new Object();

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    private ChatRoomStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** A store on the app's preferences (the platform keeps one preferences object per file). */
    public static ChatRoomStore get(Context context) {
        return new ChatRoomStore(context);
    }

    private Map<String, ChatRoomRecord> read() {
        // A LinkedHashMap keeps the stored order. If the JSON holds two records with the same chat
        // id, the later one replaces the earlier but keeps the earlier one's position.
        Map<String, ChatRoomRecord> rooms = new LinkedHashMap<>();
        String json = prefs.getString(KEY, null);
        if (!TextUtils.isEmpty(json)) {
            List<ChatRoomRecord> list = gson.fromJson(json, new TypeToken<List<ChatRoomRecord>>() {
            }.getType());
            for (ChatRoomRecord room : list) rooms.put(room.getChatId(), room);
        }
        return rooms;
    }

    private void write(Map<String, ChatRoomRecord> rooms) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the next read already sees this change.
        prefs.edit().putString(KEY, gson.toJson(new ArrayList<>(rooms.values()))).apply();
    }

    /** Adds the room, or replaces the stored one with the same chat id. */
    public Completable save(ChatRoomRecord room) {
        return saveRooms(java.util.Collections.singletonList(room));
    }

    public Completable insert(ChatRoomRecord room) {
        return save(room);
    }

    public Completable saveRooms(List<ChatRoomRecord> rooms) {
        return Completable.fromAction(() -> {
            synchronized (LOCK) {
                Map<String, ChatRoomRecord> stored = read();
                for (ChatRoomRecord room : rooms) {
                    // Null records and records with an empty chat id are skipped. A matching id is
                    // replaced in place: with A and B stored, saving a new B leaves the order A,
                    // then the new B.
                    if (room != null && !TextUtils.isEmpty(room.getChatId())) stored.put(room.getChatId(), room);
                }
                write(stored);
            }
        });
    }

    public Completable deleteRooms(List<ChatRoomRecord> rooms) {
        return Completable.fromAction(() -> {
            synchronized (LOCK) {
                Map<String, ChatRoomRecord> stored = read();
                // Ids that are not stored are ignored; the array is rewritten even when nothing
                // was removed.
                for (ChatRoomRecord room : rooms) stored.remove(room.getChatId());
                write(stored);
            }
        });
    }

    public Single<List<ChatRoomRecord>> loadRooms() {
        // Reads without taking the lock and returns a fresh list, which callers such as queryRooms
        // may sort freely.
        return Single.fromCallable(() -> new ArrayList<>(read().values()));
    }

    /** The stored rooms, most recently saved first. */
    public Single<List<ChatRoomRecord>> queryRooms() {
        return loadRooms().map(list -> {
            // Sorts by time in descending order; for example, times 5, 9 and 7 come out as 9, 7,
            // 5. List.sort is stable, so records with equal times keep their stored order.
            list.sort((a, b) -> Long.compare(b.getTime(), a.getTime()));
            return list;
        });
    }
}
