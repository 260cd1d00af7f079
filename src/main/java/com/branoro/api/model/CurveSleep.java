package com.branoro.api.model;

import java.io.Serializable;

/**
 * A sleep curve of an air conditioner (Content keeps the current and the virtual ones): the ten
 * set temperatures (°C) the unit follows through the night, one an hour from the start. The cloud
 * lists the curves of a mode (curveMode 2 cool, 4 heat) with their type ("1".."4"); status 2 is
 * the curve running on the unit, 1 a curve not running.
 */
public class CurveSleep implements Serializable {
    public static final int POINTS = 10;

    private int curveStatus = 1;
    private String curveType;
    private float[] values = new float[POINTS];
    private byte curveMode;

    public int getCurveStatus() {
        return curveStatus;
    }

    public void setCurveStatus(int curveStatus) {
        this.curveStatus = curveStatus;
    }

    public String getCurveType() {
        return curveType;
    }

    public void setCurveType(String curveType) {
        this.curveType = curveType;
    }

    public float[] getValues() {
        return values;
    }

    public void setValues(float[] values) {
        this.values = values;
    }

    public byte getCurveMode() {
        return curveMode;
    }

    public void setCurveMode(byte curveMode) {
        this.curveMode = curveMode;
    }
}
