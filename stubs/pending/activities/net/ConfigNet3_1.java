/*
 * Placeholder for the project's own src/main/java/com/branoro/ai/aircondition/activities/net/ConfigNet3_1.java while that file is still outside the build, so that
 * the pages which start it compile. Delete this file when the real one enters the build.
 */
package com.branoro.ai.aircondition.activities.net;

public class ConfigNet3_1 extends com.branoro.ai.aircondition.activities.JBaseActivity {
}
