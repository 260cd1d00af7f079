package com.branoro.api;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.branoro.ac.oversea.tools.RequestUtils;
import com.branoro.api.handler.ResponseHandler;
import com.branoro.api.model.CurveSleep;
import com.branoro.api.model.GroupInfo;
import com.branoro.iot.sdk.openapi.common.MSmartDataCallback;
import com.branoro.iot.sdk.openapi.common.MSmartErrorMessage;

/**
 * The app's own cloud calls (groups, sleep curves, appointments), sent with RequestUtils. Each
 * handler hears the reply's text {"errCode", "errMsg", "result"} on the main thread; a call that
 * reached no answer gives its error code in the same shape.
 */
public class BusinessApi {
    private static final BusinessApi INSTANCE = new BusinessApi();

    public static BusinessApi getInstance() {
        return INSTANCE;
    }

    protected void post(String path, JSONObject params, final ResponseHandler handler) {
        RequestUtils.request(path, params, new MSmartDataCallback<Bundle>() {
            @Override
            public void onComplete(Bundle data) {
                if (handler != null) {
                    handler.DataReceive(data.getString("data"));
                }
            }

            @Override
            public void onError(MSmartErrorMessage error) {
                JSONObject reply = new JSONObject();
                reply.put("errCode", error.getSubErrorCode() != 0 ? error.getSubErrorCode() : error.getErrorCode());
                reply.put("errMsg", error.getErrorMessage());
                if (handler != null) {
                    handler.DataReceive(reply.toJSONString());
                }
            }
        });
    }

    // --- Groups on the home list: the user's groups, deleting one, an appliance leaving them ---

    /** Reply result: the user's groups, a list of GroupInfo. */
    public void getGroupInfo(String userId, ResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("userId", userId);
        post("/group/getGroupInfo", params, handler);
    }

    public void deleteGroup(String groupId, ResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("groupId", groupId);
        post("/group/deleteGroup", params, handler);
    }

    /** Takes the appliance out of every group of the user. */
    public void deleteGroupAppliance(String applianceId, ResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("applianceId", applianceId);
        post("/group/deleteGroupAppliance", params, handler);
    }

    // --- Groups: creating one, saving a changed one (name, members, priority, master, state) ---

    /** Reply result: the new group's id. */
    public void createGroup(GroupInfo groupInfo, ResponseHandler handler) {
        post("/group/createGroup", (JSONObject) JSON.toJSON(groupInfo), handler);
    }

    /** Sends the whole group; the cloud keeps it as sent. */
    public void updateGroup(GroupInfo groupInfo, ResponseHandler handler) {
        post("/group/updateGroup", (JSONObject) JSON.toJSON(groupInfo), handler);
    }

    // --- Sleep curve, stopped by the AC page when its mode or power leaves cool/heat ---

    public void stopSleepCurve(String applianceId, ResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("applianceId", applianceId);
        post("/sleepCurve/stopSleepCurve", params, handler);
    }

    // --- Functions of a unit: its appointments (timers) and sleep curves ---

    /** Reply result: the appliance's appointments {id, applianceid, switcher, time, week, repeat, status}. */
    public void getAppointList(String applianceId, ResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("applianceId", applianceId);
        post("/applianceappoint/getApplianceAppointList", params, handler);
    }

    /** Reply result: the sleep curves of the mode (2 cool, 4 heat) {status, type, value0..value9}. */
    public void getSleepCurveStatus(String applianceId, byte mode, ResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("applianceId", applianceId);
        params.put("mode", mode);
        post("/sleepCurve/getSleepCurveStatus", params, handler);
    }

    /** Runs the curve on the appliance: its type, mode and ten values. */
    public void startSleepCurve(String applianceId, CurveSleep curve, ResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("applianceId", applianceId);
        params.put("type", curve.getCurveType());
        params.put("mode", curve.getCurveMode());
        float[] values = curve.getValues();
        for (int i = 0; i < values.length; i++) {
            params.put("value" + i, values[i]);
        }
        post("/sleepCurve/startSleepCurve", params, handler);
    }
}
