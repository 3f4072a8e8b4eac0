/*
 * Holds the state of one betting screen and turns it into drafts, running totals, bet submissions
 * and period queries. Setters such as setCurrentBet, setOdds, setPlayRows and setPlayType load the
 * template bet, odds and layout. buildDraft copies them into a draft item and sends a
 * bettingAmount JavaScript call through view.onMessage, and addDraftSlip sets the draft's count
 * and amount and hands it to the view. updateTotals sums a slip list off the main thread, and
 * placeBets builds the request from those records, that total and the current period. The bet and
 * period requests register in a shared CompositeDisposable that onDestroy disposes before it drops
 * the view.
 */
package com.obrovan.test;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.alpha.origin.entity.betting.BetItem;
import com.alpha.origin.entity.betting.BetRecord;
import com.alpha.origin.entity.betting.BettingOdds;
import com.alpha.origin.entity.betting.PlayLayoutRow;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import org.greenrobot.eventbus.EventBus;

public class BettingPresenter implements BettingView {
    private final Context context;
    private BettingView3 view;
    /**
     * Set by setLimit and only returned by getLimit.
     */
    private double singleBetLimit;
    /**
     * First argument of the JavaScript call; null or empty is sent as an empty string.
     */
    private String amountHint;
    /**
     * Sum of bet amounts from the last updateTotals pass, rounded to two decimals; placeBets
     * checks it against amountLimit and sends it as the request total.
     */
    private double totalAmount;
    /**
     * Sum over slip items of first odds times cost amount, shown by buildTotalSpannable.
     */
    private double estimatedWin;
    /**
     * Sum of the items' bet counts from the latest totals pass.
     */
    private int betCount;
    private final boolean isTablet;
    /**
     * Period that bets are attached to. setCurrentPeriod replaces it and queryPeriods creates it
     * or overwrites its fields in place.
     */
    private BetRecord currentPeriod;
    /**
     * Filled by setBalance; zero or less turns off the amount check in placeBets.
     */
    private double amountLimit;
    private final CompositeDisposable disposables;
    /**
     * When true, formatLotteryNumber returns its input unchanged.
     */
    private boolean skipFormat = false;
    /**
     * Together with a multi-bet code, selects the count-and-amount summary and the max-win text.
     */
    private boolean multiMode;
    private String playType;
    /**
     * One row per "|" separated section of a lottery number, looked up by section position in
     * formatLotteryNumber.
     */
    private ArrayList<PlayLayoutRow> playItems;
    private BetItem currentBet;
    /**
     * Odds keyed by ball, filled by setOdds and read by buildDraft.
     */
    private Map<String, BettingOdds> oddsMap;
    /**
     * Built by buildDraft; addDraftSlip sets its count and amount before passing it to the view.
     */
    private BetItem draft;
    /**
     * Subscription of the running totals pass, kept so that a newer updateTotals call can cancel
     * it before resetting the fields.
     */
    private Disposable totalsDisposable;
    /**
     * Retry ceiling, retries used and last delay in milliseconds for queryPeriods, all read and
     * written by retryOnError.
     */
    private final int maxRetries = 10;
    private int retryCount = 0;
    private int retryDelay = 0;

    /**
     * isTablet is fixed here and picks the units and balance texts for the presenter's whole life.
     */
    public BettingPresenter(Context context, BettingView3 view) {
        this.context = context;
        this.view = view;
        disposables = new CompositeDisposable();
        isTablet = DeviceUtils2.isTablet(context);
    }

    /**
     * Builds a javascript: URL that calls bettingAmount(hint, number) with both values escaped,
     * and hands it to the view to run.
     */
    private void sendBetAmountToJs(String lotteryNumber) {
        Logger.log("callBetAmountJs:" + lotteryNumber);
        view.onMessage("javascript:bettingAmount('" + escapeJs(!TextUtils.isEmpty(amountHint) ? amountHint : "") + "','" + escapeJs(lotteryNumber) + "')");
    }

