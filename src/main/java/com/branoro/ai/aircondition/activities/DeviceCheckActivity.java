/*
 * Sends a query frame built by FactoryDataBody to the unit in Content.currDevice through the SDK's
 * device manager, and turns the reply into a DeviceStatus that show() writes into four text views.
 * The query runs once when the page opens (initView) and again from the check-again button. A
 * loader covers each request, and both callbacks hide it. Nothing is sent when no unit is
 * selected.
 */
package com.branoro.ai.aircondition.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.branoro.ai.aircondition.tools.MSmartSDKHelper;
import com.branoro.ai.aircondition.tools.StringUtils;
import com.branoro.aircondition.R;
import com.branoro.iot.sdk.openapi.common.MSmartDataCallback;
import com.branoro.iot.sdk.openapi.common.MSmartErrorMessage;
import com.example.mideaoem.data.DeviceStatus;
import com.example.mideaoem.data.FactoryDataBody;
import com.example.mideatest.network.Content;

/**
 * Checks the unit: asks its status (C0) and shows the fault it reports (0x26: the water tank is
 * full), whether the filter needs cleaning and what the indoor and outdoor temperature sensors
 * read. Check again asks once more.
 */
public class DeviceCheckActivity extends JBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so any view lookup made while the base class is
        // created already finds these views.
        setContentView(R.layout.activity_device_check);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initBar() {
        super.initBar();
        initTopLeft(true, R.drawable.icon_back);
        initTitle(R.string.device_check);
    }

    @Override
    public void initView() {
        super.initView();
        findViewById(R.id.device_check_again).setOnClickListener(this);
        check();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.device_check_again) {
            check();
        }
    }

    private void check() {
        if (Content.currDevice == null) {
            Toast.makeText(this, R.string.Deviceisnotconnected, Toast.LENGTH_SHORT).show();
            return;
        }
        showLoad();
        MSmartSDKHelper.getUserDeviceManager().sendDeviceData(Content.currDevice.getApplianceId(),
                FactoryDataBody.createQueryRequest().toBytes(), new MSmartDataCallback<byte[]>() {
                    @Override
                    public void onComplete(byte[] reply) {
                        hideLoad();
                        // The reply is decoded only when it has at least 11 bytes and its byte at
                        // index 10 is 0xC0, the status answer. Any other reply leaves the previous
                        // texts as they are.
                        if (reply != null && reply.length > 10 && reply[10] == (byte) 0xC0) {
                            show((DeviceStatus) FactoryDataBody.cmdResponse(0).toObject(reply));
                        }
                    }

                    @Override
                    public void onError(MSmartErrorMessage error) {
                        hideLoad();
                        Toast.makeText(DeviceCheckActivity.this, StringUtils.errorCodeToString(error.getSubErrorCode()), Toast.LENGTH_SHORT).show();
                        // After the message is shown, the same sub-error code also goes to
                        // api.sessionInvalid together with LoginActivity.
                        api.sessionInvalid(error.getSubErrorCode(), DeviceCheckActivity.this, LoginActivity.class);
                    }
                });
    }

    private void show(DeviceStatus status) {
        // For the fault, 0 means none, 0x26 means the full tank, and anything else shows its code.
        // Further down, only dusFull 1 marks the filter as full; any other value shows it as fine.
        String fault;
        if (status.errInfo == 0) {
            fault = getString(R.string.device_check_no_fault);
        } else if (status.errInfo == 0x26) {
            fault = getString(R.string.device_check_water_full);
        } else {
            // Other codes show as two upper-case hex digits of the low byte, so errInfo 0x1A
            // becomes "1A".
            fault = getString(R.string.device_check_fault, String.format("%02X", status.errInfo & 0xFF));
        }
        ((TextView) findViewById(R.id.device_check_error)).setText(fault);
        ((TextView) findViewById(R.id.device_check_filter)).setText(status.dusFull == 1
                ? R.string.device_check_filter_full : R.string.device_check_filter_ok);
        // A tempUnit of 1 means Fahrenheit and any other value Celsius. Both readings use that
        // unit and one decimal, so 23.46 becomes "23.5 ℉".
        String unit = status.tempUnit == 1 ? " ℉" : " ℃";
        ((TextView) findViewById(R.id.device_check_indoor)).setText(String.format("%.1f", status.indoor_temp) + unit);
        ((TextView) findViewById(R.id.device_check_outdoor)).setText(String.format("%.1f", status.outdoor_temp) + unit);
    }
}
