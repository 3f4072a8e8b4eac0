/*
 * Declares every stored setting as a static Preference, BooleanPreference, FloatPreference or
 * StringSetPreference built from a key and, for some, a default string, string resource id,
 * boolean or float. Many fields are plain aliases assigned from another field, so all names in one
 * alias group share one object and one key. A few fields instead build a second object on a key
 * another field already uses (restriction, preference, settings). The nested classes add named
 * methods that call get, or set in PromptFlag. Session reads the token through TOKEN.
 */
package com.obrovan.test;

import android.content.Context;

import com.alpha.tg0519.R;

/**
 * The app's stored settings, one object per key. The code reads several keys under more than one
 * name; such names are the same object, so a value written under one is read under the others.
 */
public final class AppConfig {

    /**
     * Private, so the class is used only through its static fields.
     */
    private AppConfig() {
    }

    // ---- logged-in user ----
    public static final Preference TOKEN = new Preference("token");
    /**
     * Six names for the token key; Session.getToken reads the same object.
     */
    public static final Preference token = TOKEN;
    public static final Preference userToken = TOKEN;
    public static final Preference USER_TOKEN = TOKEN;
    public static final Preference authToken = TOKEN;
    public static final Preference tokenPref = TOKEN;

    /**
     * user_id is a separate key from rongYunUserId and from userCode.
     */
    public static final Preference USER_ID = new Preference("user_id");
    public static final Preference userId = USER_ID;
    public static final Preference userIdPref = USER_ID;

    /**
     * user_code is read under six names: userCode, rongYunUserCode, NICKNAME, nickName,
     * nickNamePref and userName.
     */
    public static final Preference userCode = new Preference("user_code");
    public static final Preference rongYunUserCode = userCode;
    /**
     * Has its own key and is not an alias of rongYunUserCode.
     */
    public static final Preference rongYunUserId = new Preference("rong_yun_user_id");

    /** The name the user goes by: the account's login name (the server gives no other). */
    public static final Preference NICKNAME = userCode;
    public static final Preference nickName = NICKNAME;
    public static final Preference nickNamePref = NICKNAME;
    /**
     * Points straight at userCode rather than through NICKNAME; the object is the same either way.
     */
    public static final Preference userName = userCode;

    /**
     * Four names, one key avatar.
     */
    public static final Preference avatar = new Preference("avatar");
    public static final Preference avatarUrl = avatar;
    public static final Preference userAvatar = avatar;
    public static final Preference avatarPref = avatar;

    /**
     * A string preference with "0" given as its default; it has four names.
     */
    public static final Preference BALANCE = new Preference("balance", "0");
    public static final Preference balance = BALANCE;
    public static final Preference userBalance = BALANCE;
    public static final Preference balancePref = BALANCE;

    /**
     * real_name is read under realName, realNamePref, accountName and ACCOUNT_NAME, and the
     * separate object preference below uses the same key.
     */
    public static final Preference realName = new Preference("real_name");
    public static final Preference realNamePref = realName;
    public static final Preference accountName = realName;
    public static final Preference ACCOUNT_NAME = realName;

    public static final Preference phoneNumber = new Preference("phone");
    public static final Preference phonePref = phoneNumber;
    /**
     * userInfo is the phone preference, not a wider user record, so writing userInfo changes
     * phone.
     */
    public static final Preference userInfo = phoneNumber;

    /**
     * USER_TYPE and USER_LEVEL are distinct keys; levelIdPref aliases USER_LEVEL (level_id), while
     * levelIconPref has its own key.
     */
    public static final Preference USER_TYPE = new Preference("user_type");
    public static final Preference USER_LEVEL = new Preference("level_id");
    public static final Preference levelIdPref = USER_LEVEL;
    public static final Preference levelIconPref = new Preference("level_icon");
    /**
     * yebFlagPref and jiebeiFlagPref are separate boolean keys with no aliases.
     */
    public static final BooleanPreference yebFlagPref = new BooleanPreference("yeb_flag");
    public static final BooleanPreference jiebeiFlagPref = new BooleanPreference("jiebei_flag");
    public static final Preference EXPAND_CODE = new Preference("expand_code");

