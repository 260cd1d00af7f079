package com.branoro.ac.oversea.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One schedule of an appliance as the cloud's /schedule paths carry it. time is "HH:mm" in UTC and
 * week the UTC weekdays 1 (Monday) .. 7 (Sunday). repeat 2 runs weekly on those days, any other
 * value once. switcher is what the schedule does: 2 on / 1 off for an air conditioner (type 0),
 * 4 on / 3 off for a dehumidifier (type 1). status 2 means the schedule is enabled. mode 1 auto,
 * 2 cool, 3 dry, 4 heat, 5 fan; wind 4 auto, 1..3 low..high.
 */
public class Schedule implements Serializable {
    private long scheduleId = -1;
    private long applianceId;
    private String time;
    private List<Integer> week = new ArrayList<>();
    private int repeat = 1;
    private int switcher = 2;
    private int status = 2;
    private int mode = 2;
    private int temperature = 26;
    private int wind = 4;
    private String label;
    private int type;

    public Schedule() {
    }

    /**
     * A new schedule of the appliance, not yet on the cloud (negative id).
     */
    public Schedule(long applianceId) {
        this.applianceId = applianceId;
    }

    public Schedule(Schedule other) {
        scheduleId = other.scheduleId;
        applianceId = other.applianceId;
        time = other.time;
        week = other.week == null ? null : new ArrayList<>(other.week);
        repeat = other.repeat;
        switcher = other.switcher;
        status = other.status;
        mode = other.mode;
        temperature = other.temperature;
        wind = other.wind;
        label = other.label;
        type = other.type;
    }

    public long getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(long scheduleId) {
        this.scheduleId = scheduleId;
    }

    public long getApplianceId() {
        return applianceId;
    }

    public void setApplianceId(long applianceId) {
        this.applianceId = applianceId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<Integer> getWeek() {
        return week;
    }

    public void setWeek(List<Integer> week) {
        this.week = week;
    }

    public int getRepeat() {
        return repeat;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    public int getSwitcher() {
        return switcher;
    }

    public void setSwitcher(int switcher) {
        this.switcher = switcher;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getTemperature() {
        return temperature;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public int getWind() {
        return wind;
    }

    public void setWind(int wind) {
        this.wind = wind;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
