package com.branoro.iot.sdk;

/**
 * A running configuration of an appliance.
 */
public interface ConfigTask {
    enum State {
        STATE_IDLE,
        STATE_RUNNING,
        STATE_COMPLETE,
        STATE_FAILED,
        STATE_STOPPED,
        STATE_CANCELED
    }

    void stopConfig();

    void cancelConfig();
}
