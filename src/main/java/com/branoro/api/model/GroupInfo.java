/*
 * Holds one cloud appliance group and moves it between Android components as a Parcelable, where
 * the constructor from a Parcel reads the fields in exactly the order writeToParcel writes them.
 * copyTo makes a second group that shares no list with the first. The appliance id list is kept
 * non-null through its getter and setter even when the field arrives null.
 */
package com.branoro.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of appliances as the cloud keeps it. groupType 1 is a single-zone group, 2 a multi-zone
 * one; priorityMode 1 heat, 2 cool, 3 the master's mode; groupStatus 2 on, 1 off; tsDisplay 1 °F,
 * 2 °C; ts is the setpoint in °C.
 */
public class GroupInfo implements Parcelable {
    private String groupId;
    private String groupName;
    private int groupType;
    /**
     * Starts empty for groups built in code; the Parcel constructor and Gson can still leave it
     * null, which getApplianceIds repairs on first read.
     */
    private List<String> applianceIds = new ArrayList<>();
    private int priorityMode;
    private String masterApplianceId;
    private int mode;
    private int wind;
    private int tsDisplay;
    private int groupStatus;
    private float ts;

    public GroupInfo() {
    }

    /**
     * Must mirror writeToParcel field for field. A field added to one method and not the other
     * shifts every later read, so ts would be read from another field's bytes.
     */
    protected GroupInfo(Parcel in) {
        groupId = in.readString();
        groupName = in.readString();
        groupType = in.readInt();
        // A list written as null comes back as null here, and getApplianceIds then turns it into
        // an empty list.
        applianceIds = in.createStringArrayList();
        priorityMode = in.readInt();
        masterApplianceId = in.readString();
        mode = in.readInt();
        wind = in.readInt();
        tsDisplay = in.readInt();
        groupStatus = in.readInt();
        ts = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(groupId);
        dest.writeString(groupName);
        dest.writeInt(groupType);
        // Writes the field as it stands, so a null list travels as null rather than as an empty
        // one.
        dest.writeStringList(applianceIds);
        dest.writeInt(priorityMode);
        dest.writeString(masterApplianceId);
        dest.writeInt(mode);
        dest.writeInt(wind);
        dest.writeInt(tsDisplay);
        dest.writeInt(groupStatus);
        dest.writeFloat(ts);
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android finds this static field by name to rebuild GroupInfo objects and arrays from a
     * Parcel, so it must stay public, static and named CREATOR.
     */
    public static final Creator<GroupInfo> CREATOR = new Creator<GroupInfo>() {
        @Override
        public GroupInfo createFromParcel(Parcel in) {
            return new GroupInfo(in);
        }

        @Override
        public GroupInfo[] newArray(int size) {
            return new GroupInfo[size];
        }
    };

    /** Copies every field of this group into the other. */
    public void copyTo(GroupInfo to) {
        to.groupId = groupId;
        to.groupName = groupName;
        to.groupType = groupType;
        // Reads through getApplianceIds, so a null list in this group arrives as an empty list in
        // the other. The new ArrayList means later adds or removes on either group leave the
        // other's ids unchanged.
        to.applianceIds = new ArrayList<>(getApplianceIds());
        to.priorityMode = priorityMode;
        to.masterApplianceId = masterApplianceId;
        to.mode = mode;
        to.wind = wind;
        to.tsDisplay = tsDisplay;
        to.groupStatus = groupStatus;
        to.ts = ts;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    /** Never null: a reply that gives no list (Gson sets the field as it comes) reads as none. */
    public List<String> getApplianceIds() {
        if (applianceIds == null) applianceIds = new ArrayList<>();
        return applianceIds;
    }

    public void setApplianceIds(List<String> applianceIds) {
        // A null argument is stored as an empty list, so callers never see null from the getter.
        this.applianceIds = applianceIds == null ? new ArrayList<String>() : applianceIds;
    }

    public int getPriorityMode() {
        return priorityMode;
    }

    public void setPriorityMode(int priorityMode) {
        this.priorityMode = priorityMode;
    }

    public String getMasterApplianceId() {
        return masterApplianceId;
    }

    public void setMasterApplianceId(String masterApplianceId) {
        this.masterApplianceId = masterApplianceId;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getWind() {
        return wind;
    }

    public void setWind(int wind) {
        this.wind = wind;
    }

    public int getTsDisplay() {
        return tsDisplay;
    }

    public void setTsDisplay(int tsDisplay) {
        this.tsDisplay = tsDisplay;
    }

    public int getGroupStatus() {
        return groupStatus;
    }

    public void setGroupStatus(int groupStatus) {
        this.groupStatus = groupStatus;
    }

    public float getTs() {
        return ts;
    }

    public void setTs(float ts) {
        this.ts = ts;
    }
}
