package com.branoro.iot.sdk;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.branoro.iot.sdk.business.internal.bluetooth.model.ReciverFirmwareDataModel;
import com.branoro.iot.sdk.common.utils.EncodeAndDecodeUtils;
import com.branoro.iot.sdk.openapi.MSmartSDK;
import com.branoro.iot.sdk.openapi.common.MSmartDeviceConfigStep;
import com.branoro.iot.sdk.openapi.common.MSmartErrorMessage;
import com.branoro.iot.sdk.openapi.common.MSmartStepDataCallback;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

import javax.crypto.KeyAgreement;

/**
 * The step machine of a configuration run over BLE. Steps run one after another on the main
 * looper; each has its timer, a failure ends the run (or a subclass retries). The BLE link: plain
 * frames (AA 55, see BleFrame) on FF81/FF82 for the key exchange, frames with an AES body (session
 * key) on FF91/FF92 for the commands.
 * <p>
 * Key exchange: the private-key step makes the phone's EC key pair (P-256) and asks the appliance
 * for its public key (0x01, the reply carries it X.509-encoded); the public-key step sends the
 * phone's public key (0x02, reply [0] == 0). Both sides take the first 16 bytes of SHA-256 of the
 * ECDH secret as the session key.
 */
public abstract class BaseConfigManager implements BleDataListener, ConfigTask {
    private static final String TAG = "BaseConfigManager";
    public static final byte TYPE_PRIVATE_KEY = 0x01;
    public static final byte TYPE_PUBLIC_KEY = 0x02;
    public static final String KEY_SERVICE_UUID = "0000FF80-0000-1000-8000-00805F9B34FB";
    public static final String DATA_SERVICE_UUID = "0000FF90-0000-1000-8000-00805F9B34FB";
    public static final String DATA_WRITE_UUID = "0000FF91-0000-1000-8000-00805F9B34FB";

    public volatile ConfigTask.State state = ConfigTask.State.STATE_IDLE;
    public volatile ConfigStep currentStep;
    public ConfigStep[] steps;
    public DeviceInfo deviceInfo;
    public ConfigInfo configInfo;
    public ConfigHelper configHelper = ConfigHelper.getInstance();
    public StepReporter reporter = new StepReporter();
    public volatile MSmartStepDataCallback<Bundle> stepCallback;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Handler handler = new Handler(Looper.getMainLooper());

    public BleGattDevice bleDevice;
    /** The GATT link of bleDevice; callbacks of older links are not this run's. */
    public BluetoothGatt linkGatt;
    public KeyPair keyPair;
    public PublicKey devicePublicKey;
    public int msgId;

