/*
 * Second instruction step of network setup, driven by the same type and subtype from
 * Content.mNetBean. It picks the title, texts and header image by type and subtype, with a
 * separate path for 0xC3 that builds its content with inline images. setText is overridden to
 * render strings as HTML and, for one build with portable units, swap a word. The next button
 * opens ConfigNet3 or ConfigNet3_2 depending on a boolean resource.
 */
package com.branoro.ai.aircondition.activities.net;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.mideatest.network.Content;
import com.branoro.ai.aircondition.activities.App;
import com.branoro.ai.aircondition.activities.HomeActivity;
import com.branoro.ai.aircondition.activities.JBaseActivity;
import com.branoro.ai.aircondition.tools.ActivityUtils;
import com.branoro.ai.aircondition.tools.StringUtils;
import com.branoro.aircondition.R;

public class ConfigNet2 extends JBaseActivity {

    TextView mCautionTxt;
    TextView mContentTxt;
    ImageView mTopImg;

    String mType;
    int mSubType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_config_layout_2);
        super.onCreate(savedInstanceState);
        ActivityUtils.getInstance().addActivity(this.getClass().getSimpleName(), this);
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
        mCautionTxt = (TextView) this.findViewById(R.id.caution);
        mContentTxt = (TextView) this.findViewById(R.id.content);
        mTopImg = (ImageView) this.findViewById(R.id.top_img);

        // These defaults are the split values used by the final else branch and by any case that
        // does not replace them.
        int mCautionID = R.string.net_caution_window_2;
        int mContentID = R.string.net_content_split_2;
        int mTopImgID = R.drawable.add_device_config_split_two;
        // Set when a branch has already filled both texts, so the generic setText calls further
        // down do not overwrite the spannable content.
        boolean isSpecial = false;
        if ("0xFD".equals(mType)) {
            initTitle(R.string.air_device_humidifier);
            mContentID = R.string.net_content_humidifier_2;
            mTopImgID = R.drawable.add_device_config_humi_two;
        } else if ("0xA1".equals(mType)) {
            initTitle(R.string.air_device_dehum);
            mContentID = R.string.net_content_dehumidifier_2;
            mTopImgID = R.drawable.add_device_config_dehu_two;
        } else if ("0xC3".equals(mType)) {
            isSpecial = true;
            initTitle(R.string.air_to_water);
            mContentID = R.string.net_content_air2water_2;
            mTopImgID = R.drawable.add_device_config_air2water_two;
            // Builds a SpannableString from the air-to-water text and three drawables, then sets
            // it directly on the content view.
            SpannableString ss = StringUtils.formatStrImage(this, getResources().getString(R.string.net_content_air2water_2),
                    R.drawable.ic_air2water_config_net_function, R.drawable.ic_air2water_config_net_wifi,
                    R.drawable.ic_air2water_config_net_confirm);
            mContentTxt.setText(ss);
            setText(mCautionTxt, R.string.net_caution_window_2);
        } else if (mSubType == 3) {
            initTitle(R.string.air_device_window_ac);
            mCautionID = R.string.net_caution_window_2;
            mContentID = R.string.net_content_window_2;
            mTopImgID = R.drawable.add_device_config_window_airc_two;
        } else if (mSubType == 2) {
            initTitle(R.string.air_device_portable_ac);
            mCautionID = R.string.net_caution_portable_2;
            mContentID = R.string.net_content_portable_2;
            mTopImgID = R.drawable.add_device_config_portable_airc_two;
        } else {
            if (!getPackageName().contains("com.branoro.iris")) {
                initTitle((mSubType == 4) ? R.string.air_device_humidifier : R.string.air_device_split_type_ac);
            }
            mCautionID = R.string.net_caution_window_2;
            mContentID = R.string.net_content_split_2;
            mTopImgID = R.drawable.add_device_config_split_two;
        }

        if (isSpecial == false) {
            setText(mCautionTxt, mCautionID);
            setText(mContentTxt, mContentID);
        }

        // The image is chosen with build checks first. One package substring always gets its own
        // image, whatever the type. Otherwise 0xAC with subtype 1, the split row, loads as a GIF
        // unless another build substring matches. Other cases load a static image. For example,
        // the humi row (0xAC, subtype 4) falls to the last branch and loads the split default
        // image without asGif.
        if (getPackageName().contains("com.branoro.iris")) {
            Glide.with(this)
                    .load(R.drawable.add_device_config_split_twoiris)
                    .apply(App.getInstance().mGlideOptions)
                    .into(mTopImg);
        } else if ("0xAC".equals(mType) && mSubType == 1) {
            if (getPackageName().contains("com.mirage.ac")) {
                Glide.with(this)
                        .load(R.drawable.add_device_config_split_twomirage)
                        .apply(App.getInstance().mGlideOptions)
                        .into(mTopImg);
            } else {
                Glide.with(this)
                        .asGif()
                        .load(mTopImgID)
                        .apply(App.getInstance().mGlideOptions)
                        .into(mTopImg);
            }
        } else {
            Glide.with(this)
                    .load(mTopImgID)
                    .apply(App.getInstance().mGlideOptions)
                    .into(mTopImg);
        }
        // The image request above still runs; the view is only hidden afterwards, and INVISIBLE
        // keeps its space.
        if (getPackageName().contains("com.actron")) {
            mTopImg.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setText(TextView mCaution, int id) {
        String caution = getString(id);
        if (getPackageName().contains("com.olimpia.ac") && mSubType == 2) {
            caution = caution.replace("SWING", "silent");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mCaution.setText(Html.fromHtml(caution, Html.FROM_HTML_MODE_LEGACY));
        } else {
            mCaution.setText(Html.fromHtml(caution));
        }
    }

    @Override
    public void initView() {
        super.initView();
        findViewById(R.id.button).setOnClickListener(this);
    }

    @Override
    public void onClick(final View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.button:
                // The boolean resource picks ConfigNet3 or ConfigNet3_2. ConfigNet1 and the
                // chooser remove both when they are shown again.
                if (getResources().getBoolean(R.bool.isScanQrCodeEnable)) {
                    navigate(ConfigNet3.class);
                } else {
                    navigate(ConfigNet3_2.class);
                }
                break;
            case R.id.right_part:
                navigate(HomeActivity.class);
                finish();
                break;
        }
    }
}
