package com.branoro.ai.aircondition.common;

/**
 * A BusinessApi reply {errCode, errMsg, result} read with Gson; errCode 0 is success.
 */
public class ResponseData<T> {
    public int errCode;
    public String errMsg;
    public T result;
}
