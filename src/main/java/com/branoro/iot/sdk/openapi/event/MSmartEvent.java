package com.branoro.iot.sdk.openapi.event;

import android.os.Bundle;

/**
 * An event the SDK hands to its registered listeners (a unit going on or offline, a bind, ...).
 */
public class MSmartEvent {
    private final int eventCode;
    private final String eventMessage;
    private Bundle extraData;

    public MSmartEvent(int eventCode, String eventMessage) {
        this.eventCode = eventCode;
        this.eventMessage = eventMessage;
    }

    public int getEventCode() {
        return eventCode;
    }

    public String getEventMessage() {
        return eventMessage;
    }

    public Bundle getExtraData() {
        return extraData;
    }

    public void setExtraData(Bundle extraData) {
        this.extraData = extraData;
    }
}
