/*
 * Asks the server for one page of help articles and hands it to the attached QuestionMoreView on
 * the main thread. The network call runs on the io scheduler, and its subscription is held in the
 * presenter's disposables. The view always receives a call, even when the reply is empty or the
 * request fails, so its loading state can end.
 */
package com.obrovan.test;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Loads pages of the help articles (cms/queryAdvisoryEssayList, type "05", as the help center
 * does). A failed request still answers with an empty page so the screen stops its spinners.
 */
public class QuestionPresenterImpl extends BasePresenterImpl<QuestionMoreView> implements QuestionPresenter {
    public QuestionPresenterImpl(Context context, @NonNull QuestionMoreView view) {
        super(context, view);
    }

    @Override
    public void loadQuestions(int page, int size, boolean loadMore) {
        ListRequest request = new ListRequest();
        // The type is always "05", the same as the help center, whatever page is asked for.
        request.setType("05");
        request.setCurrent(page);
        request.setSize(size);
        ApiClient.getInstance().getService()
                .queryList(context.getString(StringRes.root_path), RequestParams.build(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToastRequestObserver<ListResponse>(context, disposables, StringRes.network_error) {
                    @Override
                    public void onData(ListResponse data) {
                        // A null view means the screen is gone, so the reply is dropped.
                        if (view == null) {
                            return;
                        }
                        if (data != null && data.getList() != null) {
                            view.showQuestionList(data.getTotal(), data.getList(), loadMore);
                        } else {
                            // A missing body or list is reported as total 0 with an empty page,
                            // just as a real empty page would be.
                            view.showQuestionList(0, new ArrayList<>(), loadMore);
                        }
                    }

                    @Override
                    public void showMessage(String msg) {
                        // After the base class shows the error, the view still gets an empty page
                        // with the same loadMore flag, so a refresh or load-more spinner stops.
                        super.showMessage(msg);
                        if (view != null) {
                            view.showQuestionList(0, new ArrayList<>(), loadMore);
                        }
                    }
                });
    }
}
