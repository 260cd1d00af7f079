package com.branoro.ai.aircondition.activities;

/**
 * The dehumidifier's control page; the home page opens it with the extras "AutoDehumi" and
 * "DirtyFilter" when the unit reported its capabilities.
 */
public class DehumidifierActivity extends JBaseActivity {
}
