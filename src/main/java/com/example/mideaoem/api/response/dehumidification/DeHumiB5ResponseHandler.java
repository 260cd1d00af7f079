package com.example.mideaoem.api.response.dehumidification;

import com.example.mideaoem.bean.BaseMessage;
import com.example.mideaoem.model.DeHumiFunctions;

/**
 * Hears a dehumidifier's capabilities (null when it gave none) or the error of the query.
 */
public interface DeHumiB5ResponseHandler {
    void getDeHumiFuncs(BaseMessage message, DeHumiFunctions funcs, String detail);

    void mSmartError(int errorCode, String errorMsg);
}
