/*
 * Loads the long-dragon entries and places a one-sided bet on one of them, reporting to a
 * BetPageView. setLotteryId stores the current lottery and reloads at once. loadData runs the
 * request on the io scheduler, moves the current lottery's entries to the front, and hands the
 * list to the view with the time the reply arrived. placeBet checks the locally stored balance and
 * sends a one-item betting request. On success it stores the new balance, posts it on the
 * EventBus, and asks the view to reset and refresh.
 */
package com.obrovan.test;

import android.content.Context;
import android.text.TextUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Loads the long-dragon streaks (lottery/queryDragonLottery) and bets on one side of a streak in
 * its selling period (lottery/betting); a bet over the balance is refused.
 */
public class DragonBetPresenter implements BetPresenter2 {
    private final Context context;
    private final BetPageView view;
    /**
     * Null until setLotteryId is called; while null, no entry is moved to the front.
     */
    private String lotteryId;

    public DragonBetPresenter(Context context, BetPageView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
        // Each lottery change reloads with refresh true.
        loadData(true);
    }

    @Override
    public void loadData(boolean refresh) {
        // The request is the same for a refresh and a later load; the flag only reaches the
        // observer, inverted.
        ApiClient.getInstance().getService().queryDragonLottery(context.getString(StringRes.root_path),
                        RequestParams.build(context), new BaseResponse())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequestObserver<ListContainer<DragonBet>>(context, !refresh) {
                    @Override
                    public void onData(ListContainer<DragonBet> data) {
                        List<DragonBet> list = new ArrayList<>();
                        if (data != null && data.getList() != null) {
                            for (DragonBet bet : data.getList()) {
                                if (lotteryId != null && lotteryId.equals(bet.getLotteryId())) {
                                    // Inserting each match at index 0 puts the current lottery
                                    // first but reverses those entries' order. For example, a
                                    // reply A1, B, A2 for lottery A gives A2, A1, B.
                                    list.add(0, bet);
                                } else {
                                    list.add(bet);
                                }
                            }
                        }
                        view.showEntries(list, System.currentTimeMillis());
                    }

                    @Override
                    public void onRequestFinished() {
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                    }

                    @Override
                    public void showMessage(String msg) {
                        // A failed load hands the view an empty list before the message, so old
                        // entries do not stay on screen.
                        view.showEntries(new ArrayList<>(), System.currentTimeMillis());
                        ToastUtils.showToastText(msg, context);
                    }
                });
    }

    @Override
    public String formatBetInfo(int type, int value) {
        // Type 0 gives an empty string. Any other type gives, for example, "1 x 5" for value 5.
        return type == 0 ? "" : String.format(Locale.SIMPLIFIED_CHINESE, "1 x %d", value);
    }

    @Override
    public String formatWinAmount(String amount) {
        return amount;
    }

    @Override
    public String formatBalance(String balance) {
        // A null or empty balance is shown as "0".
        return TextUtils.isEmpty(balance) ? "0" : balance;
    }

    @Override
    public void placeBet(DragonBet bet) {
        // A null or unselected bet is dropped without any message.
        if (bet == null || !bet.isSelected()) {
            return;
        }
        String balance = AppConfig.BALANCE.get(context);
        // An empty stored balance skips the check and the bet is sent. Otherwise a balance of 8.5
        // against money 10 stops here. parseDouble throws NumberFormatException on a non-numeric
        // stored value.
        if (!TextUtils.isEmpty(balance) && Double.parseDouble(balance) < bet.getMoney()) {
            ToastUtils.showRes(StringRes.balance_not_enough, context);
            return;
        }
        BettingItem item = new BettingItem();
        item.setLotteryId(bet.getLotteryId());
        item.setLotteryPlayId(bet.getLotteryPlayId());
        item.setLotteryBettingId(bet.getLotteryBettingId());
        // The chosen side's option text becomes the betting number.
        item.setLotteryNumber(bet.isLeft() ? bet.getLeftOption() : bet.getRightOption());
        item.setOdds(bet.getMaxOdds());
        // One bet on one period, so the count and num are both 1.
        item.setBettingNum(1);
        item.setBettingMoney(bet.getMoney());
        List<BettingItem> items = new ArrayList<>();
        items.add(item);
        BetRecordRequest record = new BetRecordRequest();
        record.setLotteryRecordId(bet.getLotteryRecordId());
        record.setPeriodNo(bet.getSellingPeriodNo());
        record.setNum(1);
        List<BetRecordRequest> records = new ArrayList<>();
        records.add(record);
        BettingRequest request = new BettingRequest();
        request.setBettingInfoList(items);
        request.setBettingRecordList(records);
        // With a single item, the total equals that item's stake.
        request.setTotalMoney(bet.getMoney());
        ApiClient.getInstance().getService().placeBet(context.getString(StringRes.root_path),
                        RequestParams.build(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequestObserver<Double>(context) {
                    @Override
                    public void onData(Double newBalance) {
                        ToastUtils.showRes(StringRes.bet_success, context);
                        // A null reply leaves the stored balance untouched but still refreshes the
                        // view below.
                        if (newBalance != null) {
                            // The same formatted text is stored and posted, so BalanceEvent
                            // listeners show exactly the stored value.
                            AppConfig.BALANCE.put(DecimalUtils.formatAmount(newBalance), context);
                            BalanceEvent event = new BalanceEvent();
                            event.setBalance(DecimalUtils.formatAmount(newBalance));
                            EventBus.getDefault().post(event);
                        }
                        // Runs on every successful reply, whether or not a new balance came back.
                        view.resetAndRefresh();
                    }

                    @Override
                    public void onRequestFinished() {
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                    }

                    @Override
                    public void showMessage(String msg) {
                        // A failed bet only shows the message; the view is not reset or refreshed.
                        ToastUtils.showToastText(msg, context);
                    }
                });
    }
}
