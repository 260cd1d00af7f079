/*
 * Lets the user choose how to put a device on the network, by scanning a code or by manual setup,
 * and opens ConfigNet3_1 or ConfigNet3_2 to match. Both routes first need location services on,
 * checked through GPSUtils. If they are off, a reused dialog offers to open the location settings
 * instead. Extras this screen was started with are copied onto the next intent, so values such as
 * SCALE_TYPE reach ConfigNet3_1 unchanged.
 */
package com.branoro.ai.aircondition.activities.net;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branoro.ai.aircondition.activities.JBaseActivity;
import com.branoro.ai.aircondition.tools.ActivityUtils;
import com.branoro.ai.aircondition.tools.CustomDialog;
import com.branoro.ai.aircondition.tools.GPSUtils;
import com.branoro.aircondition.R;

public class ConfigNet3 extends JBaseActivity {
    CustomDialog mCustomDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_config_layout_3);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void loadData() {
        super.loadData();
    }

    @Override
    public void initBar() {
        super.initBar();
        initTopLeft(true, R.drawable.icon_back);
        initTitle(R.string.choose_method);
        // Registers this screen with ActivityUtils under its simple class name, here "ConfigNet3".
        ActivityUtils.getInstance().addActivity(getClass().getSimpleName(), this);
    }

    @Override
    public void initView() {
        //扫码配网功能是否可用
        boolean isScanQrCodeEnable = getResources().getBoolean(R.bool.isScanQrCodeEnable);
        // When the isScanQrCodeEnable resource is false, the scan option is hidden and its
        // listener cleared, so only manual setup can be chosen.
        findViewById(R.id.scan_code).setVisibility(isScanQrCodeEnable ? View.VISIBLE : View.GONE);
        findViewById(R.id.scan_code).setOnClickListener(isScanQrCodeEnable ? this : null);
        findViewById(R.id.manual_setup).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.scan_code:
                if (!GPSUtils.isOpen(this)) {
                    showDialogToOpenLocation();
                } else {
                    Intent intent = new Intent(this, ConfigNet3_1.class);
                    // Extras are copied only when the starting intent has any; otherwise the next
                    // screen starts with none.
                    if (getIntent() != null && getIntent().getExtras() != null) {
                        intent.putExtras(getIntent().getExtras());
                    }
                    navigate(intent);
                }
                break;
            case R.id.manual_setup:
                if (!GPSUtils.isOpen(this)) {
                    showDialogToOpenLocation();
                } else {
                    Intent intent = new Intent(this, ConfigNet3_2.class);
                    if (getIntent() != null && getIntent().getExtras() != null) {
                        intent.putExtras(getIntent().getExtras());
                    }
                    navigate(intent);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    public void showDialogToOpenLocation() {
        // The dialog is built once, on first need, and kept in mCustomDialog. setCancelable(false)
        // means it closes only through its buttons, and the isShowing check keeps repeated taps
        // from showing it twice.
        if (null == mCustomDialog) {
            CustomDialog.Builder builder = new CustomDialog.Builder(this);
            builder.setTitle(R.string.gps_request_title);
            builder.setMessage(R.string.gps_request_content);
            builder.setNegativeButton(R.string.permission_request_btn_cancel, null);
            builder.setPositiveButton(R.string.go_to_gps_settings, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Hands off to GPSUtils to open the location settings page, then closes the
                    // dialog; on return the user must tap an option again to continue.
                    GPSUtils.jumpToOpenPage(ConfigNet3.this);
                    dialog.dismiss();
                }
            });
            mCustomDialog = builder.create();
            mCustomDialog.setCancelable(false);
        }
        if (!mCustomDialog.isShowing()) {
            mCustomDialog.show();
        }
    }
}