    /** A trial (free play) account. */
    public static final BooleanPreference FREE_TRIAL = new BooleanPreference("free_trial");
    /**
     * Five more names for FREE_TRIAL, so IS_GUEST and trialMode read and write the same free_trial
     * flag.
     */
    public static final BooleanPreference freeTrial = FREE_TRIAL;
    public static final BooleanPreference TRIAL_USER = FREE_TRIAL;
    public static final BooleanPreference trialMode = FREE_TRIAL;
    public static final BooleanPreference IS_GUEST = FREE_TRIAL;
    public static final BooleanPreference ACCOUNT_FREE_TRIAL = FREE_TRIAL;
    /**
     * A separate Restriction object on the same free_trial key as FREE_TRIAL; isRestricted returns
     * its get.
     */
    public static final Restriction restriction = new Restriction("free_trial");

    /**
     * Key has_fund_password under three names.
     */
    public static final BooleanPreference HAS_PAY_PASSWORD = new BooleanPreference("has_fund_password");
    public static final BooleanPreference hasFundPassword = HAS_PAY_PASSWORD;
    public static final BooleanPreference hasFundPasswordPref = HAS_PAY_PASSWORD;
    /**
     * Its own key; phoneBindRequiredPref on the next line is also read as digitalDialogEnabled in
     * the charge block.
     */
    public static final BooleanPreference accountLockedPref = new BooleanPreference("account_locked");
    public static final BooleanPreference phoneBindRequiredPref = new BooleanPreference("phone_bind_required");

    /**
     * Holds no state of its own; it reads the token through TOKEN.
     */
    public static final Session session = new Session();
    /**
     * A second object on real_name, the same key realName uses, read through getAccountName.
     */
    public static final AccountNamePreference preference = new AccountNamePreference("real_name");
    /**
     * savedAccount, savedProfile and savedSession are three independent string keys.
     */
    public static final Preference savedAccount = new Preference("saved_account");
    public static final Preference savedProfile = new Preference("saved_profile");
    public static final Preference savedSession = new Preference("saved_session");

    // ---- lines / servers ----
    /** The API line in use. */
    public static final Preference CURRENT_SERVER = new Preference("api_line_url");
    /**
     * apiLineUrl and CURRENT_SERVER are one object.
     */
    public static final Preference apiLineUrl = CURRENT_SERVER;
    /** All API lines last fetched. */
    public static final StringSetPreference SERVER_LIST = new StringSetPreference("api_line_urls");
    /**
     * The same set is read as apiLineUrls.
     */
    public static final StringSetPreference apiLineUrls = SERVER_LIST;
    /** The names of those lines (JSON: line URL to name). */
    public static final Preference apiLineNames = new Preference("api_line_names", "{}");
    /**
     * webBaseUrl is the same web_site_url object.
     */
    public static final Preference webSiteUrl = new Preference("web_site_url");
    public static final Preference webBaseUrl = webSiteUrl;

