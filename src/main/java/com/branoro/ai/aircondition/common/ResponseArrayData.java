package com.branoro.ai.aircondition.common;

import java.util.List;

/**
 * A BusinessApi reply whose result is a list, read with Gson; errCode 0 is success.
 */
public class ResponseArrayData<T> {
    public int errCode;
    public String errMsg;
    public List<T> result;
}
