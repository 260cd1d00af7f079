/*
 * Stand-in for the cloud's sharing of appliances: a user applies for another user's appliance
 * (read from the owner's QR code), the cloud pushes the application to the owner, the owner
 * answers, and the cloud pushes the answer to the applicant; an accepted applicant is bound to
 * the appliance. Push event codes (PollingService turns them into the share broadcasts):
 * 4110 application {userAccount, userID, deviceID}, 4111 answer {deviceID, isAccept}.
 */
package com.branoro.stub.cloud;

import com.alibaba.fastjson.JSONObject;
import com.branoro.stub.appliance.Appliance;
import com.branoro.stub.cloud.CloudServer.CloudError;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ShareRoutes {
    public static final int SHARE_APPLICATION = 4110;
    public static final int SHARE_APPLICATION_RESPONSE = 4111;
    static final int ALREADY_BOUND = 1103;
    static final int NO_APPLICATION = 1104;

    /** Appliance id -> the users whose applications wait for the owner's answer. */
    private static final Map<String, Set<String>> APPLICATIONS = new ConcurrentHashMap<>();

    static void register(CloudServer cloud) {
        APPLICATIONS.clear();
        // form: applianceId, userId (the owner named by the QR code); the session's user applies
        cloud.route("appliance/user/share/request/send", call -> {
            String applicant = call.userId();
            String applianceId = call.required("applianceId");
            String owner = call.required("userId");
            ownedBy(owner, applianceId);
            if (DeviceRoutes.usersOf(applianceId).contains(applicant)) {
                throw new CloudError(ALREADY_BOUND, "appliance already bound to the user");
            }
            Set<String> waiting = APPLICATIONS.computeIfAbsent(applianceId, k -> new LinkedHashSet<>());
            synchronized (waiting) {
                waiting.add(applicant);
            }
            JSONObject data = new JSONObject();
            data.put("userAccount", AccountRoutes.emailOf(applicant));
            data.put("userID", applicant);
            data.put("deviceID", applianceId);
            PushRoutes.push(owner, SHARE_APPLICATION, "share application", data);
            return null;
        });
        // form: applianceId, userId (the applicant), status 1 accept / 2 refuse; the session's user owns it
        cloud.route("appliance/user/share/response", call -> {
            String applianceId = call.required("applianceId");
            String applicant = call.required("userId");
            boolean accept = "1".equals(call.required("status"));
            Appliance appliance = ownedBy(call.userId(), applianceId);
            Set<String> waiting = APPLICATIONS.get(applianceId);
            boolean applied;
            if (waiting == null) {
                applied = false;
            } else {
                synchronized (waiting) {
                    applied = waiting.remove(applicant);
                }
            }
            if (!applied) throw new CloudError(NO_APPLICATION, "no application of the user for the appliance");
            if (accept) {
                DeviceRoutes.bind(applicant, appliance);
            }
            JSONObject data = new JSONObject();
            data.put("deviceID", applianceId);
            data.put("isAccept", accept);
            PushRoutes.push(applicant, SHARE_APPLICATION_RESPONSE, "share application answered", data);
            return null;
        });
    }

    /** The appliance, when the user owns it (the first user bound to it). */
    private static Appliance ownedBy(String userId, String applianceId) throws CloudError {
        Appliance appliance = DeviceRoutes.boundTo(userId, applianceId);
        List<String> users = DeviceRoutes.usersOf(applianceId);
        if (!users.get(0).equals(userId)) {
            throw new CloudError(DeviceRoutes.NOT_BOUND, "the user does not own the appliance");
        }
        return appliance;
    }
}
