/*
 * Read-only Parcelable record of one withdrawal. It holds seven strings, and it has no setters, so
 * values arrive only by unparcelling or direct filling. The amount, status and time are all kept
 * as text, which leaves any parsing or formatting to the code that shows the record. The protected
 * constructor and writeToParcel must list the fields in the same order.
 */
package com.alpha.origin.entity.homepage;

import android.os.Parcel;
import android.os.Parcelable;

/** One withdrawal record: order id, amount, the account paid to, status and time (epoch milliseconds as text). */
public class CashRecord implements Parcelable {
    private String userTakeFeeId;
    /**
     * Kept as text exactly as received, for example "100.50", so a caller that needs arithmetic
     * must parse it.
     */
    private String takeFee;
    private String bankName;
    private String bankNo;
    private String status;
    private String statusDesc;
    private String takeFeeTime;

    public CashRecord() {
    }

    /**
     * Seven reads in the order userTakeFeeId, takeFee, bankName, bankNo, status, statusDesc,
     * takeFeeTime, which matches writeToParcel. Since all seven are strings, a swapped pair would
     * not fail; it would quietly show the wrong values.
     */
    protected CashRecord(Parcel in) {
        userTakeFeeId = in.readString();
        takeFee = in.readString();
        bankName = in.readString();
        bankNo = in.readString();
        status = in.readString();
        statusDesc = in.readString();
        takeFeeTime = in.readString();
    }

    public static final Creator<CashRecord> CREATOR = new Creator<CashRecord>() {
        @Override
        public CashRecord createFromParcel(Parcel in) {
            return new CashRecord(in);
        }

        @Override
        public CashRecord[] newArray(int size) {
            return new CashRecord[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userTakeFeeId);
        dest.writeString(takeFee);
        dest.writeString(bankName);
        dest.writeString(bankNo);
        dest.writeString(status);
        dest.writeString(statusDesc);
        dest.writeString(takeFeeTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getUserTakeFeeId() {
        return userTakeFeeId;
    }

    public String getTakeFee() {
        return takeFee;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankNo() {
        return bankNo;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getTakeFeeTime() {
        return takeFeeTime;
    }
}