    // Escapes a value for use inside a single-quoted JavaScript string.
    private static String escapeJs(String value) {
        // Backslashes are doubled before quotes are escaped, so the backslash added before a quote
        // is not doubled again; for example it's becomes it\'s. A null value comes back as null.
        return value == null ? null : value.replace("\\", "\\\\").replace("'", "\\'");
    }

    /**
     * Rebuilds a lottery number section by section, pairing each "|" separated section with the
     * play row at the same index. The number of sections must not exceed playItems.size(). Play
     * types "1" and "2" join elements with commas and "3" and "4" with spaces. Only "2" and "4"
     * keep a "|" between sections, and other types leave every section empty. Example: type "2",
     * plain rows, "1,2|3" becomes "1,2|3" with type false and "1,2 | 3" with type true.
     */
    private String formatLotteryNumber(String lotteryNumber, boolean type) {
        String result = lotteryNumber;
        if (playItems != null && playItems.size() != 0) {
            if (skipFormat)
                return lotteryNumber;
            StringBuilder sb = new StringBuilder();
            int pos = 0;
            // Padding each "|" with spaces before splitting leaves spaces at section edges, which
            // the trim before the comma split removes.
            String[] number = lotteryNumber.replaceAll("\\|", " | ").split("\\|");
            for (String str : number) {
                StringBuilder sb2 = new StringBuilder();
                PlayLayoutRow entity = playItems.get(pos);
                // Rows marked this way keep only the first character of each element, so every
                // element must be non-empty.
                if (entity.isCharAtOne()) {
                    for (String element : str.trim().split(",")) {
                        if ("1".equals(playType)) {
                            sb2.append(element.substring(0, 1)).append(",");
                        } else if ("2".equals(playType)) {
                            sb2.append(element.substring(0, 1)).append(",");
                        } else if ("3".equals(playType)) {
                            sb2.append(element.substring(0, 1)).append(" ");
                        } else if ("4".equals(playType)) {
                            sb2.append(element.substring(0, 1)).append(" ");
                        }
                    }
                } else {
                    for (String element : str.trim().split(",")) {
                        if ("1".equals(playType)) {
                            sb2.append(element).append(",");
                        } else if ("2".equals(playType)) {
                            sb2.append(element).append(",");
                        } else if ("3".equals(playType)) {
                            sb2.append(element).append(" ");
                        } else if ("4".equals(playType)) {
                            sb2.append(element).append(" ");
                        }
                    }
                }
                String sb2String = sb2.toString();
                Logger.log("temp:" + sb2String);
                // Drops the single separator left after the last element of the section.
                if (!TextUtils.isEmpty(sb2String) && (sb2String.endsWith(",") || sb2String.endsWith(" "))) {
                    sb2String = sb2String.substring(0, sb2String.length() - 1);
                }

                // A section separator goes only between sections, never after the last one.
                if (pos < number.length - 1) {
                    if ("2".equals(playType)) {
                        if (type) {
                            sb.append(sb2String).append(" | ");
                        } else {
                            sb.append(sb2String).append("|");
                        }
                    } else if ("4".equals(playType)) {
                        if (type) {
                            sb.append(sb2String).append(" | ");
                        } else {
                            sb.append(sb2String).append("|");
                        }
                    } else {
                        sb.append(sb2String);
                    }
                } else {
                    sb.append(sb2String);
                }
                pos++;
            }
            if (!TextUtils.isEmpty("")) {
                result = "|" + sb;
            } else {
                result = sb.toString();
            }
        }
        return result;
    }


