/*
 * Plain holder for extended attributes attached to a chat message: sender and receiver ChatUser
 * objects, sender VIP icon, login state, identity mark type, group name, emoji name and a user
 * code.
 */
package com.obrovan.test;

import com.alpha.origin.entity.chat.ChatUser;

/**
 * Every field is a reference with no initializer, and the setters accept any value, so each getter
 * returns null until its setter is called.
 */
public class UserChatInfo {

    /*************************会话 消息扩展属性*************************************/

    private String sendUserLevelIcon;// 发送者VIP等级小图标
    private ChatUser senderUser;// 消息发送者信息
    private ChatUser receiveUser;// 消息接受者信息
    private String loginState;// 用户登录状态
    private String kUserMarkType;// 用户身份标记类型
    private String groupName;// 接收消息的群组名字
    private String emojiName;// 表情名称
    private String userCode;

    public String getEmojiName() {
        return emojiName;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getLoginState() {
        return loginState;
    }

    public ChatUser getReceiveUser() {
        return receiveUser;
    }

    public String getSendUserLevelIcon() {
        return sendUserLevelIcon;
    }

    public ChatUser getSenderUser() {
        return senderUser;
    }

    public String getUserCode() {
        return userCode;
    }

    /**
     * Getter and setter names follow the field name kUserMarkType exactly, hence the lower-case k
     * after get and set.
     */
    public String getkUserMarkType() {
        return kUserMarkType;
    }


    public void setEmojiName(String emojiName) {
        this.emojiName = emojiName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setLoginState(String loginState) {
        this.loginState = loginState;
    }

    public void setReceiveUser(ChatUser receiveUser) {
        this.receiveUser = receiveUser;
    }

    public void setSendUserLevelIcon(String sendUserLevelIcon) {
        this.sendUserLevelIcon = sendUserLevelIcon;
    }

    public void setSenderUser(ChatUser senderUser) {
        this.senderUser = senderUser;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setkUserMarkType(String kUserMarkType) {
        this.kUserMarkType = kUserMarkType;
    }
}
