/*
 * Loads a lottery's detail and one page of its drawn numbers as two requests run together, merges
 * them into one reply and passes the lottery info and the number list to a BettingListCallback on
 * the main thread. Both public load methods share one private load and differ only in the quiet
 * flag handed to the observer. Each subscription is added to one CompositeDisposable, which
 * onDestroy clears before dropping the callback, so replies arriving afterwards reach no one.
 */
package com.obrovan.test;

import android.content.Context;

import com.alpha.origin.entity.betting.BettingOption2;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Fetches the lottery's detail (getLotteryDetailV2) and a page of its draws
 * (queryLotteryNumberByPeriod) and hands both to the callback together.
 */
public class LotteryPresenterImpl implements LotteryPresenter {
    private final Context context;
    /**
     * Not final because onDestroy sets it to null; onData checks it before each delivery.
     */
    private BettingListCallback callback;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public LotteryPresenterImpl(Context context, BettingListCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void loadLotteryItems(String lotteryId, int page, int size, boolean loadMore) {
        load(lotteryId, page, size, loadMore, false);
    }

    @Override
    public void refreshLotteryItems(String lotteryId, int page, int size, boolean loadMore) {
        load(lotteryId, page, size, loadMore, true);
    }

    private void load(String lotteryId, int page, int size, boolean loadMore, boolean quiet) {
        LotteryDetailRequest detailRequest = new LotteryDetailRequest();
        detailRequest.setLotteryId(lotteryId);
        LotteryNumberQuery query = new LotteryNumberQuery();
        query.setLotteryId(lotteryId);
        query.setPageNo(page);
        query.setPageSize(size);
        String basePath = context.getString(StringRes.root_path);
        ApiService service = ApiClient.getInstance().getService();
        Observable<ApiResponse<LotteryBetInfo>> detail = service.getLotteryDetail(basePath,
                RequestParams.build(context), detailRequest);
        Observable<ApiResponse<List<BettingOption2>>> numbers = service.queryLotteryNumbersByPeriod(basePath,
                RequestParams.build(context), query);
        // zip emits only once both requests have replied and fails if either fails; the requests
        // run on the io scheduler and results are delivered on the main thread.
        Observable.zip(detail, numbers, LotteryPresenterImpl::merge)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToastRequestObserver<LotteryPage>(context, quiet, true, disposables, 0) {
                    @Override
                    public void onData(LotteryPage data) {
                        if (callback != null && data != null) {
                            // A reply without lottery detail still reaches the callback, with an
                            // empty LotteryInfo in its place.
                            LotteryInfo info = data.info != null ? data.info : new LotteryInfo();
                            callback.onListLoaded(info, data.items, loadMore);
                        }
                    }
                });
    }

    /** The detail's envelope carries both results; a failed part fails the whole. */
    private static ResponseWrapper<LotteryPage> merge(ApiResponse<LotteryBetInfo> detail,
                                                      ApiResponse<List<BettingOption2>> numbers) {
        ApiResponse<LotteryPage> result = new ApiResponse<>();
        // The detail's code is checked first, so when both fail its code and message win; for
        // example detail 0 and numbers 5 give a result with code 5, the numbers' message and no
        // data.
        ApiResponse<?> failed = detail.getCode() != 0 ? detail : numbers.getCode() != 0 ? numbers : null;
        if (failed != null) {
            result.setCode(failed.getCode());
            result.setMsg(failed.getMsg());
            return result;
        }
        result.setCode(detail.getCode());
        LotteryPage page = new LotteryPage();
        page.info = detail.getData() != null ? detail.getData().getLottery() : null;
        // A page with no data becomes an empty list, so a successful merge never carries null
        // items.
        page.items = numbers.getData() != null ? numbers.getData() : new ArrayList<>();
        result.setData(page);
        return result;
    }

    static class LotteryPage {
        LotteryInfo info;
        List<BettingOption2> items;
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        callback = null;
    }
}
