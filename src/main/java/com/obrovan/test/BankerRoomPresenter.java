/*
 * Keeps per-room state such as the room id, the banker's user id, the queue flag and the current
 * period and draws, and reports results through BankerRoomView callbacks. Network requests
 * subscribe through the inner Observer, which adds each subscription to one CompositeDisposable.
 * onDestroy disposes that composite, and onCreate replaces it once disposed, so onCreate must run
 * again before a reused presenter makes requests. Banker updates arrive in two ways: loads started
 * here, and banker or bound data the caller passes to emitBankerRoom and onBankerBoundChanged.
 * Those two methods drop data whose room id differs from roomId. joinedState, set by the queue
 * calls, decides whether emitBankerRoom enables speaking.
 */
package com.obrovan.test;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.alpha.origin.entity.betting.BetRecord;
import com.alpha.origin.entity.betting.BettingOption2;
import com.alpha.origin.entity.homepage.QuickTalkUser;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.rong.imlib.model.Conversation;

/**
 * Drives a banker room: the room's current period and draws (lottery/queryLotteryRecordListV2),
 * its banker and bound (conduct/queryLotteryRoomBankerInfo), the banker queue (join, leave,
 * membership), giving the room up, the room chat and the quick-talk phrases. The banker info is
 * polled while the screen is in front.
 */
public class BankerRoomPresenter {
    /**
     * The first tick comes 10 seconds after onResume and then every 10 seconds; resuming does not
     * query the banker at once.
     */
    private static final long POLL_SECONDS = 10;

    private final Context context;
    private final BankerRoomView view;
    /**
     * Not final because onCreate swaps in a new composite once this one is disposed. A disposed
     * CompositeDisposable disposes anything added to it straight away.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Kept apart from disposables so that pausing stops only the poll and leaves requests in
     * flight running.
     */
    private Disposable pollDisposable;
    private String flag;
    private String lotteryId;
    private String lotteryType;
    private String status;
    private String roomNo;
    private String roomId;
    private String chatRoomId;
    private String userId;
    private Double bankerMoney;
    private boolean availableState;
    /**
     * Set by loadQueueState and applyAction. emitBankerRoom reads it to keep speaking disabled
     * while the user waits in the queue.
     */
    private boolean joinedState;
    private List<BettingOption2> prizeList;
    private BetRecord currentRecord;
    private List<QuickTalkUser> quickTalkList;

