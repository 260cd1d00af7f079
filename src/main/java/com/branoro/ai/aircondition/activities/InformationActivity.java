/*
 * Shows the cached device's name, serial number and air-conditioner type, and lets the user rename
 * it, delete it or pick a new type. It reads and writes the shared statics Content.currDevice,
 * Content.currUser and Content.acCmdB5. Delete and rename go through the SDK device manager, whose
 * callbacks post to UIHandler; the handler then hides the loading view and shows a toast or moves
 * to another screen. Picking a type sets one of four flags and redraws the dialog's check marks.
 * On save, the choice is pushed through api.setFunctions before the screen returns to
 * HomeActivity.
 */
package com.branoro.ai.aircondition.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.config.OemConfig;
import com.example.mideaoem.api.shareperference.MSharePerference;
import com.example.mideatest.network.Content;
import com.branoro.ai.aircondition.tools.StringUtils;
import com.branoro.aircondition.R;
import com.branoro.api.BusinessApi;
import com.branoro.api.handler.ResponseHandler;
import com.branoro.iot.sdk.openapi.MSmartSDK;
import com.branoro.iot.sdk.openapi.MSmartUserDeviceManager;
import com.branoro.iot.sdk.openapi.common.MSmartCallback;
import com.branoro.iot.sdk.openapi.common.MSmartErrorMessage;

public class InformationActivity extends BaseActivity{

