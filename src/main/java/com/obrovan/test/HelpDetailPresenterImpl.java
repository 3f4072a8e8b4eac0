/*
 * Puts the id into an AdvisoryRequest and sends it to queryAdvisoryEssayById under the root_path
 * base URL on an IO thread. The article comes back on the main thread and is passed to the view's
 * onHelpCenterSelected. The context, the view and the disposables come from BasePresenterImpl.
 */
package com.obrovan.test;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alpha.origin.entity.helpCenter.HelpCenterArticle;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Fetches one article (cms/queryAdvisoryEssayById) and hands it to the screen. */
public class HelpDetailPresenterImpl extends BasePresenterImpl<HelpCenterListener> implements HelpDetailPresenter {
    public HelpDetailPresenterImpl(Context context, @NonNull HelpCenterListener view) {
        super(context, view);
    }

    @Override
    public void loadDetail(String id) {
        AdvisoryRequest request = new AdvisoryRequest();
        request.setId(id);
        ApiClient.getInstance().getService()
                .queryAdvisoryEssayById(context.getString(StringRes.root_path), RequestParams.build(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToastRequestObserver<HelpCenterArticle>(context, disposables, StringRes.network_error) {
                    @Override
                    public void onData(HelpCenterArticle data) {
                        // When the body is null or the view is gone, nothing is passed on, so an
                        // empty reply leaves the screen as it was.
                        if (view != null && data != null) {
                            view.onHelpCenterSelected(data);
                        }
                    }
                });
    }
}
