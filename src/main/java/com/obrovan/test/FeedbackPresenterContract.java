package com.obrovan.test;

/** Sends a feedback message and uploads the images attached to it. */
public interface FeedbackPresenterContract extends BasePresenter {
    void submitFeedback(String subject, String type, String content, String attachments);

    void uploadImage(String path);
}
