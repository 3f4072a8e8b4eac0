/*
 * Drives a chat room screen. It fetches room info and then leaves and rejoins the room through
 * ChatManager, polls bet status with bounded retries, and loads account payment flags, the quick
 * conversation list and customer service details. Network calls run on the IO scheduler and report
 * on the main thread, and their subscriptions go into requestBag so onDestroy can cancel them.
 * Join notices posted through postJoinMessage flow through a Flowable and are each shown, then
 * hidden 2.2 seconds later, with a two second pause between notices. A 30 second login timeout is
 * armed in onCreate when no user id is stored, and checkBetStatus sends whatever setChatId and
 * setTypeCode last stored.
 */
package com.obrovan.test;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alpha.expansion.iMlib.message.ChatRoomJoinMessage;
import com.alpha.origin.entity.homepage.QuickTalkUser;
import com.alpha.origin.entity.redEnvelope.RedEnvelope;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.core.FlowableEmitter;
import org.reactivestreams.Subscription;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * 聊天室相关presenter
 */
public class ChatRoomPresenter2 implements IChatRoomPresenter {
    /**
     * Quick conversation items from the last successful dictionary request; loadQuickConversations
     * reuses them while they are non-empty instead of asking the server again.
     */
    private List<QuickTalkUser> homepageItems;
    private final ChatRoomStore settingsStore;
    private String chatId;
    /**
     * Bet game type; "01" and "02" pick different chip labels in checkBetStatus, and any other
     * value leaves both labels null.
     */
    private String typeCode;
    private IChatRoomView view;
    /**
     * Holds network calls, retry timers and database writes so onDestroy can cancel all of them
     * together.
     */
    private final CompositeDisposable requestBag;
    /**
     * Holds only the show and hide steps of the join notice currently on screen.
     */
    private final CompositeDisposable messageBag;
    /**
     * Left null when a login timeout has already fired in any instance, so every use of it checks
     * for null first.
     */
    private CompositeDisposable timeoutBag;
    private final Context context;
    /**
     * Set synchronously while the constructor subscribes to the Flowable, so it is ready before
     * postJoinMessage can be called.
     */
    private FlowableEmitter<ChatRoomJoinMessage> messageSubscriber;

    private Subscription messageSubscription;
    private final ServicerDao repository;
    /**
     * Static, so it is shared by every instance: once one presenter's timeout fires, later
     * presenters create no timeoutBag and arm no timeout.
     */
    private static boolean timeoutFired;

    public ChatRoomPresenter2(Context context, IChatRoomView view) {
        this.context = context;
        this.view = view;
        this.requestBag = new CompositeDisposable();

        this.messageBag = new CompositeDisposable();
        if (!timeoutFired) {
            this.timeoutBag = new CompositeDisposable();
        }
        this.settingsStore = ChatRoomStore.get(context);
        this.repository = ServicerDao.get(context);
        // Subscribing here runs setMessageSubscriber at once, capturing the emitter for
        // postJoinMessage.
        subscribeJoinMessages();
    }

