package com.branoro.api.model;

import java.io.Serializable;

/**
 * An appointment (timer) of an appliance (Content keeps the on and off ones being edited): switcher
 * true turns the unit on, false off; time is local "HH:mm"; week holds the cloud's (UTC) weekday
 * digits 1 (Monday) .. 7 (Sunday); repeat true runs weekly on them; status true is an enabled timer.
 */
public class DeviceAppoint implements Serializable {
    private String applianceAppointId;
    private String applianceId;
    private boolean switcher;
    private String time;
    private String week;
    private boolean repeat;
    private boolean status;

    public String getApplianceAppointId() {
        return applianceAppointId;
    }

    public void setApplianceAppointId(String applianceAppointId) {
        this.applianceAppointId = applianceAppointId;
    }

    public String getApplianceId() {
        return applianceId;
    }

    public void setApplianceId(String applianceId) {
        this.applianceId = applianceId;
    }

    public boolean isSwitcher() {
        return switcher;
    }

    public void setSwitcher(boolean switcher) {
        this.switcher = switcher;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public boolean isRepeat() {
        return repeat;
    }

    public void setRepeat(boolean repeat) {
        this.repeat = repeat;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "DeviceAppoint{" + applianceAppointId + ", switcher=" + switcher + ", time=" + time + ", week=" + week
                + ", repeat=" + repeat + ", status=" + status + "}";
    }
}
