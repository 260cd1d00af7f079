/*
 * Static helpers that match a group's appliance id strings against the app-wide appliance list and
 * multi-group list held by App. Also holds the key names and the two group-type codes that callers
 * share.
 */
package com.branoro.ai.aircondition.activities.group;

import android.text.TextUtils;

import com.example.mideaoem.model.ApplianceInfo;
import com.branoro.ai.aircondition.activities.App;
import com.branoro.api.model.GroupInfo;

import java.util.ArrayList;
import java.util.List;

public class GroupUtil {

    public static final String GROUP_TYPE_KEY = "groupType";

    public static final String MASTER_ID_KEY = "master_id";

    public static final String GROUP_INFO_KEY = "GroupInfo";

    public static final String ADD_MEMBER_LIST_KEY = "add_member_list";

    public static final String IS_ADD_MEMBER_KEY = "is_add_member";

    public static final String IS_CONTROL_KEY = "is_control";

    public static final int GROUP_TYPE_SINGLE = 1;

    public static final int GROUP_TYPE_MULTI = 2;

    /**
     * Counts every match. An id listed twice, or two appliances sharing an id, adds more than one,
     * and ids missing from the app's appliance list add nothing. A group without an id list counts 0.
     */
    public static int getDevicesCount(List<String> applianceIds) {
        int count = 0;
        if (applianceIds == null) {
            return count;
        }
        List<ApplianceInfo> allApplianceInfoList = App.getInstance().getApplianceInfoList();
        for (String id : applianceIds) {
            for (ApplianceInfo info : allApplianceInfoList) {
                if (TextUtils.equals(info.getApplianceId(), id)) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Returns appliances in the order of the ids. Ids with no matching appliance are skipped, and
     * an id listed twice yields that appliance twice. Unlike getDevicesCount there is no null
     * check, so a null id list throws NullPointerException.
     */
    public static List<ApplianceInfo> getGroupExistDevices(List<String> applianceIds) {
        List<ApplianceInfo> list = new ArrayList<>();
        List<ApplianceInfo> allApplianceInfoList = App.getInstance().getApplianceInfoList();
        for (String id : applianceIds) {
            for (ApplianceInfo info : allApplianceInfoList) {
                if (TextUtils.equals(info.getApplianceId(), id)) {
                    list.add(info);
                    // Stops at the first match, so each id adds at most one appliance even if
                    // several share it.
                    break;
                }
            }
        }
        return list;
    }

    /**
     * Returns the first group in App's multi-group list whose id list contains applianceId, or
     * null if none does. Groups whose id list is null are passed over.
     */
    public static GroupInfo getMultiGroupInfoForId(String applianceId) {
        GroupInfo temp = null;
        List<GroupInfo> groupInfos = App.getInstance().getMultiGroupInfos();
        for (GroupInfo groupInfo : groupInfos) {
            if (groupInfo.getApplianceIds() != null && groupInfo.getApplianceIds().contains(applianceId)) {
                temp = groupInfo;
                break;
            }
        }
        return temp;
    }
}
