package com.branoro.api;

import com.alibaba.fastjson.JSONObject;
import com.branoro.api.handler.ResponseHandler;
import com.branoro.iot.sdk.openapi.MSmartSDK;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's own cloud calls (groups, sleep curves, appointments) on the SDK's cloud address and
 * session. Each call is a form POST sent off the main thread; its handler hears the reply text on
 * the main thread, or {"errCode":-1} when the cloud could not be reached.
 */
public class BusinessApi {
    private static final BusinessApi INSTANCE = new BusinessApi();

    public static BusinessApi getInstance() {
        return INSTANCE;
    }

    protected void post(final String path, final Map<String, String> params, final ResponseHandler handler) {
        final MSmartSDK sdk = MSmartSDK.getInstance();
        sdk.runInBackground(new Runnable() {
            @Override
            public void run() {
                final String reply = send(sdk, path, params);
                sdk.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (handler != null) {
                            handler.DataReceive(reply);
                        }
                    }
                });
            }
        });
    }

    private static String send(MSmartSDK sdk, String path, Map<String, String> params) {
        HttpURLConnection conn = null;
        try {
            StringBuilder form = new StringBuilder();
            if (sdk.getSessionId() != null) {
                params.put("sessionId", sdk.getSessionId());
            }
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getValue() == null) continue;
                if (form.length() > 0) form.append('&');
                form.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
            String base = sdk.getServerUrl();
            conn = (HttpURLConnection) new URL(base.endsWith("/") ? base + path : base + "/" + path).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = conn.getOutputStream();
            out.write(form.toString().getBytes("UTF-8"));
            out.close();
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) bos.write(buf, 0, n);
            in.close();
            return bos.toString("UTF-8");
        } catch (Exception e) {
            JSONObject error = new JSONObject();
            error.put("errCode", -1);
            error.put("errMsg", String.valueOf(e));
            return error.toJSONString();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static Map<String, String> params(String... keyValues) {
        Map<String, String> params = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
        return params;
    }

    // --- Groups on the home list: the user's groups, deleting one, an appliance leaving them ---

    /** Reply result: the user's groups, a list of GroupInfo. */
    public void getGroupInfo(String userId, ResponseHandler handler) {
        post("group/getGroupInfo", params("userId", userId), handler);
    }

    public void deleteGroup(String groupId, ResponseHandler handler) {
        post("group/deleteGroup", params("groupId", groupId), handler);
    }

    /** Takes the appliance out of every group of the user. */
    public void deleteGroupAppliance(String applianceId, ResponseHandler handler) {
        post("group/deleteGroupAppliance", params("applianceId", applianceId), handler);
    }
}
