/*
 * Shows the static privacy-notice layout with a back arrow that closes it, and hides the top note
 * view for one package-name substring.
 */
package com.branoro.ai.aircondition.activities.gdpr;

import android.os.Bundle;
import android.view.View;

import com.branoro.ai.aircondition.activities.JBaseActivity;
import com.branoro.aircondition.R;

public class GdprNoticeActivity extends JBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_terms_and_privacy_gdpr_notice);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initBar() {
        super.initBar();
        initTopLeft(true, R.drawable.icon_back);
        initTitle(R.string.privacy_notice);
        initTopRight(false, 0, 0);
    }

    @Override
    public void initView() {
        super.initView();
        // This is a substring test, so any package name that contains the string hides the note.
        if(getPackageName().contains("com.aristonthermo.aristonclima")){
            findViewById(R.id.note_top).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Only the bar's back arrow is handled, and other ids are ignored.
            case R.id.layout_top_left:
                finish();
                break;
        }
    }
}
