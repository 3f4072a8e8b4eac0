/*
 * Holds the display texts, limits, addresses, rate and bank list of one deposit channel, and moves
 * them between screens through an Android Parcel. writeToParcel and the Parcel constructor walk
 * the same fixed sequence: twenty-eight strings, then exchangeRate, coinName and the bank list.
 * That sequence is not the field declaration order, so both methods must be edited together.
 * equals and hashCode use only three key fields, so two entries can match even when their other
 * fields differ.
 */
package com.alpha.origin.entity.charge;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * One deposit account or channel of a pay type (an entry of PayTopType.onAndOffList), as the server
 * sends it. Passed between the deposit screens as a Parcelable.
 */
public class ChargeAccount implements Parcelable {
    private String accountIcon;
    private String accountImgUrl;
    private String accountName;
    private String accountType;
    private String bankName;
    private String bankNo;
    private String channelDescribe;
    private String channelIcon;
    private String channelId;
    private String channelName;
    private String channelTitle;
    /** The currency the channel takes (e.g. CNY, USDT), shown on its deposit page's rate line. */
    private String coinName;
    private String companyAccountId;
    private String companyType;
    /**
     * The fastCreate fields go into the parcel as address, address2, name, name2, which is their
     * declaration order.
     */
    private String fastCreateAddress;
    private String fastCreateAddress2;
    private String fastCreateName;
    private String fastCreateName2;
    private String frontRemark;
    /**
     * The income limits are kept as text rather than numbers, so comparing them with an entered
     * amount needs parsing, and an empty or null value passes through the parcel as it is.
     */
    private String incomeAmountMax;
    private String incomeAmountMin;
    /**
     * A text flag; nothing in this class interprets its values.
     */
    private String onOrOff;
    private String openBankName;
    private String payTypeCode;
    /**
     * One string, stored and parcelled without being split or parsed.
     */
    private String quickMoney;
    private String receivingAddress;
    private String remark;
    /**
     * A text flag kept and parcelled as it is; nothing here reads it.
     */
    private String showInputMoney;
    private String useTutorialLink;
    /**
     * The only numeric field; it is parcelled as a double right after useTutorialLink and stays
     * 0.0 when never set.
     */
    private double exchangeRate;
    /**
     * Declared as an ArrayList because createTypedArrayList returns one; getBankList hands it out
     * as a List, and setBankList accepts only an ArrayList.
     */
    private ArrayList<BankListItem> bankList;

    /**
     * Leaves every field at its default: the strings and bankList null, and exchangeRate 0.0.
     */
    public ChargeAccount() {
    }

    /**
     * Order matters more than names here. The twenty-eight strings come first, then exchangeRate,
     * then coinName, even though coinName is declared among the early fields. Moving the coinName
     * read up next to channelTitle without moving the write as well would shift every later string
     * by one.
     */
    protected ChargeAccount(Parcel in) {
        accountIcon = in.readString();
        accountImgUrl = in.readString();
        accountName = in.readString();
        accountType = in.readString();
        bankName = in.readString();
        bankNo = in.readString();
        channelDescribe = in.readString();
        channelIcon = in.readString();
        channelId = in.readString();
        channelName = in.readString();
        channelTitle = in.readString();
        companyAccountId = in.readString();
        companyType = in.readString();
        fastCreateAddress = in.readString();
        fastCreateAddress2 = in.readString();
        fastCreateName = in.readString();
        fastCreateName2 = in.readString();
        frontRemark = in.readString();
        incomeAmountMax = in.readString();
        incomeAmountMin = in.readString();
        onOrOff = in.readString();
        openBankName = in.readString();
        payTypeCode = in.readString();
        quickMoney = in.readString();
        receivingAddress = in.readString();
        remark = in.readString();
        showInputMoney = in.readString();
        useTutorialLink = in.readString();
        // Read between the last string and coinName, matching the single writeDouble call.
        exchangeRate = in.readDouble();
        coinName = in.readString();
        // Last in the parcel. A null list was written as a count of -1 and comes back as null; an
        // empty list comes back as an empty ArrayList.
        bankList = in.createTypedArrayList(BankListItem.CREATOR);
    }

