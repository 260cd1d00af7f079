package com.example.mideaoem.data.dehumidificator;

import com.example.mideaoem.data.BaseDevice;

/**
 * State of a dehumidifier, as DataBodyDeHumiRequest sends it and DataResponseDeHumi reads it.
 */
public class DeHumidification extends BaseDevice {
    public int powerMode;
    public int setMode;
    public int windSpeed;
    /** Target humidity in %, and its decimal. */
    public int humidity_set;
    public int humidity_dot_set;
    /** Humidity the unit measures, in %. */
    public int humidity;
    public boolean isDisplay;
    public int ionSetSwitch;
    public int pumbMode;
    public int pumb_flag;
    /** The unit asks for its filter to be cleaned. */
    public boolean filterDirty;
}
