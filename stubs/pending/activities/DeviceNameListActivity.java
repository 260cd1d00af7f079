/*
 * Build placeholder for DeviceNameListActivity (missing screen, written by the func helper):
 * removed when the real one is in the build.
 */
package com.branoro.ai.aircondition.activities;

public class DeviceNameListActivity extends JBaseActivity {
}
