/*
 * Predicate deciding whether a value of type T matches.
 */
package com.branoro.iot.sdk;

/**
 * @function: 过滤器接口
 */
public interface Filter<T> {
    boolean matches(T data);
}
