/*
 * First screen of adding a device: the user picks an appliance kind. onClick writes a type string,
 * a subtype number and an SSID pattern into the shared Content.mNetBean and opens ConfigNet1,
 * which reads them back. loadData stores the router SSID in DataBase and copies it, with a 5G
 * flag, into Content's static fields. When the screen is shown again, the ConfigNet steps
 * registered in ActivityUtils are removed by their simple class names.
 */
package com.branoro.ai.aircondition.activities.net;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.mideaoem.utils.DeviceConnectUtil;
import com.example.mideatest.network.Content;
import com.branoro.ai.aircondition.activities.JBaseActivity;
import com.branoro.ai.aircondition.common.DataBase;
import com.branoro.ai.aircondition.tools.ActivityUtils;
import com.branoro.ai.aircondition.tools.PermissionUtils;
import com.branoro.aircondition.R;

public class ChooseMethodActivity extends JBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_method);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void loadData() {
        super.loadData();
        PermissionUtils.requestNetWorkPermission(this);
        String ssid = DeviceConnectUtil.getCurrentSSID(this);
        // The current SSID is stored as the router SSID only when DeviceConnectUtil's access-point
        // check fails and the connection is not 5G. Otherwise the previously stored value is kept.
        if (!DeviceConnectUtil.isMideaAP(ssid) && !DeviceConnectUtil.isWifi5G(this)) {
            DataBase.getInstance().getDeviceConfigBean().setRouterSSID(DeviceConnectUtil.getCurrentSSID(this));
        }
        // The value comes from DataBase rather than the live SSID, so it may be an earlier
        // router's name when the current network was rejected above.
        Content.FAMiLY_SSID = DataBase.getInstance().getDeviceConfigBean().getRouterSSID();
        // Unlike the SSID, this flag always reflects the current connection.
        Content.isFamilyId5G = DeviceConnectUtil.isWifi5G(this);
    }

    @Override
    public void initBar() {
        super.initBar();
        this.initTopLeft(true, R.drawable.icon_back);
        this.initTitle(R.string.add_method);
    }

    @Override
    public void initView() {
        super.initView();

        // All six rows share one click handler, which tells them apart by id.
        findViewById(R.id.split_ac).setOnClickListener(this);
        findViewById(R.id.portable_ac).setOnClickListener(this);
        findViewById(R.id.window_ac).setOnClickListener(this);
        findViewById(R.id.humi).setOnClickListener(this);
        findViewById(R.id.dehu).setOnClickListener(this);
        findViewById(R.id.rl_air2water).setOnClickListener(this);

        // Each branch tests a substring of the package name to hide the rows a build does not
        // offer. Only the first matching branch runs, and a package matching none shows all six
        // rows.
        if (getPackageName().contains("com.branoro.iris")) {
            findViewById(R.id.portable_ac).setVisibility(View.GONE);
            findViewById(R.id.window_ac).setVisibility(View.GONE);
            findViewById(R.id.humi).setVisibility(View.GONE);
            findViewById(R.id.dehu).setVisibility(View.GONE);

        } else if (getPackageName().contains("com.actron")) {
            findViewById(R.id.portable_ac).setVisibility(View.GONE);
            findViewById(R.id.window_ac).setVisibility(View.GONE);
            findViewById(R.id.dehu).setVisibility(View.GONE);

        } else if (getPackageName().contains("com.danby.ai.acm")) {
            findViewById(R.id.split_ac).setVisibility(View.GONE);
            findViewById(R.id.humi).setVisibility(View.GONE);
            findViewById(R.id.dehu).setVisibility(View.GONE);
            findViewById(R.id.window_line).setVisibility(View.GONE);

        } else if (getPackageName().contains("com.olimpia.ac")) {
            findViewById(R.id.window_ac).setVisibility(View.GONE);
            findViewById(R.id.dehu).setVisibility(View.GONE);
            findViewById(R.id.rl_air2water).setVisibility(View.GONE);
            findViewById(R.id.humi_line).setVisibility(View.GONE);

        } else if (getPackageName().contains("com.mirage.ac")) {
            findViewById(R.id.window_ac).setVisibility(View.GONE);
            findViewById(R.id.dehu).setVisibility(View.GONE);
            findViewById(R.id.rl_air2water).setVisibility(View.GONE);
            findViewById(R.id.humi).setVisibility(View.GONE);
            findViewById(R.id.choice_device_hint).setVisibility(View.GONE);
            findViewById(R.id.portable_line).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        // The top-left bar button never starts the flow; any other clicked view does.
        if (i == R.id.layout_top_left) {
            return;
        } else {
            final Intent intent = new Intent(this, ConfigNet1.class);
            int subType;
            String deviceType;
            String deviceSSID;
            // Maps each row to the values the ConfigNet screens read. Portable is subtype 2,
            // window is 3 and humi is 4, all with type 0xAC. Dehu and air-to-water are subtype 1
            // with their own types. Split, through the default branch, is 0xAC with subtype 1. For
            // example, tapping window gives 0xAC and 3, which ConfigNet1 turns into window titles
            // and texts.
            switch (v.getId()) {
                case R.id.portable_ac:
                    subType = 2;
                    deviceType = "0xAC";
                    deviceSSID = "net_ac_XXXX";
                    break;
                case R.id.window_ac:
                    subType = 3;
                    deviceType = "0xAC";
                    deviceSSID = "net_ac_XXXX";
                    break;
                // Humi is sent as 0xAC with subtype 4, so the ConfigNet screens reach their
                // humidifier title through subtype 4, not through their 0xFD branch.
                case R.id.humi:
                    subType = 4;
                    deviceType = "0xAC";
                    deviceSSID = "net_ac_XXXX";
                    break;
                case R.id.dehu:
                    subType = 1;
                    deviceType = "0xA1";
                    deviceSSID = "net_a1_XXXX";
                    break;
                case R.id.rl_air2water:
                    subType = 1;
                    deviceType = "0xC3";
                    deviceSSID = "net_c3_XXXX";
                    break;
                default:
                    subType = 1;
                    deviceType = "0xAC";
                    deviceSSID = "net_ac_XXXX";
                    break;
            }
            // The values must be set before navigating, because ConfigNet1.loadData reads them
            // from this shared bean.
            Content.mNetBean.setDeviceSubType(subType);
            Content.mNetBean.setDeviceType(deviceType);
            Content.mNetBean.setDeviceSSID(deviceSSID);
            navigate(intent);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //chooseMethod需要在此处删除activity，先onNewIntent，后onResume
        ActivityUtils.getInstance().delActivity(ConfigNet1.class.getSimpleName());
        // Keys must match the simple class names the ConfigNet screens register under in onCreate.
        // Otherwise nothing is removed.
        ActivityUtils.getInstance().delActivity(ConfigNet2.class.getSimpleName());
        ActivityUtils.getInstance().delActivity(ConfigNet3.class.getSimpleName());
        ActivityUtils.getInstance().delActivity(ConfigNet3_1.class.getSimpleName());
        ActivityUtils.getInstance().delActivity(ConfigNet3_2.class.getSimpleName());
        ActivityUtils.getInstance().delActivity(ConfigNet4.class.getSimpleName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same removals as onNewIntent, so a finished or abandoned flow does not leave its
        // steps behind this chooser.
        ActivityUtils.getInstance().delActivity(ConfigNet1.class.getSimpleName());
        ActivityUtils.getInstance().delActivity(ConfigNet2.class.getSimpleName());
        ActivityUtils.getInstance().delActivity(ConfigNet3.class.getSimpleName());
        ActivityUtils.getInstance().delActivity(ConfigNet3_1.class.getSimpleName());
        ActivityUtils.getInstance().delActivity(ConfigNet3_2.class.getSimpleName());
        ActivityUtils.getInstance().delActivity(ConfigNet4.class.getSimpleName());
    }
}
