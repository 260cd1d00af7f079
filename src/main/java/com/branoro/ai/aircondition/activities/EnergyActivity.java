/*
 * Sends the energy query frame to the unit in Content.currDevice through the SDK's device manager
 * as soon as the page opens, and shows a loader until either callback runs. FactoryDataBody's
 * response type 3 decodes the reply into a DeviceStatus, which show() writes into three text
 * views. The query runs once per opening; the page has no retry button.
 */
package com.branoro.ai.aircondition.activities;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.branoro.ai.aircondition.tools.MSmartSDKHelper;
import com.branoro.ai.aircondition.tools.StringUtils;
import com.branoro.aircondition.R;
import com.branoro.iot.sdk.openapi.common.MSmartDataCallback;
import com.branoro.iot.sdk.openapi.common.MSmartErrorMessage;
import com.example.mideaoem.data.DataResponseOldEnergy;
import com.example.mideaoem.data.DeviceStatus;
import com.example.mideaoem.data.FactoryDataBody;
import com.example.mideatest.network.Content;

/**
 * The unit's energy: asks its energy answer (C1) and shows the total consumption, the consumption
 * of this run and the power it draws now.
 */
public class EnergyActivity extends JBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_energy);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initBar() {
        super.initBar();
        initTopLeft(true, R.drawable.icon_back);
        initTitle(R.string.energy);
    }

    @Override
    public void initView() {
        super.initView();
        query();
    }

    private void query() {
        // Without a selected unit, only a short message appears and no request is made.
        if (Content.currDevice == null) {
            Toast.makeText(this, R.string.Deviceisnotconnected, Toast.LENGTH_SHORT).show();
            return;
        }
        showLoad();
        MSmartSDKHelper.getUserDeviceManager().sendDeviceData(Content.currDevice.getApplianceId(),
                FactoryDataBody.createQueryEnergyRequest().toBytes(), new MSmartDataCallback<byte[]>() {
                    @Override
                    public void onComplete(byte[] reply) {
                        hideLoad();
                        // BCD decoding is the default while the unit's capability answer
                        // (Content.acCmdB5) has not been read; after that, its powerCalBCD flag
                        // decides.
                        boolean bcd = Content.acCmdB5 == null || Content.acCmdB5.powerCalBCD;
                        DeviceStatus energy = (DeviceStatus) ((DataResponseOldEnergy) FactoryDataBody.cmdResponse(3)).toObject(bcd, reply);
                        // A null result from the decoder leaves the texts unchanged.
                        if (energy != null) {
                            show(energy);
                        }
                    }

                    @Override
                    public void onError(MSmartErrorMessage error) {
                        hideLoad();
                        Toast.makeText(EnergyActivity.this, StringUtils.errorCodeToString(error.getSubErrorCode()), Toast.LENGTH_SHORT).show();
                        // The error's text is shown first, then its code goes to
                        // api.sessionInvalid with LoginActivity.
                        api.sessionInvalid(error.getSubErrorCode(), EnergyActivity.this, LoginActivity.class);
                    }
                });
    }

    /**
     * The power reading is multiplied by 1000 and rounded, so 0.1234 becomes 123 W. The two
     * consumption values go into the kWh string unchanged.
     */
    protected void show(DeviceStatus energy) {
        ((TextView) findViewById(R.id.energy_total)).setText(getString(R.string.energy_kwh, energy.totalPowerConsume));
        ((TextView) findViewById(R.id.energy_run)).setText(getString(R.string.energy_kwh, energy.curRunPower));
        ((TextView) findViewById(R.id.energy_power)).setText(getString(R.string.energy_w, Math.round(energy.curRealTimePower * 1000)));
    }
}
