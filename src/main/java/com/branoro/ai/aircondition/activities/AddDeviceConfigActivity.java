/*
 * Walks the user through two hint pages shown one at a time in a single container before network
 * setup starts. onCreate writes the picked unit's SSID and type into the shared DeviceConfigBean
 * from DataBase, where the later setup activities can read them. The Next button and the back key
 * both move by mPage: from the second fragment, Next shows the third; from the third, Next starts
 * ConfigNet3_2 and finishes this activity, so back from there does not return to the hints.
 */
package com.branoro.ai.aircondition.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.branoro.ai.aircondition.activities.net.ConfigNet3_2;
import com.branoro.ai.aircondition.common.Constants;
import com.branoro.ai.aircondition.common.DataBase;
import com.branoro.ai.aircondition.common.DeviceConfigBean;
import com.branoro.ai.aircondition.fragment.ActionBarBackFragment;
import com.branoro.ai.aircondition.fragment.AddDeviceConfigSecondFragment;
import com.branoro.ai.aircondition.fragment.AddDeviceConfigThirdFragment;
import com.branoro.aircondition.R;

/**
 * Adding a unit picked in AddDeviceMethodActivity ("deviceSSID", "deviceType"): the hint to put
 * the unit in its access-point mode (second fragment), the hint to join its network (third), then
 * the unit's network and the router (ConfigNet3_2, ConfigNet4).
 */
public class AddDeviceConfigActivity extends FragmentActivity {
    /**
     * 0 while the second fragment shows, 1 while the third does; only show() changes it.
     */
    private int mPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_device_config);
        DeviceConfigBean bean = DataBase.getInstance().getDeviceConfigBean();
        bean.setDeviceSSID(getIntent().getStringExtra("deviceSSID"));
        bean.setDeviceType(getIntent().getStringExtra("deviceType"));
        // The sub type is set to 1 on every entry, whatever type the extras carry.
        bean.setDeviceSubType(1);

        FrameLayout parent = (FrameLayout) findViewById(R.id.bar_parent);
        ViewGroup.LayoutParams params = parent.getLayoutParams();
        params.height = Constants.getTopMargin() + getResources().getDimensionPixelSize(R.dimen.height_44dp);
        parent.setLayoutParams(params);
        ActionBarBackFragment bar = (ActionBarBackFragment) getSupportFragmentManager().findFragmentById(R.id.bar_fragment);
        bar.getTvTitle().setText(R.string.add_device_method);
        bar.getBackButton().setText(R.string.action_bar_back);
        bar.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        findViewById(R.id.add_device_config_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Page 0 moves on to the third fragment; any other value leaves for ConfigNet3_2.
                if (mPage == 0) {
                    show(AddDeviceConfigThirdFragment.newInstance(), 1);
                } else {
                    startActivity(new Intent(AddDeviceConfigActivity.this, ConfigNet3_2.class));
                    finish();
                }
            }
        });
        show(AddDeviceConfigSecondFragment.newInstance(), 0);
    }

    @Override
    public void onBackPressed() {
        // Back from the third fragment returns to the second; from the second it closes the
        // activity as usual.
        if (mPage == 1) {
            show(AddDeviceConfigSecondFragment.newInstance(), 0);
        } else {
            super.onBackPressed();
        }
    }

    private void show(Fragment page, int index) {
        mPage = index;
        // replace drops the previous page instead of stacking it, which is why onBackPressed steps
        // back by mPage; commitNow puts the page in place before show() returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.add_device_config_container, page).commitNow();
    }
}
