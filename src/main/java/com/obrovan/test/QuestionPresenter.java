package com.obrovan.test;

/** Pages through the help questions. */
public interface QuestionPresenter extends BasePresenter {
    void loadQuestions(int page, int size, boolean loadMore);
}
