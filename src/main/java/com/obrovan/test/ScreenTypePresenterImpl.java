/*
 * Sends the dictionary name to getDictList on an IO thread and delivers the reply on the main
 * thread to the view's showTypes. The request is tied to the presenter's shared disposables
 * through the observer. The view always gets a list: a missing reply or a missing item list
 * becomes an empty one.
 */
package com.obrovan.test;

import android.content.Context;

import java.util.ArrayList;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Fetches a dictionary (sysDict/queryItemList) and hands its entries, unticked, to the filter view. */
public class ScreenTypePresenterImpl extends BasePresenterImpl<ScreenTypeView> implements ScreenTypePresenter {
    public ScreenTypePresenterImpl(Context context, ScreenTypeView view) {
        super(context, view);
    }

    @Override
    public void loadTypes(String dictName) {
        DictInfo info = new DictInfo();
        info.setDictName(dictName);
        ApiClient.getInstance().getService().getDictList(
                        context.getString(StringRes.api_base_url),
                        RequestParams.build(context),
                        info)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToastRequestObserver<DictResponse>(context, false, false,
                        disposables, StringRes.request_failed) {
                    @Override
                    public void onData(DictResponse data) {
                        // The view can be gone by the time the reply arrives; the result is then
                        // dropped.
                        if (view != null) {
                            view.showTypes(data != null && data.getItemList() != null ? data.getItemList() : new ArrayList<>());
                        }
                    }
                });
    }
}
