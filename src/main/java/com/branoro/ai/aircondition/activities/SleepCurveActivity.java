/*
 * Content.set_currCurve holds the curve picked on this page, and Content.currCurve holds the
 * running one. initView seeds the first from the second, builds one radio button per curve and
 * draws the picked curve's rows. Changing the selection redraws the rows. The - and + buttons
 * change the CurveSleep object in place, so edits stay in Content.curves even if Start is never
 * pressed. Start sends the picked curve with the current mode through BusinessApi; on errCode 0 it
 * marks that curve running and the rest idle. Both back routes and a successful start go through
 * close().
 */
package com.branoro.ai.aircondition.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.branoro.ai.aircondition.tools.StringUtils;
import com.branoro.aircondition.R;
import com.branoro.api.BusinessApi;
import com.branoro.api.handler.ResponseHandler;
import com.branoro.api.model.CurveSleep;
import com.example.mideatest.network.Content;

/**
 * The sleep curves of the unit's mode (Content.curves, read by FunctionActivity): one is chosen
 * (the running one, else Content.currCurve), its ten hourly temperatures are shown and, for the
 * custom curve, changed by 1 °C within 16..30. Start sends the curve's values with startSleepCurve;
 * the running curve is then Content.currCurve. FunctionActivity closes itself when it opens this
 * page, so starting or leaving goes back to it.
 */
public class SleepCurveActivity extends JBaseActivity implements RadioGroup.OnCheckedChangeListener {
    private static final String CUSTOM_TYPE = "4";
    /**
     * This is the range of a custom hour value. A step beyond it is held at the bound, so 30 + 1
     * stays 30 and 16 - 1 stays 16.
     */
    private static final float MIN = 16, MAX = 30;

    private LinearLayout mValues;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sleep_curve);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initBar() {
        super.initBar();
        initTopLeft(true, R.drawable.icon_back);
        initTitle(R.string.sleep_curve);
        initTopRight(true, 1, R.string.sleep_curve_start);
    }

    @Override
    public void initView() {
        super.initView();
        mValues = (LinearLayout) findViewById(R.id.sleep_curve_values);
        RadioGroup types = (RadioGroup) findViewById(R.id.sleep_curve_types);
        // The selection is seeded only when it is empty, so a curve picked earlier is kept when
        // the page is opened again.
        if (Content.set_currCurve == null) {
            Content.set_currCurve = Content.currCurve;
        }
        // When Content.curves is null, no buttons are built, and the rows show only set_currCurve,
        // if there is one.
        for (int i = 0; Content.curves != null && i < Content.curves.length; i++) {
            RadioButton type = new RadioButton(this);
            type.setId(View.generateViewId());
            type.setTag(Content.curves[i]);
            type.setText(typeName(Content.curves[i].getCurveType()));
            types.addView(type);
            // Curves are matched by identity, so only the button for the same object as the
            // selection is checked.
            if (Content.curves[i] == Content.set_currCurve) {
                type.setChecked(true);
            }
        }
        // The listener is set after the loop, so checking the initial button does not trigger
        // onCheckedChanged.
        types.setOnCheckedChangeListener(this);
        showValues();
    }

    private String typeName(String type) {
        int[] names = {R.string.sleep_curve_1, R.string.sleep_curve_2, R.string.sleep_curve_3, R.string.sleep_curve_4};
        try {
            // Types "1" to "4" map to the four names. "5" overflows the array, and a non-number or
            // null fails to parse; either exception returns the raw type.
            return getString(names[Integer.parseInt(type) - 1]);
        } catch (RuntimeException e) {
            return type;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each button's tag holds its CurveSleep, so the checked id leads back to its curve.
        Content.set_currCurve = (CurveSleep) group.findViewById(checkedId).getTag();
        showValues();
    }

    /** One row an hour: the temperature, with - and + for the custom curve. */
    private void showValues() {
        mValues.removeAllViews();
        final CurveSleep curve = Content.set_currCurve;
        if (curve == null) {
            return;
        }
        // Only curve type "4" can be edited; for other types the buttons stay visible but
        // disabled.
        boolean editable = CUSTOM_TYPE.equals(curve.getCurveType());
        for (int i = 0; i < curve.getValues().length; i++) {
            View row = getLayoutInflater().inflate(R.layout.item_sleep_curve_value, mValues, false);
            ((TextView) row.findViewById(R.id.sleep_curve_hour)).setText(getString(R.string.sleep_curve_hour, i + 1));
            final TextView value = (TextView) row.findViewById(R.id.sleep_curve_value);
            value.setText(format(curve.getValues()[i]));
            final int index = i;
            View.OnClickListener step = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each step adds or subtracts 1 from the stored value and then clamps it, so
                    // 29.5 + 1 = 30.5 becomes 30.
                    float next = curve.getValues()[index] + (v.getId() == R.id.sleep_curve_up ? 1 : -1);
                    curve.getValues()[index] = Math.max(MIN, Math.min(MAX, next));
                    value.setText(format(curve.getValues()[index]));
                }
            };
            Button down = (Button) row.findViewById(R.id.sleep_curve_down);
            Button up = (Button) row.findViewById(R.id.sleep_curve_up);
            down.setOnClickListener(step);
            up.setOnClickListener(step);
            down.setEnabled(editable);
            up.setEnabled(editable);
            mValues.addView(row);
        }
    }

    private static String format(float celsius) {
        return String.format("%.1f ℃", celsius);
    }

    /**
     * This does not call super.onClick; the top-left button and Start are the only ones handled.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.layout_top_left) {
            close();
        } else if (v.getId() == R.id.right_part) {
            start();
        }
    }

    @Override
    public void onBackPressed() {
        close();
    }

    private void start() {
        final CurveSleep curve = Content.set_currCurve;
        if (curve == null || Content.currDevice == null || Content.currstatus == null) {
            return;
        }
        // The curve takes the mode from the last status read before it is sent.
        curve.setCurveMode(Content.currstatus.mode);
        showLoad();
        BusinessApi.getInstance().startSleepCurve(Content.currDevice.getApplianceId(), curve, new ResponseHandler() {
            @Override
            public void DataReceive(String response) {
                hideLoad();
                JSONObject reply = JSONObject.parseObject(response);
                // fastjson's getIntValue returns 0 for a missing key, so a reply without errCode
                // counts as success.
                int errCode = reply.getIntValue("errCode");
                if (errCode == 0) {
                    // Every curve is set to status 1 and then the started one to 2, so only the
                    // started curve is left at 2.
                    for (CurveSleep other : Content.curves) {
                        other.setCurveStatus(1);
                    }
                    curve.setCurveStatus(2);
                    Content.currCurve = curve;
                    close();
                } else {
                    Toast.makeText(SleepCurveActivity.this, StringUtils.errorCodeToString(errCode), Toast.LENGTH_LONG).show();
                    api.sessionInvalid(errCode, SleepCurveActivity.this, LoginActivity.class);
                }
            }
        });
    }

    private void close() {
        // FunctionActivity is started anew rather than returned to, and then this page finishes.
        startActivity(new Intent(this, FunctionActivity.class));
        finish();
    }
}
