package com.obrovan.test;

import com.alpha.origin.entity.helpCenter.HelpCenterArticle;

import java.util.List;

/** Receives one page of help questions; loadMore tells an appended page from a first one. */
public interface QuestionMoreView {
    void showQuestionList(int total, List<HelpCenterArticle> data, boolean loadMore);
}