    /**
     * Builds the header summary. Multi-bet codes and multi mode get five pieces (label, bet count,
     * amount label, amount, unit), and other bets get three (label, amount, unit). Each text is
     * paired with the colour at the same index, so both arrays must keep equal lengths. Phones put
     * a space before the unit and tablets use the alternate unit with no space.
     */
    private SpannableStringBuilder buildSummary(double amount) {
        String unit;
        if (isTablet) {
            unit = AppConfig.ALT_UNIT.get(context);
        } else {
            unit = " " + AppConfig.UNIT.get(context);
        }
        ArrayList<TextItem> list = new ArrayList<>();
        if (currentBet != null && (BetUtils.isMultiBetCode(currentBet.getCode()) || multiMode)) {
            String[] data = new String[]{context.getString(StringRes.bet_total_label), String.valueOf(betCount), context.getString(StringRes.bet_amount_label), DecimalUtils.formatAmount(amount), unit};
            int[] colorId = new int[]{ColorRes.text_normal, ColorRes.text_highlight, ColorRes.text_normal, ColorRes.text_highlight, ColorRes.text_normal};
            for (int i = 0, length = data.length; i < length; i++) {
                TextItem item = new TextItem();
                item.setStr(data[i]);
                item.setTextColorId(colorId[i]);
                list.add(item);
            }
        } else {
            String[] data = new String[]{context.getString(StringRes.bet_total_label), DecimalUtils.formatAmount(amount), unit};
            int[] colorId = new int[]{ColorRes.text_normal, ColorRes.text_highlight, ColorRes.text_normal};
            for (int i = 0, length = data.length; i < length; i++) {
                TextItem item = new TextItem();
                item.setStr(data[i]);
                item.setTextColorId(colorId[i]);
                list.add(item);
            }
        }
        return SpannableBuilder.build(list, context);
    }

    /**
     * Builds the max-win line from estimatedWin with the same unit rule as buildSummary.
     */
    private SpannableStringBuilder buildTotalSpannable() {
        String unit;
        if (isTablet) {
            unit = AppConfig.ALT_UNIT.get(context);
        } else {
            unit = " " + AppConfig.UNIT.get(context);
        }

        String[] data = new String[]{context.getString(StringRes.max_win_label), DecimalUtils.format(estimatedWin, 2, 4), unit};
        int[] colorId = new int[]{ColorRes.text_normal, ColorRes.text_highlight, ColorRes.text_normal};

        ArrayList<TextItem> list = new ArrayList<>();
        for (int i = 0, length = data.length; i < length; i++) {
            TextItem item = new TextItem();
            item.setStr(data[i]);
            item.setTextColorId(colorId[i]);
            list.add(item);
        }
        return SpannableBuilder.build(list, context);
    }

    @Override
    public void showBalance() {
        String v = AppConfig.BALANCE.get(context);
        SpannableStringBuilder spannedTextAndIcon = buildTitle(v);
        view.showStyledTip(v, spannedTextAndIcon);
    }

    /**
     * Tablets get the value plus the alternate suffix, and phones get prefix, value, a space and
     * the suffix.
     */
    private SpannableStringBuilder buildTitle(String v) {
        if (isTablet) {
            return new SpannableStringBuilder(v + AppConfig.ALT_BALANCE_SUFFIX.get(context));
        }
        return new SpannableStringBuilder(context.getString(StringRes.balance_prefix) + v + " " + AppConfig.BALANCE_SUFFIX.get(context));
    }

    @Override
    public void setCurrentPeriod(final BetRecord betRecord) {
        currentPeriod = betRecord;
        if (currentPeriod != null && currentPeriod.getEndTime() - currentPeriod.getSysDate() > 1000) {
            view.showCountdown(currentPeriod.getPeriodNo(), currentPeriod.getEndTime() - currentPeriod.getSysDate(), false);
        } else {
            queryPeriods(view.getSlipId(), 1, false,true);
        }
    }

