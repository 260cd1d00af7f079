/*
 * Immutable holder of three strings that can travel as an Intent extra because it is Parcelable.
 * writeToParcel writes the account, device id and user id in that order, and the Parcel
 * constructor reads them back in the same order, so the two must always change together.
 */
package com.branoro.ai.aircondition.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An application to share a device, as the owner's phone gets it: who asks (account and user id)
 * and for which device.
 */
public class ShareApplyData implements Parcelable {
    private final String userAccount;
    private final String deviceID;
    private final String userID;

    public ShareApplyData(String userAccount, String deviceID, String userID) {
        this.userAccount = userAccount;
        this.deviceID = deviceID;
        this.userID = userID;
    }

    /**
     * Called only from CREATOR; if the read order drifts from the write order, the fields silently
     * get each other's values.
     */
    protected ShareApplyData(Parcel in) {
        userAccount = in.readString();
        deviceID = in.readString();
        userID = in.readString();
    }

    public String getUserAccount() {
        return userAccount;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public String getUserID() {
        return userID;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userAccount);
        dest.writeString(deviceID);
        dest.writeString(userID);
    }

    @Override
    public int describeContents() {
        // The object holds no file descriptors, so it reports no content flags.
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild the object from a parcel.
     */
    public static final Creator<ShareApplyData> CREATOR = new Creator<ShareApplyData>() {
        @Override
        public ShareApplyData createFromParcel(Parcel in) {
            return new ShareApplyData(in);
        }

        @Override
        public ShareApplyData[] newArray(int size) {
            return new ShareApplyData[size];
        }
    };
}