    public BankerRoomPresenter(Context context, BankerRoomView view) {
        this.context = context;
        this.view = view;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getFlag() {
        return flag;
    }

    /** System rooms ("1") offer the ranking menu; rooms a user opened do not. */
    public boolean isFlagged() {
        return "1".equals(flag);
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    public void setLotteryCode(String lotteryCode) {
        this.lotteryType = lotteryCode;
    }

    public String getLotteryType() {
        return lotteryType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setChatRoomId(String chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    public String getChatRoomId() {
        return chatRoomId;
    }

    /** The user id of the room's banker, null while the room has none. */
    public String getUserId() {
        return userId;
    }

    /** Whether the user may speak (bet) in the room: logged in and not its banker. */
    public boolean isAvailableState() {
        return availableState;
    }

    /** Whether the user waits in the room's banker queue. */
    public boolean isJoinedState() {
        return joinedState;
    }

    public List<BettingOption2> getPrizeList() {
        return prizeList;
    }

    public BetRecord getCurrentRecord() {
        return currentRecord;
    }

    public void onCreate(Bundle savedInstanceState) {
        // Replaces the composite only after onDestroy has disposed it; on a first create the
        // existing one is kept.
        if (disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }
    }

    public void onStart() {
        // Only the queue state is read here; banker info comes from the poll and from the caller's
        // explicit loads.
        loadQueueState();
    }

    /** Reads whether the user already waits in the banker queue. */
    private void loadQueueState() {
        // Without a room id there is nothing to ask about, so joinedState keeps its last value.
        if (TextUtils.isEmpty(roomId)) return;
        RoomRequest request = new RoomRequest();
        request.setRoomId(roomId);
        ApiClient.getInstance().getService().queryExistInBankerQueue(context.getString(StringRes.root_path),
                        RequestParams.build(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BankerQueueState>(false) {
                    @Override
                    public void onData(BankerQueueState data) {
                        // A null reply, or any value other than "1", counts as not queued.
                        joinedState = data != null && "1".equals(data.getInQueue());
                    }
                });
    }

    /** Polls the banker info while the screen is in front. */
    public void onResume() {
        // Stopping first means repeated onResume calls never leave two timers polling at once.
        stopPolling();
        // The interval ticks on RxJava's computation scheduler, so each tick is moved to the main
        // thread before it touches the view.
        pollDisposable = Observable.interval(POLL_SECONDS, POLL_SECONDS, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> queryBankerStatus(false));
    }

    public void onViewPause() {
        stopPolling();
    }

    public void onViewStop() {
        // Only stops the refresh indicator; the poll was already stopped in onViewPause.
        view.stopRefresh();
    }

    public void onDestroy() {
        stopPolling();
        // Cancels pending requests and pending period retries; the poll timer is stopped
        // separately just above.
        disposables.dispose();
    }

    private void stopPolling() {
        if (pollDisposable != null) {
            pollDisposable.dispose();
            pollDisposable = null;
        }
    }

    public void joinChatRoom(String chatRoomId) {
        if (TextUtils.isEmpty(chatRoomId)) return;
        // The join waits for the chat connection's callback. availableState is read when the join
        // completes, not when this method is called, so a banker update in between changes what
        // showChatRoom receives.
        ChatManager.getInstance().setConnectListener(chatRoomId, () -> ChatManager.getInstance().joinChatRoom(chatRoomId, -1,
                () -> view.showChatRoom(Conversation.ConversationType.CHATROOM, chatRoomId, availableState)));
    }

    /**
     * Loads the room's current period and recent draws. The panel's reload (fromPanel) also tells
     * the view the prize list changed. A period already over is asked for again after a pause.
     */
    public void requestPrizeHistory(boolean showProgress, String lotteryId, int num, boolean fromPanel, boolean fromResume) {
        RecordRequest request = new RecordRequest();
        request.setLotteryId(lotteryId);
        request.setNum(num);
        ApiClient.getInstance().getService().getBettingRecords(context.getString(StringRes.root_path),
                        RequestParams.build(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BettingRecords>(showProgress) {
                    @Override
                    public void onData(BettingRecords data) {
                        if (data == null) return;
                        // Replaced on every reply, even with null, which showLastDraw then treats
                        // as no draw.
                        prizeList = data.getPrizeHistoryList();
                        if (data.getRecordList() != null && !data.getRecordList().isEmpty()) {
                            // The first record is taken as the current period.
                            currentRecord = data.getRecordList().get(0);
                            // Both times come from the server reply, so the device clock plays no
                            // part. Example: endTime 1060 and sysDate 1000 give 60, shown as a
                            // running countdown; endTime 995 gives -5, passed as 0 with false, and
                            // a retry is scheduled.
                            long remain = currentRecord.getEndTime() - currentRecord.getSysDate();
                            view.onPeriodStarted(periodLabel(currentRecord.getPeriodNo()), currentRecord.getPeriodNo(),
                                    Math.max(remain, 0), remain > 0);
                            if (remain <= 0) {
                                retryPrizeHistory(lotteryId);
                            }
                        }
                        // Runs even when the reply has no current record, so the last draw is
                        // refreshed in either case.
                        showLastDraw();
                        if (fromPanel) {
                            view.onLotteryRefreshed();
                        }
                    }

                    @Override
                    public void onRequestFinished() {
                        // Overrides the inner Observer's empty hook so that only this request
                        // stops the pull-to-refresh indicator.
                        view.stopRefresh();
                    }
                });
    }

    private void retryPrizeHistory(String lotteryId) {
        // Added to disposables so onDestroy cancels a pending retry. The retry asks for one record
        // and not from the panel. If the period is still over, its reply schedules another retry,
        // so this repeats every 3 seconds until a running period arrives.
        disposables.add(Observable.timer(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> requestPrizeHistory(false, lotteryId, 1, false, false)));
    }

    private void showLastDraw() {
        // No draw yet: the result area is cleared with an empty attribute, null numbers and time
        // 0.
        if (prizeList == null || prizeList.isEmpty() || TextUtils.isEmpty(prizeList.get(0).getLotteryNumber())) {
            view.onShowLotteryResult(false, false, "", null, 0, new SpannableStringBuilder());
            return;
        }
        BettingOption2 last = prizeList.get(0);
        List<String> numbers = BetUtils.splitNumbers(last.getLotteryNumber());
        // Sum lotteries show the draw as an addition rather than as bare numbers.
        if (BetUtils.isSumCode(lotteryType)) {
            numbers = sumExpression(numbers);
        }
        // Only summary lottery types get attribute text; for the others it stays empty.
        String attribute = BetUtils.isSummaryType(lotteryType) ? BetUtils.buildSummaryText(context, numbers) : "";
        view.onShowLotteryResult(BetUtils.isTimedCode(lotteryType), BetUtils.isSumCode(lotteryType), attribute,
                numbers, last.getPrizeTime(), periodLabel(last.getPeriodNo()));
    }

    /** "3,5,8" becomes 3 + 5 + 8 = 16, one cell per number and sign. */
    private static List<String> sumExpression(List<String> numbers) {
        List<String> expression = new ArrayList<>();
        int sum = 0;
        for (String number : numbers) {
            if (!expression.isEmpty()) expression.add("+");
            expression.add(number);
            // A single non-numeric part abandons the expression. Example: "3","x" comes back
            // unchanged as "3","x", with no signs and no total.
            try {
                sum += Integer.parseInt(number);
            } catch (NumberFormatException e) {
                return numbers;
            }
        }
        expression.add("=");
        expression.add(String.valueOf(sum));
        return expression;
    }

    private SpannableStringBuilder periodLabel(String periodNo) {
        // Builds prefix, then the period number, then suffix, with only the number coloured. For
        // period "123", just "123" is red. A null period gives a zero-length span.
        SpannableStringBuilder builder = new SpannableStringBuilder(context.getString(StringRes.period_prefix));
        int start = builder.length();
        builder.append(periodNo == null ? "" : periodNo);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the suffix appended next from taking the red colour.
        builder.setSpan(new ForegroundColorSpan(Color.rgb(198, 40, 40)), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(context.getString(StringRes.period_suffix));
        return builder;
    }

    /** A draw came in: reload the draws for the panel and the banker's bound, which the draw settles. */
    public void handleLotteryEvent(RecentEvent event) {
        // A draw settles bets, so the panel's draws are reloaded with fromPanel true, and only the
        // banker's bound is read, not the full banker info.
        requestPrizeHistory(false, lotteryId, 1, true, false);
        loadBankerInfo(false, true);
    }

    /** The period's countdown ended: the next period and the banker may have changed. */
    public void resetRoomState() {
        // Goes through the 3-second retry, so the next period is read after a short delay and
        // retried while still over.
        retryPrizeHistory(lotteryId);
        queryBankerStatus(false);
    }

    public void queryBankerStatus(boolean showProgress) {
        // Full banker info (boundOnly false), which goes to view.onBankerUpdated.
        loadBankerInfo(showProgress, false);
    }

    /** Reloads the banker, after the banker kept the room or let the question lapse. */
    public void refreshBankerInfo(boolean showProgress) {
        loadBankerInfo(showProgress, false);
        loadQueueState();
    }

    private void loadBankerInfo(boolean showProgress, boolean boundOnly) {
        // Without a room id nothing is loaded and the view gets no update.
        if (TextUtils.isEmpty(roomId)) return;
        RoomBankerQuery request = new RoomBankerQuery();
        request.setRoomId(roomId);
        ApiClient.getInstance().getService().queryRoomBankerInfo(context.getString(StringRes.root_path),
                        RequestParams.build(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RoomBankerInfo>(showProgress) {
                    @Override
                    public void onData(RoomBankerInfo data) {
                        if (data == null) return;
                        if (boundOnly) {
                            BankerBound bound = new BankerBound();
                            bound.setRoomId(data.getRoomId());
                            // A missing amount is reported as 0 so that BankerBound's primitive
                            // field can hold it.
                            bound.setMoney(data.getMoney() == null ? 0 : data.getMoney());
                            view.onBankerBoundChanged(bound);
                        } else {
                            view.onBankerUpdated(data);
                        }
                    }
                });
    }

    /**
     * Shows a banker: who holds the room, whether the user may bet or grab it, the room's chat
     * settings, and asks the banker to continue when the server asks.
     */
    public void emitBankerRoom(BankerInfo banker) {
        // Data for another room is ignored; data with no room id is accepted as this room's.
        if (!TextUtils.isEmpty(banker.getRoomId()) && !banker.getRoomId().equals(roomId)) return;
        // An empty user id is stored as null, the value that means the room has no banker.
        userId = TextUtils.isEmpty(banker.getUserId()) ? null : banker.getUserId();
        bankerMoney = banker.getMoney();
        String me = AppConfig.USER_ID.get(context);
        boolean isBanker = userId != null && userId.equals(me);
        // The head image is null when there is no banker, and "" when the banker has none, so the
        // view can tell the two cases apart.
        view.onBankerInfoUpdated(userId, userId == null ? null : (banker.getHeadImage() == null ? "" : banker.getHeadImage()),
                banker.getNickName(), bankerMoney);
        // availableState ignores the queue, but speaking also needs the user not to be queued.
        // Example: logged in, not banker, queued gives availableState true and speak disabled.
        availableState = !TextUtils.isEmpty(me) && !isBanker;
        view.setSpeakEnabled(!TextUtils.isEmpty(me) && !isBanker && !joinedState);
        view.onSpeakStateChanged(availableState, lotteryType);
        // Chat room settings are passed on only when the update names a chat room; otherwise the
        // view keeps its previous ones.
        if (!TextUtils.isEmpty(banker.getRyRoomId())) {
            view.onLotteryInfo(new ChatRoomInfo(banker.getRyRoomId(), banker.getSpeechMode()));
        }
        // The continue question shows only for the current banker with flag "1"; every other
        // update dismisses it, so it closes once the server stops asking.
        if (isBanker && "1".equals(banker.getContinueFlag())) {
            view.onShowBankerContinue();
        } else {
            view.dismissBankerContinue();
        }
    }

    public void onBankerBoundChanged(BankerBound bound) {
        // Same room filter as emitBankerRoom: another room's bound is dropped, while one with no
        // room id is applied.
        if (!TextUtils.isEmpty(bound.getRoomId()) && !bound.getRoomId().equals(roomId)) return;
        bankerMoney = bound.getMoney();
        view.onBoundChanged(DecimalUtils.format(bound.getMoney(), 2, 3));
    }

    /** type "1" joins the banker queue and opens the banker panel; "0" leaves it and closes the room. */
    public void applyAction(String type) {
        BankerQueueRequest request = new BankerQueueRequest();
        request.setRoomId(roomId);
        request.setType(type);
        ApiClient.getInstance().getService().joinOrQuitBankerQueue(context.getString(StringRes.root_path),
                        RequestParams.build(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BankerQueueState>(true) {
                    @Override
                    public void onData(BankerQueueState data) {
                        // The reply, not the requested type, decides joinedState.
                        joinedState = data != null && "1".equals(data.getInQueue());
                        if ("1".equals(type)) {
                            // After joining, speaking follows queue membership. Leaving ("0")
                            // closes the screen whatever the reply says.
                            view.setSpeakEnabled(!joinedState);
                            view.onShowBankerFragment();
                        } else {
                            view.onClose();
                        }
                    }
                });
    }

    /** The banker gives the room up; the screen closes. */
    public void cancelBankerRoom() {
        RoomRequest request = new RoomRequest();
        request.setRoomId(roomId);
        ApiClient.getInstance().getService().giveUpBecomeBanker(context.getString(StringRes.root_path),
                        RequestParams.build(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>(true) {
                    @Override
                    public void onData(BaseResponse data) {
                        // The continue dialog is dismissed before the screen closes.
                        view.dismissBankerContinue();
                        view.onClose();
                    }
                });
    }

    /** The quick-talk phrases, fetched once and kept. */
    public void loadQuickTalkList() {
        // A cached non-empty list is shown without a request; a cached empty list leads to a new
        // fetch.
        if (quickTalkList != null && !quickTalkList.isEmpty()) {
            view.showQuickTalk(quickTalkList);
            return;
        }
        DictInfo request = new DictInfo();
        request.setDictName("QUICK_CONVERSATION_LIST");
        ApiClient.getInstance().getService().getDictItems(context.getString(StringRes.root_path),
                        RequestParams.build(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DictItemList>(false) {
                    @Override
                    public void onData(DictItemList data) {
                        if (data != null && data.getItemList() != null) {
                            quickTalkList = data.getItemList();
                            view.showQuickTalk(quickTalkList);
                        } else {
                            // With no items the cache stays null, so the next call fetches again.
                            ToastUtils.showRes(StringRes.no_data, context);
                        }
                    }
                });
    }

    /** The observer all requests here share: subscriptions are kept for onDestroy and failures are shown. */
    private abstract class Observer<T> extends BaseRequestObserver<T> {
        Observer(boolean showProgress) {
            super(context, false, showProgress);
        }

        /**
         * Empty by default; requestPrizeHistory overrides it to stop the refresh indicator.
         */
        @Override
        public void onRequestFinished() {
        }

        @Override
        public void onSubscribed(Disposable disposable) {
            // The disposables field is read when each subscription starts, so after onCreate swaps
            // in a new composite, new requests join the new one.
            disposables.add(disposable);
        }

        @Override
        public void showMessage(String msg) {
            // The view hears of the failure first. An empty message falls back to the generic
            // network error text in the toast.
            view.onError(msg);
            if (TextUtils.isEmpty(msg)) {
                ToastUtils.showRes(StringRes.network_error, context);
            } else {
                ToastUtils.showText(msg, context);
            }
        }
    }
}
