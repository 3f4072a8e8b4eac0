/*
 * Lists the screen updates ChatRoomPresenter2 pushes: betting state and countdown, payment
 * options, quick-talk items, join messages, login timeout and the room-join result.
 */
package com.obrovan.test;

import com.alpha.expansion.iMlib.message.ChatRoomJoinMessage;
import com.alpha.origin.entity.homepage.QuickTalkUser;

import java.util.List;

/**
 * What ChatRoomPresenter2 shows on its screen.
 */
public interface IChatRoomView {
    void setBetEnabled(boolean enabled);

    void showBetCountdown(String periodNo, long remainingMillis, String chip1Text, String chip2Text,
                          boolean isThunder, String thunderNumber);

    /**
     * Each payment method's availability arrives as a string, not a boolean.
     */
    void showPaymentMethods(String isDigiccy, String isWechat, String isAlipay, String isBank);

    void showQuickConversations(List<QuickTalkUser> items);

    void onLoginTimeout();

    void showJoinMessage(ChatRoomJoinMessage message);

    void hideJoinMessage();

    void onChatRoomJoined(String chatId, String roomId, String roomCode, String roomName, String flg);
}
