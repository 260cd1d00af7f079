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
