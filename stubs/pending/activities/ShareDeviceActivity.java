/*
 * Placeholder for the project's own src/main/java/com/branoro/ai/aircondition/activities/ShareDeviceActivity.java while that file is still outside the build, so that
 * the pages which start it compile. Delete this file when the real one enters the build.
 */
package com.branoro.ai.aircondition.activities;

public class ShareDeviceActivity extends JBaseActivity {
}
