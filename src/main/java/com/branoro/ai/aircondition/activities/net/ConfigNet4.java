/*
 * Collects the home router's Wi-Fi name and password for the device being set up. refresh reads
 * the router SSID from DataBase on every resume and fills in any password saved earlier for that
 * SSID in SharedPreferences. Every edit copies the password into DataBase and re-checks the
 * button, which is enabled only when both SSID and password are non-empty. Submitting stores the
 * password under the SSID for later reuse and opens ConfigNet5, while tapping the Wi-Fi row opens
 * WifiListActivity to choose a router.
 */
package com.branoro.ai.aircondition.activities.net;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mideatest.network.Content;
import com.branoro.ai.aircondition.activities.HomeActivity;
import com.branoro.ai.aircondition.activities.JBaseActivity;
import com.branoro.ai.aircondition.common.DataBase;
import com.branoro.ai.aircondition.tools.ActivityUtils;
import com.branoro.ai.aircondition.tools.SharedPreferencesTool;
import com.branoro.ai.aircondition.tools.StringUtils;
import com.branoro.aircondition.R;

public class ConfigNet4 extends JBaseActivity {
    TextView mCautionTxt;
    TextView mContentTxt;
    TextView mSSIDTxt;
    EditText mPasswordTxt;
    ImageView mArrowImg;
    Button mButton;
    ImageView mEyeIcon;

