package com.branoro.iot.sdk;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the "result" object of a cloud reply into T with JsonParser; a JSONObject stays as it is, Void
 * (the calls that want no data) gives null.
 */
public class ResponseConverter<T> {
    private final Class<T> type;

    public ResponseConverter(Class<T> type) {
        this.type = type;
    }

    @SuppressWarnings("unchecked")
    public T convert(JSONObject result) throws JSONException, ReflectiveOperationException {
        if (type == JSONObject.class) {
            return (T) result;
        }
        if (type == Void.class) {
            return null;
        }
        return JsonParser.parseObject(result, type, null);
    }
}
