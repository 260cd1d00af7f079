package com.example.mideaoem.bean;

/**
 * The outcome of an appliance api call: a code (0 for success, else the cloud's code) and its
 * message.
 */
public class BaseMessage {
    private final int code;
    private final String message;

    public BaseMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
