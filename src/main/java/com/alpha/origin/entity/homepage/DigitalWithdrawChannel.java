/*
 * Parcelable withdrawal account with ten strings and one double. The one- and two-argument
 * constructors build placeholders that carry only a type, and optionally a universal type, with
 * every other field null and the rate 0.0. Only openBankName and paymentImgUrl have setters.
 * toString builds the picker label from a name and the last digits of bankNo. The protected
 * constructor and writeToParcel must stay in the same field order, with the double last.
 */
package com.alpha.origin.entity.homepage;

import android.os.Parcel;
import android.os.Parcelable;

/** One bound withdrawal account (type 00 bank, 01 WeChat, 02 Alipay, 03 digital, 04 universal); an unbound type is a placeholder holding only its type. */
public class DigitalWithdrawChannel implements Parcelable {
    private String type;
    private String universalType;
    private String userBankId;
    private String bankNo;
    private String bankName;
    private String openBankName;
    private String accountName;
    private String imgUrl;
    private String paymentImgUrl;
    private String digiccyName;
    /**
     * Stays 0.0 on placeholders and on any account whose source sets no rate.
     */
    private double exchangeRate;

    public DigitalWithdrawChannel() {
    }

    /**
     * Placeholder form: only type is set, so toString on it returns "" because every name and
     * bankNo are null.
     */
    public DigitalWithdrawChannel(String type) {
        this.type = type;
    }

    /**
     * Same as the one-argument form but also records universalType, so placeholders for different
     * universal kinds can be told apart.
     */
    public DigitalWithdrawChannel(String type, String universalType) {
        this.type = type;
        this.universalType = universalType;
    }

    /**
     * Ten readString calls then one readDouble, mirroring writeToParcel. Because the types must
     * line up, moving exchangeRate on only one side would misread both that field and the
     * following data.
     */
    protected DigitalWithdrawChannel(Parcel in) {
        type = in.readString();
        universalType = in.readString();
        userBankId = in.readString();
        bankNo = in.readString();
        bankName = in.readString();
        openBankName = in.readString();
        accountName = in.readString();
        imgUrl = in.readString();
        paymentImgUrl = in.readString();
        digiccyName = in.readString();
        exchangeRate = in.readDouble();
    }

    public static final Creator<DigitalWithdrawChannel> CREATOR = new Creator<DigitalWithdrawChannel>() {
        @Override
        public DigitalWithdrawChannel createFromParcel(Parcel in) {
            return new DigitalWithdrawChannel(in);
        }

        @Override
        public DigitalWithdrawChannel[] newArray(int size) {
            return new DigitalWithdrawChannel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(universalType);
        dest.writeString(userBankId);
        dest.writeString(bankNo);
        dest.writeString(bankName);
        dest.writeString(openBankName);
        dest.writeString(accountName);
        dest.writeString(imgUrl);
        dest.writeString(paymentImgUrl);
        dest.writeString(digiccyName);
        dest.writeDouble(exchangeRate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getType() {
        return type;
    }

    public String getUniversalType() {
        return universalType;
    }

    public String getUserBankId() {
        return userBankId;
    }

    public String getBankNo() {
        return bankNo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getOpenBankName() {
        return openBankName;
    }

    public void setOpenBankName(String openBankName) {
        this.openBankName = openBankName;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPaymentImgUrl() {
        return paymentImgUrl;
    }

    public void setPaymentImgUrl(String paymentImgUrl) {
        this.paymentImgUrl = paymentImgUrl;
    }

    public String getDigiccyName() {
        return digiccyName;
    }

    public double getExchangeRate() {
        return exchangeRate;
    }

    /** Picker text: digital accounts by coin, others by bank; then the number's last four digits. */
    @Override
    public String toString() {
        // Only null passes on to the next candidate, so the name comes from digiccyName, else
        // openBankName, else bankName, else "". An empty but non-null digiccyName still wins and
        // yields an empty name.
        String name = digiccyName != null ? digiccyName : (openBankName != null ? openBankName : (bankName != null ? bankName : ""));
        // Keeps at most the last four characters: "12345678" gives "5678", "12" stays "12", and a
        // null bankNo gives "".
        String number = bankNo == null ? "" : (bankNo.length() > 4 ? bankNo.substring(bankNo.length() - 4) : bankNo);
        // With openBankName "Main Branch" and bankNo "12345678" the label is "Main Branch (5678)".
        // With no bankNo it is just "Main Branch", with no parentheses.
        return number.isEmpty() ? name : name + " (" + number + ")";
    }
}
