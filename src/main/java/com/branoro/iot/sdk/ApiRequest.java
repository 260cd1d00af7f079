/*
 * Describes one request as a required host, a changeable path and body, and four concurrent maps
 * for params, headers, form fields and files. Builders fill it through addFormField and addFile,
 * which skip entries with an empty key or null value. The params and headers getters hand out
 * read-only views, while the form field and file maps are returned directly and can be changed by
 * callers. getTimeout reads its value from params and falls back to 10000.
 */
package com.branoro.iot.sdk;

import android.text.TextUtils;

import java.io.File;
import java.io.Serializable;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * API请求的封装
 */

public final class ApiRequest implements Serializable {
    /**
     * 参数.
     */
    public final Map<String, String> params;
    /**
     * host部分.
     */
    public final String host;
    /**
     * path部分.
     */
    public String path;
    /**
     * headers
     */
    public final Map<String, String> headers;

    /**
     * 消息体body
     */
    public String body;

    /**
     * form表单字段
     */
    public final Map<String, String> formFields;

    /**
     * 文件 Map
     */
    public final Map<String, File> files;

    public ApiRequest(String host, String path) {
        // TextUtils.isEmpty is true for both null and "", so either one throws here.
        if (TextUtils.isEmpty(host)) {
            throw new IllegalArgumentException("Host should not be null!");
        }

        this.host = host;
        this.path = path;

        // ConcurrentHashMap throws NullPointerException on a null key or value, which is why the
        // add methods filter nulls before calling put.
        this.params = new ConcurrentHashMap<>();
        this.headers = new ConcurrentHashMap<>();
        this.formFields = new ConcurrentHashMap<>();
        this.files = new ConcurrentHashMap<>();

    }

    /**
     * 请求路径
     *
     * @param path 路径
     */
    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public Map<String, File> getFiles() {
        return files;
    }

    public Map<String, String> getHeaders() {
        // An unmodifiable view stays backed by the live map, so later puts still show through it.
        return Collections.unmodifiableMap(headers);
    }

    public String getHost() {
        return host;
    }

    public String getBody() {
        return body;
    }

    public Map<String, String> getFormFields() {
        return formFields;
    }

    public String getRequestPath() {
        return path;
    }

    public int getTimeout() {
        if (params.containsKey("RequestTimeout")) {
            // A value that is not an integer makes parseInt throw NumberFormatException; for
            // example "5000" returns 5000.
            return Integer.parseInt(params.get("RequestTimeout"));
        } else {
            return 10000;
        }
    }

    public Map<String, String> getParams() {
        return Collections.unmodifiableMap(params);
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void addFormField(String key, String value) {
        // Only a null value is dropped, so "" is kept, and a repeated key overwrites the earlier
        // value.
        if (!TextUtils.isEmpty(key) && value != null) {
            this.formFields.put(key, value);
        }
    }

    public void addFile(String key, File file) {
        if (!TextUtils.isEmpty(key) && file != null) {
            this.files.put(key, file);
        }
    }

    public void addFormFields(Map<String, String> fields) {
        if (fields != null) {
            Set<String> keySet = fields.keySet();
            for (String key : keySet) {
                // Each entry goes through addFormField, so entries with empty keys or null values
                // are skipped instead of failing.
                addFormField(key, fields.get(key));
            }
        }
    }
}
