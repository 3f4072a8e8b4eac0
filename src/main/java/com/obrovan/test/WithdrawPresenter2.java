/*
 * Runs the data side of a withdraw screen: it fetches user, account, current-quantity and
 * exchange-rate data over RxJava on the I/O scheduler, handles results on the Android main thread,
 * and pushes banners, fee labels, fee previews and withdraw-channel lists to a WithdrawView.
 * loadAccountInfo and loadAccounts store the account, fee settings and cash-limit info in fields.
 * loadCurrentAccount and onAmountChanged then work from those stored values, so one of the two
 * loaders has to finish first. In digiccy mode the fee preview also depends on setExchangeRate
 * having been called. Every subscription goes into one of two CompositeDisposables, and onDestroy
 * clears both before dropping the view.
 */
package com.obrovan.test;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alpha.origin.entity.homepage.DigiccyInfo;
import com.alpha.origin.entity.homepage.DigitalWithdrawChannel;
import com.alpha.origin.entity.personal.CashLimitInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import org.greenrobot.eventbus.EventBus;

public class WithdrawPresenter2 implements TextStyleView {

    /**
     * Last account stored by loadAccountInfo or loadAccounts, and null until one of them gets a
     * non-null response. loadCurrentAccount reads its window times and fee settings but never
     * replaces it.
     */
    private AccountInfo accountInfo;

    /**
     * Set by setDigiccyMode or by loading type "03". It decides both the fee conversion and the
     * unit shown with the fee.
     */
    private boolean digiccyMode = false;

    /**
     * Holds the exchange-rate, account, current-account and withdraw subscriptions. It is cleared
     * only in onDestroy, so every finished request stays in it until then.
     */
    private final CompositeDisposable disposables;

    /**
     * Holds only the user-info request started by loadUserInfo, which is cleared each time that
     * method runs.
     */
    private final CompositeDisposable requestDisposables;
    private final Context context;
    /**
     * Every response callback writes to this view. onDestroy sets it to null after clearing the
     * subscriptions, which keeps pending callbacks from reaching a destroyed screen.
     */
    private WithdrawView view;

    /*手续费*/
    private boolean poundageEnabled;
    /**
     * A fraction, not a percentage. The label multiplies it by 100 and the fee preview multiplies
     * the amount by it, so 0.02 shows as 2 in the label and gives a fee of 20 on 1000.
     */
    private double poundagePercent;
    /**
     * Upper cap on the previewed fee. A computed fee above it is replaced by this value, and
     * nothing sets a lower bound.
     */
    private double poundageMax;
    private String currency;
    /**
     * Multiplier applied to the typed amount only in digiccy mode. No loader writes it, so it
     * stays 0 until setExchangeRate is called.
     */
    private double exchangeRate;

    /**
     * Cached by a loader only when the quantities banner is shown, so recharge is then positive
     * and greater than play. getRechargeCny derives rechargeCny from it on each call.
     */
    private double rechargeQuantity;
    private double rechargeCny;

    /**
     * Cached together with rechargeQuantity under the same condition. getPlayCny converts it.
     */
    private double playQuantity;
    private double playCny;

    /**
     * Taken from the last loadAccountInfo or loadAccounts response and may be null.
     * getCashLimitInfo returns it as is.
     */
    private CashLimitInfo cashLimitInfo;

    /**
     * The view is required to be non-null here. The only later change to it is onDestroy setting
     * it to null.
     */
    public WithdrawPresenter2(Context context, @NonNull WithdrawView view) {
        this.context = context;
        this.view = view;
        this.disposables = new CompositeDisposable();
        this.requestDisposables = new CompositeDisposable();
        // The currency starts as the symbol for the saved currency code. setCurrency can replace
        // it, and it is sent with the exchange, account and withdraw requests.
        this.currency = CurrencyUtils.toSymbol(AppConfig.currencyCodePref.get(context));
    }

    /**
     * Builds the time-window banner as five coloured segments: recharge title, first value, amount
     * suffix, second value and play title. Callers pass the window's start and end times formatted
     * as HH:mm:ss.
     */
    private SpannableStringBuilder buildRechargeSpannable(Context context, String rechargeAmount, String limitAmount) {
        String titleRecharge = context.getString(StringRes.titleRecharge);
        String titleAmount = context.getString(StringRes.titleAmountSuffix);
        String titlePlay = context.getString(StringRes.titlePlay);

        // Tablets and foldables get the light text and highlight pair, and every other device gets
        // the regular text and accent pair. Titles alternate with highlighted values.
        int primaryColor;
        int highlightColor;

        // 判断设备类型设置颜色
        if (DeviceUtils2.isTablet(context) || DeviceUtils2.isFoldable(context)) {
            primaryColor = ColorRes.colorTextLight;
            highlightColor = ColorRes.colorHighlight;
        } else {
            primaryColor = ColorRes.colorText;
            highlightColor = ColorRes.colorAccent;
        }

        String[] textArray = {titleRecharge, rechargeAmount, titleAmount, limitAmount, titlePlay};
        int[] colorArray = {primaryColor, highlightColor, primaryColor, highlightColor, primaryColor};

        List<TextItem> textItems = new ArrayList<>();
        for (int i = 0; i < textArray.length; i++) {
            TextItem item = new TextItem();
            item.setStr(textArray[i]);
            item.setTextColorId(colorArray[i]);
            textItems.add(item);
        }

        return SpannableBuilder.build(textItems, context);
    }