    @Override
    public void placeBets(final List<BetItem> records) {
        if (amountLimit > 0 && !isTablet && totalAmount > amountLimit) {
            ToastUtils.showRes(StringRes.bet_limit_exceeded, context);
            return;
        }
        NumberFormat nf = DecimalUtils.newNumberFormat();
        // At most three fraction digits and no grouping, so 1234.5678 is sent as "1234.568".
        nf.setMaximumFractionDigits(3);
        nf.setGroupingUsed(false);
        BettingRequest request = new BettingRequest();
        List<BettingItem> betInfoList = new ArrayList<>();
        List<BetRecordRequest> periodInfoList = new ArrayList<>();
        for (int i = 0; i < records.size(); i++) {
            final BetItem v = records.get(i);
            if (v.getBetAmount() > 0) {
                if (v.getOddsList() == null || v.getOddsList().size() <= 1 || BetUtils.isMultiBetCode(v.getCode())) {
                    if (v.getOddsList() != null && v.getOddsList().size() > 0) {
                        BettingItem item = new BettingItem();
                        item.setLotteryId(v.getLotteryId());
                        item.setLotteryPlayId(v.getLotteryPlayId());
                        item.setLotteryBettingId(v.getLotteryBettingId());
                        // Spread between maximum and minimum odds, scaled down by progress when
                        // rebate is set.
                        double d = v.getOddsList().get(0).getMaxOdds() - v.getOddsList().get(0).getMinOdds();
                        // Rebate times 1000 truncated to an int, for example 0.1 gives 100; any
                        // rebate below 0.001 gives 0.
                        int all = Double.valueOf(v.getOddsList().get(0).getRebate() * 1000).intValue();
                        // With no rebate, odds are sent without interpolation, which also keeps
                        // all out of the division below.
                        if (all == 0) {
                            if (BetUtils.isMultiOddsPlay(v.getLotteryPlayId())) {
                                String odds = BetUtils.getOddsText(v.getOddsList());
                                item.setOdds(odds);
                            } else if (BetUtils.isListOddsPlay(v.getLotteryPlayId())) {
                                item.setOdds(BetUtils.joinOdds(v.getOddsList(), ","));
                            } else if (BetUtils.isRangeOddsPlay(v.getLotteryPlayId())) {
                                if (v.getOddsList().get(0).getMaxOdds() != v.getOddsList().get(0).getMinOdds()) {
                                    // Range plays whose bounds differ send both bounds, maximum
                                    // first.
                                    item.setOdds(nf.format(v.getOddsList().get(0).getMaxOdds()) + "," + nf.format(v.getOddsList().get(0).getMinOdds()));
                                } else {
                                    item.setOdds(nf.format(v.getOddsList().get(0).getMaxOdds()));
                                }
                            } else {
                                item.setOdds(nf.format(v.getOddsList().get(0).getMaxOdds()));
                            }
                        } else {
                            if (BetUtils.isMultiOddsPlay(v.getLotteryPlayId())) {
                                String odds = BetUtils.getOddsText(v.getOddsList());
                                item.setOdds(odds);
                            } else if (BetUtils.isListOddsPlay(v.getLotteryPlayId())) {
                                item.setOdds(BetUtils.joinOdds(v.getOddsList(), ","));
                            } else if (BetUtils.isRangeOddsPlay(v.getLotteryPlayId())
                                    && v.getOddsList().get(0).getMaxOdds() != v.getOddsList().get(0).getMinOdds()) {
                                item.setOdds(nf.format(v.getOddsList().get(0).getMaxOdds()) + "," + nf.format(v.getOddsList().get(0).getMinOdds()));
                            } else {
                                // Interpolates odds as max minus spread times progress over all.
                                // Example: max 9.8, min 9.0, rebate 0.1 and progress 50 give 9.8 -
                                // 0.8 * 0.5 = 9.4, sent as "9.4".
                                item.setOdds(nf.format(DecimalUtils.toDouble(Double.toString(v.getOddsList().get(0).getMaxOdds() - d * ((double) v.getOddsList().get(0).getProgress() / all)))));
                            }
                        }
                        item.setLotteryNumber(v.getLotteryNumber());
                        // A number made only of four or nine pipes aborts the whole submission
                        // after a toast, so no request is sent, even for items already built.
                        if ("||||".equals(item.getLotteryNumber()) || "|||||||||".equals(item.getLotteryNumber())) {
                            ToastUtils.showRes(StringRes.bet_number_invalid, context);
                            return;
                        }
                        item.setRebate(v.getRebate());
                        item.setAutoStop("0");
                        item.setBettingMoney(v.getBetAmount());
                        item.setBettingNum(v.getBetCount());
                        item.setOrderFollow(0);
                        betInfoList.add(item);
                    }
                } else {
                    // Splits a multi-odds record so the n-th odds entry is sent with the n-th
                    // comma separated number. Once the numbers run out, later items get no number
                    // from here.
                    int pos = 0;
                    String lotteryNumber = v.getLotteryNumber();
                    String[] data = lotteryNumber.split(",");
                    for (BettingOdds odds : v.getOddsList()) {
                        BettingItem item = new BettingItem();
                        item.setLotteryId(v.getLotteryId());
                        item.setLotteryPlayId(v.getLotteryPlayId());
                        item.setLotteryBettingId(v.getLotteryBettingId());
                        double d = odds.getMaxOdds() - odds.getMinOdds();
                        int all = Double.valueOf(odds.getRebate() * 1000).intValue();
                        if (all > 0) {
                            item.setOdds(nf.format(DecimalUtils.toDouble(Double.toString(odds.getMaxOdds() - d * ((double) odds.getProgress() / all)))));
                        } else {
                            item.setOdds(nf.format(odds.getMaxOdds()));
                        }
                        if (pos < data.length) {
                            item.setLotteryNumber(data[pos]);
                            pos++;
                        }
                        if ("||||".equals(item.getLotteryNumber()) || "|||||||||".equals(item.getLotteryNumber())) {
                            ToastUtils.showRes(StringRes.bet_number_invalid, context);
                            return;
                        }
                        item.setRebate(v.getRebate());
                        item.setAutoStop("0");
                        // Each split item carries an equal share of the record's money, rounded
                        // half up to two decimals; 10 over 3 bets gives 3.33.
                        item.setBettingMoney(BigDecimal.valueOf(v.getBetAmount() / v.getBetCount()).setScale(2, RoundingMode.HALF_UP).doubleValue());
                        item.setBettingNum(1);
                        item.setOrderFollow(0);
                        betInfoList.add(item);
                    }
                }
            }
        }
        // Period data is attached only when a current period exists, always for a single period.
        if (currentPeriod != null) {
            BetRecordRequest recordRequest = new BetRecordRequest();
            recordRequest.setLotteryRecordId(currentPeriod.getLotteryRecordId());
            recordRequest.setPeriodNo(currentPeriod.getPeriodNo());
            recordRequest.setNum(1);
            periodInfoList.add(recordRequest);
        }
        request.setBettingInfoList(betInfoList);
        request.setBettingRecordList(periodInfoList);
        // The total sent is the one computed by updateTotals, not one recomputed from these
        // records.
        request.setTotalMoney(totalAmount);
        // The request runs on the IO scheduler and reports on the main thread. A returned balance
        // is stored, shown and posted as a BalanceEvent so other screens can update.
        ApiClient.getInstance().getService().placeBet(context.getString(StringRes.request_source), RequestParams.forBetting(context), request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseRequestObserver<Double>(false, context) {
            @Override
            public void onData(Double balance) {
                ToastUtils.showRes(StringRes.bet_success, context);
                AppConfig.BALANCE.put(DecimalUtils.formatAmount(balance), context);
                BalanceEvent event = new BalanceEvent();
                event.setBalance(DecimalUtils.formatAmount(balance));
                EventBus.getDefault().post(event);
            }

            @Override
            public void onRequestFinished() {
                view.closeWithoutSlips();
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
                // Registering the subscription lets onDestroy cancel a request still in flight.
                disposables.add(d);
            }
        });
    }