    /**
     * Rebuilds each account through the Parcel constructor; newArray gives the typed array Android
     * needs when unparcelling arrays.
     */
    public static final Creator<ChargeAccount> CREATOR = new Creator<ChargeAccount>() {
        @Override
        public ChargeAccount createFromParcel(Parcel in) {
            return new ChargeAccount(in);
        }

        @Override
        public ChargeAccount[] newArray(int size) {
            return new ChargeAccount[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order: accountIcon through useTutorialLink as strings, then the rate, coinName and
        // bankList. The BankListItem entries are written by their own writeToParcel.
        dest.writeString(accountIcon);
        dest.writeString(accountImgUrl);
        dest.writeString(accountName);
        dest.writeString(accountType);
        dest.writeString(bankName);
        dest.writeString(bankNo);
        dest.writeString(channelDescribe);
        dest.writeString(channelIcon);
        dest.writeString(channelId);
        dest.writeString(channelName);
        dest.writeString(channelTitle);
        dest.writeString(companyAccountId);
        dest.writeString(companyType);
        dest.writeString(fastCreateAddress);
        dest.writeString(fastCreateAddress2);
        dest.writeString(fastCreateName);
        dest.writeString(fastCreateName2);
        dest.writeString(frontRemark);
        dest.writeString(incomeAmountMax);
        dest.writeString(incomeAmountMin);
        dest.writeString(onOrOff);
        dest.writeString(openBankName);
        dest.writeString(payTypeCode);
        dest.writeString(quickMoney);
        dest.writeString(receivingAddress);
        dest.writeString(remark);
        dest.writeString(showInputMoney);
        dest.writeString(useTutorialLink);
        dest.writeDouble(exchangeRate);
        dest.writeString(coinName);
        dest.writeTypedList(bankList);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    public String getAccountIcon() {
        return accountIcon;
    }

    public void setAccountIcon(String accountIcon) {
        this.accountIcon = accountIcon;
    }

    public String getAccountImgUrl() {
        return accountImgUrl;
    }

    public void setAccountImgUrl(String accountImgUrl) {
        this.accountImgUrl = accountImgUrl;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getChannelDescribe() {
        return channelDescribe;
    }

    public void setChannelDescribe(String channelDescribe) {
        this.channelDescribe = channelDescribe;
    }

    public String getChannelIcon() {
        return channelIcon;
    }

    public void setChannelIcon(String channelIcon) {
        this.channelIcon = channelIcon;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelTitle() {
        return channelTitle;
    }

    public void setChannelTitle(String channelTitle) {
        this.channelTitle = channelTitle;
    }

    public String getCompanyAccountId() {
        return companyAccountId;
    }

    public void setCompanyAccountId(String companyAccountId) {
        this.companyAccountId = companyAccountId;
    }

    public String getCoinName() {
        return coinName;
    }

    public void setCoinName(String coinName) {
        this.coinName = coinName;
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public String getFastCreateAddress() {
        return fastCreateAddress;
    }

    public void setFastCreateAddress(String fastCreateAddress) {
        this.fastCreateAddress = fastCreateAddress;
    }

    public String getFastCreateAddress2() {
        return fastCreateAddress2;
    }

    public void setFastCreateAddress2(String fastCreateAddress2) {
        this.fastCreateAddress2 = fastCreateAddress2;
    }

    public String getFastCreateName() {
        return fastCreateName;
    }

    public void setFastCreateName(String fastCreateName) {
        this.fastCreateName = fastCreateName;
    }

    public String getFastCreateName2() {
        return fastCreateName2;
    }

    public void setFastCreateName2(String fastCreateName2) {
        this.fastCreateName2 = fastCreateName2;
    }

    public String getFrontRemark() {
        return frontRemark;
    }

    public void setFrontRemark(String frontRemark) {
        this.frontRemark = frontRemark;
    }

    public String getIncomeAmountMax() {
        return incomeAmountMax;
    }

    public void setIncomeAmountMax(String incomeAmountMax) {
        this.incomeAmountMax = incomeAmountMax;
    }

    public String getIncomeAmountMin() {
        return incomeAmountMin;
    }

    public void setIncomeAmountMin(String incomeAmountMin) {
        this.incomeAmountMin = incomeAmountMin;
    }

    public String getOnOrOff() {
        return onOrOff;
    }

    public void setOnOrOff(String onOrOff) {
        this.onOrOff = onOrOff;
    }

    public String getOpenBankName() {
        return openBankName;
    }

    public void setOpenBankName(String openBankName) {
        this.openBankName = openBankName;
    }

    public String getPayTypeCode() {
        return payTypeCode;
    }

    public void setPayTypeCode(String payTypeCode) {
        this.payTypeCode = payTypeCode;
    }

    public String getQuickMoney() {
        return quickMoney;
    }

    public void setQuickMoney(String quickMoney) {
        this.quickMoney = quickMoney;
    }

    public String getReceivingAddress() {
        return receivingAddress;
    }

    public void setReceivingAddress(String receivingAddress) {
        this.receivingAddress = receivingAddress;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getShowInputMoney() {
        return showInputMoney;
    }

    public void setShowInputMoney(String showInputMoney) {
        this.showInputMoney = showInputMoney;
    }

    public String getUseTutorialLink() {
        return useTutorialLink;
    }

    public void setUseTutorialLink(String useTutorialLink) {
        this.useTutorialLink = useTutorialLink;
    }

    public double getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(double exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    /**
     * Returns the stored list itself, so adding to it or clearing it changes this account; it is
     * null when none was set or parcelled.
     */
    public List<BankListItem> getBankList() {
        return bankList;
    }

    /**
     * Accepts only an ArrayList, matching the field type that the Parcel constructor fills.
     */
    public void setBankList(ArrayList<BankListItem> bankList) {
        this.bankList = bankList;
    }

    /** Two entries are the same account when their company account and channel match. */
    @Override
    public boolean equals(Object o) {
        // The same reference is equal at once; any object that is not a ChargeAccount, null
        // included, is unequal.
        if (this == o) return true;
        if (!(o instanceof ChargeAccount)) return false;
        ChargeAccount that = (ChargeAccount) o;
        // payTypeCode is a third key beside the company account and the channel. Two entries with
        // companyAccountId "7" and channelId "3" but payTypeCode "a" and "b" are unequal.
        // Objects.equals treats two nulls as equal, so entries whose three keys are all null match
        // each other.
        return Objects.equals(companyAccountId, that.companyAccountId) && Objects.equals(channelId, that.channelId)
                && Objects.equals(payTypeCode, that.payTypeCode);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal accounts share a hash.
        // Changing one of these fields through a setter while the account sits in a HashSet, or as
        // a HashMap key, leaves it under its old hash, where it can no longer be found.
        return Objects.hash(companyAccountId, channelId, payTypeCode);
    }
}
