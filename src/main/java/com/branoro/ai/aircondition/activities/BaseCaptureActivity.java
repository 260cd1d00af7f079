/*
 * Hosts a camera barcode scanner and routes each decoded code by mScaleType. Network-configuration
 * codes start a Wi-Fi scan for an access point whose name ends with the code's last four
 * characters, and a match opens WifiActivity. Device-share codes hold Base64 JSON that is sent as
 * a share application, and a waiting dialog stays up until the response arrives. That response
 * comes as a local broadcast, received only between onResume and onPause, and it swaps the waiting
 * dialog for an accept or refuse dialog. Scanning starts only once camera permission is held. Each
 * decode plays a beep and vibrates.
 */
package com.branoro.ai.aircondition.activities;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.wifi.ScanResult;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.example.mideaoem.utils.DeviceConnectUtil;
import com.example.mideaoem.utils.WifiSearcher;
import com.branoro.ai.aircondition.common.ShareApplyResponse;
import com.branoro.ai.aircondition.service.PollingService;
import com.branoro.ai.aircondition.tools.CustomDialog;
import com.branoro.ai.aircondition.tools.EncryptUtil;
import com.branoro.ai.aircondition.tools.MSmartSDKHelper;
import com.branoro.ai.aircondition.tools.QRCodeUtil;
import com.branoro.ai.aircondition.tools.StringUtils;
import com.branoro.aircondition.R;
import com.branoro.iot.sdk.openapi.common.MSmartCallback;
import com.branoro.iot.sdk.openapi.common.MSmartErrorMessage;

import ezbar.ccx.com.ezbarlib.ParsingCompleteListener;
import ezbar.ccx.com.ezbarlib.ScannerView;

import java.io.IOException;
import java.util.List;

import org.json.JSONObject;

/**
 *
 *
 * 基类，用来做扫描操作
 *
 */

public class BaseCaptureActivity extends JBaseActivity implements ParsingCompleteListener {

    /**
     * 扫码类型
     */
    public static final int TYPE_CONFIG_NET = 0;
    public static final int TYPE_CONFIG_SHARED_DEVICE = 1;
    public static final String TYPE_KEY = "SCALE_TYPE";
    /**
     * Selects the branch scanCode takes. It defaults to network configuration, and any value other
     * than the two type constants makes scanCode simply finish the activity.
     */
    public int mScaleType = TYPE_CONFIG_NET;

    /**
     * Reset to false at the start of each successful Wi-Fi scan result and set to true once a
     * matching SSID is found. It decides whether jumpFai runs.
     */
    public boolean isScanSuc = false;

    private ScannerView mScannerView;
    private CustomDialog mWaitingShareDialog;
    private CustomDialog mShareApplyResponseDialog;

    private static final float BEEP_VOLUME = 0.50f;
    private static final long VIBRATE_DURATION = 200L;

