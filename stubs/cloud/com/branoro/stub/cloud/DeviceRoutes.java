/*
 * Stand-in for the cloud's appliance paths: the appliances bound to each user (list, delete,
 * rename) and the transparent send, which hands the app's frame to the appliance stand-in and
 * returns its reply. Frames travel as hex text.
 */
package com.branoro.stub.cloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.branoro.stub.cloud.CloudServer.CloudError;
import com.branoro.stub.appliance.Appliance;
import com.branoro.stub.appliance.Appliances;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DeviceRoutes {
    public static final int NOT_BOUND = 1102;
    public static final int OFFLINE = 1305;

    /** Appliance id -> the users it is bound to; the first one owns it. */
    private static final Map<String, List<String>> BOUND = new LinkedHashMap<>();

    static void register(CloudServer cloud) {
        synchronized (BOUND) {
            BOUND.clear();
        }
        cloud.route("appliance/list/get", call -> list(call.userId()));
        cloud.route("appliance/delete", call -> delete(call.userId(), call.required("applianceId")));
        cloud.route("appliance/info/modify", call -> {
            boundTo(call.userId(), call.required("applianceId")).name = call.required("applianceName");
            return null;
        });
        cloud.route("appliance/transparent/send", call -> {
            Appliance appliance = boundTo(call.userId(), call.required("applianceId"));
            if (!appliance.online) throw new CloudError(OFFLINE, "appliance offline");
            JSONObject result = new JSONObject();
            result.put("reply", hex(appliance.answer(bytes(call.required("order")))));
            return result;
        });
    }

    /** Binds an appliance stand-in to a user; the first user bound to it owns it. */
    public static void bind(String userId, Appliance appliance) {
        Appliances.add(appliance);
        synchronized (BOUND) {
            List<String> users = BOUND.computeIfAbsent(appliance.id, k -> new ArrayList<>());
            if (!users.contains(userId)) users.add(userId);
        }
    }

    /** The users an appliance is bound to. */
    public static List<String> usersOf(String applianceId) {
        synchronized (BOUND) {
            List<String> users = BOUND.get(applianceId);
            return users == null ? new ArrayList<String>() : new ArrayList<>(users);
        }
    }

    /** The ids of the appliances bound to the user. */
    public static List<String> boundIds(String userId) {
        List<String> ids = new ArrayList<>();
        synchronized (BOUND) {
            for (Map.Entry<String, List<String>> e : BOUND.entrySet()) {
                if (e.getValue().contains(userId)) ids.add(e.getKey());
            }
        }
        return ids;
    }

    static Appliance boundTo(String userId, String applianceId) throws CloudError {
        Appliance appliance = Appliances.get(applianceId);
        synchronized (BOUND) {
            List<String> users = BOUND.get(applianceId);
            if (appliance == null || users == null || !users.contains(userId)) {
                throw new CloudError(NOT_BOUND, "appliance not bound to the user");
            }
        }
        return appliance;
    }

    private static JSONObject list(String userId) {
        JSONArray list = new JSONArray();
        synchronized (BOUND) {
            for (Map.Entry<String, List<String>> e : BOUND.entrySet()) {
                Appliance a = Appliances.get(e.getKey());
                if (a == null || !e.getValue().contains(userId)) continue;
                JSONObject item = new JSONObject();
                item.put("id", a.id);
                item.put("sn", a.sn);
                item.put("type", a.type);
                item.put("name", a.name);
                item.put("modelNumber", "");
                item.put("des", "");
                item.put("onlineStatus", a.online ? "1" : "0");
                item.put("activeStatus", "1");
                item.put("userId", e.getValue().get(0));
                list.add(item);
            }
        }
        JSONObject result = new JSONObject();
        result.put("list", list);
        return result;
    }

    /** The owner's delete removes the appliance from every user; another user's only from them. */
    private static Object delete(String userId, String applianceId) throws CloudError {
        boundTo(userId, applianceId);
        synchronized (BOUND) {
            List<String> users = BOUND.get(applianceId);
            if (users.get(0).equals(userId)) {
                BOUND.remove(applianceId);
            } else {
                users.remove(userId);
            }
        }
        return null;
    }

    static String hex(byte[] frame) {
        StringBuilder sb = new StringBuilder();
        if (frame != null) {
            for (byte b : frame) sb.append(String.format("%02x", b & 0xFF));
        }
        return sb.toString();
    }

    static byte[] bytes(String hex) {
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }
}
