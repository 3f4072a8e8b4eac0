/*
 * Drives the confirm screen for a bet followed over several draw periods. It loads period records
 * from the API, stamps them with the chosen multiple and unit amount, and sums their amounts into
 * a total that the view shows. On confirm it builds and posts a bet request, then saves the
 * returned balance and broadcasts it over EventBus. The setters fill shared state (bet items,
 * multiple, unit amount, running total, room ids) that later calls read. So setUnitAmount must
 * come before loadRecords, and calculateTotal must finish before showDetailDialog for the dialog
 * to show the current sum, while onDestroy cancels requests and detaches the view.
 */
package com.obrovan.test;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.origin.entity.betting.BetItem;
import com.alpha.origin.entity.betting.BettingOdds;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import org.greenrobot.eventbus.EventBus;

/**
 * 类描述： 下注确认presenter
 */
public class BettingConfirmPresenter implements BettingPresenter2 {
    /**
     * Bet items chosen for this order; showDetailDialog and submitBetting iterate over it, so it
     * must be set before the dialog is shown.
     */
    private ArrayList<BetItem> bettingList;
    /**
     * Multiple set by setMultiple; the bet count that is shown and sent is the record count times
     * this value.
     */
    private int multiple;
    /**
     * Running sum of the rounded per-record amounts, built by calculateTotal on the main thread;
     * the dialog title and the submitted total both read it.
     */
    private double totalAmount;
    private BigDecimal totalAmountDecimal;
    /**
     * loadRecords copies this into each loaded record's slips amount, so only records loaded after
     * setUnitAmount get the new value.
     */
    private double unitAmount;
    /**
     * Nulled by onDestroy; the completion callbacks of the refresh and total streams check it
     * before updating.
     */
    private BettingView5 view;
    private final Context context;
    /**
     * Holds the load and bet request subscriptions so that onDestroy can cancel them.
     */
    private final CompositeDisposable disposables;
    /**
     * Subscription of the latest total calculation; each new calculation disposes the previous
     * one, so a stale stream cannot add into the freshly reset total.
     */
    private Disposable totalDisposable;
    /**
     * Time in milliseconds of the last confirm click that was accepted; 0 until the first one.
     */
    private long lastClickTime;
    /**
     * Room ids sent with the bet request; ryRoomId is attached only when non-empty.
     */
    private String chatRoomId;
    private String ryRoomId;

