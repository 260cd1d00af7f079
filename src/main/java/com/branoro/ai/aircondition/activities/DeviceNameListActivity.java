/*
 * loadData reads the unit and the setup flag from the intent, and the edit box starts with the
 * unit's current name. Preset names come from one string resource, and tapping one copies it into
 * the box. Save in the top bar checks the trimmed text and sends it through the SDK's device
 * manager under a loader. Back and the top-left button take the same route as a finished save but
 * without saving: to HomeActivity during setup, otherwise just closing with no result set.
 */
package com.branoro.ai.aircondition.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.branoro.ai.aircondition.tools.MSmartSDKHelper;
import com.branoro.ai.aircondition.tools.StringUtils;
import com.branoro.aircondition.R;
import com.branoro.iot.sdk.openapi.common.MSmartCallback;
import com.branoro.iot.sdk.openapi.common.MSmartErrorMessage;
import com.example.mideaoem.model.ApplianceInfo;

/**
 * Names a unit ("ApplianceInfo_key"): a name typed or picked from the list is given to the unit in
 * the cloud (modifyDeviceInfo). Then the page returns RESULT_OK with "device_name_key"; after adding
 * a unit ("config_key" true) it goes on to the home list instead.
 */
public class DeviceNameListActivity extends JBaseActivity implements AdapterView.OnItemClickListener {
    /**
     * This is the longest name accepted, counted in characters after trimming: "  Living room  "
     * counts 11 and passes, while 17 characters are refused.
     */
    private static final int MAX_LENGTH = 16;

    private ApplianceInfo mAppliance;
    private boolean mConfig;
    private EditText mName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_device_name_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void loadData() {
        super.loadData();
        mAppliance = (ApplianceInfo) getIntent().getSerializableExtra("ApplianceInfo_key");
        mConfig = getIntent().getBooleanExtra("config_key", false);
    }

    @Override
    public void initBar() {
        super.initBar();
        initTopLeft(true, R.drawable.icon_back);
        initTitle(R.string.device_name);
        initTopRight(true, 1, R.string.save);
    }

    @Override
    public void initView() {
        super.initView();
        mName = (EditText) findViewById(R.id.device_name_edit);
        // The box stays empty when no unit or no name came with the intent.
        if (mAppliance != null && mAppliance.getName() != null) {
            mName.setText(mAppliance.getName());
        }
        ListView names = (ListView) findViewById(R.id.device_name_list_view);
        // The presets are one string split on '|', so "Bedroom|Kitchen" gives two rows.
        names.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getString(R.string.device_name_list).split("\\|")));
        names.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mName.setText(String.valueOf(parent.getItemAtPosition(position)));
    }

    @Override
    public void onClick(View v) {
        // This handles only the save and back buttons and does not call super.onClick, so other
        // clicks do nothing here.
        if (v.getId() == R.id.right_part) {
            save();
        } else if (v.getId() == R.id.layout_top_left) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // After a unit has been added, leaving still moves on to the home list instead of going
        // back to the setup pages.
        if (mConfig) {
            startActivity(new Intent(this, HomeActivity.class));
        }
        finish();
    }

    private void save() {
        final String name = mName.getText().toString().trim();
        // Empty or blank input is refused before any request is sent.
        if (name.length() < 1) {
            Toast.makeText(this, R.string.Pleaseinputfullname, Toast.LENGTH_LONG).show();
            return;
        } else if (name.length() > MAX_LENGTH) {
            Toast.makeText(this, R.string.Devicenamecantexceed16characters, Toast.LENGTH_LONG).show();
            return;
        }
        showLoad();
        // mAppliance comes from the intent and has to be present here, because its appliance id
        // names the unit to rename. An empty string is passed as the third argument.
        MSmartSDKHelper.getUserDeviceManager().modifyDeviceInfo(mAppliance.getApplianceId(), name, "", new MSmartCallback() {
            @Override
            public void onComplete() {
                hideLoad();
                // Once the cloud accepts the name, it is also set on this page's ApplianceInfo
                // object.
                mAppliance.setName(name);
                if (mConfig) {
                    startActivity(new Intent(DeviceNameListActivity.this, HomeActivity.class));
                } else {
                    // Outside setup, the caller gets the new name back as the result.
                    setResult(RESULT_OK, new Intent().putExtra("device_name_key", name));
                }
                finish();
            }

            @Override
            public void onError(MSmartErrorMessage error) {
                hideLoad();
                Toast.makeText(DeviceNameListActivity.this, StringUtils.errorCodeToString(error.getSubErrorCode()), Toast.LENGTH_LONG).show();
                // On failure the page stays open with the typed name, after showing the code's
                // text and passing the code to api.sessionInvalid.
                api.sessionInvalid(error.getSubErrorCode(), DeviceNameListActivity.this, LoginActivity.class);
            }
        });
    }
}
