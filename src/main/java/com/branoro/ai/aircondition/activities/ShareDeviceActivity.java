/*
 * Shows a QR code carrying the current user id and device id, and answers device-share requests
 * while the screen is visible. The QR text is SHARE_SCHEME followed by the Base64 form of a JSON
 * object holding both ids. A local broadcast receiver is registered in onResume and removed in
 * onPause. It picks up share-application broadcasts and shows one accept/decline dialog at a time.
 * The user's answer goes to the SDK's confirmDeviceApply, and the outcome is reported with a
 * toast.
 */
package com.branoro.ai.aircondition.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.example.mideatest.network.Content;
import com.branoro.ai.aircondition.common.ShareApplyData;
import com.branoro.ai.aircondition.service.PollingService;
import com.branoro.ai.aircondition.tools.CustomDialog;
import com.branoro.ai.aircondition.tools.EncryptUtil;
import com.branoro.ai.aircondition.tools.MSmartSDKHelper;
import com.branoro.ai.aircondition.tools.QRCodeUtil;
import com.branoro.ai.aircondition.tools.StringUtils;
import com.branoro.ai.aircondition.tools.ToastUtil;
import com.branoro.aircondition.R;
import com.branoro.iot.sdk.openapi.common.MSmartCallback;
import com.branoro.iot.sdk.openapi.common.MSmartErrorMessage;

public class ShareDeviceActivity extends BaseActivity {
    /**
     * Prefix placed before the encoded payload in the QR text.
     */
    public static final String SHARE_SCHEME = "MADEVICESHARE:";

    /**
     * JSON keys used in the QR payload.
     */
    public static final String USER_ID = "userId";
    public static final String DEVICE_ID = "deviceId";
    private static final String TAG = ShareDeviceActivity.class.getSimpleName();
    private ImageView mIvQrCode;
    CustomDialog.Builder mBuilder;
    CustomDialog mCustomDialog;

    // 广播相关变量
    //***************************************************************
    protected BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every received action goes to handleAction, which does the filtering.
            String action = intent.getAction();
            handleAction(action, intent);
        }
    };

    // Android Activity 生命周期函数
    //***************************************************************
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_device);
        initTopLeft(true, R.drawable.icon_back);
        initTitle(R.string.share_device);
        initTopRight(false, 0, 0);
        // initView runs after the title bar is set up, so the QR code is built once per creation.
        initView();
    }

    @Override
    protected void onResume() {
        // Registering here and unregistering in onPause means share requests raise a dialog only
        // while this screen is in the foreground.
        super.onResume();
        // 注册广播
        regsReceiver();
    }

    @Override
    public void onPause() {
        super.onPause();
        // 取消注册广播
        unrestReceiver();
    }

    // 页面初始化
    //***************************************************************
    private void initView() {
        mIvQrCode = (ImageView) findViewById(R.id.iv_qr_code);


        JSONObject jsObject = new JSONObject();
        // A missing current user or device gives an empty string for that key, so a QR code is
        // still generated.
        jsObject.put(USER_ID, Content.currUser != null ? Content.currUser.getUserId() : "");
        jsObject.put(DEVICE_ID, Content.currDevice != null ? Content.currDevice.getApplianceId() : "");

        // QR content: share scheme prefix followed by the Base64-encoded JSON
        String qrContent = SHARE_SCHEME + EncryptUtil.base64encode(jsObject.toString());
        Log.w(TAG, "jsObject==" + jsObject + ";  qrContent==" + qrContent);

        // QRCodeUtil.createQRImage turns the text into the bitmap that is shown.
        mIvQrCode.setImageBitmap(QRCodeUtil.createQRImage(qrContent));
    }

    // View 点击事件
    //***************************************************************
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The title-bar back button only finishes, which returns to the previous screen.
            case R.id.layout_top_left:
                // 标题栏返回键
                finish();
                break;
            default:
                break;
        }
    }

    // 广播方法
    //***************************************************************

    /**
     * 注册广播
     */
    protected void regsReceiver() {
        if (mReceiver != null) {
            LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, makeIntentFilter());
        }
    }

    /**
     * 取消注册广播
     */
    protected void unrestReceiver() {
        if (mReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        }
    }

    protected IntentFilter makeIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        // Only PollingService's share-application action reaches this screen.
        intentFilter.addAction(PollingService.SDK_DEVICE_SHARE_APPLICATION);
        return intentFilter;
    }

    protected void handleAction(String action, Intent intent) {
        if (PollingService.SDK_DEVICE_SHARE_APPLICATION.equals(action)) {
            // The request arrives as a Parcelable under the "ShareApplyData" extra.
            ShareApplyData shareApplyData = intent.getParcelableExtra("ShareApplyData");
            showShareApplyDialog(shareApplyData);
        }
    }

    /**
     * 显示分享功能相关消息通知
     *
     * @param shareApplyData
     */
    public void showShareApplyDialog(final ShareApplyData shareApplyData) {

        // While a request dialog is showing, further requests are dropped, not queued.
        if (mCustomDialog != null && mCustomDialog.isShowing()) {
            return;
        }

        mBuilder = new CustomDialog.Builder(this);
        mBuilder.setTitle(getString(R.string.receive_share_request_title));
        // The message is the requester's account followed by the localized request text.
        mBuilder.setMessage(shareApplyData.getUserAccount() + getString(R.string.receive_share_request_content));

        // Cancel declines the request (isAccept false); the positive button accepts it.
        mBuilder.setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                confirmDeviceApply(shareApplyData, false);
            }
        });

        mBuilder.setPositiveButton(R.string.yes_but,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        confirmDeviceApply(shareApplyData, true);
                    }
                });
        mCustomDialog = mBuilder.create();
        if (mCustomDialog != null) {
            mCustomDialog.show();
        }
    }

    /**
     * 同意/拒绝设备分享
     *
     * @param shareApplyData
     * @param isAccept
     */
    public void confirmDeviceApply(final ShareApplyData shareApplyData, final boolean isAccept) {
        // The dialog is dismissed before the SDK call is made, whichever button was pressed.
        if (mCustomDialog != null && mCustomDialog.isShowing()) {
            mCustomDialog.dismiss();
        }
        // Sends the device id, the requesting user's id and the decision. Success shows an
        // accepted or refused toast; failure shows the text mapped from the sub-error code.
        MSmartSDKHelper.getUserDeviceManager().confirmDeviceApply(shareApplyData.getDeviceID(), shareApplyData.getUserID(), isAccept,
                new MSmartCallback() {
                    @Override
                    public void onComplete() {
                        ToastUtil.show(ShareDeviceActivity.this,
                                getString(isAccept ? R.string.accept_share_device : R.string.refuse_share_device));
                    }

                    @Override
                    public void onError(MSmartErrorMessage error) {
                        ToastUtil.show(ShareDeviceActivity.this,
                                StringUtils.errorCodeToString(error.getSubErrorCode()));
                    }
                });
    }
}