    private final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (state == ConfigTask.State.STATE_RUNNING && currentStep != null) {
                onStepTimeout(currentStep);
            }
        }
    };

    private final Runnable stepRunnable = new Runnable() {
        @Override
        public void run() {
            if (state == ConfigTask.State.STATE_RUNNING && currentStep != null) {
                onStepStart(currentStep);
            }
        }
    };

    public abstract ConfigStep[] createSteps();

    public abstract void onStepStart(ConfigStep step);

    public abstract void onStepTimeout(ConfigStep step);

    public abstract void onDataReceived(byte type, byte[] decoded);

    public abstract void onConnected();

    public abstract void onDisconnected();

    /**
     * Starts a run: deviceInfo names the appliance (its BLE MAC, type code, product id as far as
     * known), configInfo the router and who binds it. The callback hears each step (Bundle:
     * stepName, totalStep, currentStep), the bound appliance (deviceID, deviceSN, deviceType,
     * deviceName, isOnline) or the error, on the main thread.
     */
    public void startConfig(DeviceInfo deviceInfo, ConfigInfo configInfo, MSmartStepDataCallback<Bundle> callback) {
        this.deviceInfo = deviceInfo;
        this.configInfo = configInfo;
        this.stepCallback = callback;
        steps = createSteps();
        for (int i = 0; i < steps.length; i++) {
            steps[i].setCurrentStep(i + 1);
            steps[i].setTotalSteps(steps.length);
            steps[i].retryStep = steps[Math.min(i + 1, steps.length - 1)];
        }
        currentStep = steps[0];
        state = ConfigTask.State.STATE_RUNNING;
        runSteps();
    }

    public void runSteps() {
        handler.post(stepRunnable);
    }

    /** Goes on with the step after the current one; after the last the run is complete. */
    public synchronized void nextStep() {
        if (state != ConfigTask.State.STATE_RUNNING || currentStep == null) {
            return;
        }
        cancelTimer();
        int index = Arrays.asList(steps).indexOf(currentStep);
        if (index < 0 || index + 1 >= steps.length) {
            stopConfig();
            return;
        }
        currentStep = steps[index + 1];
        runSteps();
    }

    /** Clears what the step before left pending: its timer, retries and delayed actions. */
    public void resetState() {
        handler.removeCallbacksAndMessages(null);
    }

    public void startTimer(int timeoutMs) {
        cancelTimer();
        handler.postDelayed(timeoutRunnable, timeoutMs);
    }

    public void cancelTimer() {
        handler.removeCallbacks(timeoutRunnable);
    }

    /** Drops the link and runs the current step again after delayMs. */
    public void scheduleRetry(int delayMs) {
        BleController.getInstance().getBleManager().disconnect();
        bleDevice = null;
        handler.removeCallbacks(stepRunnable);
        handler.postDelayed(stepRunnable, delayMs);
    }

    public MSmartErrorMessage buildErrorMessage(int code, String message, Bundle extras) {
        Bundle bundle = extras == null ? new Bundle() : extras;
        if (currentStep != null) {
            bundle.putInt("stepName", currentStep.step.ordinal());
        }
        return new MSmartErrorMessage(code, message, bundle);
    }

    /** Ends the run with the error; the flags are for subclasses that retry. */
    public synchronized void onStepFailed(final MSmartErrorMessage errorMessage, boolean stepFailed, boolean betweenFailed) {
        if (state != ConfigTask.State.STATE_RUNNING) {
            return;
        }
        state = ConfigTask.State.STATE_FAILED;
        Logger.error(TAG, "config failed at " + (currentStep == null ? null : currentStep.step) + ": " + errorMessage);
        handler.removeCallbacksAndMessages(null);
        release();
        final MSmartStepDataCallback<Bundle> callback = stepCallback;
        if (callback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(errorMessage);
                }
            });
        }
    }

    /**
     * Ends the run. Stopped while running its last step (the bind went through), the run is
     * complete and the callback hears of the bound appliance.
     */
    @Override
    public synchronized void stopConfig() {
        boolean complete = state == ConfigTask.State.STATE_RUNNING && steps != null
                && currentStep == steps[steps.length - 1];
        if (state == ConfigTask.State.STATE_RUNNING) {
            state = complete ? ConfigTask.State.STATE_COMPLETE : ConfigTask.State.STATE_STOPPED;
        }
        handler.removeCallbacksAndMessages(null);
        release();
        final MSmartStepDataCallback<Bundle> callback = stepCallback;
        if (complete && callback != null) {
            final Bundle bundle = new Bundle();
            bundle.putString("deviceID", deviceInfo.getDeviceId());
            bundle.putString("deviceSN", deviceInfo.getSn());
            bundle.putString("deviceType", deviceInfo.getHexCode());
            bundle.putString("deviceName", deviceInfo.getName());
            bundle.putBoolean("isOnline", true);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onComplete(bundle);
                }
            });
        }
    }

    /** Stops the run without telling the callback anything more. */
    @Override
    public void cancelConfig() {
        state = ConfigTask.State.STATE_CANCELED;
        stopConfig();
        release();
    }

    public void release() {
        BleController.getInstance().getBleManager().disconnect();
        bleDevice = null;
    }

    public void connectBle() {
        msgId = 0;
        keyPair = null;
        devicePublicKey = null;
        bleDevice = BleController.getInstance().getBleManager().connect(MSmartSDK.getInstance().getContext(),
                deviceInfo.getMac(), this);
        if (bleDevice == null) {
            onStepFailed(buildErrorMessage(1147, "bluetooth is off", null), false, false);
        } else {
            linkGatt = bleDevice.gatt;
        }
    }

    public void sendPrivateKey() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
            generator.initialize(new ECGenParameterSpec("secp256r1"));
            keyPair = generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            onStepFailed(buildErrorMessage(1147, "key pair failed: " + e.getMessage(), null), false, false);
            return;
        }
        sendPlain(TYPE_PRIVATE_KEY, new byte[0]);
    }

    public void sendPublicKey() {
        if (keyPair == null || devicePublicKey == null) {
            onStepFailed(buildErrorMessage(1147, "no key to send", null), false, true);
            return;
        }
        sendPlain(TYPE_PUBLIC_KEY, keyPair.getPublic().getEncoded());
    }

    /** A command frame with its body encrypted with the session key, on FF91. */
    public void sendCommand(byte type, byte[] body) {
        BleGattDevice device = bleDevice;
        if (device == null || device.getSessionKey() == null) {
            onStepFailed(buildErrorMessage(1147, "ble not ready", null), false, true);
            return;
        }
        byte[] content = EncodeAndDecodeUtils.getInstance().encodeAES(body, device.getSessionKey());
        device.sendToCharacteristic(DATA_SERVICE_UUID, DATA_WRITE_UUID, new BleFrame(msgId++ & 0xFF, type, content).toBytes(), true);
    }

    private void sendPlain(byte type, byte[] body) {
        BleGattDevice device = bleDevice;
        if (device == null) {
            onStepFailed(buildErrorMessage(1147, "ble not connected", null), false, true);
            return;
        }
        device.sendPayload(new BleFrame(msgId++ & 0xFF, type, body).toBytes());
    }

    private void onKeyFrame(byte type, byte[] body) {
        if (state != ConfigTask.State.STATE_RUNNING || currentStep == null) {
            return;
        }
        try {
            if (type == TYPE_PRIVATE_KEY && currentStep.step == MSmartDeviceConfigStep.BLE_PRIVATEKEY) {
                devicePublicKey = KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(body));
                nextStep();
            } else if (type == TYPE_PUBLIC_KEY && currentStep.step == MSmartDeviceConfigStep.BLE_PUBLICKEY) {
                if (body.length < 1 || body[0] != 0) {
                    onStepFailed(buildErrorMessage(1147, "key refused", null), false, false);
                    return;
                }
                KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
                agreement.init(keyPair.getPrivate());
                agreement.doPhase(devicePublicKey, true);
                byte[] digest = MessageDigest.getInstance("SHA-256").digest(agreement.generateSecret());
                BleGattDevice device = bleDevice;
                if (device != null) {
                    device.sessionKey = Arrays.copyOf(digest, 16);
                }
                nextStep();
            }
        } catch (GeneralSecurityException e) {
            onStepFailed(buildErrorMessage(1147, "key exchange failed: " + e.getMessage(), null), false, true);
        }
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, final int newState) {
        BleGattDevice device = bleDevice;
        if (device == null || (gatt != device.gatt && gatt != linkGatt)) {
            return;
        }
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            linkGatt = gatt;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    onConnected();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    onDisconnected();
                }
            }
        });
    }

    @Override
    public void onWriteResult(String uuid, byte[] data, boolean success) {
        if (!success) {
            Logger.warn(TAG, "write failed on " + uuid);
        }
    }

    @Override
    public void onDataReceived(String uuid, byte[] data) {
        Logger.debug(TAG, "data on " + uuid + ": " + HexUtils.toHexString(data));
    }

    /** A plain frame of the key exchange (FF82). */
    @Override
    public void onReceive(String uuid, byte[] frame) {
        if (frame.length < 6) {
            return;
        }
        final byte type = frame[4];
        final byte[] body = Arrays.copyOfRange(frame, 5, (frame[2] & 0xFF) + 1);
        handler.post(new Runnable() {
            @Override
            public void run() {
                onKeyFrame(type, body);
            }
        });
    }

    /** The body of a command reply (FF92); its type is the frame's, still at the device's buffer head. */
    @Override
    public void onDecryptedData(String uuid, String sn, final byte[] data) {
        BleGattDevice device = bleDevice;
        if (device == null || data == null) {
            return;
        }
        final byte type = device.receiveBuffer[4];
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state == ConfigTask.State.STATE_RUNNING) {
                    onDataReceived(type, data);
                }
            }
        });
    }

    @Override
    public void onFirmwareData(String uuid, ReciverFirmwareDataModel model) {
        Logger.debug(TAG, "firmware data from " + model.getMac());
    }
}
