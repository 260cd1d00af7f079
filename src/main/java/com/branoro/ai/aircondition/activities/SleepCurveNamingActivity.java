/*
 * Asks for a sleep curve name and hands it back to the caller. The top-right OK action returns
 * RESULT_OK with the typed text under "sleep_curve_name", while the back action finishes without
 * setting a result.
 */
package com.branoro.ai.aircondition.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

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
            case R.id.right_part:
                // The text is returned exactly as typed, even when empty.
                String name = ((EditText) findViewById(R.id.sleep_curve_name)).getText().toString();
                setResult(RESULT_OK, new Intent().putExtra("sleep_curve_name", name));
                finish();
                break;
            default:
                break;
        }

    }
}
