package com.branoro.ai.aircondition.fragment;

/**
 * What a setpoint page tells its activity: the user is dragging its dial (controlling true) or has
 * let go (false), and the setpoint the user chose.
 */
public interface OnSetTempListener {
    void updateControlling(boolean controlling);

    void onSetTemp(float temp);
}
