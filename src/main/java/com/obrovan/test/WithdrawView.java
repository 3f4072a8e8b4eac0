package com.obrovan.test;

import android.text.SpannableStringBuilder;

import com.alpha.origin.entity.homepage.DigiccyInfo;
import com.alpha.origin.entity.homepage.DigitalWithdrawChannel;

import java.util.List;

/**
 * View of the withdraw presenters. WithdrawPresenter2 (WithdrawFragment, WithdrawDigitalActivity) drives
 * the first group, WithdrawPresenter (WithdrawActivity) the second; each screen takes the calls of its
 * presenter and leaves the others at these no-op defaults. All three screens answer canSubmit.
 */
public interface WithdrawView {
    /** Shows or hides the limit warning (code quantity / withdraw time window). */
    default void setStyledText(boolean visible, SpannableStringBuilder text) {
    }

    /** Fee label such as "(fee 1%)". */
    default void setLabel(String label) {
    }

    /** Fee of the typed amount, or null to clear it. */
    default void setAmount(SpannableStringBuilder amountText) {
    }

    default void setRate(float rate) {
    }

    default void showUserInfo(UserInfo2 userInfo) {
    }

    /** The withdrawal went through. */
    default void close() {
    }

    default void showRefreshedList(List<DigitalWithdrawChannel> channels, AccountInfo accountInfo) {
    }

    default void showLotteryList(List<DigitalWithdrawChannel> channels) {
    }

    default void showLotteryListWithDigiccy(List<DigitalWithdrawChannel> channels, List<DigiccyInfo> digiccyInfos, String digiccyName) {
    }

    /** Whether the typed amount and password may be submitted now. */
    boolean canSubmit();

    default void onSubmitSuccess() {
    }

    default void setAccountList(List<DigitalWithdrawChannel> accounts) {
    }

    default void showPayPasswordInput() {
    }

    default void showSetPayPassword() {
    }

    default void showPoundageTip(String tip) {
    }

    default void showTip(boolean visible, SpannableStringBuilder tip) {
    }
}