    // ---- currency ----
    public static final Preference CURRENCY = new Preference("currency_selected", R.string.default_currency);
    /**
     * local_currency, with a default from a string resource, is read as localCurrency,
     * DISPLAY_CURRENCY, TEST_CURRENCY and, through TEST_CURRENCY, TRIAL_EXTRA_INFO in the login
     * block.
     */
    public static final Preference localCurrency = new Preference("local_currency", R.string.pref_default_value_local_currency);
    public static final Preference localCurrencyIcon = new Preference("local_currency_icon");
    public static final Preference DISPLAY_CURRENCY = localCurrency;
    public static final Preference TEST_CURRENCY = localCurrency;
    /**
     * currency_key is its own key with no aliases.
     */
    public static final Preference CURRENCY_KEY = new Preference("currency_key");
    /**
     * base_currency under three names; a different key and object from CURRENCY
     * (currency_selected), despite the near name.
     */
    public static final Preference currency = new Preference("base_currency");
    public static final Preference baseCurrency = currency;
    public static final Preference baseCurrencyPref = currency;
    /**
     * currency_type is read as currencyName, currencyTypePref and currencyCodePref.
     */
    public static final Preference currencyName = new Preference("currency_type");
    public static final Preference currencyTypePref = currencyName;
    public static final Preference currencyCodePref = currencyName;
    /**
     * currency_symbol takes its default from a string resource and is read under five names,
     * CURRENCY_ICON among them.
     */
    public static final Preference CURRENCY_SYMBOL = new Preference("currency_symbol", R.string.cnySymbol);
    public static final Preference currencySymbol = CURRENCY_SYMBOL;
    public static final Preference currencyIcon = CURRENCY_SYMBOL;
    public static final Preference currencySymbolPref = CURRENCY_SYMBOL;
    /** The icon of the currency chosen in the settings is the symbol the balances show. */
    public static final Preference CURRENCY_ICON = CURRENCY_SYMBOL;
    /**
     * A separate CurrencySettings object with the same key and default resource as
     * CURRENCY_SYMBOL; getCurrencySymbol returns its get.
     */
    public static final CurrencySettings settings = new CurrencySettings("currency_symbol", R.string.cnySymbol);
    /**
     * currency_unit has nine names, all one object, with a default from a string resource.
     */
    public static final Preference CURRENCY_UNIT = new Preference("currency_unit", R.string.currencyUnit);
    public static final Preference currencyUnit = CURRENCY_UNIT;
    public static final Preference UNIT = CURRENCY_UNIT;
    public static final Preference AMOUNT_UNIT = CURRENCY_UNIT;
    public static final Preference amountUnit = CURRENCY_UNIT;
    public static final Preference unitLabel = CURRENCY_UNIT;
    public static final Preference balanceUnit = CURRENCY_UNIT;
    public static final Preference BALANCE_SUFFIX = CURRENCY_UNIT;
    public static final Preference currencySuffixPref = CURRENCY_UNIT;
    /**
     * alt_unit is a distinct key from currency_unit and is read under three names.
     */
    public static final Preference ALT_UNIT = new Preference("alt_unit");
    public static final Preference AMOUNT_UNIT_ALT = ALT_UNIT;
    public static final Preference ALT_BALANCE_SUFFIX = ALT_UNIT;
    /**
     * suffix (digiccy_suffix) and coinName (digiccy_name) are different keys; digiccyNamePref
     * aliases coinName.
     */
    public static final Preference suffix = new Preference("digiccy_suffix");
    public static final Preference coinName = new Preference("digiccy_name");
    public static final Preference digiccyNamePref = coinName;
    public static final Preference digiccyLabelPref = new Preference("digiccy_label");
    public static final Preference fiatLabelPref = new Preference("fiat_label");
    /**
     * Defaults to "[]", an empty JSON array; apiCoinList is the same object.
     */
    public static final Preference supportedCurrencies = new Preference("supported_currencies", "[]");
    public static final Preference apiCoinList = supportedCurrencies;
    /** Rate from the platform currency to the shown one; 1 until the server gives one. */
    public static final FloatPreference EXCHANGE_RATE = new FloatPreference("exchange_rate", 1f);
    /**
     * Five names for one float key.
     */
    public static final FloatPreference exchangeRate = EXCHANGE_RATE;
    public static final FloatPreference rate = EXCHANGE_RATE;
    public static final FloatPreference rateScalePref = EXCHANGE_RATE;
    public static final FloatPreference exchangeRatePref = EXCHANGE_RATE;
    public static final Preference language = new Preference("language");

