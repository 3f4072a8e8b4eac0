/*
 * Carries fifteen string fields describing one chat room and moves them across Android component
 * boundaries through Parcelable. writeToParcel and the Parcel constructor walk the same fields in
 * the same order, and CREATOR ties the two together so Android can rebuild an instance from a
 * Parcel. The getters and setters do nothing beyond reading and assigning fields.
 */
package com.alpha.origin.entity.chat;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A chat room: its ids (the app's and the chat service's), name, kind and speaking rules; handed between screens as
 * the "data" extra. roomType "1" (or none) is a lottery chat room (see ChatNavigator.isChatRoomType).
 */
public class ChatRoom implements Parcelable {
    private String roomId;
    private String roomName;
    private String ryChatRoomId;
    private String roomType;
    private String type;
    private String roomNo;
    private String roomIcon;
    private String roomDesc;
    /**
     * Held as a string although it names an amount, so any arithmetic or comparison needs parsing
     * first.
     */
    private String onlineAmount;
    private String bankLevel;
    /**
     * banSpeakTime, forbidPrivateChat and mute are kept as raw strings; this class does not
     * interpret them.
     */
    private String banSpeakTime;
    private String forbidPrivateChat;
    private String mute;
    private String quickDialogue;
    private String sysMessage;

    /**
     * Leaves every field null. It has to be written out because declaring the Parcel constructor
     * removes Java's implicit default constructor.
     */
    public ChatRoom() {
    }

    /**
     * Reads the fields back in exactly the order writeToParcel writes them. A Parcel has no field
     * names, so reordering, adding or removing a field on one side only shifts every later value
     * into the wrong field. A null written by writeString comes back as null.
     */
    protected ChatRoom(Parcel in) {
        roomId = in.readString();
        roomName = in.readString();
        ryChatRoomId = in.readString();
        roomType = in.readString();
        type = in.readString();
        roomNo = in.readString();
        roomIcon = in.readString();
        roomDesc = in.readString();
        onlineAmount = in.readString();
        bankLevel = in.readString();
        banSpeakTime = in.readString();
        forbidPrivateChat = in.readString();
        mute = in.readString();
        quickDialogue = in.readString();
        sysMessage = in.readString();
    }

    /**
     * Writes every field as a string. flags is not consulted because nothing here depends on the
     * write context.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(roomId);
        dest.writeString(roomName);
        dest.writeString(ryChatRoomId);
        dest.writeString(roomType);
        dest.writeString(type);
        dest.writeString(roomNo);
        dest.writeString(roomIcon);
        dest.writeString(roomDesc);
        dest.writeString(onlineAmount);
        dest.writeString(bankLevel);
        dest.writeString(banSpeakTime);
        dest.writeString(forbidPrivateChat);
        dest.writeString(mute);
        dest.writeString(quickDialogue);
        dest.writeString(sysMessage);
    }

    /**
     * Returns 0 because the object holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to unparcel the class. createFromParcel delegates
     * to the protected Parcel constructor, and newArray only allocates an empty array of the given
     * size.
     */
    public static final Creator<ChatRoom> CREATOR = new Creator<ChatRoom>() {
        @Override
        public ChatRoom createFromParcel(Parcel in) {
            return new ChatRoom(in);
        }

        @Override
        public ChatRoom[] newArray(int size) {
            return new ChatRoom[size];
        }
    };

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRyChatRoomId() {
        return ryChatRoomId;
    }

    public void setRyChatRoomId(String ryChatRoomId) {
        this.ryChatRoomId = ryChatRoomId;
    }

    public String getRoomType() {
        return roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public String getRoomIcon() {
        return roomIcon;
    }

    public void setRoomIcon(String roomIcon) {
        this.roomIcon = roomIcon;
    }

    public String getRoomDesc() {
        return roomDesc;
    }

    public void setRoomDesc(String roomDesc) {
        this.roomDesc = roomDesc;
    }

    public String getOnlineAmount() {
        return onlineAmount;
    }

    public void setOnlineAmount(String onlineAmount) {
        this.onlineAmount = onlineAmount;
    }

    public String getBankLevel() {
        return bankLevel;
    }

    public void setBankLevel(String bankLevel) {
        this.bankLevel = bankLevel;
    }

    public String getBanSpeakTime() {
        return banSpeakTime;
    }

    public void setBanSpeakTime(String banSpeakTime) {
        this.banSpeakTime = banSpeakTime;
    }

    public String getForbidPrivateChat() {
        return forbidPrivateChat;
    }

    public void setForbidPrivateChat(String forbidPrivateChat) {
        this.forbidPrivateChat = forbidPrivateChat;
    }

    public String getMute() {
        return mute;
    }

    public void setMute(String mute) {
        this.mute = mute;
    }

    public String getQuickDialogue() {
        return quickDialogue;
    }

    public void setQuickDialogue(String quickDialogue) {
        this.quickDialogue = quickDialogue;
    }

    public String getSysMessage() {
        return sysMessage;
    }

    public void setSysMessage(String sysMessage) {
        this.sysMessage = sysMessage;
    }
}