    String mType;
    int mSubType;
    /**
     * Tracks the eye toggle; it starts false and flips on each tap of the eye icon.
     */
    private Boolean mShowPassword = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_config_layout_4);
        super.onCreate(savedInstanceState);
        ActivityUtils.getInstance().addActivity(getClass().getSimpleName(), this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // refresh runs on every resume, right after creation as well as on return from other
        // screens.
        refresh();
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
        initTopBgColor(getResources().getColor(R.color.top_bar_bg_color));
        mCautionTxt = (TextView) findViewById(R.id.caution);
        mContentTxt = (TextView) findViewById(com.branoro.ac.oversea.R.id.content);
        // Dehumidifier texts are the default, so 0xA1 and 0xC3 both keep them; humidifier, window,
        // portable and every other air conditioner subtype overwrite both ids.
        int cautionResId = R.string.net_caution_dehumidifier_4;
        int contentResId = R.string.net_content_dehumidifier_4;
        if ("0xFD".equals(mType)) {
            initTitle(R.string.air_device_humidifier);
            cautionResId = R.string.net_caution_humidifier_4;
            contentResId = R.string.net_content_humidifier_4;
        } else if ("0xA1".equals(mType)) {
            initTitle(R.string.air_device_dehum);
        } else if ("0xC3".equals(mType)) {
            initTitle(R.string.air_to_water);
        } else {
            if (mSubType == 3) {
                initTitle(R.string.air_device_window_ac);
                cautionResId = R.string.net_caution_window_4;
                contentResId = R.string.net_content_window_4;
            } else if (mSubType == 2) {
                initTitle(R.string.air_device_portable_ac);
                cautionResId = R.string.net_caution_portable_4;
                contentResId = R.string.net_content_portable_4;
            } else {
                // With a package name containing com.branoro.iris the title is left unset, but the
                // split-type texts still apply.
                if (!getPackageName().contains("com.branoro.iris")) {
                    initTitle(this.mSubType != 4 ? R.string.air_device_split_type_ac : R.string.air_device_humidifier);
                }
                cautionResId = R.string.net_caution_split_4;
                contentResId = R.string.net_content_split_4;
            }
        }
        setText(mCautionTxt, cautionResId);
        setText(mContentTxt, contentResId);
    }

    @Override
    public void initView() {
        super.initView();
        mButton = (Button) findViewById(com.facebook.R.id.button);
        mButton.setOnClickListener(this);
        mSSIDTxt = (TextView) findViewById(R.id.wifi_name);
        mPasswordTxt = (EditText) findViewById(R.id.edit_password);
        mArrowImg = (ImageView) findViewById(R.id.click_set_wifi);
        findViewById(R.id.layout_select_wifi).setOnClickListener(this);

        mPasswordTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Writes the full password into DataBase on every change, so updateNextStepText
                // and the submit path see the latest value.
                DataBase.getInstance().getDeviceConfigBean().setWifiPd(mPasswordTxt.getText().toString());
                updateNextStepText();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Touching the background hides the keyboard and re-checks the button; returning true
        // consumes the touch.
        findViewById(R.id.net_4_layout).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //隐藏键盘
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(mPasswordTxt.getWindowToken(), 0);
                //更新按钮状态
                updateNextStepText();
                return true;
            }
        });
        mEyeIcon = (ImageView) findViewById(R.id.password_visibility);
        mEyeIcon.setOnClickListener(this);

    }

    @Override
    public void refresh() {
        super.refresh();

        // Read on each resume, so a router SSID placed in DataBase while another screen was in
        // front shows up when this one returns.
        String routerSSID = DataBase.getInstance().getDeviceConfigBean().getRouterSSID();
        if (StringUtils.isNotEmpty(routerSSID)) {
            // Once a router is known the caution view is hidden; the null check skips this if the
            // view has not been found yet.
            if (null != mCautionTxt) {
                mCautionTxt.setText(R.string.text_5g_error);
                mCautionTxt.setVisibility(View.GONE);
                mCautionTxt.setTextColor(Color.BLACK);
            }
            mSSIDTxt.setTextColor(Color.BLACK);
            mSSIDTxt.setText(routerSSID);
            mArrowImg.setImageResource(R.drawable.air_more_arrow);

            // Setting the saved password fires the TextWatcher, which copies it into DataBase and
            // updates the button.
            String localPassword = SharedPreferencesTool.get(getApplicationContext(), routerSSID);
            mPasswordTxt.setText(localPassword);
        } else {
            // With no router, the row shows a prompt and the arrow image for choosing one.
            mSSIDTxt.setText(getString(R.string.config_four_content2));
            mArrowImg.setImageResource(R.drawable.air_more_arrow_click);
        }

        updateNextStepText();

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_select_wifi:
                navigate(WifiListActivity.class);
                break;
            case com.facebook.R.id.button:
                // The enabled state comes from updateNextStepText. The password is written to
                // DataBase again before saving, so the stored value matches the field.
                if (mButton.isEnabled()) {
                    if (mPasswordTxt != null) {
                        DataBase.getInstance().getDeviceConfigBean().setWifiPd(mPasswordTxt.getText().toString());

                        String SSID = DataBase.getInstance().getDeviceConfigBean().getRouterSSID();
                        String PD = DataBase.getInstance().getDeviceConfigBean().getWifiPd();
                        // Saves the password keyed by router SSID; refresh reads it back the next
                        // time that SSID is selected.
                        SharedPreferencesTool.put(getApplicationContext(), SSID, PD);
                    }
                    navigate(ConfigNet5.class);
                } else {
                    showToast(R.string.please_enter_password);
                }
                break;
            case R.id.right_part:
                navigate(HomeActivity.class);
                finish();
                break;
            case R.id.password_visibility:
                // Trace: the first tap, with mShowPassword false, applies masking and the hide
                // icon, then sets it true; the next tap shows plain text and the plain icon.
                if (mShowPassword) {
                    mEyeIcon.setImageResource(R.drawable.password_plain);
                    mPasswordTxt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mEyeIcon.setImageResource(R.drawable.password_hide);
                    mPasswordTxt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                mShowPassword = !mShowPassword;
                mPasswordTxt.postInvalidate();
                //Get the text and show the cursor at end of the string
                CharSequence charSequence = mPasswordTxt.getText();
                mPasswordTxt.setSelection(charSequence.length());
                break;
        }
    }

    private void updateNextStepText() {
        String routerSSID = DataBase.getInstance().getDeviceConfigBean().getRouterSSID();
        String pin = DataBase.getInstance().getDeviceConfigBean().getWifiPd();
        boolean enableButton = false;
        // Both SSID and password must be non-empty; for example, SSID Home with an empty password
        // leaves the button disabled.
        if (StringUtils.isNotEmpty(routerSSID) && StringUtils.isNotEmpty(pin) && DataBase.getInstance().getDeviceConfigBean().getWifiPd().length() > 0) {
            enableButton = true;
        }
        mButton.setEnabled(enableButton);
    }
}