    // ---- login / register ----
    /** JSON of the captcha settings for login and register (system config YI_DUN_VAILD_CONFIG). */
    public static final Preference LOGIN_CONFIG = new Preference("yi_dun_valid_config");
    /**
     * Four names for this JSON key.
     */
    public static final Preference loginConfigPreference = LOGIN_CONFIG;
    public static final Preference SECURITY_CONFIG = LOGIN_CONFIG;
    public static final Preference yiDunValidConfig = LOGIN_CONFIG;
    /**
     * allow_play_for_free is read under four names, registerEnabledConfig among them, so that name
     * reads the free-play switch.
     */
    public static final BooleanPreference FREE_TRIAL_ENABLED = new BooleanPreference("allow_play_for_free");
    public static final BooleanPreference registerEnabledConfig = FREE_TRIAL_ENABLED;
    public static final BooleanPreference ALLOW_PLAY_FOR_FREE = FREE_TRIAL_ENABLED;
    public static final BooleanPreference allowPlayForFree = FREE_TRIAL_ENABLED;
    /**
     * testPlayMoney is also read as TRIAL_INFO.
     */
    public static final Preference testPlayMoney = new Preference("test_play_money");
    public static final Preference TRIAL_INFO = testPlayMoney;
    /**
     * This is the local_currency object, reached through TEST_CURRENCY, so writing it changes
     * localCurrency.
     */
    public static final Preference TRIAL_EXTRA_INFO = TEST_CURRENCY;
    /**
     * register_login_head_img is read under four names, including the banner names bannerUrlConfig
     * and REGISTER_BANNER.
     */
    public static final Preference PLAY_ICON_URL = new Preference("register_login_head_img");
    public static final Preference bannerUrlConfig = PLAY_ICON_URL;
    public static final Preference registerLoginHeadImg = PLAY_ICON_URL;
    public static final Preference REGISTER_BANNER = PLAY_ICON_URL;
    /**
     * The gift icon and the gift window image are two separate keys, each with one alias.
     */
    public static final Preference REGISTER_GIFT_ICON = new Preference("register_new_gift_img");
    public static final Preference registerNewGiftImg = REGISTER_GIFT_ICON;
    public static final Preference REGISTER_GIFT_IMAGE = new Preference("register_new_gift_window_img");
    public static final Preference registerNewGiftWindowImg = REGISTER_GIFT_IMAGE;
    /**
     * serviceOnlineConfig and apiPhoneOpen are the same api_phone_open flag.
     */
    public static final BooleanPreference serviceOnlineConfig = new BooleanPreference("api_phone_open");
    public static final BooleanPreference apiPhoneOpen = serviceOnlineConfig;
    /**
     * Stored as a string preference, not a boolean one.
     */
    public static final Preference SMS_VERIFY_SWITCH = new Preference("sms_type_register_bind_phone");
    public static final Preference smsTypeRegisterBindPhone = SMS_VERIFY_SWITCH;
    /**
     * area_code and area_code_config are separate keys; only the list takes a default from a
     * string resource.
     */
    public static final Preference AREA_CODE = new Preference("area_code");
    public static final Preference defaultAreaCode = AREA_CODE;
    public static final Preference AREA_CODE_LIST = new Preference("area_code_config", R.string.pref_default_value_area_code);
    public static final Preference areaCodeConfig = AREA_CODE_LIST;
    public static final Preference proxyRegisterColumn = new Preference("proxy_register_column");
    public static final Preference UPLOAD_FLAG = new Preference("upload_flag");

    // ---- home / app ----
    public static final BooleanPreference HAS_NEW_VERSION = new BooleanPreference("has_new_version");
    /**
     * Each key in this block has at most one alias, except SKIP_CACHE, which has three names.
     */
    public static final BooleanPreference hasNewVersion = HAS_NEW_VERSION;
    public static final BooleanPreference GUIDE_SHOWN = new BooleanPreference("guide_shown");
    public static final BooleanPreference guideShown = GUIDE_SHOWN;
    /**
     * A string key; activityMode is the same object.
     */
    public static final Preference ACTIVITY_TYPE = new Preference("activity_type");
    public static final Preference activityMode = ACTIVITY_TYPE;
    public static final BooleanPreference ACTIVITY_SWITCH = new BooleanPreference("activity_switch");
    public static final BooleanPreference entranceEnabled = ACTIVITY_SWITCH;
    /**
     * One of two boolean keys given an explicit default, true; the other is WITHDRAW_ENABLED.
     */
    public static final BooleanPreference openPopUpEnabled = new BooleanPreference("open_pop_up_enabled", true);
    public static final BooleanPreference SKIP_CACHE = new BooleanPreference("skip_cache");
    public static final BooleanPreference cacheDisabled = SKIP_CACHE;
    public static final BooleanPreference skipServicerCache = SKIP_CACHE;
    /**
     * The default "0" is given as a string.
     */
    public static final Preference systemConfigTime = new Preference("system_config_time", "0");
    /**
     * platformFlag is also read as AGENT_EXPLAIN_NAME and EXTENSION_HINT_NAME in the agent block.
     */
    public static final Preference platformFlag = new Preference("platform_flag");
    public static final Preference ABOUT_US_TITLE = new Preference("about_us_title");
    public static final BooleanPreference HIDE_FEEDBACK = new BooleanPreference("hide_feedback");
    public static final Preference notice = new Preference("notice");
    public static final BooleanPreference webPromptEnabled = new BooleanPreference("web_prompt_enabled");
    /**
     * A PromptFlag, so isPrompted and markPrompted read and write web_prompt_shown;
     * webPromptEnabled is a separate key.
     */
    public static final PromptFlag webPromptShown = new PromptFlag("web_prompt_shown");
    /**
     * instance is a SubtitleSettings on subtitle_setting, read with getSubtitleSetting.
     */
    public static final SubtitleSettings instance = new SubtitleSettings("subtitle_setting");
    public static final BooleanPreference gameAccountAutoTransform = new BooleanPreference("game_account_auto_transform");
    public static final Preference lotCcGameTypeConfig = new Preference("lot_cc_game_type_config");
    public static final Preference userBankMaxNum = new Preference("user_bank_max_num");
    public static final BooleanPreference userBannedSwitch = new BooleanPreference("user_banned_switch");
    public static final BooleanPreference agentLevelSwitch = new BooleanPreference("agent_level_switch");

