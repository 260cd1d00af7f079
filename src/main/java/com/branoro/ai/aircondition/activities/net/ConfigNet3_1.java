/*
 * Screen for scanning a code during network setup, with the outcome reported back through jumpSuc
 * or jumpFai. Device type and subtype are read from the shared Content.mNetBean and pick the
 * title. A SCALE_TYPE extra of 1 switches to a plain QR code title and hides the hint image. A
 * successful scan stores the found SSID in Content.mNetBean and opens ConfigNet4; a failure shows
 * a toast and closes the screen.
 */
package com.branoro.ai.aircondition.activities.net;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.example.mideatest.network.Content;
import com.branoro.ai.aircondition.activities.BaseCaptureActivity;
import com.branoro.ai.aircondition.activities.HomeActivity;
import com.branoro.ai.aircondition.tools.ActivityUtils;
import com.branoro.aircondition.R;

public class ConfigNet3_1 extends BaseCaptureActivity {
    ImageView mView;

    String mType;
    int mSubType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_config_layout_3_1);
        super.onCreate(savedInstanceState);
        ActivityUtils.getInstance().addActivity(getClass().getSimpleName(), this);
    }

    @Override
    public void loadData() {
        super.loadData();
        mType = Content.mNetBean.getDeviceType();
        mSubType = Content.mNetBean.getDeviceSubType();
        Intent intent = getIntent();
        if (intent != null) {
            // mScaleType defaults to 0 when the extra is absent, which selects the device-type
            // title.
            mScaleType = intent.getIntExtra("SCALE_TYPE", 0);
        }
    }

    @Override
    public void initBar() {
        super.initBar();
        initTopLeft(true, R.drawable.icon_back);
        if (mScaleType == 1) {
            initTitle(R.string.qr_code);
        } else {
            if ("0xFD".equals(mType)) {
                initTitle(R.string.air_device_humidifier);
            } else if ("0xA1".equals(mType)) {
                initTitle(R.string.air_device_dehum);
            } else if ("0xC3".equals(mType)) {
                initTitle(R.string.air_to_water);
            } else if ("0xAC".equals(mType)) {
                // For 0xAC, subtype 3 is window and 2 is portable, and any other subtype falls to
                // the next branch; types outside the four listed leave the title unset.
                if (mSubType == 3) {
                    initTitle(R.string.air_device_window_ac);
                } else if (mSubType == 2) {
                    initTitle(R.string.air_device_portable_ac);
                } else {
                    // In packages whose name contains com.branoro.iris no title is set here;
                    // elsewhere subtype 4 gets the humidifier title and the rest get split type.
                    if (!getPackageName().contains("com.branoro.iris")) {
                        initTitle(mSubType == 4 ? R.string.air_device_humidifier : R.string.air_device_split_type_ac);
                    }
                }
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        mView = (ImageView) findViewById(R.id.add_device_hint_img);
        if (mScaleType == 1) {
            mView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.right_part:
                // Quit goes straight to HomeActivity and removes this screen from the back stack.
                navigate(HomeActivity.class);
                finish();
                break;
        }
    }

    @Override
    public void jumpSuc(String ssid) {
        Content.mNetBean.setDeviceSSID(ssid);
        navigate(ConfigNet4.class);
    }

    @Override
    public void jumpFai() {
        showToast(R.string.the_device_is_not_in_ap_mode);
        finish();
    }
}
