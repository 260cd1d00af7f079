/*
 * Holds one error's category code, the cloud's sub code, a text and extras. Each field can be set
 * through a constructor; all but extras can also be set later through setters.
 */
package com.branoro.iot.sdk.openapi.common;

import android.os.Bundle;

/**
 * An SDK error: the error code is the category (8192-8196, see ErrorConverter), the sub error
 * code is the cloud's own code, when the cloud gave one.
 */
public class MSmartErrorMessage {
    private int errorCode;
    /**
     * Stays 0 when the empty or three-argument constructor is used; XPGApplianceApi.serverCode
     * reads 0 as "no cloud code".
     */
    private int subErrorCode;
    private String errorMessage;
    private Bundle extras;

    public MSmartErrorMessage() {
    }

    public MSmartErrorMessage(int errorCode, String errorMessage, Bundle extras) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.extras = extras;
    }

    public MSmartErrorMessage(int errorCode, int subErrorCode, String errorMessage, Bundle extras) {
        // Sets the shared fields through the three-argument constructor first, then adds the sub
        // code.
        this(errorCode, errorMessage, extras);
        this.subErrorCode = subErrorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getSubErrorCode() {
        return subErrorCode;
    }

    public void setSubErrorCode(int subErrorCode) {
        this.subErrorCode = subErrorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public Bundle getExtras() {
        return extras;
    }

    @Override
    public String toString() {
        // For code 8193, sub code 0 and text "x" this gives "MSmartErrorMessage{8193/0: x}"; a
        // null text prints as "null".
        return "MSmartErrorMessage{" + errorCode + "/" + subErrorCode + ": " + errorMessage + "}";
    }
}
