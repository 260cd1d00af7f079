/*
 * Build placeholder for RetrievePasswordActivity, the forgotten-password screen LoginActivity starts
 * (missing from the project, issue 13): removed when that screen is written in src/main/java.
 */
package com.branoro.ai.aircondition.activities;

public class RetrievePasswordActivity extends JBaseActivity {
}
