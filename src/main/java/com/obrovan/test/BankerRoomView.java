package com.obrovan.test;

import android.text.SpannableStringBuilder;

import com.alpha.origin.entity.homepage.QuickTalkUser;

import java.util.List;

import io.rong.imlib.model.Conversation;

/**
 * The banker room screen as BankerRoomPresenter drives it.
 */
public interface BankerRoomView {
    /** The room's chat room or speech mode changed. */
    void onLotteryInfo(ChatRoomInfo info);

    /** The prize history the lottery panel shows was reloaded. */
    void onLotteryRefreshed();

    void stopRefresh();

    void onShowBankerFragment();

    void showQuickTalk(List<QuickTalkUser> quickConversationList);

    /** The last draw: timed = coloured timed balls, sum = sum-style cells; attribute is the draw's label. */
    void onShowLotteryResult(boolean timed, boolean sum, String attribute, List<String> numbers, long prizeTime,
                             SpannableStringBuilder periodNo);

    void onBoundChanged(String bound);

    void showChatRoom(Conversation.ConversationType conversationType, String targetId, boolean speaking);

    void dismissBankerContinue();

    /** Enables or greys out the grab-the-banker button. */
    void setSpeakEnabled(boolean enabled);

    /** A period is open: its label, number, the milliseconds left, and whether it is still running. */
    void onPeriodStarted(SpannableStringBuilder periodNo, String period, long remain, boolean running);

    void onBankerUpdated(BankerInfo banker);

    /** The banker shown; a null avatar means the room has no banker. */
    void onBankerInfoUpdated(String bankerId, String avatar, String name, Double money);

    /** Asks the banker whether to keep the room for another term. */
    void onShowBankerContinue();

    void onOpenBankerRank();

    void onBankerBoundChanged(BankerBound bound);

    void onDataCleared();

    /** Whether the user may speak (bet) in the room now, and the room's lottery code. */
    void onSpeakStateChanged(boolean speakable, String code);

    /** The room is gone (given up or closed). */
    void onClose();

    void onError(String message);
}
