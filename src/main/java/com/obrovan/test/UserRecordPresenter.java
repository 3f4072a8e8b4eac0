/*
 * Presenter that fetches a page of user records for a UserRecordView. queryRecords builds a
 * UserRecordRequest from the paging and filter arguments plus the userType set through
 * setUserType. It sends the request on the io scheduler and handles the result on the main thread.
 * Every outcome reaches the view through showRecords with the caller's refresh flag: real data on
 * success, and total 0 with an empty list when the body is missing or the request fails. onDestroy
 * clears the subscriptions and drops the view, and each result callback checks the view for null.
 */
package com.obrovan.test;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class UserRecordPresenter implements IUserRecordPresenter {
    private final Context context;

    private UserRecordView view;           // 页面接口，回调返回数据给页面展示
    private       CompositeDisposable disposables;    // 订阅管理器，方便统一取消网络请求
    /**
     * Sent with every query; starts as "1" and, once setUserType changes it, affects only requests
     * made after the change.
     */
    private String userType = "1";

    /**
     * 构造方法，初始化 Context 和 View，同时初始化订阅管理器
     *
     * @param context 上下文
     * @param view    页面接口，不可为空
     */
    public UserRecordPresenter(Context context, @NonNull UserRecordView view) {
        this.context = context;
        this.view = view;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void setUserType(String type) {
        this.userType = type;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // 生命周期方法，暂无实现
    }

    @Override
    public void onStart() {
        // 生命周期方法，暂无实现
    }

    @Override
    public void onResume() {
        // 生命周期方法，暂无实现
    }

    @Override
    public void onPause() {
        // 生命周期方法，暂无实现
    }

    @Override
    public void onStop() {
        // 生命周期方法，暂无实现
    }

    /**
     * 销毁时取消所有订阅请求，防止内存泄漏
     */
    @Override
    public void onDestroy() {
        // clear cancels pending requests; the result callbacks also check view for null once it is
        // dropped.
        disposables.clear();
        view = null;
    }

    /**
     * 查询用户记录
     *
     * @param current 页码（当前页）
     * @param size    每页记录数
     * @param refresh 原样回传给页面
     * @param gtTime  开始时间筛选
     * @param ltTime  结束时间筛选
     * @param tCode   用户编码筛选
     */
    @Override
    public void queryRecords(
            int current,
            int size,
            boolean refresh,
            String gtTime,
            String ltTime,
            String tCode) {

        // 构建请求参数
        UserRecordRequest userRecordRequest = new UserRecordRequest();
        userRecordRequest.setLtTime(ltTime);
        userRecordRequest.setGtTime(gtTime);
        userRecordRequest.setUserCode(tCode);
        // Read from the field at call time rather than from the method arguments.
        userRecordRequest.setUserType(userType);
        userRecordRequest.setCurrent(current);
        userRecordRequest.setSize(size);

        // 调用网络请求接口
        ApiClient.getInstance().getService().queryUserRecords(
                        context.getString(StringRes.root_path),
                        RequestParams.authorized(context),
                        userRecordRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequestObserver<PagedResult>(context) {

                    /**
                     * 请求正常返回数据回调
                     * @param data 返回的分页数据，包含总记录数和记录列表
                     */
                    @Override
                    public void onData(PagedResult data) {
                        if (view != null) {
                            // A null body or list is treated as an empty page with total 0, so the
                            // page still gets a result.
                            if (data != null && data.getList() != null) {
                                view.showRecords(data.getTotal(), data.getList(),refresh);
                            } else {
                                view.showRecords(0, new ArrayList<>(),refresh);
                            }
                        }
                    }

                    /**
                     * 错误回调，统一处理网络错误或业务异常
                     * @param message 错误信息
                     */
                    @Override
                    public void showMessage(String message) {
                        // An empty message falls back to the network_error text.
                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.showRes(StringRes.network_error, context);
                        } else {
                            ToastUtils.showText(message, context);
                        }
                        // An empty result follows the toast, so the page receives showRecords on
                        // failure as it does on success.
                        if (view != null) {
                            view.showRecords(0, new ArrayList<>(),refresh);
                        }
                    }

                    /**
                     * 请求订阅时回调，将 Disposable 添加到订阅管理器中
                     * @param disposable 网络请求 Disposable
                     */
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        // Registering here lets onDestroy cancel this request.
                        disposables.add(disposable);
                    }

                    /**
                     * 请求完成回调（成功或失败）
                     */
                    @Override
                    public void onRequestFinished() {

                    }
                });
    }
}
