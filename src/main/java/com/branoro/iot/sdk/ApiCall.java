/*
 * Sends one cloud request over HttpURLConnection and maps every outcome into an ApiResponse. send
 * adds the session and model fields, joins host and path, writes the form for POST, and parses the
 * JSON envelope; local failures become RawError codes -101 (I/O), -102 (timeout), -103
 * (unparseable reply or failed conversion) and -104 (cloud error code). execute wraps the response
 * and optionally feeds it to a callback.
 */
package com.branoro.iot.sdk;

import com.branoro.iot.sdk.openapi.MSmartSDK;
import com.branoro.iot.sdk.openapi.common.MSmartDataCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One cloud call: the request is sent as a form, the reply {"errorCode", "msg", "result"} is
 * converted into T. execute blocks, so the SDK runs it off the main thread.
 */
public class ApiCall<T> {
    private final ApiRequest request;
    private final ResponseConverter<T> converter;
    private final String method;
    /**
     * Optional; when non-null it is sent as the modelNumber form field.
     */
    private final String modelNumber;

    public ApiCall(ApiRequest request, ResponseConverter<T> converter, String method) {
        this(request, converter, method, null);
    }

    public ApiCall(ApiRequest request, ResponseConverter<T> converter, String method, String modelNumber) {
        this.request = request;
        this.converter = converter;
        this.method = method;
        this.modelNumber = modelNumber;
    }

    public ApiRequest getRequest() {
        return request;
    }

    /**
     * Sends the request and waits for the reply. The callback, when given, hears the outcome on
     * the calling thread.
     */
    public ApiResult<T> execute(MSmartDataCallback<T> callback) {
        // The callback runs synchronously before the result is returned, so it hears the outcome
        // before the caller reads the result.
        ApiResult<T> result = new ApiResult<>(send());
        if (callback != null) {
            if (result.getResponse().isSuccess()) {
                callback.onComplete(result.getResponse().getData());
            } else {
                // ErrorConverter turns the RawError into the SDK's error message.
                callback.onError(ErrorConverter.toErrorMessage(result.getResponse().getError()));
            }
        }
        return result;
    }

    private ApiResponse<T> send() {
        String sessionId = MSmartSDK.getInstance().getSessionId();
        // Both fields are added at send time and only when present.
        if (sessionId != null) {
            request.addFormField("sessionId", sessionId);
        }
        if (modelNumber != null) {
            request.addFormField("modelNumber", modelNumber);
        }
        String path = request.getPath() == null ? "" : request.getPath();
        String host = request.getHost();
        String url = host.endsWith("/") && path.startsWith("/") ? host + path.substring(1)
                : host.endsWith("/") || path.startsWith("/") ? host + path : host + "/" + path;
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // The same value limits both connecting and reading.
            conn.setConnectTimeout(request.getTimeout());
            conn.setReadTimeout(request.getTimeout());
            conn.setRequestMethod(method);
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                conn.setRequestProperty(header.getKey(), header.getValue());
            }
            // Only POST writes a body, so for any other method the form fields are not sent.
            if ("POST".equals(method)) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = conn.getOutputStream();
                out.write(encodeForm(request.getFormFields()).getBytes("UTF-8"));
                out.close();
            }
            // Statuses 400 and above read the error stream, so an error JSON from the cloud is
            // still parsed; a null stream reads as "{}".
            String body = readAll(conn.getResponseCode() >= 400 ? conn.getErrorStream() : conn.getInputStream());
            JSONObject json = new JSONObject(body);
            // A missing errorCode defaults to -1, so a reply without it, including the "{}" from a
            // null stream, is a failure.
            int code = json.optInt("errorCode", -1);
            if (code != 0) {
                // The cloud's own code travels as the sub code under local code -104, with its msg
                // text.
                return ApiResponse.failure(new RawError(-104, code, json.optString("msg")));
            }
            JSONObject data = json.optJSONObject("result");
            // A missing or non-object result reaches the converter as an empty object rather than
            // null.
            return ApiResponse.success(converter.convert(data == null ? new JSONObject() : data));
        } catch (SocketTimeoutException e) {
            return ApiResponse.failure(new RawError(-102, 0, "timeout: " + url));
        } catch (IOException e) {
            return ApiResponse.failure(new RawError(-101, 0, "network: " + e.getMessage()));
        } catch (JSONException | ReflectiveOperationException e) {
            return ApiResponse.failure(new RawError(-103, 0, "bad reply: " + e.getMessage()));
        } finally {
            if (conn != null) {
                // Runs on every path, including each early return above.
                conn.disconnect();
            }
        }
    }

    /**
     * Keys and values are URL-encoded as UTF-8 and joined with '&', in the map's iteration order;
     * for example {"a": "1 2", "b": "x"} becomes "a=1+2&b=x".
     */
    static String encodeForm(Map<String, String> fields) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        return sb.toString();
    }

    private static String readAll(InputStream in) throws IOException {
        if (in == null) return "{}";
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) bos.write(buf, 0, n);
        in.close();
        return bos.toString("UTF-8");
    }
}