    private TextView tv_device_name,tv_device_date,tv_device_model,tv_device_num,tv_ac_type;
    private Button bt_delete;
    /**
     * Request code for the name-list screen; onActivityResult only acts on results that carry it
     * together with RESULT_OK.
     */
    public static final int REQUEST_CODE = 1024;
    /**
     * Created in onCreate. The SDK callbacks below send their results here instead of touching
     * views, so toasts and navigation run where the handler was made.
     */
    private Handler UIHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        initTopLeft(true,R.drawable.icon_back);
        initTitle(R.string.information);
        initTopRight(false,1,R.string.save);
        // Message codes: 0 shows the error text in obj, 1 is a successful rename, and 99 is a
        // finished delete. Every message first hides the loading view that was shown before the
        // SDK call.
        UIHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                hideLoad();
                switch (msg.what){
                    case 0:
                        Toast.makeText(InformationActivity.this,(String) msg.obj,Toast.LENGTH_LONG).show();
                        break;
                    case 1:
                        // The label already holds the name that was sent, so it is copied into the
                        // cached device only once the server has accepted it.
                        Content.currDevice.setName(tv_device_name.getText().toString());
                        Toast.makeText(InformationActivity.this,(String)msg.obj, Toast.LENGTH_LONG).show();
                        break;
                    case 2:
                        break;
                    case 99:
                        Toast.makeText(InformationActivity.this, R.string.DeleteSuccessfully, Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(InformationActivity.this, HomeActivity.class);
                        startActivity(intent);
                        finish();
                        break;
                    default:
                        hideLoad();
                        break;
                }
            }
        };
        // Must follow setContentView, because setview looks up the labels in this layout with
        // findViewById.
        setview();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Only warns; the screen stays open. The delete and rename actions check both objects
        // again before calling the SDK.
        if (Content.currUser == null || Content.currDevice == null) {
            Toast.makeText(this,R.string.Deviceisnotconnected,Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds the type-choice dialog once and fills the labels. Labels whose source in
     * Content.acCmdB5 or Content.currDevice is null are left unset.
     */
    private void setview() {
        View dialogview=LayoutInflater.from(this).inflate(R.layout.myfunctiondialog_information,null);
        // Back and outside touches are ignored, so the user leaves the dialog through its save or
        // cancel button.
        functionDialog=new Dialog(this,R.style.my_loading_dialog);
        functionDialog.setCanceledOnTouchOutside(false);
        functionDialog.setCancelable(false);
        functionDialog.setContentView(dialogview); // 设置自定义布局为对话框的内容

        function_iv_cool= dialogview.findViewById(R.id.funtion_iv_cool);               //仅制冷
        function_iv_heat= dialogview.findViewById(R.id.funtion_iv_heat);               //仅制热
        function_iv_cool_heat= dialogview.findViewById(R.id.funtion_iv_cool_heat); //冷暖
        function_iv_cool_fan= dialogview.findViewById(R.id.funtion_iv_cool_fan); //制冷+送风

        RelativeLayout fuction_only_cool = dialogview.findViewById(R.id.fuction_only_cool);

        RelativeLayout fuction_only_heat = dialogview.findViewById(R.id.fuction_only_heat);

        RelativeLayout fuction_cool_heat = dialogview.findViewById(R.id.fuction_cool_heat);

        RelativeLayout fuction_cool_fan = dialogview.findViewById(R.id.fuction_cool_fan);

        // The activity is the listener for every row and button in the dialog; onClick tells them
        // apart by view id.
        fuction_cool_fan.setOnClickListener(this);
        fuction_only_cool.setOnClickListener(this);
        fuction_only_heat.setOnClickListener(this);
        fuction_cool_heat.setOnClickListener(this);

        function_bt_save=dialogview.findViewById(R.id.fuction_bt_save);
        function_bt_save.setOnClickListener(this);

        function_bt_cancel=dialogview.findViewById(R.id.fuction_bt_cancle);
        function_bt_cancel.setOnClickListener(this);

        tv_ac_type= (TextView) findViewById(R.id.tv_type);

        // Seeds the dialog from the stored type: 0 is cool only, 1 cool and heat, 2 heat only, 3
        // cool special. The matching flag is set, so saving without a new pick keeps that type.
        // Any other value leaves all four flags false, and save then asks the user to choose.
        if (Content.acCmdB5 != null) {
            Log.d("tag","fun="+ Content.acCmdB5.getDeviceType());
            if(Content.acCmdB5.getDeviceType()==0){
                tv_ac_type.setText("Cooling Only");
                is_function_iv_cool = true;
                function_iv_cool.setVisibility(View.VISIBLE);
            }else if(Content.acCmdB5.getDeviceType()==2){
                tv_ac_type.setText("Heating Only");
                is_function_iv_heat=true;
                function_iv_heat.setVisibility(View.VISIBLE);
            }else if(Content.acCmdB5.getDeviceType()==1){
                tv_ac_type.setText("Cooling & Heating");
                is_function_iv_cool_heat = true;
                function_iv_cool_heat.setVisibility(View.VISIBLE);
            }else if(Content.acCmdB5.getDeviceType()==3){
                tv_ac_type.setText("Cooling Special");
                is_function_iv_cool_fan = true;
                function_iv_cool_fan.setVisibility(View.VISIBLE);
            }
        }


        tv_device_name = findViewById(R.id.tv_device_name);
        tv_device_date = findViewById(R.id.tv_device_date);
        tv_device_model = findViewById(R.id.tv_device_model);
        tv_device_num = findViewById(R.id.tv_device_num);
        // With no cached device, the name and number labels keep their layout text.
        if (Content.currDevice != null) {
            tv_device_name.setText(Content.currDevice.getName());

            String sn = Content.currDevice.getApplianceSN();
            sn = getShortSN(sn);

            tv_device_num.setText(sn);
        }

        this.findViewById(R.id.layout_type).setOnClickListener(this);
        this.findViewById(R.id.device_name_modify).setOnClickListener(this);
        this.findViewById(R.id.delete).setOnClickListener(this);
    }
    /**
     * Only a 32-character serial is trimmed: the first 6 and last 4 characters are dropped,
     * keeping the 22 characters at indexes 6 through 27. Null, empty or other-length values come
     * back unchanged.
     */
    public String getShortSN(String sn) {
        if (StringUtils.isNotEmpty(sn) && sn.length() == 32) {
            sn = sn.substring(6, sn.length() - 4);
        }
        return sn;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.delete:
                // A new confirmation dialog is built on each click. Its two text views route back
                // into this onClick, and the dialog field holds it so those cases can cancel it.
                View view = View.inflate(this, R.layout.dialog_delete,null);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setView(view);
                dialog = builder.create();
                dialog.show();
                TextView surToDel = (TextView)view.findViewById(R.id.Sure_to_delete);
                surToDel.setOnClickListener(this);
                TextView cancel = (TextView)view.findViewById(R.id.Cancel);
                cancel.setOnClickListener(this);
                break;
            case R.id.Sure_to_delete:
                // Without a user or device there is nothing to delete, so the dialog just closes
                // and no call is made.
                if (Content.currUser == null || Content.currDevice == null) {
                    dialog.cancel();
                    return;
                }
                showLoad();
                ((MSmartUserDeviceManager)MSmartSDK.getInstance().getSDKManager("deviceManager")).deleteDevice(Content.currDevice.getApplianceId(), new MSmartCallback() {
                    @Override
                    public void onComplete() {
                        // With group control on, the device is also removed from groups. That
                        // request's reply is not awaited, and the success message goes out right
                        // after it is sent.
                        if (OemConfig.isGroupControlEnable) {
                            deleteGroupAppliance(Content.currDevice.getApplianceId());
                        }
                        UIHandler.sendEmptyMessage(99);
                    }

                    @Override
                    public void onError(MSmartErrorMessage msmartErrorMessage) {
                        // The error toast is queued first. For the three listed error codes, the
                        // login screen is then opened and this screen closes.
                        String string = getResources().getString(R.string.itisnothaveDevicestodelete);
                        UIHandler.obtainMessage(0, string).sendToTarget();
                        if (msmartErrorMessage.getErrorCode() == 0x0C22 || msmartErrorMessage.getErrorCode() == 0x0C84 || msmartErrorMessage.getErrorCode() == 0x0C85){
                            Intent intent = new Intent(InformationActivity.this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
                // Runs as soon as the request starts, not when it ends; the loading view covers
                // the wait.
                dialog.cancel();
                break;
            case R.id.Cancel:
                dialog.cancel();
                break;
            case R.id.layout_top_left:
                finish();
                break;
            case R.id.layout_type:
                if (functionDialog != null) {
                    functionDialog.show();
                }

                break;

            case R.id.device_name_modify:
                functionDialog.dismiss();

                // The device goes to the name list as an extra, and the chosen name comes back
                // through onActivityResult.
                Intent intent = new Intent(InformationActivity.this, DeviceNameListActivity.class);
                intent.putExtra("ApplianceInfo_key", Content.currDevice);
                startActivityForResult(intent, REQUEST_CODE);
                break;

            case R.id.right_part:
                // The trimmed name must be 1 to 19 characters. For example, 20 characters is
                // refused and 19 passes. The untrimmed label text is what gets sent.
                String name=tv_device_name.getText().toString();
                if(name.trim().length()<1){
                    Toast.makeText(this,R.string.Pleaseinputfullname,Toast.LENGTH_LONG).show();
                    return;
                }else if(name.trim().length()>19){
                    Toast.makeText(this,R.string.Devicenamecantexceed16characters,Toast.LENGTH_LONG).show();
                    return;
                }
                //设备名称修改
                if (Content.currDevice == null || Content.currUser == null) {
                    return;
                }
                showLoad();
                ((MSmartUserDeviceManager)MSmartSDK.getInstance().getSDKManager("deviceManager")).modifyDeviceInfo(Content.currDevice.getApplianceId(), tv_device_name.getText().toString(), "", new MSmartCallback() {
                    @Override
                    public void onComplete() {
                        String string = getResources().getString(R.string.UpdateSuccess);
                        UIHandler.obtainMessage(1,  string).sendToTarget();
                    }

                    @Override
                    public void onError(MSmartErrorMessage msmartErrorMessage) {
                        // One code pair is shown as the message for 3314; any other error shows
                        // the text for its sub-code. The same three codes as in delete then reopen
                        // login.
                        if (msmartErrorMessage.getErrorCode() == 0x2004 && msmartErrorMessage.getSubErrorCode() == 0x0CE5) {
                            UIHandler.obtainMessage(0, StringUtils.errorCodeToString(3314)).sendToTarget();
                        } else {
                            UIHandler.obtainMessage(0, StringUtils.errorCodeToString(msmartErrorMessage.getSubErrorCode())).sendToTarget();
                        }
                        if (msmartErrorMessage.getErrorCode() == 0x0C22 || msmartErrorMessage.getErrorCode() == 0x0C84 || msmartErrorMessage.getErrorCode() == 0x0C85){
                            Intent intent = new Intent(InformationActivity.this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                });

                break;
            case R.id.fuction_bt_save:
                // At most one flag can be true, because each row click clears the other three.
                if (!is_function_iv_cool&&!is_function_iv_heat&&!is_function_iv_cool_heat&&!is_function_iv_cool_fan){
                    Toast.makeText(this,"Please choose the device type!",Toast.LENGTH_LONG).show();
                    return;
                }
                // fun starts at 1, so the cool-and-heat branch needs no assignment. Cool only
                // gives 0, heat only 2, and cool and fan 3.
                int fun = 1;
                if(is_function_iv_cool){
                    tv_ac_type.setText("Only Cool");
                    fun = 0;
                }else if(is_function_iv_heat){
                    fun = 2;
                    tv_ac_type.setText("Only Heat");
                }else if(is_function_iv_cool_heat){
                    tv_ac_type.setText("Cool & Heat");
                }else if(is_function_iv_cool_fan){
                    fun = 3;
                    tv_ac_type.setText("Cool & Fan");
                }else{
                    fun = 0;
                }
                // The returned command replaces Content.acCmdB5, so later screens read the new
                // type. HomeActivity is then started again and this screen closes.
                Content.acCmdB5 = api.setFunctions(Content.currDevice,fun,MSharePerference.getInstance(this));
                functionDialog.dismiss();
                startActivity(new Intent(this, HomeActivity.class));
                finish();
                break;
            case R.id.fuction_bt_cancle:
                functionDialog.dismiss();
                break;
            // Each row click sets its own flag, clears the others and redraws the marks; nothing
            // is saved until the save button.
            case R.id.fuction_only_cool:
                is_function_iv_cool=true;
                is_function_iv_heat=false;
                is_function_iv_cool_heat=false;
                is_function_iv_cool_fan=false;
                updateFunctionDialog();
                break;
            case R.id.fuction_only_heat:
                is_function_iv_heat=true;
                is_function_iv_cool=false;
                is_function_iv_cool_heat=false;
                is_function_iv_cool_fan=false;
                updateFunctionDialog();
                break;
            case R.id.fuction_cool_fan:
                is_function_iv_cool_heat=false;
                is_function_iv_cool=false;
                is_function_iv_heat=false;
                is_function_iv_cool_fan=true;
                updateFunctionDialog();
                break;
            case R.id.fuction_cool_heat:
                is_function_iv_cool_heat=true;
                is_function_iv_cool=false;
                is_function_iv_heat=false;
                is_function_iv_cool_fan=false;
                updateFunctionDialog();
                break;
        }
    }
    /**
     * Shows the check mark for the one true flag and hides the other three. If no flag is true,
     * the marks stay as they were.
     */
    public void updateFunctionDialog(){
        if (is_function_iv_cool){
            function_iv_cool.setVisibility(View.VISIBLE);
            function_iv_heat.setVisibility(View.GONE);
            function_iv_cool_heat.setVisibility(View.GONE);
            function_iv_cool_fan.setVisibility(View.GONE);
        }
        else if (is_function_iv_heat){
            function_iv_cool.setVisibility(View.GONE);
            function_iv_heat.setVisibility(View.VISIBLE);
            function_iv_cool_heat.setVisibility(View.GONE);
            function_iv_cool_fan.setVisibility(View.GONE);
        }
        else if (is_function_iv_cool_heat){
            function_iv_cool.setVisibility(View.GONE);
            function_iv_heat.setVisibility(View.GONE);
            function_iv_cool_heat.setVisibility(View.VISIBLE);
            function_iv_cool_fan.setVisibility(View.GONE);
        }
        else if (is_function_iv_cool_fan){
            function_iv_cool.setVisibility(View.GONE);
            function_iv_heat.setVisibility(View.GONE);
            function_iv_cool_heat.setVisibility(View.GONE);
            function_iv_cool_fan.setVisibility(View.VISIBLE);
        }
    }

    private AlertDialog dialog;
    /**
     * Built once in setview and reused by the type row and the dialog's save and cancel cases.
     */
    Dialog functionDialog;
    private ImageView function_iv_cool,function_iv_heat,function_iv_cool_heat,function_iv_cool_fan;
    /**
     * Mirror the visible check mark; after a row click exactly one of them is true.
     */
    boolean is_function_iv_cool,is_function_iv_heat,is_function_iv_cool_heat,is_function_iv_cool_fan;
    private Button function_bt_save,function_bt_cancel;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Updates the label and the cached device from the name list, which has already given
        // the unit its new name in the cloud. Nothing is sent to the server here.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            tv_device_name.setText(data.getStringExtra("device_name_key"));
            Content.currDevice.setName(data.getStringExtra("device_name_key"));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sends the group removal for the given appliance; the response body is not used.
     */
    public void deleteGroupAppliance(String applianceId) {
        BusinessApi.getInstance().deleteGroupAppliance(applianceId, new ResponseHandler() {
            @Override
            public void DataReceive(String data) {

            }
        });
    }

}
