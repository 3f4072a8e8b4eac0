/*
 * Presenter that loads help-center content in two chained requests and hands the results to a
 * HelpCenterView. loadHelpCategory queries categories off the main thread. When data arrives it
 * shows the categories and only then calls loadArticleList, which fetches the first five articles.
 * Both requests register their Disposable in one CompositeDisposable, which onDestroy clears
 * before dropping the view; the other lifecycle hooks do nothing. Failures in either request are
 * reported only as toasts.
 */
package com.obrovan.test;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alpha.origin.entity.helpCenter.HelpCenterGuide;
import com.alpha.tg0519.R;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class HelpCenterPresenter2 implements HelpCenterPresenter {
    private final Context context;
    private       HelpCenterView view;
    /**
     * Shared by both requests; clear cancels in-flight calls while leaving the container usable.
     */
    private       CompositeDisposable disposables;

    /**
     * 构造函数，初始化上下文、视图和订阅容器。
     *
     * @param context 上下文引用
     * @param view 帮助中心视图接口
     */
    public HelpCenterPresenter2(Context context, @NonNull HelpCenterView view) {
        this.context = context;
        this.view = view;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        // Clearing first cancels pending requests before the view reference is released.
        disposables.clear();
        view = null;
    }

    /**
     * 加载帮助中心分类列表，成功后继续加载文章列表。
     */
    @Override
    public void loadHelpCategory() {
        IdRequest request = new IdRequest();
        request.setId("3"); // 固定ID

        // Work runs on the io scheduler and results arrive on the main thread, so the view methods
        // are called on the UI thread.
        ApiClient.getInstance().getService().queryHelpCategories(
                context.getString(R.string.root_path),
                RequestParams.common(context),
                request
        ).subscribeOn(Schedulers.io()) // IO线程
                .observeOn(AndroidSchedulers.mainThread()) // 主线程回调
                .subscribe(new BaseRequestObserver<List<HelpCenterGuide>>(context) {
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        // Adding the subscription here is what lets onDestroy cancel this request.
                        disposables.add(disposable);
                    }

                    @Override
                    public void onData(List<HelpCenterGuide> data) {
                        // A null body shows nothing and skips the article request; an empty list
                        // is still shown and still triggers it.
                        if (data != null) {
                            // The view receives a copy, so later changes to its list do not touch
                            // the response data.
                            view.showCategoryList(new ArrayList<>(data));
                            // Chained here, so articles are requested only after a category
                            // response with data.
                            loadArticleList();
                        }
                    }

                    @Override
                    public void showMessage(String message) {
                        // An empty or null message falls back to the generic network_error string.
                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.showRes(R.string.network_error, context);
                        } else {
                            ToastUtils.showText(message, context);
                        }
                    }

                    @Override
                    public void onRequestFinished() {

                    }
                });
    }

    /**
     * 加载文章列表。
     *
     * 请求参数 type = "05" 固定
     */
    private void loadArticleList() {
        // The request values are fixed and no paging state is kept between calls.
        ListRequest request = new ListRequest();
        request.setType("05"); // 文章类型固定
        request.setCurrent(0); // 当前页码
        request.setSize(5); // 每页数量

        ApiClient.getInstance().getService()
                .queryList( // API 调用
                        context.getString(R.string.root_path), // 根路径
                        RequestParams.common(context), // 请求参数
                        request // 请求对象
                ).subscribeOn(Schedulers.io()) // IO线程
                .observeOn(AndroidSchedulers.mainThread()) // 主线程回调
                .subscribe(new BaseRequestObserver<ListResponse>(context) { // 创建观察者
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        disposables.add(disposable); // 添加订阅到 DisposableHolder
                    }

                    @Override
                    public void onData(ListResponse data) {
                            // A null or empty list leaves the view untouched, so no empty state is
                            // shown.
                            if (data != null && data.getList() != null && data.getList().size() > 0) {
                                // 将文章列表传递给视图层显示
                                view.showHelpList(new ArrayList<>(data.getList()));
                            }
                    }

                    @Override
                    public void showMessage(String message) {
                        // 显示错误或提示信息
                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.showRes(R.string.network_error, context);
                        } else {
                            ToastUtils.showText(message, context);
                        }
                    }

                    @Override
                    public void onRequestFinished() {
                        // 请求完成回调（此处暂不处理）
                    }
                });

    }
}
