/*
 * A Parcelable description of a menu button, so a list of them can ride in a fragment's argument
 * Bundle, as BaseMenuFragment reads them. Everything except the on flag is fixed at construction.
 */
package com.branoro.ai.aircondition.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One button of a control page's menu: its label, the icons for its on and off states, whether it
 * is on, and the view id the activity's onClick switches on.
 */
public class MenuBean implements Parcelable {
    private String name;
    private int onIcon;
    private int offIcon;
    /**
     * The only field that can change: setOn flips it when a device status arrives, and the button
     * then shows onIcon or offIcon.
     */
    private boolean on;
    /**
     * Becomes the button's view id, so each bean in a menu needs an id the activity's onClick can
     * tell apart.
     */
    private int vId;

    public MenuBean(String name, int onIcon, int offIcon, boolean on, int vId) {
        this.name = name;
        this.onIcon = onIcon;
        this.offIcon = offIcon;
        this.on = on;
        this.vId = vId;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: name, both icons, the on
     * byte, then vId.
     */
    protected MenuBean(Parcel in) {
        name = in.readString();
        onIcon = in.readInt();
        offIcon = in.readInt();
        // Any non-zero byte counts as on; writeToParcel writes 1 or 0.
        on = in.readByte() != 0;
        vId = in.readInt();
    }

    /**
     * Android finds this field by name when a Bundle rebuilds the list.
     */
    public static final Creator<MenuBean> CREATOR = new Creator<MenuBean>() {
        @Override
        public MenuBean createFromParcel(Parcel in) {
            return new MenuBean(in);
        }

        @Override
        public MenuBean[] newArray(int size) {
            return new MenuBean[size];
        }
    };

    public String getName() {
        return name;
    }

    public int getOnIcon() {
        return onIcon;
    }

    public int getOffIcon() {
        return offIcon;
    }

    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on) {
        this.on = on;
    }

    public int getvId() {
        return vId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(onIcon);
        dest.writeInt(offIcon);
        dest.writeByte((byte) (on ? 1 : 0));
        dest.writeInt(vId);
    }
}