    /**
     * Builds the fee preview as three segments: unit, formatted fee and a suffix. Both the suffix
     * and its colour depend on the device type and on digiccyMode.
     */
    private SpannableStringBuilder buildAmountSpannable(Context context, double amount) {
        String[] textArray;
        int[] colorArray;

        // Only foldables reported as tablets reach the nested branch. A tablet that is not
        // foldable always shows the currency symbol with the special colour, whatever digiccyMode
        // is, and a phone never checks isFoldable.
        if (DeviceUtils2.isTablet(this.context)) {
            if (DeviceUtils2.isFoldable(this.context)) {
                // On a foldable tablet, digiccy mode shows the stored digiccy name in the digiccy
                // colour. Otherwise it shows the current currency symbol in the accent colour.
                if (digiccyMode) {
                    // 折叠屏 + 数字货币模式
                    String digiccyName = AppConfig.digiccyNamePref.get(this.context);
                    textArray = new String[]{
                            context.getString(StringRes.currencyUnit),
                            DecimalUtils.format(amount),
                            digiccyName
                    };

                    colorArray = new int[]{
                            ColorRes.colorMain,
                            ColorRes.colorDigiccy,  // 数字货币颜色
                            ColorRes.colorMain
                    };
                } else {
                    // 平板 + 非数字货币模式
                    textArray = new String[]{
                            context.getString(StringRes.currencyUnit),
                            DecimalUtils.format(amount),
                            currency
                    };

                    colorArray = new int[]{
                            ColorRes.colorMain,
                            ColorRes.colorAccent,   // 高亮色
                            ColorRes.colorMain
                    };
                }
            } else {
                // 平板处理，颜色使用平板的特定颜色
                textArray = new String[]{
                        context.getString(StringRes.currencyUnit),
                        DecimalUtils.format(amount),
                        currency
                };

                colorArray = new int[]{
                        ColorRes.colorSpecial,   // 使用平板的特定色彩
                        ColorRes.colorAccent,
                        ColorRes.colorSpecial
                };
            }
        } else {
            // 手机默认处理
            if (digiccyMode) {
                // 数字货币模式下
                String digiccyLabel = AppConfig.digiccyLabelPref.get(this.context);
                textArray = new String[]{
                        context.getString(StringRes.currencyUnit),
                        DecimalUtils.format(amount),
                        digiccyLabel
                };

                colorArray = new int[]{
                        ColorRes.colorMain,   // 使用默认的主色调
                        ColorRes.colorDigiccy,  // 数字货币颜色
                        ColorRes.colorMain
                };
            } else {
                // 非数字货币模式
                String others = AppConfig.fiatLabelPref.get(context);
                textArray = new String[]{
                        context.getString(StringRes.currencyUnit),
                        DecimalUtils.format(amount),
                        others
                };

                colorArray = new int[]{
                        ColorRes.colorMain, // 使用默认的主色调
                        ColorRes.colorAccent,
                        ColorRes.colorMain
                };
            }
        }
        textArray[0] += " "; // the unit, then the amount after a space

        // 构建 spannable
        List<TextItem> textItems = new ArrayList<>();
        // Pairs each text with the colour at the same index, so every branch above has to build
        // arrays of equal length.
        for (int i = 0; i < textArray.length; i++) {
            TextItem item = new TextItem();
            item.setStr(textArray[i]);
            item.setTextColorId(colorArray[i]);
            textItems.add(item);
        }

        // 返回构建的 SpannableStringBuilder
        return SpannableBuilder.build(textItems, context);
    }

    /**
     * A null list makes the view show no list, by passing null rather than an empty list.
     */
    private void applyLotteryList(List<DigitalWithdrawChannel> channels) {
        if (channels != null) {
            setLotteryList(channels);
        } else {
            clearLotteryList();
        }
    }

    private void setLotteryList(List<DigitalWithdrawChannel> channels) {
        view.showLotteryList(channels);
    }

    /**
     * Forwards the combined per-type list from loadAccounts together with the account it came
     * from.
     */
    private void applyRefreshedList(List<DigitalWithdrawChannel> channels, AccountInfo accountInfo) {
        view.showRefreshedList(channels, accountInfo);
    }

    /**
     * Shows the digiccy channels only when both lists are present. If either list is null, the
     * view gets null as with an empty selection. The third argument is passed to the view
     * unchanged.
     */
    private void applyLotteryListWithDigiccy(List<DigitalWithdrawChannel> channels, List<DigiccyInfo> digiccyInfos, String digiccyName) {
        if (channels != null && digiccyInfos != null) {
            view.showLotteryListWithDigiccy(channels, digiccyInfos, digiccyName);
        } else {
            clearLotteryList();
        }
    }

