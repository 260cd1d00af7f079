/*
 * Build placeholder for src/main/java/com/branoro/ai/aircondition/activities/TermsAndPrivacyActivity.java (still excluded):
 * removed when TermsAndPrivacyActivity builds.
 */
package com.branoro.ai.aircondition.activities;

public class TermsAndPrivacyActivity extends BaseActivity {
}
