package com.branoro.ai.aircondition.activities;

import android.os.Bundle;

import com.branoro.ai.aircondition.activities.net.ConfigNet4;
import com.example.mideatest.network.Content;

/**
 * The unit's own network was found by the scan of its QR code (extra "SSID"): it becomes the
 * unit's network of the Wi-Fi setup, which goes on with the router step (ConfigNet4).
 */
public class WifiActivity extends JBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Content.mNetBean.setDeviceSSID(getIntent().getStringExtra("SSID"));
        navigate(ConfigNet4.class);
        finish();
    }
}
