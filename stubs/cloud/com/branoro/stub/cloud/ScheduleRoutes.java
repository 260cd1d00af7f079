/*
 * Stand-in for the cloud's schedule service (/schedule/*): keeps each appliance's schedules in
 * memory. Replies are ResultModel-shaped {errCode, errMsg, result}: getList answers the
 * appliance's schedules as an array; add, update, open, close and remove answer no result (the
 * list screen then asks getList again). A call needs a signed-in session and an appliance bound to
 * its user (DeviceRoutes).
 */
package com.branoro.stub.cloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

final class ScheduleRoutes {
    static final int NO_SUCH_SCHEDULE = 3301;
    static final int BAD_SCHEDULE = 3302;

    /** applianceId -> scheduleId -> schedule, in the order they were added. */
    private final Map<Long, Map<Long, JSONObject>> schedules = new LinkedHashMap<>();
    private final AtomicLong nextId = new AtomicLong(1);

    private ScheduleRoutes() {
    }

    static void register(CloudServer cloud) {
        final ScheduleRoutes routes = new ScheduleRoutes();
        cloud.route("/schedule/getList", call -> routes.list(appliance(call)));
        cloud.route("/schedule/add", call -> routes.add(call, appliance(call)));
        cloud.route("/schedule/update", call -> routes.update(call, appliance(call)));
        cloud.route("/schedule/open", call -> routes.setStatus(call, appliance(call), 2));
        cloud.route("/schedule/close", call -> routes.setStatus(call, appliance(call), 1));
        cloud.route("/schedule/remove", call -> routes.remove(call, appliance(call)));
    }

    /** The call's appliance, which must be bound to the signed-in user. */
    private static long appliance(CloudServer.Call call) throws CloudServer.CloudError {
        String userId = call.userId();
        String applianceId = call.required("applianceId");
        DeviceRoutes.boundTo(userId, applianceId);
        return Long.parseLong(applianceId);
    }

    private synchronized CloudServer.Raw list(long applianceId) {
        JSONArray result = new JSONArray();
        result.addAll(own(applianceId).values());
        return reply(0, "", result);
    }

    private synchronized CloudServer.Raw add(CloudServer.Call call, long applianceId) {
        String problem = check(call.json);
        if (problem != null) return reply(BAD_SCHEDULE, problem, null);
        JSONObject schedule = (JSONObject) call.json.clone();
        long id = nextId.getAndIncrement();
        schedule.put("scheduleId", id);
        schedule.put("applianceId", applianceId);
        if (!schedule.containsKey("status")) schedule.put("status", 2);
        own(applianceId).put(id, schedule);
        return reply(0, "", null);
    }

    private synchronized CloudServer.Raw update(CloudServer.Call call, long applianceId) {
        String problem = check(call.json);
        if (problem != null) return reply(BAD_SCHEDULE, problem, null);
        JSONObject stored = find(call, applianceId);
        if (stored == null) return reply(NO_SUCH_SCHEDULE, "no such schedule", null);
        for (String key : call.json.keySet()) {
            if (!"scheduleId".equals(key) && !"applianceId".equals(key)) stored.put(key, call.json.get(key));
        }
        return reply(0, "", null);
    }

    private synchronized CloudServer.Raw setStatus(CloudServer.Call call, long applianceId, int status) {
        JSONObject stored = find(call, applianceId);
        if (stored == null) return reply(NO_SUCH_SCHEDULE, "no such schedule", null);
        stored.put("status", status);
        return reply(0, "", null);
    }

    private synchronized CloudServer.Raw remove(CloudServer.Call call, long applianceId) {
        JSONObject stored = find(call, applianceId);
        if (stored == null) return reply(NO_SUCH_SCHEDULE, "no such schedule", null);
        own(applianceId).remove(stored.getLong("scheduleId"));
        return reply(0, "", null);
    }

    /** What is wrong with a schedule sent for add/update, or null. */
    private static String check(JSONObject schedule) {
        if (schedule == null) return "no schedule";
        String time = schedule.getString("time");
        if (time == null || !time.matches("([01]\\d|2[0-3]):[0-5]\\d")) return "bad time: " + time;
        JSONArray week = schedule.getJSONArray("week");
        if (week != null) {
            for (int i = 0; i < week.size(); i++) {
                Integer day = week.getInteger(i);
                if (day == null || day < 1 || day > 7) return "bad weekday: " + day;
            }
        }
        return null;
    }

    private JSONObject find(CloudServer.Call call, long applianceId) {
        String scheduleId = call.param("scheduleId");
        try {
            return scheduleId == null ? null : own(applianceId).get(Long.valueOf(scheduleId));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private Map<Long, JSONObject> own(long applianceId) {
        Map<Long, JSONObject> own = schedules.get(applianceId);
        if (own == null) {
            own = new LinkedHashMap<>();
            schedules.put(applianceId, own);
        }
        return own;
    }

    private static CloudServer.Raw reply(int errCode, String errMsg, Object result) {
        JSONObject body = new JSONObject();
        body.put("errCode", errCode);
        body.put("errMsg", errMsg);
        if (result != null) body.put("result", result);
        return new CloudServer.Raw(body);
    }
}
