/*
 * Shows a static introduction layout under a title bar, and closes when the top-left back button
 * is clicked.
 */
package com.branoro.ai.aircondition.activities;

import android.os.Bundle;
import android.view.View;

import com.branoro.aircondition.R;

public class IntroductionActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduction);
        initTopLeft(true,R.drawable.icon_back);
        initTitle(R.string.intruduction);
        // The right-hand part of the bar is turned off, with no text.
        initTopRight(false,0,0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.layout_top_left:
                finish();
                break;
        }
    }
}
