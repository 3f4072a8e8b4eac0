package com.obrovan.test;

/** The feedback screen as its presenter sees it. */
public interface FeedbackView {
    void onFeedbackSubmitted();

    void onImageUploaded(String url);

    void onImageUploadFailed();
}
