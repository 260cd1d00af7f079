package com.branoro.api.handler;

/**
 * Hears the cloud's answer to a BusinessApi call, on the main thread: the reply's JSON text
 * {"errCode", "errMsg", "result"}.
 */
public interface ResponseHandler {
    void DataReceive(String response);
}