    public BettingConfirmPresenter(Context context, BettingView5 view) {
        this.context = context;
        this.view = view;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void setBettingList(ArrayList<BetItem> betItems) {
        this.bettingList = betItems;
    }

    /**
     * On the computation thread, sets every record's multiple and clears its callback flag. It
     * emits no items and only completes, after which the view refresh and total recalculation run
     * on the main thread. The multiple field is left unchanged, so the title count still uses the
     * value from setMultiple.
     */
    @Override
    public void setMultipleAndRefresh(final int multiple, final List<BetRecord2> betRecordList) {
        Observable.<BetRecord2>create(emitter -> {
            for (BetRecord2 item : betRecordList) {
                item.setCanCallBack(false);
                item.setMultiple(multiple);
            }
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BetRecord2>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BetRecord2 betRecord2) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // After onDestroy the view is null, so neither the refresh nor the
                        // recalculation happens.
                        if (view != null) {
                            view.refreshRecords();
                            calculateTotal(betRecordList);
                        }
                    }
                });
    }

    /**
     * Requests the records for a lottery, with num taken from longIssueId. On the io thread,
     * before the records reach the main thread, it stamps each one with the multiple, a cleared
     * callback flag and the current unitAmount.
     */
    @Override
    public void loadRecords(final int multiple, final String lotteryId, final int longIssueId) {
        LotteryQuery lotteryQuery = new LotteryQuery();
        lotteryQuery.setLotteryId(lotteryId);
        lotteryQuery.setNum(longIssueId);
        ApiClient.getInstance().getService().loadTrackRecords(context.getString(StringRes.api_channel),
                RequestParams.getTrackParams(context),
                lotteryQuery)
                .subscribeOn(Schedulers.io())
                .doOnNext((ResponseWrapper<BetRecordResponse> wrapper) -> {
                    // A null at any level of the response skips the stamping; onData then decides
                    // between showing and clearing.
                    if (wrapper != null && wrapper.getData() != null && wrapper.getData().getRecordList() != null) {
                        for (BetRecord2 item : wrapper.getData().getRecordList()) {
                            item.setMultiple(multiple);
                            item.setCanCallBack(false);
                            item.setSlipsAmount(unitAmount);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequestObserver<BetRecordResponse>(context) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onRequestFinished() {

                    }

                    @Override
                    public void onData(BetRecordResponse betRecordResponse) {
                        if (betRecordResponse != null && betRecordResponse.getRecordList() != null) {
                            showRecords(betRecordResponse.getRecordList());
                        } else {
                            clearRecords();
                        }
                    }

                    @Override
                    public void showMessage(String msg) {
                        // An empty server message falls back to the generic request-failed string.
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.show(StringRes.request_failed, context);
                        } else {
                            ToastUtils.showText(msg, context);
                        }
                        // A failed request also empties the list, so records from an earlier load
                        // do not stay on screen.
                        clearRecords();
                    }
                });

    }

    private void clearRecords() {
        // The view receives null, not an empty list, to mean there are no records.
        view.setRecords(null);
    }

    private void showRecords(List<BetRecord2> list) {
        view.setRecords(list);
    }

    @Override
    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    @Override
    public void setRoomIds(String chatRoomId, String ryRoomId) {
        this.chatRoomId = chatRoomId;
        this.ryRoomId = ryRoomId;
    }

    /**
     * 用于累加计算总金额  每项用bigDecimal计算，页面显示用double，然后以2位小数四舍五入
     */
    @Override
    public void calculateTotal(final List<BetRecord2> betRecordList) {
        // Reset before the stream starts because onNext() adds into this field; without it, totals from
        // earlier calls would pile up.
        totalAmount = 0;
        // Each record contributes slipsAmount times multiple, rounded half-up to two decimals
        // before summing, so the total is a sum of rounded amounts. For example, slips amounts 2.5
        // and 1.0 at multiple 3 give 7.50 and 3.00, a total of 10.5. With the multiple field also
        // at 3, the title shows 6 bets for the two records.
        Observable.<Double>create(emitter -> {
            for (BetRecord2 item : betRecordList) {
                BigDecimal amount = BigDecimal.valueOf(item.getSlipsAmount() * item.getMultiple());
                totalAmountDecimal = amount;
                emitter.onNext(amount.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
            }
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Double>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Disposing here, before any value arrives, cancels an earlier calculation
                        // that is still in flight.
                        if (totalDisposable != null) {
                            totalDisposable.dispose();
                        }
                        totalDisposable = d;
                    }

                    @Override
                    public void onNext(Double aDouble) {
                        // Runs on the main thread, so the field is only written there.
                        totalAmount = totalAmount + aDouble;
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // new BigDecimal(double) keeps the exact binary value of the sum, which is
                        // why it is rounded again for display: 0.1 plus 0.2 sums to
                        // 0.30000000000000004 and shows as 0.30.
                        totalAmountDecimal = new BigDecimal(totalAmount);
                        if (view != null) {
                            view.setTotalText(buildTitleText((betRecordList == null ? 0 : betRecordList.size()) * multiple, totalAmountDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()));
                        }
                    }
                });
    }

    @Override
    public void setUnitAmount(double unitAmount) {
        this.unitAmount = unitAmount;
    }

    @Override
    public void onDestroy() {
        // Clearing the composite cancels a pending load or bet. Nulling the view makes later
        // refresh and total callbacks skip their updates.
        disposables.clear();
        view = null;
    }


    /**
     * Builds one detail row for every pairing of a bet item with a period record, so 2 items and 3
     * records give 6 rows. Each row carries the item's number, play, count, cost and multi, plus
     * the record's multiple and period. Both lists must be non-empty, otherwise only a toast is
     * shown; the confirm button hands off to onConfirmClick.
     */
    @Override
    public void showDetailDialog(int multiple, int times, final boolean stopOnWin, final List<BetRecord2> betRecordList) {
        if (bettingList != null && bettingList.size() > 0 && betRecordList != null && betRecordList.size() > 0) {
            final List<DetailItem> detailItems = new ArrayList<>();
            for (BetItem item : bettingList) {
                for (BetRecord2 iss : betRecordList) {
                    DetailItem detailItem = new DetailItem();
                    detailItem.setLotteryNumber(item.getLotteryNumber());
                    detailItem.setPlayChildName(item.getPlayChildName());
                    detailItem.setBetCount(item.getBetCount());
                    detailItem.setCostAmount(item.getCostAmount());
                    detailItem.setMulti(item.getMulti());
                    detailItem.setTrackMulti(iss.getMultiple());
                    detailItem.setPeriodNo(iss.getPeriodNo());
                    detailItems.add(detailItem);
                }
            }

            final BetDialog bettingConfirmDialog = new BetDialog(context);
            View contentView = View.inflate(context, LayoutResIds.dialog_betting_detail, null);
            bettingConfirmDialog.setCancelable(true);
            bettingConfirmDialog.setContentView(contentView);
            bettingConfirmDialog.show();
            contentView.findViewById(IdRes.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The close and cancel buttons dismiss only while the dialog's static showing
                    // flag is set.
                    if (BetDialog.showing) {
                        bettingConfirmDialog.dismiss();
                    }
                }
            });
            RecyclerView rvBetting = (RecyclerView) contentView.findViewById(IdRes.rv_betting);
            TextView tvTitle = (TextView) contentView.findViewById(IdRes.tv_title);
            rvBetting.setHasFixedSize(true);
            rvBetting.setItemAnimator(new DefaultItemAnimator());
            rvBetting.setLayoutManager(new LinearLayoutManager(context));
            BaseListAdapter adapter = new DetailAdapter();
            adapter.setData(detailItems);
            rvBetting.setAdapter(adapter);
            contentView.findViewById(IdRes.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (BetDialog.showing) {
                        bettingConfirmDialog.dismiss();
                    }
                }
            });
            contentView.findViewById(IdRes.btn_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onConfirmClick(betRecordList, stopOnWin, bettingConfirmDialog, v);
                }
            });
            // The title shows the multiple field times the record count as bets, the totalAmount
            // from the latest calculateTotal, and the record count as periods.
            tvTitle.setText(buildDetailText(this.multiple * betRecordList.size(), DecimalUtils.formatAmount(totalAmount), betRecordList.size()));
        } else {
            ToastUtils.show(StringRes.no_bet_records, context);
        }

    }

    /**
     * Ignores clicks within 1000 ms of the last accepted one. Rejected clicks leave lastClickTime
     * unchanged, so clicks at t, t+400 and t+1200 submit only at t and t+1200.
     */
    private void onConfirmClick(final List<BetRecord2> betRecordList, final boolean stopOnWin, final BetDialog bettingConfirmDialog, View view) {
        //限制快速点击
        if (lastClickTime == 0 || (System.currentTimeMillis() - lastClickTime) > 1000) {
            lastClickTime = System.currentTimeMillis();
        } else {
            return;
        }
        // A non-empty stored user token is required; without it a login toast is shown and the
        // dialog still closes.
        if (!TextUtils.isEmpty(AppConfig.USER_TOKEN.get(context))) {
            totalAmountDecimal = new BigDecimal(totalAmount);
            // The dialog closes as soon as submission starts, whatever the request's outcome.
            submitBetting(betRecordList.size() * multiple, totalAmountDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue(), betRecordList, stopOnWin);
            if (BetDialog.showing) {
                bettingConfirmDialog.dismiss();
            }
        } else {
            ToastUtils.show(StringRes.login_required, context);
            if (BetDialog.showing) {
                bettingConfirmDialog.dismiss();
            }
        }
    }

    /**
     * Turns each bet item into request entries. An item with several odds yields one entry per
     * odds, taking the comma-separated parts of its number in order; an item with exactly one odds
     * yields a single entry; an item with a null or empty odds list yields none. Only records with
     * a positive multiple are sent, and a rejected number stops the whole submission with a toast
     * and no request.
     */
    private void submitBetting(int betNum, final double totalAmount, List<BetRecord2> betRecordList, boolean stopOnWin) {
        BettingRequest bettingRequest = new BettingRequest();
        List<BettingItem> bettingInfoList = new ArrayList<>();
        List<BetRequestRecord> betRecordRequestList = new ArrayList<>();
        // Odds are written with at most three fraction digits and no grouping separators.
        final NumberFormat numberFormat = DecimalUtils.newNumberFormat();
        numberFormat.setMaximumFractionDigits(3);
        numberFormat.setGroupingUsed(false);
        for (BetItem item : bettingList) {
            if (item.getOddsList() != null && item.getOddsList().size() > 1) {
                String[] arr = item.getLotteryNumber().split(",");
                int count = 0;
                for (BettingOdds odds : item.getOddsList()) {
                    BettingItem bettingItem = new BettingItem();
                    bettingItem.setLotteryId(item.getLotteryId());
                    bettingItem.setLotteryPlayId(item.getLotteryPlayId());
                    bettingItem.setLotteryBettingId(item.getLotteryBettingId());
                    // Odds slide from max toward min by progress over realRebate, where realRebate
                    // is rebate times 1000 truncated to int. For example, max 10, min 8 and rebate
                    // 0.5 give 500, and progress 250 gives 10 - 2 * 0.5 = 9. A rebate under 0.001
                    // truncates to 0, so the max odds are used, which also avoids dividing by
                    // zero.
                    double spaceOddsValue = odds.getMaxOdds() - odds.getMinOdds();
                    int realRebate = Double.valueOf(odds.getRebate() * 1000).intValue();

                    if (realRebate == 0) {
                        bettingItem.setOdds(numberFormat.format(odds.getMaxOdds()));
                    } else {
                        bettingItem.setOdds(numberFormat.format(DecimalUtils.toDecimal(Double.toString((odds.getMaxOdds() - spaceOddsValue
                                * ((double) odds.getProgress() / (double) realRebate))))));
                    }
                    // When there are more odds than number parts, the extra entries get no lottery
                    // number from the split.
                    if (count < arr.length) {
                        bettingItem.setLotteryNumber(arr[count]);
                    }
                    // A number equal to either of these separator-only strings aborts the whole
                    // submission, and the entries built so far are discarded.
                    if ("||||".equals(bettingItem.getLotteryNumber()) || "|||||||||".equals(bettingItem.getLotteryNumber())) {
                        ToastUtils.show(StringRes.invalid_bet_number, context);
                        return;
                    }
                    bettingItem.setRebate(item.getRebate());
                    bettingItem.setAutoStop(stopOnWin ? "1" : "0");
                    // Per-odds entries each count as one bet costing multi times costAmount; the
                    // single-odds branch uses betAmount and betCount instead.
                    bettingItem.setBettingMoney(item.getMulti() * item.getCostAmount());
                    bettingItem.setBettingNum(1);
                    bettingItem.setOrderFollow(2);
                    bettingInfoList.add(bettingItem);
                    count++;
                }
            } else if (item.getOddsList() != null && item.getOddsList().size() > 0) {
                BettingItem bettingItem = new BettingItem();
                bettingItem.setLotteryId(item.getLotteryId());
                bettingItem.setLotteryPlayId(item.getLotteryPlayId());
                bettingItem.setLotteryBettingId(item.getLotteryBettingId());
                double spaceOddsValue = item.getOddsList().get(0).getMaxOdds() - item.getOddsList().get(0).getMinOdds();
                int realRebate = Double.valueOf(item.getOddsList().get(0).getRebate() * 1000).intValue();
                if (realRebate == 0) {
                    bettingItem.setOdds(numberFormat.format(item.getOddsList().get(0).getMaxOdds()));
                } else {
                    bettingItem.setOdds(numberFormat.format(DecimalUtils.toDecimal(Double.toString((item.getOddsList().get(0).getMaxOdds() - spaceOddsValue
                            * ((double) item.getOddsList().get(0).getProgress() / (double) realRebate))))));
                }
                bettingItem.setLotteryNumber(item.getLotteryNumber());
                if ("||||".equals(bettingItem.getLotteryNumber()) || "|||||||||".equals(bettingItem.getLotteryNumber())) {
                    ToastUtils.show(StringRes.invalid_bet_number, context);
                    return;
                }
                bettingItem.setRebate(item.getRebate());
                bettingItem.setAutoStop(stopOnWin ? "1" : "0");
                bettingItem.setBettingMoney(item.getMulti() * item.getBetAmount());
                bettingItem.setBettingNum(item.getBetCount());
                bettingItem.setOrderFollow(2);
                bettingInfoList.add(bettingItem);
            }
        }
        // Records whose multiple is zero or less are left out of the request.
        for (BetRecord2 item : betRecordList) {
            if (item.getMultiple() > 0) {
                BetRequestRecord record = new BetRequestRecord();
                record.setLotteryRecordId(item.getLotteryRecordId());
                record.setPeriodNo(item.getPeriodNo());
                record.setNum(item.getMultiple());
                betRecordRequestList.add(record);
            }
        }
        bettingRequest.setBettingInfoList(bettingInfoList);
        bettingRequest.setBettingRecordList(betRecordRequestList);
        // The total is the rounded value passed in, not recomputed from the entries.
        bettingRequest.setTotalMoney(totalAmount);
        if (!TextUtils.isEmpty(ryRoomId)) {
            bettingRequest.setRyRoomId(ryRoomId);
        }
        // chatRoomId is attached unconditionally, null included.
        bettingRequest.setChatRoomId(chatRoomId);
        ApiClient.getInstance().getService().placeBet(context.getString(StringRes.api_channel),
                RequestParams.getBetParams(context),
                bettingRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequestObserver<Double>(false, context) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onRequestFinished() {

                    }

                    // On success, the returned balance is formatted, saved to app config and
                    // posted as a BalanceEvent2 so other EventBus subscribers can refresh it.
                    @Override
                    public void onData(Double balanceMoney) {
                        view.onBettingSuccess();
                        ToastUtils.show(StringRes.bet_success, context);
                        AppConfig.BALANCE.put(DecimalUtils.formatAmount(balanceMoney), context);
                        //发送余额更新事件
                        BalanceEvent2 event = new BalanceEvent2();
                        event.setBalance(DecimalUtils.formatAmount(balanceMoney));
                        EventBus.getDefault().post(event);
                    }

                    @Override
                    public void showMessage(String msg) {
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.show(StringRes.request_failed, context);
                        } else {
                            ToastUtils.showText(msg, context);
                        }
                    }
                });
    }

    /**
     * Pairs stringArgs[i] with colorIds[i] to build one colored span per segment: label, bet
     * count, unit, spacing, amount, currency, spacing, period label, period count and period unit.
     * Both arrays must keep the same length, because a string without a color throws
     * ArrayIndexOutOfBoundsException.
     */
    private SpannableStringBuilder buildDetailText(int count, String amount, int issueCount) {
        String[] stringArgs = new String[]{context.getString(StringRes.detail_total), String.valueOf(count), context.getString(StringRes.bet_unit), "   ",
                amount, " " + AppConfig.CURRENCY_UNIT.get(context), "   ", context.getString(StringRes.detail_issue),
                String.valueOf(issueCount), context.getString(StringRes.issue_unit)};
        int[] colorIds = new int[]{ColorRes.detail_label, ColorRes.detail_value, ColorRes.detail_label,
                ColorRes.detail_space, ColorRes.detail_value, ColorRes.detail_label,
                ColorRes.detail_space, ColorRes.detail_label, ColorRes.detail_value,
                ColorRes.detail_label};
        List<TextItem> items = new ArrayList<>();
        for (int i = 0; i < stringArgs.length; i++) {
            TextItem item = new TextItem();
            item.setStr(stringArgs[i]);
            item.setTextColorId(colorIds[i]);
            items.add(item);
        }
        return SpannableBuilder.build(items, context);
    }

    /**
     * Uses the same pairing with four segments; the multiple argument is the bet count that
     * calculateTotal passes, records times the multiple field.
     */
    private SpannableStringBuilder buildTitleText(int multiple, double totalAmount) {
        String[] stringArgs = new String[]{String.valueOf(multiple), context.getString(StringRes.bet_unit), DecimalUtils.formatAmount(totalAmount), " " + AppConfig.CURRENCY_UNIT.get(context)};
        int[] colorIds = new int[]{ColorRes.title_value, ColorRes.title_label, ColorRes.title_value, ColorRes.title_label};
        List<TextItem> items = new ArrayList<>();
        for (int i = 0; i < stringArgs.length; i++) {
            TextItem item = new TextItem();
            item.setStr(stringArgs[i]);
            item.setTextColorId(colorIds[i]);
            items.add(item);
        }
        return SpannableBuilder.build(items, context);
    }


}
