/*
 * One method, which is handed each event the SDK sends to registered listeners.
 */
package com.branoro.iot.sdk.openapi.event;

public interface MSmartEventListener {
    void onSDKEventNotify(MSmartEvent event);
}
