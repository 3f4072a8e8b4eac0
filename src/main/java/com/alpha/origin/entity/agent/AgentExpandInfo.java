/*
 * Promotion-code record exposed through getters only. Its fields are filled by the Parcel
 * constructor, and a fresh no-argument instance has null strings and a zero group. Parcelling
 * writes nine strings and one int in a fixed order that the Parcel constructor mirrors field by
 * field. Null strings survive the round trip, because writeString and readString both carry null.
 */
package com.alpha.origin.entity.agent;

import android.os.Parcel;
import android.os.Parcelable;

/** A promotion (extension) code of the agent: code, QR link, bonus group, platform and status. */
public class AgentExpandInfo implements Parcelable {
    private String expandId;
    private String expandCode;
    private String expandQrCode;
    private String type;
    /**
     * Code and description pairs: type goes with typeDesc and status with statusDesc. Both halves
     * are kept as received, and neither is derived from the other here.
     */
    private String typeDesc;
    private String status;
    private String statusDesc;
    /**
     * The only int field; its place in the parcel order sits between the string fields.
     */
    private int bonusGroupName;
    private String platformCode;
    private String platformName;

    public AgentExpandInfo() {
    }

    /**
     * The order is the parcel format. bonusGroupName is read eighth, between statusDesc and
     * platformCode, exactly where writeToParcel writes it. Moving it on one side alone would shift
     * every field after it.
     */
    protected AgentExpandInfo(Parcel in) {
        expandId = in.readString();
        expandCode = in.readString();
        expandQrCode = in.readString();
        type = in.readString();
        typeDesc = in.readString();
        status = in.readString();
        statusDesc = in.readString();
        bonusGroupName = in.readInt();
        platformCode = in.readString();
        platformName = in.readString();
    }

    public static final Creator<AgentExpandInfo> CREATOR = new Creator<AgentExpandInfo>() {
        @Override
        public AgentExpandInfo createFromParcel(Parcel in) {
            return new AgentExpandInfo(in);
        }

        @Override
        public AgentExpandInfo[] newArray(int size) {
            return new AgentExpandInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(expandId);
        dest.writeString(expandCode);
        dest.writeString(expandQrCode);
        dest.writeString(type);
        dest.writeString(typeDesc);
        dest.writeString(status);
        dest.writeString(statusDesc);
        // Must stay between statusDesc and platformCode to match the reading constructor.
        dest.writeInt(bonusGroupName);
        dest.writeString(platformCode);
        dest.writeString(platformName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getExpandId() {
        return expandId;
    }

    public String getExpandCode() {
        return expandCode;
    }

    public String getExpandQrCode() {
        return expandQrCode;
    }

    public String getType() {
        return type;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public int getBonusGroupName() {
        return bonusGroupName;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public String getPlatformName() {
        return platformName;
    }
}
