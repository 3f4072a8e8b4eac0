package com.obrovan.test;

import com.alpha.expansion.iMlib.message.ChatRoomJoinMessage;
import com.alpha.origin.entity.redEnvelope.RedEnvelope;

/**
 * The red-envelope chat room presenter (ChatRoomPresenter2): round status, account, quick talk,
 * customer service, room join and join messages.
 */
public interface IChatRoomPresenter extends BasePresenter {
    void checkBetStatus(boolean showProgress);

    void loadAccountInfo();

    void loadQuickConversations();

    void openCustomerService();

    void loadRoomInfo(String roomId, String targetId, String roomCode, String roomName, String flg);

    void saveRedEnvelope(RedEnvelope redEnvelope, String targetId);

    void setChatId(String chatId);

    void setTypeCode(String typeCode);

    void postJoinMessage(ChatRoomJoinMessage message);

    void cancelLoginTimeout();
}
