/*
 * Drives a lottery betting screen: it loads lottery, play and period data, turns a play's JSON
 * layout into rows of selectable balls with odds, prices the selection and submits bet items. Play
 * data flows through loadPlayData or loadPlayDetail into applyPlayLayout, which fills betInfo,
 * rateMap and ballRows. Selection methods change ballRows, rebuild the number string and send it
 * to the page; confirmSelection and applyCount bring a count back into refreshTotals. The three
 * play indices address a nested play tree unless flatPlayMode is set, when only playIndex counts.
 * Subscriptions go into four CompositeDisposable holders that onDestroy clears.
 */
package com.obrovan.test;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.origin.entity.betting.BallEntity;
import com.alpha.origin.entity.betting.BallRow;
import com.alpha.origin.entity.betting.BallStyle;
import com.alpha.origin.entity.betting.BetItem;
import com.alpha.origin.entity.betting.BetRecord;
import com.alpha.origin.entity.betting.BettingOdds;
import com.alpha.origin.entity.betting.BettingOption;
import com.alpha.origin.entity.betting.BettingOption2;
import com.alpha.origin.entity.betting.LotteryPlay;
import com.alpha.origin.entity.betting.PlayLayoutRow;
import com.alpha.origin.entity.lottery.LotteryItem;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;
import org.reactivestreams.Publisher;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import com.google.gson.Gson;
import org.greenrobot.eventbus.EventBus;

public class BetPresenter implements BetPresenterContract {
    /**
     * Period being bet on, set by loadPrizeInfo when the first returned record has not yet ended.
     * It stays null until then, and becomes an empty BetRecord when the server returns no records.
     * canSubmit, placeOrders and the zodiac lookup in applyPlayLayout read it.
     */
    private BetRecord currentPeriod;
    /**
     * Rebate percent chosen on the rate slider: the slider's integer progress divided by ten, so
     * progress 25 gives 2.5. confirmRateDialog passes it to addPlayOrder as the order's rebate.
     */
    private float seekProgress;
    /**
     * Odds at the slider's current position, computed as max odds minus the max-min difference
     * scaled by progress over steps, then normalised through DecimalUtils.toOdds.
     */
    private double currentOdds;
    /**
     * Odds used for the maximum-prize display, which shows maxOdds times the unit amount.
     * updateMaxPrize and selectLottery reset it to zero before it is recomputed.
     */
    private double maxOdds;
    /**
     * Total in the rate dialog: bet count times baseAmount times seekRate, for example 3 bets × 2
     * × 1.0 = 6.
     */
    private double totalAmount;
    /**
     * Sum of bet counts over the list last passed to computeTotals.
     */
    private int totalCount;
    /**
     * Sum of count × unit cost × multiple over the list last passed to computeTotals.
     */
    private double totalCost;
    /**
     * Unit amount typed in the rate dialog. It is parsed with Long.parseLong, so only whole
     * numbers are accepted there, and it starts from the truncated cost amount.
     */
    private long baseAmount;
    /**
     * True when the play list is a single level, chosen in handlePlayResponse from the lottery
     * code. Every play lookup then uses only playIndex instead of the three-level path.
     */
    private boolean flatPlayMode;
    /**
     * Row of the last selectBall call; -1 means the call only rebuilds the selection string.
     * confirmSelection uses it to decide which ball to undo when a limit is exceeded.
     */
    private int selectedRow;
    /**
     * Column of the last selectBall call, paired with selectedRow; it marks the ball the user just
     * tapped, so limit undos pick a different one.
     */
    private int selectedColumn;
    /**
     * Absolute value given to setKillBallCount, passed to the panel whenever ball rows are reset.
     */
    private int killBallCount;
    /**
     * Set when applyPlayLayout runs and cleared by resetKillState; canSubmit and playRandomBalls
     * do nothing useful while it is false.
     */
    private boolean betReady;
    /**
     * Result string last given to confirmSelection; getNumberText returns it as the bet number for
     * plays without a ball layout.
     */
    private String selectedBalls;
    /**
     * Lottery id stored by setLotteryInfo. The BetUtils lottery-family checks, the bet code in
     * fillBetOrder and prize display all read this field.
     */
    private String lotteryId;
    /**
     * Mode stored by setLotteryInfo; the value "2" makes submitBet require a complete current
     * period and makes an empty period response mark chasing unavailable.
     */
    private String playMode;
    /**
     * Milliseconds added to the server time of the current period, one second per addTimeOffset
     * call; loadPrizeInfo sets it back to zero whenever it stores a new period.
     */
    private long timeOffset;
    /**
     * Time of the last accepted confirm tap, used by onOrderConfirm to drop taps within one
     * second; zero means no tap yet.
     */
    private long lastClickTime;
    /**
     * Quick betting mode chosen by setLotteryMode. It changes the submit path, whether the
     * selection text is shown, how totals are built and which panel is set up.
     */
    private boolean quickMode;
    /**
     * True while the rate slider dialog is open; refreshPreview skips random balls in quick mode
     * while it is set.
     */
    private boolean dialogShowing;
    /**
     * Rows of selectable balls built by applyPlayLayout. Selection methods, order builders and the
     * background emitters all read and flip the same BallEntity objects, and the list object is
     * cleared and refilled rather than replaced.
     */
    private List<BallRow> ballRows;
    /**
     * Lottery record from the last play-data response; its id is copied into every bet item.
     */
    private LotteryInfo lotteryInfo;
    private List<LotteryPlay> playList;
    private List<BettingOption2> prizeList;
    /**
     * Odds keyed by ball text, rebuilt from the layout's rates on each applyPlayLayout. When two
     * rates share a ball key the later one wins; balls without an entry fall back to the first
     * rate.
     */
    private Map<String, BettingOdds> rateMap;
    /**
     * Rates captured when orders are handed to the cart; getRateList returns an empty list while
     * it is null.
     */
    private List<BettingOdds> rateList;
    /**
     * Cleared before each prize-number query and set in mergePrizeNumbers once any returned result
     * carries a number, which tells onRequestFinished whether to redraw.
     */
    private boolean prizeFetched;
    /**
     * Play configuration parsed from the layout JSON. It is null until a layout has been applied
     * and is set back to null when loading play detail fails.
     */
    private BettingPlayConfig betInfo;
    private List<LotteryItem> lotteryList;
    /**
     * Cart orders. Most builders insert at index 0 so the newest order shows first; the per-ball
     * paths in submitBet append at the end instead.
     */
    private ArrayList<BetItem> orderList;
    /**
     * Orders shown in the confirm dialog for direct betting, appended in selection order and
     * cleared before each direct submit and after a successful bet.
     */
    private ArrayList<BetItem> pendingOrderList;
    /**
     * Chase periods from loadRecords. Totals for chase betting multiply by its size, for example 3
     * bets over 5 periods count as 15.
     */
    private List<BetRecord2> recordList;
    /**
     * Confirm dialog for pending orders; it is replaced on each showOrderDialog call.
     */
    private BetDialog dialogHolder;
    /**
     * Adapter of the confirm dialog, nulled when the dialog is dismissed so refreshOrderDialog
     * skips updates.
     */
    private OrderAdapter orderAdapter;
    /**
     * Current number of bets in the selection. applyCount sets it, every empty selection sets it
     * to zero, and canSubmit treats zero as nothing chosen.
     */
    private int selectedPlayIndex = 0;
    /**
     * Line count reported by BetUtils.buildChooseResult, used in line-play summaries and child
     * names.
     */
    private int selectedLine = 0;
    /**
     * Top-level index into playList; the setter clamps negatives to zero.
     */
    private int playIndex = 0;
    /**
     * Second-level index, used only outside flatPlayMode.
     */
    private int subPlayIndex = 0;
    /**
     * Third-level index, used only outside flatPlayMode.
     */
    private int detailPlayIndex = 0;
    /**
     * Position of the panel's lottery in lotteryList; -1 until loadLotteryList finds it.
     */
    private int selectedLotteryIndex = -1;
    /**
     * Multiplier from the dialog's rate listener, applied to baseAmount in totals and bonuses;
     * showRateSeekDialog resets it to 1.
     */
    private float seekRate = 1.0f;
    /**
     * Upper bound, ten, on retries counted in retryCount by both retryOnError and retryPrizeInfo.
     */
    private final int maxRetry;
    /**
     * Retries done so far for the period request; shared by the IO retry and the timed retry, and
     * reset to zero on a successful period load.
     */
    private int retryCount;
    /**
     * Last retry delay in milliseconds, 1000 plus 1000 per retry, so the first retry waits 2000
     * and the tenth 11000.
     */
    private int retryDelay;
    /**
     * Retries of loadRecords after an already-ended first record, capped at five and reset on a
     * usable response.
     */
    private int clickRetryCount;
    /**
     * Smallest unit amount allowed, filled by loadRateLimits; it never stays below 1 after that
     * method runs.
     */
    private double minAmount;
    /**
     * Largest unit amount, from the limits JSON or the play's single limit; getSingleLimit2
     * returns it under deviceCheck.
     */
    private double maxAmount;
    private final Context context;
    private BetView panel;
    /**
     * Holds play, detail, betting, record and lottery-list requests; cleared only by onDestroy.
     */
    private final CompositeDisposable keepAliveA;
    /**
     * Holds ball-position lookups started by toggleBallByText; cleared when the confirm dialog is
     * dismissed.
     */
    private final CompositeDisposable keepAliveB;
    /**
     * Holds prize-number queries and pending-period scans; releaseKeepAlive clears it together
     * with keepAliveD.
     */
    private final CompositeDisposable keepAliveC;
    /**
     * Holds the current-period request and its retry timers.
     */
    private final CompositeDisposable keepAliveD;
    /**
     * Makes updateBetButtons initialise the quick panel and amount only on the first switch into
     * quick mode.
     */
    private boolean sliderReset;
    /**
     * Stored configuration flag read once; outside deviceCheck it forces quick mode for every
     * lottery.
     */
    private final boolean sourceFlag;
    /**
     * Whether the first-bet tip has been shown; refreshTotals sets and persists it so the tip
     * appears only once.
     */
    private boolean tipShown;
    /**
     * Ratio limit on how many bets may be chosen. It stays zero when the setting is empty or
     * unparsable, which turns off every check that compares against it; for example 0.5 on a
     * ten-ball row allows five balls.
     */
    private double betTotalLimit;
    private final Gson jsonParser;
    /**
     * Result of DeviceUtils2.isTestMode, read once. It switches amount limits, the currency
     * symbol, play-name style, cost amount and how quick mode is chosen.
     */
    private final boolean deviceCheck;

