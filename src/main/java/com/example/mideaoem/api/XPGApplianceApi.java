/*
 * Holds a single shared instance that does two kinds of work: app-version queries and appliance
 * capability (B5) queries. The version calls build a form, post it on a background thread through
 * MSmartSDK.runInBackground, and hand the parsed result to a listener through runOnMain. The B5
 * calls send a query frame to a unit through the SDK's device manager and parse the reply. They
 * store the result in MSharePerference under the caller's key and fall back to the stored object
 * when a reply is not a B5 frame. setFunctions fills that store by hand, and sessionInvalid sends
 * lost-session codes to the sign-in page.
 */
package com.example.mideaoem.api;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.branoro.iot.sdk.openapi.MSmartSDK;
import com.branoro.iot.sdk.openapi.MSmartUserDeviceManager;
import com.branoro.iot.sdk.openapi.common.MSmartDataCallback;
import com.branoro.iot.sdk.openapi.common.MSmartErrorMessage;
import com.example.mideaoem.api.handler.ResponseHandler;
import com.example.mideaoem.api.response.CheckForUpdateResponse;
import com.example.mideaoem.api.response.GetLastestAppInfoResponse;
import com.example.mideaoem.api.response.dehumidification.DeHumiB5ResponseHandler;
import com.example.mideaoem.api.response.humidification.HumiB5ResponseHandler;
import com.example.mideaoem.api.security.SecurityBuilder;
import com.example.mideaoem.api.shareperference.MSharePerference;
import com.example.mideaoem.bean.BaseMessage;
import com.example.mideaoem.data.DataBodyQueryBFive;
import com.example.mideaoem.data.FactoryDataBody;
import com.example.mideaoem.interfaces.CommandC0Response;
import com.example.mideaoem.model.AppInfo;
import com.example.mideaoem.model.ApplianceInfo;
import com.example.mideaoem.model.CmdB5;
import com.example.mideaoem.model.DeHumiFunctions;
import com.example.mideaoem.model.HumiFunctions;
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
public class XPGApplianceApi extends BaseAPI implements BaseAirInterface {
    /**
     * Created by the first getInstance call and kept for the process's life.
     */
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
        // Built on the calling thread, then captured by the background task.
        final Map<String, String> form = versionForm();
        // Replaces the appId that versionForm put there; a LinkedHashMap keeps the key's first
        // position, so the body order stays appId, src, packageName.
        form.put("appId", appId);
        form.put("packageName", packageName);
        form.put("versionCode", String.valueOf(versionCode));
        MSmartSDK.getInstance().runInBackground(new Runnable() {
            @Override
            public void run() {
                // post never throws for I/O or runtime failures; it returns an errCode "-1" reply
                // instead, so the handler always gets text.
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
                // post only returns text that parses to a JSON object, so reply is not null here.
                JSONObject reply = JSON.parseObject(post("app/version/list", form));
                final BaseMessage message = toMessage(reply);
                // Any nonzero code gives an empty list rather than null.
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
                // On failure the listener gets a null AppInfo next to the failing message.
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

    /**
     * A missing context leaves out packageName. A null appId or src (BaseAPI fields not yet set)
     * stays in the map, but post drops it from the body.
     */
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
            // A reply without errCode makes getString return null, and parseInt(null) throws
            // NumberFormatException, so the code becomes -1; "0" gives 0, which the callers treat
            // as success.
            code = Integer.parseInt(reply.getString("errCode"));
        } catch (NumberFormatException e) {
            code = -1;
        }
        // errMsg may be null when the reply has none.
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
            // A connect or read that passes 15 seconds throws SocketTimeoutException, an
            // IOException, so it ends as errCode "-1".
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            StringBuilder body = new StringBuilder();
            for (Map.Entry<String, String> e : form.entrySet()) {
                // Null values are skipped so that no "key=null" pair is sent.
                if (e.getValue() == null) continue;
                if (body.length() > 0) body.append('&');
                // URLEncoder applies form encoding (a space becomes '+'), which matches the
                // declared x-www-form-urlencoded type.
                body.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
            OutputStream out = conn.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            // For statuses of 400 and above the body comes from the error stream, which can be
            // null; the read loop and close below check for that.
            InputStream in = conn.getResponseCode() >= 400 ? conn.getErrorStream() : conn.getInputStream();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while (in != null && (n = in.read(buf)) > 0) bos.write(buf, 0, n);
            if (in != null) in.close();
            String reply = bos.toString("UTF-8");
            // A body that parses to no object raises IOException with the status, and a body that
            // is not JSON throws a runtime JSON error. Either way the caller still gets a
            // parseable errCode "-1" reply.
            if (JSON.parseObject(reply) == null) {
                throw new IOException("HTTP " + conn.getResponseCode() + " without a reply");
            }
            return reply;
        } catch (IOException | RuntimeException e) {
            JSONObject failed = new JSONObject();
            failed.put("errCode", "-1");
            // String.valueOf turns a null exception message into the text "null".
            failed.put("errMsg", String.valueOf(e.getMessage()));
            return failed.toJSONString();
        } finally {
            // Runs on both the success and the failure path.
            if (conn != null) conn.disconnect();
        }
    }

    /**
     * Only the first call's SecurityBuilder is kept; later arguments are ignored.
     */
    public static synchronized XPGApplianceApi getInstance(SecurityBuilder securityBuilder) {
        if (instance == null) {
            instance = new XPGApplianceApi(securityBuilder);
        }
        return instance;
    }

    // --- Capability (B5) queries of the home page, a unit's type chosen by hand, session loss ---
    // The key is the appliance id with the page's two-letter suffix ("ac", "c3", "dh", "hu"); the
    // answer is kept under it, and used when the appliance later gives no capability answer.

    /** Server codes that mean the session is gone. */
    private static final int[] SESSION_LOST_CODES = {3106, 3204, 3205, 4353};

    /**
     * The byte is the appliance type written into the B5 query frame.
     */
    public void QueryB5ForAc(String key, MSharePerference perference, CommandC0Response response) {
        queryCmdB5(key, (byte) 0xAC, perference, response);
    }

    public void QueryB5ForATW(String key, MSharePerference perference, CommandC0Response response) {
        queryCmdB5(key, (byte) 0xC3, perference, response);
    }

    private void queryCmdB5(final String key, byte type, final MSharePerference perference, final CommandC0Response response) {
        sendB5Query(key, type, new MSmartDataCallback<byte[]>() {
            @Override
            public void onComplete(byte[] reply) {
                // A valid B5 reply replaces the stored capabilities. Otherwise the stored object
                // is used, and when none is stored notifyData gets null.
                CmdB5 b5 = parseB5(reply, new CmdB5());
                if (b5 != null) {
                    perference.updateObject(key, b5);
                } else {
                    Object kept = perference.getObject(key);
                    b5 = kept instanceof CmdB5 ? (CmdB5) kept : null;
                }
                response.notifyData(b5);
            }

            @Override
            public void onError(MSmartErrorMessage error) {
                // Passes the cloud's code when there is one, so session-loss codes reach the
                // caller.
                response.mSmartError(serverCode(error), error.getErrorMessage());
            }
        });
    }

    public void QueryB5ForDehumi(final String key, final MSharePerference perference, final DeHumiB5ResponseHandler handler) {
        sendB5Query(key, (byte) 0xA1, new MSmartDataCallback<byte[]>() {
            @Override
            public void onComplete(byte[] reply) {
                CmdB5 parser = new CmdB5();
                // These flags are cleared before parsing, so each stays false unless the reply
                // sets it.
                parser.hasAutoClearHumidity = false;
                parser.nestCheck = false;
                parser.nestNeedChange = false;
                // Read before parsing, so a non-B5 reply falls back to what an earlier answer
                // stored.
                Object funcs = perference.getObject(key);
                if (parseB5(reply, parser) != null) {
                    DeHumiFunctions answered = new DeHumiFunctions();
                    answered.AutoDehumi = parser.hasAutoClearHumidity;
                    // The dirty-filter function is on when the reply sets either filter flag.
                    answered.DirtyFilter = parser.nestCheck || parser.nestNeedChange;
                    perference.updateObject(key, answered);
                    funcs = answered;
                }
                // Reports code 0 even when the functions came from the store or are null.
                handler.getDeHumiFuncs(new BaseMessage(0, ""), funcs instanceof DeHumiFunctions ? (DeHumiFunctions) funcs : null,
                        FactoryDataBody.printHexString(reply));
            }

            @Override
            public void onError(MSmartErrorMessage error) {
                handler.mSmartError(serverCode(error), error.getErrorMessage());
            }
        });
    }

    public void QueryB5ForHumi(final String key, final MSharePerference perference, final HumiB5ResponseHandler handler) {
        sendB5Query(key, (byte) 0xFD, new MSmartDataCallback<byte[]>() {
            @Override
            public void onComplete(byte[] reply) {
                Object funcs = perference.getObject(key);
                if (parseB5(reply, new CmdB5()) != null) {
                    // Only a valid B5 reply matters here; a fresh HumiFunctions is stored and none
                    // of the parsed fields are copied into it.
                    funcs = new HumiFunctions();
                    perference.updateObject(key, funcs);
                }
                handler.getHumiFuncs(new BaseMessage(0, ""), funcs instanceof HumiFunctions ? (HumiFunctions) funcs : null,
                        FactoryDataBody.printHexString(reply));
            }

            @Override
            public void onError(MSmartErrorMessage error) {
                handler.mSmartError(serverCode(error), error.getErrorMessage());
            }
        });
    }

    private static void sendB5Query(String key, byte type, MSmartDataCallback<byte[]> callback) {
        MSmartUserDeviceManager manager = (MSmartUserDeviceManager) MSmartSDK.getInstance().getSDKManager("deviceManager");
        // Strips the two-letter page suffix to get the appliance id: key "12345ac" sends to
        // "12345". The key must be at least two characters long, or substring throws.
        manager.sendDeviceData(key.substring(0, key.length() - 2), new DataBodyQueryBFive(type).toBytes(), callback);
    }

    /** The parser filled from a B5 reply frame (body type at [10]), or null for any other reply. */
    private static CmdB5 parseB5(byte[] reply, CmdB5 parser) {
        // The frame needs at least 13 bytes and the B5 body type at index 10. The cast to byte is
        // needed because Java bytes are signed, so 0xB5 reads as a negative value.
        if (reply == null || reply.length < 13 || reply[10] != (byte) 0xB5) {
            return null;
        }
        return (CmdB5) parser.getDeviceBean(reply);
    }

    /** The cloud's own code when the SDK carries one, else the SDK's. */
    private static int serverCode(MSmartErrorMessage error) {
        // For category 8193 with sub code 3106 this gives 3106; with sub code 0 it gives 8193.
        return error.getSubErrorCode() != 0 ? error.getSubErrorCode() : error.getErrorCode();
    }

    /**
     * The capabilities of an air conditioner that gives no B5 answer, from the type the user
     * picked (CmdB5.COLD_AC, COLDHOT_AC, HOT_AC, COLD_AC_SUB); kept under its "ac" key.
     */
    public CmdB5 setFunctions(ApplianceInfo info, int hotcold, MSharePerference perference) {
        CmdB5 b5 = new CmdB5();
        b5.hotcold = hotcold;
        // COLDHOT_AC, and any value not matched here, turns every function on.
        if (hotcold == CmdB5.COLD_AC) {
            b5.toOnlyCool();
        } else if (hotcold == CmdB5.HOT_AC) {
            b5.toOnlyHot();
        } else if (hotcold == CmdB5.COLD_AC_SUB) {
            b5.toSubCool();
        } else {
            b5.toAllEnable();
        }
        // Uses the same key form as the "ac" B5 query, so a later query without a B5 answer falls
        // back to this object.
        perference.updateObject(info.getApplianceId() + "ac", b5);
        return b5;
    }

    /** A lost session sends the user to the sign-in page, closing the pages above it. */
    public void sessionInvalid(int errorCode, Context context, Class<?> loginClass) {
        // A code not in the list does nothing.
        for (int code : SESSION_LOST_CODES) {
            if (code == errorCode) {
                Intent intent = new Intent(context, loginClass);
                // FLAG_ACTIVITY_NEW_TASK also lets a context that is not an Activity start the
                // page.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
                return;
            }
        }
    }
}
