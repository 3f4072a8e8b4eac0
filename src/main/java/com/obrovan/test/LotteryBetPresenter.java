/*
 * Shared state feeds three steps. The view sets the room ids, the follow mode and the multiple;
 * loadBetData stores the shared bet and fetches one period; placeBet needs both the bet and a
 * loaded period before it builds a one-item BettingRequest. The per-bet amount, the bet count and
 * the multiple combine the same way in onAmountChanged's preview and in placeBet's total. A
 * successful bet stores the new balance in AppConfig and posts a BalanceEvent before the dialog
 * closes.
 */
package com.obrovan.test;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;

import com.alpha.origin.entity.betting.BetRecord;
import com.alpha.origin.entity.chat.LotteryBetData;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Follows a shared bet: loads the lottery's current period (queryLotteryRecordList), totals
 * amount x bets x multiple, and places the same numbers in the current period (lottery/betting)
 * for the chat room (id) and its chat target (targetId). A bet over the balance is refused.
 */
public class LotteryBetPresenter extends BasePresenterImpl<ILotteryBetView> implements ILotteryBetPresenter {
    private LotteryBetData betData;
    private BetRecord currentPeriod;
    /**
     * Selects orderFollow: 2 when true, 1 otherwise.
     */
    private boolean secondary;
    private String targetId;
    private String id;
    /**
     * Stays at least 1 through setMultiple; it also divides in sharedAmount, so it must remain
     * non-zero.
     */
    private int multiple = 1;
    /**
     * Holds the per-bet amount as last typed or shared and is used for the total preview; placeBet
     * takes its amount as an argument instead.
     */
    private double amount;

    public LotteryBetPresenter(Context context, ILotteryBetView view) {
        super(context, view);
    }

    @Override
    public void setSecondary(boolean secondary) {
        this.secondary = secondary;
    }

    @Override
    public void setBetData(LotteryBetData betData) {
        this.betData = betData;
    }

    @Override
    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void setMultiple(int multiple) {
        this.multiple = Math.max(1, multiple);
    }

    private int betCount() {
        // A missing bet, or a count of 0 or less, counts as one bet, so totals and divisions never
        // use zero.
        return betData != null && betData.getBettingNum() > 0 ? betData.getBettingNum() : 1;
    }

    /** The shared per-bet amount: buy money / (bets x multiple). */
    private double sharedAmount() {
        // For example, buy money 60 over 3 bets at multiple 2 gives 10 per bet.
        return betData != null ? betData.getBuyMoney() / (betCount() * multiple) : 0;
    }

    @Override
    public void loadBetData(LotteryBetData data, boolean refresh) {
        this.betData = data;
        // data must not be null, because its lottery id is read without a check; it also replaces
        // any bet given through setBetData, and amount starts as the shared per-bet value.
        amount = sharedAmount();
        LotteryQuery query = new LotteryQuery();
        query.setLotteryId(data.getLotteryId());
        // A num of 1 asks for a single record, which is taken as the current period.
        query.setNum(1);
        ApiClient.getInstance().getService().queryPeriods(context.getString(StringRes.root_path),
                        RequestParams.build(context), query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToastRequestObserver<BetRecordResponse>(context, disposables, 0) {
                    @Override
                    public void onData(BetRecordResponse response) {
                        if (response != null && response.getRecordList() != null && !response.getRecordList().isEmpty()) {
                            currentPeriod = response.getRecordList().get(0);
                            if (view != null) {
                                view.showPeriod(currentPeriod.getPeriodNo(),
                                        currentPeriod.getEndTime() - currentPeriod.getSysDate(), refresh);
                            }
                        }
                    }
                });
    }

    @Override
    public double getMaxAmount() {
        // A single limit of 0 or below means no limit.
        return betData != null && betData.getSingleLimit() > 0 ? betData.getSingleLimit() : Double.MAX_VALUE;
    }

    @Override
    public void onAmountChanged(Editable text) {
        try {
            // Empty or unparsable text counts as 0; for example, "2.5" with 3 bets at multiple 2
            // previews a total of 15.
            amount = TextUtils.isEmpty(text) ? 0 : Double.parseDouble(text.toString());
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (view != null) {
            view.showTotalAmount(DecimalUtils.formatAmount(amount * betCount() * multiple));
        }
    }

    @Override
    public void placeBet(double typed) {
        if (betData == null) {
            return;
        }
        if (currentPeriod == null || TextUtils.isEmpty(currentPeriod.getLotteryRecordId())) {
            ToastUtils.showRes(StringRes.hint_no_period, context);
            return;
        }
        // A non-positive typed amount falls back to the shared one; for example, 10 per bet, 3
        // bets and multiple 2 give a total of 60.
        double unit = typed > 0 ? typed : sharedAmount();
        double total = unit * betCount() * multiple;
        String balance = AppConfig.BALANCE.get(context);
        // An empty stored balance skips the check and leaves the decision to the server; an
        // unparsable balance throws NumberFormatException here.
        if (!TextUtils.isEmpty(balance) && Double.parseDouble(balance) < total) {
            ToastUtils.showRes(StringRes.balance_not_enough, context);
            return;
        }
        BettingItem item = new BettingItem();
        item.setLotteryId(betData.getLotteryId());
        item.setLotteryPlayId(betData.getLotteryPlayId());
        item.setLotteryBettingId(betData.getLotteryBettingId());
        item.setLotteryNumber(betData.getLotteryNumber());
        item.setOdds(betData.getOdds());
        item.setRebate(betData.getRebate());
        item.setBettingNum(betCount());
        // The item's money covers one multiple (unit x bets); the multiple goes into the record's
        // num, and totalMoney carries the full product.
        item.setBettingMoney(unit * betCount());
        item.setOrderFollow(secondary ? 2 : 1);
        List<BettingItem> items = new ArrayList<>();
        items.add(item);
        BetRecordRequest record = new BetRecordRequest();
        record.setLotteryRecordId(currentPeriod.getLotteryRecordId());
        record.setPeriodNo(currentPeriod.getPeriodNo());
        record.setNum(multiple);
        List<BetRecordRequest> records = new ArrayList<>();
        records.add(record);
        BettingRequest request = new BettingRequest();
        request.setBettingInfoList(items);
        request.setBettingRecordList(records);
        request.setTotalMoney(total);
        // id is sent as the chat room id and targetId as the RY room id, both set by the view
        // before placing the bet.
        request.setChatRoomId(id);
        request.setRyRoomId(targetId);
        ApiClient.getInstance().getService().placeBet(context.getString(StringRes.root_path),
                        RequestParams.build(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToastRequestObserver<Double>(context, disposables, 0) {
                    @Override
                    public void onData(Double newBalance) {
                        ToastUtils.showRes(StringRes.bet_success, context);
                        if (newBalance != null) {
                            // The stored balance and the posted balance are the same formatted
                            // string, so screens that show the BalanceEvent match the cached
                            // value.
                            AppConfig.BALANCE.put(DecimalUtils.formatAmount(newBalance), context);
                            BalanceEvent event = new BalanceEvent();
                            event.setBalance(DecimalUtils.formatAmount(newBalance));
                            EventBus.getDefault().post(event);
                        }
                        if (view != null) {
                            view.closeDialog();
                        }
                    }
                });
    }
}