    // ---- charge / withdraw ----
    public static final BooleanPreference feeRechargeEnabled = new BooleanPreference("hands_fee_recharge_open");
    /**
     * hands_fee_recharge_open has two names; feeRechargeHidden on the next line is a separate key.
     */
    public static final BooleanPreference handsFeeRechargeOpen = feeRechargeEnabled;
    public static final BooleanPreference feeRechargeHidden = new BooleanPreference("fee_recharge_hidden");
    /**
     * Defaults to true.
     */
    public static final BooleanPreference WITHDRAW_ENABLED = new BooleanPreference("withdraw_enabled", true);
    /** The server asks for an SMS check before a digital address is bound (AccountInfo.verifydigiccy). */
    public static final BooleanPreference digitalDialogEnabled = phoneBindRequiredPref;
    /**
     * minAmount and decimalMinAmount are separate string keys.
     */
    public static final Preference minAmount = new Preference("min_amount");
    public static final Preference decimalMinAmount = new Preference("decimal_min_amount");

    // ---- agent ----
    public static final Preference AGENT_EXPLAIN_NAME = platformFlag;
    /**
     * Both agent names in this block are the platform_flag object, so they return whatever
     * platformFlag holds.
     */
    public static final Preference EXTENSION_HINT_NAME = platformFlag;
    public static final Preference REBATE_DIFF = new Preference("rebate_diff");
    /**
     * expand_bonus_group_status and expand_bonus_group_value are a boolean key and a string key,
     * each with one alias.
     */
    public static final BooleanPreference BONUS_ADJUSTABLE = new BooleanPreference("expand_bonus_group_status");
    public static final BooleanPreference expandBonusGroupStatus = BONUS_ADJUSTABLE;
    public static final Preference BONUS_RESERVE = new Preference("expand_bonus_group_value");
    public static final Preference expandBonusGroupValue = BONUS_RESERVE;

    // ---- betting ----
    public static final BooleanPreference QUICK_BET_ALWAYS = new BooleanPreference("quick_bet_always");
    /**
     * No key in this block has an alias, except BET_TOTAL_LIMIT, which is also read as
     * betTotalNoteLimit.
     */
    public static final BooleanPreference BET_TIP_SHOWN = new BooleanPreference("bet_tip_shown");
    public static final Preference BET_TOTAL_LIMIT = new Preference("bet_total_note_limit");
    public static final Preference betTotalNoteLimit = BET_TOTAL_LIMIT;
    public static final Preference MULTIPLE_LIMIT = new Preference("multiple_limit");
    public static final Preference AMOUNT_LIMITS = new Preference("amount_limits");
    public static final Preference CUSTOM_LIMITS = new Preference("custom_limits");
    public static final Preference DEFAULT_BET_AMOUNT = new Preference("default_bet_amount");
    public static final Preference lotteryMoney = new Preference("lottery_money");
    public static final BooleanPreference AMOUNT_INPUT_ENABLED = new BooleanPreference("amount_input_enabled");
    public static final BooleanPreference bettingModelLocked = new BooleanPreference("betting_model_locked");
    public static final BooleanPreference bettingModelEnabled = new BooleanPreference("betting_model_enabled");
    public static final BooleanPreference forbidUserCancelBet = new BooleanPreference("forbid_user_cancel_bet");
    public static final BooleanPreference followEnterAmount = new BooleanPreference("follow_enter_amount");
    public static final Preference inputPref = new Preference("liuhe_input");
    /**
     * The default "1,5,10,50,100,500" is one comma-separated string of six amounts.
     */
    public static final Preference amountsPref = new Preference("liuhe_amounts", "1,5,10,50,100,500");

