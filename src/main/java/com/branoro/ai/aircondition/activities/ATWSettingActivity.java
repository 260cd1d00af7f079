/*
 * Function screen for an ATW device. It sets up the top bar with a back icon, a title and a
 * settings icon. The bar's right part opens the information screen and the share row opens the
 * share-device screen. The back key goes to the control page before this screen closes.
 */
package com.branoro.ai.aircondition.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branoro.ai.aircondition.tools.JumpUtils;
import com.branoro.aircondition.R;

public class ATWSettingActivity extends JBaseActivity implements View.OnClickListener {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The layout is set before super.onCreate, so any view lookups the parent makes while it is
    // being created already find this screen's views.
    setContentView(R.layout.activity_atw_function);
    super.onCreate(savedInstanceState);
  }

  @Override
  public void initBar() {
    super.initBar();

    initTopLeft(true, R.drawable.icon_back);
    initTitle(R.string.function);
    initTopRight(true, 0, R.drawable.icon_set);
  }

  @Override
  public void initView() {
    super.initView();

    findViewById(R.id.rl_share_device).setOnClickListener(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  public void onClick(View v) {
    super.onClick(v);

    switch (v.getId()) {
      case R.id.right_part:
        startActivity(new Intent(ATWSettingActivity.this, ATWInfoActivity.class));
        break;
      case R.id.rl_share_device:
        startActivity(new Intent(ATWSettingActivity.this, ShareDeviceActivity.class));

        break;
    }
  }



  @Override
  public void onBackPressed() {
    JumpUtils.goToC3ControlPage(this);
    finish();
  }
}
