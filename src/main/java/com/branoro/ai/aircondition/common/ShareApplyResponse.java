/*
 * Carries one accept-or-decline flag across an Intent as a Parcelable, stored as a single byte.
 */
package com.branoro.ai.aircondition.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The owner's answer to an application to share a device, as the applicant's phone gets it.
 */
public class ShareApplyResponse implements Parcelable {
    private final boolean accept;

    public ShareApplyResponse(boolean accept) {
        this.accept = accept;
    }

    protected ShareApplyResponse(Parcel in) {
        // Any non-zero byte reads as accepted; writeToParcel writes 1 for true and 0 for false.
        accept = in.readByte() != 0;
    }

    public boolean isAccept() {
        return accept;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (accept ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this field by name to rebuild the object on the receiving side.
     */
    public static final Creator<ShareApplyResponse> CREATOR = new Creator<ShareApplyResponse>() {
        @Override
        public ShareApplyResponse createFromParcel(Parcel in) {
            return new ShareApplyResponse(in);
        }

        @Override
        public ShareApplyResponse[] newArray(int size) {
            return new ShareApplyResponse[size];
        }
    };
}
