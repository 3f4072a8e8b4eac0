package com.obrovan.test;

import android.os.Bundle;

import com.alpha.origin.entity.betting.BettingOption2;
import com.alpha.origin.entity.chat.ChatRoom;
import com.alpha.origin.entity.lottery.LotteryItem;
import com.alpha.expansion.iMlib.message.ChatRoomJoinMessage;

import java.util.List;

/**
 * The chat room presenter (ChatRoomPresenterImpl). The chat room screen uses the room calls; the
 * room picker (ChatMoreRoomActivity) uses loadRooms, isBusy and joinRoom.
 */
public interface ChatRoomPresenter extends BasePresenter {
    void onResumeCheck(Bundle savedInstanceState);

    void emitMessage(ChatRoomJoinMessage message);

    void loadLotteryList();

    void enqueueMessage(WinningRecord message);

    void joinChatRoom(ChatRoom chatRoom);

    List<BettingOption2> getBettingList();

    void loadRoomInfo(String chatId, boolean override, String roomId);

    void onMessageSent();

    void loadPaymentMethods();

    void setNeedRefresh(boolean needRefresh);

    void updateRoomSetting(int count, String roomId, String bankLevel, String roomName);

    void clearPrizeDisposables();

    void fetchRecordDetail(boolean full, String lotteryId, int num, boolean override, boolean check, int id);

    boolean isRunning();

    void loadRoomList();

    void loadInitialEntries();

    void startPrizeTimeout();

    void loadRedPacket(String roomId);

    void signIn();

    void refresh();

    void reset();

    void updateLotteryResult(String lotteryId, String issue, long openTime, String code, boolean nextIssue, List<LotteryItem> items);

    /** One page of rooms matching keyword (room picker). */
    void loadRooms(String keyword, int page, int pageSize, boolean loadMore);

    /** True while no user is logged in, so a room cannot be switched to. */
    boolean isBusy();

    /** Asks the server whether the room needs its password before the user may switch to it. */
    void joinRoom(ChatRoom room, String roomId, String bankLevel, String roomName);
}
