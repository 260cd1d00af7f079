/*
 * Stand-in for the cloud's appointment (/applianceappoint/*) and sleep-curve (/sleepCurve/*) paths
 * the functions page of an air conditioner calls. Appointments are kept per appliance in memory
 * {id, applianceid, switcher, time, week, repeat, status}; the sleep curve an appliance runs is kept
 * in SleepCurveRoutes.CURVES (whose stop path ends it), the custom curve's values per appliance and
 * mode here. Replies are ResultModel-shaped {errCode, errMsg, result}. A call needs a signed-in
 * session and an appliance bound to its user (DeviceRoutes).
 */
package com.branoro.stub.cloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

final class FunctionRoutes {
    static final int NO_SUCH_APPOINT = 3401;
    static final int BAD_APPOINT = 3402;
    static final int BAD_CURVE = 3403;

    /** Curve types: three fixed curves and the user's own (4). */
    static final int CUSTOM_TYPE = 4;
    /** The fixed curves of cool (mode 2) and heat (mode 4), types 1..3, in °C an hour. */
    private static final float[][] COOL_CURVES = {
            {26, 27, 27, 28, 28, 28, 28, 27, 27, 26},
            {25, 26, 26, 27, 27, 27, 27, 26, 26, 25},
            {24, 25, 25, 26, 26, 26, 26, 25, 25, 24}};
    private static final float[][] HEAT_CURVES = {
            {24, 23, 23, 22, 22, 22, 22, 23, 23, 24},
            {25, 24, 24, 23, 23, 23, 23, 24, 24, 25},
            {22, 21, 21, 20, 20, 20, 20, 21, 21, 22}};

    /** applianceId -> appointment id -> appointment, in the order they were added. */
    private final Map<String, Map<Long, JSONObject>> appoints = new LinkedHashMap<>();
    /** applianceId + "/" + mode -> the custom curve's ten values. */
    private final Map<String, float[]> custom = new LinkedHashMap<>();
    private final AtomicLong nextId = new AtomicLong(1);

    private FunctionRoutes() {
    }

    static void register(CloudServer cloud) {
        final FunctionRoutes routes = new FunctionRoutes();
        cloud.route("/applianceappoint/getApplianceAppointList", call -> routes.list(appliance(call)));
        cloud.route("/applianceappoint/addApplianceAppoint", call -> routes.save(call, appliance(call), true));
        cloud.route("/applianceappoint/updateApplianceAppoint", call -> routes.save(call, appliance(call), false));
        cloud.route("/applianceappoint/startApplianceAppoint", call -> routes.setStatus(call, appliance(call), 2));
        cloud.route("/applianceappoint/closeApplianceAppoint", call -> routes.setStatus(call, appliance(call), 1));
        cloud.route("/sleepCurve/getSleepCurveStatus", call -> routes.curves(appliance(call), mode(call)));
        cloud.route("/sleepCurve/startSleepCurve", call -> routes.start(call, appliance(call), mode(call)));
    }

    /** The call's appliance, which must be bound to the signed-in user. */
    private static String appliance(CloudServer.Call call) throws CloudServer.CloudError {
        String userId = call.userId();
        String applianceId = call.param("applianceId");
        if (applianceId == null) applianceId = call.required("applianceid");
        DeviceRoutes.boundTo(userId, applianceId);
        return applianceId;
    }

    private static int mode(CloudServer.Call call) throws CloudServer.CloudError {
        try {
            return Integer.parseInt(call.required("mode"));
        } catch (NumberFormatException e) {
            throw new CloudServer.CloudError(BAD_CURVE, "bad mode");
        }
    }

    // --- Appointments ---

    private synchronized CloudServer.Raw list(String applianceId) {
        JSONArray result = new JSONArray();
        result.addAll(own(applianceId).values());
        return reply(0, "", result);
    }

    private synchronized CloudServer.Raw save(CloudServer.Call call, String applianceId, boolean add) {
        JSONObject in = call.json == null ? new JSONObject() : call.json;
        String time = in.getString("time");
        if (time == null || !time.matches("([01]\\d|2[0-3]):[0-5]\\d")) return reply(BAD_APPOINT, "bad time: " + time, null);
        JSONArray week = in.getJSONArray("week");
        if (week != null) {
            for (int i = 0; i < week.size(); i++) {
                Integer day = week.getInteger(i);
                if (day == null || day < 1 || day > 7) return reply(BAD_APPOINT, "bad weekday: " + day, null);
            }
        }
        int switcher = in.getIntValue("switcher");
        if (switcher != 1 && switcher != 2) return reply(BAD_APPOINT, "bad switcher: " + switcher, null);
        JSONObject stored;
        if (add) {
            stored = new JSONObject(true);
            stored.put("id", nextId.getAndIncrement());
            stored.put("applianceid", Long.parseLong(applianceId));
            own(applianceId).put(stored.getLong("id"), stored);
        } else {
            stored = find(call, applianceId);
            if (stored == null) return reply(NO_SUCH_APPOINT, "no such appointment", null);
        }
        stored.put("switcher", switcher);
        stored.put("time", time);
        stored.put("week", week == null ? new JSONArray() : week);
        stored.put("repeat", in.getIntValue("repeat") == 2 ? 2 : 1);
        stored.put("status", in.containsKey("status") && in.getIntValue("status") != 2 ? 1 : 2);
        return reply(0, "", stored);
    }