    /**
     * Created lazily by initBeepSound and reused across resumes. It stays null when beeping is off
     * at that resume or when preparation failed.
     */
    private MediaPlayer mediaPlayer;
    private boolean playBeep;
    private boolean vibrate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //竖屏锁定
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Request code 100 must match the check in onRequestPermissionsResult, which is the only
        // other place initScan is called.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,  new String[]{Manifest.permission.CAMERA}, 100);
        } else {
            initScan();
        }
    }

    /**
     * 初始化标题栏
     */
    @Override
    public void initBar() {
        super.initBar();
    }

    /**
     * 初始化需要使用的view
     */
    @Override
    public void initView() {
        super.initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        playBeep = true;
        // The beep is allowed only in normal ringer mode. Silent or vibrate mode turns it off, but
        // vibration stays enabled either way.
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        // Must run after playBeep is computed, because initBeepSound builds the player only when
        // playBeep is true and no player exists yet.
        initBeepSound();
        vibrate = true;
        // The receiver is registered here and unregistered in onPause.
        regsReceiver();
    }

    @Override
    public void onPause() {
        super.onPause();
        unrestReceiver();
    }

    private void initScan() {
        mScannerView = new ScannerView(this);
        // The content view must already contain cameraPreview when this runs, since the scanner
        // view is added into that container.
        ViewGroup scanCamera = (ViewGroup) findViewById(R.id.cameraPreview);
        scanCamera.addView(mScannerView);
        //设置扫描框颜色
        mScannerView.setScanRectColor(Color.GREEN);
        //设置扫描框大小
        mScannerView.setScanWidthAndHeight(400);
        mScannerView.setOnParsingCompleteListener(this);
    }

    /**
     * 提示音
     */
    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Rewinds after each play so the next start() replays the beep from the beginning.
            mediaPlayer.seekTo(0);
        }
    };

    private void initBeepSound() {
        if (playBeep && mediaPlayer == null) {
            // Play on the music stream.
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepListener);
            // The raw resource is read through its descriptor plus a start offset and length,
            // which select just the beep's bytes.
            AssetFileDescriptor file = getResources().openRawResourceFd(
                    R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(),
                        file.getStartOffset(), file.getLength());
                file.close();
                mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                mediaPlayer.prepare();
            } catch (IOException e) {
                // On failure the player is dropped, so playBeepSoundAndVibrate skips the sound.
                // The next onResume tries to build it again.
                mediaPlayer = null;
            }
        }
    }

    /**
     * 播放提示音并震动
     */
    private void playBeepSoundAndVibrate() {
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 100) {
            // If permission is denied, the scanner is never created and the screen stays without a
            // preview.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initScan();
            }
        }
    }

    @Override
    public void onComplete(String code, String barcodeType) {
        // Feedback is given before the code is checked, so an invalid code still beeps and
        // vibrates.
        playBeepSoundAndVibrate();
        scanCode(code);
    }

    /**
     * 处理扫码结果
     * @param code 二维码的code
     */
    private void scanCode(String code) {
        printLog(code);
        switch (mScaleType) {
            case TYPE_CONFIG_NET:
                // An empty or invalid code shows a toast and closes the screen. A valid one goes
                // on to the Wi-Fi scan.
                if (StringUtils.isNotEmpty(code) && QRCodeUtil.isQrCodeValid(code)) {
                    //动态获取定位权限
                    if (android.os.Build.VERSION.SDK_INT > 19) {
                        DeviceConnectUtil.checkPermission(this);
                    }
                    startScanWifiList(code);
                } else {
                    showToast(R.string.qr_code_is_illegal);
                    this.finish();
                }
                break;

            case TYPE_CONFIG_SHARED_DEVICE:
                // The prefix is removed with replace, which strips every occurrence, and the
                // remainder is Base64-decoded into a JSON string.
                if (StringUtils.isNotEmpty(code) && code.startsWith("MADEVICESHARE:")) {
                    String qrCodeStr =  EncryptUtil.base64Decode(code.replace("MADEVICESHARE:", ""));
                    printLog(qrCodeStr);
                    try {
                        JSONObject jsonObject  = new JSONObject(qrCodeStr);
                        // getString throws if "userId" or "deviceId" is missing. The catch below
                        // then finishes the activity.
                        String guestUserId = jsonObject.getString("userId");
                        String deviceId = jsonObject.getString("deviceId");
                        // On success the waiting dialog is shown until the share-response
                        // broadcast arrives. On error only a toast is shown and the screen stays
                        // open.
                        MSmartSDKHelper.getUserDeviceManager().applyDevice(deviceId, guestUserId, new MSmartCallback() {
                            @Override
                            public void onComplete() {
                                showWaitingShareDialog();
                            }

                            @Override
                            public void onError(MSmartErrorMessage error) {
                                showToast(StringUtils.errorCodeToString(error.getSubErrorCode()));
                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                        this.finish();
                    }
                } else {
                    showToast(R.string.qr_code_is_illegal);
                    this.finish();
                }
                break;

            default:
                this.finish();
        }
    }

    public void dismissWaitingShareDialog() {
        if (mWaitingShareDialog != null && mWaitingShareDialog.isShowing()) {
            mWaitingShareDialog.dismiss();
        }
    }

    public void showWaitingShareDialog() {
        // The dialog is built once and reused on later calls, and it is shown only if it is not
        // already visible.
        if (mWaitingShareDialog != null) {
            if (!mWaitingShareDialog.isShowing()) {
                mWaitingShareDialog.show();
            }

        } else {
            CustomDialog.Builder builder = new CustomDialog.Builder(this);
            builder.setMessage(getString(R.string.submitted_share_device_request));
            builder.setShowProgress(true);
            builder.setNegativeButton(R.string.Cancel, new android.content.DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    finish();
                }
            });
            mWaitingShareDialog = builder.create();
            // Not cancelable, so the back key leaves it up. Only the Cancel button, which also
            // finishes the activity, or dismissWaitingShareDialog closes it.
            mWaitingShareDialog.setCancelable(false);
            mWaitingShareDialog.show();
        }
    }

    //开始扫描
    public void startScanWifiList(final String code) {
        // Takes the code's last four characters, so the code must be at least four characters
        // long. For example, a code ending in "A1B2" gives str "A1B2".
        final String str = code.substring(code.length() - 4);
        printLog("startScanWifiList str:" + str);
        WifiSearcher wifSearcher = new WifiSearcher(this, new WifiSearcher.SearchWifiListener() {
            @Override
            public void onSearchWifiFailed(WifiSearcher.ErrorType error) {
                dismissLoadDialog();
                // NO_WIFI_FOUND gets its own message, and every other error type is reported as a
                // scan timeout.
                if (WifiSearcher.ErrorType.NO_WIFI_FOUND == error) {
                    postShowToast(R.string.no_wifi_info_is_scanned);
                } else {
                    postShowToast(R.string.scan_wifi_timeout);
                }
            }

            @Override
            public void onSearchWifiSuccess(List<ScanResult> scanResults) {
                printLog("scanResults.size()" + scanResults.size());
                isScanSuc = false;
                if (!scanResults.isEmpty()) {
                    for (ScanResult scanResult : scanResults) {
                        String ssid = scanResult.SSID;
                        // Accepts only 11-character SSIDs that start with "net_" and compares
                        // their last four characters with str. For example, "net_abcA1B2" gives
                        // dssid "A1B2", which matches a code ending in "A1B2".
                        if(StringUtils.isNotEmpty(ssid) && ssid.length() == 11 && ssid.startsWith("net_")) {
                            printLog("onComplete ssid:" + ssid);
                            String dssid = ssid.substring(ssid.length() - 4);
                            printLog("onComplete dssid:" + dssid);
                            if(dssid.equals(str)) {
                                getOneDeviceSSID(ssid);
                                //跳转设置页面
                                isScanSuc = true;
                                // The first match wins, and the loop stops so only one device page
                                // is opened.
                                break;
                            }
                        }
                    }
                }
                if (!isScanSuc) {
                    // Runs jumpFai on the UI thread. In this class it does nothing, so the failure
                    // behaviour comes from subclasses.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            jumpFai();
                        }
                    });
                }

            }
        });
        wifSearcher.search();
    }

    public void getOneDeviceSSID(String SSID) {
        printLog("SSID" + SSID);
        if (!TextUtils.isEmpty(SSID)) {
            jumpSuc(SSID);
        }
    }

    public void jumpFai(){}

    /**
     * Passes the matched SSID plus all of this activity's extras on to WifiActivity. It then
     * finishes, so going back does not return to the scanner.
     */
    public void jumpSuc(String SSID) {
        Intent intent = new Intent(this, WifiActivity.class);
        intent.putExtra("SSID", SSID);
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        finish();
    }

    /**
     * Forwards every received action to handleAction. The null checks in register and unregister
     * allow a subclass to clear this field.
     */
    protected BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            handleAction(action, intent);
        }
    };

    /**
     * 初始化广播接收器
     */
    protected void regsReceiver() {
        if (mReceiver != null) {
            //注册本地
            LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, makeIntentFilter());
        }
    }

    /**
     * 解除广播接收器
     */
    protected void unrestReceiver() {
        if (mReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        }
    }

    /**
     * 初始化广播过滤器
     * @return 过滤器
     */
    protected IntentFilter makeIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        // Only the share-application response action is delivered. Subclasses can override this
        // together with handleAction to receive more actions.
        intentFilter.addAction(PollingService.SDK_DEVICE_SHARE_APPLICATION_RESPONSE);
        return intentFilter;
    }

    /**
     * 处理广播
     */
    protected void handleAction(String action, Intent intent) {
        if (PollingService.SDK_DEVICE_SHARE_APPLICATION_RESPONSE.equals(action)) {
            // The broadcast must carry a parcelable under "ShareApplyResponse", because the
            // response dialog reads isAccept from it.
            ShareApplyResponse response = intent.getParcelableExtra("ShareApplyResponse");
            dismissWaitingShareDialog();
            showShareApplyResponseDialog(response);
        }
    }

    public void showShareApplyResponseDialog(final ShareApplyResponse response) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        // The title depends only on whether the owner accepted the share request.
        builder.setTitle(getString(response.isAccept() ? R.string.accept_your_request_for_share_device : R.string.refuse_your_request_for_share_device));
        builder.setPositiveButton(R.string.Confirm, new android.content.DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                finish();
            }
        });
        // Each call builds a new dialog. The field keeps only the latest one, and that is the one
        // onDestroy dismisses.
        mShareApplyResponseDialog = builder.create();
        mShareApplyResponseDialog.show();
    }

    public void dismissShareApplyResponseDialog() {
        if (mShareApplyResponseDialog != null && mShareApplyResponseDialog.isShowing()) {
            mShareApplyResponseDialog.dismiss();
        }
    }

    /**
     * 页面销毁
     */
    @Override
    protected void onDestroy() {
        // Both dialogs are dismissed before the scanner is released.
        super.onDestroy();
        dismissWaitingShareDialog();
        dismissShareApplyResponseDialog();
        if (mScannerView != null) {
            mScannerView.release();
        }
        if (mediaPlayer != null) {
            // Cleared after release so the released player is not used again.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

}
