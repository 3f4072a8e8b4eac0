/*
 * Fetches transfer list items matching a name and hands them to the view, running the request on
 * an RxJava IO thread and delivering results on the Android main thread. Subscriptions are
 * collected in a CompositeDisposable that onDestroy clears before dropping the view, so pending
 * requests are cancelled first; search and onDestroy are the only methods with code.
 */
package com.obrovan.test;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alpha.tg0519.R;

import java.util.List;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class TransferListPresenter implements ITransferListPresenter {

    private final Context context;

    private ITransferListView view;

    private CompositeDisposable disposables;

    public TransferListPresenter(Context context, @NonNull ITransferListView view) {
        this.context = context;
        this.view = view;
        disposables = new CompositeDisposable();
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void search(String name) {
        final TransferListQuery queryBean = new TransferListQuery();
        queryBean.setName(name);
        // The request takes the root_path string resource and parameters built from the context,
        // along with the name query.
        ApiClient.getInstance().getApiService().queryTransferList(context.getString(R.string.root_path), RequestParams.build(context),queryBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseRequestObserver<List<TransferListItem>>(context) {
            @Override
            public void showMessage(String msg) {
                // An empty message falls back to the generic network error text.
                if (TextUtils.isEmpty(msg)) {
                    ToastUtils.showResource(R.string.network_error, context);
                } else {
                    ToastUtils.showText(msg, context);
                }
            }

            @Override
            public void onSubscribed(Disposable d) {
                // Stored so onDestroy can cancel a request still in flight.
                disposables.add(d);
            }

            @Override
            public void onRequestFinished() {

            }

            @Override
            public void onData(List<TransferListItem> data) {
                // A null or empty result shows a no-data toast and leaves the view's current list
                // unchanged.
                if (null != data && data.size() > 0) {
                    view.showTransferList(data);
                }else{
                    ToastUtils.showResource(R.string.no_data_respond, context);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {
        // clear disposes every pending request but, unlike dispose, keeps the container usable for
        // later additions.
        disposables.clear();
        view = null;
    }

}
