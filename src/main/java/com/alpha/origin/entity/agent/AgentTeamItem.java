/*
 * Four-string report row carried as a Parcelable. The parcel order is type, userCode, name, value,
 * both in writeToParcel and in the Parcel constructor. value stays text, so any figure it holds is
 * not parsed or formatted here.
 */
package com.alpha.origin.entity.agent;

import android.os.Parcel;
import android.os.Parcelable;

/** One row of the team report: a member ("1") or an agent ("2") and its figures. */
public class AgentTeamItem implements Parcelable {
    /**
     * Kept as the raw string code. Nothing in this class checks it against the member or agent
     * values.
     */
    private String type;
    private String userCode;
    private String name;
    private String value;

    public AgentTeamItem() {
    }

    protected AgentTeamItem(Parcel in) {
        type = in.readString();
        userCode = in.readString();
        name = in.readString();
        value = in.readString();
    }

    public static final Creator<AgentTeamItem> CREATOR = new Creator<AgentTeamItem>() {
        @Override
        public AgentTeamItem createFromParcel(Parcel in) {
            return new AgentTeamItem(in);
        }

        @Override
        public AgentTeamItem[] newArray(int size) {
            return new AgentTeamItem[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The same order as the Parcel constructor's reads; reordering one side alone would swap
        // fields after unparcelling.
        dest.writeString(type);
        dest.writeString(userCode);
        dest.writeString(name);
        dest.writeString(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getType() {
        return type;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
