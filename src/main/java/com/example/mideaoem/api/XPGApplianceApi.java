package com.example.mideaoem.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.branoro.iot.sdk.openapi.MSmartSDK;
import com.example.mideaoem.api.handler.ResponseHandler;
import com.example.mideaoem.api.response.CheckForUpdateResponse;
import com.example.mideaoem.api.response.GetLastestAppInfoResponse;
import com.example.mideaoem.api.security.SecurityBuilder;
import com.example.mideaoem.bean.BaseMessage;
import com.example.mideaoem.model.AppInfo;
import com.example.mideaoem.model.VersionInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's appliance api: update checks, the appliances' capability (B5) queries and the
 * functions of a unit.
 */
public class XPGApplianceApi extends BaseAPI {
    private static XPGApplianceApi instance;
    private final SecurityBuilder securityBuilder;

    private XPGApplianceApi(SecurityBuilder securityBuilder) {
        this.securityBuilder = securityBuilder;
    }

    // ---- app versions: the update check of the sign-in, home and settings screens ----

    /**
     * Asks the cloud for the newest version of this app; the handler hears the reply's text
     * (ResultModel JSON, its result the UpdateInfo JSON) on the main thread.
     */
    public void updateVersionInfo(Context context, String appId, String packageName, int versionCode,
                                  final ResponseHandler handler) {
        final Map<String, String> form = versionForm();
        form.put("appId", appId);
        form.put("packageName", packageName);
        form.put("versionCode", String.valueOf(versionCode));
        MSmartSDK.getInstance().runInBackground(new Runnable() {
            @Override
            public void run() {
                final String reply = post("app/version/update", form);
                MSmartSDK.getInstance().runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        handler.DataReceive(reply);
                    }
                });
            }
        });
    }

    /** The versions of this app the cloud knows. */
    public void checkForUpdate(final CheckForUpdateResponse response) {
        final Map<String, String> form = versionForm();
        MSmartSDK.getInstance().runInBackground(new Runnable() {
            @Override
            public void run() {
                JSONObject reply = JSON.parseObject(post("app/version/list", form));
                final BaseMessage message = toMessage(reply);
                final List<VersionInfo> versions = message.getCode() == 0
                        ? JSON.parseArray(reply.getString("result"), VersionInfo.class) : new ArrayList<VersionInfo>();
                MSmartSDK.getInstance().runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        response.getVersionList(message, versions);
                    }
                });
            }
        });
    }

    /** The newest version after versionCode and its download address. */
    public void getLastestAppInfo(String versionCode, final GetLastestAppInfoResponse response) {
        final Map<String, String> form = versionForm();
        form.put("versionCode", versionCode);
        MSmartSDK.getInstance().runInBackground(new Runnable() {
            @Override
            public void run() {
                JSONObject reply = JSON.parseObject(post("app/version/latest", form));
                final BaseMessage message = toMessage(reply);
                final AppInfo appInfo = message.getCode() == 0
                        ? JSON.parseObject(reply.getString("result"), AppInfo.class) : null;
                MSmartSDK.getInstance().runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        response.notifyData(message, appInfo);
                    }
                });
            }
        });
    }

    private Map<String, String> versionForm() {
        Map<String, String> form = new LinkedHashMap<>();
        form.put("appId", appId);
        form.put("src", src);
        Context context = MSmartSDK.getInstance().getContext();
        if (context != null) {
            form.put("packageName", context.getPackageName());
        }
        return form;
    }

    private static BaseMessage toMessage(JSONObject reply) {
        int code;
        try {
            code = Integer.parseInt(reply.getString("errCode"));
        } catch (NumberFormatException e) {
            code = -1;
        }
        return new BaseMessage(code, reply.getString("errMsg"));
    }

    /**
     * Posts the form to the cloud (the base URL of the setting cloud_server_url) and gives the
     * reply's text: a ResultModel JSON {errCode, errMsg, result}; a failed call gives errCode "-1".
     */
    static String post(String path, Map<String, String> form) {
        HttpURLConnection conn = null;
        try {
            String host = MSmartSDK.getInstance().getServerUrl();
            conn = (HttpURLConnection) new URL(host.endsWith("/") ? host + path : host + "/" + path).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            StringBuilder body = new StringBuilder();
            for (Map.Entry<String, String> e : form.entrySet()) {
                if (e.getValue() == null) continue;
                if (body.length() > 0) body.append('&');
                body.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
            OutputStream out = conn.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            InputStream in = conn.getResponseCode() >= 400 ? conn.getErrorStream() : conn.getInputStream();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while (in != null && (n = in.read(buf)) > 0) bos.write(buf, 0, n);
            if (in != null) in.close();
            return bos.toString("UTF-8");
        } catch (IOException | RuntimeException e) {
            JSONObject failed = new JSONObject();
            failed.put("errCode", "-1");
            failed.put("errMsg", String.valueOf(e.getMessage()));
            return failed.toJSONString();
        } finally {
            if (conn != null) conn.disconnect();
        }
    }

    public static synchronized XPGApplianceApi getInstance(SecurityBuilder securityBuilder) {
        if (instance == null) {
            instance = new XPGApplianceApi(securityBuilder);
        }
        return instance;
    }
}
