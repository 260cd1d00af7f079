package com.branoro.iot.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Named parameters a RequestBuilder applies.
 */
public class RequestParams {
    /**
     * Insertion-ordered, so a builder sees the parameters in the order they were put; putting a
     * name again replaces its value but keeps its place.
     */
    public final Map<String, String> params = new LinkedHashMap<>();

    public RequestParams put(String name, String value) {
        params.put(name, value);
        return this;
    }

    public String get(String name) {
        return params.get(name);
    }
}
