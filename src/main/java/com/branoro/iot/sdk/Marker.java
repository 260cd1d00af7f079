package com.branoro.iot.sdk;

/**
 * 标记接口，没有任何方法
 */
public interface Marker {
}
