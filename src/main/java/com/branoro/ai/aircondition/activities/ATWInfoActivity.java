/*
 * Reuses the parent's information screen and, once the parent's onCreate has run, replaces the
 * device image with the ATW device icon.
 */
package com.branoro.ai.aircondition.activities;

import android.os.Bundle;
import android.widget.ImageView;

import com.branoro.aircondition.R;

public class ATWInfoActivity extends InformationActivity {


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ((ImageView) findViewById(R.id.device_img)).setImageResource(R.drawable.device_icon_atw);
  }
}
