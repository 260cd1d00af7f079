/*
 * An immutable pairing of a conflict kind with its list of units. The one-argument create gives a
 * fresh empty list, so its getConflictSlaveDrivers is never null. The two-argument form stores the
 * caller's list reference as given.
 */
package com.branoro.ai.aircondition.activities.group;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer of GroupControl.checkModeConflict: the kind of conflict and, for the FIX kinds, the
 * units that GroupControl.resolveConflict turns off.
 */
public class ModeConflictInfo {
    private final ModeConflictType conflictType;
    private final List<GroupDeviceDriver> conflictSlaveDrivers;

    private ModeConflictInfo(ModeConflictType conflictType, List<GroupDeviceDriver> conflictSlaveDrivers) {
        this.conflictType = conflictType;
        this.conflictSlaveDrivers = conflictSlaveDrivers;
    }

    public static ModeConflictInfo create(ModeConflictType conflictType) {
        return new ModeConflictInfo(conflictType, new ArrayList<GroupDeviceDriver>());
    }

    public static ModeConflictInfo create(ModeConflictType conflictType, List<GroupDeviceDriver> conflictSlaveDrivers) {
        return new ModeConflictInfo(conflictType, conflictSlaveDrivers);
    }

    public ModeConflictType getConflictType() {
        return conflictType;
    }

    public List<GroupDeviceDriver> getConflictSlaveDrivers() {
        // Returns the stored list itself, so any change made through it is seen by every holder of
        // this info.
        return conflictSlaveDrivers;
    }
}
