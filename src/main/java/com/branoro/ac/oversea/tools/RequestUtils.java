package com.branoro.ac.oversea.tools;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.branoro.iot.sdk.openapi.MSmartSDK;
import com.branoro.iot.sdk.openapi.common.MSmartDataCallback;
import com.branoro.iot.sdk.openapi.common.MSmartErrorMessage;
import com.example.mideaoem.api.handler.ResponseHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Calls the app's own cloud paths (privacy, schedules, appointments): POSTs the bean as JSON to
 * the cloud the SDK is pointed at, with the signed-in session, off the main thread, and answers on
 * the main thread. The reply is a ResultModel {errCode, result}.
 */
public class RequestUtils {
    private static final String TAG = "RequestUtils";
    private static final int TIMEOUT = 15000;

    /**
     * Sends bean (an object, or a JSON string as it is) to path. The callback's Bundle holds the
     * reply's JSON under "data"; a call that reaches no answer goes to onError.
     */
    public static void request(final String path, Object bean, final MSmartDataCallback<Bundle> callback) {
        final String json = bean instanceof String ? (String) bean : JSON.toJSONString(bean);
        final MSmartSDK sdk = MSmartSDK.getInstance();
        final String url = getUrl(path);
        sdk.runInBackground(new Runnable() {
            @Override
            public void run() {
                MSmartErrorMessage error = null;
                Bundle bundle = null;
                try {
                    String reply = post(url, json);
                    JSONObject obj = JSON.parseObject(reply);
                    if (obj != null && !obj.containsKey("errCode") && obj.getIntValue("errorCode") != 0) {
                        // the cloud's own envelope: an error before the path's answer (a lost session ...)
                        error = new MSmartErrorMessage(8196, obj.getIntValue("errorCode"), obj.getString("msg"), null);
                    } else {
                        bundle = new Bundle();
                        bundle.putString("data", reply);
                    }
                } catch (SocketTimeoutException e) {
                    error = new MSmartErrorMessage(8194, "timeout: " + url, null);
                } catch (IOException e) {
                    error = new MSmartErrorMessage(8193, "network: " + e.getMessage(), null);
                } catch (RuntimeException e) {
                    error = new MSmartErrorMessage(8195, "bad reply: " + e.getMessage(), null);
                }
                Log.d(TAG, path + " -> " + (error == null ? bundle.getString("data") : error));
                final Bundle data = bundle;
                final MSmartErrorMessage err = error;
                sdk.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (callback == null) return;
                        if (err == null) {
                            callback.onComplete(data);
                        } else {
                            callback.onError(err);
                        }
                    }
                });
            }
        });
    }

    /**
     * POSTs json to a full url; the handler hears the reply's body on the main thread, or, for a
     * call that reaches no answer, {"errCode": "-1", "errMsg"}.
     */
    public static void request(Context context, final String url, final String json, final ResponseHandler handler) {
        final MSmartSDK sdk = MSmartSDK.getInstance();
        sdk.runInBackground(new Runnable() {
            @Override
            public void run() {
                String answer;
                try {
                    answer = post(url, json);
                } catch (IOException e) {
                    Log.w(TAG, url + " failed: " + e);
                    JSONObject failed = new JSONObject();
                    failed.put("errCode", "-1");
                    failed.put("errMsg", String.valueOf(e.getMessage()));
                    answer = failed.toJSONString();
                }
                final String reply = answer;
                sdk.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (handler != null) handler.DataReceive(reply);
                    }
                });
            }
        });
    }

    /** The full address of one of the cloud's paths. */
    public static String getUrl(String path) {
        String host = MSmartSDK.getInstance().getServerUrl();
        if (host == null) host = "";
        if (host.endsWith("/") && path.startsWith("/")) return host + path.substring(1);
        return host.endsWith("/") || path.startsWith("/") ? host + path : host + "/" + path;
    }

    private static String post(String url, String json) throws IOException {
        String sessionId = MSmartSDK.getInstance().getSessionId();
        if (sessionId != null) {
            url += (url.contains("?") ? "&" : "?") + "sessionId=" + URLEncoder.encode(sessionId, "UTF-8");
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            OutputStream out = conn.getOutputStream();
            out.write((json == null ? "{}" : json).getBytes("UTF-8"));
            out.close();
            InputStream in = conn.getResponseCode() >= 400 ? conn.getErrorStream() : conn.getInputStream();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while (in != null && (n = in.read(buf)) > 0) bos.write(buf, 0, n);
            return new String(bos.toByteArray(), "UTF-8");
        } finally {
            conn.disconnect();
        }
    }
}
