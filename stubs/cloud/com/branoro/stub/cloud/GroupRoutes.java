/*
 * Stand-in for the cloud's group paths (BusinessApi): each user's groups of appliances, kept in
 * memory. Replies have the envelope {"errCode", "errMsg", "result"}.
 */
package com.branoro.stub.cloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class GroupRoutes {
    /** User id -> that user's groups (GroupInfo fields: groupId, groupName, groupType, applianceIds...). */
    static final Map<String, List<JSONObject>> GROUPS = new ConcurrentHashMap<>();

    static void register(CloudServer cloud) {
        GROUPS.clear();
        cloud.route("group/getGroupInfo", call -> userCall(call, groups -> {
            JSONArray result = new JSONArray();
            result.addAll(groups);
            return result;
        }));
        cloud.route("group/deleteGroup", call -> userCall(call, groups -> {
            String groupId = call.required("groupId");
            if (!groups.removeIf(g -> groupId.equals(g.getString("groupId")))) {
                throw new CloudServer.CloudError(1201, "no such group");
            }
            return null;
        }));
        cloud.route("group/deleteGroupAppliance", call -> userCall(call, groups -> {
            String applianceId = call.required("applianceId");
            for (JSONObject group : groups) {
                JSONArray ids = group.getJSONArray("applianceIds");
                if (ids != null) ids.remove(applianceId);
            }
            return null;
        }));

        // --- groups helper: creating a group and saving a changed one ---
        cloud.route("group/createGroup", call -> userCall(call, groups -> {
            JSONObject group = checkedGroup(call);
            group.put("groupId", String.valueOf(NEXT_ID.incrementAndGet()));
            groups.add(group);
            return group.getString("groupId");
        }));
        cloud.route("group/updateGroup", call -> userCall(call, groups -> {
            String groupId = call.required("groupId");
            JSONObject group = checkedGroup(call);
            for (int i = 0; i < groups.size(); i++) {
                if (groupId.equals(groups.get(i).getString("groupId"))) {
                    groups.set(i, group);
                    return null;
                }
            }
            throw new CloudServer.CloudError(1201, "no such group");
        }));
    }

    static final AtomicLong NEXT_ID = new AtomicLong(1000);

    /** The user's groups as the cloud keeps them (a copy). */
    public static List<JSONObject> groupsOf(String userId) {
        List<JSONObject> groups = GROUPS.computeIfAbsent(userId, k -> new ArrayList<>());
        synchronized (groups) {
            return new ArrayList<>(groups);
        }
    }

    /** The group the call sends: named, of type 1 or 2, its members appliances bound to the caller. */
    static JSONObject checkedGroup(CloudServer.Call call) throws CloudServer.CloudError {
        String name = call.required("groupName");
        int type = call.json.getIntValue("groupType");
        if (type != 1 && type != 2) throw new CloudServer.CloudError(1202, "bad groupType " + type);
        JSONArray ids = call.json.getJSONArray("applianceIds");
        if (ids == null) ids = new JSONArray();
        List<String> bound = DeviceRoutes.boundIds(call.userId());
        for (Object id : ids) {
            if (!bound.contains(String.valueOf(id))) throw new CloudServer.CloudError(1102, "appliance not bound: " + id);
        }
        JSONObject group = new JSONObject();
        for (String key : new String[]{"groupId", "groupType", "priorityMode", "masterApplianceId", "mode", "wind",
                "tsDisplay", "groupStatus", "ts"}) {
            if (call.json.containsKey(key)) group.put(key, call.json.get(key));
        }
        group.put("groupName", name);
        group.put("applianceIds", ids);
        return group;
    }

    interface GroupWork {
        Object run(List<JSONObject> groups) throws CloudServer.CloudError;
    }

    /** Runs the work on the caller's groups and wraps its result, or its error, in the envelope. */
    static CloudServer.Raw userCall(CloudServer.Call call, GroupWork work) {
        JSONObject reply = new JSONObject();
        try {
            List<JSONObject> groups = GROUPS.computeIfAbsent(call.userId(), k -> new ArrayList<>());
            synchronized (groups) {
                reply.put("result", work.run(groups));
            }
            reply.put("errCode", 0);
        } catch (CloudServer.CloudError e) {
            reply.put("errCode", e.code);
            reply.put("errMsg", e.getMessage());
        }
        return new CloudServer.Raw(reply);
    }
}
