package com.branoro.ac.oversea.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An appointment (timer) as the cloud's /applianceappoint paths carry it: switcher 2 turns the unit
 * on, 1 off; time is "HH:mm" in UTC and week the UTC weekdays 1 (Monday) .. 7 (Sunday); repeat 2
 * runs weekly on those days, any other value once; status 2 is an enabled timer, 1 a disabled one.
 * A negative id is an appointment not yet on the cloud.
 */
public class Appoint implements Serializable {
    private long id = -1;
    private long applianceId;
    private int switcher = 2;
    private String time;
    private List<Integer> week = new ArrayList<>();
    private int repeat = 1;
    private int status = 2;

    public Appoint() {
    }

    /** A new appointment of the appliance. */
    public Appoint(Long applianceId) {
        this.applianceId = applianceId;
    }

    public Appoint(Appoint other) {
        id = other.id;
        applianceId = other.applianceId;
        switcher = other.switcher;
        time = other.time;
        week = other.week == null ? null : new ArrayList<>(other.week);
        repeat = other.repeat;
        status = other.status;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getApplianceId() {
        return applianceId;
    }

    public void setApplianceId(long applianceId) {
        this.applianceId = applianceId;
    }

    public int getSwitcher() {
        return switcher;
    }

    public void setSwitcher(int switcher) {
        this.switcher = switcher;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