    private void subscribeJoinMessages() {
        // With LATEST, when the downstream has no outstanding request only the newest unsent
        // notice is kept and older unsent ones are dropped.
        Flowable.create(this::setMessageSubscriber, BackpressureStrategy.LATEST)
                .observeOn(Schedulers.computation())
                .subscribe(new FlowableSubscriber<ChatRoomJoinMessage>() {
                    @Override
                    public void onSubscribe(Subscription subscription) {
                        messageSubscription = subscription;
                        // Requests without limit; the pacing comes from the sleep in onNext, not
                        // from backpressure.
                        subscription.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(ChatRoomJoinMessage message) {
                        handleJoinMessage(message);
                        try {
                            // Blocks this computation thread for 2000 ms, so notices reach
                            // handleJoinMessage at least two seconds apart. The hide is timed at
                            // 2200 ms, so a notice that arrives right after the pause replaces the
                            // previous one before it is hidden.
                            Thread.sleep(2000L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void handleJoinMessage(ChatRoomJoinMessage message) {
        // clear() is called on messageBag before this message's show and hide are added, so a pending
        // hide from the previous message is not left with them.
        messageBag.clear();
        // Showing is moved to the main thread because onNext runs on a computation thread.
        messageBag.add(Observable.just(message)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::forwardJoinMessage));
        // Hides the notice 2200 ms after it was handled unless the next notice clears messageBag
        // first.
        messageBag.add(Observable.just(1)
                .delay(2200L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::notifyDelayFinished));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arms the timeout only if no instance has fired one, this instance owns a bag, and the
        // stored user id is empty, that is, the user is not logged in.
        if (!timeoutFired && timeoutBag != null && AppConfig.userId.get(context).isEmpty()) {
            // 用户未登录
            timeoutBag.add(Observable.just(1)
                    .delay(30L, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onTimeoutElapsed));
        }
    }


    /**
     * 获取用户现在是否可以进行投注的状态
     */
    @Override
    public void checkBetStatus(final boolean showProgress) {
        BetStatusRequest request = new BetStatusRequest();
        request.setChatId(chatId);
        request.setTypeCode(typeCode);
        ApiClient.getInstance().getApi()
            .getBetStatus(this.context.getString(StringRes.request_header), RequestParams.common(this.context), request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseRequestObserver<ChatLotteryStatus>(context, false, showProgress) {
                @Override
                public void onData(ChatLotteryStatus chatLotteryStatus) {
                    if (chatLotteryStatus != null) {
                        // 是否开启投注提示
                        if ("1".equals(chatLotteryStatus.getSystemSendFlag())) {
                            view.setBetEnabled(true);
                            // When the period's effect time is not after the server time, the
                            // period has ended and the check is retried. For example effectTime
                            // 1000 with sysDate 1200 retries, while 5000 against 2000 shows a
                            // countdown of 3000.
                            if (chatLotteryStatus.getEffectTime() <= chatLotteryStatus.getSysDate()) {
                                // 期号结束，等待下一期
                                scheduleRetry(false);
                            } else {
                                // A live period resets the retry budget, so a later failure again
                                // gets three retries.
                                operationRetryCount = 0;
                                String chip1Text = null;
                                String chip2Text = null;
                                // For "01" the two chips show the banker and leisure counts; for
                                // "02" the first shows the quantity and the second a fixed label.
                                if ("01".equals(typeCode)) {
                                    // 庄闲
                                    chip1Text = String.format(Locale.SIMPLIFIED_CHINESE, context
                                            .getString(StringRes.bet_count_format), chatLotteryStatus.getBanker());
                                    chip2Text = String.format(Locale.SIMPLIFIED_CHINESE, context
                                            .getString(StringRes.bet_count_format), chatLotteryStatus.getLeisure());
                                } else if ("02".equals(typeCode)) {
                                    // 打雷
                                    chip1Text = String.format(Locale.SIMPLIFIED_CHINESE, context
                                            .getString(StringRes.thunder_count_format), chatLotteryStatus.getQuantity());
                                    chip2Text = context.getString(StringRes.thunder_label);
                                }
                                boolean isThunder = "02".equals(typeCode);
                                view.showBetCountdown(chatLotteryStatus.getPeriodNo(),
                                        chatLotteryStatus.getEffectTime() - chatLotteryStatus
                                                .getSysDate(), chip1Text, chip2Text, isThunder, chatLotteryStatus.getThunderNumber());
                            }
                        } else {
                            view.setBetEnabled(false);
                        }
                    } else {
                        // A response with no payload is treated as a failure and shown as a toast,
                        // with no retry.
                        ToastUtils.showRes(StringRes.bet_status_failed, context);
                    }
                }

            @Override
            public void onRequestFinished() {
            }

            @Override
            public void showMessage(String message) {
                // Error toasts appear only for calls that show progress; quiet retries fail
                // silently.
                if (showProgress) {
                    if (TextUtils.isEmpty(message)) {
                        ToastUtils.showRes(StringRes.request_failed, context);
                    } else {
                        ToastUtils.showText(message, context);
                    }
                }

                // Every failure schedules a retry with the same showProgress value, subject to the
                // three-retry limit.
                scheduleRetry(showProgress);
            }

            @Override
            public void onSubscribed(Disposable d) {
                requestBag.add(d);
            }
        });
    }

    /**
     * 获取个人账户信息
     */
    @Override
    public void loadAccountInfo() {
        // Uses the account-specific parameter set instead of the common one used by the other
        // requests.
        ApiClient.getInstance().getApi().getAccountInfo(context.getString(StringRes.request_header),// 请求标头
                RequestParams.forAccount(context) // 公共参数
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequestObserver<AccountInfo>(context) {
            @Override
            public void onData(AccountInfo accountInfo) {
                if (accountInfo != null) {
                    // 绑定我的个人账户信息
                    view.showPaymentMethods(accountInfo.getIsDigiccy(), accountInfo.getIsWechat(),
                            accountInfo.getIsAlipay(), accountInfo.getIsBank());
                }
            }

            @Override
            public void onRequestFinished() {
            }

            @Override
            public void showMessage(String message) {
                if (TextUtils.isEmpty(message)) {
                    ToastUtils.showRes(StringRes.request_failed, context);
                } else {
                    ToastUtils.showText(message, context);
                }
            }

            @Override
            public void onSubscribed(Disposable d) {
                requestBag.add(d);
            }
        });
    }

    /**
     * 快捷会话列表
     */

    @Override
    public void loadQuickConversations() {
        // An empty or missing cache falls through to a network request.
        if (this.homepageItems != null && this.homepageItems.size() > 0) {
            view.showQuickConversations(this.homepageItems);
        } else {
            loadQuickConversationList();
        }
    }

    private void loadQuickConversationList() {
        DictInfo df = new DictInfo();
        df.setDictName("QUICK_CONVERSATION_LIST");
        ApiClient.getInstance().getApi().getDictionary(this.context.getString(StringRes.request_header),// 请求标头
                RequestParams.common(this.context),
                // 公共参数
                df
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequestObserver<DictItemList>(context) {
            @Override
            public void onData(DictItemList quickTalkUserList) {
                if (quickTalkUserList != null) {
                    // Caches the list so later calls skip the network.
                    homepageItems = quickTalkUserList.getItemList();
                    view.showQuickConversations(homepageItems);
                } else {
                    ToastUtils.showRes(StringRes.quick_list_empty, context);
                }
            }

            @Override
            public void onRequestFinished() {
            }

            @Override
            public void showMessage(String message) {
                if (TextUtils.isEmpty(message)) {
                    ToastUtils.showRes(StringRes.request_failed, context);
                } else {
                    ToastUtils.showText(message, context);
                }
            }

            @Override
            public void onSubscribed(Disposable d) {
                requestBag.add(d);
            }
        });
    }

    /**
     * 获取客服，并跳转到聊天页面
     */
    @Override
    public void openCustomerService() {
        //判断用户是否登录过了
        if (!TextUtils.isEmpty(AppConfig.userId.get(context))) {
            // For a logged-in user the stored servicer record is tried first; an error reading it,
            // such as no stored record, falls back to the server.
            repository.load()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<QrsServiceEntity>() {
                        //判断本地是否有服务商的信息，如果没有请求服务器
                        @Override
                        public void onError(Throwable e) {
                            loadServicerInfo();
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            requestBag.add(d);
                        }

                        @Override
                        public void onSuccess(QrsServiceEntity qrsServiceEntity) {
                            if (qrsServiceEntity.getServicer() != null) {
                                //切换语言，从新请求服务商的信息
                                if (qrsServiceEntity.getLanguage().equals(CountryCodeUtils.getLanguage(context))) {
                                    //缓存的信息是否已经过期，过期则重新请求
                                    if (System.currentTimeMillis() > qrsServiceEntity.getTime() + 10000) {
                                        loadServicerInfo();
                                    } else {
                                        applyServicerInfo(qrsServiceEntity); // 套用服务商信息到前台页面
                                    }
                                } else {
                                    loadServicerInfo();
                                }
                            } else {
                                loadServicerInfo();
                            }

                        }
                    });
        } else {
            // Users who are not logged in never use the stored record.
            loadServicerInfo();
        }
    }

    // 获取服务商信息数据
    @SuppressLint("CheckResult")
    private void loadServicerInfo() {
        // Empties the stored servicer record before fetching; its completion and error are handled
        // by empty methods.
        repository.clear()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ChatRoomPresenter2::onServicerSuccess, ChatRoomPresenter2::onServicerError);

        ApiClient.getInstance().getApi().getServicer(context.getString(StringRes.request_header),// 请求标头
                RequestParams.common(this.context)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequestObserver<QrsServiceEntity>(context) {
            @Override
            public void onData(QrsServiceEntity qrsServiceEntity) {
                // The page opens first; the record is stored afterwards only for a logged-in user,
                // when skipServicerCache is off and a servicer is present.
                applyServicerInfo(qrsServiceEntity); // 套用服务商信息到前台页面
                // 缓存服务商信息
                if (!TextUtils.isEmpty(AppConfig.userId.get(context)) && !AppConfig.skipServicerCache
                        .get(context) && qrsServiceEntity != null && qrsServiceEntity.getServicer() != null) {
                    // Stamps time and language so openCustomerService can later check freshness
                    // and whether the language has changed.
                    qrsServiceEntity.setTime(System.currentTimeMillis());
                    qrsServiceEntity.setLanguage(CountryCodeUtils.getLanguage(context));
                    repository.insert(qrsServiceEntity).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(ChatRoomPresenter2::onSaved, ChatRoomPresenter2::onSaveError);
                }
            }

            @Override
            public void onRequestFinished() {
            }

            @Override
            public void showMessage(String message) {
                if (TextUtils.isEmpty(message)) {
                    ToastUtils.showRes(StringRes.request_failed, context);
                } else {
                    ToastUtils.showText(message, context);
                }
            }

            @Override
            public void onSubscribed(Disposable d) {
                requestBag.add(d);
            }
        });
    }


    // 判断是否可以套用服务商信息进行页面跳转
    private void applyServicerInfo(QrsServiceEntity qrsServiceEntity) {
        if (qrsServiceEntity != null && qrsServiceEntity.getServicer() != null) {
            // Only a non-empty URL beginning with "http" is opened, under the customer service
            // title; any other URL is ignored with no message.
            if (!TextUtils.isEmpty(qrsServiceEntity.getServicer().getUrl()) && (
                    qrsServiceEntity.getServicer().getUrl().startsWith("http") || qrsServiceEntity
                            .getServicer().getUrl().startsWith("https"))) {
                AppUtils.openUrl(context,
                        qrsServiceEntity.getServicer().getUrl(), context.getString(com.alpha.tg0519.R.string.ui_customer_service));
            }
        } else {
            // Shown when the response or its servicer is null.
            ToastUtils.showRes(StringRes.servicer_unavailable, context);
        }
    }


    /**
     * These empty static handlers serve as method references for database writes whose results are
     * not used.
     */
    private static void onRedEnvelopeSent() throws Throwable {

    }

    private static void onRedEnvelopeError(Throwable e) throws Throwable {

    }

    private static void onServicerSuccess() throws Throwable {

    }

    private static void onServicerError(Throwable throwable) throws Throwable {

    }

    private static void onSaved() throws Throwable {

    }

    private static void onSaveError(Throwable throwable) throws Throwable {

    }


    /**
     * 稍后再次调用看是否能发起投注
     */
    private int operationRetryCount = 0;

    /**
     * Allows at most three retries, waiting 1000, 2000 and then 3000 ms. Because the count resets
     * only when a live period arrives, polling stops after three failures in a row.
     */
    private void scheduleRetry(final boolean showProgress) {
        if (operationRetryCount < 3) {
            operationRetryCount++;
            requestBag.add(Observable.just(1)
                    .delay(operationRetryCount * 1000, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(tick -> onRetryTick(showProgress, tick)));
        }
    }


    /**
     * Sets the shared flag so no later presenter arms the timeout again, then tells the view.
     */
    private void onTimeoutElapsed(Integer integer) throws Throwable {
        timeoutFired = true;
        view.onLoginTimeout();
    }

    private void onRetryTick(boolean d, Integer integer) throws Throwable {
        checkBetStatus(d);
    }

    /**
     * The view is null after onDestroy, and a notice can still be in flight then.
     */
    private void forwardJoinMessage(ChatRoomJoinMessage message) throws Throwable {
        if (view != null) {
            view.showJoinMessage(message);
        }
    }

    private void notifyDelayFinished(Integer integer) throws Throwable {
        if (view != null) {
            view.hideJoinMessage();
        }
    }

    private void enqueueRoomJoin(String roomId, String targetId, String roomCode, String roomName,
                                 String flg) {
        // Joining starts only from the leave callback, so the new join follows the leave of the
        // previous room.
        ChatManager.getInstance().leaveChatRoom(roomId, () -> joinRoom(roomId, targetId, roomCode, roomName, flg));
    }

    private void setMessageSubscriber(FlowableEmitter<ChatRoomJoinMessage> subscriber) throws Throwable {
        messageSubscriber = subscriber;
    }

    private void joinRoom(String roomId, String targetId, String roomCode, String roomName,
                          String flg) {
        // JoinRoomCallback reports the join result to the view through the static accessors below.
        ChatManager.getInstance().joinChatRoom(roomId, -1, new JoinRoomCallback(this,
                roomId, targetId, roomCode, roomName, flg));
    }

    /**
     * Counts room info retries in a row; a successful response resets it to zero.
     */
    private int requestRetryCount = 0;

    /**
     * 获取聊天室信息并加入聊天室
     */
    @Override
    public void loadRoomInfo(String roomId, String targetId, String roomCode, String roomName, String flg) {
        // Only the first attempt shows progress; retries go through retryFetch with progress
        // turned off.
        fetchRoomInfo(roomId, true, targetId, roomCode, roomName, flg);
    }

    /**
     * With delays growing by 1000 ms per attempt, five retries wait 1+2+3+4+5 = 15 seconds in all.
     */
    private final int maxRetries = 5;

    private void fetchRoomInfo(String roomId, boolean showProgress, String targetId, String roomCode, String roomName, String flg) {
        RoomInfoRequest room = new RoomInfoRequest();
        room.setChatId(roomId);
        room.setRoomId(targetId);
        // The user id is sent only when one is stored.
        if (!AppConfig.userId.get(context).isEmpty()) {
            room.setUserId(AppConfig.userId.get(context));
        }

        ApiClient.getInstance().getApi()
                .getRoomInfo(context.getString(StringRes.request_header),// 请求标头
                        RequestParams.common(context),
                        room).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequestObserver<RoomInfo>(context, false, showProgress) {
                    @Override
                    public void showMessage(String message) {
                        // Every failure message schedules a retry until five are used. For
                        // example, the third failure waits 3000 ms. After five failures nothing
                        // more is tried until a success resets the count.
                        if (requestRetryCount < maxRetries) {
                            requestRetryCount++;
                            requestBag.add(Observable.just(1)
                                    .delay(requestRetryCount * 1000, TimeUnit.MILLISECONDS)
                                    .subscribeOn(Schedulers.computation())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(tick -> retryFetch(roomId, targetId, roomCode, roomName, flg, tick)));
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        requestBag.add(d);
                    }

                    @Override
                    public void onData(RoomInfo chatRoomDetail) {
                        requestRetryCount = 0;
                        if (chatRoomDetail != null) {
                            // Room permissions are saved to AppConfig before joining, so they are
                            // in place when the view reacts to the join.
                            AppConfig.isAdmin.set(chatRoomDetail.getIsAdmin(), context);
                            AppConfig.speakStatus.set(chatRoomDetail.getSpeakStatus(), context);
                            AppConfig.privateChat.set(chatRoomDetail.getPrivateChat(), context);
                            AppConfig.isCustomerService.set(chatRoomDetail.getIsCustomerService(),
                                    context);
                            // A null detail stops here, and the room is not joined.
                            enqueueRoomJoin(roomId, targetId, roomCode, roomName, flg);
                        }
                    }

                    @Override
                    public void onRequestFinished() {
                    }
                });
    }

    private void retryFetch(String roomId, String targetId, String roomCode, String roomName,
                            String flg, Integer integer) throws Throwable {
        // Retries pass false for showProgress so they stay quiet.
        fetchRoomInfo(roomId, false, targetId, roomCode, roomName, flg);
    }

    /**
     * 保存红包信息
     */
    @Override
    public void saveRedEnvelope(RedEnvelope redEnvelopeItem,
                   final String targetId) {
        // Saves only an envelope that has a chat id; the stored record is built from the envelope
        // together with targetId.
        if (redEnvelopeItem != null && !TextUtils.isEmpty(redEnvelopeItem.getChatId())) {
            requestBag.add(settingsStore.insert(
                    ChatNavigator.toRedEnvelopeRecord(redEnvelopeItem, targetId))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ChatRoomPresenter2::onRedEnvelopeSent,
                            ChatRoomPresenter2::onRedEnvelopeError));
        }
    }

    /**
     * 设置聊天室id
     */
    @Override
    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    /**
     * 设置投注游戏类型
     */
    @Override
    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    @Override
    public void postJoinMessage(ChatRoomJoinMessage chatRoomJoinMessage) {
        // Posts arriving before the emitter exists are dropped; after onDestroy completes the
        // emitter, RxJava ignores further posts.
        if (messageSubscriber != null) {
            messageSubscriber.onNext(chatRoomJoinMessage);
        }
    }

    @Override
    public void cancelLoginTimeout() {
        if (timeoutBag != null) {
            // Cancels a pending login timeout before it fires.
            timeoutBag.clear();
        }
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {
        // Clears the bags first so no pending request, timer or notice step fires after teardown.
        requestBag.clear();
        messageBag.clear();
        if (null != timeoutBag) {
            timeoutBag.clear();
        }
        if (messageSubscriber != null) {
            // Completing the emitter and cancelling the subscription ends the notice stream, which
            // the bags do not hold.
            messageSubscriber.onComplete();
        }
        if (messageSubscription != null) {
            messageSubscription.cancel();
        }
        // Nulling the view makes later callbacks that check for null, such as JoinRoomCallback,
        // skip the view.
        view = null;
    }

    // Accessors used by JoinRoomCallback
    static Context contextOf(ChatRoomPresenter2 presenter) {
        // Package-level static accessors that let JoinRoomCallback read the presenter's private
        // fields.
        return presenter.context;
    }

    static IChatRoomView viewOf(ChatRoomPresenter2 presenter) {
        return presenter.view;
    }
}
