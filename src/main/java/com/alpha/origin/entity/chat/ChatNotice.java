package com.alpha.origin.entity.chat;

/**
 * A chat room notice: type "1" scrolls in the notice bar, type "2" pops up; also posted on the EventBus.
 */
public class ChatNotice {
    private String type;
    private String content;
    private String title;
    private String imgUrl;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
