/*
 * Build placeholder for src/main/java/com/branoro/ai/aircondition/activities/TermsAndPrivacyOlimpiaActivity.java (still excluded):
 * removed when TermsAndPrivacyOlimpiaActivity builds.
 */
package com.branoro.ai.aircondition.activities;

public class TermsAndPrivacyOlimpiaActivity extends BaseActivity {
}
