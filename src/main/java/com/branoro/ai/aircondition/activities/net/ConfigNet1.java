/*
 * First instruction step of network setup. It reads the device type and subtype chosen earlier
 * from Content.mNetBean and picks the title and the caution and content strings. It shows a header
 * image and moves on to ConfigNet2, or quits to HomeActivity. It registers itself in ActivityUtils
 * under its simple name so the chooser can remove it. When it is shown again, it removes the steps
 * after it.
 */
package com.branoro.ai.aircondition.activities.net;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.mideatest.network.Content;
import com.branoro.ai.aircondition.activities.App;
import com.branoro.ai.aircondition.activities.HomeActivity;
import com.branoro.ai.aircondition.activities.JBaseActivity;
import com.branoro.ai.aircondition.tools.ActivityUtils;
import com.branoro.ai.aircondition.tools.PermissionUtils;
import com.branoro.aircondition.R;

public class ConfigNet1 extends JBaseActivity {

    ImageView mTopView;

    TextView mCautionTxt;

    TextView mContentTxt;

    String mType;

    int mSubType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_config_layout_1);
        super.onCreate(savedInstanceState);
        PermissionUtils.requestNetWorkPermission(this);

        // The simple name "ConfigNet1" is the key ChooseMethodActivity passes to delActivity.
        ActivityUtils.getInstance().addActivity(this.getClass().getSimpleName(), this);
    }

    @Override
    public void loadData() {
        super.loadData();
        // These were written by ChooseMethodActivity.onClick. initBar branches on both fields, so
        // they must be loaded before it runs.
        mType = Content.mNetBean.getDeviceType();
        mSubType = Content.mNetBean.getDeviceSubType();
    }

    @Override
    public void initBar() {
        super.initBar();
        initTopLeft(true, R.drawable.icon_back);
        initTopRight(true, 1, R.string.action_bar_quit);

        mCautionTxt = (TextView) this.findViewById(R.id.caution);
        mContentTxt = (TextView) this.findViewById(R.id.content);

        // Split texts are the fallback when no branch below replaces them.
        int mCautionID = R.string.net_caution_split_1;
        int mContentID = R.string.net_content_split_1;

        // The type string is tested first, and subtype only matters for other types. For example,
        // 0xAC with subtype 2 reaches the portable branch.
        if ("0xFD".equals(mType)) {
            initTitle(R.string.air_device_humidifier);
            mCautionID = R.string.net_caution_humidifier_1;
            mContentID = R.string.net_content_humidifier_1;
        } else if ("0xA1".equals(mType)) {
            initTitle(R.string.air_device_dehum);
            mCautionID = R.string.net_caution_dehumidifier_1;
            mContentID = R.string.net_content_dehumidifier_1;

        } else if ("0xC3".equals(mType)) {
            // Air-to-water reuses the dehumidifier texts and has only its own title.
            initTitle(R.string.air_to_water);
            mCautionID = R.string.net_caution_dehumidifier_1;
            mContentID = R.string.net_content_dehumidifier_1;
        } else {
            if (mSubType == 3) {
                initTitle(R.string.air_device_window_ac);
                mCautionID = R.string.net_caution_window_1;
                mContentID = R.string.net_content_window_1;
            } else if (mSubType == 2) {
                initTitle(R.string.air_device_portable_ac);
                mCautionID = R.string.net_caution_portable_1;
                mContentID = R.string.net_content_portable_1;
            } else {
                // For packages containing this substring, the split branch sets no title here.
                if (!getPackageName().contains("com.branoro.iris")) {
                    // Subtype 4, the humi row, gets the humidifier title but keeps the split
                    // texts.
                    initTitle((mSubType == 4) ? R.string.air_device_humidifier : R.string.air_device_split_type_ac);
                }
                mCautionID = R.string.net_caution_split_1;
                mContentID = R.string.net_content_split_1;
            }
        }
        setText(mCautionTxt, mCautionID);
        setText(mContentTxt, mContentID);
    }

    @Override
    public void initView() {
        super.initView();
        findViewById(R.id.button).setOnClickListener(this);
        mTopView = (ImageView) this.findViewById(R.id.top_img);
        // INVISIBLE keeps the image's layout space, so the texts stay in place while the image is
        // not shown or loaded.
        if (getPackageName().contains("com.actron")) {
            mTopView.setVisibility(View.INVISIBLE);
        } else {
            Glide.with(mTopView.getContext())
                    .asBitmap()
                    .load(R.drawable.add_device_config_one)
                    .apply(App.getInstance().mGlideOptions).into(mTopView);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(final View v) {
        super.onClick(v);
        // Views with any other id are ignored. Quit opens HomeActivity and finishes this step.
        switch (v.getId()) {
            case R.id.button:
                navigate(ConfigNet2.class);
                break;
            case R.id.right_part:
                navigate(HomeActivity.class);
                finish();
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only later steps are removed; this activity stays as the screen the user returned to.
        ActivityUtils.getInstance().delActivity(ConfigNet2.class.getSimpleName());
        ActivityUtils.getInstance().delActivity(ConfigNet3.class.getSimpleName());
        ActivityUtils.getInstance().delActivity(ConfigNet3_1.class.getSimpleName());
        ActivityUtils.getInstance().delActivity(ConfigNet3_2.class.getSimpleName());
        ActivityUtils.getInstance().delActivity(ConfigNet4.class.getSimpleName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityUtils.getInstance().delActivity(ConfigNet2.class.getSimpleName());
        ActivityUtils.getInstance().delActivity(ConfigNet3.class.getSimpleName());
        ActivityUtils.getInstance().delActivity(ConfigNet3_1.class.getSimpleName());
        ActivityUtils.getInstance().delActivity(ConfigNet3_2.class.getSimpleName());
        ActivityUtils.getInstance().delActivity(ConfigNet4.class.getSimpleName());
    }
}
