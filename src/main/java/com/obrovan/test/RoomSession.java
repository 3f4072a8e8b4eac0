/*
 * Mutable holder for one room's state, made of flags, strings, a timestamp and a key/value cache.
 * reset clears most of the state, but it leaves status, nickName, avatarUrl, roomNumber,
 * lotteryId, phoneNumber, gameCode, version, enabled and the cache untouched. The cache methods
 * lock on a static object, while reset locks on the instance, so the two use different monitors.
 */
package com.obrovan.test;

import java.util.HashMap;

public class RoomSession {
    /**
     * Static, so cache operations on every RoomSession instance share one lock and block each
     * other.
     */
    private static Object LOCK = new Object();
    private boolean ready, muted, online, banned, enabled;

    private String status, nickName, avatarUrl, roomNumber, picUrl, lotteryId, phoneNumber, gameCode, gameTitle, betType, tag, suffix, banner, version, remark, notice;
    /**
     * Changed only through clearCache and putAllCache under LOCK, or by callers that hold the map
     * returned by getCache.
     */
    private HashMap<Object, String> cache = new HashMap<>();

    private long timestamp = 0L;
    /**
     * prefix starts as "" and has no setter; only reset writes it, again to "".
     */
    private String prefix = "";

    /**
     * Only suffix and notice start as ""; the other string fields start as null. For example,
     * getTag returns null on a new instance but "" after reset.
     */
    public RoomSession() {
        suffix = "";
        notice = "";
        enabled = true;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public String getTag() {
        return tag;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public String getRemark() {
        return remark;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    public void setGameTitle(String gameTitle) {
        this.gameTitle = gameTitle;
    }

    public boolean isBanned() {
        return banned;
    }

    public void setGameCode(String gameCode) {
        this.gameCode = gameCode;
    }

    public boolean isOnline() {
        return online;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Synchronized on the instance, while the setters are not, so a setter running at the same
     * time can interleave with a reset.
     */
    public synchronized void reset() {
        gameTitle = "";
        betType = "";
        tag = "";
        suffix = "";
        notice = "";
        banner = "";
        ready = false;
        muted = false;
        online = false;
        banned = false;
        prefix = "";
        picUrl = "";
        // timestamp returns to 0, the same value it has on a new instance.
        timestamp = 0L;
        remark = "";
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getSuffix() {
        return suffix;
    }

    public String getVersion() {
        return version;
    }

    public String getNickName() {
        return nickName;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public String getGameTitle() {
        return gameTitle;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public String getLotteryId() {
        return lotteryId;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getGameCode() {
        return gameCode;
    }

    public boolean isReady() {
        return ready;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getBetType() {
        return betType;
    }

    public void setBanned(boolean banned) {
        this.banned = banned;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getNotice() {
        return notice;
    }

    public void setBetType(String betType) {
        this.betType = betType;
    }

    public String getBanner() {
        return banner;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public boolean isMuted() {
        return muted;
    }

    public String getPrefix() {
        return prefix;
    }

    /**
     * Returns the live map, not a copy, so reading or changing it after this returns is not
     * guarded by LOCK.
     */
    public HashMap<Object, String> getCache() {
        synchronized (LOCK) {
            return cache;
        }
    }

    public void clearCache() {
        synchronized (LOCK) {
            cache.clear();
        }
    }

    /**
     * Entries from data overwrite any existing keys, and a null data map is ignored.
     */
    public void putAllCache(HashMap<Object, String> data) {
        synchronized (LOCK) {
            if (this.cache != null && data != null) {
                this.cache.putAll(data);
            }
        }
    }
}
