/*
 * Variant of AirConditionActivity that sets its own action bar and draws a full-screen background
 * image for the current mode. initBar and deviceMode both look up mode_bg lazily, so whichever of
 * them runs first finds the view and makes it visible. deviceMode maps the mode byte to an index
 * into drawable_id, updates both mode labels, sets whether the seek bar can move from the power
 * state and the mode, and reloads the background through Glide only when the index changes, using
 * the shared options from App.
 */
package com.branoro.ai.aircondition.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.example.mideatest.network.Content;
import com.facebook.R;

public class AirConditionMirageActivity extends AirConditionActivity {
    ImageView mModeBg;

    @Override
    public void initBar() {
        // R in this file is com.facebook.R, so action_bar is looked up through that class; every
        // other resource is fully qualified to the app's own R.
        View bar = findViewById(R.id.action_bar);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bar.getLayoutParams();
        // getDimension returns a float in pixels, and the cast drops the fraction.
        params.height = (int) getResources().getDimension(com.branoro.aircondition.R.dimen.height_50dp);
        bar.setLayoutParams(params);
        initTopLeft(true, com.branoro.aircondition.R.drawable.icon_back);
        initTitle(com.branoro.aircondition.R.string.cassette);
        initTopRight(true, 0, com.branoro.aircondition.R.drawable.icon_more);
        // Lazy lookup, because deviceMode may run before or after initBar.
        if (mModeBg == null) {
            mModeBg = (ImageView) findViewById(com.branoro.aircondition.R.id.mode_bg);
            mModeBg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void deviceMode(final byte modeStatus) {
        if (mModeBg == null) {
            mModeBg = (ImageView) findViewById(com.branoro.aircondition.R.id.mode_bg);
            mModeBg.setVisibility(View.VISIBLE);
        }
        // The array index is mode_index: auto 0, cold 1, dry 2, heat 3, fan 4 and custom dry 5,
        // which reuses the dry image.
        drawable_id = new int[]{com.branoro.aircondition.R.drawable.mirage_mode_auto, com.branoro.aircondition.R.drawable.mirage_mode_cold, com.branoro.aircondition.R.drawable.mirage_mode_dry, com.branoro.aircondition.R.drawable.mirage_mode_heat, com.branoro.aircondition.R.drawable.mirage_mode_fan, com.branoro.aircondition.R.drawable.mirage_mode_dry};
        this.modeStatus = modeStatus;
        // The seek bar can be moved only while powerStatus is 1; fan mode below overrides this.
        if (Content.currstatus.powerStatus == 1) {
            mSeekBar.setIsMove(true);
        } else {
            mSeekBar.setIsMove(false);
        }
        // Mode bytes 1 to 6 are recognised; for example, 0x4 gives index 3, HEAT text and the
        // mirage_mode_heat image. Any other byte leaves mode_index and the labels as they were.
        if (modeStatus == 0x1) {
            mode_index = 0;
            mode_text.setText(com.branoro.aircondition.R.string.AUTO);
            tv_mode.setText(com.branoro.aircondition.R.string.AUTO);
        } else if (modeStatus == 0x2) {
            mode_index = 1;
            mode_text.setText(com.branoro.aircondition.R.string.COOL);
            tv_mode.setText(com.branoro.aircondition.R.string.COOL);
        } else if (modeStatus == 0x3) {//除湿
            mode_index = 2;
            mode_text.setText(com.branoro.aircondition.R.string.DRY);
            tv_mode.setText(com.branoro.aircondition.R.string.DRY);
        } else if (modeStatus == 0x4) {//制热
            mode_index = 3;
            mode_text.setText(com.branoro.aircondition.R.string.HEAT);
            tv_mode.setText(com.branoro.aircondition.R.string.HEAT);
        } else if (modeStatus == 0x5) {//风
            mode_index = 4;
            mode_text.setText(com.branoro.aircondition.R.string.FAN);
            tv_mode.setText(com.branoro.aircondition.R.string.FAN);
            // Fan mode locks the seek bar even when the power is on, overriding the earlier check.
            mSeekBar.setIsMove(false);
        } else if (modeStatus == 0x6) {
            mode_index = 5;
            mode_text.setText(com.branoro.aircondition.R.string.CUSTOM_DRY);
            tv_mode.setText(com.branoro.aircondition.R.string.CUSTOM_DRY);
        }

        // last_mode_index stops the same image being reloaded on every status update; only a real
        // mode change starts a new Glide load.
        if (last_mode_index != mode_index) {
            Glide.with(this).load(drawable_id[mode_index]).apply(App.getInstance().mGlideOptions).into(mModeBg);
            last_mode_index = mode_index;
        }
    }
}
