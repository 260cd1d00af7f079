/*
 * Shows the ways to add a device: a list of device categories and a QR-code scan entry. onCreate
 * sizes the action bar, builds the row data and the click listener, and then binds the views.
 * Tapping a row sends a fixed SSID pattern and a type code to AddDeviceConfigActivity, and tapping
 * the scan area opens ConfigNet3_1. Both paths finish this activity, so pressing back from the
 * next screen does not return here.
 */
package com.branoro.ai.aircondition.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.branoro.ai.aircondition.activities.net.ConfigNet3_1;
import com.branoro.ai.aircondition.common.Constants;
import com.branoro.ai.aircondition.common.MainListAdapter;
import com.branoro.ai.aircondition.common.MainListItem;
import com.branoro.ai.aircondition.fragment.ActionBarBackFragment;
import com.branoro.aircondition.R;

import java.util.ArrayList;

/**
 * 本对象用于提供设备添加方式的列表，可按设备类型进行配置，或通过二维码添加
 */
public class AddDeviceMethodActivity extends FragmentActivity {

    /**
     * 用于显示添加方式的List
     */
    private ListView deviceList;
    /**
     * 数据的List
     */
    private ArrayList<MainListItem> list;
    /**
     * 监听器
     */
    private AdapterView.OnItemClickListener mOnItemClickListener;
    private View scanQRCode;
    private ActionBarBackFragment mBackFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_device_method);
        initActionBar();
        // initData must run before initView, because initView hands list and mOnItemClickListener
        // to the ListView; if the order were swapped, the adapter would get a null list and the
        // click listener would be null.
        initData();
        initView();


    }

    private void initActionBar() {
        FrameLayout parent = (FrameLayout) findViewById(R.id.bar_parent);
        ViewGroup.LayoutParams params = parent.getLayoutParams();
        // The bar height is the top margin from Constants plus 44dp in pixels; for example, a
        // margin of 60 px plus 44dp at density 3 (132 px) gives 192 px.
        params.height = Constants.getTopMargin() + getResources().getDimensionPixelSize(R.dimen.height_44dp);
        parent.setLayoutParams(params);
        mBackFragment = (ActionBarBackFragment) getSupportFragmentManager().findFragmentById(R.id.bar_fragment);
        mBackFragment.getTvTitle().setText(R.string.add_device_method);
        mBackFragment.getTvTitle().setTextColor(getResources().getColor(R.color.common_black));
        mBackFragment.getBackButton().setText(R.string.action_bar_back);
        mBackFragment.getTvBarRight().setText(R.string.action_bar_quit);
        // The right-hand quit text is hidden, so its finish listener only has an effect if some
        // other code makes the view visible.
        mBackFragment.getTvBarRight().setVisibility(View.GONE);
        mBackFragment.getTvBarRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 初始化用于显示的数据，和监听器等
     */
    public void initData() {
        list = new ArrayList<MainListItem>();
        // Each row gets an icon, a label and two flags for MainListAdapter; the order in which
        // rows are added fixes the position values that the click switch tests.
        list.add(new MainListItem(R.drawable.air_add_device_split_type_ac,
                getString(R.string.air_device_ac), false,
                true));

        list.add(new MainListItem(R.drawable.air_add_device_hum,
                getString(R.string.air_device_hum), false,
                true));

        list.add(new MainListItem(R.drawable.air_add_device_dehum,
                getString(R.string.air_device_dehum), false,
                true));

        mOnItemClickListener = new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // The position is the index of the tapped row in list, so 0 is the air conditioner
                // row, 1 the humidifier row and 2 the dehumidifier row.
                switch (position) {
                    case 0:
                        // The SSID pattern and type code are literal strings sent as they are; the
                        // name argument is read from the tapped row.
                        startConfigActivity("net_ac_XXXX", "0xAC",
                                list.get(position).getStrName());
                        break;
                    case 1:
                        startConfigActivity("net_fd_XXXX", "0xFD",
                                list.get(position).getStrName());
                        break;
                    case 2:
                        startConfigActivity("net_a1_XXXX", "0xA1",
                                list.get(position).getStrName());
                        break;
                    case 3:
                        startConfigActivity("net_ad_XXXX", "0xAD",
                                list.get(position).getStrName());
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * 本方法用于初始化View，主要是设置列表的监听器以及二维码扫描图标的监听器
     */
    public void initView() {
        deviceList = (ListView) findViewById(R.id.device_list);
        scanQRCode = findViewById(R.id.layout_scan_code);
        scanQRCode.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(AddDeviceMethodActivity.this, ConfigNet3_1.class);
                startActivity(intent);
                // Finishing after starting the scan screen removes this chooser from the back
                // stack.
                finish();
            }

        });
        deviceList.setAdapter(new MainListAdapter(this, list));
        deviceList.setOnItemClickListener(mOnItemClickListener);

    }

    /**
     * The extra keys "deviceSSID" and "deviceType" are the contract with AddDeviceConfigActivity,
     * so renaming them here breaks that screen's lookup.
     */
    private void startConfigActivity(String deviceSSID, String deviceType, String deviceName) {

        Intent intent = new Intent(this, AddDeviceConfigActivity.class);
        intent.putExtra("deviceSSID", deviceSSID);
        intent.putExtra("deviceType", deviceType);
        startActivity(intent);
        // Finishing here keeps the chooser off the back stack, in the same way as the scan path
        // does.
        finish();
    }
}
