package com.example.mideaoem.interfaces;

import com.example.mideaoem.bean.BaseMessage;
import com.example.mideaoem.bean.DeviceBean;

/**
 * Hears the answer of an appliance query on the main thread: the parsed bean (null when the
 * appliance gave none), a reply that could not be used, or the error of the call.
 */
public interface CommandC0Response {
    void notifyData(DeviceBean device);

    void notifyErrorData(BaseMessage message, DeviceBean device);

    void mSmartError(int errorCode, String errorMsg);
}
