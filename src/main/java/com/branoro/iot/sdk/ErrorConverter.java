package com.branoro.iot.sdk;

import com.branoro.iot.sdk.openapi.common.MSmartErrorMessage;

public class ErrorConverter {

    /**
     * Convert {@code RawError} to {@code MSmartErrorMessage}
     *
     * @param rawError RawError, the top priority error info, must not null
     * @return new {@code MSmartErrorMessage} object
     */
    public static MSmartErrorMessage toErrorMessage(RawError rawError) {
        int newErrorCode;
        // Maps -101..-104 to 8193..8196. Any other code maps to 8192.
        switch (rawError.getCode()) {
            case -104:
                newErrorCode = 8196;
                break;
            case -103:
                newErrorCode = 8195;
                break;
            case -102:
                newErrorCode = 8194;
                break;
            case -101:
                newErrorCode = 8193;
                break;
            default:
                newErrorCode = 8192;
                break;
        }

        // Only 8196 carries the raw error's detail along with its message.
        if (8196 == newErrorCode) {
            return new MSmartErrorMessage(newErrorCode, rawError.getDetail(), rawError.getMessage(), null);
        }

        return new MSmartErrorMessage(newErrorCode, rawError.getMessage(), null);
    }
}
