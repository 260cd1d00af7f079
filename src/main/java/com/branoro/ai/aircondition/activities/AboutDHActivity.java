/*
 * Shows the current device's name and serial number from Content.currDevice, and lets the user
 * rename it through a list screen or delete it after a confirm dialog. The device-manager SDK
 * answers through callbacks that post numbered messages to mHandler. mHandler calls hideLoad and
 * then shows a toast, stores a new name or, after a delete, returns home. Renames from the list
 * screen come back through onActivityResult.
 */
package com.branoro.ai.aircondition.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.mideatest.network.Content;
import com.branoro.ai.aircondition.tools.StringUtils;
import com.branoro.aircondition.R;
import com.branoro.iot.sdk.openapi.MSmartSDK;
import com.branoro.iot.sdk.openapi.MSmartUserDeviceManager;
import com.branoro.iot.sdk.openapi.common.MSmartCallback;
import com.branoro.iot.sdk.openapi.common.MSmartErrorMessage;

/**
 * 关于除湿启
 */
public class AboutDHActivity extends BaseActivity {

  private TextView about_dh_name;//除湿启名字
  private TextView about_dh_SN;//除湿启SN
  /**
   * Built with the no-argument constructor, so handleMessage runs on the thread that created the
   * activity. Message 0 toasts msg.obj, 1 stores msg.obj as the device name, 2 does nothing and 99
   * finishes a delete.
   */
  private Handler mHandler = new Handler() {
    public void handleMessage(Message msg) {
      hideLoad();
      if (msg.what == 0) {
        Toast.makeText(getBaseContext(), (String) msg.obj, Toast.LENGTH_SHORT).show();
      } else if (msg.what == 1) {
        String devName = (String) msg.obj;
        Content.currDevice.setName(devName);
      } else if (msg.what == 2) {
      } else if (msg.what == 99) {
        Toast.makeText(AboutDHActivity.this, R.string.DeleteSuccessfully, Toast.LENGTH_LONG)
            .show();

        // HomeActivity opens on page "0" with FLAG_ACTIVITY_CLEAR_TOP, which drops activities
        // above an existing HomeActivity, and then this screen finishes.
        Intent intent = new Intent(AboutDHActivity.this, HomeActivity.class);
        intent.putExtra("index_page",
            "0");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
      }
    }
  };