    @Override
    public void setPlayRows(ArrayList<PlayLayoutRow> playItems) {
        // The list is kept by reference and read by formatLotteryNumber and buildDraft.
        this.playItems = playItems;
    }

    @Override
    public void addDraftSlip(final int betCount, String unused) {
        Observable.create((ObservableOnSubscribe<Integer>) emitter -> emitBetCount(betCount, emitter)).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Integer integer) {
                if (draft != null) {
                    draft.setBetCount(integer);
                    BigDecimal expenses = new BigDecimal(integer * currentBet.getCostAmount());
                    draft.setBetAmount(expenses.setScale(2, RoundingMode.HALF_UP).doubleValue());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                // The draft is handed over even when it is null.
                view.onSlipAdded(draft);
            }
        });
    }

    @Override
    public void setCurrentBet(BetItem v) {
        // Template for buildDraft's copies, the cost used by addDraftSlip, the progress copied in
        // fillOddsMap and the summary layout choice.
        currentBet = v;
    }

    @Override
    public void setAmountHint(String hint) {
        amountHint = hint;
    }

    @Override
    public void queryPeriods(final String lotteryId, final int num, boolean visible, final boolean isShow) {
        // The retry state is per query, so each call to queryPeriods, including the re-query from
        // onData, starts with the full ten retries.
        retryCount = 0;
        retryDelay = 0;
        LotteryQuery query = new LotteryQuery();
        query.setLotteryId(lotteryId);
        query.setNum(num);
        ApiClient.getInstance().getService().queryPeriods(context.getString(StringRes.request_source), RequestParams.forPeriodQuery(context), query)
                .retryWhen(flowable -> applyRetry(flowable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequestObserver<BetRecordResponse>(context, false, visible) {
                    @Override
                    public void onData(BetRecordResponse response) {
                        // The view is told to refresh on every answer, before the record list is
                        // looked at.
                        view.onNeedRefresh();
                        if (response != null && response.getRecordList() != null && response.getRecordList().size() > 0) {
                            // Created on first use so that placeBets has a period to attach.
                            if (currentPeriod == null) {
                                currentPeriod = new BetRecord();
                            }
                            // A record whose end equals the server time has no time left, so the
                            // same query is sent again, and that repeat starts with fresh retry
                            // state.
                            if (response.getRecordList().get(0).getEndTime() == response.getRecordList().get(0).getSysDate()) {
                                queryPeriods(lotteryId, num, visible, isShow);
                            } else {
                                currentPeriod.setLotteryRecordId(response.getRecordList().get(0).getLotteryRecordId());
                                currentPeriod.setPeriodNo(response.getRecordList().get(0).getPeriodNo());
                                currentPeriod.setPrizeTime(response.getRecordList().get(0).getPrizeTime());
                                currentPeriod.setBeginTime(response.getRecordList().get(0).getBeginTime());
                                currentPeriod.setEndTime(response.getRecordList().get(0).getEndTime());
                                currentPeriod.setSysDate(response.getRecordList().get(0).getSysDate());
                                // Six fields are copied onto the current period object, so holders
                                // of that reference see the new period.
                                view.showCountdown(currentPeriod.getPeriodNo(), currentPeriod.getEndTime() - currentPeriod.getSysDate(), isShow);
                            }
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
                        disposables.add(d);
                    }
                });
    }

    /**
     * Only IOException is retried, up to maxRetries times, with a delay of 1000 + 1000 * count ms:
     * 2000 ms for the first retry and 11000 ms for the tenth, 65000 ms of waiting in all. Emitting
     * a value resubscribes the source. Any other error, or an IO error after the tenth retry, is
     * passed on to the observer.
     */
    private ObservableSource retryOnError(Throwable throwable) throws Throwable {
        Logger.log(throwable.toString());
        if (throwable instanceof IOException) {
            if (retryCount < maxRetries) {
                ++retryCount;
                retryDelay = 1000 + 1000 * retryCount;
                return Observable.just(1).delay(retryDelay, TimeUnit.MILLISECONDS);
            }
        }
        return Observable.error(throwable);
    }

    private ObservableSource applyRetry(Observable<Throwable> flowable) throws Throwable {
        // Maps each error notification from retryWhen to the retry decision in retryOnError.
        return flowable.flatMap(throwable -> retryOnError(throwable));
    }

    @Override
    public void setBalance(double balance) {
        // The balance passed here is the limit the bet total is checked against in placeBets.
        amountLimit = balance;
    }

    @Override
    public void updateTotals(final List<BetItem> list) {
        if (totalsDisposable != null) {
            totalsDisposable.dispose();
        }
        this.totalAmount = 0;
        this.betCount = 0;
        this.estimatedWin = 0;
        Observable.create((ObservableOnSubscribe<Double>) emitter -> collectOrderTotals(list, emitter)).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Double>() {

            @Override
            public void onSubscribe(Disposable d) {
                totalsDisposable = d;
            }

            @Override
            public void onNext(Double balance) {
                totalAmount = totalAmount + balance;
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                BigDecimal expenses = new BigDecimal(totalAmount);
                totalAmount = expenses.setScale(2, RoundingMode.HALF_UP).doubleValue();
                SpannableStringBuilder spannable = buildSummary(totalAmount);
                // After onDestroy the view is null and the pass ends without drawing.
                if (spannable == null || view == null) {
                    return;
                }
                view.showHeaderText(spannable);
                if (currentBet != null && (BetUtils.isMultiBetCode(currentBet.getCode()) || multiMode)) {
                    view.showTotalText(buildTotalSpannable());
                }
            }
        });
    }

    /**
     * Synchronized on the presenter so overlapping passes cannot interleave their writes to
     * betCount and estimatedWin. Counts and the estimated win are computed here, and only amounts
     * are emitted to the observer. Skipped records add nothing to any of the three totals.
     */
    private synchronized void collectOrderTotals(List<BetItem> list, ObservableEmitter<Double> emitter) throws Throwable {
        betCount = 0;
        estimatedWin = 0;
        if (list != null) {
            for (BetItem item : list) {
                // Records with an empty odds list are not submitted by placeBets, so they are
                // left out of the totals.
                if (item.getOddsList() != null && item.getOddsList().isEmpty()) {
                    continue;
                }
                betCount += item.getBetCount();
                if (BetUtils.isMultiOddsPlay(item.getLotteryPlayId())) {
                    String odds = BetUtils.getOddsText(item.getOddsList());
                    // Multi-odds plays parse the whole odds text as one number, and list plays
                    // take the first comma separated value.
                    estimatedWin += Double.parseDouble(odds) * item.getCostAmount();
                } else if (BetUtils.isListOddsPlay(item.getLotteryPlayId())) {
                    String odds = BetUtils.joinOdds(item.getOddsList(), ",");
                    estimatedWin += Double.parseDouble(odds.split(",")[0]) * item.getCostAmount();
                } else if (BetUtils.isRangeOddsPlay(item.getLotteryPlayId()) && item.getOddsList().get(0).getMaxOdds() != item.getOddsList().get(0).getMinOdds()) {
                    // Both remaining branches use the maximum odds; max 9.8 with cost 2 adds 19.6.
                    estimatedWin += item.getOddsList().get(0).getMaxOdds() * item.getCostAmount();
                } else {
                    estimatedWin += item.getOddsList().get(0).getMaxOdds() * item.getCostAmount();
                }
                emitter.onNext(item.getBetAmount());
            }
        }
        emitter.onComplete();
    }

    @Override
    public BetItem getCurrentBet() {
        return currentBet;
    }

    @Override
    public BetRecord getCurrentPeriod() {
        return currentPeriod;
    }

    @Override
    public double getTotalAmount() {
        return totalAmount;
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        view = null;
    }

    @Override
    public void setLimit(double limit) {
        this.singleBetLimit = limit;
    }

    @Override
    public void buildDraft(final String lotteryNumber) {
        Observable.create((ObservableOnSubscribe<String>) emitter -> emitString(lotteryNumber, emitter)).subscribeOn(AndroidSchedulers.mainThread()).subscribe(
                new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        draft = new BetItem();
                        draft.setLotteryId(currentBet.getLotteryId());
                        draft.setLotteryBettingId(currentBet.getLotteryBettingId());
                        draft.setLotteryPlayId(currentBet.getLotteryPlayId());
                        BettingOdds odds;
                        List<BettingOdds> oddsList = new ArrayList<>();
                        if (oddsMap != null && oddsMap.get(lotteryNumber) != null) {
                            odds = oddsMap.get(lotteryNumber);
                            oddsList.add(odds);
                        } else {
                            if (oddsMap != null) {
                                Iterator iterator = oddsMap.keySet().iterator();
                                // HashMap iteration order decides this fallback entry, not the
                                // order of the odds list.
                                String firstKey = (String) iterator.next();
                                odds = oddsMap.get(firstKey);
                                oddsList.add(odds);
                            }
                        }
                        draft.setOddsList(oddsList);
                        if (playItems != null && playItems.size() > 0) {
                            draft.setLotteryNumber(formatLotteryNumber(lotteryNumber, false));
                        } else {
                            draft.setLotteryNumber(lotteryNumber);
                        }
                        draft.setRebate(currentBet.getRebate());
                        draft.setPlayParentName(currentBet.getPlayParentName());
                        draft.setPlayChildName(currentBet.getPlayChildName());
                        draft.setCostAmount(currentBet.getCostAmount());
                        // Both cost fields start equal at creation.
                        draft.setOriginCostAmount(currentBet.getCostAmount());
                        draft.setCode(currentBet.getCode());
                        draft.setMulti(currentBet.getMulti());
                        draft.setOptBalls(currentBet.getOptBalls());
                        draft.setLayoutRowEntityArrayList(currentBet.getLayoutRowEntityArrayList());
                        draft.setFormat(currentBet.getFormat());
                        draft.setHasPositionBar(currentBet.isHasPositionBar());
                        draft.setItemLimit(currentBet.getItemLimit());
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        if (view != null) {
                            // The JavaScript call is sent only while a view is still attached.
                            sendBetAmountToJs(lotteryNumber);
                        }
                    }
                }
        );
    }

    @Override
    public void setPlayType(String s) {
        playType = s;
    }

    /**
     * One value and then completion, so the observer's onNext always runs before its onComplete.
     */
    private static void emitString(String lotteryNumber, ObservableEmitter<String> emitter) throws Throwable {
        emitter.onNext(lotteryNumber);
        emitter.onComplete();
    }

    @Override
    public double getLimit() {
        return singleBetLimit;
    }

    @Override
    public void setOdds(final List<BettingOdds> list) {
        if (null == oddsMap) {
            oddsMap = new HashMap<>();
        } else {
            oddsMap.clear();
        }
        if (list != null) {
            // The map is filled on the computation thread, while buildDraft reads it on the main
            // thread.
            Observable.create((ObservableOnSubscribe<Object>) emitter -> fillOddsMap(list, emitter)).subscribeOn(Schedulers.computation()).subscribe();
        }
    }

    /**
     * Copies the progress of the current bet's first odds onto each incoming entry, changing the
     * caller's objects, so interpolation in placeBets uses that progress. A later entry with the
     * same ball replaces an earlier one.
     */
    private void fillOddsMap(List<BettingOdds> list, ObservableEmitter<Object> emitter) throws Throwable {
        for (BettingOdds info : list) {
            if (currentBet != null && currentBet.getOddsList() != null && currentBet.getOddsList().size() > 0) {
                info.setProgress(currentBet.getOddsList().get(0).getProgress());
            }
            oddsMap.put(info.getBall(), info);
        }
    }

    /**
     * Same single-value pattern as emitString, carrying the count to addDraftSlip's observer.
     */
    private static void emitBetCount(int size, ObservableEmitter<Integer> emitter) throws Throwable {
        emitter.onNext(size);
        emitter.onComplete();
    }

    @Override
    public int getBetCount() {
        return betCount;
    }

    @Override
    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    @Override
    public void setSkipFormat(boolean skip) {
        skipFormat = skip;
    }

    @Override
    public void onCreate(Bundle bundle) {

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
}