    /**
     * Reads the persisted settings once; the view is held until onDestroy sets it to null.
     */
    public BetPresenter(Context context, BetView panel) {
        maxRetry = 10;
        retryCount = 0;
        retryDelay = 0;
        clickRetryCount = 0;
        minAmount = 0.0;
        maxAmount = 0.0;
        this.context = context;
        this.panel = panel;
        keepAliveA = new CompositeDisposable();
        keepAliveB = new CompositeDisposable();
        keepAliveC = new CompositeDisposable();
        keepAliveD = new CompositeDisposable();
        sliderReset = false;
        sourceFlag = AppConfig.QUICK_BET_ALWAYS.get(context);
        tipShown = AppConfig.BET_TIP_SHOWN.get(context);
        // A total limit that fails to parse only logs, leaving betTotalLimit at zero and all
        // total-limit checks off.
        if (!TextUtils.isEmpty(AppConfig.BET_TOTAL_LIMIT.get(context))) {
            try {
                betTotalLimit = Double.parseDouble(AppConfig.BET_TOTAL_LIMIT.get(context));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        jsonParser = new Gson();
        deviceCheck = DeviceUtils2.isTestMode(context);
    }

    /**
     * Static helpers like this one serve as method references inside the Rx chains below, each
     * acting on one emitted item.
     */
    private static void unselectButton(BettingOption button) throws Throwable {
        button.setSelected(false);
    }

    /**
     * Used with flatMap so that one Flowable walks every ball of every row in order.
     */
    private static Publisher<BallEntity> flattenBallRows(BallRow row) throws Throwable {
        return Flowable.fromIterable(row.getBallEntityList());
    }

    /**
     * Flips one ball; a choose-all row applies it to every ball in every row, so checked balls
     * become unchecked and the rest checked.
     */
    private static void toggleBall(BallEntity ball) throws Throwable {
        ball.setChecked(!ball.isChecked());
    }

    private static void logError(Throwable e1) throws Throwable {
        Logger.log(e1.getMessage());
    }

    /**
     * Completion step after a choose-all toggle. A non-empty selection goes to the page for
     * counting; an empty one sets the count to zero and refreshes totals at the base cost, the
     * same pattern the other refresh callbacks follow.
     */
    private void refreshAfterToggle() throws Throwable {
        panel.refreshBallRows(ballRows);
        String numbers = buildBetString(false);
        updateSelection(numbers);
        if (!TextUtils.isEmpty(numbers)) {
            sendBettingJs(numbers);
        } else {
            selectedPlayIndex = 0;
            refreshTotals(0, betInfo.getCostAmount());
        }
    }

    /**
     * Runs on the IO thread inside doOnNext, before the observer sees the response. For each
     * result that carries a number it copies the number and prize time into the matching history
     * entries by period number.
     */
    private void mergePrizeNumbers(ApiResponse response) throws Throwable {
        if (response != null && response.getData() != null) {
            List data = (List) response.getData();
            if (data != null && data.size() > 0) {
                for (BettingOption2 result : (List<BettingOption2>) data) {
                    if (!TextUtils.isEmpty(result.getLotteryNumber())) {
                        List<BettingOption2> prizes = prizeList;
                        if (prizes != null) {
                            // Set as soon as any result carries a number and the history list
                            // exists, even if no period number matches.
                            prizeFetched = true;
                            for (BettingOption2 prize : prizes) {
                                if (result.getPeriodNo().equals(prize.getPeriodNo())) {
                                    prize.setLotteryNumber(result.getLotteryNumber());
                                    prize.setPrizeTime(result.getPrizeTime());
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Min and max come from a JSON setting keyed by normalised currency unit, and are read only
     * under deviceCheck; otherwise only the defaults below apply.
     */
    private void loadRateLimits() {
        minAmount = 0.0;
        maxAmount = 0.0;
        String limitJson = AppConfig.AMOUNT_LIMITS.get(context);
        if (!TextUtils.isEmpty(limitJson)) {
            String unit = CurrencyUtils.normalize(AppConfig.CURRENCY_UNIT.get(context));
            // The localised yuan label maps to the key "CNY2" in the limits table.
            if (unit.equals(context.getString(StringRes.currency_cny))) {
                unit = "CNY2";
            }
            AmountLimits limits = (AmountLimits) jsonParser.fromJson(limitJson,
                    new com.google.gson.reflect.TypeToken<AmountLimits>() {
                    }.getType());
            if (deviceCheck && limits != null) {
                // A selfFlag of "0" on the lottery picks the self-flag table; any other value
                // picks the custom-amount table.
                if ("0".equals(lotteryInfo.getSelfFlag())) {
                    if (limits.getSelfFlag() != null &&
                            limits.getSelfFlag().get(unit) != null) {
                        minAmount = Objects.requireNonNull(limits.getSelfFlag().get(unit)).getMin();
                        maxAmount = Objects.requireNonNull(limits.getSelfFlag().get(unit)).getMax();
                    }
                } else {
                    if (limits.getCustomAmount() != null &&
                            limits.getCustomAmount().get(unit) != null) {
                        minAmount = Objects.requireNonNull(limits.getCustomAmount().get(unit)).getMin();
                        maxAmount = Objects.requireNonNull(limits.getCustomAmount().get(unit)).getMax();
                    }
                }
            }
        }
        // The fields are cleared first, so values from an earlier play do not carry over. A
        // non-positive minimum becomes 1, and a non-positive maximum falls back to
        // the play's single limit.
        if (minAmount <= 0) {
            minAmount = 1;
        }
        if (maxAmount <= 0) {
            // The fallback needs playList and valid indices; without a play list maxAmount stays
            // zero.
            if (playList != null) {
                if (!flatPlayMode) {
                    maxAmount = playList.get(playIndex).getLotteryPlayList()
                            .get(subPlayIndex).getLotteryPlayList()
                            .get(detailPlayIndex).getSingleLimit();
                } else {
                    maxAmount = playList.get(playIndex).getSingleLimit();
                }
            }
        }
    }

    /**
     * Used by retryFlow. Only IOException errors are retried, at most maxRetry times, each after a
     * longer delay; any other error, or the eleventh failure, ends the stream with that error.
     */
    private ObservableSource retryOnError(Throwable e1) throws Throwable {
        Logger.log(e1.toString());
        // retry network failures with a growing delay
        if ((e1 instanceof IOException) && retryCount < maxRetry) {
            retryCount++;
            // After the increment, retry 1 waits 2000 ms, retry 2 waits 3000 ms and retry 10 waits
            // 11000 ms.
            retryDelay = 1 * 1000 + retryCount * 1000;
            return Observable.just(1).delay(retryDelay, TimeUnit.MILLISECONDS);
        }
        return Observable.error(e1);
    }

    /**
     * Recomputes maxOdds and shows maxOdds × unit amount as the top prize when logged in.
     * Multi-rate plays compute asynchronously and update the panel in the completion callback; a
     * single rate is used directly; a zero count shows zero since maxOdds was just cleared.
     */
    @SuppressLint("CheckResult")
    private void updateMaxPrize(int count, double unitAmount) {
        maxOdds = 0.0;
        if (ballRows == null) {
            return;
        }
        if (count > 0) {
            if (betInfo.getRates() != null) {
                if (betInfo.getRates().size() > 1) {
                    // Line plays combine the odds of all checked balls through BetUtils.lineOdds.
                    if (BetUtils.isLinePlay(getPlayId())) {
                        Observable.<List>create(e -> collectCheckedOdds(e)).subscribeOn(Schedulers.computation())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(list -> applyOddsSelection(list), e -> ignoreError2(e),
                                        () -> updateOdds(unitAmount));
                    } else {
                        // Other multi-rate plays keep the highest max odds among checked balls, so
                        // balls at 1.98 and 2.1 with unit 2 show 4.2.
                        Flowable.fromIterable(ballRows).flatMap(BetPresenter::flattenBallRows)
                                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(ball -> logCheckedBall(ball), e -> ignoreError3(e),
                                        () -> updateOdds2(unitAmount));
                    }
                } else if (betInfo.getRates().size() > 0) {
                    // With one rate its max odds apply whatever balls are checked.
                    maxOdds = betInfo.getRates().get(0).getMaxOdds();
                    if (panel.isLoggedIn()) {
                        panel.showMaxPrize(maxOdds * unitAmount);
                    }
                }
            }
        } else if (panel.isLoggedIn()) {
            // Count zero: maxOdds was cleared above, so the shown prize is zero.
            panel.showMaxPrize(maxOdds * unitAmount);
        }
    }

    /**
     * Handler for retryWhen: each upstream error passes through retryOnError, where an emitted
     * item resubscribes to the request and an error ends it.
     */
    private ObservableSource retryFlow(Observable flow) throws Throwable {
        return flow.flatMap((Function<Throwable, ObservableSource>) e -> retryOnError(e));
    }

    /**
     * A null list leaves both totals at zero. Example: items (3 bets, 2.0, ×1) and (1 bet, 5.0,
     * ×2) give 4 bets and 3×2 + 1×5×2 = 16.
     */
    private void computeTotals(List<BetItem> list) {
        totalCount = 0;
        totalCost = 0.0;
        if (list != null) {
            for (BetItem item : list) {
                totalCount += item.getBetCount();
                totalCost += item.getBetCount() * item.getCostAmount() * item.getMulti();
            }
        }
    }

    /**
     * These one-item emitters exist to move a follow-up step onto the main thread after
     * subscribing on another scheduler.
     */
    private static void emitOne(ObservableEmitter e) throws Throwable {
        e.onNext(1);
        e.onComplete();
    }

    /**
     * Calls the page's bettingAmount function with the play's option balls and the selection
     * string; both are escaped, and option balls are empty without a betInfo.
     */
    private void sendBettingJs(String js) {
        panel.evaluateJs("javascript:bettingAmount('" + escapeJsString(betInfo != null ? betInfo.getOptballs() :
                "") + "','" + escapeJsString(js) + "')");
    }

    private static String escapeJsString(String value) {
        String text = String.valueOf(value);
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < 0x20 || c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>' || c == '%'
                    || c == '&' || c == '\u2028' || c == '\u2029') {
                builder.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    /**
     * Completion step for autoCheckRow: only the changed row is redrawn before the selection is
     * rebuilt.
     */
    private void refreshAfterCheck(int rowIndex, Integer v) throws Throwable {
        panel.refreshBallRow(rowIndex, ballRows);
        String numbers = buildBetString(false);
        updateSelection(numbers);
        if (!TextUtils.isEmpty(numbers)) {
            sendBettingJs(numbers);
        } else {
            selectedPlayIndex = 0;
            refreshTotals(0, betInfo.getCostAmount());
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast: some bets chosen, a period
     * known, the period already begun, a positive quick amount in flat mode, and a layout applied.
     * An unparsable quick amount only logs.
     */
    private boolean canSubmit() {
        if (selectedPlayIndex == 0) {
            if (isNoLayout()) {
                ToastUtils.showRes(StringRes.hint_input_numbers, context);
            } else {
                ToastUtils.showRes(StringRes.hint_select_balls, context);
            }
            return false;
        }
        if (currentPeriod == null) {
            ToastUtils.showRes(StringRes.hint_no_period, context);
            return false;
        }
        // Begin time is compared with server time plus the local offset; begin 10:00:05 against
        // server 10:00:00 plus 3000 ms offset still counts as not started.
        if (currentPeriod.getBeginTime() > (currentPeriod.getSysDate() + timeOffset)) {
            ToastUtils.showRes(StringRes.hint_not_started, context);
            return false;
        }
        if (flatPlayMode) {
            if (TextUtils.isEmpty(panel.getQuickAmountText())) {
                ToastUtils.showRes(StringRes.hint_input_amount, context);
                return false;
            }
            try {
                if (Double.parseDouble(panel.getQuickAmountText()) <= 0) {
                    ToastUtils.showRes(StringRes.hint_amount_invalid, context);
                    return false;
                }
            } catch (Exception e) {
                Logger.log(e.toString());
                return false;
            }
        }
        // No toast here: betReady is false only before a layout arrives or after resetKillState.
        if (!betReady) {
            return false;
        }
        return true;
    }

    /**
     * Runs on the IO thread before onData. It decides flatPlayMode from the lottery code, points
     * the play indices at the server's default play and copies that default play's descriptions
     * onto the entry they select.
     */
    private void handlePlayResponse(ApiResponse response) throws Throwable {
        if (response != null && response.getData() != null) {
            LotteryBetInfo data = (LotteryBetInfo) response.getData();
            if (data.getDefaulPlay() != null && !TextUtils.isEmpty(data.getDefaulPlay().getLotteryPlayId())
                    && data.getLotteryPlayList() != null && data.getLotteryPlayList().size() > 0) {
                List<LotteryPlay> lotteryPlayList = data.getLotteryPlayList();
                int index = 0;
                // Only mark-six lottery codes use the flat one-level play list.
                if (lotteryPlayList.get(0) != null && BetUtils.isMarkSixLottery(data.getLottery().getCode())) {
                    flatPlayMode = true;
                    // Linear scan where the last matching id wins; with no match playIndex keeps
                    // its earlier value.
                    for (LotteryPlay play : data.getLotteryPlayList()) {
                        if (data.getDefaulPlay().getLotteryPlayId().equals(play.getLotteryPlayId())) {
                            playIndex = index;
                        }
                        index++;
                    }
                    data.getLotteryPlayList().get(playIndex).setPlayDesc(data.getDefaulPlay().getPlayDesc());
                    data.getLotteryPlayList().get(playIndex).setPrizeDesc(data.getDefaulPlay().getPrizeDesc());
                    data.getLotteryPlayList().get(playIndex)
                            .setBettingExample(data.getDefaulPlay().getBettingExample());
                } else {
                    flatPlayMode = false;
                    // The helper returns three indices for the top, second and third levels of the
                    // nested play tree.
                    int[] indexes = BetUtils.findPlayIndexes(data.getLotteryPlayList(),
                            data.getDefaulPlay().getLotteryPlayId());
                    playIndex = indexes[0];
                    subPlayIndex = indexes[1];
                    detailPlayIndex = indexes[2];
                    data.getLotteryPlayList().get(playIndex).getLotteryPlayList().get(subPlayIndex)
                            .getLotteryPlayList().get(detailPlayIndex).setPlayDesc(data.getDefaulPlay().getPlayDesc());
                    data.getLotteryPlayList().get(playIndex).getLotteryPlayList().get(subPlayIndex)
                            .getLotteryPlayList().get(detailPlayIndex).setPrizeDesc(data.getDefaulPlay().getPrizeDesc());
                    data.getLotteryPlayList().get(playIndex).getLotteryPlayList().get(subPlayIndex)
                            .getLotteryPlayList().get(detailPlayIndex)
                            .setBettingExample(data.getDefaulPlay().getBettingExample());
                }
            }
        }
    }

    /**
     * True only when the nested entry at the current three indices exists. It guards against null
     * lists and entries, so the indices must already lie within the list sizes.
     */
    private boolean hasPlayDetail() {
        boolean bol = false;
        if (playList == null || playList.size() == 0) {
            return bol;
        }
        if (playList.get(playIndex) == null) {
            return bol;
        }
        if (playList.get(playIndex).getLotteryPlayList() == null) {
            return bol;
        }
        if (playList.get(playIndex).getLotteryPlayList()
                .get(subPlayIndex) == null ||
                playList.get(playIndex).getLotteryPlayList()
                        .get(subPlayIndex).getLotteryPlayList() == null ||
                playList.get(playIndex).getLotteryPlayList()
                        .get(subPlayIndex).getLotteryPlayList()
                        .get(detailPlayIndex) == null) {
            return bol;
        }
        bol = true;
        return bol;
    }

    /**
     * Timer callback for retryPrizeInfo that reissues the same period request; the emitted value
     * is unused.
     */
    private void retryPrizeCallback(boolean notify, String lotteryId, int num, boolean tips, boolean refresh,
                                    Integer value) throws Throwable {
        loadPrizeInfo(notify, lotteryId, num, tips, refresh);
    }

    /**
     * Builds orders from the current selection into the pending list or the front of the cart,
     * choosing a shape by rate type, play id and betting format, then optionally resets the
     * selection. It needs betInfo, and for layout plays a first ball row.
     */
    private void addBetOrders(boolean pending, double amount, boolean reset) {
        if (betInfo == null) {
            return;
        }
        if (orderList == null) {
            orderList = new ArrayList<>();
        }
        if (pendingOrderList == null) {
            pendingOrderList = new ArrayList<>();
        }
        if (!isNoLayout()) {
            if (ballRows == null || ballRows.get(0) == null || ballRows.get(0).getBallEntityList() == null) {
                return;
            }
        }
        // Single-rate plays whose rate type is not "1": one order for the whole selection with the
        // first rate and the current bet count.
        if (!"1".equals(betInfo.getRateType()) && (betInfo.getRates() == null || betInfo.getRates().size() <= 1)) {
            List<BettingOdds> odds = new ArrayList<>();
            odds.add(betInfo.getRates().get(0));
            BetItem order = new BetItem();
            if (isNoLayout()) {
                fillBetOrder(order, odds, getNumberText(), amount, selectedPlayIndex);
            } else {
                fillBetOrder(order, odds, buildBetString(false), amount, selectedPlayIndex);
            }
            if (pending) {
                pendingOrderList.add(order);
            } else {
                orderList.add(0, order);
            }
        } else if (BetUtils.isMultiOddsPlay(getPlayId())) {
            // Multi-odds plays: one order whose number is the comma list of checked balls, with
            // one odds entry per ball in the same order, so placeOrders can later split them by
            // position.
            List<BettingOdds> odds = new ArrayList<>();
            StringBuilder builder = new StringBuilder();
            for (BallRow row : ballRows) {
                for (BallEntity ball : row.getBallEntityList()) {
                    if (ball.isChecked()) {
                        builder.append(ball.getText());
                        builder.append(",");
                        if (rateMap.get(ball.getText()) != null) {
                            odds.add(rateMap.get(ball.getText()));
                            continue;
                        }
                        odds.add(betInfo.getRates().get(0));
                    }
                }
            }
            // The trailing comma is dropped, so balls 1 and 5 give "1,5".
            StringBuilder numbers = builder.toString().endsWith(",")
                    ? new StringBuilder(builder.substring(0, builder.length() - 1)) : builder;
            BetItem order = new BetItem();
            fillBetOrder(order, odds, numbers.toString(), amount, selectedPlayIndex);
            if (pending) {
                pendingOrderList.add(order);
            } else {
                orderList.add(0, order);
            }
        } else if ("2".equals(betInfo.getBettingFormat())) {
            // Format "2" needs per-row information in the number string.
            List<BettingOdds> odds = new ArrayList<>();
            StringBuilder builder = new StringBuilder();
            // Line plays take only the first checked ball of each row and separate rows with "|";
            // rows A{3}, B{}, C{7} give "3||7".
            if (BetUtils.isLinePlay(getPlayId())) {
                int rowIndex = 0;
                for (BallRow row : ballRows) {
                    for (BallEntity ball : row.getBallEntityList()) {
                        if (!ball.isChecked()) {
                            continue;
                        }
                        builder.append(ball.getText());
                        if (rateMap.get(ball.getText()) != null) {
                            odds.add(rateMap.get(ball.getText()));
                        } else {
                            odds.add(betInfo.getRates().get(0));
                        }
                        break;
                    }
                    if (rowIndex < ballRows.size() - 1) {
                        builder.append("|");
                    }
                    rowIndex++;
                }
            } else {
                // Other format-"2" plays prefix each checked ball with its row name and separate
                // entries with one space, trimming the last.
                for (BallRow row : ballRows) {
                    for (BallEntity ball : row.getBallEntityList()) {
                        if (ball.isChecked()) {
                            builder.append(row.getRowName());
                            builder.append(ball.getText());
                            builder.append(" ");
                            if (rateMap.get(ball.getText()) != null) {
                                odds.add(rateMap.get(ball.getText()));
                                continue;
                            }
                            odds.add(betInfo.getRates().get(0));
                        }
                    }
                }
                if (builder.toString().endsWith(" ")) {
                    builder = new StringBuilder(builder.substring(0, builder.length() - 1));
                }
            }
            BetItem order = new BetItem();
            fillBetOrder(order, odds, builder.toString(), amount, selectedPlayIndex);
            if (pending) {
                pendingOrderList.add(order);
            } else {
                orderList.add(0, order);
            }
        } else if ("1".equals(betInfo.getBettingFormat())) {
            // Format "1": a comma list of every checked ball with the first rate only.
            List<BettingOdds> odds = new ArrayList<>();
            odds.add(betInfo.getRates().get(0));
            StringBuilder builder = new StringBuilder();
            for (BallRow row : ballRows) {
                for (BallEntity ball : row.getBallEntityList()) {
                    if (ball.isChecked()) {
                        builder.append(ball.getText());
                        builder.append(",");
                    }
                }
            }
            StringBuilder numbers = builder.toString().endsWith(",")
                    ? new StringBuilder(builder.substring(0, builder.length() - 1)) : builder;
            BetItem order = new BetItem();
            fillBetOrder(order, odds, numbers.toString(), amount, selectedPlayIndex);
            if (pending) {
                pendingOrderList.add(order);
            } else {
                orderList.add(0, order);
            }
        } else {
            // Any other play: one order per checked ball, each counted as a single bet with that
            // ball's rate or the first rate.
            for (BallRow row : ballRows) {
                for (BallEntity ball : row.getBallEntityList()) {
                    if (ball.isChecked()) {
                        List<BettingOdds> odds = new ArrayList<>();
                        if (rateMap.get(ball.getText()) != null) {
                            odds.add(rateMap.get(ball.getText()));
                        } else {
                            odds.add(betInfo.getRates().get(0));
                        }
                        BetItem order = new BetItem();
                        // Plays without a layout use the typed numbers for every order instead of
                        // the ball text.
                        if (isNoLayout()) {
                            fillBetOrder(order, odds, getNumberText(), amount, 1);
                        } else {
                            fillBetOrder(order, odds, ball.getText(), amount, 1);
                        }
                        if (pending) {
                            pendingOrderList.add(order);
                            continue;
                        }
                        orderList.add(0, order);
                    }
                }
            }
        }
        // Reset is requested by submit paths that put orders straight into the cart.
        if (reset) {
            resetBetState();
        }
    }

    private static void emitEmpty(ObservableEmitter e) throws Throwable {
        e.onNext("");
        e.onComplete();
    }

    /**
     * BetUtils builds the ball part and sets selectedLine as a side effect. Selected position-bar
     * operators are comma-joined and put in front with "|", so operators X and Y with balls 1,2
     * give "X,Y|1,2".
     */
    private String buildBetString(boolean onlyFirstRow) {
        ChooseResult result = BetUtils.buildChooseResult(ballRows, onlyFirstRow, betInfo);
        String numbers = result.getChooseBall();
        selectedLine = result.getSelectedLine();
        PositionBar positionbar = betInfo.getPositionbar();
        String operators = "";
        if (positionbar != null && betInfo.getPositionbar().getBtns() != null &&
                betInfo.getPositionbar().getBtns().size() > 0 &&
                panel.getPositionButtons() != null && panel.getPositionButtons().size() > 0) {
            for (BettingOption button : panel.getPositionButtons()) {
                if (button.isSelected()) {
                    if (!TextUtils.isEmpty(operators)) {
                        operators += "," + button.getOperator();
                    } else {
                        operators += button.getOperator();
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(operators)) {
            return operators + "|" + numbers;
        }
        return numbers;
    }

    /**
     * Runs on the main thread after setKillBallCount; the emitted empty string is unused.
     */
    private void applyKillCount(int count, String v) throws Throwable {
        panel.setKillCount(Math.abs(count));
    }

    /**
     * Cart order for one ball with the given number text, always inserted at the front. Used in
     * cart mode for multi-rate plays, one call per checked ball.
     */
    private void addSingleOrder(double amount, int count, List<BettingOdds> odds, double betAmount, double rebate,
                                int multi, String numbers) {
        if (orderList == null) {
            orderList = new ArrayList<>();
        }
        BetItem order = new BetItem();
        order.setLotteryId(lotteryInfo.getLotteryId());
        if (!flatPlayMode) {
            order.setLotteryPlayId(playList.get(playIndex).getLotteryPlayList()
                    .get(subPlayIndex).getLotteryPlayList()
                    .get(detailPlayIndex).getLotteryPlayId());
            order.setLotteryBettingId(playList.get(playIndex).getLotteryPlayList()
                    .get(subPlayIndex).getLotteryPlayList()
                    .get(detailPlayIndex).getLotteryBettingId());
        } else {
            order.setLotteryPlayId(playList.get(playIndex).getLotteryPlayId());
            order.setLotteryBettingId(playList.get(playIndex).getLotteryBettingId());
        }
        order.setOddsList(odds);
        if (betInfo.getLayout() != null) {
            order.setLotteryNumber(numbers);
        } else {
            order.setLotteryNumber(getNumberText());
        }
        order.setRebate(rebate);
        order.setCostAmount(amount);
        order.setOriginCostAmount(amount);
        order.setBetCount(count);
        order.setMulti(multi);
        // Rounded half up to two places, so 12.3456 is stored as 12.35.
        order.setBetAmount(new BigDecimal(betAmount).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        order.setPlayParentName(playList.get(playIndex).getPlayName());
        if (!flatPlayMode) {
            order.setPlayChildName(playList.get(playIndex).getLotteryPlayList()
                    .get(subPlayIndex).getLotteryPlayList()
                    .get(detailPlayIndex).getPlayName());
        } else {
            order.setPlayChildName(playList.get(playIndex).getPlayName());
        }
        order.setOptBalls(getOptBalls());
        order.setLayoutRowEntityArrayList(getLayoutRows());
        order.setFormat(getFormat());
        order.setHasPositionBar(hasPositionBar());
        order.setItemLimit(getItemLimit2());
        orderList.add(0, order);
    }

    private void onDialogDismiss(DialogInterface dialogInterface) {
        dialogShowing = false;
    }

    /**
     * One order for the current play and whole selection. Layout plays use buildBetString, others
     * the typed numbers; the rebate is stored as given, and the order goes to the pending list or
     * the front of the cart.
     */
    private void addPlayOrder(boolean pending, double amount, int count, List<BettingOdds> odds, double betAmount,
                              double rebate, int multi) {
        if (orderList == null) {
            orderList = new ArrayList<>();
        }
        if (pendingOrderList == null) {
            pendingOrderList = new ArrayList<>();
        }
        BetItem order = new BetItem();
        order.setLotteryId(lotteryInfo.getLotteryId());
        if (!flatPlayMode) {
            order.setLotteryPlayId(playList.get(playIndex).getLotteryPlayList()
                    .get(subPlayIndex).getLotteryPlayList()
                    .get(detailPlayIndex).getLotteryPlayId());
            order.setLotteryBettingId(playList.get(playIndex).getLotteryPlayList()
                    .get(subPlayIndex).getLotteryPlayList()
                    .get(detailPlayIndex).getLotteryBettingId());
        } else {
            order.setLotteryPlayId(playList.get(playIndex).getLotteryPlayId());
            order.setLotteryBettingId(playList.get(playIndex).getLotteryBettingId());
        }
        order.setOddsList(odds);
        if (betInfo.getLayout() != null) {
            order.setLotteryNumber(buildBetString(false));
        } else {
            order.setLotteryNumber(getNumberText());
        }
        order.setRebate(rebate);
        order.setCostAmount(amount);
        order.setOriginCostAmount(amount);
        order.setBetCount(count);
        order.setMulti(multi);
        order.setBetAmount(new BigDecimal(betAmount).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        order.setPlayParentName(playList.get(playIndex).getPlayName());
        if (!flatPlayMode) {
            order.setPlayChildName(playList.get(playIndex).getLotteryPlayList()
                    .get(subPlayIndex).getLotteryPlayList()
                    .get(detailPlayIndex).getPlayName());
        } else {
            order.setPlayChildName(playList.get(playIndex).getPlayName());
        }
        order.setOptBalls(getOptBalls());
        order.setLayoutRowEntityArrayList(getLayoutRows());
        order.setFormat(getFormat());
        order.setHasPositionBar(hasPositionBar());
        order.setItemLimit(getItemLimit2());
        if (pending) {
            pendingOrderList.add(order);
        } else {
            orderList.add(0, order);
        }
    }

    /**
     * Cancel button of the rate dialog.
     */
    private void onRateCancel(SliderDialogBuilder builder, View v) {
        dialogShowing = false;
        builder.dismiss();
    }

    /**
     * Requires a typed amount, else toasts. Multi-rate plays of rate type "1" keep all rates,
     * other multi-rate plays use the dialog's list of checked balls' rates, single-rate plays keep
     * the configured rates; the slider percent becomes the rebate and multiple is 0.
     */
    private void confirmRateDialog(SliderDialogBuilder builder, View v) {
        if (builder.getAmountInput() != null && !TextUtils.isEmpty(builder.getAmountInput().getText())) {
            if (betInfo.getRates() != null && betInfo.getRates().size() > 1) {
                if ("1".equals(betInfo.getRateType())) {
                    addPlayOrder(false, baseAmount, selectedPlayIndex,
                            betInfo.getRates(), totalAmount, seekProgress, 0);
                } else {
                    addPlayOrder(false, baseAmount, selectedPlayIndex,
                            builder.getOddsAdapter().getData(), totalAmount,
                            seekProgress, 0);
                }
            } else {
                addPlayOrder(false, baseAmount, selectedPlayIndex,
                        betInfo.getRates(), totalAmount, seekProgress, 0);
            }
            // The dialog closes and the cart opens before the selection is cleared.
            dialogShowing = false;
            builder.dismiss();
            if (panel != null) {
                rateList = betInfo.getRates();
                panel.showCart(orderList);
            }
            resetBetState();
        } else {
            ToastUtils.showRes(StringRes.hint_input_amount, context);
        }
    }

    /**
     * Applies a new rate multiplier: total = count × base × rate, for example 4 × 2 × 0.1 = 0.8,
     * and bonus = base × odds × rate.
     */
    private void updateSeekValues(SliderDialogBuilder builder, NumberFormat dollarFormat, float rate) {
        seekRate = rate;
        totalAmount = selectedPlayIndex * baseAmount * rate;
        builder.setTotalAmount(dollarFormat.format(totalAmount)
                + " " + AppConfig.AMOUNT_UNIT.get(context));
        builder.setBonus(dollarFormat.format(DecimalUtils.toAmount
                (Double.toString(baseAmount * currentOdds * seekRate))));
        double limitNum = getSingleLimit2();
        if (limitNum > 0) {
            float amount = baseAmount;
            float currentRate = seekRate;
            // When base × rate passes the single limit, the unit amount is replaced by limit ÷
            // rate truncated; base 1000, rate 1 and limit 500 set the field to 500.
            if (amount * currentRate > limitNum) {
                builder.setUnitAmount(String.valueOf((int) (limitNum / currentRate)));
            }
        }
    }

    /**
     * Typed or confirmed numbers for plays without a ball layout.
     */
    private String getNumberText() {
        return selectedBalls;
    }

    /**
     * Close icon of the confirm dialog.
     */
    private void onSubmitClicked(View view) {
        BetDialog dialog = dialogHolder;
        if (dialog != null && BetDialog.showing) {
            dialog.dismiss();
        }
    }

    /**
     * Summary text. Quick mode on top-rate or mark-six lotteries ignores the amount argument and
     * prices count × unit, where unit comes from the quick field, the default setting, then the
     * play cost; 4 bets at a quick amount of 5 show 20. Other cases colour a count part and the
     * given amount.
     */
    private SpannableStringBuilder buildTotalText(int totalCount, double amount) {
        String unit;
        // Test mode shows the currency symbol, otherwise the currency unit name.
        if (deviceCheck) {
            unit = AppConfig.CURRENCY_SYMBOL.get(context);
        } else {
            unit = AppConfig.CURRENCY_UNIT.get(context);
        }
        if (quickMode && lotteryInfo != null && (BetUtils.isTopRateLottery(lotteryId) ||
                BetUtils.isMarkSixLottery(lotteryId))) {
            double unitAmount;
            // An unparsable quick amount counts as zero rather than failing.
            if (!TextUtils.isEmpty(panel.getQuickAmountText())) {
                try {
                    unitAmount = Double.parseDouble(panel.getQuickAmountText());
                } catch (NumberFormatException e) {
                    unitAmount = 0.0;
                }
            } else if (!TextUtils.isEmpty(AppConfig.DEFAULT_BET_AMOUNT.get(context))) {
                unitAmount = Double.parseDouble(AppConfig.DEFAULT_BET_AMOUNT.get(context));
            } else {
                unitAmount = betInfo.getCostAmount();
            }
            SpannableStringBuilder spb = new SpannableStringBuilder();
            // Line plays also show the number of lines from the last build.
            if (BetUtils.isLinePlay(getPlayId())) {
                String preLabel = context.getString(StringRes.format_line_bet_summary);
                spb.append(String.format(Locale.SIMPLIFIED_CHINESE, preLabel,
                        selectedLine, totalCount,
                        DecimalUtils.formatScale(totalCount * unitAmount, 2, 4), unit));
            } else {
                String preLabel = BetUtils.isAltSummaryPlay(getPlayId()) ?
                        context.getString(StringRes.format_bet_summary_alt) :
                        context.getString(StringRes.format_bet_summary);
                spb.append(String.format(Locale.SIMPLIFIED_CHINESE,
                        preLabel, totalCount,
                        DecimalUtils.formatScale(totalCount * unitAmount, 2, 4), unit));
            }
            return spb;
        }
        String[] strings = {String.format(Locale.SIMPLIFIED_CHINESE,
                context.getString(StringRes.format_bet_count), totalCount), "  ",
                String.format(Locale.SIMPLIFIED_CHINESE, context.getString(StringRes.format_bet_amount),
                        DecimalUtils.formatAmount(amount), unit)};
        int[] colorIds = {ColorRes.bet_count, ColorRes.separator, ColorRes.bet_amount};
        ArrayList<TextItem> textItems = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            TextItem item = new TextItem();
            item.setStr(strings[i]);
            item.setTextColorId(colorIds[i]);
            textItems.add(item);
        }
        return SpannableBuilder.buildFromColorRes(textItems, context);
    }

    /**
     * Clearing keepAliveB stops pending ball lookups, and the null adapter stops
     * refreshOrderDialog from touching the closed dialog.
     */
    private void onOrderDialogDismiss(DialogInterface dialogInterface) {
        CompositeDisposable holder = keepAliveB;
        if (holder != null) {
            holder.clear();
        }
        orderAdapter = null;
    }

    /**
     * Delete callback of the confirm dialog. With several orders it flips the removed order's ball
     * back in the grid and recomputes totals; deleting the last order clears everything and closes
     * the dialog.
     */
    private void removeOrder(TextView totalView, int multi, int pos) {
        if (orderAdapter.getItemCount() > 1) {
            // Looks the number up as ball text; each match is flipped through selectBall,
            // unchecking a ball the order had checked.
            toggleBallByText(orderAdapter.getItem(pos).getLotteryNumber());
            pendingOrderList.remove(pos);
            orderAdapter.setData(pendingOrderList);
            computeTotals(pendingOrderList);
            // Chase totals multiply by period count and multiple: 4 cost, multiple 2, 3 periods
            // gives 24.
            if (recordList != null && recordList.size() > 0) {
                totalView.setText(buildOrderSummary(totalCount * recordList.size(),
                        DecimalUtils.formatAmount(totalCost * multi * recordList.size())));
            } else {
                totalView.setText(buildOrderSummary(totalCount, DecimalUtils.formatAmount(totalCost)));
            }
        } else {
            // Quick mode keeps the on-screen selection; normal mode clears it along with the
            // input.
            if (!quickMode) {
                resetBetState();
                panel.resetBetInput();
            }
            clearRecords();
            if (pendingOrderList != null) {
                pendingOrderList.clear();
            }
            orderAdapter.clear();
            computeTotals(pendingOrderList);
            if (recordList != null && recordList.size() > 0) {
                totalView.setText(buildOrderSummary(totalCount * recordList.size(),
                        DecimalUtils.formatAmount(totalCost * multi * recordList.size())));
            } else {
                totalView.setText(buildOrderSummary(totalCount, DecimalUtils.formatAmount(totalCost)));
            }
            if (dialogHolder != null && BetDialog.showing) {
                dialogHolder.dismiss();
            }
        }
    }

    /**
     * Six coloured parts: label, count, unit label, spacer, amount and currency, with the count
     * and amount in the theme colour.
     */
    private SpannableStringBuilder buildOrderSummary(int count, String amount) {
        String[] parts = new String[6];
        parts[0] = context.getString(StringRes.label_total);
        parts[1] = String.valueOf(count);
        parts[2] = context.getString(StringRes.label_bets_unit);
        parts[3] = "   ";
        parts[4] = amount;
        parts[5] = " " + AppConfig.CURRENCY_UNIT.get(context);
        int themeColor = AppUtils.getSecondaryThemeColor(context);
        int defaultColor = ContextCompat.getColor(context, ColorRes.summary_label);
        int[] colors = new int[]{defaultColor, themeColor, defaultColor,
                ContextCompat.getColor(context, ColorRes.separator), themeColor, defaultColor};
        ArrayList<TextItem> itemList = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            TextItem item = new TextItem();
            item.setStr(parts[i]);
            item.setTextColorId(colors[i]);
            itemList.add(item);
        }
        return SpannableBuilder.buildFromColors(itemList, context);
    }

    /**
     * Clear button of the confirm dialog: drops every pending order and chase period, then closes
     * the dialog.
     */
    private void clearOrders(TextView totalView, int multi, View view) {
        if (!quickMode) {
            resetBetState();
            panel.resetBetInput();
        }
        clearRecords();
        if (pendingOrderList != null) {
            pendingOrderList.clear();
        }
        orderAdapter.clear();
        computeTotals(pendingOrderList);
        if (recordList != null && recordList.size() > 0) {
            totalView.setText(buildOrderSummary(totalCount * recordList.size(),
                    DecimalUtils.formatAmount(totalCost * multi * recordList.size())));
        } else {
            totalView.setText(buildOrderSummary(totalCount, DecimalUtils.formatAmount(totalCost)));
        }
        if (dialogHolder != null && BetDialog.showing) {
            dialogHolder.dismiss();
        }
    }

    /**
     * Total-note count of the current play, or zero without a play list; zero turns off the
     * total-limit checks.
     */
    private int getTotalNote2() {
        if (playList != null) {
            if (!flatPlayMode) {
                return playList.get(playIndex).getLotteryPlayList()
                        .get(subPlayIndex).getLotteryPlayList()
                        .get(detailPlayIndex).getTotalNote();
            }
            return playList.get(playIndex).getTotalNote();
        }
        return 0;
    }

    /**
     * Confirm button of the order dialog.
     */
    private void onOrderConfirm(boolean showTips, int multi, boolean followBuy, View view) {
        // ignore repeated taps within one second
        if (lastClickTime != 0 && System.currentTimeMillis() - lastClickTime <= 1000) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        // A logged-out user is sent to login and nothing is submitted.
        if (!panel.isLoggedIn()) {
            if (dialogHolder != null && BetDialog.showing) {
                dialogHolder.dismiss();
            }
            panel.toLogin();
            return;
        }
        // Chase betting charges every period at the chosen multiple; otherwise one period at the
        // plain total.
        if (showTips && recordList != null && recordList.size() > 0) {
            placeOrders(totalCost * multi * recordList.size(),
                    multi, recordList, pendingOrderList, followBuy);
        } else {
            placeOrders(totalCost, multi, null,
                    pendingOrderList, followBuy);
        }
        if (dialogHolder != null && BetDialog.showing) {
            dialogHolder.dismiss();
        }
    }

    /**
     * Runs on a computation thread and emits, for each row, the first column whose text equals the
     * given text, so the same text can yield one position per row.
     */
    private void findBallPosition(String text, ObservableEmitter e) throws Throwable {
        int rowIndex = 0;
        for (BallRow row : ballRows) {
            int columnIndex = 0;
            for (BallEntity ball : row.getBallEntityList()) {
                if (!text.equals(ball.getText())) {
                    columnIndex++;
                    continue;
                }
                BallPosition position = new BallPosition();
                position.setRow(rowIndex);
                position.setColumn(columnIndex);
                e.onNext(position);
                break;
            }
            rowIndex++;
        }
        e.onComplete();
    }

    private void showPrize(String lotteryId, String prize, long prizeTime) {
        if (!TextUtils.isEmpty(prize)) {
            dispatchPrize(lotteryId, prize, prizeTime);
        } else {
            if (panel != null) {
                panel.showLatestPrize(false, false, false, false, "", null, prizeTime);
            }
        }
    }

    /**
     * Flips the found ball; quick mode leaves the grid redraw to the caller.
     */
    private void onBallPositionFound(BallPosition position) throws Throwable {
        if (position != null) {
            selectBall(position.getRow(), position.getColumn());
            if (!quickMode) {
                panel.refreshBallRows(ballRows);
            }
        }
    }

    /**
     * Chooses the prize display by lottery family: top-rate digits, mark-six numbers with a zodiac
     * line, a default summary, the raw result, a formatted result, or plain split numbers with
     * optional highlight.
     */
    private void dispatchPrize(String lotteryId, String prize, long prizeTime) {
        if (panel != null) {
            if (BetUtils.isTopRateLottery(lotteryId)) {
                panel.showLatestPrize(true, false, false, false, "", BetUtils.toPrizeDigits(prize), prizeTime);
            } else if (BetUtils.isMarkSixLottery(lotteryId)) {
                List<String> prizeNumbers = BetUtils.splitPrize(prize);
                panel.showLatestPrize(false, true, false, false, BetUtils.zodiacText(context, prizeNumbers, false),
                        prizeNumbers, prizeTime);
            } else if (BetUtils.isSummaryLottery(lotteryId)) {
                List<String> prizeNumbers = BetUtils.splitPrize(prize);
                panel.showLatestPrize(false, false, false, false, BetUtils.defaultSummary(), prizeNumbers, prizeTime);
            } else if (BetUtils.isRawResultLottery(lotteryId)) {
                ArrayList<String> list = new ArrayList<>();
                list.add(prize);
                panel.showLatestPrize(false, false, false, true, "", list, prizeTime);
            } else if (BetUtils.isFormattedLottery(lotteryId)) {
                List<String> prizeNumbers = BetUtils.splitPrize(prize);
                panel.showLatestPrize(false, false, false, false, BetUtils.resultText(context, prizeNumbers, false),
                        prizeNumbers, prizeTime);
            } else {
                panel.showLatestPrize(false, false, BetUtils.isHighlightLottery(lotteryId), false, "",
                        BetUtils.splitPrize(prize), prizeTime);
            }
        }
    }

    private static void emitOne6(ObservableEmitter e) throws Throwable {
        e.onNext(1);
        e.onComplete();
    }

    /**
     * Collects period numbers of history entries that still lack a drawn number.
     */
    private void collectPendingPeriods(ObservableEmitter e) throws Throwable {
        List list = new ArrayList<>();
        for (BettingOption2 prize : prizeList) {
            if (TextUtils.isEmpty(prize.getLotteryNumber())) {
                list.add(prize.getPeriodNo());
            }
        }
        e.onNext(list);
        e.onComplete();
    }

    /**
     * Completion after confirmSelection undid a ball on a button row: redraw that row and send the
     * corrected selection again.
     */
    private void refreshAfterSelect(Integer v) throws Throwable {
        panel.refreshBallRow(selectedRow, ballRows);
        String numbers = buildBetString(false);
        updateSelection(numbers);
        if (!TextUtils.isEmpty(numbers)) {
            sendBettingJs(numbers);
        } else {
            selectedPlayIndex = 0;
            refreshTotals(0, betInfo.getCostAmount());
        }
    }

    /**
     * A single pending period that equals the pushed period, with a number and a positive time, is
     * filled locally; any other pending set is fetched from the server; none pending tells the
     * panel nothing changed.
     */
    private void handlePrizeNumbers(PrizeNumberInfo prizeNumInfo, List noList) throws Throwable {
        if (noList != null && noList.size() > 0) {
            if (noList.size() == 1 && !TextUtils.isEmpty(prizeNumInfo.getPeriodNo())
                    && noList.contains(prizeNumInfo.getPeriodNo())
                    && !TextUtils.isEmpty(prizeNumInfo.getLotteryNumber()) && prizeNumInfo.getPrizeTime() > 0L) {
                updatePrizeCache(prizeNumInfo.getPeriodNo(), prizeNumInfo.getLotteryNumber(),
                        prizeNumInfo.getPrizeTime());
            } else {
                loadPrizeResults(panel.getLotteryId(), noList);
            }
        } else {
            panel.onPrizeUnchanged();
        }
    }

    private static void emitOne2(ObservableEmitter e) throws Throwable {
        e.onNext(1);
        e.onComplete();
    }

    /**
     * Queries numbers for the given periods and merges them into the history on the IO thread.
     */
    private void loadPrizeResults(String requestLotteryId, List<String> periods) {
        prizeFetched = false;
        PrizeQuery query = new PrizeQuery();
        query.setLotteryId(requestLotteryId);
        query.setPeriodNo(periods);
        ApiClient.getInstance().getService().queryPrizeNumbers(context.getString(StringRes.api_header),
                        RequestParams.queryParams(context), query).subscribeOn(Schedulers.io())
                .doOnNext(response -> mergePrizeNumbers(response))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequestObserver<List<BettingOption2>>(context, false, false) {
                    @Override
                    public void onRequestFinished() {
                        // A response for a lottery the panel has since left is ignored.
                        if (requestLotteryId.equals(panel.getLotteryId())) {
                            if (prizeFetched && prizeList != null && prizeList.size() > 0) {
                                // The newest entry is shown at the top once it has a number.
                                if (!TextUtils.isEmpty(prizeList.get(0).getLotteryNumber())) {
                                    dispatchPrize(lotteryId, prizeList.get(0).getLotteryNumber(),
                                            prizeList.get(0).getPrizeTime());
                                }
                                panel.refreshPrizeHistory();
                            } else {
                                panel.onPrizeUnchanged();
                            }
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        keepAliveC.add(disposable);
                    }

                    @Override
                    public void onData(List<BettingOption2> value) {
                    }

                    @Override
                    public void showMessage(String message) {
                    }
                });
    }

    private void refreshAfterSelect2(Integer v) throws Throwable {
        panel.refreshBallRow(selectedRow, ballRows);
        String numbers = buildBetString(false);
        updateSelection(numbers);
        if (!TextUtils.isEmpty(numbers)) {
            sendBettingJs(numbers);
        } else {
            selectedPlayIndex = 0;
            refreshTotals(0, betInfo.getCostAmount());
        }
    }

    private void loadPlayDetail(String lotteryId, String playId) {
        PlayDetailRequest request = new PlayDetailRequest();
        request.setLotteryId(lotteryId);
        request.setLotteryPlayId(playId);
        // Loads detail for one play and copies its ids, texts and limits onto the entry at the
        // current indices before applying its layout.
        ApiClient.getInstance().getService().queryPlayDetail(context.getString(StringRes.api_header),
                        RequestParams.playParams(context), request)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequestObserver<LotteryPlay>(context, true) {
                    @Override
                    public void onData(LotteryPlay lotteryPlay) {
                        if (lotteryPlay != null) {
                            if (!flatPlayMode) {
                                playList.get(playIndex).getLotteryPlayList()
                                        .get(subPlayIndex).getLotteryPlayList()
                                        .get(detailPlayIndex)
                                        .setLotteryBettingId(lotteryPlay.getLotteryBettingId());
                                playList.get(playIndex).getLotteryPlayList()
                                        .get(subPlayIndex).getLotteryPlayList()
                                        .get(detailPlayIndex).setPlayDesc(lotteryPlay.getPlayDesc());
                                playList.get(playIndex).getLotteryPlayList()
                                        .get(subPlayIndex).getLotteryPlayList()
                                        .get(detailPlayIndex).setPrizeDesc(lotteryPlay.getPrizeDesc());
                                playList.get(playIndex).getLotteryPlayList()
                                        .get(subPlayIndex).getLotteryPlayList()
                                        .get(detailPlayIndex).setBettingExample(lotteryPlay.getBettingExample());
                                playList.get(playIndex).getLotteryPlayList()
                                        .get(subPlayIndex).getLotteryPlayList()
                                        .get(detailPlayIndex).setSingleLimit(lotteryPlay.getSingleLimit());
                                playList.get(playIndex).getLotteryPlayList()
                                        .get(subPlayIndex).getLotteryPlayList()
                                        .get(detailPlayIndex).setItemLimit(lotteryPlay.getItemLimit());
                                playList.get(playIndex).getLotteryPlayList()
                                        .get(subPlayIndex).getLotteryPlayList()
                                        .get(detailPlayIndex).setTotalNote(lotteryPlay.getTotalNote());
                                // Nested plays show a composed name; flat plays set the name
                                // directly.
                                updatePlayName();
                            } else {
                                playList.get(playIndex).setLotteryBettingId(lotteryPlay.getLotteryBettingId());
                                playList.get(playIndex).setPlayDesc(lotteryPlay.getPlayDesc());
                                playList.get(playIndex).setPrizeDesc(lotteryPlay.getPrizeDesc());
                                playList.get(playIndex).setBettingExample(lotteryPlay.getBettingExample());
                                playList.get(playIndex).setSingleLimit(lotteryPlay.getSingleLimit());
                                playList.get(playIndex).setItemLimit(lotteryPlay.getItemLimit());
                                playList.get(playIndex).setTotalNote(lotteryPlay.getTotalNote());
                                panel.setPlayName(playList.get(playIndex).getPlayName());
                            }
                            applyPlayLayout(lotteryPlay.getLayout());
                        }
                    }

                    @Override
                    public void onRequestFinished() {
                        dismissLoading();
                    }

                    @Override
                    public void showMessage(String message) {
                        // On failure the panel shows a layout error and betInfo becomes null,
                        // after resetBetState has used it, so isNoLayout is false until a layout
                        // loads.
                        dismissLoading();
                        panel.showLayoutError(true);
                        resetBetState();
                        betInfo = null;
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        keepAliveA.add(disposable);
                    }
                });
    }

    private static void emitOne3(ObservableEmitter e) throws Throwable {
        e.onNext(1);
        e.onComplete();
    }

    /**
     * Asks the page to pick random balls from the first layout row's balls, or from the option
     * balls when there is no layout; nothing happens before a layout is ready.
     */
    private void playRandomBalls() {
        if (betInfo != null && betReady) {
            String balls = betInfo.getLayout() != null && betInfo.getLayout().size() > 0
                    && betInfo.getLayout().get(0) != null ? betInfo.getLayout().get(0).getBalls() :
                    betInfo.getOptballs();
            panel.evaluateJs("javascript:randomBalls('" + escapeJsString(balls) + "')");
        }
    }

    /**
     * Stores the count returned for the current selection. For plays without a layout the result
     * string is shown only when the count changes; quick mode also recomputes the dialog total.
     */
    private void applyCount(int playCount, String result, Integer v) throws Throwable {
        if (isNoLayout() && selectedPlayIndex != playCount) {
            updateSelection(result);
        }
        selectedPlayIndex = playCount;
        if (quickMode) {
            totalAmount = playCount * baseAmount * seekRate;
        }
        refreshTotals(playCount, betInfo.getCostAmount());
    }

    /**
     * Unchecks the first checked ball in the row other than selectedColumn. Checked columns 1 and
     * 4 with column 4 selected flip column 1; with none found the index equals the row size and
     * nothing flips.
     */
    @SuppressLint("CheckResult")
    private void autoCheckRow(int rowIndex) {
        int columnIndex = 0;
        for (BallEntity entity : ballRows.get(rowIndex).getBallEntityList()) {
            if (selectedColumn != columnIndex && entity.isChecked()) {
                break;
            }
            columnIndex++;
        }
        if (ballRows.get(rowIndex).getBallEntityList().size() > columnIndex) {
            ballRows.get(rowIndex).getBallEntityList().get(columnIndex)
                    .setChecked(!ballRows.get(rowIndex).getBallEntityList()
                            .get(columnIndex).isChecked());
            Observable.<Integer>create(e -> emitOne(e)).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(v -> refreshAfterCheck(rowIndex, v));
        }
    }

    /**
     * Runs on a computation thread and lists the rate for every checked ball in grid order, using
     * the first rate for balls without their own.
     */
    private void collectCheckedOdds(ObservableEmitter e) throws Throwable {
        List list = new ArrayList<>();
        for (BallRow row : ballRows) {
            for (BallEntity ball : row.getBallEntityList()) {
                if (ball.isChecked()) {
                    if (rateMap.get(ball.getText()) != null) {
                        list.add(rateMap.get(ball.getText()));
                        continue;
                    }
                    list.add(betInfo.getRates().get(0));
                }
            }
        }
        e.onNext(list);
        e.onComplete();
    }

    /**
     * Updates the confirm dialog's totals and chase text after chase periods load; it acts only
     * while the dialog is showing, its adapter exists and chasing is on.
     */
    private void refreshOrderDialog() {
        if (dialogHolder != null && BetDialog.showing && orderAdapter != null && panel.isChaseEnabled()
                && dialogHolder.getContentView() != null) {
            TextView totalView = dialogHolder.getContentView().findViewById(IdRes.tv_total);
            if (totalView != null) {
                if (panel.isChaseEnabled()) {
                    if (recordList != null && recordList.size() > 0) {
                        totalView.setText(buildOrderSummary(totalCount * recordList.size(),
                                DecimalUtils.formatAmount(totalCost * panel.getChaseMultiple() * recordList.size())));
                    } else {
                        totalView.setText(buildOrderSummary(totalCount, DecimalUtils.formatAmount(totalCost)));
                    }
                } else {
                    totalView.setText(buildOrderSummary(totalCount, DecimalUtils.formatAmount(totalCost)));
                }
            }
            TextView tipView = dialogHolder.getContentView().findViewById(IdRes.tv_chase_info);
            if (tipView != null) {
                tipView.setText(String.format(Locale.SIMPLIFIED_CHINESE,
                        context.getString(StringRes.format_chase_info),
                        panel.getChaseMultiple(), panel.getChasePeriodCount(),
                        context.getString(panel.isStopOnWin() ? StringRes.stop_on_win : StringRes.keep_chasing)));
            }
        }
    }

    /**
     * Stores the combined line odds; a parse failure logs and leaves maxOdds at zero.
     */
    private void applyOddsSelection(List list) throws Throwable {
        if (list != null) {
            try {
                maxOdds = Double.parseDouble(BetUtils.lineOdds(list));
            } catch (Exception e) {
                Logger.log(e.getMessage());
            }
        }
    }

    /**
     * Validates limits, converts each order into BettingInfo entries, attaches the target periods
     * and sends one betting request; success clears the selection, cart, pending list and chase
     * periods and broadcasts the new balance.
     */
    private void placeOrders(double total, int multiple, List<BetRecord2> records, List<BetItem> orders,
                             boolean stopOnWin) {
        if (multiple < 1) {
            ToastUtils.showRes(StringRes.hint_multiple_invalid, context);
            return;
        }
        // The item limit is compared with the whole total and skipped in test mode.
        double itemLimit = getItemLimit2();
        if (itemLimit > 0.0 && !deviceCheck && total > itemLimit) {
            ToastUtils.showRes(StringRes.hint_over_item_limit, context);
            return;
        }
        int totalNote = getTotalNote2();
        if (totalNote > 0) {
            double limit = betTotalLimit;
            // The current bet count may not exceed limit × total notes; with 0.5 and 10 notes, six
            // bets are rejected and the message shows (int)(0.5 × 10) = 5.
            if (limit > 0.0 && selectedPlayIndex > limit * totalNote) {
                ToastUtils.show(String.format(Locale.SIMPLIFIED_CHINESE,
                        context.getString(StringRes.format_over_total_limit),
                        (int) (betTotalLimit * 10.0)), context);
                return;
            }
        }
        BettingRequest request = new BettingRequest();
        List<BettingInfo> infoList = new ArrayList<>();
        List<BetRecordRequest> recordRequests = new ArrayList<>();
        // Odds are sent with at most three decimals and no grouping.
        NumberFormat format = DecimalUtils.newFormat();
        format.setMaximumFractionDigits(3);
        format.setGroupingUsed(false);
        for (BetItem order : orders) {
            // Orders with a zero bet amount are skipped entirely.
            if (order.getBetAmount() > 0.0) {
                // Orders carrying several odds, outside top-rate lotteries, are split into one
                // entry per odds, matched by position to the comma-separated numbers.
                if (order.getOddsList() != null && order.getOddsList().size() > 1
                        && !BetUtils.isTopRateLottery(lotteryId)) {
                    String[] numbers = order.getLotteryNumber().split(",");
                    int index = 0;
                    for (BettingOdds odds : order.getOddsList()) {
                        BettingInfo info = new BettingInfo();
                        info.setLotteryId(order.getLotteryId());
                        info.setLotteryPlayId(order.getLotteryPlayId());
                        info.setLotteryBettingId(order.getLotteryBettingId());
                        double diff = odds.getMaxOdds() - odds.getMinOdds();
                        // Rebate × 1000 truncated gives the slider steps; 0.05 gives 50 steps.
                        int steps = Double.valueOf(odds.getRebate() * 1000.0).intValue();
                        double value;
                        // Odds shrink linearly with progress: max 1.98, min 1.88, progress 25 of
                        // 50 give 1.98 − 0.1 × 0.5 = 1.93. Zero steps keep the max odds.
                        if (steps > 0) {
                            value = DecimalUtils.toOdds(Double.toString(odds.getMaxOdds()
                                    - diff * ((double) odds.getProgress() / steps)));
                        } else {
                            value = odds.getMaxOdds();
                        }
                        info.setOdds(format.format(value));
                        if (index < numbers.length) {
                            info.setLotteryNumber(numbers[index]);
                        }
                        // A number equal to either fixed pipe-only string aborts the whole
                        // submission with a toast, including entries already built.
                        if (!"||||".equals(info.getLotteryNumber()) && !"|||||||||".equals(info.getLotteryNumber())) {
                            info.setRebate(order.getRebate());
                            info.setAutoStop(stopOnWin ? "1" : "0");
                            info.setBettingMoney(BigDecimal.valueOf(order.getCostAmount())
                                    .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                            info.setBettingNum(1);
                            info.setOrderFollow(0);
                            infoList.add(info);
                            index++;
                            continue;
                        }
                        ToastUtils.showRes(StringRes.hint_invalid_number, context);
                        return;
                    }
                } else if (order.getOddsList() != null && order.getOddsList().size() > 0) {
                    // Other orders become one entry carrying all of the order's odds.
                    BettingInfo info = new BettingInfo();
                    info.setLotteryId(order.getLotteryId());
                    info.setLotteryPlayId(order.getLotteryPlayId());
                    info.setLotteryBettingId(order.getLotteryBettingId());
                    BettingOdds first = order.getOddsList().get(0);
                    double diff = first.getMaxOdds() - first.getMinOdds();
                    int steps = Double.valueOf(first.getRebate() * 1000.0).intValue();
                    // Without steps the odds text is chosen by play id: combined line odds, a
                    // comma list, "max,min" for dual-odds rules when they differ, or the max odds.
                    if (steps == 0) {
                        if (BetUtils.isLinePlay(order.getLotteryPlayId())) {
                            info.setOdds(BetUtils.lineOdds(order.getOddsList()));
                        } else if (BetUtils.isMultiOddsPlay(order.getLotteryPlayId())) {
                            info.setOdds(BetUtils.joinOdds(order.getOddsList(), ","));
                        } else if (BetUtils.isDualOddsRule(order.getLotteryPlayId())
                                && first.getMaxOdds() != first.getMinOdds()) {
                            info.setOdds(format.format(first.getMaxOdds()) + "," + format.format(first.getMinOdds()));
                        } else {
                            info.setOdds(format.format(first.getMaxOdds()));
                        }
                    } else if (BetUtils.isLinePlay(order.getLotteryPlayId())) {
                        info.setOdds(BetUtils.lineOdds(order.getOddsList()));
                    } else if (BetUtils.isMultiOddsPlay(order.getLotteryPlayId())) {
                        info.setOdds(BetUtils.joinOdds(order.getOddsList(), ","));
                    } else if (BetUtils.isDualOddsRule(order.getLotteryPlayId())
                            && first.getMaxOdds() != first.getMinOdds()) {
                        info.setOdds(format.format(first.getMaxOdds()) + "," + format.format(first.getMinOdds()));
                    } else {
                        // With steps the last case applies the slider progress the same way as the
                        // split path.
                        info.setOdds(format.format(DecimalUtils.toOdds(Double.toString(first.getMaxOdds()
                                - diff * ((double) first.getProgress() / steps)))));
                    }
                    info.setLotteryNumber(order.getLotteryNumber());
                    if ("||||".equals(info.getLotteryNumber()) || "|||||||||".equals(info.getLotteryNumber())) {
                        ToastUtils.showRes(StringRes.hint_invalid_number, context);
                        return;
                    }
                    info.setRebate(order.getRebate());
                    info.setAutoStop(stopOnWin ? "1" : "0");
                    // The split path sends each unit cost with count 1; this path sends the
                    // order's full bet amount with its bet count.
                    info.setBettingMoney(BigDecimal.valueOf(order.getBetAmount())
                            .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                    info.setBettingNum(order.getBetCount());
                    info.setOrderFollow(0);
                    infoList.add(info);
                }
            }
        }
        // Chase betting adds one record per period at the chosen multiple; otherwise the current
        // period at multiple 1, and none when no period is known.
        if (records != null && records.size() > 0) {
            for (BetRecord2 record : records) {
                BetRecordRequest recordRequest = new BetRecordRequest();
                recordRequest.setLotteryRecordId(record.getLotteryRecordId());
                recordRequest.setPeriodNo(record.getPeriodNo());
                recordRequest.setNum(multiple);
                recordRequests.add(recordRequest);
            }
        } else if (currentPeriod != null) {
            BetRecordRequest recordRequest = new BetRecordRequest();
            recordRequest.setLotteryRecordId(currentPeriod.getLotteryRecordId());
            recordRequest.setPeriodNo(currentPeriod.getPeriodNo());
            recordRequest.setNum(1);
            recordRequests.add(recordRequest);
        }
        request.setBettingInfoList(infoList);
        request.setBettingRecordList(recordRequests);
        // The total is rounded half up to two places before sending.
        request.setTotalMoney(new BigDecimal(total).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        ApiClient.getInstance().getService().submitBetting(context.getString(StringRes.api_header),
                        RequestParams.bettingParams(context), request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequestObserver<Double>(false, context) {
                    @Override
                    public void onData(Double balance) {
                        resetBetState();
                        panel.resetBetInput();
                        ToastUtils.showRes(StringRes.bet_success, context);
                        clearRecords();
                        if (orderList != null) {
                            orderList.clear();
                        }
                        if (pendingOrderList != null) {
                            pendingOrderList.clear();
                        }
                        computeTotals(orderList);
                        String balanceText = DecimalUtils.formatAmount(balance);
                        // The new balance is stored as formatted text and posted on the event bus.
                        AppConfig.BALANCE.put(balanceText, context);
                        BalanceEvent event = new BalanceEvent();
                        event.setBalance(balanceText);
                        EventBus.getDefault().post(event);
                    }

                    @Override
                    public void showMessage(String message) {
                        // An empty server message gets the generic failure text.
                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.showRes(StringRes.bet_failed, context);
                        } else {
                            ToastUtils.show(message, context);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        keepAliveA.add(disposable);
                    }

                    @Override
                    public void onRequestFinished() {
                    }
                });
    }

    /**
     * Retries loadRecords up to five times; the counter is reset only by a usable response.
     */
    private void retryLoadRecords(String lotteryId, int num) {
        if (clickRetryCount < 5) {
            clickRetryCount++;
            loadRecords(lotteryId, num);
        }
    }

    /**
     * Completion step after line odds are collected.
     */
    private void updateOdds(double count) throws Throwable {
        if (panel != null && panel.isLoggedIn()) {
            panel.showMaxPrize(maxOdds * count);
        }
    }

    /**
     * Schedules the period request again after 1000 ms plus 1000 ms per retry, sharing retryCount
     * with retryOnError; after ten retries it stops silently until a success resets the count.
     */
    private void retryPrizeInfo(boolean notify, String lotteryId, int num, boolean tips, boolean refresh) {
        if (retryCount < maxRetry) {
            retryCount++;
            retryDelay = 1 * 1000 + retryCount * 1000;
            keepAliveD.add(Observable.just(1).delay(retryDelay, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(v -> retryPrizeCallback(notify, lotteryId, num, tips, refresh, v)));
        }
    }

    /**
     * Fills an order from the current play. Cost is rounded half up to two places and bet amount
     * is count × rounded cost, so 3 bets at 2 give 6; the multiple is always 1.
     */
    private void fillBetOrder(BetItem bet, List<BettingOdds> odds, String numbers,
                              double costAmount, int betCount) {
        bet.setLotteryId(lotteryInfo.getLotteryId());
        bet.setCode(lotteryId);
        if (!flatPlayMode) {
            bet.setLotteryPlayId(playList.get(playIndex).getLotteryPlayList()
                    .get(subPlayIndex).getLotteryPlayList()
                    .get(detailPlayIndex).getLotteryPlayId());
            bet.setLotteryBettingId(playList.get(playIndex).getLotteryPlayList()
                    .get(subPlayIndex).getLotteryPlayList()
                    .get(detailPlayIndex).getLotteryBettingId());
        } else {
            bet.setLotteryPlayId(playList.get(playIndex).getLotteryPlayId());
            bet.setLotteryBettingId(playList.get(playIndex).getLotteryBettingId());
        }
        bet.setOddsList(odds);
        bet.setLotteryNumber(numbers);
        // Mark-six orders carry no rebate; others take the first odds' rebate times 100, so 0.05
        // becomes about 5.
        if (odds != null && odds.size() > 0) {
            if (BetUtils.isMarkSixLottery(lotteryId)) {
                bet.setRebate(0);
            } else {
                bet.setRebate(odds.get(0).getRebate() * 100);
            }
        } else {
            bet.setRebate(0);
        }
        BigDecimal decimal = new BigDecimal(costAmount);
        bet.setCostAmount(decimal.setScale(2,
                BigDecimal.ROUND_HALF_UP).doubleValue());
        bet.setOriginCostAmount(bet.getCostAmount());
        bet.setBetCount(betCount);
        bet.setBetAmount(betCount * decimal.setScale(2, BigDecimal.ROUND_HALF_UP)
                .doubleValue());
        bet.setPlayParentName(playList.get(playIndex).getPlayName());
        bet.setMulti(1);
        // Line plays name the child with the line count and bet count instead of the play name.
        if (BetUtils.isLinePlay(bet.getLotteryPlayId())) {
            String playKey = context.getString(StringRes.format_play_child_name);
            bet.setPlayChildName(String.format(Locale.SIMPLIFIED_CHINESE,
                    playKey, selectedLine, selectedPlayIndex));
        } else {
            if (!flatPlayMode) {
                bet.setPlayChildName(playList.get(playIndex).getLotteryPlayList()
                        .get(subPlayIndex).getLotteryPlayList()
                        .get(detailPlayIndex).getPlayName());
            } else {
                bet.setPlayChildName(playList.get(playIndex).getPlayName());
            }
        }
        bet.setOptBalls(getOptBalls());
        bet.setLayoutRowEntityArrayList(getLayoutRows());
        bet.setFormat(getFormat());
        bet.setHasPositionBar(hasPositionBar());
        bet.setItemLimit(getItemLimit2());
    }

    /**
     * Keeps the highest max odds among checked balls that have their own rate.
     */
    private void logCheckedBall(BallEntity ball) throws Throwable {
        if (ball.isChecked() && rateMap.get(ball.getText()) != null) {
            if (Objects.requireNonNull(rateMap.get(ball.getText())).getMaxOdds() > maxOdds) {
                maxOdds = Objects.requireNonNull(rateMap.get(ball.getText())).getMaxOdds();
            }
        }
    }

    /**
     * Normal mode enables submit only with bets, refreshes the top prize and writes a summary
     * priced from the panel's unit amount, multiplied for chase by periods and multiple; 3 bets, 5
     * periods, unit 2, multiple 2 give 15 bets and 60. Quick mode prices count × amount.
     */
    private void refreshTotals(int playCount, double amount) {
        if (panel == null) {
            return;
        }
        if (!quickMode) {
            panel.setSubmitEnabled(playCount > 0);
            updateMaxPrize(playCount, panel.getUnitAmount());
            if (panel.isChaseEnabled() && recordList != null) {
                panel.updateBetSummary(recordList.size() * playCount,
                        buildTotalText(recordList.size() * playCount, recordList.size() *
                                playCount * panel.getUnitAmount() * panel.getChaseMultiple()));
            } else {
                panel.updateBetSummary(playCount, buildTotalText(playCount, playCount * panel.getUnitAmount()));
            }
            // The first non-zero count shows the tip once and persists the flag.
            if (!tipShown && playCount > 0) {
                tipShown = true;
                AppConfig.BET_TIP_SHOWN.put(Boolean.TRUE, context);
                panel.showBetTip();
            }
        } else {
            panel.updateBetSummary(playCount, buildTotalText(playCount, playCount * amount));
        }
    }

    /**
     * Parses a play layout and rebuilds all selection state: odds map, ball rows, tips, amount
     * limits and panel layout, ending with a zero count. An empty or unparsable layout leaves the
     * old betInfo in place.
     */
    private void applyPlayLayout(String layout) {
        // Set before the layout is checked, so even an empty layout marks the screen ready.
        betReady = true;
        Logger.log(layout);
        NumberFormat nf = DecimalUtils.newFormat();
        nf.setGroupingUsed(false);
        nf.setMaximumFractionDigits(3);
        if (!TextUtils.isEmpty(layout)) {
            BettingPlayConfig info = jsonParser.fromJson(layout, BettingPlayConfig.class);
            if (info != null) {
                Logger.log("bettingFormat:" + info.getBettingFormat());
                if (!TextUtils.isEmpty(info.getTips())) {
                    panel.showPlayHint(true, info.getTips());
                } else {
                    panel.showPlayHint(false, "");
                }
                betInfo = info;
                loadRateLimits();
                // Test mode starts each bet at the minimum amount, others at a cost of 2.
                betInfo.setCostAmount(deviceCheck ? minAmount : Double.parseDouble("2"));
                boolean isZodiacLayout = BetUtils.isZodiacIconEnabled(context);
                List<String> balls = Arrays.asList(BetUtils.ZODIAC_NAMES);
                // Zodiac icons are read into ids only when the setting enables them; the typed
                // array is recycled either way.
                TypedArray icons = context.getResources().obtainTypedArray(ArrayRes.zodiac_icons);
                int len = icons.length();
                int[] zodiacResIds = new int[len];
                if (isZodiacLayout) {
                    for (int i = 0; i < icons.length(); i++) {
                        zodiacResIds[i] = icons.getResourceId(i, 0);
                    }
                }
                icons.recycle();
                if (info.getLayout() != null) {
                    // A play is treated as zodiac when the layout says so or the play id is a
                    // zodiac play.
                    boolean isZodiac = info.isZodiac();
                    if (!isZodiac) {
                        isZodiac = BetUtils.isZodiacPlay(getPlayId());
                    }
                    info.setZodiac(isZodiac);
                    Logger.log("isZodiac:" + isZodiac);
                    boolean isSupportRateOdds;
                    // Rate odds per ball are supported only in normal mode with several rates
                    // outside top-rate lotteries; the tip shows the odds range or the single odds
                    // inside a fixed markup wrapper.
                    if (!quickMode) {
                        if (info.getRates() != null && info.getRates().size() > 0) {
                            if (info.getRates().size() > 1) {
                                isSupportRateOdds = !BetUtils.isTopRateLottery(lotteryId);
                                panel.setOddsSwitchVisible(true);
                                setTipText("&lt;span style=&quot;color: #ff7a21;&quot;&gt;" +
                                        String.format(Locale.SIMPLIFIED_CHINESE,
                                                context.getString(StringRes.format_odds_range),
                                                BetUtils.formatOddsRange(info.getRates())) + "&lt;/span&gt;");
                            } else {
                                panel.setOddsSwitchVisible(true);
                                setTipText("&lt;span style=&quot;color: #ff7a21;&quot;&gt;【" +
                                        context.getString(StringRes.label_odds) +
                                        DecimalUtils.formatOdds(info.getRates().get(0).getMaxOdds()) +
                                        context.getString(StringRes.label_odds_suffix) + "】&lt;/span&gt;");
                                isSupportRateOdds = false;
                            }
                        } else {
                            panel.setOddsSwitchVisible(false);
                            isSupportRateOdds = false;
                        }
                    } else {
                        panel.setOddsSwitchVisible(false);
                        isSupportRateOdds = false;
                    }
                    // The map is rebuilt from this layout's rates so balls of an earlier play do
                    // not keep stale odds.
                    if (rateMap == null) {
                        rateMap = new HashMap<>();
                    } else {
                        rateMap.clear();
                    }
                    for (BettingOdds rate : info.getRates()) {
                        rateMap.put(rate.getBall(), rate);
                    }
                    // Cleared in place because the panel may hold the same list object.
                    if (ballRows == null) {
                        ballRows = new ArrayList<>();
                    } else {
                        ballRows.clear();
                    }
                    Map<String, String> zodiacMap = new HashMap<>();
                    if (isZodiac) {
                        // Zodiac numbers come from the first layout row for layout-based rules,
                        // otherwise from the play and the period's end time.
                        if (BetUtils.isLayoutZodiacRule(info.getRulefile()) && info.getLayout().size() > 0) {
                            zodiacMap = BetUtils.zodiacNumbersFromLayout(info.getLayout().get(0).getBalls().split("\\|"));
                        } else {
                            zodiacMap = BetUtils.zodiacNumbersByTime(getPlayId(),
                                    currentPeriod != null ? currentPeriod.getEndTime() : 0L);
                        }
                    }
                    boolean hasDispColor = false;
                    for (PlayLayoutRow layoutRow : info.getLayout()) {
                        List<BallEntity> ballList = new ArrayList<>();
                        if (!TextUtils.isEmpty(layoutRow.getBalls())) {
                            // Balls are split on "|"; the optional ball keys are split the same
                            // way and matched by position to pick colours.
                            String[] ballStr = layoutRow.getBalls().split("\\|");
                            String[] ballStr2;
                            if (!TextUtils.isEmpty(info.getLayoutBallKeys())) {
                                ballStr2 = info.getLayoutBallKeys().split("\\|");
                            } else {
                                ballStr2 = null;
                            }
                            for (int j = 0; j < ballStr.length; j++) {
                                BallEntity ball = new BallEntity();
                                ball.setText(ballStr[j]);
                                // Dual-odds rules show "max,min" when they differ; balls without
                                // their own rate show the first rate.
                                if (rateMap.get(ballStr[j]) != null) {
                                    if (BetUtils.isDualOddsRule(info.getRulefile())) {
                                        double ballMaxOdds = Objects.requireNonNull(rateMap.get(ballStr[j])).getMaxOdds();
                                        if (ballMaxOdds != Objects.requireNonNull(rateMap.get(ballStr[j])).getMinOdds()) {
                                            String maxText = nf.format(Objects.requireNonNull(rateMap.get(ballStr[j]))
                                                    .getMaxOdds());
                                            ball.setOdds(maxText + "," + nf.format(Objects.requireNonNull(
                                                    rateMap.get(ballStr[j])).getMinOdds()));
                                        } else {
                                            ball.setOdds(nf.format(Objects.requireNonNull(rateMap.get(ballStr[j]))
                                                    .getMaxOdds()));
                                        }
                                    } else {
                                        ball.setOdds(nf.format(Objects.requireNonNull(rateMap.get(ballStr[j]))
                                                .getMaxOdds()));
                                    }
                                } else if (BetUtils.isDualOddsRule(info.getRulefile())) {
                                    ball.setOdds(nf.format(info.getRates().get(0)
                                            .getMaxOdds()) + "," +
                                            nf.format(info.getRates().get(0).getMinOdds()));
                                } else {
                                    ball.setOdds(nf.format(info.getRates().get(0)
                                            .getMaxOdds()));
                                }
                                ball.setChecked(false);
                                if (isZodiac) {
                                    ball.setNumbers(zodiacMap.get(ballStr[j]));
                                }
                                // Icons are matched by the ball text's position in the zodiac name
                                // list, when within the icon array.
                                if (isZodiacLayout) {
                                    int index = balls.indexOf(ballStr[j]);
                                    if (index > -1 && index < len) {
                                        ball.setZodiacResId(zodiacResIds[index]);
                                    }
                                }
                                ball.setShowRate(panel.isLoggedIn());
                                // Colour-ball rules with ball type "1" copy colour and number from
                                // the first ball-style map entry whose key equals this ball's key;
                                // other balls get empty colours.
                                if (info.getShowBallType() != null && info.getShowBallType().equals("1")
                                        && BetUtils.isColorBallRule(info.getRulefile())) {
                                    if (ballStr2 != null && info.getBallStyle() != null) {
                                        for (Map.Entry entry : (Set<Map.Entry>) ((Map) info.getBallStyle().get(0))
                                                .entrySet()) {
                                            if (ballStr2[j].equals(entry.getKey())) {
                                                ball.setColorCode(((BallStyle) entry.getValue()).getColor());
                                                ball.setColorNumber(((BallStyle) entry.getValue()).getBallNum());
                                                ball.setRulefile(info.getRulefile());
                                            }
                                        }
                                    }
                                } else {
                                    ball.setColorCode("");
                                    ball.setColorNumber("");
                                }
                                ballList.add(ball);
                            }
                        }
                        BallRow ballRow = new BallRow();
                        ballRow.setRowName(layoutRow.getName());
                        ballRow.setBallEntityList(ballList);
                        ballRow.setDispColor(layoutRow.isDispColor());
                        // Records whether any row asks for colour display.
                        if (!hasDispColor && layoutRow.isDispColor()) {
                            hasDispColor = true;
                        }
                        if (info.getToolbar() != null) {
                            ballRow.setBtnEntityList(info.getToolbar().getBtns());
                        }
                        // Column count is set in stages and later rules override earlier ones:
                        // top-rate 5, else toolbar size or 7 unnamed and 6 named, 4 with per-ball
                        // rates, 4 for rate-inside rules, 3 for the colour grid.
                        if (BetUtils.isTopRateLottery(lotteryInfo.getCode())) {
                            ballRow.setIsShowRate(panel.isLoggedIn());
                            ballRow.setIsShowTop(true);
                            ballRow.setNumColumns(5);
                        } else {
                            ballRow.setNumColumns(ballRow.getBtnEntityList() != null ?
                                    ballRow.getBtnEntityList().size() :
                                    TextUtils.isEmpty(ballRow.getRowName()) ? 7 : 6);
                            ballRow.setIsShowRate(false);
                            ballRow.setIsShowTop(false);
                        }
                        if (!quickMode && !BetUtils.isTopRateLottery(lotteryInfo.getCode()) && isSupportRateOdds) {
                            ballRow.setIsShowRate(panel.isLoggedIn());
                            ballRow.setNumColumns(4);
                        }
                        if (BetUtils.isRateInsideRule(info.getRulefile())) {
                            ballRow.setIsRateInside(true);
                            ballRow.setNumColumns(4);
                        } else {
                            ballRow.setIsRateInside(false);
                        }
                        if (info.getShowBallType() != null && info.getShowBallType().equals("1")
                                && BetUtils.isColorBallRule(info.getRulefile())) {
                            ballRow.setIsShowGrid(true);
                            ballRow.setNumColumns(3);
                        }
                        ballRows.add(ballRow);
                    }
                    // Nested plays pick the odds grid, a grid with position bar, or a plain grid;
                    // flat plays always use the plain grid. The limit is passed only when the play
                    // has total notes.
                    if (!flatPlayMode) {
                        if (!quickMode && isSupportRateOdds) {
                            betInfo.setZodiac(true);
                            panel.showOddsBallRows(ballRows, 0, 0);
                        } else if (isZodiac) {
                            panel.showOddsBallRows(ballRows, 0, 0);
                        } else if (info.getPositionbar() != null &&
                                info.getPositionbar().getBtns() != null &&
                                info.getPositionbar().getBtns().size() > 0) {
                            panel.showBallRows(true, ballRows, info.getPositionbar().getBtns(),
                                    getTotalNote2() > 0 ? betTotalLimit : 0.0,
                                    currentPeriod != null ? currentPeriod.getEndTime() : 0L);
                        } else {
                            panel.showBallRows(false, ballRows, null,
                                    getTotalNote2() > 0 ? betTotalLimit : 0.0,
                                    currentPeriod != null ? currentPeriod.getEndTime() : 0L);
                        }
                    } else {
                        panel.showBallRows(false, ballRows, null,
                                getTotalNote2() > 0 ? betTotalLimit : 0.0,
                                currentPeriod != null ? currentPeriod.getEndTime() : 0L);
                    }
                } else {
                    // Plays without a ball layout show a text input panel, with the position bar
                    // when the config has buttons.
                    panel.setOddsSwitchVisible(!quickMode);
                    if (!quickMode) {
                        setTipText("&lt;span style=&quot;color: #ff7a21;&quot;&gt;【" +
                                context.getString(StringRes.label_odds) +
                                DecimalUtils.formatOdds(info.getRates().get(0).getMaxOdds()) +
                                context.getString(StringRes.label_odds_suffix) + "】&lt;/span&gt;");
                    }
                    if (info.getPositionbar() != null &&
                            info.getPositionbar().getBtns() != null &&
                            info.getPositionbar().getBtns().size() > 0) {
                        panel.showInputPanel(true, info.getPositionbar().getBtns());
                    } else {
                        panel.showInputPanel(false, null);
                    }
                }
                // Normal mode on nested plays also receives the allowed amount range.
                if (!flatPlayMode) {
                    panel.onPlayChanged(playList.get(playIndex).getLotteryPlayList()
                            .get(subPlayIndex).getLotteryPlayList()
                            .get(detailPlayIndex).getLotteryPlayId());
                    if (quickMode) {
                        if (BetUtils.isTopRateLottery(lotteryInfo.getCode())) {
                            panel.setQuickAmount(betInfo.getCostAmount());
                        }
                    } else {
                        panel.setAmountRange(minAmount, maxAmount);
                    }
                } else {
                    panel.onPlayChanged(playList.get(playIndex).getLotteryPlayId());
                    panel.setQuickAmount(betInfo.getCostAmount());
                }
                // A freshly applied layout starts with no bets chosen.
                selectedPlayIndex = 0;
                refreshTotals(0, betInfo.getCostAmount());
            }
        }
    }

    private void updateOdds2(double count) throws Throwable {
        if (panel != null && panel.isLoggedIn()) {
            panel.showMaxPrize(maxOdds * count);
        }
    }

    /**
     * Opens the rebate slider dialog. Steps are the lowest-odds rate's rebate × 1000 truncated,
     * and each step moves the odds from max toward min; with 50 steps, progress 20 shows 2.0% and
     * odds max − diff × 20 ⁄ 50.
     */
    private void showRateSeekDialog() {
        // Progress and rate are reset before the early return, so a later dialog never starts from
        // stale values.
        seekProgress = 0.0f;
        seekRate = 1.0f;
        if (betInfo == null || betInfo.getRates() == null || betInfo.getRates().size() == 0) {
            return;
        }
        SliderDialogBuilder builder = new SliderDialogBuilder(context);
        builder.setOnDismissListener(this::onDialogDismiss);
        builder.setCancelable(true);
        builder.setNegativeButton(StringRes.cancel, (view) -> onRateCancel(builder, view));
        builder.setPositiveButton(StringRes.confirm, (vv) -> confirmRateDialog(builder, vv));
        dialogShowing = true;
        builder.show();
        // Rate type "1" lists every rate; other multi-rate plays list only the checked balls'
        // rates; single-rate plays show one odds value.
        if ("1".equals(betInfo.getRateType())) {
            for (BettingOdds odds : betInfo.getRates()) {
                odds.setProgress(0);
            }
            builder.showOddsList(betInfo.getRates(), false);
        } else if (betInfo.getRates() != null && betInfo.getRates().size() > 1) {
            List<BettingOdds> list = new ArrayList<>();
            for (BallRow row : ballRows) {
                for (BallEntity e : row.getBallEntityList()) {
                    if (e.isChecked() && rateMap.get(e.getText()) != null) {
                        Objects.requireNonNull(rateMap.get(e.getText())).setProgress(0);
                        list.add(rateMap.get(e.getText()));
                    }
                }
            }
            builder.showOddsList(list, true);
        } else {
            if (betInfo.getRates() != null) {
                betInfo.getRates().get(0).setProgress(0);
            }
            builder.showSingleOdds();
        }
        // The lowest-odds rate supplies max, min and rebate for the slider.
        BettingOdds minOddsItem;
        if (betInfo.getRates() != null && betInfo.getRates().size() > 1) {
            if ("1".equals(betInfo.getRateType())) {
                minOddsItem = BetUtils.findMinOddsRate(betInfo.getRates());
            } else {
                minOddsItem = BetUtils.findMinOddsRate(builder.getOddsAdapter().getData());
            }
        } else {
            minOddsItem = BetUtils.findMinOddsRate(betInfo.getRates());
        }
        // The cost amount is truncated to a whole number for the dialog.
        int costAmount = (int) betInfo.getCostAmount();
        double maxOdds = minOddsItem.getMaxOdds();
        double minOdds = minOddsItem.getMinOdds();
        double rebate = minOddsItem.getRebate();
        double diff = maxOdds - minOdds;
        NumberFormat oddsFormat = DecimalUtils.newFormat();
        oddsFormat.setMaximumFractionDigits(3);
        oddsFormat.setGroupingUsed(false);
        NumberFormat amountFormat = DecimalUtils.newFormat();
        amountFormat.setMaximumFractionDigits(2);
        int steps = Double.valueOf(rebate * 1000.0).intValue();
        baseAmount = costAmount;
        builder.setUnitAmount(amountFormat.format(baseAmount));
        totalAmount = selectedPlayIndex * baseAmount * seekRate;
        builder.setTotalAmount(amountFormat.format(totalAmount)
                + " " + AppConfig.AMOUNT_UNIT.get(context));
        builder.setBetCount(String.format(Locale.SIMPLIFIED_CHINESE,
                context.getString(StringRes.format_dialog_bet_count), selectedPlayIndex));
        builder.setRebateText(String.format(Locale.SIMPLIFIED_CHINESE,
                context.getString(StringRes.format_rebate), seekProgress) + "%");
        currentOdds = DecimalUtils.toOdds(Double.toString(maxOdds));
        if (!"1".equals(betInfo.getRateType()) && (betInfo.getRates() == null || betInfo.getRates().size() <= 1)) {
            builder.setOdds(oddsFormat.format(currentOdds));
        }
        builder.setBonus(amountFormat.format(DecimalUtils.toAmount(Double.toString
                (baseAmount * currentOdds * seekRate))));
        builder.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                seekProgress = progress / 10.0f;
                builder.setRebateText(String.format(Locale.SIMPLIFIED_CHINESE,
                        context.getString(StringRes.format_rebate),
                        steps == 0 ? 0.0f : seekProgress) + "%");
                // The slider progress is divided by steps, not by ten, so the odds reach the min
                // at the last step.
                currentOdds = DecimalUtils.toOdds(Double.toString(maxOdds - (steps == 0 ?
                        0.0 : diff * ((double) progress / steps))));
                // List modes update every listed rate's progress; for other multi-rate plays only
                // user moves do so.
                if ("1".equals(betInfo.getRateType())) {
                    for (BettingOdds odds : builder.getOddsAdapter().getData()) {
                        odds.setProgress(progress);
                    }
                    builder.refreshOddsList();
                } else if (betInfo.getRates() != null && betInfo.getRates().size() > 1) {
                    if (fromUser && builder.getOddsAdapter() != null) {
                        for (BettingOdds odds : builder.getOddsAdapter().getData()) {
                            odds.setProgress(progress);
                        }
                        builder.refreshOddsList();
                    }
                } else {
                    if (betInfo.getRates() != null) {
                        betInfo.getRates().get(0).setProgress(progress);
                    }
                    builder.setOdds(oddsFormat.format(currentOdds));
                }
                builder.setBonus(amountFormat.format(DecimalUtils.toAmount(
                        Double.toString(baseAmount * currentOdds * seekRate))));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        builder.setOnRateChangedListener((v) -> updateSeekValues(builder, amountFormat, v));
        builder.addAmountWatcher(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    // A typed unit amount above the single limit is replaced by limit ÷ rate
                    // truncated, which fires this watcher again with the clamped value.
                    baseAmount = Long.parseLong(s.toString());
                    double amount = getSingleLimit2();
                    if (amount > 0.0 && baseAmount * seekRate > amount) {
                        String limitAmount = String.valueOf((int) (amount / seekRate));
                        builder.setUnitAmount(limitAmount);
                    } else {
                        double dollarCoin = baseAmount * seekRate;
                        totalAmount = selectedPlayIndex * baseAmount * seekRate;
                        builder.setTotalAmount(amountFormat.format(totalAmount)
                                + " " + AppConfig.AMOUNT_UNIT.get(context));
                        builder.setBonus(amountFormat.format(DecimalUtils.toAmount(
                                Double.toString(currentOdds * dollarCoin))));
                    }
                } else {
                    // An empty field zeroes the base and the shown totals.
                    baseAmount = 0L;
                    totalAmount = 0.0;
                    builder.setTotalAmount("0 " + AppConfig.AMOUNT_UNIT.get(context));
                    builder.setBonus("0");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });
        // Max progress is set last, after the listener is attached.
        builder.setMaxProgress(steps);
    }

    /**
     * Source for the zip in onBallsChanged. With a position bar an empty list is emitted first,
     * pairing the first text segment, the operators, with no balls; then each row's balls is
     * paired with the next segment.
     */
    private void emitBalls(ObservableEmitter e) throws Throwable {
        if (betInfo.getPositionbar() != null && betInfo.getPositionbar().getBtns() != null
                && betInfo.getPositionbar().getBtns().size() > 0) {
            e.onNext(new ArrayList<>());
        }
        for (BallRow row : ballRows) {
            e.onNext(row.getBallEntityList());
        }
        e.onComplete();
    }

    /**
     * Test mode shows only the detail name; others join the top-level and detail names with "-".
     */
    private void updatePlayName() {
        if (deviceCheck) {
            panel.setPlayName(playList.get(playIndex).getLotteryPlayList()
                    .get(subPlayIndex).getLotteryPlayList()
                    .get(detailPlayIndex).getPlayName());
        } else {
            panel.setPlayName(playList.get(playIndex).getPlayName() + "-" + playList.get(playIndex).getLotteryPlayList()
                    .get(subPlayIndex).getLotteryPlayList()
                    .get(detailPlayIndex).getPlayName());
        }
    }

    /**
     * Emits each "|" segment trimmed, in order.
     */
    private static void emitTrimmed(String[] betBalls, ObservableEmitter e) throws Throwable {
        for (String betBall : betBalls) {
            e.onNext(betBall.trim());
        }
        e.onComplete();
    }

    /**
     * Shows the confirm dialog for pending orders with delete, clear and confirm actions, or
     * toasts when there are none.
     */
    private void showOrderDialog(boolean showTip, int multi, int periods, boolean followBuy) {
        if (pendingOrderList != null && pendingOrderList.size() > 0) {
            dialogHolder = new BetDialog(context);
            View view = View.inflate(context, LayoutResIds.dialog_bet_orders, null);
            dialogHolder.setCancelable(true);
            dialogHolder.setView(view);
            dialogHolder.show();
            view.findViewById(IdRes.iv_close).setOnClickListener(this::onSubmitClicked);
            dialogHolder.setOnDismissListener(this::onOrderDialogDismiss);
            RecyclerView recyclerView = view.findViewById(IdRes.rv_orders);
            TextView totalView = view.findViewById(IdRes.tv_total);
            TextView tipView = view.findViewById(IdRes.tv_chase_info);
            recyclerView.setHasFixedSize(true);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            orderAdapter = new OrderAdapter(context, lotteryId);
            orderAdapter.setData(pendingOrderList);
            // The delete callback and the confirm button capture this multiple, period count and
            // stop flag at opening time.
            orderAdapter.setOnDeleteListener((pos) -> removeOrder(totalView, multi, pos));
            recyclerView.setAdapter(orderAdapter);
            view.findViewById(IdRes.tv_clear).setOnClickListener((vv) -> clearOrders(totalView, multi, vv));
            view.findViewById(IdRes.btn_confirm).setOnClickListener((vv) -> onOrderConfirm(showTip, multi, followBuy, vv));
            computeTotals(pendingOrderList);
            if (showTip && recordList != null && recordList.size() > 0) {
                totalView.setText(buildOrderSummary(totalCount * recordList.size(),
                        DecimalUtils.formatAmount(totalCost * multi * recordList.size())));
            } else {
                totalView.setText(buildOrderSummary(totalCount, DecimalUtils.formatAmount(totalCost)));
            }
            ViewSizeUtils.setVisible(tipView, showTip);
            if (showTip) {
                tipView.setText(String.format(Locale.SIMPLIFIED_CHINESE, context.getString(StringRes.format_chase_info),
                        multi, periods,
                        context.getString(followBuy ? StringRes.stop_on_win : StringRes.keep_chasing)));
            }
        } else {
            ToastUtils.showRes(StringRes.hint_no_orders, context);
        }
    }

    /**
     * Zip function for one row: the empty placeholder list applies position operators, otherwise
     * balls whose text matches a comma token are checked and the rest unchecked. Returns how many
     * balls were checked; tokens "1,3" on balls 1..5 check two.
     */
    private Integer applyBallSelection(List b, String t) throws Throwable {
        int count = 0;
        if (betInfo.getPositionbar() != null && betInfo.getPositionbar().getBtns()
                != null && betInfo.getPositionbar().getBtns().size() > 0) {
            if (b.size() == 0) {
                if (!TextUtils.isEmpty(t) && panel.getPositionButtons() != null
                        && panel.getPositionButtons().size() > 0) {
                    String[] operators = t.split(",");
                    for (BettingOption button : panel.getPositionButtons()) {
                        button.setSelected(false);
                        for (String operator : operators) {
                            if (button.getOperator().equals(operator)) {
                                button.setSelected(true);
                            }
                        }
                    }
                }
            } else if (!TextUtils.isEmpty(t)) {
                String[] betBalls = t.split(",");
                for (BallEntity entity : (List<BallEntity>) b) {
                    entity.setChecked(false);
                    for (String betBall : betBalls) {
                        if (entity.getText().equals(betBall)) {
                            count++;
                            entity.setChecked(true);
                        }
                    }
                }
            } else {
                for (BallEntity entity : (List<BallEntity>) b) {
                    entity.setChecked(false);
                }
            }
            return count;
        }
        if (!TextUtils.isEmpty(t)) {
            String[] betBalls = t.split(",");
            for (BallEntity entity : (List<BallEntity>) b) {
                entity.setChecked(false);
                for (String betBall : betBalls) {
                    if (entity.getText().equals(betBall)) {
                        count++;
                        entity.setChecked(true);
                    }
                }
            }
        } else {
            for (BallEntity entity : (List<BallEntity>) b) {
                entity.setChecked(false);
            }
        }
        return count;
    }

    /**
     * Quick mode does not show the selection text.
     */
    private void updateSelection(String numbers) {
        if (!quickMode) {
            panel.showSelection(numbers);
        }
    }

    private static void emitOne4(ObservableEmitter e) throws Throwable {
        e.onNext(1);
        e.onComplete();
    }

    /**
     * Sets up the quick or normal bet panel and its submit label; the quick panel is initialised
     * only once.
     */
    private void updateBetButtons(String mode) {
        if (quickMode) {
            panel.setupQuickMode();
            if (!sliderReset) {
                sliderReset = true;
                panel.initQuickPanel();
                panel.initQuickAmount();
            }
            panel.setSubmitText(StringRes.text_add_bet);
        } else {
            panel.setupNormalMode(mode);
            if (panel.isCartMode()) {
                panel.setSubmitText(StringRes.text_add_bet);
            } else {
                panel.setSubmitText(StringRes.text_bet_now);
            }
        }
        panel.setQuickMode(quickMode);
        panel.refreshBetPanel();
    }

    /**
     * The second segment holds the number text after the operators.
     */
    private void applyPositionText(String[] betBalls, Integer v) throws Throwable {
        panel.refreshPositionBar();
        panel.setInputText(betBalls.length > 1 && !TextUtils.isEmpty(betBalls[1]) ?
                betBalls[1].trim() : "");
    }

    /**
     * Odds text is appended to the play description only for logged-in users.
     */
    private void setTipText(String tip) {
        if (panel.isLoggedIn()) {
            panel.setPlayTips(getPlayDesc2() + tip);
        } else {
            panel.setPlayTips(getPlayDesc2());
        }
    }

    private static void emitOne5(ObservableEmitter e) throws Throwable {
        e.onNext(1);
        e.onComplete();
    }

    /**
     * Starts the position lookup for one ball text on a computation thread and flips every match
     * on the main thread.
     */
    private void toggleBallByText(String text) {
        if (ballRows != null && !TextUtils.isEmpty(text)) {
            keepAliveB.add(Observable.<BallPosition>create(e -> findBallPosition(text, e))
                    .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(position -> onBallPositionFound(position)));
        }
    }

    private void setPositionText(String result, Integer v) throws Throwable {
        panel.setInputText(result);
    }

    /**
     * Records a drawn number for one period; when it is the newest period the number is displayed
     * at once. Only the first matching entry is updated.
     */
    private void updatePrizeCache(String periodNo, String prizeNum, long prizeTime) {
        if (prizeList == null || prizeList.size() <= 0 || TextUtils.isEmpty(periodNo)) {
            return;
        }
        if (periodNo.equals(prizeList.get(0).getPeriodNo())) {
            showPrizeForCurrentLottery(prizeNum, prizeTime);
        }
        for (BettingOption2 e : prizeList) {
            if (periodNo.equals(e.getPeriodNo())) {
                e.setLotteryNumber(prizeNum);
                e.setPrizeTime(prizeTime);
                break;
            }
        }
        panel.refreshPrizeHistory();
    }

    private void showPrizeForCurrentLottery(String prizeNum, long prizeTime) {
        dispatchPrize(lotteryId, prizeNum, prizeTime);
    }

    /**
     * Skips the redraw while the screen is finishing.
     */
    private void resetPositionBar() throws Throwable {
        if (!panel.isFinishing()) {
            panel.refreshPositionBar();
        }
    }

    private static void uncheckBall(BallEntity ball) throws Throwable {
        ball.setChecked(false);
    }

    private void resetBallStates() throws Throwable {
        if (panel != null && !panel.isFinishing()) {
            panel.resetBallRows(ballRows, 0, killBallCount);
        }
    }

    /**
     * Formats typed input for the current play before sending it to the page; a formatted result
     * that is empty zeroes the count.
     */
    @Override
    public void setFormatText(String result) {
        String numbers = BetUtils.formatInput(result, betInfo.getFormat(), betInfo.getRulefile(), lotteryId);
        if (!TextUtils.isEmpty(numbers)) {
            sendBettingJs(numbers);
        } else {
            selectedPlayIndex = 0;
            refreshTotals(0, betInfo.getCostAmount());
        }
    }

    /**
     * Returns the live cart list, not a copy.
     */
    @Override
    public ArrayList<BetItem> getOrderList() {
        return orderList;
    }

    /**
     * Nested plays need a complete entry at the current indices; flat plays read the top-level
     * entry.
     */
    @Override
    public String getPrizeDesc2() {
        if (!flatPlayMode) {
            if (!hasPlayDetail()) {
                return "";
            }
            return playList.get(playIndex).getLotteryPlayList()
                    .get(subPlayIndex).getLotteryPlayList()
                    .get(detailPlayIndex).getPrizeDesc();
        }
        if (playList != null && playList.get(playIndex) != null) {
            return playList.get(playIndex).getPrizeDesc();
        }
        return "";
    }

    /**
     * Loads the play list. handlePlayResponse runs on the IO thread first, so flatPlayMode and the
     * indices are set before onData runs on the main thread.
     */
    @Override
    public void loadPlayData(String lotteryId) {
        LotteryQuery request = new LotteryQuery();
        request.setLotteryId(lotteryId);
        ApiClient.getInstance().getService().queryPlayList(context.getString(StringRes.api_header),
                        RequestParams.playParams(context), request).subscribeOn(Schedulers.io())
                .doOnNext(response -> handlePlayResponse(response))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequestObserver<LotteryBetInfo>(false, context, true) {
                    @Override
                    public void onData(LotteryBetInfo value) {
                        panel.showPlayLoadError(false);
                        if (value == null || value.getLotteryPlayList() == null) {
                            ToastUtils.showRes(StringRes.load_play_failed, context);
                            return;
                        }
                        lotteryInfo = value.getLottery();
                        // Flat plays apply their layout here; nested plays go through setPlayList.
                        if (flatPlayMode) {
                            playList = value.getLotteryPlayList();
                            if (playList != null && playList.size() > 0) {
                                panel.setPlayName(playList.get(playIndex).getPlayName());
                                applyPlayLayout(playList.get(playIndex).getLayout());
                            }
                        } else {
                            setPlayList(value.getLotteryPlayList());
                        }
                    }

                    @Override
                    public void onRequestFinished() {
                        dismissLoading();
                    }

                    @Override
                    public void showMessage(String message) {
                        panel.showPlayLoadError(true);
                        dismissLoading();
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        keepAliveA.add(disposable);
                    }
                });
    }

    /**
     * Negative indices are stored as zero.
     */
    @Override
    public void setSubPlayIndex(int index) {
        subPlayIndex = index < 0 ? 0 : index;
    }

    @Override
    public LotteryInfo getLotteryInfo() {
        return lotteryInfo;
    }

    /**
     * Flips one ball and applies the row rules, then rebuilds the selection string. A row or
     * column of -1 only rebuilds.
     */
    @Override
    @SuppressLint("CheckResult")
    public void selectBall(int row, int column) {
        selectedRow = row;
        selectedColumn = column;
        if (row == -1 || column == -1) {
            String numbers = buildBetString(false);
            updateSelection(numbers);
            if (!TextUtils.isEmpty(numbers)) {
                sendBettingJs(numbers);
            } else {
                selectedPlayIndex = 0;
                refreshTotals(0, betInfo.getCostAmount());
            }
            return;
        }
        if (ballRows == null) {
            return;
        }
        // A choose-all row flips every ball of every row asynchronously.
        if (betInfo != null && betInfo.getLayout() != null &&
                betInfo.getLayout().size() > 0 &&
                betInfo.getLayout().get(row).isChooseAll()) {
            Flowable.fromIterable(ballRows).flatMap(BetPresenter::flattenBallRows)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(BetPresenter::toggleBall, e -> logError(e), () -> refreshAfterToggle());
        } else {
            ballRows.get(row).getBallEntityList().get(column).setChecked
                    (!ballRows.get(row).getBallEntityList().get(column).isChecked());
            // Non-repeatable rows clear the same column in every other row, so a number cannot be
            // chosen twice across rows.
            if (betInfo != null && betInfo.getLayout() != null && betInfo.getLayout().size() > 0
                    && !betInfo.getLayout().get(row).isRepeatable() && ballRows.get(row).getBallEntityList()
                    .get(column).isChecked()) {
                for (int i = 0; i < ballRows.size(); i++) {
                    if (i != row) {
                        ballRows.get(i).getBallEntityList().get(column).setChecked(false);
                    }
                }
                panel.refreshBallRows(ballRows);
            }
            // Single-choice rows clear every other column in the row.
            if (betInfo != null && betInfo.getLayout() != null && betInfo.getLayout().size() > 0
                    && !betInfo.getLayout().get(row).isMuti() && ballRows.get(row).getBallEntityList()
                    .get(column).isChecked()) {
                for (int i = 0; i < ballRows.get(row).getBallEntityList().size(); i++) {
                    if (i != column) {
                        ballRows.get(row).getBallEntityList().get(i).setChecked(false);
                    }
                }
                panel.refreshBallRow(row, ballRows);
            }
            String numbers = buildBetString(false);
            updateSelection(numbers);
            if (!TextUtils.isEmpty(numbers)) {
                sendBettingJs(numbers);
            } else {
                selectedPlayIndex = 0;
                refreshTotals(0, betInfo.getCostAmount());
            }
        }
    }

    /**
     * Stores the list and applies the detail layout only when the current indices reach a complete
     * entry.
     */
    @Override
    public void setPlayList(List<LotteryPlay> list) {
        playList = list;
        if (hasPlayDetail()) {
            updatePlayName();
            applyPlayLayout(playList.get(playIndex)
                    .getLotteryPlayList().get(subPlayIndex)
                    .getLotteryPlayList().get(detailPlayIndex).getLayout());
        }
    }

    @Override
    public double getMinAmount() {
        return minAmount;
    }

    @Override
    public String getBettingExample2() {
        if (!flatPlayMode) {
            if (!hasPlayDetail()) {
                return "";
            }
            return playList.get(playIndex).getLotteryPlayList()
                    .get(subPlayIndex).getLotteryPlayList()
                    .get(detailPlayIndex).getBettingExample();
        }
        if (playList != null && playList.get(playIndex) != null) {
            return playList.get(playIndex).getBettingExample();
        }
        return "";
    }

    @Override
    public void setPlayIndex(int index) {
        playIndex = index < 0 ? 0 : index;
    }

    @Override
    public void setDetailPlayIndex(int index) {
        detailPlayIndex = index < 0 ? 0 : index;
    }

    /**
     * Submits by mode. Quick mode fills the cart, opens the rate dialog or opens the quick cart;
     * cart mode fills the cart and opens it; direct mode fills pending orders and shows the
     * confirm dialog.
     */
    @Override
    public void submitBet() {
        // Mode "2" needs a current period with record id, period number and end time.
        if ("2".equals(playMode)) {
            if (currentPeriod == null || TextUtils.isEmpty(currentPeriod.getLotteryRecordId()) ||
                    TextUtils.isEmpty(currentPeriod.getPeriodNo()) ||
                    currentPeriod.getEndTime() == 0L) {
                ToastUtils.showRes(StringRes.hint_no_chase_period, context);
                return;
            }
        }
        if (!canSubmit()) {
            return;
        }
        if (quickMode) {
            if (BetUtils.isTopRateLottery(lotteryId)) {
                if (TextUtils.isEmpty(panel.getQuickAmountText())) {
                    ToastUtils.showRes(StringRes.hint_input_quick_amount, context);
                    return;
                }
                // A non-numeric quick amount is not caught here.
                if (Double.parseDouble(panel.getQuickAmountText()) <= 0.0) {
                    ToastUtils.showRes(StringRes.hint_quick_amount_invalid, context);
                    return;
                }
                String playId = getPlayId();
                // Outside the listed play ids and prefixes, orders come from addBetOrders; for
                // them each checked ball becomes its own order appended to the cart.
                if (TextUtils.isEmpty(playId) || !"7010101".equals(playId) && !"7010201".equals(playId) &&
                        !playId.startsWith("703") && !playId.startsWith("704")) {
                    addBetOrders(false, !TextUtils.isEmpty(panel.getQuickAmountText()) ?
                            Double.parseDouble(panel.getQuickAmountText()) : 0.0, true);
                } else {
                    if (orderList == null) {
                        orderList = new ArrayList<>();
                    }
                    if (pendingOrderList == null) {
                        pendingOrderList = new ArrayList<>();
                    }
                    if (!isNoLayout()) {
                        if (ballRows == null || ballRows.get(0) == null ||
                                ballRows.get(0).getBallEntityList() == null) {
                            return;
                        }
                    }
                    for (BallRow row : ballRows) {
                        for (BallEntity e : row.getBallEntityList()) {
                            if (e.isChecked()) {
                                List<BettingOdds> odds = new ArrayList<>();
                                if (rateMap.get(e.getText()) != null) {
                                    odds.add(rateMap.get(e.getText()));
                                } else {
                                    odds.add(betInfo.getRates().get(0));
                                }
                                BetItem order = new BetItem();
                                fillBetOrder(order, odds, e.getText(), !TextUtils.isEmpty(panel.getQuickAmountText()) ?
                                        Double.parseDouble(panel.getQuickAmountText()) : 0.0, 1);
                                orderList.add(order);
                            }
                        }
                    }
                    resetBetState();
                }
                rateList = betInfo.getRates();
                panel.openCart(orderList, false);
            } else if (!flatPlayMode) {
                showRateSeekDialog();
            } else {
                // Flat quick mode raises the typed amount to the minimum.
                addBetOrders(false, Double.parseDouble(panel.getQuickAmountText()) < getMinAmount() ? getMinAmount() :
                        Double.parseDouble(panel.getQuickAmountText()), true);
                rateList = betInfo.getRates();
                panel.openQuickCart(orderList);
            }
        } else if (panel.isCartMode()) {
            double amount;
            // Cart amount: the typed amount raised to the minimum, else the default setting, else
            // the play cost.
            if (!TextUtils.isEmpty(panel.getQuickAmountText())) {
                amount = Double.parseDouble(panel.getQuickAmountText());
                amount = amount < minAmount ? minAmount : amount;
            } else if (!TextUtils.isEmpty(AppConfig.DEFAULT_BET_AMOUNT.get(context))) {
                amount = Double.parseDouble(AppConfig.DEFAULT_BET_AMOUNT.get(context));
            } else {
                amount = betInfo.getCostAmount();
            }
            if (BetUtils.isTopRateLottery(lotteryId)) {
                String play = getPlayId();
                if (TextUtils.isEmpty(play) || !"7010101".equals(play) && !"7010201".equals(play) &&
                        !play.startsWith("703") && !play.startsWith("704")) {
                    addBetOrders(false, amount, true);
                } else {
                    if (orderList == null) {
                        orderList = new ArrayList<>();
                    }
                    if (pendingOrderList == null) {
                        pendingOrderList = new ArrayList<>();
                    }
                    if (!isNoLayout()) {
                        if (ballRows == null || ballRows.get(0) == null ||
                                ballRows.get(0).getBallEntityList() == null) {
                            return;
                        }
                    }
                    for (BallRow row : ballRows) {
                        for (BallEntity e : row.getBallEntityList()) {
                            if (e.isChecked()) {
                                List<BettingOdds> odds = new ArrayList<>();
                                if (rateMap.get(e.getText()) != null) {
                                    odds.add(rateMap.get(e.getText()));
                                } else {
                                    odds.add(betInfo.getRates().get(0));
                                }
                                BetItem order = new BetItem();
                                fillBetOrder(order, odds, e.getText(), amount, 1);
                                orderList.add(order);
                            }
                        }
                    }
                    resetBetState();
                }
            } else if (!flatPlayMode) {
                if (betInfo.getRates() != null && betInfo.getRates().size() > 1) {
                    // Rate type "1" makes one order; other multi-rate plays make one cart order
                    // per checked ball that has its own rate.
                    if ("1".equals(betInfo.getRateType())) {
                        addPlayOrder(false, amount, selectedPlayIndex, betInfo.getRates(),
                                selectedPlayIndex * amount, 0.0, 1);
                    } else {
                        for (BallRow row : ballRows) {
                            for (BallEntity e : row.getBallEntityList()) {
                                if (e.isChecked() && rateMap.get(e.getText()) != null) {
                                    List<BettingOdds> odds = new ArrayList<>();
                                    odds.add(rateMap.get(e.getText()));
                                    addSingleOrder(amount, 1, odds, amount * 1.0, 0.0, 1, e.getText());
                                }
                            }
                        }
                    }
                } else {
                    addPlayOrder(false, amount, selectedPlayIndex, betInfo.getRates(),
                            selectedPlayIndex * amount, 0.0, 1);
                }
                resetBetState();
            } else {
                addBetOrders(false, amount, true);
            }
            panel.openCart(orderList, true);
        } else {
            // Direct betting needs a positive unit amount and always starts from an empty pending
            // list.
            if (panel.getUnitAmount() <= 0.0) {
                ToastUtils.showRes(StringRes.hint_amount_invalid, context);
                return;
            }
            if (pendingOrderList != null) {
                pendingOrderList.clear();
            }
            if (BetUtils.isTopRateLottery(lotteryId)) {
                addBetOrders(true, panel.getUnitAmount(), false);
            } else if (!flatPlayMode) {
                if (betInfo.getRates() != null && betInfo.getRates().size() > 1) {
                    if ("1".equals(betInfo.getRateType())) {
                        addPlayOrder(true, panel.getUnitAmount(), selectedPlayIndex, betInfo.getRates(),
                                selectedPlayIndex * panel.getUnitAmount(), 0.0, 1);
                    } else {
                        List<BettingOdds> odds = new ArrayList<>();
                        for (BallRow row : ballRows) {
                            for (BallEntity e : row.getBallEntityList()) {
                                if (e.isChecked() && rateMap.get(e.getText()) != null) {
                                    odds.add(rateMap.get(e.getText()));
                                }
                            }
                        }
                        addPlayOrder(true, panel.getUnitAmount(), selectedPlayIndex, odds,
                                selectedPlayIndex * panel.getUnitAmount(), 0.0, 1);
                    }
                } else {
                    addPlayOrder(true, panel.getUnitAmount(), selectedPlayIndex, betInfo.getRates(),
                            selectedPlayIndex * panel.getUnitAmount(), 0.0, 1);
                }
            } else {
                addBetOrders(true, panel.getUnitAmount(), false);
            }
            showOrderDialog(panel.isChaseEnabled(), panel.getChaseMultiple(), panel.getChasePeriodCount(),
                    panel.isStopOnWin());
        }
    }

    /**
     * Test mode uses quick mode only for mark-six lotteries; otherwise quick mode applies when
     * forced by the setting or the lottery is not standard.
     */
    @Override
    public void setLotteryMode(String mode) {
        if (deviceCheck) {
            quickMode = BetUtils.isMarkSixLottery(mode);
        } else {
            quickMode = sourceFlag || !BetUtils.isStandardLottery(mode);
        }
        updateBetButtons(mode);
    }

    /**
     * Expects recordList to be loaded; the summary is count × periods bets priced with the
     * multiple and unit amount.
     */
    @Override
    public void updateRebateTotal(int multiple) {
        if (!quickMode) {
            if (panel != null) {
                panel.updateBetSummary(selectedPlayIndex * recordList.size(),
                        buildTotalText(selectedPlayIndex * recordList.size(),
                                selectedPlayIndex * recordList.size() * multiple * panel.getUnitAmount()));
            }
        }
    }

    @Override
    public boolean isZodiacEnabled() {
        return betInfo != null && betInfo.isZodiac();
    }

    @Override
    public boolean isQuickMode() {
        return quickMode;
    }

    /**
     * Needs a loaded betInfo.
     */
    public String getFormat() {
        return betInfo.getFormat();
    }

    /**
     * Zeroes the count, clears typed input or unchecks every ball in the background before
     * redrawing with the kill count, unselects position buttons and tells a normal-mode panel the
     * selection is gone.
     */
    @Override
    @SuppressLint("CheckResult")
    public void resetBetState() {
        if (isNoLayout()) {
            selectedPlayIndex = 0;
            refreshTotals(0, betInfo != null ? betInfo.getCostAmount() : 0.0);
            if (panel != null && !panel.isFinishing()) {
                panel.setInputText("");
            }
        } else {
            selectedPlayIndex = 0;
            refreshTotals(0, betInfo != null ? betInfo.getCostAmount() : 0.0);
            if (ballRows != null) {
                Flowable.fromIterable(ballRows).flatMap(BetPresenter::flattenBallRows)
                        .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(BetPresenter::uncheckBall,
                                e -> ignoreError4(e), () -> resetBallStates());
            }
        }
        if (betInfo != null && betInfo.getPositionbar() != null &&
                betInfo.getPositionbar().getBtns() != null &&
                betInfo.getPositionbar().getBtns().size() > 0) {
            if (panel != null && panel.getPositionButtons() != null && panel.getPositionButtons().size() > 0) {
                Flowable.fromIterable(panel.getPositionButtons()).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(BetPresenter::unselectButton, e -> ignoreError(e),
                                () -> resetPositionBar());
            }
        }
        if (!quickMode && panel != null) {
            panel.onSelectionCleared();
        }
    }

    /**
     * New list of the same row objects, so orders keep their own row list.
     */
    public ArrayList<PlayLayoutRow> getLayoutRows() {
        if (betInfo.getLayout() != null) {
            return new ArrayList<>(betInfo.getLayout());
        }
        return null;
    }

    @Override
    public int getPlayIndex() {
        return playIndex;
    }

    @Override
    public void setOrderList(ArrayList<BetItem> list) {
        this.orderList = list;
        panel.refreshCart();
    }

    /**
     * First layout row's balls, the option balls without a layout, or empty without a betInfo.
     */
    public String getOptBalls() {
        if (betInfo != null) {
            if (betInfo.getLayout() != null) {
                return betInfo.getLayout().get(0).getBalls();
            }
            return betInfo.getOptballs();
        }
        return "";
    }

    public boolean hasPositionBar() {
        return betInfo != null && betInfo.getPositionbar() != null &&
                betInfo.getPositionbar().getBtns() != null &&
                betInfo.getPositionbar().getBtns().size() > 0;
    }

    /**
     * Loads chase periods. A first record already past its end by server time triggers a retry
     * instead of being stored.
     */
    @Override
    public void loadRecords(String lotteryId, int num) {
        PeriodQuery request = new PeriodQuery();
        request.setLotteryId(lotteryId);
        request.setNum(num);
        ApiClient.getInstance().getService().queryChasePeriods(context.getString(StringRes.api_header),
                        RequestParams.queryParams(context), request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseRequestObserver<BetRecordResponse>(context) {
                    @Override
                    public void onData(BetRecordResponse value) {
                        if (value != null && value.getRecordList() != null) {
                            if (value.getRecordList().size() > 0 &&
                                    value.getRecordList().get(0).getEndTime() <=
                                            value.getRecordList().get(0).getSysDate()) {
                                retryLoadRecords(lotteryId, num);
                            } else {
                                clickRetryCount = 0;
                                recordList = value.getRecordList();
                                if (recordList != null && recordList.size() > 0) {
                                    if (!quickMode) {
                                        // Fewer periods than requested lowers the panel's period
                                        // count to match.
                                        if (recordList.size() < num) {
                                            panel.setChasePeriodCount(recordList.size());
                                        }
                                        if (!quickMode && panel != null) {
                                            panel.updateBetSummary(selectedPlayIndex * recordList.size(),
                                                    buildTotalText(selectedPlayIndex * recordList.size(),
                                                            selectedPlayIndex * recordList.size()
                                                                    * panel.getChaseMultiple() * panel.getUnitAmount()));
                                        }
                                    }
                                    refreshOrderDialog();
                                }
                            }
                        }
                    }

                    @Override
                    public void showMessage(String message) {
                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.showRes(StringRes.load_failed, context);
                        } else {
                            ToastUtils.show(message, context);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        keepAliveA.add(disposable);
                    }

                    @Override
                    public void onRequestFinished() {
                    }
                });
    }

    /**
     * The limit is truncated to a whole number, so 99.9 becomes 99.0.
     */
    @Override
    public double getItemLimit2() {
        if (playList != null) {
            if (!flatPlayMode) {
                return (int) playList.get(playIndex).getLotteryPlayList()
                        .get(subPlayIndex).getLotteryPlayList()
                        .get(detailPlayIndex).getItemLimit();
            }
            return (int) playList.get(playIndex).getItemLimit();
        }
        return 0.0;
    }

    @Override
    public void resetKillState() {
        betReady = false;
        killBallCount = 0;
    }

    /**
     * Uses the cached list when it has entries, otherwise fetches and stores a de-duplicated list.
     */
    @Override
    public void loadLotteryList() {
        if (lotteryList != null && lotteryList.size() > 0) {
            panel.showLotteryList();
        } else {
            LotteryListRequest request = new LotteryListRequest();
            ApiClient.getInstance().getService().queryLotteryList(context.getString(StringRes.api_header),
                            RequestParams.queryParams(context), request).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseRequestObserver<List<LotteryItem>>(context) {
                        @Override
                        public void onData(List<LotteryItem> value) {
                            if (value != null) {
                                if (value.size() > 0) {
                                    List<LotteryItem> temp = new ArrayList<>();
                                    if (!TextUtils.isEmpty(panel.getLotteryId())) {
                                        int selIndex = 0;
                                        // keep only the last entry for each lottery id
                                        for (LotteryItem bean : value) {
                                            for (LotteryItem inner : temp) {
                                                if (bean.getLotteryId().equals(inner.getLotteryId())) {
                                                    temp.remove(inner);
                                                    break;
                                                }
                                            }
                                            temp.add(bean);
                                        }
                                        // The index of the panel's lottery in the stored list
                                        // becomes the selected index.
                                        for (LotteryItem bean : temp) {
                                            if (panel.getLotteryId().equals(bean.getLotteryId())) {
                                                selectedLotteryIndex = selIndex;
                                                break;
                                            }
                                            selIndex++;
                                        }
                                    }
                                    lotteryList = temp;
                                    panel.showLotteryList();
                                } else {
                                    ToastUtils.showRes(StringRes.no_lottery, context);
                                }
                            }
                        }

                        @Override
                        public void onSubscribed(Disposable disposable) {
                            keepAliveA.add(disposable);
                        }

                        @Override
                        public void onRequestFinished() {
                        }

                        @Override
                        public void showMessage(String message) {
                        }
                    });
        }
    }

    /**
     * Turning the chase toggle off shows the summary without periods or multiple.
     */
    @Override
    public void onToggleChanged(boolean isChecked) {
        if (!isChecked) {
            panel.updateBetSummary(selectedPlayIndex, buildTotalText(selectedPlayIndex,
                    selectedPlayIndex * panel.getUnitAmount()));
        }
    }

    /**
     * Created empty on first access so callers never get null.
     */
    @Override
    public List<LotteryItem> getLotteryList() {
        if (lotteryList == null) {
            lotteryList = new ArrayList<>();
        }
        return lotteryList;
    }

    @Override
    public List<BettingOption2> getPrizeList() {
        if (prizeList == null) {
            prizeList = new ArrayList<>();
        }
        return prizeList;
    }

    @Override
    public void setSelectedLotteryIndex(int index) {
        selectedLotteryIndex = index;
    }

    @Override
    public List<LotteryPlay> getPlayList() {
        return playList;
    }

    @Override
    public void clearRecords() {
        if (recordList != null) {
            recordList.clear();
        }
    }

    /**
     * Same lookup rules as getPrizeDesc2, returning the description.
     */
    @Override
    public String getPlayDesc2() {
        if (!flatPlayMode) {
            if (!hasPlayDetail()) {
                return "";
            }
            return playList.get(playIndex).getLotteryPlayList()
                    .get(subPlayIndex).getLotteryPlayList()
                    .get(detailPlayIndex).getPlayDesc();
        }
        if (playList != null && playList.get(playIndex) != null) {
            return playList.get(playIndex).getPlayDesc();
        }
        return "";
    }

    @Override
    public int getSelectedLotteryIndex() {
        return selectedLotteryIndex;
    }

    /**
     * Receives a count and result for the selection, may undo one ball that exceeds the total
     * limit and return early, otherwise stores the count on the main thread.
     */
    @Override
    @SuppressLint("CheckResult")
    public void confirmSelection(int playCount, String result) {
        selectedBalls = result;
        int totalNote = getTotalNote2();
        Logger.log("selectBetRow:" + selectedRow + ",selectBetColumn:" + selectedColumn + ",currentTotalNote:"
                + totalNote + ",betTotalLimit:" + betTotalLimit);
        // enforce the total bet limit by undoing an extra selection
        if (!isNoLayout() && selectedRow > -1 && selectedColumn > -1 && totalNote > 0 && betTotalLimit > 0.0) {
            if (ballRows != null && ballRows.size() > selectedRow) {
                // Rows with toolbar buttons limit checked balls to row size × limit: ten balls and
                // 0.5 allow five, so a sixth undoes the first other checked ball.
                List<BettingOption> btnEntityList = ballRows.get(selectedRow).getBtnEntityList();
                if (btnEntityList != null && ballRows.get(selectedRow).getBtnEntityList().size() > 0) {
                    int maxCount = ballRows.get(selectedRow).getBallEntityList() == null ? 0 :
                            (int) (ballRows.get(selectedRow).getBallEntityList().size() * betTotalLimit);
                    int selectCount = 0;
                    int firstSelectedIndex = -1;
                    int index = 0;
                    for (BallEntity e : ballRows.get(selectedRow).getBallEntityList()) {
                        if (e.isChecked()) {
                            selectCount++;
                            if (firstSelectedIndex == -1 && selectedColumn != index) {
                                firstSelectedIndex = index;
                            }
                        }
                        index++;
                    }
                    if (selectCount > maxCount && firstSelectedIndex > -1) {
                        ballRows.get(selectedRow).getBallEntityList().get(firstSelectedIndex)
                                .setChecked(!ballRows.get(selectedRow).getBallEntityList()
                                        .get(firstSelectedIndex).isChecked());
                        Observable.<Integer>create(e -> emitOne6(e)).subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(v -> refreshAfterSelect(v));
                        return;
                    }
                } else if (playCount > betTotalLimit * totalNote) {
                    int index = 0;
                    // Otherwise, when the count passes limit × total notes, repeatable or multi
                    // rows undo a ball in the same row, and other rows undo one in the first other
                    // row.
                    if (betInfo == null || betInfo.getLayout() == null || betInfo.getLayout().size() <= 0
                            || betInfo.getLayout().get(selectedRow).isRepeatable()
                            || betInfo.getLayout().get(selectedRow).isMuti()) {
                        for (BallEntity e : ballRows.get(selectedRow).getBallEntityList()) {
                            if (selectedColumn != index && e.isChecked()) {
                                break;
                            }
                            index++;
                        }
                        if (ballRows.get(selectedRow).getBallEntityList().size() > index) {
                            ballRows.get(selectedRow).getBallEntityList().get(index)
                                    .setChecked(!ballRows.get(selectedRow).getBallEntityList()
                                            .get(index).isChecked());
                            Observable.<Integer>create(e1 -> emitOne2(e1)).subscribeOn(Schedulers.newThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(v -> refreshAfterSelect2(v));
                            return;
                        }
                    } else {
                        for (; index < ballRows.size(); index++) {
                            if (index != selectedRow) {
                                autoCheckRow(index);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // No limit hit: the count is applied on the main thread.
        Observable.<Integer>create(e -> emitOne3(e)).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> applyCount(playCount, result, v));
    }

    /**
     * Plays without a layout use the typed numbers, with full-width commas turned into ASCII
     * commas and selected operators in front.
     */
    @Override
    public void applySelection(int playCount) {
        String numbers;
        if (isNoLayout()) {
            numbers = panel.getInputNumbers();
            if (!TextUtils.isEmpty(numbers)) {
                numbers = numbers.replaceAll("，", ",");
            }
            String operators = "";
            if (betInfo.getPositionbar() != null && betInfo.getPositionbar().getBtns() != null &&
                    betInfo.getPositionbar().getBtns().size() > 0 &&
                    panel.getPositionButtons() != null && panel.getPositionButtons().size() > 0) {
                for (BettingOption button : panel.getPositionButtons()) {
                    if (button.isSelected()) {
                        if (TextUtils.isEmpty(operators)) {
                            operators += button.getOperator();
                        } else {
                            operators += "," + button.getOperator();
                        }
                    }
                }
            }
            if (!TextUtils.isEmpty(operators)) {
                numbers = operators + "|" + numbers;
            }
        } else {
            numbers = buildBetString(false);
        }
        updateSelection(numbers);
        if (!TextUtils.isEmpty(numbers)) {
            sendBettingJs(numbers);
        } else {
            selectedPlayIndex = 0;
            refreshTotals(0, betInfo.getCostAmount());
        }
    }

    /**
     * Quick mode skips random balls while the rate dialog is open.
     */
    @Override
    public void refreshPreview() {
        if (quickMode) {
            if (!dialogShowing) {
                playRandomBalls();
            }
        } else {
            playRandomBalls();
        }
    }

    /**
     * A complete pushed result updates the history directly; otherwise the periods still missing
     * numbers are collected and resolved.
     */
    @Override
    public void onPeriodChanged(PrizeNumberInfo prizeNumInfo) {
        if (prizeNumInfo != null) {
            if (prizeList != null && prizeList.size() > 0) {
                if (prizeNumInfo.isComplete()) {
                    updatePrizeCache(prizeNumInfo.getPeriodNo(), prizeNumInfo.getLotteryNumber(),
                            prizeNumInfo.getPrizeTime());
                } else {
                    keepAliveC.add(Observable.<List>create(e -> collectPendingPeriods(e))
                            .subscribeOn(Schedulers.computation())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(noList -> handlePrizeNumbers(prizeNumInfo, noList)));
                }
            }
        }
    }

    /**
     * False while no betInfo exists, so callers treat the unloaded state as a layout play.
     */
    @Override
    public boolean isNoLayout() {
        return betInfo != null && betInfo.getLayout() == null;
    }

    @Override
    public BetRecord getCurrentPeriod() {
        return currentPeriod;
    }

    /**
     * Each call adds one second, so three calls shift the server time by 3000 ms.
     */
    @Override
    public void addTimeOffset() {
        timeOffset += 1000L;
    }

    /**
     * Stops prize and period work; play and betting requests in keepAliveA keep running.
     */
    @Override
    public void releaseKeepAlive() {
        keepAliveC.clear();
        keepAliveD.clear();
    }

    @Override
    public boolean isFlatPlayMode() {
        return flatPlayMode;
    }

    /**
     * Clears the cart and chase periods; normal mode also clears the selection and input.
     */
    @Override
    public void clearOrders() {
        if (!quickMode) {
            resetBetState();
            panel.resetBetInput();
        }
        clearRecords();
        if (orderList != null) {
            orderList.clear();
        }
        computeTotals(orderList);
    }

    /**
     * Stores the absolute count and updates the panel on the main thread.
     */
    @Override
    @SuppressLint("CheckResult")
    public void setKillBallCount(int count) {
        killBallCount = Math.abs(count);
        Observable.<String>create(e -> emitEmpty(e)).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> applyKillCount(count, v));
    }

    @Override
    public void refreshBetPanel() {
        if (dialogHolder != null && BetDialog.showing) {
            dialogHolder.dismiss();
        }
    }

    /**
     * After this the view reference is null; callbacks that check panel skip their work.
     */
    @Override
    public void onDestroy() {
        keepAliveA.clear();
        keepAliveB.clear();
        keepAliveC.clear();
        keepAliveD.clear();
        panel = null;
    }

    @Override
    public void clearPrizeList() {
        if (prizeList != null) {
            prizeList.clear();
        }
    }

    @Override
    public int getSubPlayIndex() {
        return subPlayIndex;
    }

    @Override
    public void setLotteryInfo(String lotteryId, String mode) {
        this.lotteryId = lotteryId;
        this.playMode = mode;
    }

    /**
     * Applies a result string back onto the controls. Segments are split on "|" after padding, so
     * "X,Y|1,2" gives "X,Y" and "1,2" once trimmed; layout plays zip each segment with a row and
     * recheck balls.
     */
    @Override
    @SuppressLint("CheckResult")
    public void onBallsChanged(String result) {
        if (betInfo.getLayout() != null) {
            String[] betBalls = result.replaceAll("\\|", " | ").split("\\|");
            Observable.zip(
                            Observable.<List>create(e -> emitBalls(e))
                                    .subscribeOn(Schedulers.computation()),
                            Observable.<String>create(e -> emitTrimmed(betBalls, e))
                                    .subscribeOn(Schedulers.computation()),
                            (b, t) -> applyBallSelection(b, t))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Integer>() {
                        @Override
                        public void onNext(Integer integer) {
                            // Each positive per-row count is passed to the panel in turn.
                            if (integer > 0 && panel != null) {
                                panel.setSelectedCount(integer);
                            }
                        }

                        @Override
                        public void onComplete() {
                            if (panel != null) {
                                if (betInfo.getPositionbar() != null &&
                                        betInfo.getPositionbar().getBtns() != null &&
                                        betInfo.getPositionbar().getBtns().size() > 0) {
                                    panel.refreshPositionBar();
                                }
                                String numbers = buildBetString(false);
                                updateSelection(numbers);
                                sendBettingJs(numbers);
                                panel.refreshBallRows(ballRows);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                        }
                    });
        } else if (betInfo.getPositionbar() != null && betInfo.getPositionbar().getBtns() != null
                && betInfo.getPositionbar().getBtns().size() > 0) {
            // Position-bar plays without a layout select operators from the first segment and put
            // the second segment in the input.
            String[] betBalls = result.replaceAll("\\|", " | ").split("\\|");
            if (betBalls.length > 0 && !TextUtils.isEmpty(betBalls[0]) && panel.getPositionButtons() != null) {
                String[] operators = betBalls[0].trim().split(",");
                for (BettingOption button : panel.getPositionButtons()) {
                    button.setSelected(false);
                    for (String operator : operators) {
                        if (button.getOperator().equals(operator)) {
                            button.setSelected(true);
                        }
                    }
                }
            }
            Observable.<Integer>create(e -> emitOne4(e)).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(v -> applyPositionText(betBalls, v));
        } else {
            // Other plays put the whole result in the input on the main thread.
            Observable.<Integer>create(e -> emitOne5(e)).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(v -> setPositionText(result, v));
        }
    }

    /**
     * Loads the current period and prize history, retrying IO errors through retryWhen and other
     * failures through retryPrizeInfo.
     */
    @Override
    public void loadPrizeInfo(boolean notify, String lotteryId, int num, boolean tips, boolean refresh) {
        PeriodQuery request = new PeriodQuery();
        request.setLotteryId(lotteryId);
        request.setNum(num);
        ApiClient.getInstance().getService().queryCurrentPeriod(context.getString(StringRes.api_header),
                        RequestParams.queryParams(context), request).retryWhen(rr -> retryFlow(rr))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequestObserver<BettingRecords>(context, false, tips) {
                    @Override
                    public void onData(BettingRecords value) {
                        if (value != null) {
                            if (value.getRecordList() != null && value.getRecordList().size() > 0) {
                                // A period already past its end by server time is not used; the
                                // request is scheduled again.
                                if (value.getRecordList().get(0).getEndTime() <=
                                        value.getRecordList().get(0).getSysDate()) {
                                    retryPrizeInfo(false, lotteryId, num, tips, refresh);
                                } else {
                                    // A usable period resets the retry state and the local time
                                    // offset before the countdown starts from end minus server
                                    // time.
                                    retryCount = 0;
                                    retryDelay = 0;
                                    timeOffset = 0L;
                                    currentPeriod = value.getRecordList().get(0);
                                    if (panel != null) {
                                        panel.startCountdown(currentPeriod.getPeriodNo(),
                                                currentPeriod.getEndTime() - currentPeriod.getSysDate(), refresh);
                                    }
                                }
                            } else {
                                // No records leave an empty period, and chase mode is marked
                                // unavailable.
                                currentPeriod = new BetRecord();
                                if ("2".equals(playMode)) {
                                    panel.setChaseUnavailable(true);
                                }
                            }
                            if (value.getPrizeHistoryList() != null && value.getPrizeHistoryList().size() > 0 &&
                                    !TextUtils.isEmpty(value.getPrizeHistoryList().get(0).getLotteryNumber())) {
                                showPrize(BetPresenter.this.lotteryId,
                                        value.getPrizeHistoryList().get(0).getLotteryNumber(),
                                        value.getPrizeHistoryList().get(0).getPrizeTime());
                            } else {
                                showPrize(BetPresenter.this.lotteryId, "", 0L);
                            }
                            // The history list is replaced with the server's list, which may be
                            // null.
                            prizeList = value.getPrizeHistoryList();
                            panel.refreshPrizeHistory();
                        } else {
                            retryPrizeInfo(false, lotteryId, num, tips, refresh);
                        }
                    }

                    @Override
                    public void showMessage(String message) {
                        if (tips) {
                            if (TextUtils.isEmpty(message)) {
                                ToastUtils.showRes(StringRes.load_failed, context);
                            } else {
                                ToastUtils.show(message, context);
                            }
                        }
                        retryPrizeInfo(false, lotteryId, num, tips, refresh);
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        keepAliveD.add(disposable);
                    }

                    @Override
                    public void onRequestFinished() {
                    }
                });
    }

    /**
     * Test mode uses the configured maximum amount; otherwise the play's single limit, or zero
     * without a play list.
     */
    @Override
    public double getSingleLimit2() {
        if (deviceCheck) {
            return maxAmount;
        }
        if (playList != null) {
            if (!flatPlayMode) {
                return playList.get(playIndex).getLotteryPlayList()
                        .get(subPlayIndex).getLotteryPlayList()
                        .get(detailPlayIndex).getSingleLimit();
            }
            return playList.get(playIndex).getSingleLimit();
        }
        return 0.0;
    }

    /**
     * Id of the play at the current indices, or empty without a play list.
     */
    @Override
    public String getPlayId() {
        if (playList != null) {
            if (!flatPlayMode) {
                return playList.get(playIndex).getLotteryPlayList()
                        .get(subPlayIndex).getLotteryPlayList()
                        .get(detailPlayIndex).getLotteryPlayId();
            }
            return playList.get(playIndex).getLotteryPlayId();
        }
        return "";
    }

    @Override
    public List<BettingOdds> getRateList() {
        if (rateList != null) {
            return rateList;
        }
        return new ArrayList<>();
    }

    /**
     * Reapplies the mode from the stored lottery id and zeroes the summary.
     */
    @Override
    public void onRestore(Bundle savedInstanceState) {
        setLotteryMode(lotteryId);
        refreshTotals(0, 0.0);
    }

    /**
     * With a play list, reloads the detail of the current play for the given lottery; normal
     * nested mode also clears the top prize and input. Without one, loads all play data.
     */
    @Override
    public void selectLottery(String lotteryId) {
        if (playList != null) {
            if (!flatPlayMode) {
                loadPlayDetail(lotteryId, playList.get(playIndex).getLotteryPlayList().get(subPlayIndex)
                        .getLotteryPlayList().get(detailPlayIndex).getLotteryPlayId());
                if (!quickMode) {
                    maxOdds = 0.0;
                    panel.resetBetInput();
                }
            } else {
                loadPlayDetail(lotteryId, playList.get(playIndex).getLotteryPlayId());
            }
        } else {
            loadPlayData(lotteryId);
        }
    }

    /**
     * Any edit reprices the current count.
     */
    @Override
    public void onAmountEdited(Editable text) {
        if (betInfo != null) {
            refreshTotals(selectedPlayIndex, betInfo.getCostAmount());
        }
    }

    @Override
    public int getSelectedPlayIndex() {
        return selectedPlayIndex;
    }

    /**
     * Reprices the top prize and summary for a new unit amount, including chase periods and
     * multiple when chasing.
     */
    @Override
    public void refreshAmount(double amount) {
        if (panel != null) {
            if (panel.isLoggedIn()) {
                panel.showMaxPrize(maxOdds * amount);
            }
            if (panel.isChaseEnabled() && recordList != null) {
                panel.updateBetSummary(selectedPlayIndex * recordList.size(),
                        buildTotalText(selectedPlayIndex * recordList.size(),
                                selectedPlayIndex * recordList.size() * panel.getChaseMultiple() * amount));
            } else {
                panel.updateBetSummary(selectedPlayIndex, buildTotalText(selectedPlayIndex, selectedPlayIndex * amount));
            }
        }
    }

    @Override
    public int getDetailPlayIndex() {
        return detailPlayIndex;
    }

    @Override
    public int getKillBallCount() {
        return killBallCount;
    }

    /**
     * Swallows errors from the button-reset pipeline; the other ignore helpers do the same for
     * their pipelines.
     */
    private static void ignoreError(Throwable e) throws Throwable {
    }

    private static void ignoreError2(Throwable e) throws Throwable {
    }

    private static void ignoreError3(Throwable e) throws Throwable {
    }

    private static void ignoreError4(Throwable e) throws Throwable {
    }

    /**
     * Lifecycle hooks with no work here.
     */
    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
