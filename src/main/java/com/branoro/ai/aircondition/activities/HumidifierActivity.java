package com.branoro.ai.aircondition.activities;

/**
 * The humidifier's control page.
 */
public class HumidifierActivity extends JBaseActivity {
}
