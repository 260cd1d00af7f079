/*
 * Manual setup step that asks the user to join the device's own Wi-Fi hotspot before entering
 * router details. The title and an example hotspot name are chosen from the device type in
 * Content.mNetBean. The button's label and target come from isDeviceWifiOk, which reads the SSID
 * and type held in DataBase. If that SSID looks like a real hotspot of the expected kind, the
 * button moves on to ConfigNet4; otherwise it opens WifiListActivity with a name prefix to filter
 * on. onResume re-runs the check, so the label follows whatever SSID DataBase holds when the
 * screen comes back.
 */
package com.branoro.ai.aircondition.activities.net;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.mideatest.network.Content;
import com.branoro.ai.aircondition.activities.App;
import com.branoro.ai.aircondition.activities.HomeActivity;
import com.branoro.ai.aircondition.activities.JBaseActivity;
import com.branoro.ai.aircondition.common.DataBase;
import com.branoro.ai.aircondition.tools.ActivityUtils;
import com.branoro.ai.aircondition.tools.StringUtils;
import com.branoro.aircondition.R;

public class ConfigNet3_2 extends JBaseActivity {
    TextView mCautionTxt;
    ImageView mTopView;
    TextView mContentTxt;
    TextView mTopTxt;
    Button mButton;

    String mType;
    int mSubType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_config_layout_3_2);
        super.onCreate(savedInstanceState);
        ActivityUtils.getInstance().addActivity(getClass().getSimpleName(), this);
    }

    @Override
    public void loadData() {
        super.loadData();
        mType = Content.mNetBean.getDeviceType();
        mSubType = Content.mNetBean.getDeviceSubType();
    }

    @Override
    public void initBar() {
        super.initBar();
        initTopLeft(true, R.drawable.icon_back);
        initTopRight(true, 1, R.string.action_bar_quit);
        mCautionTxt = (TextView) findViewById(R.id.caution);
        mContentTxt = (TextView) findViewById(com.branoro.ac.oversea.R.id.content);
        mTopTxt = (TextView) findViewById(R.id.top_img_txt);
        if ("0xFD".equals(mType)) {
            initTitle(R.string.air_device_humidifier);
            // Humidifier, dehumidifier and air conditioner show a hint name ending in XXXX, while
            // 0xC3 shows the device SSID already in Content.mNetBean.
            mTopTxt.setText("net_fd_XXXX");
        } else if ("0xA1".equals(mType)) {
            initTitle(R.string.air_device_dehum);
            mTopTxt.setText("net_a1_XXXX");
        } else if ("0xC3".equals(mType)) {
            initTitle(R.string.air_to_water);
            mTopTxt.setText(Content.mNetBean.getDeviceSSID());
        } else {
            mTopTxt.setText("net_ac_XXXX");
            if (mSubType == 3) {
                initTitle(R.string.air_device_window_ac);
            } else if (mSubType == 2) {
                initTitle(R.string.air_device_portable_ac);
            } else {
                if (!getPackageName().contains("com.branoro.iris")) {
                    initTitle(this.mSubType != 4 ? R.string.air_device_split_type_ac : R.string.air_device_humidifier);
                }
            }
        }
        // Both texts are format strings filled with the device SSID from Content.mNetBean.
        setText(mCautionTxt, String.format(getString(R.string.net_caution_common_device_3), Content.mNetBean.getDeviceSSID()));
        setText(mContentTxt, String.format(getString(R.string.net_content_common_device_3), Content.mNetBean.getDeviceSSID()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateNextStepText();
    }

    @Override
    public void initView() {
        super.initView();
        mButton = (Button) findViewById(com.facebook.R.id.button);
        mButton.setOnClickListener(this);
        // Tapping the caution text also goes through onClick, which restarts setup from
        // ConfigNet1.
        mCautionTxt.setOnClickListener(this);
        mTopView = (ImageView) findViewById(R.id.top_img);
        Glide.with(this).load(R.drawable.add_device_ssid_img).apply(App.getInstance().mGlideOptions).into(mTopView);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case com.facebook.R.id.button: {
                try {
                    if (isDeviceWifiOk()) {
                        navigate(ConfigNet4.class);
                    } else {
                        Intent intent = new Intent(this, WifiListActivity.class);
                        // The list screen gets a fixed type of MIDEA and, under sub_type, the SSID
                        // prefix that matches the device type.
                        intent.putExtra("type", "MIDEA");

                        String deviceType = DataBase.getInstance().getDeviceConfigBean().getDeviceType();
                        String wifiNameFilter = "net_ac_";

                        // Type matching ignores case, so 0xa1 and 0xA1 both give net_a1_, and an
                        // empty or unmatched type keeps net_ac_. This type comes from DataBase,
                        // not from the Content.mNetBean value used for the title.
                        if (StringUtils.isNotEmpty(deviceType) && "0xA1".toUpperCase().equals(deviceType.toUpperCase())) {
                            wifiNameFilter = "net_a1_";
                        } else if (StringUtils.isNotEmpty(deviceType) && "0xC3".toUpperCase().equals(deviceType.toUpperCase())) {
                            wifiNameFilter = "net_c3_";
                        } else if (StringUtils.isNotEmpty(deviceType) && "0xFD".toUpperCase().equals(deviceType.toUpperCase())) {
                            wifiNameFilter = "net_fd_";
                        }
                        intent.putExtra("sub_type", wifiNameFilter);
                        navigate(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case R.id.caution:
                navigate(ConfigNet1.class);
                finish();
                break;
            case R.id.right_part:
                navigate(HomeActivity.class);
                finish();
                break;
        }
    }

    /**
     * 判断设备的wifi是否正常
     */
    private boolean isDeviceWifiOk() {
        String wifiName = DataBase.getInstance().getDeviceConfigBean().getDeviceSSID();
        String deviceType = DataBase.getInstance().getDeviceConfigBean().getDeviceType();
        String tempFilter = "net_ac_";
        try {
            if (StringUtils.isNotEmpty(deviceType) && "0xA1".toUpperCase().equals(deviceType.toUpperCase())) {
                tempFilter = "net_a1_";
            } else if (StringUtils.isNotEmpty(deviceType) && "0xC3".toUpperCase().equals(deviceType.toUpperCase())) {
                tempFilter = "net_c3_";
            } else if (StringUtils.isNotEmpty(deviceType) && "0xFD".toUpperCase().equals(deviceType.toUpperCase())) {
                tempFilter = "net_fd_";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Trace with type 0xA1: net_a1_5F21 passes, net_a1_XXXX fails as the unfilled hint name,
        // and net_ac_5F21 fails on the prefix. An empty SSID or type fails before toUpperCase is
        // reached.
        boolean isNotEndWithXXXX = StringUtils.isNotEmpty(wifiName) && StringUtils.isNotEmpty(deviceType) && !wifiName.toUpperCase().endsWith("XXXX".toUpperCase());
        // Both the name and the prefix are upper-cased, so the prefix match ignores case.
        boolean isWifiNameStartWithNetAc = isNotEndWithXXXX && wifiName.toUpperCase().startsWith(tempFilter.toUpperCase());
        return isNotEndWithXXXX && isWifiNameStartWithNetAc;
    }

    private void updateNextStepText() {
        boolean isExistWIFI;
        try {
            // A failing check counts as no usable hotspot, so the button falls back to the Wi-Fi
            // list label.
            isExistWIFI = isDeviceWifiOk();
        } catch (Exception e) {
            e.printStackTrace();
            isExistWIFI = false;
        }
        // Returns without change if initView has not yet looked up the button.
        if (null == mButton) {
            return;
        }
        // The two labels match the two branches of the button's onClick.
        if (isExistWIFI) {
            mButton.setText(R.string.next);
        } else {
            mButton.setText(R.string.go_to_wifi_list);
        }
    }
}
