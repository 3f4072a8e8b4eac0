/*
 * Lists the events a chat room reports to its listener: refreshes, status and member-count
 * changes, loaded messages, banners, users, gifts and emoji, seat changes, join and system
 * messages, tips, notices, timer ticks, room setting changes, and leaving, closing or resetting
 * the room. Implementers receive each event through its own method.
 */
package com.obrovan.test;

import com.alpha.expansion.iMlib.message.ChatRoomJoinMessage;
import com.alpha.origin.entity.chat.ChatNotice;
import com.alpha.origin.entity.chat.ChatRedPacket;
import com.alpha.origin.entity.chat.ChatRoom;
import com.alpha.origin.entity.homepage.QuickTalkUser;
import com.alpha.origin.entity.lottery.LotteryItem;

import java.util.List;

public interface ChatRoomCallback {
    void onRefresh();
    void onStatusChanged(int status);
    void onTipReceived(String title,String description,String redPacketId,String userId);
    void onBannerLoaded(List<QuickTalkUser>bannerList);
    void onNoticeReceived(int id,String title,String description,String noticeUrl);
    void onMessagesLoaded(List<ChatRoom> messages);
    void onCountChanged2(int memberCount);
    void onUserListLoaded(List<LotteryItem> userList);
    void onLoadFinished();
    void onJoinMessage(ChatRoomJoinMessage joinMessageDTO);
    void onGiftListLoaded(List<WinningRecord> giftList);
    void setSignInVisible(boolean muteEnabled);
    void onTimerTick(int time);
    void onLeave();
    void onSeatChanged(int seatNumber, LotteryItem user);
    void onSystemMessage(String content, List<ChatRedPacket> redPacketList, String type);
    void onEmojiLoaded(List<ChatNotice> emojiList);
    void onSeatUpdated(SeatMessage chatSeat);
    /**
     * Delivers all room settings in one call: three flags, the notice text, a resource list and a
     * passport id.
     */
    void onRoomSettingsChanged(boolean muteAll, boolean requestHelp,
                               boolean freeSpeak, String noticeText,
                               List<String> resourceList, long passportId);
    void onRoomClosed();
    void onRoomReset();
}
