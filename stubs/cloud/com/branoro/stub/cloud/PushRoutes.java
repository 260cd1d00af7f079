/*
 * Stand-in for the cloud's pushes (through the push service) to the phones of its users: a queue
 * of messages per user that the phone stand-in pulls and hands to the app's messaging service.
 */
package com.branoro.stub.cloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.branoro.stub.appliance.Appliance;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PushRoutes {
    public static final int DEVICE_ONLINE = 4100;
    public static final int DEVICE_OFFLINE = 4101;

    private static final Map<String, List<JSONObject>> QUEUES = new ConcurrentHashMap<>();

    static void register(CloudServer cloud) {
        QUEUES.clear();
        cloud.route("push/pull", call -> {
            JSONObject result = new JSONObject();
            result.put("list", new JSONArray(new ArrayList<Object>(drain(call.userId()))));
            return result;
        });
    }

    /** Queues a push for the user: data {"message": {eventCode, eventMessage, data}}. */
    public static void push(String userId, int eventCode, String eventMessage, JSONObject data) {
        JSONObject message = new JSONObject();
        message.put("eventCode", eventCode);
        message.put("eventMessage", eventMessage);
        message.put("data", data);
        JSONObject push = new JSONObject();
        push.put("message", message.toJSONString());
        List<JSONObject> queue = QUEUES.computeIfAbsent(userId, k -> new ArrayList<>());
        synchronized (queue) {
            queue.add(push);
        }
    }

    /** The appliance goes on or offline; each user it is bound to is told. */
    public static void setOnline(Appliance appliance, boolean online) {
        appliance.online = online;
        JSONObject data = new JSONObject();
        data.put("deviceID", appliance.id);
        data.put("isOnline", online);
        for (String userId : DeviceRoutes.usersOf(appliance.id)) {
            push(userId, online ? DEVICE_ONLINE : DEVICE_OFFLINE, online ? "device online" : "device offline", data);
        }
    }

    /** Takes the user's queued pushes. */
    public static List<JSONObject> drain(String userId) {
        List<JSONObject> queue = QUEUES.computeIfAbsent(userId, k -> new ArrayList<>());
        synchronized (queue) {
            List<JSONObject> out = new ArrayList<>(queue);
            queue.clear();
            return out;
        }
    }
}
