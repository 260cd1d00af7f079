/*
 * Drives a group of devices as one unit through a GroupDeviceDriver per device, built once in the
 * constructor. queryAllStatus, control and resolveConflict fan a call out to the drivers and
 * collect the answers in a ControlReporter, which calls ControlCallback once when every driver has
 * reported. checkModeConflict compares a requested mode with the drivers' current statuses under
 * the group's priority mode. It returns either a plain conflict type or a fix type listing the
 * drivers to power off, which resolveConflict then does.
 */
package com.branoro.ai.aircondition.activities.group;

import android.text.TextUtils;
import android.util.Log;

import com.example.mideaoem.model.ApplianceInfo;
import com.branoro.api.model.GroupInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GroupControl {
    private static final String TAG = "GroupControl";
    /**
     * Also used by checkModeConflict and as the group for queryAllStatus and resolveConflict
     * reports.
     */
    private GroupInfo baseGroupInfo;//控制前的数据.

    /**
     * Filled only by createDeviceDrivers, so later changes to the group's ID list are not
     * reflected in this instance.
     */
    List<GroupDeviceDriver> groupDeviceDrivers=new ArrayList<>();

    public GroupControl(GroupInfo groupInfo) {
        this.baseGroupInfo =groupInfo;
        createDeviceDrivers();
    }

    private void createDeviceDrivers() {
        // One driver per device GroupUtil.getGroupExistDevices returns, so IDs it leaves out get
        // no driver.
        List<ApplianceInfo> applianceInfos = GroupUtil.getGroupExistDevices(baseGroupInfo.getApplianceIds());
        for (ApplianceInfo applianceInfo:applianceInfos){
            GroupDeviceDriver groupDeviceDriver=new GroupDeviceDriver(applianceInfo);
            groupDeviceDrivers.add(groupDeviceDriver);
        }
    }


    /**
     * 查询所有设备的当前状态
     *
     * @param callback
     */
    public void queryAllStatus(final ControlCallback callback) {
        // Each call gets its own reporter, which expects one result per driver. With no drivers
        // the reporter answers at once.
        int controlCount = groupDeviceDrivers.size();
        ControlReporter controlReporter = new ControlReporter(baseGroupInfo, callback, controlCount);
        for (GroupDeviceDriver groupDeviceDriver : groupDeviceDrivers) {
            groupDeviceDriver.queryStatus(controlReporter);
        }
    }

    /**
     * 根据不同控制条件判断是否有冲突
     * @param applianceId 哪个设备要修改模式
     * @param targetMode 修改到哪个模式
     * @return
     */
    public ModeConflictInfo checkModeConflict(String applianceId, byte targetMode) {
        // Only target modes 2, 3, 4 and 5 can conflict; any other target returns NONE at once.
        if (2 != targetMode
                && 4 != targetMode
                && 3 != targetMode
                && 5 != targetMode) {
            return ModeConflictInfo.create(ModeConflictType.NONE);
        }

        // Priority mode 3 applies only when a master ID is set; with no ID set and any other
        // priority mode, the last return gives NONE.
        if (baseGroupInfo.getPriorityMode() == 3
                && !TextUtils.isEmpty(baseGroupInfo.getMasterApplianceId())) {
            boolean masterOperating = TextUtils.equals(baseGroupInfo.getMasterApplianceId(), applianceId);
            GroupDeviceDriver master = null;
            for (GroupDeviceDriver global : groupDeviceDrivers) {
                if (TextUtils.equals(baseGroupInfo.getMasterApplianceId(), global.getCurrDevice().getApplianceId())) {
                    master = global;
                    break;
                }
            }
            // A master ID with no matching driver means there is nothing to compare against, so
            // NONE is returned.
            if (master == null) {
                return ModeConflictInfo.create(ModeConflictType.NONE);
            } else if (!masterOperating) {
                // A slave conflicts only if the master is on and its mode differs from the target.
                // For example, master on in 4 with target 2 gives SLAVE_COOL_MODE_CONFLICT, and
                // master in 2 with target 4 gives SLAVE_HEAT_MODE_CONFLICT. Master in 2 with
                // target 3 gives NONE, because both are cool-group modes.
                if (master.getDeviceStatus().mode != targetMode && master.getDeviceStatus().powerStatus != 0) {
                    //1. 从机修改状态影响主机
                    if (master.getDeviceStatus().mode == 4) {
                        //1.1
                        return ModeConflictInfo.create(ModeConflictType.SLAVE_COOL_MODE_CONFLICT);
                    } else if (isBelongToCoolMode(master.getDeviceStatus().mode) && targetMode == 4) {
                        //1.2
                        return ModeConflictInfo.create(ModeConflictType.SLAVE_HEAT_MODE_CONFLICT);
                    }
                }
            } else {//主机操作有影响从机
                // Collects slaves on the opposite side of the target. For example, with the master
                // on, target 2 and slaves in modes 4 and 3, only the mode-4 slave is listed, and
                // MASTER_COOL_MODE_FIX is returned. With no slaves listed, control reaches the
                // final NONE.
                List<GroupDeviceDriver> conflictSlaves = new ArrayList<>();
                for (GroupDeviceDriver others : groupDeviceDrivers) {
                    if (TextUtils.equals(baseGroupInfo.getMasterApplianceId(),//去除主机
                            others.getCurrDevice().getApplianceId())) {
                        continue;
                    }
                    // Only the master's power is checked here; a slave counts by its mode whether
                    // or not it is on.
                    if (master.getDeviceStatus().powerStatus != 0) {//主机开机.
                        //冷影响暖
                        if (isBelongToCoolMode(targetMode) && 4 == others.getDeviceStatus().mode) {
                            conflictSlaves.add(others);
                        } else if (4 == targetMode && isBelongToCoolMode(others.getDeviceStatus().mode)) {
                            conflictSlaves.add(others);
                        }
                    }
                }
                if (conflictSlaves.size() > 0) {
                    if (isBelongToCoolMode(targetMode)) {
                        //2.1
                        return ModeConflictInfo.create(ModeConflictType.MASTER_COOL_MODE_FIX, conflictSlaves);
                    } else {
                        //2.2
                        return ModeConflictInfo.create(ModeConflictType.MASTER_HEAT_MODE_FIX, conflictSlaves);
                    }
                }
            }
        } else if (baseGroupInfo.getPriorityMode() == 1
                || baseGroupInfo.getPriorityMode() == 2) {//1 is heat.
            //3.热优先，除了制热不能现有制冷，反之制冷优先不能含有制热.
            boolean conflict = false;
            List<GroupDeviceDriver> conflictOthers = new ArrayList<>();
            for (GroupDeviceDriver others : groupDeviceDrivers) {
                if (TextUtils.equals(applianceId,//去除本机
                        others.getCurrDevice().getApplianceId())) {
                    continue;
                }
                // Another device fits if it is in mode 1, in the target mode, or in the cool group
                // together with the target. Its power status is not checked.
                boolean modeCompatible = others.getDeviceStatus().mode == 1
                        || others.getDeviceStatus().mode == targetMode;
                if (!modeCompatible) {
                    //特殊 可兼容
                    if (isBelongToCoolMode(targetMode) && isBelongToCoolMode(others.getDeviceStatus().mode)) {
                        modeCompatible = true;
                    }
                }
                // Once any device fails, conflict stays true for the rest of the loop, while every
                // failing device still goes into conflictOthers.
                if (!conflict && modeCompatible) {
                    conflict = false;
                } else {
                    conflict = true;
                }
                if (!modeCompatible) {
                    conflictOthers.add(others);
                }
            }

            // For example, priority 1 with target 2 and another device in 4 gives
            // HEAT_PRIORITY_COOL_MODE_CONFLICT. Priority 1 with target 4 and another device in 2
            // gives HEAT_PRIORITY_OTHER_COOL_MODE_FIX, listing that device.
            if (!conflict) {
                return ModeConflictInfo.create(ModeConflictType.NONE);
            } else if (baseGroupInfo.getPriorityMode() == 1) {
                //4.1
                if (isBelongToCoolMode(targetMode)) {
                    return ModeConflictInfo.create(ModeConflictType.HEAT_PRIORITY_COOL_MODE_CONFLICT);
                } else {
                    return ModeConflictInfo.create(ModeConflictType.HEAT_PRIORITY_OTHER_COOL_MODE_FIX, conflictOthers);
                }
            } else if (baseGroupInfo.getPriorityMode() == 2) {
                //4.2
                if (targetMode == 4) {
                    return ModeConflictInfo.create(ModeConflictType.COOL_PRIORITY_HEAT_MODE_CONFLICT);
                } else {
                    return ModeConflictInfo.create(ModeConflictType.COOL_PRIORITY_OTHER_HEAT_MODE_FIX, conflictOthers);
                }
            }
        }


        return ModeConflictInfo.create(ModeConflictType.NONE);
    }

    /**
     * 判断组内控制前两者状态是否一致
     * @param groupInfo
     * @return
     */
    public boolean isStateUniformity(GroupInfo groupInfo) {
        // True for an empty group. The loop goes on after the first mismatch, but the result stays
        // false.
        boolean uniformity = true;
        for (GroupDeviceDriver groupDeviceDriver : groupDeviceDrivers) {
            if (uniformity && groupDeviceDriver.isStateUniformity(groupInfo)) {
            } else {
                uniformity = false;
            }
        }
        return uniformity;
    }

    /**
     * 判断内部控制前的所有设备状态.
     * @return
     */
    public boolean isStateUniformity() {
        boolean uniformity = true;
        int count = groupDeviceDrivers.size();
        // With zero or one driver there is nothing to compare, so the answer is true.
        if (count <= 1) {
            return uniformity;
        }
        //uniformityStandard 使用任意设备均可。
        GroupDeviceDriver uniformityStandard = groupDeviceDrivers.get(0);
        for (int i = 1; i < count; i++) {
            GroupDeviceDriver groupDeviceDriver = groupDeviceDrivers.get(i);
            if (uniformity && groupDeviceDriver.isStateUniformity(uniformityStandard)) {
            } else {
                uniformity = false;
            }
        }
        return uniformity;
    }

    /**
     * 组内批量控制参数形式
     * @param baseGroupInfo
     * @param controlCallback
     */
    public void control(GroupInfo baseGroupInfo, final ControlCallback controlCallback) {
        // The group passed in, not the field, goes to the reporter, and the callback fires once
        // after every driver's groupControl has reported.
        int controlCount = groupDeviceDrivers.size();
        ControlReporter controlReporter = new ControlReporter(baseGroupInfo, controlCallback, controlCount);
        for (GroupDeviceDriver groupDeviceDriver : groupDeviceDrivers) {
            groupDeviceDriver.groupControl(controlReporter);
        }
    }

    /**
     * 操作组的时候若是有冲突发生，关闭所有冲突的设备。
     *
     * @param modeConflictInfo
     */
    public void resolveConflict(ModeConflictInfo modeConflictInfo, final ControlCallback controlCallback) {
        List<GroupDeviceDriver> groupControls = modeConflictInfo.getConflictSlaveDrivers();
        // Without drivers to power off, success (0, 0) is reported at once, so callers can chain
        // this call after a NONE or plain conflict result.
        if (null == groupControls || groupControls.size() == 0) {
            if (null != controlCallback) {
                controlCallback.onControlResult(true, 0, 0);
            }
            return;
        }
        int controlCount = groupControls.size();
        // Counts only the listed drivers, so the callback waits for exactly those power-off
        // results.
        ControlReporter controlReporter = new ControlReporter(baseGroupInfo, controlCallback, controlCount);
        for (GroupDeviceDriver groupDeviceDriver : groupControls) {
            groupDeviceDriver.powerOff(controlReporter);
        }

    }

    /**
     * Counts results under a lock so concurrent reports are not lost. The callback fires once,
     * when successes plus errors reach controlCount (at once when there is nothing to count). For
     * example, 3 drivers with 2 ok and 1 failed give onControlResult(false, 2, 1).
     */
    static class ControlReporter {
        GroupInfo controlGroupInfo;
        ControlCallback controlCallback;
        /**
         * Fixed when the reporter is made, so the total each batch waits for cannot change while
         * results arrive.
         */
        final int controlCount;
        int sucCount;
        int errorCount;
        private Object lock=new Object();

        public ControlReporter(GroupInfo controlGroupInfo, ControlCallback controlCallback, int controlCount) {
            this.controlGroupInfo = controlGroupInfo;
            this.controlCallback = controlCallback;
            this.controlCount = controlCount;
            if (controlCount == 0 && controlCallback != null) {
                controlCallback.onControlResult(true, 0, 0);
            }
        }

        void reportResult(GroupDeviceDriver groupDeviceDriver, boolean result) {
            synchronized (lock) {
                if (result) {
                    sucCount++;
                } else {
                    errorCount++;
                }
                Log.w(TAG, "controlCount=" + controlCount + ",sucCount=" + sucCount + ",errorCount=" + errorCount);
                // The callback runs inside the lock. Any report beyond controlCount pushes the sum
                // past it, so the callback does not fire a second time.
                if (sucCount + errorCount == controlCount && controlCallback != null) {
                    controlCallback.onControlResult(sucCount == controlCount, sucCount, errorCount);
                }
            }
        }
    }

    public interface ControlCallback {
        void onControlResult(boolean success, int successCount, int errorCount);
    }

    /**
     * Modes 2, 3 and 5 form the cool group used by every check above; mode 4 and all other values
     * are outside it.
     */
    public boolean isBelongToCoolMode(byte mode) {
        return mode == 2
                || mode == 5
                || mode == 3;
    }
}