    /**
     * Used by the loaders to clear the list on a null response, an error, or a missing list for
     * the selected type.
     */
    private void clearLotteryList() {
        view.showLotteryList(null);
    }


    /**
     * Clearing first disposes any user-info request still running, so only the newest one can
     * deliver. Without a stored token nothing is requested and the view gets no callback.
     */
    @Override
    public void loadUserInfo(boolean visible) {
        requestDisposables.clear();
        if (!TextUtils.isEmpty(AppConfig.tokenPref.get(context))) {
            ApiClient.getInstance().getApi().getUserInfo(context.getString(StringRes.appKey), RequestParams.base(context))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseRequestObserver<UserInfo2>(context, false, visible) {
                        @Override
                        public void onData(UserInfo2 userInfo) {
                            // A null body is ignored silently. No preference, event or view update
                            // happens.
                            if (userInfo != null) {

                                // Each profile field is written only when the server value is
                                // non-empty and differs from the stored one, so an empty server
                                // value never blanks a saved field.
                                if (!TextUtils.isEmpty(userInfo.getRealName()) && !userInfo.getRealName().equals(AppConfig.realNamePref.get(context))) {
                                    AppConfig.realNamePref.set(userInfo.getRealName(), context);
                                }
                                if (!TextUtils.isEmpty(userInfo.getPhone()) && !userInfo.getPhone().equals(AppConfig.phonePref.get(context))) {
                                    AppConfig.phonePref.set(userInfo.getPhone(), context);
                                }
                                // A nickname change is also pushed to the chat service, using the
                                // stored user id and avatar with the new nickname, followed by a
                                // sync.
                                if (!TextUtils.isEmpty(userInfo.getNickName()) && !userInfo.getNickName().equals(AppConfig.nickNamePref.get(context))) {
                                    AppConfig.nickNamePref.set(userInfo.getNickName(), context);
                                    ChatManager.getInstance().updateUser(context, AppConfig.userIdPref.get(context), AppConfig.nickNamePref.get(context), AppConfig.avatarPref.get(context));
                                    ChatManager.getInstance().sync();
                                }
                                if (!TextUtils.isEmpty(userInfo.getUserLevelIcon()) && !userInfo.getUserLevelIcon().equals(AppConfig.levelIconPref.get(context))) {
                                    AppConfig.levelIconPref.set(userInfo.getUserLevelIcon(), context);
                                }

                                if (!TextUtils.isEmpty(userInfo.getLevelId()) && !userInfo.getLevelId().equals(AppConfig.levelIdPref.get(context))) {
                                    AppConfig.levelIdPref.set(userInfo.getLevelId(), context);
                                }
                                // These two flags are always overwritten. Only the exact string
                                // "1" gives true, and null or any other value gives false.
                                AppConfig.yebFlagPref.set("1".equals(userInfo.getYebFlag()), context);
                                AppConfig.jiebeiFlagPref.set("1".equals(userInfo.getJiebeiFlag()), context);

                                // The balance is saved and broadcast in the same formatted form,
                                // so subscribers and the stored value match.
                                AppConfig.balancePref.set(DecimalUtils.format(userInfo.getBalance()), context);
                                BalanceEvent event = new BalanceEvent();
                                event.setBalance(DecimalUtils.format(userInfo.getBalance()));
                                // Two events go out on the default EventBus, the balance and then
                                // the unclaimed gift count, before the view is updated.
                                EventBus.getDefault().post(event);
                                GiftInfo event1 = new GiftInfo();
                                event1.setAvailableGiftCount(userInfo.getUngetTotal());
                                EventBus.getDefault().post(event1);
                                view.showUserInfo(userInfo);
                            }
                        }

                        @Override
                        public void showMessage(String msg) {
                            // An empty error message falls back to the generic error string. The
                            // other request handlers below follow the same rule.
                            if (TextUtils.isEmpty(msg)) {
                                ToastUtils.showRes(StringRes.errorDefault, context);
                            } else {
                                ToastUtils.show(msg, context);
                            }
                        }

                        @Override
                        public void onRequestFinished() {

                        }

                        @Override
                        public void onSubscribed(Disposable d) {
                            // Only user-info subscriptions are tracked here, which is what lets
                            // the clear at the top of this method cancel an earlier call.
                            requestDisposables.add(d);
                        }
                    });
        }
    }

    /**
     * The load started here is asynchronous, so this call still returns null. A later call returns
     * the account once a response has been stored. Each call made while the field is null starts
     * another request.
     */
    @Override
    public AccountInfo getAccountInfo() {
        if (this.accountInfo == null) {
            loadAccounts(false);

        }
        return this.accountInfo;
    }

    /**
     * Affects only requests started after this call, because each request reads the currency when
     * it is built. The fee preview's symbol uses it at once.
     */
    @Override
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Changes only later fee previews. The current preview is not rebuilt until the amount changes
     * again.
     */
    @Override
    public void setDigiccyMode(boolean check) {
        this.digiccyMode = check;
    }

    @Override
    public double getRechargeQuantity() {
        return this.rechargeQuantity;
    }

    /**
     * Builds the quantities banner as five segments: three titles with two highlighted values
     * between them. Each value is followed by a space and the unit.
     */
    @Override
    public SpannableStringBuilder buildStyledText(Context context, double rechargeAmount, double playAmount, String currencyUnit) {
        String titleRecharge = context.getString(StringRes.labelRecharge);
        String titlePlay = context.getString(StringRes.labelPlay);
        String titleProfit = context.getString(StringRes.labelProfit);

        // 格式化金额
        String rechargeStr = DecimalUtils.formatFixed(3, playAmount) + " " + currencyUnit;
        // The second segment shows playAmount, and the fourth shows rechargeAmount minus
        // playAmount, both through formatFixed with 3. For recharge 100 and play 30 the values are
        // 30 and 70. Callers ensure recharge is greater than play, so the difference is positive.
        String playStr = DecimalUtils.formatFixed(3, rechargeAmount - playAmount) + " " + currencyUnit;

        // 判断是否为平板，设置对应的颜色
        int primaryColor;
        int highlightColor;
        // Same device rule as the time-window banner: tablet or foldable selects the light and
        // highlight colours.
        if (DeviceUtils2.isTablet(context) || DeviceUtils2.isFoldable(context)) {
            primaryColor = ColorRes.colorTextLight;  // 平板的主色调
            highlightColor = ColorRes.colorHighlight;  // 平板的高亮色
        } else {
            primaryColor = ColorRes.colorText;  // 手机的主色调
            highlightColor = ColorRes.colorAccent;  // 手机的高亮色
        }

        String[] textArray = {titleRecharge, rechargeStr, titlePlay, playStr, titleProfit};
        int[] colorArray = {primaryColor, highlightColor, primaryColor, highlightColor, primaryColor};

        List<TextItem> textItems = new ArrayList<>();
        for (int i = 0; i < textArray.length; i++) {
            TextItem item = new TextItem();
            item.setStr(textArray[i]);
            item.setTextColorId(colorArray[i]);
            textItems.add(item);
        }

        return SpannableBuilder.build(textItems, context);
    }

    /**
     * Converts playQuantity by dividing it by the stored rate scale, written as a power of -1. For
     * example, 50 with a scale of 10 gives 5.
     */
    @Override
    public double getPlayCny() {
        try {
            // Any exception, such as the preference returning null, is only printed, and the
            // previous playCny is returned. A scale of 0 throws nothing: the power becomes
            // Infinity, so a positive quantity gives Infinity and a zero quantity gives NaN.
            this.playCny = this.playQuantity * Math.pow(AppConfig.rateScalePref.get(context).floatValue(), -1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this.playCny;
    }

    /**
     * The rate goes only to the view. This presenter's exchangeRate field is not touched here and
     * changes only through setExchangeRate.
     */
    @Override
    public void loadExchangeRate() {
        ExchangeRateRequest req = new ExchangeRateRequest();
        // The request carries the currency that is current at call time.
        ApiClient.getInstance().getApi().getExchangeRate(context.getString(StringRes.appKey), RequestParams.forExchange(context, currency), req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequestObserver<ExchangeRateResponse>(context, false, false) {
                    @Override
                    public void onData(ExchangeRateResponse t) {
                        // A response without a source currency is dropped silently. This is the
                        // only callback here that checks the view for null.
                        if (view != null && t != null && !TextUtils.isEmpty(t.getScur())) {
                            view.setRate(t.getExchangeRate());
                        }
                    }

                    @Override
                    public void showMessage(String msg) {
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showRes(StringRes.errorDefault, context);
                        } else {
                            ToastUtils.show(msg, context);
                        }
                    }

                    @Override
                    public void onRequestFinished() {

                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }
                });
    }
    @Override
    public void setExchangeRate(double exchangeRate){
        this.exchangeRate = exchangeRate;
    }

    @Override
    public double getRechargeCny() {
        try {
            // Same conversion as getPlayCny, applied to rechargeQuantity. A failure leaves the
            // previous rechargeCny in place.
            this.rechargeCny = this.rechargeQuantity * Math.pow(AppConfig.rateScalePref.get(context).floatValue(), -1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this.rechargeCny;
    }

    /**
     * Loads the account, sets the banner and fee label, stores the account, fee settings and
     * cash-limit info, then shows the channels for the given type code. Unlike loadAccounts, the
     * request carries the token with the current currency.
     */
    @Override
    public void loadAccountInfo(String type){
        ApiClient.getInstance().getApi().getAccountInfo(context.getString(StringRes.appKey), RequestParams.withToken(context, currency))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseRequestObserver<AccountInfo>(context) {
            @Override
            public void onData(AccountInfo t) {
                // A null body shows the empty-data toast and leaves every stored field and the
                // list as they were.
                if(t != null) {

                    // Without cash-limit info the banner is hidden. With it, the quantities banner
                    // wins when the status is "1" and the quantities qualify. Otherwise the
                    // time-window banner shows, or the banner is hidden.
                    if (t.getLutfcWeb() != null) {
                        if ("1".equals(t.getLutfcWeb().getCodeQuantityStatus())) {
                            // Quantities are cached only in this branch. When it is not taken,
                            // getRechargeQuantity, getPlayQuantity, getRechargeCny and getPlayCny
                            // keep returning values from an earlier load, or 0 before any load.
                            if (t.getRechargeCodeQuantity() > 0 && t.getRechargeCodeQuantity() > t.getPlayCodeQuantity()) {
                                // Needs recharge both positive and strictly above play. For
                                // example, recharge 100 and play 30 shows 30 and 70, while
                                // recharge 30 and play 30 falls through to the window check.
                                view.setStyledText(true, buildStyledText(context, t.getRechargeCodeQuantity(), t.getPlayCodeQuantity(), AppConfig.digiccyLabelPref.get(context)));
                                rechargeQuantity = t.getRechargeCodeQuantity();
                                playQuantity = t.getPlayCodeQuantity();
                            } else {
                                // All bounds are strict and both times must be positive. With
                                // start 1000 and end 5000, a current time of 3000 shows the
                                // window, and a current time of 5000 hides it.
                                if (t.getLutfcWeb().getStartTime() > 0 && t.getLutfcWeb().getEndTime() > 0 && t.getCurrentTime() > t.getLutfcWeb().getStartTime() && t.getCurrentTime() < t.getLutfcWeb().getEndTime()) {
                                    view.setStyledText(true, buildRechargeSpannable(context, DateFormatUtil.format(new Date(t.getLutfcWeb().getStartTime()), "HH:mm:ss"), DateFormatUtil.format(new Date(t.getLutfcWeb().getEndTime()), "HH:mm:ss")));
                                } else {
                                    view.setStyledText(false, null);
                                }
                            }
                        } else {
                            if (t.getLutfcWeb().getStartTime() > 0 && t.getLutfcWeb().getEndTime() > 0 && t.getCurrentTime() > t.getLutfcWeb().getStartTime() && t.getCurrentTime() < t.getLutfcWeb().getEndTime()) {
                                view.setStyledText(true, buildRechargeSpannable(context, DateFormatUtil.format(new Date(t.getLutfcWeb().getStartTime()), "HH:mm:ss"), DateFormatUtil.format(new Date(t.getLutfcWeb().getEndTime()), "HH:mm:ss")));
                            } else {
                                view.setStyledText(false, null);
                            }
                        }
                    } else {
                        view.setStyledText(false, null);
                    }

                    // When fees are turned off, percent and max keep their old values.
                    // onAmountChanged checks poundageEnabled first, so they are not used.
                    poundageEnabled = "1".equals(t.getIsPoundage());
                    if (poundageEnabled) {
                        // 手续费
                        poundagePercent = t.getPoundagePercent();
                        poundageMax = t.getPoundageMax();
                        // The label reads as an opening full-width parenthesis, the fee label, the
                        // percentage times 100, "%", the unit and a closing parenthesis. For
                        // example, a fraction of 0.015 shows as 1.5%. When fees are off, the old
                        // label is not cleared.
                        view.setLabel("（" + context.getString(StringRes.poundageLabel) + DecimalUtils.format(poundagePercent * 100.0f) + "%" + context.getString(StringRes.currencyUnit) + "）");
                    }

                    // The cash-limit info and the account are replaced only after the banner and
                    // fees are handled, so loadCurrentAccount keeps seeing the previous account
                    // until this point.
                    cashLimitInfo = t.getLutfcWeb();
                    accountInfo = t;
                    // The phone-binding preference becomes true only for the exact string "1".
                    AppConfig.phoneBindRequiredPref.set("1".equals(t.getVerifydigiccy()), context);
                    // Codes "00" to "03" select the bank, WeChat, Alipay and digiccy lists. Any
                    // other code leaves the list unchanged. Java's switch on a String throws
                    // NullPointerException for a null type, and that happens after the fields
                    // above are stored.
                    switch (type){
                        case "00"://银行
                            applyLotteryList(t.getLotUserBankList());
                            break;
                        case "01"://微信
                            applyLotteryList(t.getLotUserWechatList());
                            break;
                        case "02"://支付宝
                            applyLotteryList(t.getLotUserAlipayList());
                            break;
                        case "03"://数字货币
                            // The view gets both the user's digiccy channels and the digiccy info
                            // list, and is cleared if either is missing.
                            applyLotteryListWithDigiccy(t.getLotUserDigiccyList(), t.getDigiccyInfoList(), t.getVerifydigiccy());
                            // Only "03" sets digiccyMode. Other types leave it as it was, and
                            // setDigiccyMode is the other way to change it.
                            digiccyMode = true;
                            break;
                    }
                }else{
                    ToastUtils.showRes(StringRes.dataEmpty, context);
                }
            }

            @Override
            public void showMessage(String msg) {
                if (TextUtils.isEmpty(msg)) {
                    ToastUtils.showRes(StringRes.errorDefault, context);
                } else {
                    ToastUtils.show(msg, context);
                }
            }

            @Override
            public void onRequestFinished() {

            }

            @Override
            public void onSubscribed(Disposable d) {
                disposables.add(d);
            }
        });
    }

    /**
     * Recomputes the fee preview on every text change as the amount, times exchangeRate in digiccy
     * mode, times poundagePercent, capped at poundageMax. When fees are off, the text is empty or
     * the input does not parse, the preview is cleared.
     */
    @Override
    public void onAmountChanged(Editable s) {
        if (poundageEnabled) {
            if (!TextUtils.isEmpty(s)) {
                try {
                    // Double.parseDouble throws NumberFormatException for input such as "1.2.3".
                    // The catch below turns that into a cleared preview.
                    double amount = Double.parseDouble(s.toString());
                    if (digiccyMode) {
                        // exchangeRate is set only through setExchangeRate. Until that is called
                        // it is 0, so every digiccy-mode fee comes out as 0. For example, 10 units
                        // at a rate of 7 become 70 before the percentage is applied.
                        amount = amount * exchangeRate;
                    }

                    // For example, 1000 at 0.02 gives 20, and with a max of 15 the preview shows
                    // 15. A negative amount gives a negative fee, because only an upper cap is
                    // applied.
                    amount = amount * poundagePercent;

                    if (amount > poundageMax) {
                        amount = poundageMax;
                    }
                    view.setAmount(buildAmountSpannable(context, amount));
                } catch (Exception e) {
                    view.setAmount(null);
                }
            } else {
                view.setAmount(null);
            }
        } else {
            view.setAmount(null);
        }
    }

    /**
     * The request is built by the caller. This method only adds the token and currency parameters.
     */
    @Override
    public void submitWithdraw(WithdrawRequest obj){
        ApiClient.getInstance().getApi().submitWithdraw(context.getString(StringRes.appKey), RequestParams.withToken(context, currency), obj)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequestObserver<BaseResponse>(false, context) {
                    @Override
                    public void onData(BaseResponse t) {
                        // Any delivered body, whatever its contents, counts as success here: the
                        // toast is shown and the view is closed. Failures reach showMessage
                        // instead.
                        ToastUtils.showSuccess(StringRes.submitSuccess, context);
                        view.close();
                    }

                    @Override
                    public void showMessage(String msg) {
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showRes(StringRes.errorDefault, context);
                        } else {
                            ToastUtils.show(msg, context);
                        }
                    }

                    @Override
                    public void onRequestFinished() {

                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    @Override
    public CashLimitInfo getCashLimitInfo() {
        return this.cashLimitInfo;
    }

    @Override
    public boolean isDigiccyMode() {
        return this.digiccyMode;
    }

    @Override
    public double getPlayQuantity() {
        return this.playQuantity;
    }

    /**
     * Refreshes the banner from the current quantities. It reads the status and quantities from
     * this response, but the window times and fee settings come from the account stored earlier.
     * accountInfo and cashLimitInfo are never replaced here.
     */
    @Override
    public void loadCurrentAccount() {
        ApiClient.getInstance().getApi().getCurrentAccount(context.getString(StringRes.appKey), RequestParams.base(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequestObserver<AccountInfo>(context) {
                    @Override
                    public void onData(AccountInfo t) {
                        // Responses are ignored until loadAccountInfo or loadAccounts has stored
                        // an account. The banner rules below read window times and fee settings
                        // from that stored account.
                        if (accountInfo == null || t == null) {
                            return;
                        }

                        // A response with recharge 0 or below, or with a negative play quantity,
                        // is dropped without touching the banner.
                        if (!(t.getPlayCodeQuantity() >= 0 && t.getRechargeCodeQuantity() > 0)) {
                            return;
                        }

                        if (accountInfo.getLutfcWeb() != null) {
                            // The status is read from the response itself, whereas both loaders
                            // read it from the cash-limit info.
                            if ("1".equals(t.getCodeQuantityStatus())) {
                                if (t.getRechargeCodeQuantity() > 0 && t.getRechargeCodeQuantity() > t.getPlayCodeQuantity()) {
                                    view.setStyledText(true, buildStyledText(context, t.getRechargeCodeQuantity(), t.getPlayCodeQuantity(), AppConfig.digiccyLabelPref.get(context)));
                                    rechargeQuantity = t.getRechargeCodeQuantity();
                                    playQuantity = t.getPlayCodeQuantity();
                                } else {
                                    // The window check uses the stored account's current time, so
                                    // the window is judged as of the earlier load, not the time of
                                    // this response.
                                    if (accountInfo.getLutfcWeb().getStartTime() > 0 && accountInfo.getLutfcWeb().getEndTime() > 0 && accountInfo.getCurrentTime() > accountInfo.getLutfcWeb().getStartTime() && accountInfo.getCurrentTime() < accountInfo.getLutfcWeb().getEndTime()) {
                                        view.setStyledText(true, buildRechargeSpannable(context, DateFormatUtil.format(new Date(accountInfo.getLutfcWeb().getStartTime()), "HH:mm:ss"), DateFormatUtil.format(new Date(accountInfo.getLutfcWeb().getEndTime()), "HH:mm:ss")));
                                    } else {
                                        view.setStyledText(false, null);
                                    }
                                }
                            } else {
                                if (accountInfo.getLutfcWeb().getStartTime() > 0 && accountInfo.getLutfcWeb().getEndTime() > 0 && accountInfo.getCurrentTime() > accountInfo.getLutfcWeb().getStartTime() && accountInfo.getCurrentTime() < accountInfo.getLutfcWeb().getEndTime()) {
                                    view.setStyledText(true, buildRechargeSpannable(context, DateFormatUtil.format(new Date(accountInfo.getLutfcWeb().getStartTime()), "HH:mm:ss"), DateFormatUtil.format(new Date(accountInfo.getLutfcWeb().getEndTime()), "HH:mm:ss")));
                                } else {
                                    view.setStyledText(false, null);
                                }
                            }
                        } else {
                            view.setStyledText(false, null);
                        }

                        // Fee settings are re-read from the stored account, not from this
                        // response, so they only change after another loadAccountInfo or
                        // loadAccounts load.
                        poundageEnabled = "1".equals(accountInfo.getIsPoundage());

                        if (poundageEnabled) {
                            poundagePercent = accountInfo.getPoundagePercent();
                            poundageMax = accountInfo.getPoundageMax();
                            view.setLabel("（" + context.getString(StringRes.poundageLabel) + DecimalUtils.format(poundagePercent * 100.0f) + "%" + context.getString(StringRes.currencyUnit) + "）");
                        }

                    }

                    @Override
                    public void showMessage(String msg) {

                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showRes(StringRes.errorDefault, context);
                        } else {
                            ToastUtils.show(msg, context);
                        }
                    }

                    @Override
                    public void onRequestFinished() {

                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    /**
     * CompositeDisposable.clear disposes every tracked subscription but leaves both containers
     * usable. Clearing them before nulling the view stops pending callbacks from running on a
     * destroyed screen.
     */
    @Override
    public void onDestroy() {
        disposables.clear();
        requestDisposables.clear();
        view = null;
    }

    /**
     * The start, resume, pause and stop hooks do nothing. Only onDestroy releases anything.
     */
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

    /**
     * Loads the same account as loadAccountInfo, without the currency parameter, and shows an
     * overview list of every withdraw type instead of one selected type. It does not change
     * digiccyMode. The visible flag is passed on to the request observer.
     */
    @Override
    public void loadAccounts(boolean visible) {
        ApiClient.getInstance().getApi().getAccountInfo(context.getString(StringRes.appKey), RequestParams.base(context))
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new BaseRequestObserver<AccountInfo>(context, false, visible) {
                                                    @Override
                                                    public void onData(AccountInfo t) {
                                                        if(t != null) {

                                                            if (t.getLutfcWeb() != null) {
                                                                if ("1".equals(t.getLutfcWeb().getCodeQuantityStatus())) {
                                                                    if (t.getRechargeCodeQuantity() > 0 && t.getRechargeCodeQuantity() > t.getPlayCodeQuantity()) {
                                                                        view.setStyledText(true, buildStyledText(context, t.getRechargeCodeQuantity(), t.getPlayCodeQuantity(), AppConfig.digiccyLabelPref.get(context)));
                                                                        rechargeQuantity = t.getRechargeCodeQuantity();
                                                                        playQuantity = t.getPlayCodeQuantity();
                                                                    } else {
                                                                        if (t.getLutfcWeb().getStartTime() > 0 && t.getLutfcWeb().getEndTime() > 0 && t.getCurrentTime() > t.getLutfcWeb().getStartTime() && t.getCurrentTime() < t.getLutfcWeb().getEndTime()) {
                                                                            view.setStyledText(true, buildRechargeSpannable(context, DateFormatUtil.format(new Date(t.getLutfcWeb().getStartTime()), "HH:mm:ss"), DateFormatUtil.format(new Date(t.getLutfcWeb().getEndTime()), "HH:mm:ss")));
                                                                        } else {
                                                                            view.setStyledText(false, null);
                                                                        }
                                                                    }
                                                                } else {
                                                                    if (t.getLutfcWeb().getStartTime() > 0 && t.getLutfcWeb().getEndTime() > 0 && t.getCurrentTime() > t.getLutfcWeb().getStartTime() && t.getCurrentTime() < t.getLutfcWeb().getEndTime()) {
                                                                        view.setStyledText(true, buildRechargeSpannable(context, DateFormatUtil.format(new Date(t.getLutfcWeb().getStartTime()), "HH:mm:ss"), DateFormatUtil.format(new Date(t.getLutfcWeb().getEndTime()), "HH:mm:ss")));
                                                                    } else {
                                                                        view.setStyledText(false, null);
                                                                    }
                                                                }
                                                            } else {
                                                                view.setStyledText(false, null);
                                                            }

                                                            poundageEnabled = "1".equals(t.getIsPoundage());
                                                            if (poundageEnabled) {
                                                                // 手续费
                                                                poundagePercent = t.getPoundagePercent();
                                                                poundageMax = t.getPoundageMax();
                                                                view.setLabel("（" + context.getString(StringRes.poundageLabel) + DecimalUtils.format(poundagePercent * 100.0f) + "%" + context.getString(StringRes.currencyUnit) + "）");
                                                            }

                                                            cashLimitInfo = t.getLutfcWeb();
                                                            accountInfo = t;
                                                            AppConfig.phoneBindRequiredPref.set("1".equals(t.getVerifydigiccy()), context);
                                                            // Builds exactly one slot per channel kind, in the
                                                            // order bank, WeChat, Alipay, digiccy and, on
                                                            // tablets only, universal. A missing or empty list
                                                            // becomes a placeholder channel carrying that type
                                                            // code.
                                                            List<DigitalWithdrawChannel> items = new ArrayList<>();
                                                            if (t.getLotUserBankList() == null) {
                                                                items.add(new DigitalWithdrawChannel("00"));
                                                            } else {
                                                                // Bank keeps only its first entry, and so do the
                                                                // digiccy and universal lists, while WeChat and
                                                                // Alipay keep every entry. For example, 2 banks, no
                                                                // WeChat, 3 Alipay accounts and a null digiccy list
                                                                // on a phone give 1 + 1 + 3 + 1 = 6 items.
                                                                if (t.getLotUserBankList().size() > 0) {
                                                                    items.add(t.getLotUserBankList().get(0));
                                                                } else {
                                                                    items.add(new DigitalWithdrawChannel("00"));
                                                                }
                                                            }
                                                            if (t.getLotUserWechatList() == null) {
                                                                items.add(new DigitalWithdrawChannel("01"));
                                                            } else {
                                                                if (t.getLotUserWechatList().size() > 0) {
                                                                    items.addAll(t.getLotUserWechatList());
                                                                } else {
                                                                    items.add(new DigitalWithdrawChannel("01"));
                                                                }
                                                            }

                                                            if (t.getLotUserAlipayList() == null) {
                                                                items.add(new DigitalWithdrawChannel("02"));
                                                            } else {
                                                                if (t.getLotUserAlipayList().size() > 0) {
                                                                    items.addAll(t.getLotUserAlipayList());
                                                                } else {
                                                                    items.add(new DigitalWithdrawChannel("02"));
                                                                }
                                                            }
                                                            if (t.getLotUserDigiccyList() == null) {
                                                                items.add(new DigitalWithdrawChannel("03"));
                                                            } else {
                                                                if (t.getLotUserDigiccyList().size() > 0) {
                                                                    items.add(t.getLotUserDigiccyList().get(0));
                                                                } else {
                                                                    items.add(new DigitalWithdrawChannel("03"));
                                                                }
                                                            }

                                                            // The universal placeholder carries a second code,
                                                            // "00", in addition to its type "04".
                                                            if (DeviceUtils2.isTablet(context)) {
                                                                if (t.getLotUserUniversalList() == null)
                                                                    items.add(new DigitalWithdrawChannel("04", "00"));
                                                                else {
                                                                    if (t.getLotUserUniversalList().size() > 0) {
                                                                        items.add(t.getLotUserUniversalList().get(0));
                                                                    } else {
                                                                        items.add(new DigitalWithdrawChannel("04", "00"));
                                                                    }
                                                                }
                                                            }
                                                            // Passes the stored account, which at this point is
                                                            // the one just loaded.
                                                            applyRefreshedList(items, accountInfo);
                                                        }else{
                                                            // A null body clears the list as well as showing the
                                                            // toast, unlike loadAccountInfo, which leaves the
                                                            // list as it was.
                                                            ToastUtils.showRes(StringRes.dataEmpty, context);
                                                            clearLotteryList();
                                                        }
                                                    }

                                                    @Override
                                                    public void showMessage(String msg) {
                                                        // Any error also clears the list before the message
                                                        // is shown, so a failed refresh never leaves old
                                                        // channels on screen.
                                                        clearLotteryList();

                                                        if (TextUtils.isEmpty(msg)) {
                                                            ToastUtils.showRes(StringRes.errorDefault, context);
                                                        } else {
                                                            ToastUtils.show(msg, context);
                                                        }
                                                    }

                                                    @Override
                                                    public void onRequestFinished() {

                                                    }

                                                    @Override
                                                    public void onSubscribed(Disposable d) {
                                                        disposables.add(d);
                                                    }
                                                });
    }
}