    // ---- chat / rooms ----
    public static final Preference FLAG_ADMIN = new Preference("is_admin");
    /**
     * is_admin and is_customer_service are string preferences, each read under three names;
     * FLAG_VIP is the customer-service key.
     */
    public static final Preference adminFlag = FLAG_ADMIN;
    public static final Preference isAdmin = FLAG_ADMIN;
    public static final Preference FLAG_VIP = new Preference("is_customer_service");
    public static final Preference customerService = FLAG_VIP;
    public static final Preference isCustomerService = FLAG_VIP;
    /**
     * speakStatus is also ACCOUNT_TALK, and privateChat is also PRIVATE_CHAT_PERMISSION.
     */
    public static final Preference speakStatus = new Preference("speak_status");
    public static final Preference ACCOUNT_TALK = speakStatus;
    public static final Preference privateChat = new Preference("private_chat");
    public static final Preference PRIVATE_CHAT_PERMISSION = privateChat;
    /**
     * IS_MUTED and CHAT_GLOBAL_BANNED are separate flags.
     */
    public static final BooleanPreference IS_MUTED = new BooleanPreference("is_muted");
    public static final BooleanPreference CHAT_GLOBAL_BANNED = new BooleanPreference("chat_global_banned");
    public static final Preference chatType = new Preference("chat_type");
    public static final Preference chatRoomId = new Preference("chat_room_id");
    public static final BooleanPreference chatSwitch = new BooleanPreference("chat_switch");
    /**
     * redPacketSwitch is a string preference, while forbidSendRedPacket is boolean.
     */
    public static final Preference redPacketSwitch = new Preference("red_packet_switch");
    public static final BooleanPreference forbidSendRedPacket = new BooleanPreference("forbid_send_red_packet");
    /**
     * lottery_room_status is read as lotteryRoomStatus, LOTTERY_BAR_ENABLED, BANKER_ENABLED and
     * SHOW_BANKER, so all four are one flag.
     */
    public static final BooleanPreference lotteryRoomStatus = new BooleanPreference("lottery_room_status");
    public static final BooleanPreference LOTTERY_BAR_ENABLED = lotteryRoomStatus;
    /**
     * dragon_switch is its own key with one alias.
     */
    public static final BooleanPreference DRAGON_ENABLED = new BooleanPreference("dragon_switch");
    public static final BooleanPreference dragonSwitch = DRAGON_ENABLED;
    public static final BooleanPreference BANKER_ENABLED = lotteryRoomStatus;
    public static final BooleanPreference SHOW_BANKER = BANKER_ENABLED;

    /** The login session, read as one object. */
    public static final class Session {
        /**
         * Returns TOKEN's value, the same one read through any of the token aliases.
         */
        public String getToken(Context context) {
            return TOKEN.get(context);
        }
    }

    /** A trial account is kept out of the places real money is needed. */
    public static final class Restriction extends BooleanPreference {
        /**
         * Package-private, so only code in this package builds one.
         */
        Restriction(String key) {
            super(key);
        }

        /**
         * Returns this object's own get on free_trial with no further check.
         */
        public boolean isRestricted(Context context) {
            return get(context);
        }
    }

    /** The name on the user's withdraw accounts. */
    public static final class AccountNamePreference extends Preference {
        AccountNamePreference(String key) {
            super(key);
        }

        /**
         * Reads real_name through this object's own get.
         */
        public String getAccountName(Context context) {
            return get(context);
        }
    }

    public static final class CurrencySettings extends Preference {
        CurrencySettings(String key, int defaultRes) {
            super(key, defaultRes);
        }

        /**
         * Reads currency_symbol, the key CURRENCY_SYMBOL also uses.
         */
        public String getCurrencySymbol(Context context) {
            return get(context);
        }
    }

    public static final class SubtitleSettings extends Preference {
        SubtitleSettings(String key) {
            super(key);
        }

        /**
         * Returns the subtitle_setting string as stored, with no parsing.
         */
        public String getSubtitleSetting(Context context) {
            return get(context);
        }
    }

    /** A note that a one-time prompt was shown. */
    public static final class PromptFlag extends BooleanPreference {
        PromptFlag(String key) {
            super(key);
        }

        public boolean isPrompted(Context context) {
            return get(context);
        }

        /**
         * Stores the value given rather than a fixed true, so false can also be written.
         */
        public void markPrompted(Boolean value, Context context) {
            set(value, context);
        }
    }
}
