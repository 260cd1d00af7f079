package com.branoro.api.handler;

/**
 * Hears the body of a reply from the cloud.
 */
public interface ResponseHandler {
    void DataReceive(String result);
}
