/*
 * Stand-in for the cloud's sleep-curve paths (BusinessApi): the sleep curve each appliance runs,
 * kept in memory, status 2 running and 1 stopped. Replies have the envelope {"errCode", "errMsg",
 * "result"}.
 */
package com.branoro.stub.cloud;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SleepCurveRoutes {
    public static final int RUNNING = 2;
    public static final int STOPPED = 1;

    /** Appliance id -> its sleep curve (status, type, value0..9). */
    public static final Map<String, JSONObject> CURVES = new ConcurrentHashMap<>();

    static void register(CloudServer cloud) {
        CURVES.clear();
        cloud.route("sleepCurve/stopSleepCurve", call -> {
            JSONObject reply = new JSONObject();
            try {
                String applianceId = call.required("applianceId");
                DeviceRoutes.boundTo(call.userId(), applianceId);
                CURVES.computeIfAbsent(applianceId, k -> new JSONObject()).put("status", STOPPED);
                reply.put("errCode", 0);
            } catch (CloudServer.CloudError e) {
                reply.put("errCode", e.code);
                reply.put("errMsg", e.getMessage());
            }
            return new CloudServer.Raw(reply);
        });
    }
}