  /**
   * Set each time the delete button is pressed; the confirm and cancel buttons live inside its
   * view, so their branches run only after it exists.
   */
  private AlertDialog dialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_about_dh);
    initTitle(R.string.about);
    initTopLeft(true, R.drawable.icon_back);

    about_dh_name = (TextView) findViewById(R.id.about_dh_name);
    about_dh_SN = (TextView) findViewById(R.id.about_dh_SN);

    about_dh_name.setText(Content.currDevice.getName());
    String SN = Content.currDevice.getApplianceSN();
    // Only serials starting with six zeros are shortened; getShortSN itself does not check that
    // prefix.
    if (SN.startsWith("000000")) {
      SN = getShortSN(SN);
    }
    about_dh_SN.setText(SN);

    findViewById(R.id.device_name_modify).setOnClickListener(this);
    findViewById(R.id.deletedh).setOnClickListener(this);
  }

  /**
   * SN码格式替换
   */
  public String getShortSN(String str) {
    // A 32-character serial loses its first 6 and last 4 characters: six zeros, then 22
    // characters, then a 4-character tail gives back just those 22. Any other length comes back
    // unchanged.
    if (StringUtils.isNotEmpty(str) && str.length() == 32) {
      return str.substring(6, str.length() - 4);
    }
    return str;
  }

  @Override
  public void onClick(View v) {
    Intent intent;
    switch (v.getId()) {
      case R.id.device_name_modify:
        intent = new Intent(AboutDHActivity.this, DeviceNameListActivity.class);
        intent.putExtra("ApplianceInfo_key", Content.currDevice);
        startActivityForResult(intent, REQUEST_CODE);
        break;
      case R.id.deletedh:
        View view = View.inflate(this, R.layout.dialog_delete, null);
        dialog = new AlertDialog.Builder(AboutDHActivity.this).setView(view).create();
        dialog.show();
        TextView Sure = (TextView) view.findViewById(R.id.Sure_to_delete);
        TextView Cancel = (TextView) view.findViewById(R.id.Cancel);
        // Both dialog buttons use this activity as their listener, so their clicks arrive in the
        // cases below.
        Sure.setOnClickListener(this);
        Cancel.setOnClickListener(this);
        break;
      case R.id.Sure_to_delete:
        // With no logged-in user or no selected device, the dialog closes and no request is sent.
        if (Content.currUser == null || Content.currDevice == null) {
          dialog.cancel();
          return;
        } else {
          showLoad();
          MSmartUserDeviceManager manager =
              (MSmartUserDeviceManager) MSmartSDK.getInstance().getSDKManager("deviceManager");
          manager.deleteDevice(Content.currDevice.getApplianceId(), new MSmartCallback() {
            @Override
            public void onComplete() {
              mHandler.sendEmptyMessage(99);
            }

            @Override
            public void onError(MSmartErrorMessage errorMessage) {

              String afterTranslation =
                  AboutDHActivity.this.getResources().getString(R.string.itisnothaveDevicestodelete);
              // Every failure shows the same fixed text; codes 3106, 3204 and 3205 also open
              // HomeActivity and close this screen.
              mHandler.obtainMessage(0, afterTranslation).sendToTarget();
              if (errorMessage.getErrorCode() == 3106
                  || errorMessage.getErrorCode() == 3204
                  || errorMessage.getErrorCode() == 3205) {
                Intent intent =
                    new Intent(AboutDHActivity.this, HomeActivity.class);
                startActivity(intent);
                finish();
              }
            }
          });
          // The dialog closes right after the request is sent, without waiting for the callback;
          // hideLoad runs only when mHandler gets the result.
          dialog.cancel();
        }
        break;
      case R.id.Cancel:
        dialog.cancel();

        break;

      case R.id.layout_top_left:
        //返回键
        finish();
        break;
      default:
        break;
    }
  }

  /**
   * 更新除湿机名称
   */
  private void updateDevName(final String applianceName) {
    // On success, message 1 stores applianceName in Content.currDevice without touching the name
    // label. On failure, the sub error code becomes the toast text, and codes 3106, 3204 and 3205
    // open LoginActivity.
    showLoad();
    MSmartUserDeviceManager manager =
        (MSmartUserDeviceManager) MSmartSDK.getInstance().getSDKManager("deviceManager");
    manager.modifyDeviceInfo(Content.currDevice.getApplianceId(), applianceName, "",
        new MSmartCallback() {
          @Override
          public void onComplete() {
            mHandler.obtainMessage(1, applianceName).sendToTarget();
          }

          @Override
          public void onError(MSmartErrorMessage errorMessage) {
            mHandler.obtainMessage(0, StringUtils.errorCodeToString(errorMessage.getSubErrorCode()))
                .sendToTarget();
            if (errorMessage.getErrorCode() == 3106
                || errorMessage.getErrorCode() == 3204
                || errorMessage.getErrorCode() == 3205) {
              Intent intent = new Intent(AboutDHActivity.this, LoginActivity.class); //跳出登录界面
              startActivity(intent);
              finish();
            }
          }
        });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == REQUEST_CODE) {//请求码
      if (resultCode == RESULT_OK) {//结果码
        // Only a RESULT_OK answer to REQUEST_CODE is applied, and its device_name_key extra
        // updates both the label and the shared device object.
        if (about_dh_name != null) {
          about_dh_name.setText(data.getStringExtra("device_name_key"));
          Content.currDevice.setName(data.getStringExtra("device_name_key"));
        }
      }
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  //请求码
  public static final int REQUEST_CODE = 1024;
}
