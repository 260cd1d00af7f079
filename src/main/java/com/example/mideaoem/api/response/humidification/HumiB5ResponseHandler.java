package com.example.mideaoem.api.response.humidification;

import com.example.mideaoem.bean.BaseMessage;
import com.example.mideaoem.model.HumiFunctions;

/**
 * Hears a humidifier's capabilities (null when it gave none) or the error of the query.
 */
public interface HumiB5ResponseHandler {
    void getHumiFuncs(BaseMessage message, HumiFunctions funcs, String detail);

    void mSmartError(int errorCode, String errorMsg);
}
