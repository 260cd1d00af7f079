package com.branoro.ai.aircondition.activities.group;

/**
 * What a mode change of one unit of a multi-group runs into (see GroupControl.checkModeConflict).
 * CONFLICT: the change is refused. FIX: it goes ahead once the listed units are turned off.
 */
public enum ModeConflictType {
    NONE,
    /** A slave asks for cooling while the master heats. */
    SLAVE_COOL_MODE_CONFLICT,
    /** A slave asks for heat while the master cools. */
    SLAVE_HEAT_MODE_CONFLICT,
    /** The master goes to cooling; heating slaves are turned off. */
    MASTER_COOL_MODE_FIX,
    /** The master goes to heat; cooling slaves are turned off. */
    MASTER_HEAT_MODE_FIX,
    /** Heat has priority: cooling is refused while others are in another mode. */
    HEAT_PRIORITY_COOL_MODE_CONFLICT,
    /** Heat has priority: cooling units are turned off. */
    HEAT_PRIORITY_OTHER_COOL_MODE_FIX,
    /** Cooling has priority: heat is refused while others are in another mode. */
    COOL_PRIORITY_HEAT_MODE_CONFLICT,
    /** Cooling has priority: heating units are turned off. */
    COOL_PRIORITY_OTHER_HEAT_MODE_FIX
}
