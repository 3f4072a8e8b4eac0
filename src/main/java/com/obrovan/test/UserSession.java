package com.obrovan.test;

import android.content.Context;
import android.text.TextUtils;

/**
 * The logged-in user kept in AppConfig: save after login or register, clear when the server ends
 * the session. A stored token means logged in.
 */
public final class UserSession {

    private UserSession() {
    }

    public static void save(Context context, UserInfo userInfo) {
        AppConfig.TOKEN.set(userInfo.getToken(), context);
        AppConfig.USER_ID.set(userInfo.getUserId(), context);
        AppConfig.userCode.set(userInfo.getUserCode(), context);
        AppConfig.BALANCE.set(DecimalUtils.formatAmount(userInfo.getBalance()), context);
        AppConfig.EXPAND_CODE.set(userInfo.getExpandCode(), context);
        AppConfig.FREE_TRIAL.set(userInfo.isFreeTrial(), context);
        AppConfig.realName.set(userInfo.getRealName(), context);
        AppConfig.phoneNumber.set(userInfo.getPhone(), context);
    }

    public static void clear(Context context) {
        AppConfig.TOKEN.remove(context);
        AppConfig.USER_ID.remove(context);
        AppConfig.userCode.remove(context);
        AppConfig.BALANCE.remove(context);
        AppConfig.FREE_TRIAL.remove(context);
        // Account data of the user who leaves; the next login writes its own.
        Preference[] account = {AppConfig.NICKNAME, AppConfig.avatar, AppConfig.realName, AppConfig.phoneNumber,
                AppConfig.USER_TYPE, AppConfig.USER_LEVEL, AppConfig.levelIconPref, AppConfig.EXPAND_CODE,
                AppConfig.FLAG_ADMIN, AppConfig.FLAG_VIP, AppConfig.speakStatus, AppConfig.privateChat};
        for (Preference preference : account) {
            preference.remove(context);
        }
        AppConfig.HAS_PAY_PASSWORD.remove(context);
        AppConfig.accountLockedPref.remove(context);
        // The chat client leaves with the user; the next login connects it as the next one.
        ChatManager.getInstance().disconnect();
    }

    public static boolean isLoggedIn(Context context) {
        return !TextUtils.isEmpty(AppConfig.TOKEN.get(context));
    }
}
