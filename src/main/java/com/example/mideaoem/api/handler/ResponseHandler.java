package com.example.mideaoem.api.handler;

/**
 * Hears the text of a reply of the appliance api (XPGApplianceApi).
 */
public interface ResponseHandler {
    void DataReceive(String response);
}
