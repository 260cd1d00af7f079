package com.branoro.ai.aircondition.activities;

import android.view.View;
import android.widget.TextView;

import com.branoro.aircondition.R;
import com.example.mideatest.network.Content;

/**
 * Limit power: whether the unit offers a power limit setting (its capability answer) and, from its
 * energy answer, the power it draws now.
 */
public class LimitPowerActivity extends EnergyActivity {

    @Override
    public void initBar() {
        super.initBar();
        initTitle(R.string.limit_power);
    }

    @Override
    public void initView() {
        findViewById(R.id.energy_total_row).setVisibility(View.GONE);
        findViewById(R.id.energy_run_row).setVisibility(View.GONE);
        findViewById(R.id.limit_power_row).setVisibility(View.VISIBLE);
        boolean supported = Content.acCmdB5 != null && Content.acCmdB5.powerCalSetting;
        ((TextView) findViewById(R.id.limit_power_setting)).setText(supported
                ? R.string.limit_power_supported : R.string.limit_power_not_supported);
        super.initView();
    }
}
