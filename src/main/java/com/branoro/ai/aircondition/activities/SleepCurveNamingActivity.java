package com.branoro.ai.aircondition.activities;

import android.os.Bundle;
import android.view.View;

import com.branoro.aircondition.R;

public class SleepCurveNamingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sleep_curve_naming);
        initTopLeft(true,R.drawable.icon_back);
        initTitle(R.string.named);
        initTopRight(true,1,R.string.ok);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_top_left:
                finish();
                break;
            default:
                break;
        }

    }
}
