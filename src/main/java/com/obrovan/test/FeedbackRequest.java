package com.obrovan.test;

/** Request body of user/addCustomerFeedback: subject, type, text and the uploaded image URLs. */
public class FeedbackRequest {
    private String title;
    private String type;
    private String content;
    private String attachment;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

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

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }
}