    private synchronized CloudServer.Raw setStatus(CloudServer.Call call, String applianceId, int status) {
        JSONObject stored = find(call, applianceId);
        if (stored == null) return reply(NO_SUCH_APPOINT, "no such appointment", null);
        stored.put("status", status);
        return reply(0, "", null);
    }

    private JSONObject find(CloudServer.Call call, String applianceId) {
        String id = call.param("id");
        try {
            return id == null ? null : own(applianceId).get(Long.valueOf(id));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private Map<Long, JSONObject> own(String applianceId) {
        return appoints.computeIfAbsent(applianceId, k -> new LinkedHashMap<>());
    }

    // --- Sleep curves ---

    /** The four curves of the mode, the one the appliance runs with status 2. */
    private synchronized CloudServer.Raw curves(String applianceId, int mode) {
        float[][] fixed = fixed(mode);
        if (fixed == null) return reply(BAD_CURVE, "sleep curves exist for cool and heat only", null);
        JSONObject running = SleepCurveRoutes.CURVES.get(applianceId);
        JSONArray result = new JSONArray();
        for (int type = 1; type <= CUSTOM_TYPE; type++) {
            float[] values = type == CUSTOM_TYPE ? customOf(applianceId, mode) : fixed[type - 1];
            boolean runs = running != null && running.getIntValue("status") == SleepCurveRoutes.RUNNING
                    && running.getIntValue("mode") == mode && running.getIntValue("type") == type;
            result.add(curve(type, runs ? SleepCurveRoutes.RUNNING : SleepCurveRoutes.STOPPED, values));
        }
        return reply(0, "", result);
    }

    /** Runs the curve sent on the appliance; the custom curve keeps the values sent. */
    private synchronized CloudServer.Raw start(CloudServer.Call call, String applianceId, int mode) {
        float[][] fixed = fixed(mode);
        if (fixed == null) return reply(BAD_CURVE, "sleep curves exist for cool and heat only", null);
        int type;
        try {
            type = Integer.parseInt(String.valueOf(call.param("type")));
        } catch (NumberFormatException e) {
            return reply(BAD_CURVE, "bad curve type", null);
        }
        if (type < 1 || type > CUSTOM_TYPE) return reply(BAD_CURVE, "bad curve type: " + type, null);
        float[] values = new float[10];
        for (int i = 0; i < values.length; i++) {
            String value = call.param("value" + i);
            try {
                values[i] = Float.parseFloat(String.valueOf(value));
            } catch (NumberFormatException e) {
                return reply(BAD_CURVE, "bad value" + i + ": " + value, null);
            }
            if (values[i] < 16 || values[i] > 30) return reply(BAD_CURVE, "value" + i + " out of 16..30: " + value, null);
        }
        if (type == CUSTOM_TYPE) {
            custom.put(applianceId + "/" + mode, values);
        } else {
            values = fixed[type - 1];
        }
        JSONObject running = curve(type, SleepCurveRoutes.RUNNING, values);
        running.put("mode", mode);
        SleepCurveRoutes.CURVES.put(applianceId, running);
        return reply(0, "", null);
    }

    private static float[][] fixed(int mode) {
        return mode == 2 ? COOL_CURVES : mode == 4 ? HEAT_CURVES : null;
    }

    private float[] customOf(String applianceId, int mode) {
        float[] values = custom.get(applianceId + "/" + mode);
        return values != null ? values : fixed(mode)[0];
    }

    private static JSONObject curve(int type, int status, float[] values) {
        JSONObject curve = new JSONObject(true);
        curve.put("type", type);
        curve.put("status", status);
        for (int i = 0; i < values.length; i++) {
            curve.put("value" + i, values[i]);
        }
        return curve;
    }

    private static CloudServer.Raw reply(int errCode, String errMsg, Object result) {
        JSONObject body = new JSONObject();
        body.put("errCode", errCode);
        body.put("errMsg", errMsg);
        if (result != null) body.put("result", result);
        return new CloudServer.Raw(body);
    }
}
