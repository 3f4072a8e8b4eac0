/*
 * Both requests run on the io scheduler and deliver on the main thread through
 * ToastRequestObserver, which gets the presenter's disposables and a network-error string. A page
 * load calls view.onDataLoaded with the received list, with an empty list when data is null, and
 * with an empty list whenever showMessage runs, keeping the same loadMore flag each time. A stream
 * request reaches the view only when a room with a non-empty live URL comes back.
 */
package com.obrovan.test;

import android.content.Context;
import android.text.TextUtils;

import com.alpha.origin.entity.live.LiveRoom;
import com.alpha.tg0519.R;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Live rooms for LiveMenuActivity through the BetEventListener calls it makes: onCellChecked(page,
 * size, loadMore) loads a page (chat/getLiveList), onBetInfo(position, roomId, uid, roomName) asks
 * for the room's stream (chat/getLiveRsp) and hands it to the view.
 */
public class LiveMenuPresenter extends BasePresenterImpl<LiveMenuView> implements BetEventListener {
    public LiveMenuPresenter(Context context, LiveMenuView view) {
        super(context, view);
    }

    /**
     * The third observer argument is !loadMore, so it is true for a first page or refresh and
     * false when appending, e.g. loadMore true passes false.
     */
    @Override
    public void onCellChecked(int page, int pageSize, boolean loadMore) {
        LiveListRequest body = new LiveListRequest();
        body.setCurrent(page);
        body.setSize(pageSize);
        // The base URL string and RequestParams are built from context on each call.
        ApiClient.getInstance().getService().getLiveList(context.getString(StringRes.api_base_url),
                        RequestParams.build(context), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToastRequestObserver<List<LiveItem>>(context, false, !loadMore,
                        disposables, R.string.network_error) {
                    @Override
                    public void onData(List<LiveItem> data) {
                        if (view != null) {
                            view.onDataLoaded(data != null ? data : new ArrayList<>(), loadMore);
                        }
                    }

                    // super runs first so the observer's own message handling still happens, then
                    // the view gets an empty list.
                    @Override
                    public void showMessage(String msg) {
                        super.showMessage(msg);
                        if (view != null) {
                            view.onDataLoaded(new ArrayList<>(), loadMore);
                        }
                    }
                });
    }

    /**
     * position is not sent to the server; it is only passed back with the room so the view can
     * tell which cell was tapped.
     */
    @Override
    public void onBetInfo(int position, String roomId, String uid, String roomName) {
        LiveRequest body = new LiveRequest();
        body.setRoomId(roomId);
        body.setUid(uid);
        body.setRoomName(roomName);
        ApiClient.getInstance().getService().getLiveResponse(context.getString(StringRes.api_base_url),
                        RequestParams.build(context), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToastRequestObserver<LiveRoom>(context, disposables, R.string.network_error) {
                    @Override
                    public void onData(LiveRoom room) {
                        // A null room, or a null or empty live URL, is dropped with no call to the
                        // view.
                        if (view != null && room != null && !TextUtils.isEmpty(room.getLiveUrl())) {
                            view.onLiveClick(position, room);
                        }
                    }
                });
    }
}
