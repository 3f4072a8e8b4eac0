/*
 * Callbacks a chat screen exposes: message and notice display, an activity check, loading toggles.
 */
package com.obrovan.test;

import com.alpha.origin.entity.chat.ChatRoom;

public interface ChatView extends BasePresenter {
    void showMessage(int msgType, String msgInfo, ChatRoom user);
    void showNotice(String info);
    boolean isActive();
    void showLoading();
    void hideLoading();
}
