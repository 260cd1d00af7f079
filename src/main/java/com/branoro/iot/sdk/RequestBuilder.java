package com.branoro.iot.sdk;

/**
 * 请求根据 RequestParams 设置参数
 */
public abstract class RequestBuilder {

    /**
     * 请求设置参数
     * @param param 请求参数
     * @return 设置参数后的builder
     */
    public abstract RequestBuilder applyParam(RequestParams param);


}
